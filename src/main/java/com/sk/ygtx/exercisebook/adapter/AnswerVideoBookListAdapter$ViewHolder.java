package com.sk.ygtx.exercisebook.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

/**
 * Holder for one book row; the fields are filled by the matching ViewBinding class from the item
 * layout, one field per view id.
 */
class AnswerVideoBookListAdapter$ViewHolder extends RecyclerView.ViewHolder {

    @BindView
    ImageView bookListJtCoverImageView;

    @BindView
    TextView bookListJtAreaTextView;

    @BindView
    TextView bookListJtCoverTitleTextView;

    @BindView
    TextView bookListJtCoverEditionTextView;

    @BindView
    TextView bookListJtCoverSubjectTextView;

    @BindView
    TextView bookListJtTitleTextView;

    @BindView
    TextView bookListJtEditionTextView;

    @BindView
    TextView bookListJtNodeNumTextView;

    @BindView
    TextView bookListJtStudentNumTextView;

    /**
     * The holder is built with no item view, so its fields stay null until a binding assigns them.
     */
    protected AnswerVideoBookListAdapter$ViewHolder() {
        super(null);
    }
}
