/*
 * Lists hot books on the mall home screen, one row per HotlistBean, each with a cover, title, two
 * prices, a sales count and a cart button. The row and its cart button both carry the product id
 * in their tag. Both report through the listener type taken from MallHomeFirstRecommendAdapter:
 * code 0 for a tap on the row and 1 for the cart button. The adapter only displays hotList and
 * never changes it.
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

public class MallHomeFirstAdapter extends RecyclerView.Adapter<MallHomeFirstAdapter.ViewHolder> {

    Context context;

    List<MallHomeFirstEntity.HotlistBean> hotList;

    /**
     * Shared click receiver; when it is null, taps on the row and on the cart button are ignored.
     */
    MallHomeFirstRecommendAdapter.OnRecommendItemClickListener recommendListener;

    public MallHomeFirstAdapter(Context context, List<MallHomeFirstEntity.HotlistBean> hotList) {
        this.context = context;
        this.hotList = hotList;
    }

    @Override
    public int getItemCount() {
        return hotList.size();
    }

    @Override
    public void onBindViewHolder(MallHomeFirstAdapter.ViewHolder holder, int position) {
        MallHomeFirstEntity.HotlistBean hot = hotList.get(position);
        // 显示图书封面
        RequestCreator creator = Picasso.with(context).load(hot.getImgpath());
        creator.placeholder(R.mipmap.bookdefault);
        creator.into(holder.mallHomeFirstItemImageView);

        holder.mallHomeFirstItemTitleTextView.setText(hot.getTitle());
        holder.mallHomeFirstItemOrgPriceTextView.setText(String.format("¥%s", hot.getPrice()));
        holder.mallHomeFirstItemPriceTextView.setText(String.format("¥%s", hot.getOrgprice()));
        // The strike-through goes on the view that holds getOrgprice.
        holder.mallHomeFirstItemPriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // String.valueOf turns the sales count into text, which keeps setText off its int overload
        // that looks up a string resource.
        holder.mallHomeFirstItemSalesNumberTextView.setText(String.valueOf(hot.getSale()));

        // The product id rides in each view's tag, so the shared handlers read the id of the book
        // the recycled row shows now. The (int) casts below rely on the tag holding an Integer.
        holder.itemView.setTag(hot.getProid());
        holder.mallHomeFirstItemCartBt.setTag(hot.getProid());
        holder.mallHomeFirstItemCartBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recommendListener != null) {
                    int proId = (int) v.getTag();
                    recommendListener.onItemAction(1, proId);
                }
            }
        });


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recommendListener != null) {
                    int proId = (int) v.getTag();
                    recommendListener.onItemAction(0, proId);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.fragment_mall_home_first_item, parent, false);
        return new MallHomeFirstAdapter.ViewHolder(v);
    }

    /**
     * Sets the listener used by both row and cart taps. It can be set at any time, since the click
     * handlers read the field when they fire.
     */
    public void setOnRecommendItemListener(MallHomeFirstRecommendAdapter.OnRecommendItemClickListener recommendListener) {
        this.recommendListener = recommendListener;
    }

    /**
     * Views of one hot-book row, filled by ButterKnife.bind from fragment_mall_home_first_item.
     */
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
}
