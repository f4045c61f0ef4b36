/*
 * Lists the basket lines of an order being created. Each line shows an image, title, current and
 * original price, and a count with add and cut controls. Add and cut clicks do not change the
 * count themselves. They report the basket id, an action code (2 for add, 3 for cut) and the
 * position to the listener. A cut is reported only while the count is above 1. changeBookNumber is
 * the separate method that changes a line's count by basket id and redraws the list.
 */
package com.sk.ygtx.mall.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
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
import com.sk.ygtx.mall.bean.MallCartOrderCreateListEntity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class MallOrderCreateAdapter extends RecyclerView.Adapter<MallOrderCreateAdapter.ViewHolder> {

    /**
     * This single listener receives both add and cut clicks. While it is null, add clicks do
     * nothing and cut clicks are dropped after the count check.
     */
    OnOrderItemActionListener listener;

    Context context;

    /**
     * The list is kept by reference, and changeBookNumber writes new counts straight into these
     * entries.
     */
    List<MallCartOrderCreateListEntity.BasketlistBean> items;

    public MallOrderCreateAdapter(Context context, List<MallCartOrderCreateListEntity.BasketlistBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnOrderItemActionListener(OnOrderItemActionListener l) {
        listener = l;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 修改 BookNumber，operation 为 "1" 时加一，否则减一
     *
     * @param id
     * @param operation
     */
    public void changeBookNumber(int id,String operation) {
        // A linear search by basket id changes only the first matching entry. When no entry
        // matches, nothing changes, but the list is still redrawn.
        for(int i = 0;i < items.size();i++) {
            MallCartOrderCreateListEntity.BasketlistBean item = items.get(i);
            if (id == item.getBasketid()) {
                int number = item.getNum();
                // Example: a count of 2 becomes 3 for operation "1". Any other string, including
                // null, makes it 1. A count of 1 would become 0 here, because the only floor is
                // the count check in the cut click handler.
                if("1".equals(operation)){
                    number = number + 1;
                }else{
                    number = number - 1;
                }
                item.setNum(number);
                break;
            }
        }
        // notifyDataSetChanged rebinds every visible row, not just the changed one.
        notifyDataSetChanged();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MallCartOrderCreateListEntity.BasketlistBean item = items.get(position);
        int basketId = item.getBasketid();
        // With no image path, any pending Picasso request for this view is cancelled before the
        // default image is set. That way a late load started for the row's previous item cannot
        // overwrite it.
        if (!TextUtils.isEmpty(item.getImgpath())) {
            RequestCreator creator = Picasso.with(context).load(item.getImgpath());
            creator.placeholder(R.mipmap.bookdefault);
            creator.into(holder.mallOrderItemBookPhotoImageView);
        }else{
            Picasso.with(context).cancelRequest(holder.mallOrderItemBookPhotoImageView);
            holder.mallOrderItemBookPhotoImageView.setImageResource(R.mipmap.bookdefault);
        }
        holder.mallOrderItemBookTitleTextView.setText(item.getTitle());
        holder.mallOrderItemBookPriceTextView.setText(String.format("¥%s", item.getPrice()));
        holder.mallOrderItemBookOrgPriceTextView.setText(String.format("¥%s", item.getOrgprice()));
        holder.mallOrderItemBookOrgPriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        holder.mallOrderItemBookNumberTextView.setText(String.valueOf(item.getNum()));
        // The position is stored as a tag and read back at click time. The basket id is then
        // looked up in items, so it reflects whatever entry is at that index when the click
        // happens.
        holder.mallOrderItemBookAddTextView.setTag(position);
        holder.mallOrderItemBookAddTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    int position = (int) v.getTag();
                    listener.onItemAction(items.get(position).getBasketid(),2, position);
                }
            }
        });
        holder.mallOrderItemBookCutTextView.setTag(position);
        holder.mallOrderItemBookCutTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                // Example: with a count of 1 a cut click is ignored. With a count of 2 it is
                // reported as action 3 for that line.
                if (items.get(position).getNum() > 1 && listener != null) {
                    listener.onItemAction(items.get(position).getBasketid(),3, position);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_mall_order_create_item, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mall_order_item_book_photo_image_view)
        ImageView mallOrderItemBookPhotoImageView;
        @BindView(R.id.mall_order_item_book_title_text_view)
        TextView mallOrderItemBookTitleTextView;
        @BindView(R.id.mall_order_item_book_price_text_view)
        TextView mallOrderItemBookPriceTextView;
        @BindView(R.id.mall_order_item_book_org_price_text_view)
        TextView mallOrderItemBookOrgPriceTextView;
        @BindView(R.id.mall_order_item_book_cut_text_view)
        TextView mallOrderItemBookCutTextView;
        @BindView(R.id.mall_order_item_book_number_text_view)
        TextView mallOrderItemBookNumberTextView;
        @BindView(R.id.mall_order_item_book_add_text_view)
        TextView mallOrderItemBookAddTextView;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnOrderItemActionListener {
        void onItemAction(int id,int action, int position);
    }
}
