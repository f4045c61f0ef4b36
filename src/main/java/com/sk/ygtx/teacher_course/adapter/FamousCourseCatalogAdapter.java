/*
 * Shows a course catalog as one flat RecyclerView list that mixes section header rows and lesson
 * rows, choosing the row type from each entry's content id. getItemViewType, onCreateViewHolder
 * and onBindViewHolder must agree on 0 for headers and 1 for lessons, since the holder is cast
 * back by that type. Lesson rows show a play or a lock icon depending on two pay status fields.
 * Taps on the play or audition icon report the row position to an optional OnItemClickListener.
 */
package com.sk.ygtx.teacher_course.adapter;

import android.annotation.SuppressLint;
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
import com.sk.ygtx.play.adapter.OnItemClickListener;
import com.sk.ygtx.teacher_course.bean.FamousCourseInfoEntity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;
import java.util.Objects;

public class FamousCourseCatalogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<FamousCourseInfoEntity.BookcontentlistBean.ChildlistBean> items;

    /**
     * Null until setOnCatalogClickListener is called, and icon taps do nothing while it is null.
     */
    OnItemClickListener listener;

    public FamousCourseCatalogAdapter(Context context, List<FamousCourseInfoEntity.BookcontentlistBean.ChildlistBean> items) {
        this.context = context;
        this.items = items;
    }

    // Entries without a content id are section headers (0), all others are lessons (1)
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getBookcontentid() == 0 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_preview_video_catalog_title, parent, false);

            AutoUtils.autoSize(view);

            return new HeadViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_preview_video_catalog, parent, false);

            AutoUtils.autoSize(view);

            return new BodyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        FamousCourseInfoEntity.BookcontentlistBean.ChildlistBean item = items.get(position);

        // The type is recomputed from the entry rather than read from the holder. The cast below
        // therefore relies on the entry at this position still having the content id it had when
        // the holder was created.
        final int viewType = getItemViewType(position);

        switch (viewType) {
            case 0: {
                HeadViewHolder headViewHolder = (HeadViewHolder) holder;

                headViewHolder.previewVideoCatalogTitleTextView.setText(item.getTitle());
                headViewHolder.previewVideoCatalogTitleIndexTextView.setText(item.getPaystatus());
                break;
            }
            case 1: {
                BodyViewHolder bodyViewHolder = (BodyViewHolder) holder;

                // Holders are reused across rows, so every optional view is hidden first and only
                // the ones this entry needs are shown again below. Without this, a recycled row
                // would keep a lock, play icon or divider from the entry it showed before.
                hideActionViews(bodyViewHolder);

                bodyViewHolder.previewVideoCatalogTitleTextView.setText(item.getTitle());

                // The divider appears only between two consecutive lessons. For entries header,
                // lessonA, lessonB, header, lessonA gets a divider and lessonB does not because a
                // header follows it. The last entry never gets one because it has no successor.
                if (position < items.size() - 1 && getItemViewType(position + 1) == 1) {
                    bodyViewHolder.previewVideoCatalogDividerView.setVisibility(View.VISIBLE);
                }

                // Playable lessons show the play button, all others the lock
                View actionView = ((!Objects.equals(item.getPaystatus(), "1") && !Objects.equals(item.getPaystatus1(), "0")) ? bodyViewHolder.previewVideoCatalogVideoLockView : bodyViewHolder.previewVideoCatalogPlayTextView);

                // For example, paystatus "1" gives the play icon, and paystatus "0" with
                // paystatus1 "0" also gives play. Paystatus "0" with paystatus1 "1" gives the
                // lock. Objects.equals accepts null, so both fields null count as not equal and
                // give the lock.
                actionView.setVisibility(View.VISIBLE);


                // The listener gets the position captured at bind time, not a book id, so the
                // caller looks the entry up in its own list.
                bodyViewHolder.previewVideoCatalogPlayTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(position);
                        }
                    }
                });

                bodyViewHolder.previewVideoCatalogAuditionTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(position);
                        }
                    }
                });

                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Resets a lesson row to its bare state. All three icons and the divider are set to GONE, so
     * they take no space until shown again.
     */
    private void hideActionViews(BodyViewHolder holder) {
        holder.previewVideoCatalogPlayTextView.setVisibility(View.GONE);
        holder.previewVideoCatalogAuditionTextView.setVisibility(View.GONE);
        holder.previewVideoCatalogVideoLockView.setVisibility(View.GONE);
        holder.previewVideoCatalogDividerView.setVisibility(View.GONE);
    }

    public void setOnCatalogClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    static class BodyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.preview_video_catalog_play_text_view)
        ImageView previewVideoCatalogPlayTextView;
        @BindView(R.id.preview_video_catalog_audition_text_view)
        ImageView previewVideoCatalogAuditionTextView;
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

    static class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.preview_video_catalog_title_text_view)
        TextView previewVideoCatalogTitleTextView;
        @BindView(R.id.preview_video_catalog_title_index_text_view)
        TextView previewVideoCatalogTitleIndexTextView;

        HeadViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
