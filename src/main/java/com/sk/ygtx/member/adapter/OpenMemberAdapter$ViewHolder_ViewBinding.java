/*
 * Fills the name and price text views of OpenMemberAdapter.ViewHolder from a row view and clears
 * them on unbind; ButterKnife.bind in that ViewHolder uses this class. The quoted field names
 * appear only in the error raised when a required view is missing or has another type.
 */
package com.sk.ygtx.member.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class OpenMemberAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OpenMemberAdapter.ViewHolder target;

    public OpenMemberAdapter$ViewHolder_ViewBinding(OpenMemberAdapter.ViewHolder target, View source) {
        this.target = target;

        target.openMemberItemNameTextView = Utils.findRequiredViewAsType(source, R.id.open_member_item_name_text_view, "field 'openMemberItemNameTextView'", TextView.class);
        target.openMemberItemPriceTextView = Utils.findRequiredViewAsType(source, R.id.open_member_item_price_text_view, "field 'openMemberItemPriceTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        OpenMemberAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.openMemberItemNameTextView = null;
        target.openMemberItemPriceTextView = null;
    }
}
