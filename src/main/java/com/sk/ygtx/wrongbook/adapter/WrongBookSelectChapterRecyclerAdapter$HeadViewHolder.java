package com.sk.ygtx.wrongbook.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.sk.ygtx.R;

class WrongBookSelectChapterRecyclerAdapter$HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.wrong_book_select_chapter_recycler_head_title_view)
        TextView wrongBookSelectChapterRecyclerHeadTitleView;
        protected WrongBookSelectChapterRecyclerAdapter$HeadViewHolder() {
            super(null);
        }
    }
