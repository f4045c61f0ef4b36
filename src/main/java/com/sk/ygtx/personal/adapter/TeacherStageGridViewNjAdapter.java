/*
 * Supplies grid cells showing grade names and highlights the one whose grade id equals the
 * selected id. setSelectedGradeId stores the id and redraws every cell; the initial -1 highlights
 * nothing unless some grade has that id. A recycled cell keeps its holder in its tag, so
 * ButterKnife binds each cell only once.
 */
package com.sk.ygtx.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.personal.bean.TeacherSubjectEntity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class TeacherStageGridViewNjAdapter extends BaseAdapter {

    private Context context;
    private int selectedGradeId = -1;

    List<TeacherSubjectEntity.GradelistBean> grades;

    public TeacherStageGridViewNjAdapter(Context context, List<TeacherSubjectEntity.GradelistBean> grades) {
        this.context = context;
        this.grades = grades;
        // A null list is replaced by an empty one, so getCount returns 0 instead of throwing.
        if (this.grades == null) {
            this.grades = new ArrayList<>();
        }
    }

    @Override
    public TeacherSubjectEntity.GradelistBean getItem(int i) {
        return grades.get(i);
    }

    public void setSelectedGradeId(int gradeId) {
        selectedGradeId = gradeId;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return grades.size();
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id, so ids change when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        TeacherSubjectEntity.GradelistBean grade = grades.get(i);
        // A new cell is inflated, bound, tagged with its holder and scaled by AutoUtils once; a
        // recycled cell reuses the holder from its tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_subject_gridview, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
            AutoUtils.autoSize(view);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.tv.setText(grade.getGradename());
        // Both branches set background and text color, because a recycled cell may still carry the
        // look it had for another grade.
        if (selectedGradeId == grade.getGradeid()) {
            viewHolder.tv.setBackgroundResource(R.drawable.resources_screen_button_pre);
            viewHolder.tv.setTextColor(context.getResources().getColor(R.color.z));
        } else {
            viewHolder.tv.setBackgroundResource(R.drawable.resources_screen_button_nor);
            viewHolder.tv.setTextColor(context.getResources().getColor(R.color.c_6));
        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv)
        TextView tv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
