/*
 * Connects CouponsActivity's back arrow, title and coupon list to their views, and routes taps on
 * the back arrow and the empty-coupon button to the activity's onClick. The constructor looks up
 * each required view by id and assigns the bound fields. unbind nulls those fields, detaches both
 * listeners and throws if it is called a second time.
 */
package com.sk.ygtx.coupon;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class CouponsActivity_ViewBinding implements Unbinder {
    private CouponsActivity target;

    private View backView;

    /**
     * The empty button has no field on the activity; this reference exists only so unbind can
     * remove its listener.
     */
    private View emptyButtonView;

    public CouponsActivity_ViewBinding(final CouponsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.couponListRecyclerView = Utils.findRequiredViewAsType(source, R.id.coupon_list_recycler_view, "field 'couponListRecyclerView'", RecyclerView.class);
        // This is a method-only binding: the view must exist in the layout, but it is never stored
        // on the activity.
        view = Utils.findRequiredView(source, R.id.coupon_empty_bt, "method 'onClick'");
        emptyButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CouponsActivity target = this.target;
        // A null target means the bindings were already cleared, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.couponListRecyclerView = null;

        // Detaching the listeners drops the views' reference to the activity held by the anonymous
        // classes.
        backView.setOnClickListener(null);
        backView = null;
        emptyButtonView.setOnClickListener(null);
        emptyButtonView = null;
    }
}
