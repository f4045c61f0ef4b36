/*
 * Feeds a list of subject choices, with each row a single TextView holding the subject name. The
 * row at selectedPosition gets a highlighted background and text colour, and all other rows get
 * the plain style. Calling setSelectedPosition moves the mark and rebinds the visible rows.
 * Inflated rows keep their ViewHolder in the view tag for reuse.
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
import com.sk.ygtx.papers.bean.PaperSubjectListEntity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class PapersSubjectListAdapter extends BaseAdapter {

    private List<PaperSubjectListEntity.SubjectlistBean> subjectList;
    private LayoutInflater inflater;

    public PapersSubjectListAdapter(Context context, List<PaperSubjectListEntity.SubjectlistBean> subjectList) {
        // The context is needed only to look up colours when rows are drawn.
        this.context = context;
        this.subjectList = subjectList;
        // A null list becomes an empty list, so the adapter shows no rows instead of failing.
        if (subjectList == null) {
            this.subjectList = new ArrayList<>();
        }
        inflater = LayoutInflater.from(context);

    }

    private Context context;
    /**
     * Defaults to 0, so the first subject appears selected before any call to setSelectedPosition.
     * A value matching no position, such as -1, clears the mark.
     */
    private int selectedPosition;

    @Override
    public PaperSubjectListEntity.SubjectlistBean getItem(int position) {
        return subjectList.get(position);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return subjectList.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        PaperSubjectListEntity.SubjectlistBean item = subjectList.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_exercise_book_list_popwindow_itme, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each row sets both the background and the text colour on every call, because a reused
        // row keeps the style of its previous position; for example, a highlighted row recycled
        // for position 3 would otherwise stay highlighted.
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
