/*
 * Lists a fixed number of question rows, set once at construction. Each row inflates
 * activity_wrong_book_select_question_item, and its holder binds a check box, four text views and
 * an image view.
 */
package com.sk.ygtx.wrongbook.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;

/**
 * Rows of the question selection screen. No question model exists yet, so the adapter only holds
 * a row count and rows show their layout as it is.
 */
public class WrongTopicAdapter extends RecyclerView.Adapter<WrongTopicAdapter.ViewHolder> {
    /**
     * Zero gives an empty list. Nothing in this class changes the value after construction, so a
     * new count needs a new adapter or a direct write to this field followed by a notify call.
     */
    int count;

    public WrongTopicAdapter(int count) {
        this.count = count;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached here; RecyclerView adds the row itself and takes its layout params from
        // parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_wrong_book_select_question_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return count;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.activity_wrong_book_select_question_check_view)
        CheckBox activityWrongBookSelectQuestionCheckView;
        @BindView(R.id.activity_wrong_book_select_question_item_title_text_view)
        TextView activityWrongBookSelectQuestionItemTitleTextView;
        @BindView(R.id.activity_wrong_book_select_question_item_time_text_view)
        TextView activityWrongBookSelectQuestionItemTimeTextView;
        /**
         * Bound as an ImageView, so the row layout's view with this id must be an ImageView or the
         * bind fails with a cast error.
         */
        @BindView(R.id.activity_wrong_book_select_question_item_body_text_view)
        ImageView activityWrongBookSelectQuestionItemBodyTextView;
        @BindView(R.id.activity_wrong_book_select_question_item_type_text_view)
        TextView activityWrongBookSelectQuestionItemTypeTextView;
        @BindView(R.id.activity_wrong_book_select_question_item_example_text_view)
        TextView activityWrongBookSelectQuestionItemExampleTextView;

        ViewHolder(View itemView) {
            super(itemView);
            // Each of the six ids must exist in the row layout, because ButterKnife treats them as
            // required.
            ButterKnife.bind(this, itemView);
        }
    }
}
