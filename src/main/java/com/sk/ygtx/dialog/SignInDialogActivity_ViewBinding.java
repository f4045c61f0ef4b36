/*
 * Stores the sign-in popup's views in the activity's fields and sends close-button clicks to the
 * activity's onClick. The constructor must run before those fields are used. unbind clears the
 * fields and the listener, and it may run only once per instance.
 */
package com.sk.ygtx.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class SignInDialogActivity_ViewBinding implements Unbinder {
  private SignInDialogActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View closeButtonView;

  public SignInDialogActivity_ViewBinding(final SignInDialogActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sign_in_result_close_bt, "field 'signInResultCloseBt' and method 'onClick'");
    target.signInResultCloseBt = Utils.castView(view, R.id.sign_in_result_close_bt, "field 'signInResultCloseBt'", ImageView.class);
    closeButtonView = view;
    // ButterKnife's debouncing listener drops a second click that arrives in the same frame before
    // it reaches the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.signInResultIconView = Utils.findRequiredViewAsType(source, R.id.sign_in_result_icon_view, "field 'signInResultIconView'", ImageView.class);
    target.signInResultTitleView = Utils.findRequiredViewAsType(source, R.id.sign_in_result_title_view, "field 'signInResultTitleView'", TextView.class);
    target.signInResultTextView = Utils.findRequiredViewAsType(source, R.id.sign_in_result_text_view, "field 'signInResultTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SignInDialogActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signInResultCloseBt = null;
    target.signInResultIconView = null;
    target.signInResultTitleView = null;
    target.signInResultTextView = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
