/*
 * Connects HavePapersActivity's view fields and its back-button click to the inflated layout. The
 * constructor looks up the back button, title and recycler view by id and fails at once if any is
 * missing. It routes back clicks to the activity's onClick. unbind clears these references and the
 * click listener, and it may run only once.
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

public class HavePapersActivity_ViewBinding implements Unbinder {
  private HavePapersActivity target;

  private View backView;

  public HavePapersActivity_ViewBinding(final HavePapersActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The click is debounced, so a burst of rapid taps on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.havePaperRecyclerView = Utils.findRequiredViewAsType(source, R.id.have_paper_recycler_view, "field 'havePaperRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HavePapersActivity target = this.target;
    // A second unbind call fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.havePaperRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
