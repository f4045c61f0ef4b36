/*
 * Connects RechargeCardActivity to its layout. The constructor looks up the four views under
 * source by id, stores them in the activity's fields, and routes clicks on back and recharge to
 * the activity's onClick through debouncing listeners. unbind reverses this by clearing the fields
 * and listeners.
 */
package com.sk.ygtx.question;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class RechargeCardActivity_ViewBinding implements Unbinder {
  private RechargeCardActivity target;

  private View backView;

  private View rechargeView;

  public RechargeCardActivity_ViewBinding(final RechargeCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    // backView and rechargeView are kept so that unbind can detach their click listeners later.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.zh = Utils.findRequiredViewAsType(source, R.id.zh, "field 'zh'", EditText.class);
    target.mm = Utils.findRequiredViewAsType(source, R.id.mm, "field 'mm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.recharge, "field 'recharge' and method 'onClick'");
    target.recharge = Utils.castView(view, R.id.recharge, "field 'recharge'", TextView.class);
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeCardActivity target = this.target;
    // target is nulled on the first unbind, so any second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.zh = null;
    target.mm = null;
    target.recharge = null;

    backView.setOnClickListener(null);
    backView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
  }
}
