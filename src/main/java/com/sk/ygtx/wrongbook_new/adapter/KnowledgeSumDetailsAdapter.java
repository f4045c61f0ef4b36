package com.sk.ygtx.wrongbook_new.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.wrongbook_new.bean.KnowledgeSumTmEntity;

import java.util.List;

public class KnowledgeSumDetailsAdapter extends RecyclerView.Adapter<KnowledgeSumDetailsAdapter.ViewHolder> {

    List<KnowledgeSumTmEntity.CardstatelistBean> cardStateList;
    private Context context;
    OnCardStateClickListener itemClickListener;

    /**
     * Must not be null, because onBindViewHolder calls equals on this value and a null would throw
     * on the next bind.
     */
    String selectedCardStateId = "";//初始

    public KnowledgeSumDetailsAdapter(List<KnowledgeSumTmEntity.CardstatelistBean> cardStateList) {
        this.cardStateList = cardStateList;
    }


    @Override
    public int getItemCount() {
        return cardStateList.size();
    }

    public void setSelectedCardStateId(String selectedCardStateId) {
        this.selectedCardStateId = selectedCardStateId;
        // Redraws all rows so the old selection loses its style and the new one gains it.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        KnowledgeSumTmEntity.CardstatelistBean bean = cardStateList.get(position);

        holder.exerciseTopicWrongBt.setText(bean.getCardstatename());
        // The tag carries the id that the shared click listener reads. Matching uses
        // String.equals, so ids compare by content.
        holder.exerciseTopicWrongBt.setTag(bean.getCardstateid());
        if(selectedCardStateId.equals(bean.getCardstateid())){
            holder.exerciseTopicWrongBt.setTextColor(context.getResources().getColor(R.color.c_f));
            holder.exerciseTopicWrongBt.setBackground(context.getResources().getDrawable(R.drawable.home_select_grade_item_bg));
        }else{
            holder.exerciseTopicWrongBt.setTextColor(context.getResources().getColor(R.color.c_red_button));
            holder.exerciseTopicWrongBt.setBackground(context.getResources().getDrawable(R.drawable.stroke_red_solid_pick_corners_180));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // context is set each time a holder is created and supplies the colours and drawables used
        // during binding.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_knowledge_sum_details_item, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);

        viewHolder.exerciseTopicWrongBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast needs the tag to hold a String, as stored from getCardstateid during
                // binding.
                String clickCardStateId = (String)v.getTag();
                // The selection is updated before the callback, so the tapped button is marked
                // selected whether or not a listener is set.
                setSelectedCardStateId(clickCardStateId);
                if (itemClickListener != null) {
                    itemClickListener.onCardStateClick(clickCardStateId);
                }
            }
        });
        return viewHolder;
    }

    public void setOnItemClickListener(OnCardStateClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.exercise_topic_wrong_bt)
        TextView exerciseTopicWrongBt;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



    //定义接口
    public interface OnCardStateClickListener {
        void onCardStateClick(String cardStateId);
    }
}
