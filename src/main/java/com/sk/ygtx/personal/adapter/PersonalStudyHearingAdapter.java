/*
 * Feeds a RecyclerView from a list of strings, showing a single placeholder row from empty_layout
 * when the list is empty and hearing_book_item rows otherwise. Item count and view type both
 * depend only on the list size, so at any moment all rows share one type.
 */
package com.sk.ygtx.personal.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;

import java.util.List;

public class PersonalStudyHearingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<String> items;

    public PersonalStudyHearingAdapter(List<String> hearingBooks) {
        this.items = hearingBooks;
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one item so the placeholder row appears; for example, 0
        // strings give a count of 1 and 3 strings give 3.
        return items.size() == 0 ? 1 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemViewType(int position) {
        // The position is ignored: type 0 means the list is empty, type 1 means rows come from
        // list entries.
        return items.size() == 0 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType does not use its argument, so passing viewType here still yields 0
        // exactly when the list is empty.
        if (getItemViewType(viewType) == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.empty_layout, parent, false);
            // The placeholder needs no bound fields, so an empty anonymous subclass is enough,
            // since RecyclerView.ViewHolder itself is abstract.
            return new RecyclerView.ViewHolder(view) {
            };
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hearing_book_item, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.hearing_book_list_cover_image_view)
        ImageView hearingBookListCoverImageView;
        @BindView(R.id.hearing_book_list_area_text_view)
        TextView hearingBookListAreaTextView;
        @BindView(R.id.hearing_book_list_cover_title_text_view)
        TextView hearingBookListCoverTitleTextView;
        @BindView(R.id.hearing_book_list_cover_edition_text_view)
        TextView hearingBookListCoverEditionTextView;
        @BindView(R.id.hearing_book_list_title_text_view)
        TextView hearingBookListTitleTextView;
        @BindView(R.id.hearing_book_list_node_num_text_view)
        TextView hearingBookListNodeNumTextView;
        @BindView(R.id.hearing_book_list_student_num_text_view)
        TextView hearingBookListStudentNumTextView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
