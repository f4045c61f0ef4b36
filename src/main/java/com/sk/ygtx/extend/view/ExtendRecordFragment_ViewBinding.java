/*
 * Binds the fragment's RecyclerView field from its inflated layout and clears it again on unbind.
 * The lookup fails at once if the id is missing or has another type. A second unbind throws
 * because target is already null.
 */
package com.sk.ygtx.extend.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class ExtendRecordFragment_ViewBinding implements Unbinder {
  private ExtendRecordFragment target;

  @UiThread
  public ExtendRecordFragment_ViewBinding(ExtendRecordFragment target, View source) {
    this.target = target;

    target.extendRecordRecyclerView = Utils.findRequiredViewAsType(source, R.id.extend_record_recycler_view, "field 'extendRecordRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtendRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field lets the destroyed view hierarchy be collected while the fragment instance
    // lives on.
    target.extendRecordRecyclerView = null;
  }
}
