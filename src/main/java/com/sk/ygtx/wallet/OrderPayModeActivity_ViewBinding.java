/*
 * Binds the views of OrderPayModeActivity's layout into its fields and sets click handling, which
 * unbind later removes. The constructor looks up each view by id and checks its type. Six of them
 * get a debounced listener that passes the tapped view to the activity's single onClick, so that
 * method must branch on the view id: the back button, the three pay-option layouts,
 * orderPayMoneyBtView and orderPayMoneyTokenAmpleView. The radio buttons and text labels are bound
 * without listeners.
 */
package com.sk.ygtx.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class OrderPayModeActivity_ViewBinding implements Unbinder {
  private OrderPayModeActivity target;

  /**
   * Each clickable view is kept here only so unbind can detach its listener.
   */
  private View viewBack;

  private View viewOrderPayWxLayout;

  private View viewOrderPayTokenLayout;

  private View viewOrderPayZfbLayout;

  private View viewOrderPayMoneyBtView;

  private View viewOrderPayMoneyTokenAmpleView;

  public OrderPayModeActivity_ViewBinding(final OrderPayModeActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time, with this description, if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // Debouncing ignores further debounced clicks until the main thread re-enables them, so a
    // quick double tap on the pay button results in one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Views looked up with findRequiredViewAsType get the same missing-id check plus a type check,
    // but no listener.
    target.orderPayWxRadioView = Utils.findRequiredViewAsType(source, R.id.order_pay_wx_radio_view, "field 'orderPayWxRadioView'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.order_pay_wx_layout, "field 'orderPayWxLayout' and method 'onClick'");
    target.orderPayWxLayout = Utils.castView(view, R.id.order_pay_wx_layout, "field 'orderPayWxLayout'", LinearLayout.class);
    viewOrderPayWxLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderPayTokenRadioView = Utils.findRequiredViewAsType(source, R.id.order_pay_token_radio_view, "field 'orderPayTokenRadioView'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.order_pay_token_layout, "field 'orderPayTokenLayout' and method 'onClick'");
    target.orderPayTokenLayout = Utils.castView(view, R.id.order_pay_token_layout, "field 'orderPayTokenLayout'", LinearLayout.class);
    viewOrderPayTokenLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderPayZfbRadioView = Utils.findRequiredViewAsType(source, R.id.order_pay_zfb_radio_view, "field 'orderPayZfbRadioView'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.order_pay_zfb_layout, "field 'orderPayZfbLayout' and method 'onClick'");
    target.orderPayZfbLayout = Utils.castView(view, R.id.order_pay_zfb_layout, "field 'orderPayZfbLayout'", LinearLayout.class);
    viewOrderPayZfbLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderPayMoneyTextView = Utils.findRequiredViewAsType(source, R.id.order_pay_money_text_view, "field 'orderPayMoneyTextView'", TextView.class);
    // The pay button follows the same pattern: the field and the listener share one lookup.
    view = Utils.findRequiredView(source, R.id.order_pay_money_bt_view, "field 'orderPayMoneyBtView' and method 'onClick'");
    target.orderPayMoneyBtView = Utils.castView(view, R.id.order_pay_money_bt_view, "field 'orderPayMoneyBtView'", TextView.class);
    viewOrderPayMoneyBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderPayMoneyTokenTextView = Utils.findRequiredViewAsType(source, R.id.order_pay_money_token_text_view, "field 'orderPayMoneyTokenTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_pay_money_token_ample_view, "field 'orderPayMoneyTokenAmpleView' and method 'onClick'");
    target.orderPayMoneyTokenAmpleView = Utils.castView(view, R.id.order_pay_money_token_ample_view, "field 'orderPayMoneyTokenAmpleView'", TextView.class);
    viewOrderPayMoneyTokenAmpleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderPayModeActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null before clearing
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be freed once the activity is gone, and any access
    // through the fields afterwards gets null.
    target.back = null;
    target.title = null;
    target.orderPayWxRadioView = null;
    target.orderPayWxLayout = null;
    target.orderPayTokenRadioView = null;
    target.orderPayTokenLayout = null;
    target.orderPayZfbRadioView = null;
    target.orderPayZfbLayout = null;
    target.orderPayMoneyTextView = null;
    target.orderPayMoneyBtView = null;
    target.orderPayMoneyTokenTextView = null;
    target.orderPayMoneyTokenAmpleView = null;

    // The listeners hold the activity, so they are cleared on the views too, not only in the
    // fields.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewOrderPayWxLayout.setOnClickListener(null);
    viewOrderPayWxLayout = null;
    viewOrderPayTokenLayout.setOnClickListener(null);
    viewOrderPayTokenLayout = null;
    viewOrderPayZfbLayout.setOnClickListener(null);
    viewOrderPayZfbLayout = null;
    viewOrderPayMoneyBtView.setOnClickListener(null);
    viewOrderPayMoneyBtView = null;
    viewOrderPayMoneyTokenAmpleView.setOnClickListener(null);
    viewOrderPayMoneyTokenAmpleView = null;
  }
}
