/*
 * Connects a PersonalStudyHearingActivity to its inflated views. The constructor looks up the back
 * button, title text, tab strip and view pager in the source view and stores them in the
 * activity's fields, failing if any is missing or of the wrong type. Clicks on the back view are
 * passed to the activity's onClick. unbind() undoes this once by nulling the fields and detaching
 * the listener.
 */
package com.sk.ygtx.personal;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.sk.ygtx.R;

public class PersonalStudyHearingActivity_ViewBinding implements Unbinder {
  private PersonalStudyHearingActivity target;

  private View backView;

  public PersonalStudyHearingActivity_ViewBinding(final PersonalStudyHearingActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.hearingClassTab = Utils.findRequiredViewAsType(source, R.id.hearing_class_tab, "field 'hearingClassTab'", SlidingTabLayout.class);
    target.hearingClassViewPager = Utils.findRequiredViewAsType(source, R.id.hearing_class_view_pager, "field 'hearingClassViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PersonalStudyHearingActivity target = this.target;
    // Clearing target before the fields makes unbind single-use, so a second call throws here
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleText = null;
    target.hearingClassTab = null;
    target.hearingClassViewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
