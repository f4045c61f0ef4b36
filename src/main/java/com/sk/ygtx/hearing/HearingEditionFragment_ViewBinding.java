/*
 * Binds the fragment's single RecyclerView field from its inflated view. It clears that field
 * again on unbind.
 */
package com.sk.ygtx.hearing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class HearingEditionFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second unbind call throws.
   */
  private HearingEditionFragment target;

  @UiThread
  public HearingEditionFragment_ViewBinding(HearingEditionFragment target, View source) {
    this.target = target;

    target.famousCourseBookRecyclerView = Utils.findRequiredViewAsType(source, R.id.famous_course_book_recycler_view, "field 'famousCourseBookRecyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HearingEditionFragment target = this.target;
    // The check is made before anything is cleared, so a repeated call changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.famousCourseBookRecyclerView = null;
  }
}
