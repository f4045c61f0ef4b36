/*
 * Shows shopping-cart rows in a RecyclerView and keeps each row's selection, quantity and presence
 * in step with the list behind it. onBindViewHolder fills each row from a BasketlistBean and wires
 * its checkbox, plus, minus and delete controls to one OnCartActionListener, which receives a
 * basket id, an action code and a third value. The click handlers only report to the listener and
 * change nothing. setBasketChecked, setAllChecked, changeNum and removeBasket change the shared
 * basketList in place and then notify the RecyclerView.
 */
package com.sk.ygtx.mall.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.mall.bean.MallCartEntity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class MallCartAdapter extends RecyclerView.Adapter<MallCartAdapter.ViewHolder> {

    Context context;

    /**
     * Held by reference as passed in, so the edits below to its beans and entries also change the
     * caller's list.
     */
    List<MallCartEntity.BasketlistBean> basketList;

    /**
     * Single receiver of row actions. It may be null, in which case the checkbox, plus and delete
     * controls report nothing.
     */
    OnCartActionListener actionListener;

    public MallCartAdapter(Context context, List<MallCartEntity.BasketlistBean> basketList) {
        this.context = context;
        this.basketList = basketList;
    }

    @Override
    public MallCartAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.activity_mall_cart_item, parent, false);
        return new MallCartAdapter.ViewHolder(v);
    }

    /**
     * Marks the first basket with this id as "1" (checked) or "0", the value getCheckedCount and
     * onBindViewHolder test. All rows are redrawn even when no id matches.
     */
    public void setBasketChecked(int basketId, boolean checked) {
        for (int i = 0; i < basketList.size(); i++) {
            MallCartEntity.BasketlistBean basket = basketList.get(i);
            if (basketId == basket.getBasketid()) {
                basket.setUserchecked(checked ? "1" : "0");
                break;
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * Writes the given tag unchanged to every basket. Only "1" counts as checked elsewhere, so any
     * other string acts as unchecked.
     */
    public void setAllChecked(String tag) {
        for (int i = 0; i < basketList.size(); i++) {
            basketList.get(i).setUserchecked(tag);
        }
        this.notifyDataSetChanged();
    }

    public void removeBasket(int basketId) {
        for (int i = 0; i < basketList.size(); i++) {
            if (basketId == basketList.get(i).getBasketid()) {
                // Notifies before removing, using the same index; the row disappears with an
                // animation instead of a full redraw, and the rows below are bound again so that
                // the positions their buttons hold follow. Does nothing when no id matches.
                this.notifyItemRemoved(i);
                basketList.remove(i);
                this.notifyItemRangeChanged(i, basketList.size() - i);
                break;
            }
        }
    }

    public void setOnActionListener(OnCartActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public int getItemCount() {
        return basketList.size();
    }

    /**
     * Counts baskets whose flag equals "1". A null flag counts as unchecked because equals is
     * called on the literal. Example: flags "1", "0", "1" give 2.
     */
    public int getCheckedCount() {
        int count = 0;
        for (int i = 0; i < basketList.size(); i++) {
            MallCartEntity.BasketlistBean basket = basketList.get(i);
            if (("1").equals(basket.getUserchecked())) {
                count++;
            }
        }
        return count;
    }

    /**
     * Tag "1" adds one to the first matching basket's quantity, and any other tag subtracts one,
     * with no floor in this method. The minus button's num > 1 check is what keeps the shown
     * quantity from going below 1. Example: num 3 with tag "0" becomes 2.
     */
    public void changeNum(int basketId, String tag) {
        for (int i = 0; i < basketList.size(); i++) {
            MallCartEntity.BasketlistBean basket = basketList.get(i);
            if (basketId == basket.getBasketid()) {
                int num = basket.getNum();
                if (("1").equals(tag)) {
                    num++;
                } else {
                    num--;
                }
                basket.setNum(num);
                break;
            }
        }
        this.notifyDataSetChanged();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(MallCartAdapter.ViewHolder holder, int position) {
        MallCartEntity.BasketlistBean basket = basketList.get(position);
        int basketId = basket.getBasketid();
        // 显示图书封面
        if (TextUtils.isEmpty(basket.getImgpath())) {
            // Cancelling first stops a cover load started for this recycled row's previous item
            // from replacing the default image later.
            Picasso.with(context).cancelRequest(holder.mallCartItemBookPhotoImageView);
            holder.mallCartItemBookPhotoImageView.setImageResource(R.mipmap.bookdefault);
        } else {
            RequestCreator creator = Picasso.with(context).load(basket.getImgpath());
            creator.placeholder(R.mipmap.bookdefault);
            creator.into(holder.mallCartItemBookPhotoImageView);
        }

        // 显示图书名称
        holder.mallCartItemBookTitleTextView.setText(basket.getTitle());

        // 显示现价
        holder.mallCartItemBookPriceTextView.setText(String.format("¥%s", basket.getPrice()));

        // 显示原价
        holder.mallCartItemBookOrgPriceTextView.setText(String.format("¥%s", basket.getOrgprice()));
        // Strikes through the original price so it reads as the old price next to the current one.
        holder.mallCartItemBookOrgPriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // 显示数量
        holder.mallCartItemBookNumberTextView.setText(String.valueOf(basket.getNum()));

        // 显示选中状态
        if (("1").equals(basket.getUserchecked())) {
            holder.mallCartSelectTagBt.setChecked(true);
        } else {
            holder.mallCartSelectTagBt.setChecked(false);
        }

        // The basket id travels in the tag, so the listener reads the id of whichever basket the
        // recycled row shows now.
        holder.mallCartSelectTagBt.setTag(basketId);
        holder.mallCartSelectTagBt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On ACTION_DOWN the box still shows its old state, so the code sends the state
                // the tap will produce. A checked box reports 0 and an unchecked one reports 1,
                // both with action code 1. Returning false lets the CheckBox go on to handle the
                // touch and toggle itself.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (actionListener != null) {
                        boolean checked = ((CheckBox) v).isChecked();
                        int basketId = (int) v.getTag();
                        actionListener.onAction(basketId, 1, checked ? 0 : 1);
                    }
                }
                return false;
            }
        });

        // The position is stored at bind time; removeBasket rebinds the rows after a removal so
        // these tags follow. Action 2 passes the basket id and that position.
        holder.mallCartItemBookAddTextView.setTag(position);
        holder.mallCartItemBookAddTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    int position = (int) v.getTag();
                    actionListener.onAction(basketList.get(position).getBasketid(), 2, position);
                }
            }
        });

        holder.mallCartItemBookCutTextView.setTag(position);
        holder.mallCartItemBookCutTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                // Reports action 3 only while the quantity is above 1. Example: at num 1 a tap
                // sends nothing, so the basket cannot be decremented to 0 from here.
                if (basketList.get(position).getNum() > 1) {
                    actionListener.onAction(basketList.get(position).getBasketid(), 3, position);
                }
            }
        });

        holder.del.setTag(position);
        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Action 4 asks for deletion. The row goes away only when removeBasket is later
                // called with that id.
                if (actionListener != null) {
                    int pos = (int) view.getTag();
                    final MallCartEntity.BasketlistBean basket = basketList.get(pos);
                    actionListener.onAction(basket.getBasketid(), 4, pos);
                }
            }
        });


    }

    /**
     * Holds one row's views; ButterKnife.bind fills the annotated fields from the inflated item
     * layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mall_cart_select_tag_bt)
        CheckBox mallCartSelectTagBt;
        @BindView(R.id.mall_cart_item_book_photo_image_view)
        ImageView mallCartItemBookPhotoImageView;
        @BindView(R.id.mall_cart_item_book_title_text_view)
        TextView mallCartItemBookTitleTextView;
        @BindView(R.id.mall_cart_item_book_price_text_view)
        TextView mallCartItemBookPriceTextView;
        @BindView(R.id.mall_cart_item_book_org_price_text_view)
        TextView mallCartItemBookOrgPriceTextView;
        @BindView(R.id.mall_cart_item_book_cut_text_view)
        TextView mallCartItemBookCutTextView;
        @BindView(R.id.mall_cart_item_book_number_text_view)
        TextView mallCartItemBookNumberTextView;
        @BindView(R.id.mall_cart_item_book_add_text_view)
        TextView mallCartItemBookAddTextView;
        @BindView(R.id.del)
        RelativeLayout del;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * action is 1 for the checkbox, 2 for plus, 3 for minus and 4 for delete. For action 1 the
     * last argument is the requested checked state (1 or 0); for the others it is the row
     * position.
     */
    public interface OnCartActionListener {
        void onAction(int basketId, int action, int position);
    }
}
