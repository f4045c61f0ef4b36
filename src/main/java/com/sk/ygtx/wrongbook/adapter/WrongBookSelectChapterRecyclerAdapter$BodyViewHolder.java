package com.sk.ygtx.wrongbook.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.sk.ygtx.R;

class WrongBookSelectChapterRecyclerAdapter$BodyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.wrong_book_select_chapter_recycler_body_title_view)
        TextView wrongBookSelectChapterRecyclerBodyTitleView;
        @BindView(R.id.wrong_book_select_chapter_recycler_body_select_view)
        TextView wrongBookSelectChapterRecyclerBodySelectView;

        protected WrongBookSelectChapterRecyclerAdapter$BodyViewHolder() {
            super(null);
        }
    }
