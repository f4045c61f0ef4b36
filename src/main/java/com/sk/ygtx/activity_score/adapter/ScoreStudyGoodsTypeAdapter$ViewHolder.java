package com.sk.ygtx.activity_score.adapter;

import android.widget.TextView;

import butterknife.BindView;

import com.sk.ygtx.R;

/**
 * Holder that keeps the single text view of a type item.
 */
class ScoreStudyGoodsTypeAdapter$ViewHolder {
  @BindView(R.id.answer_video_book_area_item_text_view)
  TextView answerVideoBookAreaItemTextView;
}
