/*
 * Lists the products of one mall order as rows with a cover image, title, price and quantity. Rows
 * are inflated with the stored context, which Picasso also uses to load cover images, and each
 * bind reads the product at that position from the list given to the constructor.
 */
package com.sk.ygtx.personal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.mall.bean.MyMallOrderDetailsEntity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class MyMallOrderDetailsAdapter extends RecyclerView.Adapter<MyMallOrderDetailsAdapter.ViewHolder> {

    public MyMallOrderDetailsAdapter(Context context, List<MyMallOrderDetailsEntity.ProductlistBean> productlist) {
        this.context = context;
        this.items = productlist;
    }

    Context context;

    @Override
    public int getItemCount() {
        return items.size();
    }

    List<MyMallOrderDetailsEntity.ProductlistBean> items;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MyMallOrderDetailsEntity.ProductlistBean product = items.get(position);
        // With no image path, any Picasso load still pending for this recycled image view is
        // cancelled, so an older request cannot land on it later, and the default book picture is
        // shown instead.
        if (TextUtils.isEmpty(product.getImgpath())) {
            Picasso.with(context).cancelRequest(holder.mallOrderItemBookPhotoImageView);
            holder.mallOrderItemBookPhotoImageView.setImageResource(R.mipmap.bookdefault);
        } else {
            // With a path, Picasso loads it into the image view and shows the default book picture
            // if loading fails.
            RequestCreator requestCreator = Picasso.with(context).load(product.getImgpath());
            requestCreator.error(R.mipmap.bookdefault);
            requestCreator.into(holder.mallOrderItemBookPhotoImageView);
        }
        holder.mallOrderItemBookTitleTextView.setText(product.getTitle());
        // The price is shown after a yuan sign as whatever getPrice returns; a price of 12.5 shows
        // as ¥12.5.
        holder.mallOrderItemBookPriceTextView.setText(String.format("¥%s", product.getPrice()));
        // String.valueOf turns the quantity into text; an int passed straight to setText would be
        // read as a string resource id.
        holder.mallOrderItemBookNumberTextView.setText(String.valueOf(product.getNum()));
    }

    @Override
    public MyMallOrderDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.activity_my_mallorder_details_item, parent, false);
        return new MyMallOrderDetailsAdapter.ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mall_order_item_book_photo_image_view)
        ImageView mallOrderItemBookPhotoImageView;
        @BindView(R.id.mall_order_item_book_title_text_view)
        TextView mallOrderItemBookTitleTextView;
        @BindView(R.id.mall_order_item_book_price_text_view)
        TextView mallOrderItemBookPriceTextView;
        @BindView(R.id.mall_order_item_book_number_text_view)
        TextView mallOrderItemBookNumberTextView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
