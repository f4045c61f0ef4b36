/*
 * Shows a list of book types in which at most one entry, chosen by position, is drawn as selected.
 * selectedPosition decides the text colour and background in onBindViewHolder. A click reports the
 * position and type id to OnTypeSelectListener and then moves the highlight through selectType,
 * which redraws only the old and new rows.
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

/**
 * 图书类型适配
 */
public class MallHomeBooksTyperAdapter extends RecyclerView.Adapter<MallHomeBooksTyperAdapter.ViewHolder> {

    Context context;

    List<MallHomeEntity.Typearray2Bean> typeList;
    /**
     * Starts at 0, so the first type shows as selected before any click.
     */
    int              selectedPosition = 0;
    OnTypeSelectListener typeListener;
    /**
     * Kept only so selectType can redraw the row that lost the highlight.
     */
    int              previousPosition = 0;

    public MallHomeBooksTyperAdapter(Context context, List<MallHomeEntity.Typearray2Bean> typeList) {
        this.context = context;
        this.typeList = typeList;
    }

    public void setOnTypeSelectListener(OnTypeSelectListener typeListener) {
        this.typeListener = typeListener;
    }

    /**
     * Example: with row 0 selected, selectType(3) rebinds rows 0 and 3 only. Selecting the row
     * that is already selected just notifies that same row twice.
     */
    public void selectType(int position) {
        this.previousPosition = selectedPosition;
        this.selectedPosition = position;
        notifyItemChanged(previousPosition);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return typeList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.answerVideoBookAreaItemTextView.setText(typeList.get(position).getName());
        if (position == selectedPosition) {
            holder.answerVideoBookAreaItemTextView.setTextColor(context.getResources().getColor(R.color.c_f));
            holder.answerVideoBookAreaItemTextView.setBackground(context.getResources().getDrawable(R.drawable.home_select_grade_item_bg));
        } else {
            holder.answerVideoBookAreaItemTextView.setTextColor(context.getResources().getColor(R.color.c_3));
            holder.answerVideoBookAreaItemTextView.setBackground(context.getResources().getDrawable(R.drawable.answer_video_book_area_bg));
        }
        // The position goes in the tag so the shared click handler knows which row of a recycled
        // view was tapped.
        holder.itemView.setTag(position);
        // The highlight moves only when a listener is set, because selectType sits inside the null
        // check. The listener is told before the rows are redrawn.
        holder.itemView.setOnClickListener(view -> {
            if (typeListener != null) {
                int pos = (int) view.getTag();
                typeListener.onTypeSelected(pos, typeList.get(pos).getTypeid());
                selectType(pos);
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_score_study_goods_type, parent, false);
        return new ViewHolder(v);
    }

    // 课本类型监听
    public interface OnTypeSelectListener {
        void onTypeSelected(int position, int typeId);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.answer_video_book_area_item_text_view)
        TextView answerVideoBookAreaItemTextView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
