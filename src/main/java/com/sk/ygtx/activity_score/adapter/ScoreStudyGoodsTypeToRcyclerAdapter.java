/*
 * Shows goods categories as a single-choice RecyclerView list, drawing the selected row with a
 * highlighted text color and background. selectedPosition marks the highlighted row and starts at
 * 0. setSelectedPosition moves it and asks the list to redraw only the old and new rows. A row
 * click, when a listener is set, first reports the index and its type id, then moves the highlight
 * to that row.
 */
package com.sk.ygtx.activity_score.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.activity_score.bean.StudyGoodsTypeEntity;

import java.util.List;

public class ScoreStudyGoodsTypeToRcyclerAdapter extends RecyclerView.Adapter<ScoreStudyGoodsTypeToRcyclerAdapter.ViewHolder> {
    Context context;
    List<StudyGoodsTypeEntity.TypearrayBean> types;
    int selectedPosition = 0;
    /**
     * Row that lost the highlight in the last setSelectedPosition call; used only to refresh that
     * row.
     */
    int previousPosition = 0;

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.answer_video_book_area_item_text_view)
        TextView answerVideoBookAreaItemTextView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnTypeSelectedListener {
        void onTypeSelected(int index, int typeId);
    }

    OnTypeSelectedListener typeSelectedListener;

    public void setOnTypeSelectedListener(OnTypeSelectedListener listener) {
        this.typeSelectedListener = listener;
    }

    /**
     * Example: with selection 0, setSelectedPosition(2) stores 0 as previous and redraws rows 0
     * and 2, which onBindViewHolder then paints as normal and highlighted.
     */
    public void setSelectedPosition(int selectedPosition) {
        previousPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        notifyItemChanged(previousPosition);
        notifyItemChanged(selectedPosition);
    }

    public ScoreStudyGoodsTypeToRcyclerAdapter(Context context, List<StudyGoodsTypeEntity.TypearrayBean> types) {
        this.context = context;
        this.types = types;
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String type = types.get(position).getName();
        holder.answerVideoBookAreaItemTextView.setText(type);

        // Both branches set color and background, so a recycled row never keeps the highlight of
        // the item it showed before.
        if (position == selectedPosition) {
            holder.answerVideoBookAreaItemTextView.setTextColor(context.getResources().getColor(R.color.c_f));
            holder.answerVideoBookAreaItemTextView.setBackground(context.getResources().getDrawable(R.drawable.home_select_grade_item_bg));
        } else {
            holder.answerVideoBookAreaItemTextView.setTextColor(context.getResources().getColor(R.color.c_3));
            holder.answerVideoBookAreaItemTextView.setBackground(context.getResources().getDrawable(R.drawable.answer_video_book_area_bg));
        }

        // The clicked index is read back from the tag at click time rather than captured when the
        // listener is created.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(view -> {
            // Without a listener, a click changes nothing, not even the highlight.
            if (typeSelectedListener != null) {
                int index = (int) view.getTag();
                // The listener hears of the choice before the highlight moves, so during this call
                // selectedPosition still holds the old row.
                typeSelectedListener.onTypeSelected(index, types.get(index).getTypeid());
                setSelectedPosition(index);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_score_study_goods_type, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }
}
