/*
 * Wires PaymentActivity's back, body, qr and qx fields to the views in its layout. Clicks on back,
 * qr and qx all go to its single onClick method, which receives the clicked view. unbind reverses
 * this and may run only once.
 */
package com.sk.ygtx.question.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  /**
   * These views are kept only so that unbind can remove the click listeners set on them.
   */
  private View backView;
  private View qrView;
  private View qxView;

  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // body gets no listener, so no view is saved for it and unbind clears only its field.
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qr, "field 'qr' and method 'onClick'");
    target.qr = Utils.castView(view, R.id.qr, "field 'qr'", TextView.class);
    qrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qx, "field 'qx' and method 'onClick'");
    target.qx = Utils.castView(view, R.id.qx, "field 'qx'", TextView.class);
    qxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.body = null;
    target.qr = null;
    target.qx = null;

    // Removing each listener before dropping its view releases the hold that the anonymous
    // listeners keep on the activity.
    backView.setOnClickListener(null);
    backView = null;
    qrView.setOnClickListener(null);
    qrView = null;
    qxView.setOnClickListener(null);
    qxView = null;
  }
}
