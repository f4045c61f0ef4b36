package com.sk.ygtx.play.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.sk.ygtx.R;

/**
 * Holder for a catalog heading row. It binds only the title view.
 */
class PreviewCataLogAdapter$HeadViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.preview_video_catalog_title_text_view)
        TextView previewVideoCatalogTitleTextView;

        /**
         * Passes null as the item view, the same as the body holder.
         */
        protected PreviewCataLogAdapter$HeadViewHolder() {
            super(null);
        }
}
