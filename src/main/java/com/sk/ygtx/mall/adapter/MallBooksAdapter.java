/*
 * Feeds a RecyclerView a list of books, one row per ProductlistBean, and reports taps to an
 * OnBookActionListener. onCreateViewHolder inflates the row layout, and ButterKnife binds its
 * views. onBindViewHolder loads the cover with Picasso and fills in the title, two prices and the
 * stock. It stores the product id as a tag on the row and on the cart button, and the click
 * handlers read that tag back. A row tap calls onBookAction with 0 and a cart tap calls it with 1,
 * but only if a listener has been set.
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
import com.sk.ygtx.mall.bean.MallBooksEntity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Collection;
import java.util.List;

public class MallBooksAdapter extends RecyclerView.Adapter<MallBooksAdapter.ViewHolder> {
    Context context;
    /**
     * The list is stored as passed and addBooks appends to it, so it must be mutable, and the
     * caller's list grows too.
     */
    List<MallBooksEntity.ProductlistBean> books;
    OnBookActionListener clickListener;

    public MallBooksAdapter(Context context, List<MallBooksEntity.ProductlistBean> books) {
        this.context = context;
        this.books = books;
    }
    public void setOnItemClickListener(OnBookActionListener listener) {
        this.clickListener = listener;
    }
    @Override
    public int getItemCount() {
        // Requires a non-null list; size() on null would throw here.
        return books.size();
    }

    public void addBooks(Collection<MallBooksEntity.ProductlistBean> collection) {
        // With a null list the collection is silently dropped.
        if (books != null){
            books.addAll(collection);
            // Rebinds every row, not only the appended range.
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MallBooksEntity.ProductlistBean book = books.get(position);
        // The placeholder shows while the image loads, and the same image replaces it on error.
        RequestCreator creator = Picasso.with(context)
                .load(book.getImgpath());
        creator.placeholder(R.mipmap.bookdefault);
        creator.error(R.mipmap.bookdefault);
        creator.into(holder.mallHomeFirstItemImageView);
        holder.mallHomeFirstItemTitleTextView.setText(book.getTitle());
        holder.mallHomeFirstItemOrgPriceTextView.setText(String.format("¥%s", book.getPrice()));
        holder.mallHomeFirstItemPriceTextView.setText(String.format("¥%s", book.getOrgprice()));
        // setFlags replaces the paint's flags with strike-through alone.
        holder.mallHomeFirstItemPriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.mallHomeFirstItemSalesNumberTextView.setText(String.valueOf(book.getStock()));
        holder.mallHomeFirstItemSalesTextView.setText("库存：");
        // getProid's value is boxed into the tag; the (int) casts in the click handlers unbox it.
        holder.itemView.setTag(book.getProid());
        holder.mallHomeFirstItemCartBt.setTag(book.getProid());
        holder.mallHomeFirstItemCartBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null){
                    // The id is read from the clicked view's tag, not captured from book, so it
                    // always matches the row's current binding.
                    int productId = (int) v.getTag();
                    // Action 1 means the cart button was tapped.
                    clickListener.onBookAction(1,productId);

                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null){
                    int productId = (int) v.getTag();
                    // Action 0 means the row itself was tapped.
                    clickListener.onBookAction(0,productId);

                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_mall_home_first_recommend_item, parent, false);
        return new MallBooksAdapter.ViewHolder(view);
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
        @BindView(R.id.mall_home_first_item_sales_text_view)
        TextView mallHomeFirstItemSalesTextView;
        @BindView(R.id.mall_home_first_item_sales_number_text_view)
        TextView mallHomeFirstItemSalesNumberTextView;
        @BindView(R.id.mall_home_first_item_cart_bt)
        ImageView mallHomeFirstItemCartBt;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The listener receives an action code (0 for row, 1 for cart) and the product id taken from
     * the view tag.
     */
    public interface OnBookActionListener {

        /**
         * @param action 点击事件
         */
        void onBookAction(int action,int proId);
    }



}
