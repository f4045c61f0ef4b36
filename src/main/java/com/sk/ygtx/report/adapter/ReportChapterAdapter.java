/*
 * Shows a list of BookcontentlistBean items as RecyclerView rows, one row per element.
 * onCreateViewHolder inflates the chapter row layout, and the ViewHolder constructor fills its
 * TextView fields through ButterKnife. onBindViewHolder then writes the element at the given
 * position into a holder that may be recycled. The adapter keeps the caller's list by reference,
 * so changes to that list appear on screen only after the adapter is notified.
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

public class ReportChapterAdapter extends RecyclerView.Adapter<ReportChapterAdapter.ViewHolder> {
    List<ReportMainEntity.BookcontentlistBean> chapters;

    public ReportChapterAdapter(List<ReportMainEntity.BookcontentlistBean> chapters) {
        this.chapters = chapters;
    }

    @Override
    public int getItemCount() {
        // A null list given to the constructor makes this line throw as soon as the RecyclerView
        // asks for the count.
        return chapters.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ReportMainEntity.BookcontentlistBean bClassIntroduction = chapters.get(position);
        holder.reportMainChapterItemTitleView.setText(bClassIntroduction.getName());
        holder.reportMainChapterItemMasterView.setText(bClassIntroduction.getZwrate());
        // Only the exact string "1" counts. Null, "0" or any other value hides the button. Calling
        // equals on the literal keeps a null getGo() from throwing.
        boolean isWrong = "1".equals(bClassIntroduction.getGo());
        // Visibility is set on every bind, in both directions, so a recycled row never keeps the
        // button state of its previous item. INVISIBLE still reserves the button's space, so rows
        // stay aligned.
        holder.reportMainChapterItemWrongBt.setVisibility(isWrong?View.VISIBLE:View.INVISIBLE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // and leaves the actual attaching to the RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_report_main_chapter_item, parent, false);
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
