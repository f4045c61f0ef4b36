/*
 * Binds the six views of a hot-book row on the mall home list into MallHomeFirstAdapter.ViewHolder
 * and releases them on unbind. The constructor resolves every view in one pass, and unbind undoes
 * it exactly once.
 */
package com.sk.ygtx.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class MallHomeFirstAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MallHomeFirstAdapter.ViewHolder target;

  public MallHomeFirstAdapter$ViewHolder_ViewBinding(MallHomeFirstAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each call finds the view by id under source and casts it. Utils throws IllegalStateException
    // quoting the field name if the id is missing or has another class, so layout mismatches fail
    // as soon as the row is created.
    target.mallHomeFirstItemImageView = Utils.findRequiredViewAsType(source, R.id.mall_home_first_item_image_view, "field 'mallHomeFirstItemImageView'", ImageView.class);
    target.mallHomeFirstItemTitleTextView = Utils.findRequiredViewAsType(source, R.id.mall_home_first_item_title_text_view, "field 'mallHomeFirstItemTitleTextView'", TextView.class);
    target.mallHomeFirstItemOrgPriceTextView = Utils.findRequiredViewAsType(source, R.id.mall_home_first_item_org_price_text_view, "field 'mallHomeFirstItemOrgPriceTextView'", TextView.class);
    target.mallHomeFirstItemPriceTextView = Utils.findRequiredViewAsType(source, R.id.mall_home_first_item_price_text_view, "field 'mallHomeFirstItemPriceTextView'", TextView.class);
    target.mallHomeFirstItemSalesNumberTextView = Utils.findRequiredViewAsType(source, R.id.mall_home_first_item_sales_number_text_view, "field 'mallHomeFirstItemSalesNumberTextView'", TextView.class);
    target.mallHomeFirstItemCartBt = Utils.findRequiredViewAsType(source, R.id.mall_home_first_item_cart_bt, "field 'mallHomeFirstItemCartBt'", ImageView.class);
  }

  @Override
  public void unbind() {
    MallHomeFirstAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag. It is cleared before the fields, so a repeated unbind
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mallHomeFirstItemImageView = null;
    target.mallHomeFirstItemTitleTextView = null;
    target.mallHomeFirstItemOrgPriceTextView = null;
    target.mallHomeFirstItemPriceTextView = null;
    target.mallHomeFirstItemSalesNumberTextView = null;
    target.mallHomeFirstItemCartBt = null;
  }
}
