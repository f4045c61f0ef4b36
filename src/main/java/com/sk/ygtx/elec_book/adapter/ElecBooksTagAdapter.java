/*
 * RecyclerView adapter that shows tag strings, one text row per string, and reports a tapped row
 * to an IndexCallback as its index. setData replaces the list and addData appends to it. Both end
 * in notifyDataSetChanged, so every visible row is rebound with the current items.
 */
package com.sk.ygtx.elec_book.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.callback.IndexCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ElecBooksTagAdapter extends RecyclerView.Adapter<ElecBooksTagAdapter.ViewHolder> {

    List<String> items;

    IndexCallback tagClickListener;

    /**
     * The list is created on first use and then cleared, so the new data replaces the old instead
     * of extending it.
     */
    public void setData(Collection<String> data){
        if(items == null){
            items = new ArrayList<>();
        }
        items.clear();
        addData(data);
    }

    public void addData(Collection<String> data){
        if(items != null) items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activity_elec_books_tag, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tagTextView.setText(items.get(position));
        holder.itemView.setTag(position);
        // the clicked tag's position is kept on the item view
        holder.itemView.setOnClickListener(view ->{
            // The cast reads back the Integer stored by setTag, so the index reported is the
            // position from the row's last bind.
            if(tagClickListener != null) tagClickListener.accept((Integer) view.getTag());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tag_text_view)
        TextView tagTextView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
