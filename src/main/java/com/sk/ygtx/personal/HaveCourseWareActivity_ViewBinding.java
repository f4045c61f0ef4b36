/*
 * Finds HaveCourseWareActivity's title, list and refresh views in the inflated layout and stores
 * them in its fields. It also routes the back button to its onClick. unbind reverses all of this
 * exactly once.
 */
package com.sk.ygtx.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;
import com.sk.ygtx.view.VpSwipeRefreshLayout;

public class HaveCourseWareActivity_ViewBinding implements Unbinder {
  private HaveCourseWareActivity target;

  private View backView;

  public HaveCourseWareActivity_ViewBinding(final HaveCourseWareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or has the wrong view type, so the layout
    // must contain all three.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.haveCourseWareRecyclerView = Utils.findRequiredViewAsType(source, R.id.have_course_ware_recycler_view, "field 'haveCourseWareRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", VpSwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debouncing listener drops a click that follows another too quickly before calling
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HaveCourseWareActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.haveCourseWareRecyclerView = null;
    target.refreshLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
