/*
 * BaseAdapter for a ListView of course rows. The constructor falls back to an empty list. getView
 * inflates a row only when no recycled view is given; otherwise it reuses the ViewHolder stored in
 * the view's tag. It then fills the type, title and count views from the item at that position.
 * Positions double as item ids.
 */
package com.sk.ygtx.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.personal.bean.HaveCourseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for owned courses: type, title and video count per row; a null list counts as empty.
 */
public class HaveCourseAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * The list's only data source; it is set once in the constructor.
     */
    List<HaveCourseEntity.CourselistBean> items;

    public HaveCourseAdapter(Context context, List<HaveCourseEntity.CourselistBean> items) {
        this.items = items;
        // The argument is checked, so a null list becomes an empty one and getCount returns 0
        // instead of throwing.
        if (items == null) {
            this.items = new ArrayList<>();
        }
        inflater = LayoutInflater.from(context);
    }

    @Override
    public HaveCourseEntity.CourselistBean getItem(int position) {
        return items.get(position);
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
        ViewHolder holder;
        HaveCourseEntity.CourselistBean item = items.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_have_course_listview_item, parent, false);
            holder = new ViewHolder(convertView);
            // The holder is kept in the row's tag, so a recycled row skips the view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.type.setText(item.getType());
        holder.title.setText(item.getTitle());
        // String.valueOf keeps a numeric count away from the setText(int) overload, which would
        // treat it as a string resource id.
        holder.number.setText(String.valueOf(item.getFilmcount()));

        return convertView;
    }

    static class ViewHolder{
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.number)
        TextView number;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
