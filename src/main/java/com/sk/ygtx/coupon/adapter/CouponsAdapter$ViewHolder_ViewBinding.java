/*
 * Binds the three coupon text views of one list row into a CouponsAdapter.ViewHolder, then
 * releases them. The constructor fills the holder's fields, and unbind nulls them again.
 */
package com.sk.ygtx.coupon.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class CouponsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CouponsAdapter.ViewHolder target;

    public CouponsAdapter$ViewHolder_ViewBinding(CouponsAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the row view has no such id or the view found
        // is not a TextView.
        target.couponTimeTextView = Utils.findRequiredViewAsType(source, R.id.coupon_time_text_view, "field 'couponTimeTextView'", TextView.class);
        target.couponSourceTextView = Utils.findRequiredViewAsType(source, R.id.coupon_source_text_view, "field 'couponSourceTextView'", TextView.class);
        target.couponValueTextView = Utils.findRequiredViewAsType(source, R.id.coupon_value_text_view, "field 'couponValueTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        CouponsAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so a binding can be cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.couponTimeTextView = null;
        target.couponSourceTextView = null;
        target.couponValueTextView = null;
    }
}
