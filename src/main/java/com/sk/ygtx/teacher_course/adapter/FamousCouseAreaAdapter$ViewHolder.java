package com.sk.ygtx.teacher_course.adapter;

import android.widget.TextView;

import butterknife.BindView;

import com.sk.ygtx.R;

/**
 * Holder for a single area label view.
 */
class FamousCouseAreaAdapter$ViewHolder {
    @BindView(R.id.answer_video_book_area_item_text_view)
    TextView answerVideoBookAreaItemTextView;
}
