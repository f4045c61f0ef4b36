/*
 * Binds HaveVideoFragment's recycler view from the inflated layout by id and fails if the view is
 * missing. unbind clears that field. A second unbind throws, because the target has already been
 * released.
 */
package com.sk.ygtx.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class HaveVideoFragment_ViewBinding implements Unbinder {
  private HaveVideoFragment target;

  public HaveVideoFragment_ViewBinding(HaveVideoFragment target, View source) {
    this.target = target;

    target.answerVideoBookRecyclerView = Utils.findRequiredViewAsType(source, R.id.answer_video_book_recycler_view, "field 'answerVideoBookRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HaveVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answerVideoBookRecyclerView = null;
  }
}
