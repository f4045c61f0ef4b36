/*
 * Adapts a list of area entries for a list view, one text row per entry showing its area name. The
 * list passed in is kept by reference, so the caller may change it and then call
 * notifyDataSetChanged.
 */
package com.sk.ygtx.teacher_course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.teacher_course.bean.FamousCourseAreaEntity;

import java.util.List;

/**
 * List adapter showing one area name per row.
 */
public class FamousCouseAreaAdapter extends BaseAdapter {

    List<FamousCourseAreaEntity.AreaListBean> items;
    Context context;

    public FamousCouseAreaAdapter(Context context, List<FamousCourseAreaEntity.AreaListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // The list must be non-null; an empty list shows no rows.
        return items.size();
    }

    @Override
    public FamousCourseAreaEntity.AreaListBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and its holder stored in the tag only when there is no recycled view;
        // recycled rows reuse the holder and skip the view lookup.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.answer_video_book_area_item, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.answerVideoBookAreaItemTextView.setText(items.get(position).getAreaname());
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.answer_video_book_area_item_text_view)
        TextView answerVideoBookAreaItemTextView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
