/*
 * Wires HearingCNActivity to its layout by assigning eleven view fields and routing taps on the
 * back view to onClickBack. The constructor must run after the activity's layout exists, because
 * every lookup is required and throws if the id is missing or has another view type. unbind
 * reverses the work once: it nulls each field, detaches the back listener and throws if called
 * again.
 */
package com.sk.ygtx.hearing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class HearingCNActivity_ViewBinding implements Unbinder {
  private HearingCNActivity target;

  /**
   * The back view is kept here so unbind can remove its click listener after the activity's back
   * field has already been cleared.
   */
  private View backView;

  public HearingCNActivity_ViewBinding(final HearingCNActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field cast and the listener registration, which is why the
    // error text names the field and the method.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClickBack'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores further taps until the current click has been posted
    // through, so a rapid double tap calls onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", TextView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    target.famousCourseBookRecyclerView = Utils.findRequiredViewAsType(source, R.id.famous_course_book_recycler_view, "field 'famousCourseBookRecyclerView'", RecyclerView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.homeRbHome = Utils.findRequiredViewAsType(source, R.id.home_rb_home, "field 'homeRbHome'", RadioButton.class);
    target.homeRbClassification = Utils.findRequiredViewAsType(source, R.id.home_rb_classification, "field 'homeRbClassification'", RadioButton.class);
    target.homeRbErrorbook = Utils.findRequiredViewAsType(source, R.id.home_rb_errorbook, "field 'homeRbErrorbook'", RadioButton.class);
    target.homeRbCourseware = Utils.findRequiredViewAsType(source, R.id.home_rb_courseware, "field 'homeRbCourseware'", RadioButton.class);
    target.homeRbMine = Utils.findRequiredViewAsType(source, R.id.home_rb_mine, "field 'homeRbMine'", RadioButton.class);
    target.homeRbMall = Utils.findRequiredViewAsType(source, R.id.home_rb_mall, "field 'homeRbMall'", RadioButton.class);
  }

  @Override
  public void unbind() {
    HearingCNActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.navigation = null;
    target.top = null;
    target.famousCourseBookRecyclerView = null;
    target.titleText = null;
    target.rg = null;
    target.homeRbHome = null;
    target.homeRbClassification = null;
    target.homeRbErrorbook = null;
    target.homeRbCourseware = null;
    target.homeRbMine = null;
    target.homeRbMall = null;

    // The listener is removed because it holds the final activity reference, and it would
    // otherwise keep the activity reachable through the view.
    backView.setOnClickListener(null);
    backView = null;
  }
}
