/*
 * Fills PayDialogActivity's four view fields from the layout by id, checking each view's type, and
 * clears them again on unbind. No click handlers are attached here, so unbind has only the fields
 * to null.
 */
package com.sk.ygtx.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kenny.separatededittext.SeparatedEditText;
import com.sk.ygtx.R;

public class PayDialogActivity_ViewBinding implements Unbinder {
  private PayDialogActivity target;

  public PayDialogActivity_ViewBinding(PayDialogActivity target, View source) {
    this.target = target;

    // Each lookup throws an error naming the field if the id is absent or the view's class
    // differs.
    target.payDialogTipsTextView1 = Utils.findRequiredViewAsType(source, R.id.pay_dialog_tips_text_view1, "field 'payDialogTipsTextView1'", TextView.class);
    target.payDialogTipsTextView2 = Utils.findRequiredViewAsType(source, R.id.pay_dialog_tips_text_view2, "field 'payDialogTipsTextView2'", TextView.class);
    target.editPayView = Utils.findRequiredViewAsType(source, R.id.edit_pay_view, "field 'editPayView'", SeparatedEditText.class);
    target.payDialogPwForgetView = Utils.findRequiredViewAsType(source, R.id.pay_dialog_pw_forget_view, "field 'payDialogPwForgetView'", TextView.class);
  }

  @Override
  public void unbind() {
    PayDialogActivity target = this.target;
    // target is nulled by the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payDialogTipsTextView1 = null;
    target.payDialogTipsTextView2 = null;
    target.editPayView = null;
    target.payDialogPwForgetView = null;
  }
}
