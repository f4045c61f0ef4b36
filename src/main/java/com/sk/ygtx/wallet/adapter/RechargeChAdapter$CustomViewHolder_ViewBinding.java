/*
 * Binds the edit field of a RechargeChAdapter custom-amount holder when constructed, and clears it
 * on unbind, which can run only once.
 */
package com.sk.ygtx.wallet.adapter;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class RechargeChAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private RechargeChAdapter.CustomViewHolder target;

  public RechargeChAdapter$CustomViewHolder_ViewBinding(RechargeChAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    // Throws if recharge_net_item_edit_view is missing from the row or is not an EditText.
    target.rechargeNetItemEditView = Utils.findRequiredViewAsType(source, R.id.recharge_net_item_edit_view, "field 'rechargeNetItemEditView'", EditText.class);
  }

  @Override
  public void unbind() {
    RechargeChAdapter.CustomViewHolder target = this.target;
    // A repeated unbind throws here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rechargeNetItemEditView = null;
  }
}
