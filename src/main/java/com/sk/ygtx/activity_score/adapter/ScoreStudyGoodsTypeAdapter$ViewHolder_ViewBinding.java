/*
 * Binds the single category text view of a goods-type row into
 * ScoreStudyGoodsTypeAdapter.ViewHolder by resource id, and nulls it on unbind. The lookup throws
 * if the view is missing or is not a TextView. Unbind throws if it is called after the target has
 * already been cleared.
 */
package com.sk.ygtx.activity_score.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class ScoreStudyGoodsTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScoreStudyGoodsTypeAdapter.ViewHolder target;

  public ScoreStudyGoodsTypeAdapter$ViewHolder_ViewBinding(
      ScoreStudyGoodsTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.answerVideoBookAreaItemTextView = Utils.findRequiredViewAsType(source, R.id.answer_video_book_area_item_text_view, "field 'answerVideoBookAreaItemTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ScoreStudyGoodsTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answerVideoBookAreaItemTextView = null;
  }
}
