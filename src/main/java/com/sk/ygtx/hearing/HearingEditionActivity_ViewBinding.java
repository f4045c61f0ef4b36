/*
 * Looks up the activity's views inside a source view, stores them in the activity's fields, and
 * wires two click handlers. Each required view is found by id and cast. Failures throw, using the
 * quoted description in the message. The back image and the navigation text both forward clicks to
 * the same onClickBack method. Both clicked views are kept in fields so that unbind can detach
 * their listeners. unbind can succeed only once, because it nulls the target before clearing
 * anything.
 */
package com.sk.ygtx.hearing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.sk.ygtx.R;

public class HearingEditionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and a later unbind call uses that to detect a
   * repeat.
   */
  private HearingEditionActivity target;

  /**
   * Held only so unbind can remove this view's listener without looking it up again.
   */
  private View backClickView;
  private View navigationClickView;

  @UiThread
  public HearingEditionActivity_ViewBinding(final HearingEditionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The string only names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClickBack'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // The anonymous listener captures the final target, so the view keeps a reference to the
    // activity until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack(v);
      }
    });
    // Navigation is wired to onClickBack too, so tapping either view runs the same handler.
    view = Utils.findRequiredView(source, R.id.navigation, "field 'navigation' and method 'onClickBack'");
    target.navigation = Utils.castView(view, R.id.navigation, "field 'navigation'", TextView.class);
    navigationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack(v);
      }
    });
    // findRequiredViewAsType does the lookup and cast in one step and throws if the id is missing
    // or the type does not match.
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    target.wk = Utils.findRequiredViewAsType(source, R.id.wk, "field 'wk'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.homeRbHome = Utils.findRequiredViewAsType(source, R.id.home_rb_home, "field 'homeRbHome'", RadioButton.class);
    target.homeRbClassification = Utils.findRequiredViewAsType(source, R.id.home_rb_classification, "field 'homeRbClassification'", RadioButton.class);
    target.homeRbErrorbook = Utils.findRequiredViewAsType(source, R.id.home_rb_errorbook, "field 'homeRbErrorbook'", RadioButton.class);
    target.homeRbCourseware = Utils.findRequiredViewAsType(source, R.id.home_rb_courseware, "field 'homeRbCourseware'", RadioButton.class);
    target.homeRbMine = Utils.findRequiredViewAsType(source, R.id.home_rb_mine, "field 'homeRbMine'", RadioButton.class);
    target.homeRbMall = Utils.findRequiredViewAsType(source, R.id.home_rb_mall, "field 'homeRbMall'", RadioButton.class);
    target.hearingResourcesSubjectTab = Utils.findRequiredViewAsType(source, R.id.hearing_resources_subject_tab, "field 'hearingResourcesSubjectTab'", SlidingTabLayout.class);
    target.hearingResourcesViewPager = Utils.findRequiredViewAsType(source, R.id.hearing_resources_view_pager, "field 'hearingResourcesViewPager'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // The field is read into a local and nulled before any clearing, so a second unbind call fails
    // at the check below.
    HearingEditionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.navigation = null;
    target.top = null;
    target.wk = null;
    target.titleText = null;
    target.rg = null;
    target.homeRbHome = null;
    target.homeRbClassification = null;
    target.homeRbErrorbook = null;
    target.homeRbCourseware = null;
    target.homeRbMine = null;
    target.homeRbMall = null;
    target.hearingResourcesSubjectTab = null;
    target.hearingResourcesViewPager = null;

    // Detaching the listeners drops the views' references to the activity. The fields are then
    // nulled, so they cannot be reused.
    backClickView.setOnClickListener(null);
    backClickView = null;
    navigationClickView.setOnClickListener(null);
    navigationClickView = null;
  }
}
