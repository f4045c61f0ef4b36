/*
 * Lists a video catalog in a ListView, one row per FilmletlistBean, and marks the row whose
 * flvpath equals the current playing path. setPlayingPath updates that path and redraws the list.
 * getView reuses rows through a ViewHolder kept in each row's tag, and refreshes the title, the
 * start/stop marker and the divider on every call.
 */
package com.sk.ygtx.play.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.play.bean.VideoCatalogEntity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoCatalogAdapter extends BaseAdapter {
    /**
     * Never null after construction, so getCount and getView need no null check.
     */
    private List<VideoCatalogEntity.FilmletlistBean> videoItems;
    private LayoutInflater inflater;
    /**
     * Starts as an empty string rather than null, so getView can call equals on it directly.
     */
    private String playingPath;

    public VideoCatalogAdapter(List<VideoCatalogEntity.FilmletlistBean> videoItems, Context context) {
        this.videoItems = videoItems;
        if (this.videoItems == null) {
            this.videoItems = new ArrayList<>();
        }
        this.inflater = LayoutInflater.from(context);
        this.playingPath = "";
    }

    @Override
    public VideoCatalogEntity.FilmletlistBean getItem(int position) {
        return videoItems.get(position);
    }

    /**
     * A null path is ignored and leaves the current marker in place.
     */
    public void setPlayingPath(String videoPath) {
        if (videoPath != null) {
            this.playingPath = videoPath;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return videoItems.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VideoCatalogEntity.FilmletlistBean item = videoItems.get(position);
        ViewHolder holder;
        // A new row is inflated, bound, tagged with its holder and sized once. Reused rows get
        // their holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.fragment_video_catalog_item_new, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.playVideoCatalogTitleTextView.setText(item.getTitle());
        // The matching row shows the start view and hides the stop icon; every other row does the
        // reverse. Both cases set both views because rows are reused.
        if (playingPath.equals(item.getFlvpath())) {
            holder.playVideoCatalogStartView.setVisibility(View.VISIBLE);
            holder.playVideoCatalogStopView.setVisibility(View.GONE);
        } else {
            holder.playVideoCatalogStartView.setVisibility(View.GONE);
            holder.playVideoCatalogStopView.setVisibility(View.VISIBLE);
        }
        // The last row has no divider. With three items, only position 2 hides it.
        if (position == videoItems.size() - 1) {
            holder.playVideoCatalogDividerView.setVisibility(View.GONE);
        } else {
            holder.playVideoCatalogDividerView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.play_video_catalog_start_view)
        TextView playVideoCatalogStartView;
        @BindView(R.id.play_video_catalog_stop_view)
        ImageView playVideoCatalogStopView;
        @BindView(R.id.play_video_catalog_title_text_view)
        TextView playVideoCatalogTitleTextView;
        @BindView(R.id.play_video_catalog_divider_view)
        View playVideoCatalogDividerView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
