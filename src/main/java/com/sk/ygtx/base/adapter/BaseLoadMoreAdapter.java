/*
 * RecyclerView adapter base that adds two row kinds of its own to a subclass's items. There is a
 * single empty row when there is no data, and otherwise a trailing footer row. Subclasses supply
 * the data count, their own view types, their holders and the binding, and this class routes each
 * position either to them or to its own layouts. Binding the footer asks the listener to load
 * more, and tapping the empty row calls onEmptyClick.
 */
package com.sk.ygtx.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.sk.ygtx.R;

public abstract class BaseLoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public OnLoadMoreListener listener;
    /**
     * When this is true, the footer row is collapsed with GONE instead of triggering a load.
     */
    public boolean footerHidden;

    public BaseLoadMoreAdapter() {
        // The footer starts out active, so a new adapter asks for more data as soon as its footer
        // is bound.
        this.setFooterHidden(false);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public void setFooterHidden(boolean footerHidden) {
        this.footerHidden = footerHidden;
    }

    @Override
    public int getItemCount() {
        // With 3 data items this returns 4, and the footer takes position 3; with no items it
        // returns 1 for the empty row.
        int count = getDataCount();
        if (count == 0) return 1;
        return count + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The reserved codes -999 and 999 mark the empty row and the footer, so a subclass's
        // getItemType must never return either value.
        if (getDataCount() == 0) {
            return -999;
        } else if (getDataCount() == position) {
            return 999;
        }
        return getItemType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = this.getItemViewType(position);
        switch (type) {
            case 999:
                if (footerHidden) {
                    holder.itemView.setVisibility(View.GONE);
                } else if (listener != null) {
                    listener.onLoadMore();
                }
                break;
            case -999:
                // The click handler checks the listener at tap time, so a listener set after
                // binding is still used.
                holder.itemView.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.onEmptyClick();
                    }
                });
                break;
            default:
                // Only real data positions (0 to getDataCount()-1) reach the subclass.
                onBindItem(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 999) {
            return new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_more_view, parent, false));
        } else if (viewType == -999) {
            return new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_empty_view, parent, false));
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    public abstract int getItemType(int position);

    public abstract void onBindItem(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract int getDataCount();

    public interface OnLoadMoreListener {
        void onEmptyClick();

        void onLoadMore();
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
