/*
 * Feeds a list of grade choices in which each row is a single TextView showing the grade name. One
 * row is marked as selected with a different background and text colour. The selected index lives
 * in selectedPosition, and setSelectedPosition changes it and redraws every visible row. Rows are
 * recycled through a holder kept in the view tag.
 */
package com.sk.ygtx.papers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.papers.bean.PapersGradeListEntity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class PapersGradeListAdapter extends BaseAdapter {

    private List<PapersGradeListEntity.GradelistEntity> gradeList;
    private LayoutInflater inflater;

    public PapersGradeListAdapter(Context context, List<PapersGradeListEntity.GradelistEntity> gradeList) {
        // The context is kept to read colour resources in getView.
        this.context = context;
        this.gradeList = gradeList;
        // A null list is replaced with an empty one, so getCount returns 0.
        if (gradeList == null) {
            this.gradeList = new ArrayList<>();
        }
        inflater = LayoutInflater.from(context);
    }

    private Context context;
    /**
     * Starts at 0, so the first row shows as selected until setSelectedPosition is called. An
     * index outside 0 to count-1, such as -1, leaves no row marked.
     */
    private int selectedPosition;

    @Override
    public PapersGradeListEntity.GradelistEntity getItem(int position) {
        return gradeList.get(position);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return gradeList.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        PapersGradeListEntity.GradelistEntity item = gradeList.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_exercise_book_list_popwindow_itme, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set the background and the colour because a recycled row may still carry
        // the selected look; for example, the row drawn for position 0 and reused for position 7
        // must be reset to the plain style.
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

    static class ViewHolder {
        @BindView(R.id.tv)
        TextView tv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
