/*
 * Shows a row of type names in a RecyclerView and highlights one of them as selected. The
 * selection is an index into items, starting at 0. onBindViewHolder compares each position with it
 * to choose the selected or normal text colour and background. A click first reports the position
 * and that entry's type id to the listener, then moves the selection, which redraws only the old
 * and new rows.
 */
package com.sk.ygtx.mall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.mall.bean.MallHomeEntity;

import java.util.List;

public class MallHomeScoreTyperAdapter extends RecyclerView.Adapter<MallHomeScoreTyperAdapter.ViewHolder> {

    Context context;
    List<MallHomeEntity.Typearray3Bean> items;

    public MallHomeScoreTyperAdapter(Context context, List<MallHomeEntity.Typearray3Bean> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnTypeSelectedListener(OnTypeSelectedListener l) {
        listener = l;
    }

    OnTypeSelectedListener listener;

    /**
     * Both start at 0, so the first entry shows as selected before any click. With an empty list
     * no row exists at that index and nothing is highlighted.
     */
    int selectedPosition = 0;
    int previousPosition = 0;

    /**
     * Example: with selection at 0, calling this with 3 sets previousPosition to 0 and
     * selectedPosition to 3, and rows 0 and 3 are rebound. Passing the current index rebinds that
     * one row twice.
     */
    public void setSelectedPosition(int position) {
        previousPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(previousPosition);
        notifyItemChanged(selectedPosition);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.answerVideoBookAreaItemTextView.setText(items.get(position).getName());
        // Both branches set colour and background, because a recycled holder keeps whatever its
        // last bind applied.
        if (position == selectedPosition) { //选中
            holder.answerVideoBookAreaItemTextView.setTextColor(context.getResources().getColor(R.color.c_f));
            holder.answerVideoBookAreaItemTextView.setBackground(context.getResources().getDrawable(R.drawable.home_select_grade_item_bg));
        } else {
            holder.answerVideoBookAreaItemTextView.setTextColor(context.getResources().getColor(R.color.c_3));
            holder.answerVideoBookAreaItemTextView.setBackground(context.getResources().getDrawable(R.drawable.answer_video_book_area_bg));
        }
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(v -> {
            // Without a listener the click neither reports anything nor moves the selection. The
            // tag holds the position from the last bind.
            if(listener != null){
                int position1 = (int)v.getTag();
                listener.onTypeSelected(position1,items.get(position1).getTypeid());
                setSelectedPosition(position1);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_score_study_goods_type, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.answer_video_book_area_item_text_view)
        TextView answerVideoBookAreaItemTextView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnTypeSelectedListener {
        void onTypeSelected(int index, int id);
    }
}
