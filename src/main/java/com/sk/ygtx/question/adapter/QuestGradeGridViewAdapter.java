/*
 * Supplies grade names to a grid and highlights the cell at selectedPosition. setSelectedPosition
 * stores the new index and calls notifyDataSetChanged so the visible cells are redrawn. getView
 * gives the matching cell the set_exit background with c_f text, and every other cell the fff
 * background with c_6 text. Cells are recycled through a ViewHolder kept in the view tag.
 */
package com.sk.ygtx.question.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.question.bean.QuestGradeListEntity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestGradeGridViewAdapter extends BaseAdapter {
    private Context context;
    private List<QuestGradeListEntity.GradelistBean> gradeList;
    private LayoutInflater inflater;
    /**
     * Starts at 0, so the first grade is highlighted until setSelectedPosition is called. An index
     * outside the list highlights no cell.
     */
    private int selectedPosition;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public QuestGradeGridViewAdapter(Context context, List<QuestGradeListEntity.GradelistBean> gradeList) {
        this.context = context;
        this.gradeList = gradeList;
        // A null list becomes empty, so getCount returns 0 and the grid shows no cells.
        if (this.gradeList == null) {
            this.gradeList = new ArrayList<>();
        }
        inflater = LayoutInflater.from(context);
    }

    @Override
    public QuestGradeListEntity.GradelistBean getItem(int position) {
        return gradeList.get(position);
    }

    @Override
    public int getCount() {
        return gradeList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QuestGradeListEntity.GradelistBean item = gradeList.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_exercise_book_list_popwindow_itme,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set the background and the text colour, so a recycled cell never keeps the
        // highlight from the position it showed before.
        if (position == selectedPosition) {
            holder.tv.setBackgroundResource(R.drawable.set_exit);
            holder.tv.setTextColor(context.getResources().getColor(R.color.c_f));
        } else {
            holder.tv.setBackgroundResource(R.color.fff);
            holder.tv.setTextColor(context.getResources().getColor(R.color.c_6));
        }
        holder.tv.setText(item.getGradename());
        return convertView;
    }

    class ViewHolder{
        @BindView(R.id.tv) TextView tv;
        ViewHolder(View itemView){
            ButterKnife.bind(this,itemView);
        }
    }
}
