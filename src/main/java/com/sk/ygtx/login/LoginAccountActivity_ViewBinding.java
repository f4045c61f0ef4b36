/*
 * Wires LoginAccountActivity's fields and click handling to its layout through ButterKnife's
 * Unbinder contract. The constructor finds each view by id in source and casts it to the field's
 * type. For the five clickable views it also installs a debouncing listener that forwards to
 * target.onClick, and keeps each of those views in a field of this binder. unbind reverses both
 * steps and may run only once.
 */
package com.sk.ygtx.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class LoginAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  private LoginAccountActivity target;

  /**
   * Kept so that unbind can detach the listener from this same view later.
   */
  private View scBackView;

  private View loginView;

  private View serviceAgreementView;

  private View privacyPolicyView;

  private View zhuceView;

  public LoginAccountActivity_ViewBinding(final LoginAccountActivity target, View source) {
    this.target = target;

    // Reused for each view that has both a field and a click handler.
    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not an
    // ImageView. The quoted text names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.scBack, "field 'scBack' and method 'onClick'");
    target.scBack = Utils.castView(view, R.id.scBack, "field 'scBack'", ImageView.class);
    scBackView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself through a post
    // to the view, so a quick double tap reaches onClick once. For the login view this means one
    // request per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views have no click handler here, so they are only found and cast.
    target.loginName = Utils.findRequiredViewAsType(source, R.id.loginName, "field 'loginName'", EditText.class);
    target.passWord = Utils.findRequiredViewAsType(source, R.id.passWord, "field 'passWord'", EditText.class);
    target.loginWx = Utils.findRequiredViewAsType(source, R.id.login_wx, "field 'loginWx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loginFlagBt = Utils.findRequiredViewAsType(source, R.id.login_flag_bt, "field 'loginFlagBt'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.service_agreement_text_view, "field 'serviceAgreementTextView' and method 'onClick'");
    target.serviceAgreementTextView = Utils.castView(view, R.id.service_agreement_text_view, "field 'serviceAgreementTextView'", TextView.class);
    serviceAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy_text_view, "field 'privacyPolicyTextView' and method 'onClick'");
    target.privacyPolicyTextView = Utils.castView(view, R.id.privacy_policy_text_view, "field 'privacyPolicyTextView'", TextView.class);
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.forget = Utils.findRequiredViewAsType(source, R.id.forget, "field 'forget'", TextView.class);
    // Stored as a plain View, so no cast is made.
    target.loginDivisionView = Utils.findRequiredView(source, R.id.login_division_view, "field 'loginDivisionView'");
    view = Utils.findRequiredView(source, R.id.zhuce, "field 'zhuce' and method 'onClick'");
    target.zhuce = Utils.castView(view, R.id.zhuce, "field 'zhuce'", TextView.class);
    zhuceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginAccountActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scBack = null;
    target.loginName = null;
    target.passWord = null;
    target.loginWx = null;
    target.login = null;
    target.loginFlagBt = null;
    target.serviceAgreementTextView = null;
    target.privacyPolicyTextView = null;
    target.forget = null;
    target.loginDivisionView = null;
    target.zhuce = null;

    // Listeners are removed only after the target fields are cleared, which works because this
    // binder holds its own references to the views.
    scBackView.setOnClickListener(null);
    scBackView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    serviceAgreementView.setOnClickListener(null);
    serviceAgreementView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    zhuceView.setOnClickListener(null);
    zhuceView = null;
  }
}
