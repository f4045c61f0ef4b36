/*
 * Shows a list of ExamlistBean entries as RecyclerView rows, each with a time line and a title
 * line. The ViewHolder binds its two TextViews through ButterKnife when the row is inflated, and
 * onBindViewHolder copies date and desc from the element at the given position. The list is held
 * by reference, so changes to it appear only after the adapter is notified.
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

public class ReportTrendAdapter extends RecyclerView.Adapter<ReportTrendAdapter.ViewHolder> {
    List<ReportMainEntity.ExamlistBean> exams;

    public ReportTrendAdapter(List<ReportMainEntity.ExamlistBean> exams) {
        this.exams = exams;
    }

    @Override
    public int getItemCount() {
        // A null list passed in makes this throw when the RecyclerView first queries the count.
        return exams.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ReportMainEntity.ExamlistBean examlistBean = exams.get(position);
        // date and desc are displayed exactly as stored, with no formatting, so the string must
        // already be in the form shown on screen. Both lines are set on every bind, so recycled
        // rows keep no old text.
        holder.reportMainTrendItemTimeView.setText(examlistBean.getDate());
        holder.reportMainTrendItemTitleView.setText(examlistBean.getDesc());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false takes layout params from parent and leaves attaching the row to the
        // RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_report_main_trend_item, parent, false);
        return new ViewHolder(itemView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.report_main_trend_item_time_view)
        TextView reportMainTrendItemTimeView;
        @BindView(R.id.report_main_trend_item_title_view)
        TextView reportMainTrendItemTitleView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
