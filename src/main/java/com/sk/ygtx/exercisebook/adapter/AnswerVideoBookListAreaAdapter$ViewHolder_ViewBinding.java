/*
 * Binds the single text view of an AnswerVideoBookListAreaAdapter.ViewHolder from its item view by
 * id, and unbind clears it again.
 */
package com.sk.ygtx.exercisebook.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class AnswerVideoBookListAreaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AnswerVideoBookListAreaAdapter.ViewHolder target;

  public AnswerVideoBookListAreaAdapter$ViewHolder_ViewBinding(
      AnswerVideoBookListAreaAdapter.ViewHolder target, View source) {
    this.target = target;

    target.answerVideoBookAreaItemTextView = Utils.findRequiredViewAsType(source, R.id.answer_video_book_area_item_text_view, "field 'answerVideoBookAreaItemTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AnswerVideoBookListAreaAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds: the holder reference is dropped before the field is nulled,
    // so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answerVideoBookAreaItemTextView = null;
  }
}
