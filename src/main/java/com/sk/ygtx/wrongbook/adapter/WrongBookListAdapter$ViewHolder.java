package com.sk.ygtx.wrongbook.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.sk.ygtx.R;

class WrongBookListAdapter$ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.wrong_book_list_item_time_text_view)
        TextView wrongBookListItemTimeTextView;
        @BindView(R.id.wrong_book_list_item_subject_text_view)
        TextView wrongBookListItemSubjectTextView;
        @BindView(R.id.wrong_book_list_item_title_text_view)
        TextView wrongBookListItemTitleTextView;
        @BindView(R.id.wrong_book_list_item_num_text_view)
        TextView wrongBookListItemNumTextView;

        protected WrongBookListAdapter$ViewHolder() {
            super(null);
        }
    }
