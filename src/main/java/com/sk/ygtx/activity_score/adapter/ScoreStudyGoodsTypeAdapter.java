/*
 * Adapts a list of goods types to rows that show each type's name, with one row drawn as selected.
 * The owner calls setSelectedPosition to move the highlight, which redraws the list; rows are
 * recycled through a ViewHolder bound with ButterKnife.
 */
package com.sk.ygtx.activity_score.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.activity_score.bean.StudyGoodsTypeEntity;

import java.util.List;

/**
 * List adapter for the goods types, one type name per row; the selected row is highlighted.
 */
public class ScoreStudyGoodsTypeAdapter extends BaseAdapter {
    Context context;
    List<StudyGoodsTypeEntity.TypearrayBean> types;
    /**
     * Starts at 0, so the first type is highlighted before any selection is made; a position past
     * the end highlights no row.
     */
    int selectedPosition = 0;

    public ScoreStudyGoodsTypeAdapter(Context context, List<StudyGoodsTypeEntity.TypearrayBean> types) {
        this.context = context;
        this.types = types;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public StudyGoodsTypeEntity.TypearrayBean getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when none is offered for reuse; the holder is stored in the
        // view's tag so later calls do not bind the views again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_score_study_goods_type, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.answerVideoBookAreaItemTextView.setText(types.get(position).getName());
        // Both branches set the color and the background because a recycled row may still carry
        // the other style.
        if (position == selectedPosition) {
            holder.answerVideoBookAreaItemTextView.setTextColor(context.getResources().getColor(R.color.c_f));
            holder.answerVideoBookAreaItemTextView.setBackground(context.getResources().getDrawable(R.drawable.home_select_grade_item_bg));
        } else {
            holder.answerVideoBookAreaItemTextView.setTextColor(context.getResources().getColor(R.color.c_3));
            holder.answerVideoBookAreaItemTextView.setBackground(context.getResources().getDrawable(R.drawable.answer_video_book_area_bg));
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.answer_video_book_area_item_text_view)
        TextView answerVideoBookAreaItemTextView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
