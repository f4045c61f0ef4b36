/*
 * Binds the login layout's views to LoginActivity. The constructor looks up each required view in
 * source, stores six of them in the activity's fields, and routes clicks on five views to the
 * activity's single onClick method. The five clicked views are also kept here so unbind can detach
 * their listeners. unbind may run only once.
 */
package com.sk.ygtx.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private LoginActivity target;

  /**
   * Clicked views are held here rather than read back from the activity, because three of them
   * have no activity field at all.
   */
  private View viewForget;

  private View viewZhuce;

  private View viewServiceAgreement;

  private View viewPrivacyPolicy;

  private View viewLoginWx;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the string names the binding in that error.
    target.loginName = Utils.findRequiredViewAsType(source, R.id.loginName, "field 'loginName'", EditText.class);
    target.passWord = Utils.findRequiredViewAsType(source, R.id.passWord, "field 'passWord'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget, "field 'forget' and method 'onClick'");
    target.forget = Utils.castView(view, R.id.forget, "field 'forget'", TextView.class);
    viewForget = view;
    // The debouncing listener drops repeated taps in quick succession, then passes the view to
    // onClick, which tells the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhuce, "field 'zhuce' and method 'onClick'");
    target.zhuce = Utils.castView(view, R.id.zhuce, "field 'zhuce'", TextView.class);
    viewZhuce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.loginFlagBt = Utils.findRequiredViewAsType(source, R.id.login_flag_bt, "field 'loginFlagBt'", CheckBox.class);
    // Bound for its click only, so nothing is written to the activity.
    view = Utils.findRequiredView(source, R.id.service_agreement_text_view, "method 'onClick'");
    viewServiceAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy_text_view, "method 'onClick'");
    viewPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wx, "method 'onClick'");
    viewLoginWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails here instead of touching already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginName = null;
    target.passWord = null;
    target.forget = null;
    target.login = null;
    target.zhuce = null;
    target.loginFlagBt = null;

    // Removing listeners stops the views from holding the anonymous classes that capture the
    // activity.
    viewForget.setOnClickListener(null);
    viewForget = null;
    viewZhuce.setOnClickListener(null);
    viewZhuce = null;
    viewServiceAgreement.setOnClickListener(null);
    viewServiceAgreement = null;
    viewPrivacyPolicy.setOnClickListener(null);
    viewPrivacyPolicy = null;
    viewLoginWx.setOnClickListener(null);
    viewLoginWx = null;
  }
}
