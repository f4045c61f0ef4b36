/*
 * Connects MallBookDetailsActivity to its layout. The constructor finds each bound view in source
 * by id, casts it to the field's type and stores it on the activity. It also attaches debouncing
 * click listeners that forward to activity.onClick for the cart view, the add-to-cart and buy
 * buttons, and the back view. This class keeps the clickable views in its own fields so unbind can
 * detach their listeners. unbind clears everything it set and works once; a second call throws.
 */
package com.sk.ygtx.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.sk.ygtx.R;
import com.sk.ygtx.view.MyViewPager;

/**
 * The four View fields hold the clickable views only for unbind. Back has no field on the
 * activity, so it is kept only here.
 */
public class MallBookDetailsActivity_ViewBinding implements Unbinder {

  private MallBookDetailsActivity target;
  private View cartView;
  private View addCartView;
  private View buyView;
  private View backView;

  /**
   * findRequiredViewAsType throws when a view is missing or has the wrong type, and names the
   * field in the message. The layout ids and field types must therefore match the activity.
   */
  public MallBookDetailsActivity_ViewBinding(final MallBookDetailsActivity activity, View source) {
    target = activity;
    activity.mallBookDetailsViewPager = Utils.findRequiredViewAsType(source, R.id.mall_book_details_view_pager,
        "field 'mallBookDetailsViewPager'", MyViewPager.class);
    activity.mallBookDetailsTabLayout = Utils.findRequiredViewAsType(source, R.id.mall_book_details_tab_layout,
        "field 'mallBookDetailsTabLayout'", CommonTabLayout.class);
    activity.mallBookDetailsPostageTextView = Utils.findRequiredViewAsType(source, R.id.mall_book_details_postage_text_view,
        "field 'mallBookDetailsPostageTextView'", TextView.class);
    activity.mallBookDetailsImageView = Utils.findRequiredViewAsType(source, R.id.mall_book_details_image_view,
        "field 'mallBookDetailsImageView'", ImageView.class);
    activity.mallBookDetailsOrgPriceTextView = Utils
        .findRequiredViewAsType(source, R.id.mall_book_details_org_price_text_view,
            "field 'mallBookDetailsOrgPriceTextView'", TextView.class);
    activity.mallBookDetailsPriceTextView = Utils
        .findRequiredViewAsType(source, R.id.mall_book_details_price_text_view, "field 'mallBookDetailsPriceTextView'",
            TextView.class);
    activity.mallBookDetailsDiscountTextView = Utils
        .findRequiredViewAsType(source, R.id.mall_book_details_discount_text_view,
            "field 'mallBookDetailsDiscountTextView'", TextView.class);
    activity.mallBookDetailsTitleTextView = Utils.findRequiredViewAsType(source, R.id.mall_book_details_title_text_view,
        "field 'mallBookDetailsTitleTextView'", TextView.class);
    activity.mallBookDetailsStockTextView = Utils.findRequiredViewAsType(source, R.id.mall_book_details_stock_text_view,
        "field 'mallBookDetailsStockTextView'", TextView.class);
    activity.mallBookDetailsAuthorTextView = Utils.findRequiredViewAsType(source, R.id.mall_book_details_author_text_view,
        "field 'mallBookDetailsAuthorTextView'", TextView.class);
    activity.mallBookDetailsPressTextView = Utils.findRequiredViewAsType(source, R.id.mall_book_details_press_text_view,
        "field 'mallBookDetailsPressTextView'", TextView.class);
    activity.mallBookDetailsSendTextView = Utils.findRequiredViewAsType(source, R.id.mall_book_details_send_text_view,
        "field 'mallBookDetailsSendTextView'", TextView.class);
    activity.mallBookDetailsExpressView = Utils.findRequiredViewAsType(source, R.id.mall_book_details_express_view,
        "field 'mallBookDetailsExpressView'", LinearLayout.class);
    activity.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    activity.mallHomeCartNumberTextView = Utils
        .findRequiredViewAsType(source, R.id.mall_home_cart_number_text_view, "field 'mallHomeCartNumberTextView'",
            TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, and then
    // given a listener. The description names both the field and the method for error messages.
    View view = Utils.findRequiredView(source, R.id.mall_book_cart_view, "field 'mallBookCartView' and method 'onClick'");
    activity.mallBookCartView = Utils.castView(view, R.id.mall_book_cart_view, "field 'mallBookCartView'",
        RelativeLayout.class);
    cartView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap does
    // not run addToCart or start a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mall_book_details_add_cart_bt,
        "field 'mallBookDetailsAddCartBt' and method 'onClick'");
    activity.mallBookDetailsAddCartBt = Utils.castView(view, R.id.mall_book_details_add_cart_bt,
        "field 'mallBookDetailsAddCartBt'", TextView.class);
    addCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mall_book_details_buy_bt,
        "field 'mallBookDetailsBuyBt' and method 'onClick'");
    activity.mallBookDetailsBuyBt = Utils.castView(view, R.id.mall_book_details_buy_bt,
        "field 'mallBookDetailsBuyBt'", TextView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // The back view has no field, so only its listener is set, and the description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and this.target is cleared first, so a second unbind sees
    // null and throws.
    MallBookDetailsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After this the activity no longer holds the views. Any code that touches these fields after
    // unbind gets a NullPointerException.
    target.mallBookDetailsViewPager = null;
    target.mallBookDetailsTabLayout = null;
    target.mallBookDetailsPostageTextView = null;
    target.mallBookDetailsImageView = null;
    target.mallBookDetailsOrgPriceTextView = null;
    target.mallBookDetailsPriceTextView = null;
    target.mallBookDetailsDiscountTextView = null;
    target.mallBookDetailsTitleTextView = null;
    target.mallBookDetailsStockTextView = null;
    target.mallBookDetailsAuthorTextView = null;
    target.mallBookDetailsPressTextView = null;
    target.mallBookDetailsSendTextView = null;
    target.mallBookDetailsExpressView = null;
    target.titleText = null;
    target.mallHomeCartNumberTextView = null;
    target.mallBookCartView = null;
    target.mallBookDetailsAddCartBt = null;
    target.mallBookDetailsBuyBt = null;

    // Each listener captures the activity, so it is removed before the reference is dropped.
    // Otherwise the view would keep the activity reachable.
    cartView.setOnClickListener(null);
    cartView = null;
    addCartView.setOnClickListener(null);
    addCartView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
