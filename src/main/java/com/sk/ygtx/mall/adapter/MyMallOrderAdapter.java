/*
 * Lists mall orders in a RecyclerView. Each row gets the order number, a readable state, the item
 * count with the total, and a strip of product cover images. onBindViewHolder rebuilds a row
 * completely. A tap hands the order's id to the listener from setOnItemClickListener; the listener
 * is read at tap time, so it may be set after rows are bound.
 */
package com.sk.ygtx.mall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.personal.bean.MyMallOrderListEntity;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Mall order list: one row per order with its number, state, totals and product covers.
 */
public class MyMallOrderAdapter extends RecyclerView.Adapter<MyMallOrderAdapter.ViewHolder> {

    Context context;
    List<MyMallOrderListEntity.OrderlistBean> items;
    OnItemClickListener listener;

    public MyMallOrderAdapter(Context context, List<MyMallOrderListEntity.OrderlistBean> items) {
        this.context = context;
        // The list is kept by reference and must not be null, because getItemCount calls size on
        // it.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_mall_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MyMallOrderListEntity.OrderlistBean order = items.get(position);
        // For example, order number 1001 shows as "订单号：1001".
        holder.myMallOrderNoTextView.setText(String.format("订单号：%s", order.getOrderno()));
        // NEW/PAY/CANCEL: unpaid/paid/cancelled
        String status = order.getStatus();
        if ("NEW".equals(status)) {
            holder.myMallOrderStatusTextView.setText("未支付");
        } else if ("PAY".equals(status)) {
            holder.myMallOrderStatusTextView.setText("已支付");
        } else if ("CANCEL".equals(status)) {
            holder.myMallOrderStatusTextView.setText("已取消");
        } else {
            // A state outside the three known ones is shown as its raw text; a null state leaves
            // the view empty.
            holder.myMallOrderStatusTextView.setText(status);
        }
        // For example, itemnum 3 and payment 45.5 give "共3件商品 合计：¥45.5".
        holder.myMallOrderTotalTextView.setText(String.format("共%s件商品 合计：¥%s", order.getItemnum(), order.getPayment()));

        // A recycled row still holds the previous order's images, so without this the covers would
        // pile up across binds.
        holder.myMallOrderImageLayout.removeAllViews();
        if (order.getImgpathlist() != null) {
            for (MyMallOrderListEntity.OrderlistBean.ImgpathlistBean img : order.getImgpathlist()) {
                ImageView imageView = (ImageView) LayoutInflater.from(context)
                        .inflate(R.layout.item_my_mall_order_image, holder.myMallOrderImageLayout, false);
                if (TextUtils.isEmpty(img.getImgpath())) {
                    imageView.setImageResource(R.mipmap.bookdefault);
                } else {
                    // Each bind creates fresh image views, so there is no earlier load on them to
                    // cancel.
                    Picasso.with(context).load(img.getImgpath()).error(R.mipmap.bookdefault).into(imageView);
                }
                holder.myMallOrderImageLayout.addView(imageView);
            }
        }

        // The order id travels in the row's tag, so the click handler needs no position and casts
        // the tag back to int.
        holder.itemView.setTag(order.getOrderid());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before any listener has been set does nothing.
                if (listener != null) {
                    listener.onItemClick((int) v.getTag());
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int orderId);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.my_mall_order_no_text_view)
        TextView myMallOrderNoTextView;
        @BindView(R.id.my_mall_order_status_text_view)
        TextView myMallOrderStatusTextView;
        @BindView(R.id.my_mall_order_total_text_view)
        TextView myMallOrderTotalTextView;
        @BindView(R.id.my_mall_order_image_layout)
        LinearLayout myMallOrderImageLayout;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
