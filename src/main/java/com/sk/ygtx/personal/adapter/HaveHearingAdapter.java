/*
 * Feeds a RecyclerView with a list of AudiolistEntity entries, or with one clickable empty-state
 * row when the list has no entries. replaceItems and appendItems fill the list and both finish
 * with notifyDataSetChanged. The view type (0 empty, 1 item) depends only on whether the list is
 * empty. onCreateViewHolder captures the parent's Context, which onBindViewHolder later passes to
 * Glide. Clicks go to the optional IndexCallback for rows and VoidCallback for the empty row.
 */
package com.sk.ygtx.personal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sk.ygtx.R;
import com.sk.ygtx.callback.IndexCallback;
import com.sk.ygtx.callback.VoidCallback;
import com.sk.ygtx.personal.bean.HaveHearingEntity;
import com.sk.ygtx.util.UrlUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class HaveHearingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Assigned from the parent in onCreateViewHolder; binding uses it for Glide, so a holder must
     * be created before any bind.
     */
    private Context context;
    /**
     * Package-visible backing list that count, type and lookup all read; the fill methods rebuild
     * it when it is null.
     */
    List<HaveHearingEntity.AudiolistEntity> items = new ArrayList<>();
    VoidCallback emptyClickListener;
    /**
     * Empties the list and hands over to appendItems, which adds the entries and refreshes all
     * rows. An empty collection leaves only the empty-state row.
     */
    public void replaceItems(Collection<HaveHearingEntity.AudiolistEntity> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.clear();
        appendItems(items);
    }

    public void setEmptyClickListener(VoidCallback listener){
        this.emptyClickListener = listener;
    }

    IndexCallback itemClickListener;
    public void setItemClickListener(IndexCallback listener){
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // An empty list still shows one row: the empty view
        if (items.size() == 0){
            return 1;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position){
        if (items.size() == 0){
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == 1){
            // Type 1 implies a non-empty list with getItemCount equal to its size, so this get
            // stays in range.
            final HaveHearingEntity.AudiolistEntity item = items.get(position);
            final ViewHolder vh = (ViewHolder) holder;
            // The cover path goes through UrlUtil.withBaseUrl, and the placeholder shows until
            // loading finishes.
            Glide.with(context).load(UrlUtil.withBaseUrl(item.getCoverpath())).placeholder(R.mipmap.book_default_new_icon_1).into(vh.hearingBookListCoverImageView);
            vh.hearingBookListTitleTextView.setText(item.getTitle());
            vh.hearingBookListNodeNumTextView.setText(String.format("%s个听力" , item.getAudioFileCount()));
            // Counts are formatted with %s, so 30 gives 30人学习, and a null count would print as
            // null.
            vh.hearingBookListStudentNumTextView.setText(String.format("%s人学习" , item.getWatchUseridsCount()));
            // Unlike HaveCourseWareAdapter, this adapter shows the area label with the entry's
            // area name.
            vh.hearingBookListAreaTextView.setText(item.getAreaname());
            vh.hearingBookListCoverTitleTextView.setText(item.getTypename());
            // Combines three fields into one label: version A, grade B and part C give [A]·B(C).
            vh.hearingBookListCoverEditionTextView.setText(String.format("[%s]·%s(%s)" , item.getVersionname(), item.getGradename(), item.getPartname()));
            // The tag carries the position into the click lambda, which casts it back to Integer
            // for the callback.
            vh.itemView.setTag(position);
            vh.itemView.setOnClickListener(view -> {
                if (itemClickListener != null)itemClickListener.accept(((Integer) view.getTag()));
            });
        } else {
            final EmptyViewHolder vh = (EmptyViewHolder) holder;
            // The empty-state tap calls emptyClickListener only if one has been set.
            vh.emptyView.setOnClickListener(view -> {
                if (emptyClickListener != null)emptyClickListener.call();
            });
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Picks the holder from the list's current emptiness, not from viewType, so it matches the
        // type getItemViewType returns at that moment.
        if (getItemViewType(viewType) == 0){
            View view = LayoutInflater.from(context = parent.getContext()).inflate(R.layout.recycler_empty_view, parent, false);
            return new EmptyViewHolder(view);
        } else {
            View view = LayoutInflater.from(context = parent.getContext()).inflate(R.layout.item_have_hearing, parent, false);
            return new ViewHolder(view);
        }

    }

    /**
     * Appends the entries and calls notifyDataSetChanged, so every visible row is rebound. A null
     * collection makes addAll throw NullPointerException.
     */
    public void appendItems(Collection<HaveHearingEntity.AudiolistEntity> items) {
        if (this.items == null) {
            replaceItems(items);
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Returns null when the list is null or the position is at or past its end. A negative
     * position is passed on to items.get.
     */
    public HaveHearingEntity.AudiolistEntity getItem(int position) {
        if (items == null || items.size() <= position) return null;
        return items.get(position);
    }

    /**
     * Views of one audio row, bound from the row view by ButterKnife.bind in the constructor.
     */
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

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Single text view of the empty-state row, bound the same way.
     */
    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.empty_view)
        TextView emptyView;

        EmptyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
