/*
 * Shows subject names in grid cells and highlights the cell whose subject id equals the selected
 * id, which setSelectedSubjectId stores before redrawing all cells; the id starts at -1. A null
 * list is replaced by an empty one, so the count is 0 instead of an exception.
 */
package com.sk.ygtx.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.personal.bean.TeacherSubjectEntity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class TeacherSubjectGridViewAdapter extends BaseAdapter {

    private Context context;
    private int selectedSubjectId = -1;

    List<TeacherSubjectEntity.SubjectlistBean> subjects;

    public TeacherSubjectGridViewAdapter(Context context, List<TeacherSubjectEntity.SubjectlistBean> subjects) {
        this.context = context;
        this.subjects = subjects;
        if (this.subjects == null) {
            this.subjects = new ArrayList<>();
        }
    }

    @Override
    public TeacherSubjectEntity.SubjectlistBean getItem(int i) {
        return subjects.get(i);
    }

    public void setSelectedSubjectId(int subjectId) {
        selectedSubjectId = subjectId;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return subjects.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TeacherSubjectEntity.SubjectlistBean subject = subjects.get(i);
        // Every call inflates a new cell and scales it with AutoUtils without using the view
        // passed in, so no holder or tag is needed.
        view = LayoutInflater.from(context).inflate(R.layout.item_subject_gridview, viewGroup, false);
        AutoUtils.autoSize(view);
        TextView tv = (TextView) view.findViewById(R.id.tv);
        tv.setText(subject.getSubjectname());
        // With a selected id of 5, only the subject whose id is 5 gets the
        // resources_screen_button_pre background and its text color; every other cell gets
        // resources_screen_button_nor.
        if (selectedSubjectId == subject.getSubjectid()) {
            tv.setBackgroundResource(R.drawable.resources_screen_button_pre);
            tv.setTextColor(context.getResources().getColor(R.color.z));
        } else {
            tv.setBackgroundResource(R.drawable.resources_screen_button_nor);
            tv.setTextColor(context.getResources().getColor(R.color.c_6));
        }
        return view;
    }
}
