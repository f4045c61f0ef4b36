/*
 * Looks up the six child views of a recommended-product row by resource id and stores them in the
 * matching MallHomeFirstRecommendAdapter ViewHolder fields, then clears those fields again on
 * unbind. The binding keeps a single reference to its holder, so unbind can run only once. A
 * second call finds the reference already null and throws.
 */
package com.sk.ygtx.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class MallHomeFirstRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MallHomeFirstRecommendAdapter.ViewHolder target;

  /**
   * Each findRequiredViewAsType call throws if source has no view with that id or the view is not
   * of the given class, and it names the quoted field in the message. A layout that drops or
   * retypes one of these ids therefore fails here, when the holder is created.
   */
  public MallHomeFirstRecommendAdapter$ViewHolder_ViewBinding(MallHomeFirstRecommendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mallHomeFirstItemImageView = Utils.findRequiredViewAsType(source, R.id.mall_home_first_item_image_view, "field 'mallHomeFirstItemImageView'", ImageView.class);
    target.mallHomeFirstItemTitleTextView = Utils.findRequiredViewAsType(source, R.id.mall_home_first_item_title_text_view, "field 'mallHomeFirstItemTitleTextView'", TextView.class);
    target.mallHomeFirstItemOrgPriceTextView = Utils.findRequiredViewAsType(source, R.id.mall_home_first_item_org_price_text_view, "field 'mallHomeFirstItemOrgPriceTextView'", TextView.class);
    target.mallHomeFirstItemPriceTextView = Utils.findRequiredViewAsType(source, R.id.mall_home_first_item_price_text_view, "field 'mallHomeFirstItemPriceTextView'", TextView.class);
    target.mallHomeFirstItemSalesNumberTextView = Utils.findRequiredViewAsType(source, R.id.mall_home_first_item_sales_number_text_view, "field 'mallHomeFirstItemSalesNumberTextView'", TextView.class);
    target.mallHomeFirstItemCartBt = Utils.findRequiredViewAsType(source, R.id.mall_home_first_item_cart_bt, "field 'mallHomeFirstItemCartBt'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The reference is copied and this.target nulled before the views are cleared, which is why
    // the null check above is what catches a repeated unbind.
    MallHomeFirstRecommendAdapter.ViewHolder target = this.target;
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
