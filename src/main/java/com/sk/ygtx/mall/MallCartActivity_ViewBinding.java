/*
 * Connects MallCartActivity's annotated fields to the views in its layout and routes taps on the
 * back and checkout views to the activity's onClick. The constructor looks up each required view
 * by id, casting it where a type is needed. It keeps its own references to the two clickable views
 * so that unbind can remove their listeners. unbind may run only once: it clears the target first,
 * nulls every bound field, and then detaches the listeners.
 */
package com.sk.ygtx.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class MallCartActivity_ViewBinding implements Unbinder {

    private MallCartActivity target;
    private View back;
    private View mallCartSendOrderBt;

    public MallCartActivity_ViewBinding(MallCartActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView fails with the quoted description when the id is missing from source.
        // The description names both the field and the click method bound to that view.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        back = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so rapid taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
        target.mallCartRecyclerView = Utils.findRequiredViewAsType(source, R.id.mall_cart_recycler_view, "field 'mallCartRecyclerView'", RecyclerView.class);
        target.mallCartAllBt = Utils.findRequiredViewAsType(source, R.id.mall_cart_all_bt, "field 'mallCartAllBt'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.mall_cart_send_order_bt, "field 'mallCartSendOrderBt' and method 'onClick'");
        target.mallCartSendOrderBt = Utils.castView(view, R.id.mall_cart_send_order_bt, "field 'mallCartSendOrderBt'", TextView.class);
        mallCartSendOrderBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mallCartTotalPriceTextView = Utils.findRequiredViewAsType(source, R.id.mall_cart_total_price_text_view, "field 'mallCartTotalPriceTextView'", TextView.class);
        target.mallCartTotalDiscountPriceTextView = Utils.findRequiredViewAsType(source, R.id.mall_cart_total_discount_price_text_view, "field 'mallCartTotalDiscountPriceTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        MallCartActivity target = this.target;
        // A second unbind call throws instead of touching fields that are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.back = null;
        target.titleText = null;
        target.mallCartRecyclerView = null;
        target.mallCartAllBt = null;
        target.mallCartSendOrderBt = null;
        target.mallCartTotalPriceTextView = null;
        target.mallCartTotalDiscountPriceTextView = null;

        // Listeners are removed through the views kept here, because the target's own fields were
        // nulled just above.
        back.setOnClickListener(null);
        back = null;
        mallCartSendOrderBt.setOnClickListener(null);
        mallCartSendOrderBt = null;
    }

}
