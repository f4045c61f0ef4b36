/*
 * Stores HaveHearingFragment's list and refresh views from the fragment's inflated view. unbind
 * clears them, and it may run only once.
 */
package com.sk.ygtx.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;
import com.sk.ygtx.view.VpSwipeRefreshLayout;

public class HaveHearingFragment_ViewBinding implements Unbinder {
  private HaveHearingFragment target;

  public HaveHearingFragment_ViewBinding(HaveHearingFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or not a RecyclerView.
    target.haveHearingRecyclerView = Utils.findRequiredViewAsType(source, R.id.have_hearing_recycler_view, "field 'haveHearingRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", VpSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HaveHearingFragment target = this.target;
    // A repeated unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.haveHearingRecyclerView = null;
    target.refreshLayout = null;
  }
}
