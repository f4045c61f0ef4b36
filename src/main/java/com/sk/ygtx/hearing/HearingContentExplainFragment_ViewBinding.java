/*
 * Assigns the explain fragment's text view and custom scroll view from the inflated layout by id.
 * unbind clears both fields and may run only once.
 */
package com.sk.ygtx.hearing;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;
import com.sk.ygtx.view.MyScrollView;

public class HearingContentExplainFragment_ViewBinding implements Unbinder {
  private HearingContentExplainFragment target;

  public HearingContentExplainFragment_ViewBinding(HearingContentExplainFragment target,
      View source) {
    this.target = target;

    target.previewExplainIntroduceTextView = Utils.findRequiredViewAsType(source, R.id.preview_explain_introduce_text_view, "field 'previewExplainIntroduceTextView'", TextView.class);
    // Both lookups must succeed, otherwise binding fails inside onCreateView before the view is
    // returned.
    target.previewExplainScrollView = Utils.findRequiredViewAsType(source, R.id.preview_explain_scroll_view, "field 'previewExplainScrollView'", MyScrollView.class);
  }

  @Override
  public void unbind() {
    HearingContentExplainFragment target = this.target;
    // A null target marks bindings that were already cleared, so the repeated unbind is reported
    // with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewExplainIntroduceTextView = null;
    target.previewExplainScrollView = null;
  }
}
