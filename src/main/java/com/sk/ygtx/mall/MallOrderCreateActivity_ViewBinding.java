/*
 * Connects MallOrderCreateActivity to its layout through ButterKnife. The constructor looks up
 * each required view in source by id, casts it to its field's type and assigns it to the
 * activity's field. For the five clickable views it also installs a debouncing listener that
 * forwards to the activity's onClick. The binder keeps references to those views so that unbind
 * can detach the listeners and null every field. Calling unbind a second time throws.
 */
package com.sk.ygtx.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class MallOrderCreateActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, after which null marks the bindings as cleared.
   */
  private MallOrderCreateActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View viewBack;

  private View viewOrderAddressItem;

  private View viewOrderGoodsBuy;

  private View viewOrderGoodsDiscount;

  private View viewOrderGoodsInvoice;

  public MallOrderCreateActivity_ViewBinding(final MallOrderCreateActivity target, View source) {
    this.target = target;

    View view;
    // Lookup fails with an error naming the field and method in the description string when the id
    // is missing from the layout. castView likewise fails when the view has a different type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, and every
    // click is then passed to the activity's onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // For views without a click handler, lookup and cast happen in a single call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.orderAddressTitleTextView = Utils.findRequiredViewAsType(source, R.id.order_address_title_text_view, "field 'orderAddressTitleTextView'", TextView.class);
    target.orderAddressReceiverNameTextView = Utils.findRequiredViewAsType(source, R.id.order_address_receiver_name_text_view, "field 'orderAddressReceiverNameTextView'", TextView.class);
    target.orderAddressReceiverPhoneTextView = Utils.findRequiredViewAsType(source, R.id.order_address_receiver_phone_text_view, "field 'orderAddressReceiverPhoneTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_address_item_view, "field 'orderAddressItemView' and method 'onClick'");
    target.orderAddressItemView = Utils.castView(view, R.id.order_address_item_view, "field 'orderAddressItemView'", RelativeLayout.class);
    viewOrderAddressItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.orderGoodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_goods_recycler_view, "field 'orderGoodsRecyclerView'", RecyclerView.class);
    target.orderTotalNumTextView = Utils.findRequiredViewAsType(source, R.id.order_total_num_text_view, "field 'orderTotalNumTextView'", TextView.class);
    target.orderTotalSpendTextView = Utils.findRequiredViewAsType(source, R.id.order_total_spend_text_view, "field 'orderTotalSpendTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_goods_buy_bt, "field 'orderGoodsBuyBt' and method 'onClick'");
    target.orderGoodsBuyBt = Utils.castView(view, R.id.order_goods_buy_bt, "field 'orderGoodsBuyBt'", TextView.class);
    viewOrderGoodsBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.orderGoodsDiscountTextView = Utils.findRequiredViewAsType(source, R.id.order_goods_discount_text_view, "field 'orderGoodsDiscountTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_goods_discount_view, "field 'orderGoodsDiscountView' and method 'onClick'");
    target.orderGoodsDiscountView = Utils.castView(view, R.id.order_goods_discount_view, "field 'orderGoodsDiscountView'", RelativeLayout.class);
    viewOrderGoodsDiscount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.orderGoodsPayModeTextView = Utils.findRequiredViewAsType(source, R.id.order_goods_pay_mode_text_view, "field 'orderGoodsPayModeTextView'", TextView.class);
    target.orderGoodsPayModeView = Utils.findRequiredViewAsType(source, R.id.order_goods_pay_mode_view, "field 'orderGoodsPayModeView'", RelativeLayout.class);
    target.orderGoodsInvoiceTextView = Utils.findRequiredViewAsType(source, R.id.order_goods_invoice_text_view, "field 'orderGoodsInvoiceTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_goods_invoice_view, "field 'orderGoodsInvoiceView' and method 'onClick'");
    target.orderGoodsInvoiceView = Utils.castView(view, R.id.order_goods_invoice_view, "field 'orderGoodsInvoiceView'", RelativeLayout.class);
    viewOrderGoodsInvoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MallOrderCreateActivity target = this.target;
    // The null check makes a second unbind fail loudly instead of running against fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.orderAddressTitleTextView = null;
    target.orderAddressReceiverNameTextView = null;
    target.orderAddressReceiverPhoneTextView = null;
    target.orderAddressItemView = null;
    target.orderGoodsRecyclerView = null;
    target.orderTotalNumTextView = null;
    target.orderTotalSpendTextView = null;
    target.orderGoodsBuyBt = null;
    target.orderGoodsDiscountTextView = null;
    target.orderGoodsDiscountView = null;
    target.orderGoodsPayModeTextView = null;
    target.orderGoodsPayModeView = null;
    target.orderGoodsInvoiceTextView = null;
    target.orderGoodsInvoiceView = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // forwarding callbacks.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewOrderAddressItem.setOnClickListener(null);
    viewOrderAddressItem = null;
    viewOrderGoodsBuy.setOnClickListener(null);
    viewOrderGoodsBuy = null;
    viewOrderGoodsDiscount.setOnClickListener(null);
    viewOrderGoodsDiscount = null;
    viewOrderGoodsInvoice.setOnClickListener(null);
    viewOrderGoodsInvoice = null;
  }
}
