package com.sk.ygtx.exercisebook.adapter;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;

/**
 * Holder for the list header, holding five tab rows: subject, version, grade, class and term.
 */
class AnswerVideoBookListAdapter$ViewHolderHead extends RecyclerView.ViewHolder {

    @BindView
    CommonTabLayout hftSubjectRecyclerView;

    @BindView
    CommonTabLayout hftVersionRecyclerView;

    @BindView
    CommonTabLayout hftGradeRecyclerView;

    @BindView
    CommonTabLayout hftClassRecyclerView;

    @BindView
    CommonTabLayout hftTermRecyclerView;

    /**
     * The holder is built with no item view; only the binding class fills these fields.
     */
    protected AnswerVideoBookListAdapter$ViewHolderHead() {
        super(null);
    }
}
