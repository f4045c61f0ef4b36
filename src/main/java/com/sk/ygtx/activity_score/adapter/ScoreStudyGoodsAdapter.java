/*
 * Shows study goods that can be bought with points, one RecyclerView row per AppliancelistBean
 * with picture, title, points price and exchanged count. onCreateViewHolder inflates the goods
 * item layout and binds its views. onBindViewHolder fills them and attaches a click handler to the
 * whole row. A click reads the goods id stored as the row's tag and passes it to the listener set
 * through setOnGoodsClickListener, if there is one.
 */
package com.sk.ygtx.activity_score.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.activity_score.bean.ScoreStudyGoodsEntity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ScoreStudyGoodsAdapter extends RecyclerView.Adapter<ScoreStudyGoodsAdapter.ViewHolder> {
    Context context;
    List<ScoreStudyGoodsEntity.AppliancelistBean> items;

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.study_goods_photo_image_view)
        ImageView studyGoodsPhotoImageView;
        @BindView(R.id.study_goods_title_text_view)
        TextView studyGoodsTitleTextView;
        @BindView(R.id.study_goods_score_number_text_view)
        TextView studyGoodsScoreNumberTextView;
        @BindView(R.id.study_goods_surplus_number_text_view)
        TextView studyGoodsSurplusNumberTextView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Optional and read at click time, so a listener set after binding still receives clicks.
     * While it is null, clicks do nothing.
     */
    OnGoodsClickListener goodsClickListener;

    public interface OnGoodsClickListener {
        void onGoodsClick(int applianceId);
    }

    public ScoreStudyGoodsAdapter(Context context, List<ScoreStudyGoodsEntity.AppliancelistBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ScoreStudyGoodsEntity.AppliancelistBean bean = items.get(position);
        Picasso.with(context).load(bean.getSketch()).into(holder.studyGoodsPhotoImageView);
        holder.studyGoodsTitleTextView.setText(bean.getTitle());
        // Points price with the 积分 suffix, e.g. 50 gives "50积分".
        holder.studyGoodsScoreNumberTextView.setText(String.format("%s积分", bean.getIntegral()));
        // Count already exchanged, e.g. 12 gives "已兑12件".
        holder.studyGoodsSurplusNumberTextView.setText(String.format("已兑%s件", bean.getChangenum()));
        // The tag carries the id to the click handler, which casts it back to Integer, so
        // getApplianceid must yield an int or Integer.
        holder.itemView.setTag(bean.getApplianceid());
        // Each bind sets a new tag and listener, so a recycled row reports the item it shows now,
        // not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (goodsClickListener != null) {
                    goodsClickListener.onGoodsClick((Integer) view.getTag());
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_score_study_goods, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public void setOnGoodsClickListener(OnGoodsClickListener goodsClickListener) {
        this.goodsClickListener = goodsClickListener;
    }
}
