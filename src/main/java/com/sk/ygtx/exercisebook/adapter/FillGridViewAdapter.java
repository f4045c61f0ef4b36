/*
 * Lists subjects as selectable cells in a popup grid, each showing a subject name. One cell at a
 * time is drawn as selected, chosen by the index in selectedPosition; the caller moves it with
 * setSelectedPosition, which redraws every cell. Views are recycled through a holder stored in
 * each cell's tag.
 */
package com.sk.ygtx.exercisebook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.exercisebook.bean.SubjectListEntity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class FillGridViewAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<SubjectListEntity.SubjectlistBean> items;
    /**
     * Starts at 0, so the first subject appears selected before any call to setSelectedPosition;
     * an index outside the list leaves no cell highlighted.
     */
    private int selectedPosition;

    public FillGridViewAdapter(Context context, List<SubjectListEntity.SubjectlistBean> items) {
        this.context = context;
        this.items = items;
        if (items == null) this.items = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public SubjectListEntity.SubjectlistBean getItem(int position) {
        return items.get(position);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SubjectListEntity.SubjectlistBean item = items.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_exercise_book_list_popwindow_itme, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set background and text color, since a recycled cell may still show the
        // other state; e.g. after setSelectedPosition(2), cell 2 gets the set_exit background and
        // the former cell 0 returns to the plain one.
        if (position == selectedPosition) {
            holder.tv.setBackgroundResource(R.drawable.set_exit);
            holder.tv.setTextColor(context.getResources().getColor(R.color.c_f));
        } else {
            holder.tv.setBackgroundResource(R.color.fff);
            holder.tv.setTextColor(context.getResources().getColor(R.color.c_6));
        }
        holder.tv.setText(item.getSubjectname());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv)
        TextView tv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
