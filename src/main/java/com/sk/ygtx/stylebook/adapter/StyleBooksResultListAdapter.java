/*
 * Shows ReplaylistEntity records in a RecyclerView, or a single placeholder row when there are
 * none. getItemViewType returns 0 while the list is empty and 1 otherwise, and both
 * onCreateViewHolder and onBindViewHolder choose their holder class from that value. Records enter
 * through addData or appendItems, which add to the list and refresh every row. Tapping a record
 * row passes its index to an IndexCallback, and tapping the placeholder calls a VoidCallback.
 */
package com.sk.ygtx.stylebook.adapter;

import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.callback.IndexCallback;
import com.sk.ygtx.callback.VoidCallback;
import com.sk.ygtx.stylebook.bean.StyleBooksResultListEntity.ReplaylistEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class StyleBooksResultListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an empty list, so getItemCount returns 1 and the placeholder shows before any data
     * arrives.
     */
    List<ReplaylistEntity> items = new ArrayList<>();

    /**
     * Replaces a null list with a new one, then appends through appendItems.
     */
    public void addData(Collection<ReplaylistEntity> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        appendItems(items);
    }

    /**
     * Optional. A null value makes record taps do nothing.
     */
    IndexCallback itemClickListener;

    public void setEmptyClickListener(VoidCallback emptyClickListener) {
        this.emptyClickListener = emptyClickListener;
    }

    public void setItemClickListener(IndexCallback itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    VoidCallback emptyClickListener;

    @Override
    public int getItemCount() {
        // An empty list still reports one row so the placeholder can be drawn. For example, 0
        // records gives a count of 1, and 3 records give 3.
        if (this.items.size() == 0) {
            return 1;
        }
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list is empty, never on position. All rows
        // therefore share one type at any moment.
        if (this.items.size() == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int itemType = getItemViewType(position);
        if (itemType == 1) {
            ViewHolder viewHolder = (ViewHolder) holder;
            ReplaylistEntity item = this.items.get(position);

            viewHolder.title.setText(item.getTitle());
            viewHolder.time.setText(item.getDateTime());
            // The version column shows the raw short title text, without the code-to-label mapping
            // used elsewhere.
            viewHolder.version.setText(item.getShorttitle());
            // "未通过" is shown for any status other than "0" or "1", including null.
            String state = "未通过";
            //0等待处理、1已处理
            switch (item.getStatus() == null ? "" : item.getStatus()) {
                case "0":
                    state = "处理中";
                    break;
                case "1":
                    state = "已处理";
                    break;
            }
            viewHolder.state.setText(state);

            // The click handler reads the row's index back from this tag. For example, tapping the
            // third row calls accept(2).
            viewHolder.itemView.setTag(position);
            viewHolder.itemView.setOnClickListener(v -> {
                if (itemClickListener != null) itemClickListener.accept((int) v.getTag());
            });
        } else {
            EmptyViewHolder viewHolder = (EmptyViewHolder) holder;
            // Placeholder taps go to emptyClickListener. Nothing happens while it is null.
            viewHolder.emptyView.setOnClickListener(v -> {
                if (emptyClickListener != null) emptyClickListener.call();
            });
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // getItemViewType ignores its argument, so the layout follows whether the list is empty at
        // creation time, not the viewType passed in.
        if (getItemViewType(viewType) == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_empty_view, parent, false);
            return new EmptyViewHolder(view);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activity_style_books_result_list, parent, false);
        return new ViewHolder(view);
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.empty_view)
        TextView emptyView;

        EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.state2)
        TextView state2;
        @BindView(R.id.state)
        TextView state;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.version)
        TextView version;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.guideline15)
        Guideline guideline15;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Adds the given records after the existing ones and calls notifyDataSetChanged, which redraws
     * every row rather than only the new ones. The argument must not be null, since
     * ArrayList.addAll throws on null.
     */
    public void appendItems(Collection<ReplaylistEntity> items) {
        if (this.items == null) addData(items);
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public ReplaylistEntity getItem(int position) {
        // Returns null instead of throwing when the position is at or past the end. For example,
        // with 2 records, position 2 returns null.
        if (items == null || items.size() <= position) return null;
        return this.items.get(position);
    }

}
