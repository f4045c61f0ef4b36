/*
 * Connects ExtendRecordActivity's annotated fields, including the tab layout and the ViewPager, to
 * views found under a given root view. Clicks on the back view are passed to the activity's
 * onClick. Each lookup is required and throws if the id is missing or the type does not match, so
 * the layout must be inflated first. unbind sets every bound field and the back listener to null,
 * and a second call throws.
 */
package com.sk.ygtx.extend;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.sk.ygtx.R;

public class ExtendRecordActivity_ViewBinding implements Unbinder {
  private ExtendRecordActivity target;

  /**
   * Kept separately so that unbind can remove the click listener even after target.back has been
   * set to null.
   */
  private View backView;

  public ExtendRecordActivity_ViewBinding(final ExtendRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing wrapper ignores clicks that come in quick succession, so a double tap on back
    // triggers only one call to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.extendNumberPeopleTextView = Utils.findRequiredViewAsType(source, R.id.extend_number_people_text_view, "field 'extendNumberPeopleTextView'", TextView.class);
    target.extendRewardTextView = Utils.findRequiredViewAsType(source, R.id.extend_reward_text_view, "field 'extendRewardTextView'", TextView.class);
    target.extendRecordTabLayout = Utils.findRequiredViewAsType(source, R.id.extend_record_tab_layout, "field 'extendRecordTabLayout'", CommonTabLayout.class);
    // The view type here is the support-library ViewPager, so the layout must use that class for
    // the cast to succeed.
    target.extendRecordViewPager = Utils.findRequiredViewAsType(source, R.id.extend_record_view_pager, "field 'extendRecordViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ExtendRecordActivity target = this.target;
    // target is set to null on the first call, so any later unbind throws here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.extendNumberPeopleTextView = null;
    target.extendRewardTextView = null;
    target.extendRecordTabLayout = null;
    target.extendRecordViewPager = null;

    // Dropping the listener ends the view's reference to the activity through the anonymous click
    // handler.
    backView.setOnClickListener(null);
    backView = null;
  }
}
