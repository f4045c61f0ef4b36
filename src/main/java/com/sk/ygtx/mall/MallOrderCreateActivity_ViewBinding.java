package com.sk.ygtx.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a;
import butterknife.a.b;

import com.sk.ygtx.R;

public class MallOrderCreateActivity_ViewBinding implements Unbinder {
  private MallOrderCreateActivity target;

  private View viewBack;

  private View viewOrderAddressItem;

  private View viewOrderGoodsBuy;

  private View viewOrderGoodsDiscount;

  private View viewOrderGoodsInvoice;

  public MallOrderCreateActivity_ViewBinding(final MallOrderCreateActivity target, View source) {
    this.target = target;

    View view;
    view = b.b(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = b.a(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new a() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    target.title = b.c(source, R.id.title, "field 'title'", TextView.class);
    target.orderAddressTitleTextView = b.c(source, R.id.order_address_title_text_view, "field 'orderAddressTitleTextView'", TextView.class);
    target.orderAddressReceiverNameTextView = b.c(source, R.id.order_address_receiver_name_text_view, "field 'orderAddressReceiverNameTextView'", TextView.class);
    target.orderAddressReceiverPhoneTextView = b.c(source, R.id.order_address_receiver_phone_text_view, "field 'orderAddressReceiverPhoneTextView'", TextView.class);
    view = b.b(source, R.id.order_address_item_view, "field 'orderAddressItemView' and method 'onClick'");
    target.orderAddressItemView = b.a(view, R.id.order_address_item_view, "field 'orderAddressItemView'", RelativeLayout.class);
    viewOrderAddressItem = view;
    view.setOnClickListener(new a() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    target.orderGoodsRecyclerView = b.c(source, R.id.order_goods_recycler_view, "field 'orderGoodsRecyclerView'", RecyclerView.class);
    target.orderTotalNumTextView = b.c(source, R.id.order_total_num_text_view, "field 'orderTotalNumTextView'", TextView.class);
    target.orderTotalSpendTextView = b.c(source, R.id.order_total_spend_text_view, "field 'orderTotalSpendTextView'", TextView.class);
    view = b.b(source, R.id.order_goods_buy_bt, "field 'orderGoodsBuyBt' and method 'onClick'");
    target.orderGoodsBuyBt = b.a(view, R.id.order_goods_buy_bt, "field 'orderGoodsBuyBt'", TextView.class);
    viewOrderGoodsBuy = view;
    view.setOnClickListener(new a() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    target.orderGoodsDiscountTextView = b.c(source, R.id.order_goods_discount_text_view, "field 'orderGoodsDiscountTextView'", TextView.class);
    view = b.b(source, R.id.order_goods_discount_view, "field 'orderGoodsDiscountView' and method 'onClick'");
    target.orderGoodsDiscountView = b.a(view, R.id.order_goods_discount_view, "field 'orderGoodsDiscountView'", RelativeLayout.class);
    viewOrderGoodsDiscount = view;
    view.setOnClickListener(new a() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    target.orderGoodsPayModeTextView = b.c(source, R.id.order_goods_pay_mode_text_view, "field 'orderGoodsPayModeTextView'", TextView.class);
    target.orderGoodsPayModeView = b.c(source, R.id.order_goods_pay_mode_view, "field 'orderGoodsPayModeView'", RelativeLayout.class);
    target.orderGoodsInvoiceTextView = b.c(source, R.id.order_goods_invoice_text_view, "field 'orderGoodsInvoiceTextView'", TextView.class);
    view = b.b(source, R.id.order_goods_invoice_view, "field 'orderGoodsInvoiceView' and method 'onClick'");
    target.orderGoodsInvoiceView = b.a(view, R.id.order_goods_invoice_view, "field 'orderGoodsInvoiceView'", RelativeLayout.class);
    viewOrderGoodsInvoice = view;
    view.setOnClickListener(new a() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void a() {
    MallOrderCreateActivity target = this.target;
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
