/*
 * Finds HaveHearingActivity's title, tab layout and pager in the inflated layout and stores them
 * in its fields. It also routes debounced back-button clicks to onClick, and unbind clears
 * everything once.
 */
package com.sk.ygtx.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.sk.ygtx.R;
import com.sk.ygtx.multi_image_selector.view.SuperViewPager;

public class HaveHearingActivity_ViewBinding implements Unbinder {
  private HaveHearingActivity target;

  private View backView;

  public HaveHearingActivity_ViewBinding(final HaveHearingActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Throws if the layout lacks this id or it is not a SlidingTabLayout.
    target.haveHearingTabLayout = Utils.findRequiredViewAsType(source, R.id.have_hearing_tab_layout, "field 'haveHearingTabLayout'", SlidingTabLayout.class);
    target.haveHearingViewPager = Utils.findRequiredViewAsType(source, R.id.have_hearing_view_pager, "field 'haveHearingViewPager'", SuperViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HaveHearingActivity target = this.target;
    // Rejects a second unbind, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.haveHearingTabLayout = null;
    target.haveHearingViewPager = null;

    // Drops the click listener, which holds the activity through its captured target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
