/*
 * Shows points-exchange orders in a RecyclerView, one row per OrderListBean. onCreateViewHolder
 * inflates a row and has ButterKnife bind its views into the ViewHolder. onBindViewHolder then
 * fills those views from the order at that position and loads the goods picture with Picasso. The
 * list passed to the constructor is kept by reference, so row count and content follow that list
 * once the caller notifies the adapter of changes.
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
import com.sk.ygtx.activity_score.bean.ExchangeRecordEntity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ExchangeRecordAdapter extends RecyclerView.Adapter<ExchangeRecordAdapter.ViewHolder> {
    Context context;
    /**
     * Must not be null, because getItemCount and onBindViewHolder read it without a check.
     */
    List<ExchangeRecordEntity.OrderListBean> orders;

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_photo_image_view)
        ImageView goodsPhotoImageView;
        @BindView(R.id.goods_title_text_view)
        TextView goodsTitleTextView;
        @BindView(R.id.goods_score_text_view)
        TextView goodsScoreTextView;
        @BindView(R.id.goods_order_number_text_view)
        TextView goodsOrderNumberTextView;
        @BindView(R.id.goods_order_time_text_view)
        TextView goodsOrderTimeTextView;
        @BindView(R.id.goods_order_state_text_view)
        TextView goodsOrderStateTextView;
        @BindView(R.id.goods_order_express_text_view)
        TextView goodsOrderExpressTextView;

        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the row view; the fields are usable only after this
            // call.
            ButterKnife.bind(this, view);
        }
    }

    public ExchangeRecordAdapter(Context context, List<ExchangeRecordEntity.OrderListBean> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ExchangeRecordEntity.OrderListBean orderListBean = orders.get(position);
        // Picasso loads the sketch address asynchronously into the image view. On a reused holder,
        // the new request replaces the earlier one for that view.
        Picasso.with(context).load(orderListBean.getSketch()).into(holder.goodsPhotoImageView);
        holder.goodsTitleTextView.setText(orderListBean.getTitle());
        // Appends the 积分 suffix to the integral value, e.g. 200 gives "200积分".
        holder.goodsScoreTextView.setText(String.format("%s积分", orderListBean.getIntegral()));
        holder.goodsOrderNumberTextView.setText(orderListBean.getOrderno());
        holder.goodsOrderTimeTextView.setText(orderListBean.getDate());
        holder.goodsOrderExpressTextView.setText(orderListBean.getSinglenum());
        // Only a status of exactly "0" shows 未发货. Any other value, including null, shows 已发货.
        holder.goodsOrderStateTextView.setText("0".equals(orderListBean.getStatus())?"未发货":"已发货");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, because RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_exchange_record_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }
}
