/*
 * Binds the text view of a RechargeChAdapter fixed-amount holder when constructed, and clears it
 * on a one-time unbind.
 */
package com.sk.ygtx.wallet.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class RechargeChAdapter$FixViewHolder_ViewBinding implements Unbinder {
  private RechargeChAdapter.FixViewHolder target;

  public RechargeChAdapter$FixViewHolder_ViewBinding(RechargeChAdapter.FixViewHolder target,
      View source) {
    this.target = target;

    // Throws if recharge_net_item_text_view is missing from the row or is not a TextView.
    target.rechargeNetItemTextView = Utils.findRequiredViewAsType(source, R.id.recharge_net_item_text_view, "field 'rechargeNetItemTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    RechargeChAdapter.FixViewHolder target = this.target;
    // A repeated unbind throws here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rechargeNetItemTextView = null;
  }
}
