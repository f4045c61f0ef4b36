/*
 * Shows a flat list of book content beans as a catalog in a RecyclerView with two row kinds. Beans
 * whose isparent is "1" become header rows (type 0), and all others become body rows (type 1).
 * getItemViewType picks the type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it. Body rows read the static BookVideoPreviewActivity.previewAllowed
 * flag and compare each bean's id with currentBookId to choose between the lock, play and
 * audition-play views. updateTitleIndexes numbers the top-level headers and setFilter changes the
 * current id; both then redraw every row.
 */
package com.sk.ygtx.play.adapter;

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
import com.sk.ygtx.answer_course.BookVideoPreviewActivity;
import com.sk.ygtx.teacher_course.bean.FamousCourseInfoNewEntity;

import java.util.List;

public class PreviewCataLogNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    Context context;
    /**
     * Backing list, stored as passed in. Its order is the on-screen order and its size is the item
     * count.
     */
    List<FamousCourseInfoNewEntity.BookcontentlistBean> beans;
    OnItemClickListener itemClickListener;
    /**
     * Content id of the entry now playing, compared as a string with each bean's bookcontentid to
     * mark that row.
     */
    private String currentBookId;
    
    public PreviewCataLogNewAdapter(Context context, List<FamousCourseInfoNewEntity.BookcontentlistBean> beans, String currentBookId) {
        this.context = context;
        this.beans = beans;
        this.currentBookId = currentBookId;
    }

    /**
     * Resets a recycled body row by hiding its play, audition, lock and divider views. The rest of
     * onBindViewHolder then only has to switch on what the current bean needs.
     */
    private void hideBodyActions(BodyViewHolder bodyViewHolder) {
        bodyViewHolder.previewVideoCatalogPlayTextView.setVisibility(View.GONE);
        bodyViewHolder.previewVideoCatalogAuditionTextView.setVisibility(View.GONE);
        bodyViewHolder.previewVideoCatalogVideoLockView.setVisibility(View.GONE);
        bodyViewHolder.previewVideoCatalogDividerView.setVisibility(View.GONE);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A bean with isparent "1" yields type 0 (header). Any other value, including null, yields
        // type 1 (body).
        if("1".equals(beans.get(position).getIsparent())){
            return 0;
        }else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,@SuppressLint("RecyclerView") final int position) {
        final FamousCourseInfoNewEntity.BookcontentlistBean bean = beans.get(position);
        int viewType = getItemViewType(position);
        switch (viewType){
            case 0:
                final HeadViewHolder headViewHolder = (HeadViewHolder) holder;

                // Level "1" headers show the index written by updateTitleIndexes. Deeper headers
                // keep the index slot's space (INVISIBLE) and get a two-space prefix, so they look
                // indented. Both branches set the index visibility because holders are reused.
                if ("1".equals(bean.getLevel())) {
                    headViewHolder.previewVideoCatalogTitleTextView.setText(bean.getTitle());
                    headViewHolder.previewVideoCatalogTitleIndexTextView.setVisibility(View.VISIBLE);
                    headViewHolder.previewVideoCatalogTitleIndexTextView.setText(bean.getIndexStr());
                }else {
                    headViewHolder.previewVideoCatalogTitleTextView.setText(String.format("  %s", bean.getTitle()));
                    headViewHolder.previewVideoCatalogTitleIndexTextView.setVisibility(View.INVISIBLE);
                }
                break;
            case 1:
                final BodyViewHolder bodyViewHolder = (BodyViewHolder) holder;
                // Must come before the steps below, which only ever switch views back on.
                hideBodyActions(bodyViewHolder);
                bodyViewHolder.previewVideoCatalogTitleTextView.setText(bean.getTitle());
                // The divider shows only when the next row is also a body row. With types
                // [0,1,1,0], row 1 gets a divider but row 2 does not, since row 3 is a header. The
                // size check keeps position + 1 in range.
                if(position < beans.size() - 1 && 1 == getItemViewType(position + 1)){
                    bodyViewHolder.previewVideoCatalogDividerView.setVisibility(View.VISIBLE);
                }
                bodyViewHolder.previewVideoCatalogPlayTextView.setVisibility(View.VISIBLE);
                // existfilm "1" shows the play icon and anything else shows the upload icon. The
                // view keeps a click listener either way, but the listener ignores clicks unless
                // existfilm is "1".
                if ("1".equals(bean.getExistfilm())) {// 存在的状态
                    bodyViewHolder.previewVideoCatalogPlayTextView
                            .setImageDrawable(context.getResources().getDrawable(R.mipmap.famous_course_catalog_play));
                } else {
                    bodyViewHolder.previewVideoCatalogPlayTextView
                            .setImageDrawable(context.getResources().getDrawable(R.mipmap.famous_course_catalog_upload));
                }
                // previewAllowed is read at bind time, so a change to it shows only once rows are
                // rebound, e.g. through setFilter.
                if(BookVideoPreviewActivity.previewAllowed){
                    //隐藏锁
                    bodyViewHolder.previewVideoCatalogVideoLockView.setVisibility(View.GONE);
                    ///显示播放
                    bodyViewHolder.previewVideoCatalogPlayTextView.setVisibility(View.VISIBLE);
                    // 匹配当前内容id
                    if (String.valueOf(bean.getBookcontentid()).equals(currentBookId)) {
                        // The row whose id matches currentBookId swaps its play icon for the
                        // audition-play text. A null currentBookId matches no row.
                        bodyViewHolder.previewVideoCatalogPlayTextView.setVisibility(View.GONE);
                        bodyViewHolder.previewVideoCatalogAuditionPlayTextView.setVisibility(View.VISIBLE);
                    }else {
                        bodyViewHolder.previewVideoCatalogPlayTextView.setVisibility(View.VISIBLE);
                        bodyViewHolder.previewVideoCatalogAuditionPlayTextView.setVisibility(View.GONE);
                    }

                }else {
                    //显示锁
                    bodyViewHolder.previewVideoCatalogVideoLockView.setVisibility(View.VISIBLE);
                    ///隐藏播放
                    bodyViewHolder.previewVideoCatalogPlayTextView.setVisibility(View.GONE);
                }
                // A fresh listener replaces the old one on every bind, so a reused holder never
                // reacts with an earlier bean. The click is dropped when no listener has been set.
                bodyViewHolder.previewVideoCatalogPlayTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(itemClickListener != null){
                            if ("1".equals(bean.getExistfilm())) {
                                itemClickListener.onItemClick(position);
                            }
                        }
                    }
                });
                break;
        }
        
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 0:
                // Each layout goes through AutoUtils.autoSize after inflation. Any type other than
                // 0 falls through to the body layout.
                view = LayoutInflater.from(context).inflate(R.layout.item_preview_video_catalog_title, parent, false);
                com.zhy.autolayout.utils.AutoUtils.autoSize(view);
                return new HeadViewHolder(view);
            default:
                view = LayoutInflater.from(context).inflate(R.layout.item_preview_video_catalog, parent, false);
                com.zhy.autolayout.utils.AutoUtils.autoSize(view);
                return new BodyViewHolder(view);
        }
    }


    /**
     * 更新标题的索引
     */
    public void updateTitleIndexes() {
        // Walks the list in order and numbers only the top-level headers (isparent "1" and level
        // "1"), starting from 1. For header, body, sub-header, header, the first and fourth get
        // "1" and "2". All other beans keep whatever indexStr they already had.
        int size = beans.size();
        int titleIndex = 0;
        for(int i = 0; i < size; i++){
            FamousCourseInfoNewEntity.BookcontentlistBean titleBean = beans.get(i);
            if("1".equals(titleBean.getIsparent()) && "1".equals(titleBean.getLevel())){
                titleIndex = titleIndex + 1;
                titleBean.setIndexStr(String.valueOf(titleIndex));
            }
        }
        // Redraws every row so header rows pick up the new indexes.
        notifyDataSetChanged();
    }


    /**
     * ButterKnife.bind fills these annotated fields through the matching _ViewBinding class, so
     * field names and view types must agree with it.
     */
    static class BodyViewHolder extends RecyclerView.ViewHolder{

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
        @BindView(R.id.preview_video_catalog_audition_play_text_view)
        TextView previewVideoCatalogAuditionPlayTextView;

        BodyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class HeadViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.preview_video_catalog_title_index_text_view)
        TextView previewVideoCatalogTitleIndexTextView;
        @BindView(R.id.preview_video_catalog_title_text_view)
        TextView previewVideoCatalogTitleTextView;

        HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the adapter position of a clicked body row.
     */
    public interface OnItemClickListener{
        public void onItemClick(int position);
    }

    /**
     * Replaces only the current content id and redraws all rows; the list itself is left
     * unchanged.
     */
    public void setFilter(String currentBookId) {
        this.currentBookId = currentBookId;
        notifyDataSetChanged();
    }
    
}
