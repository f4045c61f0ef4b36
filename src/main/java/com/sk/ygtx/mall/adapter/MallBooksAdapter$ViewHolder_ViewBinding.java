/*
 * Binds the seven views of one book-list row to the fields of MallBooksAdapter.ViewHolder. Each
 * view is looked up by id under the row view and cast to ImageView or TextView. A lookup throws if
 * the id is missing or the type differs, so the row layout must contain all seven. No click
 * listeners are attached here; the adapter sets those in onBindViewHolder.
 */
package com.sk.ygtx.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class MallBooksAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MallBooksAdapter.ViewHolder target;

  /**
   * The holder's own constructor calls ButterKnife.bind, which creates this binding for each
   * inflated row.
   */
  public MallBooksAdapter$ViewHolder_ViewBinding(MallBooksAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mallHomeFirstItemImageView = Utils.findRequiredViewAsType(source, R.id.mall_home_first_item_image_view, "field 'mallHomeFirstItemImageView'", ImageView.class);
    target.mallHomeFirstItemTitleTextView = Utils.findRequiredViewAsType(source, R.id.mall_home_first_item_title_text_view, "field 'mallHomeFirstItemTitleTextView'", TextView.class);
    target.mallHomeFirstItemOrgPriceTextView = Utils.findRequiredViewAsType(source, R.id.mall_home_first_item_org_price_text_view, "field 'mallHomeFirstItemOrgPriceTextView'", TextView.class);
    target.mallHomeFirstItemPriceTextView = Utils.findRequiredViewAsType(source, R.id.mall_home_first_item_price_text_view, "field 'mallHomeFirstItemPriceTextView'", TextView.class);
    target.mallHomeFirstItemSalesTextView = Utils.findRequiredViewAsType(source, R.id.mall_home_first_item_sales_text_view, "field 'mallHomeFirstItemSalesTextView'", TextView.class);
    target.mallHomeFirstItemSalesNumberTextView = Utils.findRequiredViewAsType(source, R.id.mall_home_first_item_sales_number_text_view, "field 'mallHomeFirstItemSalesNumberTextView'", TextView.class);
    // The cart button is bound as an ImageView, and its click is wired by the adapter.
    target.mallHomeFirstItemCartBt = Utils.findRequiredViewAsType(source, R.id.mall_home_first_item_cart_bt, "field 'mallHomeFirstItemCartBt'", ImageView.class);
  }

  @Override
  public void unbind() {
    MallBooksAdapter.ViewHolder target = this.target;
    // A second unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mallHomeFirstItemImageView = null;
    target.mallHomeFirstItemTitleTextView = null;
    target.mallHomeFirstItemOrgPriceTextView = null;
    target.mallHomeFirstItemPriceTextView = null;
    target.mallHomeFirstItemSalesTextView = null;
    target.mallHomeFirstItemSalesNumberTextView = null;
    target.mallHomeFirstItemCartBt = null;
  }
}
