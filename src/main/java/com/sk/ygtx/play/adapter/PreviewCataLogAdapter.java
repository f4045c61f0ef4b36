/*
 * RecyclerView adapter for a book video catalog that mixes section headings with playable entries.
 * getItemViewType chooses the row kind from each bean, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder either writes a heading's title, or sets an entry's divider,
 * its play label or lock, and its tap handling. The static BookVideoPreviewActivity.previewAllowed
 * flag is read at bind time. Taps on the play label reach the listener given to
 * setOnItemClickListener, along with the row's position.
 */
package com.sk.ygtx.play.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.answer_course.BookVideoPreviewActivity;
import com.sk.ygtx.teacher_course.bean.FamousCourseInfoNewEntity;

import java.util.List;

/**
 * Catalog list of heading rows (view type 0, isparent "1") and body rows (view type 1). Body rows
 * show the play label when BookVideoPreviewActivity.previewAllowed, else the lock.
 */
public class PreviewCataLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<FamousCourseInfoNewEntity.BookcontentlistBean> beans;
    /**
     * Null until set; taps are ignored while it is null.
     */
    OnItemClickListener itemClickListener;

    public PreviewCataLogAdapter(Context context, List<FamousCourseInfoNewEntity.BookcontentlistBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only an isparent of exactly "1" makes a heading; "0", null or any other value gives a
        // body row.
        return "1".equals(beans.get(position).getIsparent()) ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FamousCourseInfoNewEntity.BookcontentlistBean bean = beans.get(position);
        // The holder class always matches the type, because onCreateViewHolder chooses it from the
        // same value.
        if (getItemViewType(position) == 0) {
            HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            headViewHolder.previewVideoCatalogTitleTextView.setText(bean.getTitle());
            return;
        }
        BodyViewHolder bodyViewHolder = (BodyViewHolder) holder;
        // Every optional view is hidden first because a recycled holder may still show another
        // row's state; the audition label stays hidden for every row.
        bodyViewHolder.previewVideoCatalogPlayTextView.setVisibility(View.GONE);
        bodyViewHolder.previewVideoCatalogAuditionTextView.setVisibility(View.GONE);
        bodyViewHolder.previewVideoCatalogVideoLockView.setVisibility(View.GONE);
        bodyViewHolder.previewVideoCatalogDividerView.setVisibility(View.GONE);
        bodyViewHolder.previewVideoCatalogTitleTextView.setText(bean.getTitle());
        // A divider only between two body rows
        if (position < beans.size() - 1 && getItemViewType(position + 1) == 1) {
            // For rows heading, body, body, heading, body: position 1 gets a divider, position 2
            // does not because a heading follows, and position 4 does not because it is last.
            bodyViewHolder.previewVideoCatalogDividerView.setVisibility(View.VISIBLE);
        }
        // Read only when a row is bound, so rows already on screen keep their play or lock state
        // until they are bound again.
        if (BookVideoPreviewActivity.previewAllowed) {
            bodyViewHolder.previewVideoCatalogPlayTextView.setVisibility(View.VISIBLE);
        } else {
            bodyViewHolder.previewVideoCatalogVideoLockView.setVisibility(View.VISIBLE);
        }
        // The listener captures the position given to this bind and is set only on the play label,
        // so taps on the title or lock do nothing.
        bodyViewHolder.previewVideoCatalogPlayTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 0 is the heading type from getItemViewType; every other value inflates the body layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_preview_video_catalog_title, parent, false);
            return new HeadViewHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_preview_video_catalog, parent, false);
        return new BodyViewHolder(view);
    }

    static class BodyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.preview_video_catalog_play_text_view)
        TextView previewVideoCatalogPlayTextView;
        @BindView(R.id.preview_video_catalog_audition_text_view)
        TextView previewVideoCatalogAuditionTextView;
        @BindView(R.id.preview_video_catalog_video_lock_view)
        ImageView previewVideoCatalogVideoLockView;
        @BindView(R.id.preview_video_catalog_title_text_view)
        TextView previewVideoCatalogTitleTextView;
        @BindView(R.id.preview_video_catalog_divider_view)
        View previewVideoCatalogDividerView;

        BodyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class HeadViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.preview_video_catalog_title_text_view)
        TextView previewVideoCatalogTitleTextView;

        HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
