package com.sk.ygtx.play.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sk.ygtx.R;

/**
 * Holder for a catalog body row. Each field is filled by the matching binding class from the view
 * with the id in its annotation.
 */
class PreviewCataLogAdapter$BodyViewHolder extends RecyclerView.ViewHolder{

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

        /**
         * Passes null as the item view, so this constructor builds no usable row view.
         */
        protected PreviewCataLogAdapter$BodyViewHolder() {
            super(null);
        }
}
