/*
 * Binds PersonalWrongBookActivity's back button, title and RecyclerView from the source view into
 * its fields, failing if any is absent or of the wrong type, and routes back-button clicks to the
 * activity's onClick. unbind() nulls those fields, removes the click listener and throws if called
 * a second time.
 */
package com.sk.ygtx.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class PersonalWrongBookActivity_ViewBinding implements Unbinder {
  private PersonalWrongBookActivity target;

  private View backView;

  public PersonalWrongBookActivity_ViewBinding(final PersonalWrongBookActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The anonymous listener keeps a reference to target until unbind() detaches it from backView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.exerciseCatalogRecyclerView = Utils.findRequiredViewAsType(source, R.id.exercise_catalog_recycler_view, "field 'exerciseCatalogRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PersonalWrongBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.exerciseCatalogRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
