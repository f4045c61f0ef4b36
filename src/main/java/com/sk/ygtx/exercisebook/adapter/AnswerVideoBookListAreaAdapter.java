/*
 * Adapts a list of area beans to an AdapterView. It inflates answer_video_book_area_item only when
 * no recycled view is offered and keeps the text view in a ViewHolder stored as the view's tag, so
 * a reused view only has its text reset to the area name.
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
import com.sk.ygtx.teacher_course.bean.FamousCourseAreaProEntity;

import java.util.List;

/**
 * List adapter showing one area name per row.
 */
public class AnswerVideoBookListAreaAdapter extends BaseAdapter {

    /**
     * Held as given rather than copied, so changes the caller makes show up after
     * notifyDataSetChanged.
     */
    List<FamousCourseAreaProEntity.AreaListBean> items;
    Context context;

    public AnswerVideoBookListAreaAdapter(Context context, List<FamousCourseAreaProEntity.AreaListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public FamousCourseAreaProEntity.AreaListBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it moves with the row if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A null view means no recycled row is available, so a new one is inflated and tagged with
        // its holder.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.answer_video_book_area_item, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.answerVideoBookAreaItemTextView.setText(items.get(position).getName());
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
