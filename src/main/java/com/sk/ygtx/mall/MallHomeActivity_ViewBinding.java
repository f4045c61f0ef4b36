/*
 * Binds MallHomeActivity's four annotated fields to its layout and forwards taps on the cart view
 * to the activity's onClick through a debouncing listener. The cart view is kept in the cart field
 * so that unbind, which may run only once, can detach that listener after nulling the bound
 * fields.
 */
package com.sk.ygtx.mall;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.sk.ygtx.R;
import com.sk.ygtx.view.MyViewPager;

public class MallHomeActivity_ViewBinding implements Unbinder {

    private MallHomeActivity target;
    private View cart;

    public MallHomeActivity_ViewBinding(MallHomeActivity target, View source) {
        this.target = target;
        target.mallHomeCartNumberTextView = Utils.findRequiredViewAsType(source, R.id.mall_home_cart_number_text_view, "field 'mallHomeCartNumberTextView'", TextView.class);
        // The cart view is both a bound field and a click source. It is found once, cast to
        // RelativeLayout, and then given the listener.
        View view = Utils.findRequiredView(source, R.id.mall_home_cart_view, "field 'mallHomeCartView' and method 'onClick'");
        target.mallHomeCartView = Utils.castView(view, R.id.mall_home_cart_view, "field 'mallHomeCartView'", RelativeLayout.class);
        cart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mallHomeTabLayout = Utils.findRequiredViewAsType(source, R.id.mall_home_tab_layout, "field 'mallHomeTabLayout'", CommonTabLayout.class);
        target.mallHomeViewPager = Utils.findRequiredViewAsType(source, R.id.mall_home_view_pager, "field 'mallHomeViewPager'", MyViewPager.class);
    }

    @Override
    public void unbind() {
        MallHomeActivity target = this.target;
        // Throws on a second call, because target is set to null just below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mallHomeCartNumberTextView = null;
        target.mallHomeCartView = null;
        target.mallHomeTabLayout = null;
        target.mallHomeViewPager = null;

        cart.setOnClickListener(null);
        cart = null;
    }

}
