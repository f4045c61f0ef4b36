/*
 * Binds the single-book order screen's views into the activity's fields. It also routes five
 * clickable views (back, discount row, invoice row, buy button and address row) to the activity's
 * one onClick handler. The constructor looks up each id under the source view and casts it to the
 * field's type. It keeps the clickable views in private fields so unbind can detach their
 * listeners later. unbind undoes the bindings once: it nulls the activity's fields and clears the
 * listeners, and a second call throws IllegalStateException.
 */
package com.sk.ygtx.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class MallOrderCreateSingleActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null; that null is how unbind detects a repeated call.
   */
  private MallOrderCreateSingleActivity target;

  /**
   * These click-target references are kept only so unbind can remove their listeners.
   */
  private View backView;
  private View discountClickView;
  private View invoiceClickView;
  private View buyButton;
  private View addressItemView;

  public MallOrderCreateSingleActivity_ViewBinding(final MallOrderCreateSingleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description string is used
    // in that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // castView throws if the found view is not an ImageView, so the layout and the field type must
    // agree.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // pending, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.orderAddressTitleTextView = Utils.findRequiredViewAsType(source, R.id.order_address_title_text_view, "field 'orderAddressTitleTextView'", TextView.class);
    target.orderAddressReceiverNameTextView = Utils.findRequiredViewAsType(source, R.id.order_address_receiver_name_text_view, "field 'orderAddressReceiverNameTextView'", TextView.class);
    target.orderAddressReceiverPhoneTextView = Utils.findRequiredViewAsType(source, R.id.order_address_receiver_phone_text_view, "field 'orderAddressReceiverPhoneTextView'", TextView.class);
    target.mallOrderItemBookPhotoImageView = Utils.findRequiredViewAsType(source, R.id.mall_order_item_book_photo_image_view, "field 'mallOrderItemBookPhotoImageView'", ImageView.class);
    target.mallOrderItemBookTitleTextView = Utils.findRequiredViewAsType(source, R.id.mall_order_item_book_title_text_view, "field 'mallOrderItemBookTitleTextView'", TextView.class);
    target.mallOrderItemBookPriceTextView = Utils.findRequiredViewAsType(source, R.id.mall_order_item_book_price_text_view, "field 'mallOrderItemBookPriceTextView'", TextView.class);
    target.mallOrderItemBookOrgPriceTextView = Utils.findRequiredViewAsType(source, R.id.mall_order_item_book_org_price_text_view, "field 'mallOrderItemBookOrgPriceTextView'", TextView.class);
    target.mallOrderItemBookCutTextView = Utils.findRequiredViewAsType(source, R.id.mall_order_item_book_cut_text_view, "field 'mallOrderItemBookCutTextView'", TextView.class);
    target.mallOrderItemBookNumberTextView = Utils.findRequiredViewAsType(source, R.id.mall_order_item_book_number_text_view, "field 'mallOrderItemBookNumberTextView'", TextView.class);
    target.mallOrderItemBookAddTextView = Utils.findRequiredViewAsType(source, R.id.mall_order_item_book_add_text_view, "field 'mallOrderItemBookAddTextView'", TextView.class);
    target.orderGoodsDiscountTextView = Utils.findRequiredViewAsType(source, R.id.order_goods_discount_text_view, "field 'orderGoodsDiscountTextView'", TextView.class);
    // The discount row is both a field and a click target, so the lookup and the cast are split to
    // keep the raw view for the listener.
    view = Utils.findRequiredView(source, R.id.order_goods_discount_view, "field 'orderGoodsDiscountView' and method 'onClick'");
    target.orderGoodsDiscountView = Utils.castView(view, R.id.order_goods_discount_view, "field 'orderGoodsDiscountView'", RelativeLayout.class);
    discountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.orderGoodsPayModeTextView = Utils.findRequiredViewAsType(source, R.id.order_goods_pay_mode_text_view, "field 'orderGoodsPayModeTextView'", TextView.class);
    // The pay-mode row is bound as a field only and gets no listener here, so taps on it do not
    // reach onClick.
    target.orderGoodsPayModeView = Utils.findRequiredViewAsType(source, R.id.order_goods_pay_mode_view, "field 'orderGoodsPayModeView'", RelativeLayout.class);
    target.orderGoodsInvoiceTextView = Utils.findRequiredViewAsType(source, R.id.order_goods_invoice_text_view, "field 'orderGoodsInvoiceTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_goods_invoice_view, "field 'orderGoodsInvoiceView' and method 'onClick'");
    target.orderGoodsInvoiceView = Utils.castView(view, R.id.order_goods_invoice_view, "field 'orderGoodsInvoiceView'", RelativeLayout.class);
    invoiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.orderTotalNumTextView = Utils.findRequiredViewAsType(source, R.id.order_total_num_text_view, "field 'orderTotalNumTextView'", TextView.class);
    target.orderTotalSpendTextView = Utils.findRequiredViewAsType(source, R.id.order_total_spend_text_view, "field 'orderTotalSpendTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_goods_buy_bt, "field 'orderGoodsBuyBt' and method 'onClick'");
    target.orderGoodsBuyBt = Utils.castView(view, R.id.order_goods_buy_bt, "field 'orderGoodsBuyBt'", TextView.class);
    buyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The address row is bound only for its click; the activity gets no field for it, which is why
    // the description names just the method.
    view = Utils.findRequiredView(source, R.id.order_address_item_view, "method 'onClick'");
    addressItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MallOrderCreateSingleActivity target = this.target;
    // The null check makes unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before any field is touched.
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.back = null;
    target.title = null;
    target.orderAddressTitleTextView = null;
    target.orderAddressReceiverNameTextView = null;
    target.orderAddressReceiverPhoneTextView = null;
    target.mallOrderItemBookPhotoImageView = null;
    target.mallOrderItemBookTitleTextView = null;
    target.mallOrderItemBookPriceTextView = null;
    target.mallOrderItemBookOrgPriceTextView = null;
    target.mallOrderItemBookCutTextView = null;
    target.mallOrderItemBookNumberTextView = null;
    target.mallOrderItemBookAddTextView = null;
    target.orderGoodsDiscountTextView = null;
    target.orderGoodsDiscountView = null;
    target.orderGoodsPayModeTextView = null;
    target.orderGoodsPayModeView = null;
    target.orderGoodsInvoiceTextView = null;
    target.orderGoodsInvoiceView = null;
    target.orderTotalNumTextView = null;
    target.orderTotalSpendTextView = null;
    target.orderGoodsBuyBt = null;

    // Each listener captures target, so removing it lets the activity be released even if the
    // views outlive it.
    backView.setOnClickListener(null);
    backView = null;
    discountClickView.setOnClickListener(null);
    discountClickView = null;
    invoiceClickView.setOnClickListener(null);
    invoiceClickView = null;
    buyButton.setOnClickListener(null);
    buyButton = null;
    addressItemView.setOnClickListener(null);
    addressItemView = null;
  }
}
