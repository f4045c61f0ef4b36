package com.sk.ygtx.wrongbook.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sk.ygtx.R;

class WrongTopicAdapter$ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.activity_wrong_book_select_question_check_view)
        CheckBox activityWrongBookSelectQuestionCheckView;
        @BindView(R.id.activity_wrong_book_select_question_item_title_text_view)
        TextView activityWrongBookSelectQuestionItemTitleTextView;
        @BindView(R.id.activity_wrong_book_select_question_item_time_text_view)
        TextView activityWrongBookSelectQuestionItemTimeTextView;
        @BindView(R.id.activity_wrong_book_select_question_item_body_text_view)
        ImageView activityWrongBookSelectQuestionItemBodyTextView;
        @BindView(R.id.activity_wrong_book_select_question_item_type_text_view)
        TextView activityWrongBookSelectQuestionItemTypeTextView;
        @BindView(R.id.activity_wrong_book_select_question_item_example_text_view)
        TextView activityWrongBookSelectQuestionItemExampleTextView;

        protected WrongTopicAdapter$ViewHolder() {
            super(null);
        }
    }
