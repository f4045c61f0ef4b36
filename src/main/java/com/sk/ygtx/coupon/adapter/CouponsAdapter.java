/*
 * Shows a list of coupons in a RecyclerView, one inflated row per CouponsBean, with its time,
 * source and amount. A tap on a row passes the bean at that row's position to an optional
 * OnCouponClickListener. The adapter reads the list it was given on every count and bind, so the
 * list must not be null.
 */
package com.sk.ygtx.coupon.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.coupon.bean.CouponsEntity;

import java.util.List;

public class CouponsAdapter extends RecyclerView.Adapter<CouponsAdapter.ViewHolder> {
    Context context;
    /**
     * Held by reference, not copied: changes the caller makes to this list show up on the next
     * bind or count.
     */
    List<CouponsEntity.CouponsBean> coupons;
    /**
     * Stays null until setClickListener is called; taps on rows are ignored while it is null.
     */
    OnCouponClickListener clickListener;
    public CouponsAdapter(Context context, List<CouponsEntity.CouponsBean> coupons){
        this.context = context;
        this.coupons = coupons;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.activity_coupons_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        CouponsEntity.CouponsBean couponsBean = coupons.get(i);
        viewHolder.couponTimeTextView.setText(couponsBean.getTime());
        viewHolder.couponSourceTextView.setText(couponsBean.getSource());
        // The float amount is turned into text with String.valueOf, so 5 shows as "5.0" and 12.5f
        // as "12.5".
        viewHolder.couponValueTextView.setText(String.valueOf(couponsBean.getMoney()));
        // The position at bind time is stored on the row, so the click handler reads it back from
        // the view rather than capturing it.
        viewHolder.itemView.setTag(i);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickListener != null){
                    int position = (int)view.getTag();
                    // Guards against a list that shrank after this row was bound, which would make
                    // coupons.get throw.
                    if(position < coupons.size()){
                        CouponsEntity.CouponsBean bean = coupons.get(position);
                        clickListener.onItemClick(bean);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    public void setClickListener(OnCouponClickListener clickListener) {
        this.clickListener = clickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.coupon_time_text_view)
        TextView couponTimeTextView;
        @BindView(R.id.coupon_source_text_view)
        TextView couponSourceTextView;
        @BindView(R.id.coupon_value_text_view)
        TextView couponValueTextView;
        ViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnCouponClickListener{
        void onItemClick(CouponsEntity.CouponsBean coupons);
    }
}
