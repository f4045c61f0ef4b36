/*
 * Shows BookcontentlistBean items as RecyclerView rows in the press layout, one row per element.
 * Rows are inflated and bound through ButterKnife in the ViewHolder, and onBindViewHolder fills
 * all four text fields from the element at that position. The row ids are the same ones the
 * chapter rows use, so activity_report_main_press_item must define each of them or binding throws.
 * The list is kept by reference, so callers must notify the adapter after they change it.
 */
package com.sk.ygtx.report.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.report.bean.ReportMainEntity;

import java.util.List;

public class ReportPressAdapter extends RecyclerView.Adapter<ReportPressAdapter.ViewHolder> {
    List<ReportMainEntity.BookcontentlistBean> contents;

    public ReportPressAdapter(List<ReportMainEntity.BookcontentlistBean> contents) {
        this.contents = contents;
    }

    @Override
    public int getItemCount() {
        // A null list from the constructor makes this throw when the RecyclerView first asks for
        // the count.
        return contents.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ReportMainEntity.BookcontentlistBean bClassIntroduction = contents.get(position);
        // All four texts are written on every bind, so a recycled row never shows leftover values
        // from another item.
        holder.reportMainChapterItemTitleView.setText(bClassIntroduction.getName());
        holder.reportMainChapterItemMasterView.setText(bClassIntroduction.getZwrate());
        // In this layout the views named wrong and video hold the watchrate and cttgrate strings
        // as text, not as buttons toggled by go.
        holder.reportMainChapterItemWrongBt.setText(bClassIntroduction.getWatchrate());
        holder.reportMainChapterItemVideoBt.setText(bClassIntroduction.getCttgrate());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false the row gets its layout params from parent, and the RecyclerView
        // attaches it itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_report_main_press_item, parent, false);
        return new ViewHolder(itemView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.report_main_chapter_item_title_view)
        TextView reportMainChapterItemTitleView;
        @BindView(R.id.report_main_chapter_item_master_view)
        TextView reportMainChapterItemMasterView;
        @BindView(R.id.report_main_chapter_item_wrong_bt)
        TextView reportMainChapterItemWrongBt;
        @BindView(R.id.report_main_chapter_item_video_bt)
        TextView reportMainChapterItemVideoBt;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
