/*
 * Binds the one category text view of a goods-type row into
 * ScoreStudyGoodsTypeToRcyclerAdapter.ViewHolder by resource id, and sets it back to null on
 * unbind. Unbind may run only once, because it clears the stored target first and then checks it
 * on the next call.
 */
package com.sk.ygtx.activity_score.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class ScoreStudyGoodsTypeToRcyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScoreStudyGoodsTypeToRcyclerAdapter.ViewHolder target;

  public ScoreStudyGoodsTypeToRcyclerAdapter$ViewHolder_ViewBinding(
      ScoreStudyGoodsTypeToRcyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.answerVideoBookAreaItemTextView = Utils.findRequiredViewAsType(source, R.id.answer_video_book_area_item_text_view, "field 'answerVideoBookAreaItemTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ScoreStudyGoodsTypeToRcyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder no longer refers to the row's text view.
    target.answerVideoBookAreaItemTextView = null;
  }
}
