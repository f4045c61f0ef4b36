package com.sk.ygtx.hearing.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.hearing.bean.HearingContentListEntity.ParentlistBean;
import com.sk.ygtx.hearing.bean.HearingContentListEntity.ParentlistBean.ChildlistBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class HearingContentListRecycAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<ParentlistBean.ChildlistBean> childItems;
    Context context;
    HearingContentListRecycAdapter.OnItemClickListener clickListener;


    /**
     * The list is stored as given, with no null check and no copy. A null list makes getItemCount
     * throw, and the caller's later edits appear only after a notify call.
     */
    public HearingContentListRecycAdapter(Context context, List<ParentlistBean.ChildlistBean> childItems) {
        this.context = context;
        this.childItems = childItems;

    }

    @Override
    public int getItemCount() {
        return childItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // bookcontentid 为 0 的是分组标题
        ChildlistBean m = childItems.get(position);
        // Every nonzero id, including a negative one, counts as an entry. For example, ids [0, 15,
        // 16] give types [0, 1, 1].
        if (m.getBookcontentid() == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0 gets the entry layout, which covers the only other value
        // getItemViewType returns, 1.
        if (viewType != 0) {
            View v = LayoutInflater.from(context).
                    inflate(R.layout.activity_hearing_content_list_item1, parent, false);
            AutoUtils.autoSize(v);
            return new BodyViewHolder(v);
        } else {
            View v = LayoutInflater.from(context).
                    inflate(R.layout.activity_hearing_content_list_item, parent, false);
            AutoUtils.autoSize(v);
            return new HeadViewHolder(v);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ChildlistBean m = childItems.get(position);

        switch (getItemViewType(position)) {
            case 0:
                final HeadViewHolder hHolder = (HeadViewHolder) holder;
                hHolder.title.setText(m.getTitle());
                break;

            case 1:
                final BodyViewHolder bHolder = (BodyViewHolder) holder;
                bHolder.title.setText(m.getTitle());
                bHolder.function.setText("收听");
                bHolder.previewVideoCatalogDividerView.setVisibility(View.GONE);
                // A divider shows under an entry only when the next item is also an entry, so the
                // last item and an entry followed by a heading get none. For example, types [0, 1,
                // 1, 0, 1] show a divider only at position 1.
                if (position < childItems.size() - 1) {
                    if (1 == getItemViewType(position + 1)) {
                        // The divider is hidden above first, so a recycled holder doesn't keep
                        // whatever visibility it last had.
                        bHolder.previewVideoCatalogDividerView.setVisibility(View.VISIBLE);
                    }
                }
                // The listener field is read at tap time, so a listener set later still works. The
                // reported position is the one this holder was last bound with.
                bHolder.function.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            clickListener.onItemClick(position);
                        }
                    }
                });
                break;
        }

    }


    static class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;

        HeadViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }

    static class BodyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.function)
        TextView function;

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.preview_video_catalog_divider_view)
        View previewVideoCatalogDividerView;
        @BindView(R.id.item)
        RelativeLayout item;

        BodyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    // 越界时返回 null
    public ChildlistBean getChild(int position) {
        // Positions at or past the end return null. For example, with 3 items getChild(3) returns
        // null, while any smaller index, including a negative one, goes on to get.
        if (childItems.size() > position) {
            return childItems.get(position);
        }
        return null;
    }


    /**
     * Replaces any earlier listener; null stops click delivery.
     */
    public void setOnItemClickListener(HearingContentListRecycAdapter.OnItemClickListener listener) {
        clickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
