package com.sk.ygtx.exercisebook.adapter;

import android.widget.TextView;

import butterknife.BindView;

/**
 * Plain holder for one area entry; it is not a RecyclerView holder.
 */
class AnswerVideoBookListAreaAdapter$ViewHolder {
    @BindView
    TextView answerVideoBookAreaItemTextView;
}
