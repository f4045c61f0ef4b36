/*
 * Feeds a RecyclerView with HaveJudgeEntity.PptlistBean entries shown as dated, numbered rows, or
 * with one clickable empty-state row when there are none. replaceItems and appendItems fill the
 * list and refresh every row. The view type follows only from whether the list is empty.
 * onCreateViewHolder inflates either recycler_empty_view or item_have_judge. Row taps pass the
 * position to an optional IndexCallback, and empty-row taps call an optional VoidCallback.
 */
package com.sk.ygtx.personal.adapter;

import android.content.Context;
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
import com.sk.ygtx.personal.bean.HaveJudgeEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class HaveJudgeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Package-visible backing list read by count, type and lookup; the fill methods recreate it if
     * it is null.
     */
    List<HaveJudgeEntity.PptlistBean> items = new ArrayList<>();
    VoidCallback emptyClickListener;
    /**
     * Clears the entries, then appendItems adds the new ones and calls notifyDataSetChanged.
     */
    public void replaceItems(Collection<HaveJudgeEntity.PptlistBean> items) {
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
            final HaveJudgeEntity.PptlistBean item = items.get(position);
            final ViewHolder vh = (ViewHolder) holder;
            // The creation date is shown exactly as the entry's getter returns it.
            vh.time.setText(item.getCreatedate());
            // The number comes from the row's place, not from the entry: position 0 shows 口算批改1
            // and position 4 shows 口算批改5.
            vh.title.setText("口算批改"+(position+1));
            // The click lambda reads this tag back, so the callback receives the index from the
            // latest bind of this row view.
            vh.itemView.setTag(position);
            vh.itemView.setOnClickListener(view -> {
                if (itemClickListener != null)itemClickListener.accept(((Integer) view.getTag()));
            });
        } else {
            final EmptyViewHolder vh = (EmptyViewHolder) holder;
            vh.emptyView.setOnClickListener(view -> {
                if (emptyClickListener != null)emptyClickListener.call();
            });
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder kind depends on the list's emptiness at creation time, not on viewType.
        if (getItemViewType(viewType) == 0){
            View view = LayoutInflater.from(context = parent.getContext()).inflate(R.layout.recycler_empty_view, parent, false);
            return new EmptyViewHolder(view);
        } else {
            View view = LayoutInflater.from(context = parent.getContext()).inflate(R.layout.item_have_judge, parent, false);
            return new ViewHolder(view);
        }

    }

    /**
     * Appends the entries and refreshes all rows. A null collection makes addAll throw
     * NullPointerException.
     */
    public void appendItems(Collection<HaveJudgeEntity.PptlistBean> items) {
        if (this.items == null) {
            replaceItems(items);
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Returns null for a null list or an index at or past the end. A negative index still reaches
     * items.get.
     */
    public HaveJudgeEntity.PptlistBean getItem(int position) {
        if (items == null || items.size() <= position) return null;
        return items.get(position);
    }

    /**
     * ButterKnife.bind fills the three annotated fields; onBindViewHolder sets only time and
     * title.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bt)
        TextView bt;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.title)
        TextView title;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.empty_view)
        TextView emptyView;

        EmptyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
