/*
 * Binds the fragment's single TextView field from the inflated view. unbind clears it, and a
 * second unbind call throws.
 */
package com.sk.ygtx.hearing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class HearingOriginalFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a repeat call fails the check.
   */
  private HearingOriginalFragment target;

  @UiThread
  public HearingOriginalFragment_ViewBinding(HearingOriginalFragment target, View source) {
    this.target = target;

    target.hearingOriginalTextView = Utils.findRequiredViewAsType(source, R.id.hearing_original_text_view, "field 'hearingOriginalTextView'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HearingOriginalFragment target = this.target;
    // Throws before clearing, so nothing runs twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hearingOriginalTextView = null;
  }
}
