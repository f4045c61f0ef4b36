/*
 * Shows recommended products in a RecyclerView, one row per entry of the list passed in. Each row
 * has a Picasso-loaded cover, a title, two prices, a sales count and a cart button. Rows are
 * inflated in onCreateViewHolder and filled in onBindViewHolder, where both the row and its cart
 * button get the product id as a view tag. A click reads that tag back and reports it to the
 * single listener set through setOnItemClickListener. The action is 0 for the row and 1 for the
 * cart button.
 */
package com.sk.ygtx.mall.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.mall.bean.MallHomeFirstEntity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class MallHomeFirstRecommendAdapter extends RecyclerView.Adapter<MallHomeFirstRecommendAdapter.ViewHolder> {

    Context context;

    /**
     * The list is kept by reference, not copied, so getItemCount and onBindViewHolder always read
     * its current contents. A null list fails in getItemCount.
     */
    List<MallHomeFirstEntity.HotlistBean> items;

    public MallHomeFirstRecommendAdapter(Context context, List<MallHomeFirstEntity.HotlistBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MallHomeFirstEntity.HotlistBean item = items.get(position);
        // The bookdefault placeholder is shown at once while the image loads, so a recycled row
        // does not keep the previous item's cover in the meantime.
        RequestCreator creator = Picasso.with(context).load(item.getImgpath());
        creator.placeholder(R.mipmap.bookdefault);
        creator.into(holder.mallHomeFirstItemImageView);
        holder.mallHomeFirstItemTitleTextView.setText(item.getTitle());
        holder.mallHomeFirstItemOrgPriceTextView.setText(String.format("¥%s",
                item.getPrice()));
        holder.mallHomeFirstItemPriceTextView.setText(String.format("¥%s",
                item.getOrgprice()));
        holder.mallHomeFirstItemPriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        holder.mallHomeFirstItemSalesNumberTextView.setText(String.valueOf(item.getSale()));
        // The product id is stored on both the row and the cart button, so each click handler
        // reads the id from the view that was clicked rather than from the bound position.
        holder.itemView.setTag(item.getProid());
        holder.mallHomeFirstItemCartBt.setTag(item.getProid());
        holder.mallHomeFirstItemCartBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored while no listener is registered. The listener is read at
                // click time, so it may be set before or after rows are bound. The tag is unboxed
                // to int here.
                if(listener != null){
                    int id = (int)v.getTag();
                    listener.onItemAction(1,id);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    int id = (int)v.getTag();
                    listener.onItemAction(0,id);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_mall_home_first_recommend_item, parent, false);

        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mall_home_first_item_image_view)
        ImageView mallHomeFirstItemImageView;
        @BindView(R.id.mall_home_first_item_title_text_view)
        TextView mallHomeFirstItemTitleTextView;
        @BindView(R.id.mall_home_first_item_org_price_text_view)
        TextView mallHomeFirstItemOrgPriceTextView;
        @BindView(R.id.mall_home_first_item_price_text_view)
        TextView mallHomeFirstItemPriceTextView;
        @BindView(R.id.mall_home_first_item_sales_number_text_view)
        TextView mallHomeFirstItemSalesNumberTextView;
        @BindView(R.id.mall_home_first_item_cart_bt)
        ImageView mallHomeFirstItemCartBt;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnRecommendItemClickListener l) {
        listener = l;
    }
    OnRecommendItemClickListener listener;

    public interface OnRecommendItemClickListener{
        void onItemAction(int action,int id);
    }
}
