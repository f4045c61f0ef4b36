/*
 * Lists school grades as selectable cells in a popup grid, using the same cell layout and
 * highlight scheme as the subject picker and showing each grade's name. The index in
 * selectedPosition decides which cell looks selected, and setSelectedPosition moves it and redraws
 * all cells. Cells are recycled through a holder kept in the view's tag.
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
import com.sk.ygtx.exercisebook.bean.GradeListEntity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class GradeGridViewAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<GradeListEntity.GradelistBean> items;
    /**
     * Defaults to 0, so the first grade is highlighted until the caller picks another; a negative
     * or too-large index highlights nothing.
     */
    private int selectedPosition;

    public GradeGridViewAdapter(Context context, List<GradeListEntity.GradelistBean> items) {
        this.context = context;
        this.items = items;
        if (items == null) this.items = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public GradeListEntity.GradelistBean getItem(int position) {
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
        GradeListEntity.GradelistBean item = items.get(position);
        ViewHolder holder;
        // Inflation, binding and scaling happen once per new cell; a reused cell takes its holder
        // from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_exercise_book_list_popwindow_itme, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every call resets both background and text color, since a reused cell may carry the
        // other state; e.g. with selectedPosition 1, cell 1 gets set_exit and c_f, all others fff
        // and c_6.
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

    class ViewHolder {
        @BindView(R.id.tv)
        TextView tv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
