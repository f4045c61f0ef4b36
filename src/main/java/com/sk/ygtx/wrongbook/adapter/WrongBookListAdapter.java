/*
 * Adapter whose row count is the size of the list it was built with. Each row inflates
 * activity_wrong_book_list_item, and its holder binds four text views through ButterKnife.
 */
package com.sk.ygtx.wrongbook.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.wrongbook.bean.WrongBookListEntity;

import java.util.List;

/**
 * Rows of the wrong-book list. WrongBookListEntity has no fields yet, so a row shows its layout as
 * it is.
 */
public class WrongBookListAdapter extends RecyclerView.Adapter<WrongBookListAdapter.ViewHolder> {
    /**
     * Must not be null, because getItemCount calls size on it. The list is kept by reference, so
     * changes to it show only after the adapter is notified.
     */
    List<WrongBookListEntity> items;

    public WrongBookListAdapter(List<WrongBookListEntity> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_wrong_book_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.wrong_book_list_item_time_text_view)
        TextView wrongBookListItemTimeTextView;
        @BindView(R.id.wrong_book_list_item_subject_text_view)
        TextView wrongBookListItemSubjectTextView;
        @BindView(R.id.wrong_book_list_item_title_text_view)
        TextView wrongBookListItemTitleTextView;
        @BindView(R.id.wrong_book_list_item_num_text_view)
        TextView wrongBookListItemNumTextView;

        ViewHolder(View itemView) {
            super(itemView);
            // Each of the four ids must exist in the row layout, since ButterKnife treats bound
            // views as required.
            ButterKnife.bind(this, itemView);
        }
    }
}
