/*
 * Connects MyMallOrderDetailsActivity's view fields and its onClick handler to an inflated layout
 * for ButterKnife. The constructor looks each id up in the source view, casts it to the field's
 * type and stores it on the target. It also gives the back, pay and close views a listener that
 * forwards to target.onClick, and keeps those views so unbind can detach the listeners. unbind may
 * run only once, after which the target's view fields are null.
 */
package com.sk.ygtx.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class MyMallOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the binding as cleared.
     */
    private MyMallOrderDetailsActivity target;

    /**
     * These three views are kept only so unbind can remove the click listeners set on them.
     */
    private View backView;
    private View buyButtonView;
    private View closeButtonView;

    /**
     * findRequiredView and findRequiredViewAsType throw when an id is missing from source, with
     * the quoted description in the message, so the layout must contain every id bound here.
     */
    public MyMallOrderDetailsActivity_ViewBinding(final MyMallOrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // back is both a field and a click source, so it is fetched untyped, cast separately, and
        // then given a listener.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener drops a click that follows another before the main thread has
        // handled the first, so a rapid double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.orderAddressTitleTextView = Utils.findRequiredViewAsType(source, R.id.order_address_title_text_view, "field 'orderAddressTitleTextView'", TextView.class);
        target.orderAddressReceiverNameTextView = Utils.findRequiredViewAsType(source, R.id.order_address_receiver_name_text_view, "field 'orderAddressReceiverNameTextView'", TextView.class);
        target.orderAddressReceiverPhoneTextView = Utils.findRequiredViewAsType(source, R.id.order_address_receiver_phone_text_view, "field 'orderAddressReceiverPhoneTextView'", TextView.class);
        target.orderGoodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_goods_recycler_view, "field 'orderGoodsRecyclerView'", RecyclerView.class);
        target.orderGoodsPressTitleView = Utils.findRequiredViewAsType(source, R.id.order_goods_press_title_view, "field 'orderGoodsPressTitleView'", TextView.class);
        target.orderGoodsDiscountTextView = Utils.findRequiredViewAsType(source, R.id.order_goods_discount_text_view, "field 'orderGoodsDiscountTextView'", TextView.class);
        target.orderGoodsPriceTextView = Utils.findRequiredViewAsType(source, R.id.order_goods_price_text_view, "field 'orderGoodsPriceTextView'", TextView.class);
        target.orderGoodsView = Utils.findRequiredViewAsType(source, R.id.order_goods_view, "field 'orderGoodsView'", RelativeLayout.class);
        target.orderGoodsInvoiceTextView = Utils.findRequiredViewAsType(source, R.id.order_goods_invoice_text_view, "field 'orderGoodsInvoiceTextView'", TextView.class);
        target.orderNoTextView = Utils.findRequiredViewAsType(source, R.id.order_no_text_view, "field 'orderNoTextView'", TextView.class);
        target.orderTimeTextView = Utils.findRequiredViewAsType(source, R.id.order_time_text_view, "field 'orderTimeTextView'", TextView.class);
        target.orderPayTimeTextView = Utils.findRequiredViewAsType(source, R.id.order_pay_time_text_view, "field 'orderPayTimeTextView'", TextView.class);
        target.orderSendTimeTextView = Utils.findRequiredViewAsType(source, R.id.order_send_time_text_view, "field 'orderSendTimeTextView'", TextView.class);
        target.orderCloseTimeTextView = Utils.findRequiredViewAsType(source, R.id.order_close_time_text_view, "field 'orderCloseTimeTextView'", TextView.class);
        target.orderGoodsInfoView = Utils.findRequiredViewAsType(source, R.id.order_goods_info_view, "field 'orderGoodsInfoView'", LinearLayout.class);
        // The pay button is fetched, cast and wired the same way as back, forwarding to the same
        // onClick.
        view = Utils.findRequiredView(source, R.id.order_goods_buy_bt, "field 'orderGoodsBuyBt' and method 'onClick'");
        target.orderGoodsBuyBt = Utils.castView(view, R.id.order_goods_buy_bt, "field 'orderGoodsBuyBt'", TextView.class);
        buyButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The close button follows the same pattern, so one debounced tap sends at most one close
        // request.
        view = Utils.findRequiredView(source, R.id.order_goods_close_bt, "field 'orderGoodsCloseBt' and method 'onClick'");
        target.orderGoodsCloseBt = Utils.castView(view, R.id.order_goods_close_bt, "field 'orderGoodsCloseBt'", TextView.class);
        closeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.orderOperateLayout = Utils.findRequiredViewAsType(source, R.id.order_operate_layout, "field 'orderOperateLayout'", RelativeLayout.class);
        target.orderPayLayout = Utils.findRequiredViewAsType(source, R.id.order_pay_layout, "field 'orderPayLayout'", RelativeLayout.class);
        target.orderSendLayout = Utils.findRequiredViewAsType(source, R.id.order_send_layout, "field 'orderSendLayout'", RelativeLayout.class);
        target.orderCloseLayout = Utils.findRequiredViewAsType(source, R.id.order_close_layout, "field 'orderCloseLayout'", RelativeLayout.class);
        target.orderGoodsDiscountTitleView = Utils.findRequiredViewAsType(source, R.id.order_goods_discount_title_view, "field 'orderGoodsDiscountTitleView'", TextView.class);
        target.orderSurplusTimeTextView = Utils.findRequiredViewAsType(source, R.id.order_surplus_time_text_view, "field 'orderSurplusTimeTextView'", TextView.class);
    }

    /**
     * Clears every field set in the constructor and detaches the three listeners; a second call
     * throws IllegalStateException because target is already null.
     */
    @Override
    public void unbind() {
        MyMallOrderDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields are cleared, so the guard above trips on any later
        // call.
        this.target = null;

        target.back = null;
        target.title = null;
        target.orderAddressTitleTextView = null;
        target.orderAddressReceiverNameTextView = null;
        target.orderAddressReceiverPhoneTextView = null;
        target.orderGoodsRecyclerView = null;
        target.orderGoodsPressTitleView = null;
        target.orderGoodsDiscountTextView = null;
        target.orderGoodsPriceTextView = null;
        target.orderGoodsView = null;
        target.orderGoodsInvoiceTextView = null;
        target.orderNoTextView = null;
        target.orderTimeTextView = null;
        target.orderPayTimeTextView = null;
        target.orderSendTimeTextView = null;
        target.orderCloseTimeTextView = null;
        target.orderGoodsInfoView = null;
        target.orderGoodsBuyBt = null;
        target.orderGoodsCloseBt = null;
        target.orderOperateLayout = null;
        target.orderPayLayout = null;
        target.orderSendLayout = null;
        target.orderCloseLayout = null;
        target.orderGoodsDiscountTitleView = null;
        target.orderSurplusTimeTextView = null;

        // Removing the listeners means the views no longer hold the forwarding listeners, which
        // reference the activity.
        backView.setOnClickListener(null);
        backView = null;
        buyButtonView.setOnClickListener(null);
        buyButtonView = null;
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
    }
}
