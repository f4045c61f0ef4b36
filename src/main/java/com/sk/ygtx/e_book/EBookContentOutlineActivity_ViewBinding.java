/*
 * Binds the views of an EBookContentOutlineActivity to its fields under a given root view, and
 * releases them later. The constructor looks up the back button, title, top bar and outline
 * RecyclerView by id and casts each one to its field type. It also sends back-button clicks
 * through a debouncing listener to the activity's onClick. unbind clears those fields and the
 * listener, and it may run only once.
 */
package com.sk.ygtx.e_book;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class EBookContentOutlineActivity_ViewBinding implements Unbinder {
  private EBookContentOutlineActivity target;

  /**
   * Kept only so unbind can detach the click listener it set.
   */
  private View backView;

  public EBookContentOutlineActivity_ViewBinding(final EBookContentOutlineActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.top_bar_layout, "field 'topBarLayout'", RelativeLayout.class);
    target.eBookOutlineRecyclerView = Utils.findRequiredViewAsType(source, R.id.e_book_outline_recycler_view, "field 'eBookOutlineRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EBookContentOutlineActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.back = null;
    target.title = null;
    target.topBarLayout = null;
    target.eBookOutlineRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
