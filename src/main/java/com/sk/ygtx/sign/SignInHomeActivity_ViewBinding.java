/*
 * Connects SignInHomeActivity to its inflated layout. The constructor finds each required view by
 * id, assigns it to the matching activity field and routes the four clickable views to the
 * activity's onClick. unbind reverses this by clearing the fields and detaching the listeners, and
 * it may run only once per binding.
 */
package com.sk.ygtx.sign;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.sk.ygtx.R;

public class SignInHomeActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the activity's fields. unbind sets it to null, which is how a
   * second call is detected.
   */
  private SignInHomeActivity target;

  /**
   * The four clickable views are kept here, apart from the activity's fields, so unbind can remove
   * their listeners even though the sign button has no field of its own.
   */
  private View signInBackBtView;

  private View signInMonLeftBtView;

  private View signInMonRightBtView;

  private View signBtView;

  public SignInHomeActivity_ViewBinding(final SignInHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the message names the
    // field and method, so a removed or renamed view fails at bind time.
    view = Utils.findRequiredView(source, R.id.sign_in_back_bt, "field 'signInBackBt' and method 'onClick'");
    target.signInBackBt = Utils.castView(view, R.id.sign_in_back_bt, "field 'signInBackBt'", ImageView.class);
    signInBackBtView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onClick, so a quick
    // double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.signInTodayStateTextView = Utils.findRequiredViewAsType(source, R.id.sign_in_today_state_text_view, "field 'signInTodayStateTextView'", TextView.class);
    target.signInStateInfoTextView = Utils.findRequiredViewAsType(source, R.id.sign_in_state_info_text_view, "field 'signInStateInfoTextView'", TextView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.guideline4 = Utils.findRequiredViewAsType(source, R.id.guideline4, "field 'guideline4'", Guideline.class);
    view = Utils.findRequiredView(source, R.id.sign_in_mon_left_bt, "field 'signInMonLeftBt' and method 'onClick'");
    target.signInMonLeftBt = Utils.castView(view, R.id.sign_in_mon_left_bt, "field 'signInMonLeftBt'", TextView.class);
    signInMonLeftBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.signInMonTitleView = Utils.findRequiredViewAsType(source, R.id.sign_in_mon_title_view, "field 'signInMonTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_in_mon_right_bt, "field 'signInMonRightBt' and method 'onClick'");
    target.signInMonRightBt = Utils.castView(view, R.id.sign_in_mon_right_bt, "field 'signInMonRightBt'", TextView.class);
    signInMonRightBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    // The sign button is bound only for its click, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.sign_bt, "method 'onClick'");
    signBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignInHomeActivity target = this.target;
    // target is cleared right after this check, so a second unbind call throws here instead of
    // touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signInBackBt = null;
    target.signInTodayStateTextView = null;
    target.signInStateInfoTextView = null;
    target.constraintLayout = null;
    target.guideline4 = null;
    target.signInMonLeftBt = null;
    target.signInMonTitleView = null;
    target.signInMonRightBt = null;
    target.mCalendarView = null;

    // Removing the listeners stops these views from holding references back to the activity after
    // unbinding.
    signInBackBtView.setOnClickListener(null);
    signInBackBtView = null;
    signInMonLeftBtView.setOnClickListener(null);
    signInMonLeftBtView = null;
    signInMonRightBtView.setOnClickListener(null);
    signInMonRightBtView = null;
    signBtView.setOnClickListener(null);
    signBtView = null;
  }
}
