/*
 * Connects HaveVideoActivity's back button, title and content frame to the inflated layout. The
 * constructor looks up each view by id and fails at once if any is missing. It also routes back
 * clicks to the activity's onClick. unbind clears these references and the click listener, and it
 * may run only once.
 */
package com.sk.ygtx.personal;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class HaveVideoActivity_ViewBinding implements Unbinder {
  private HaveVideoActivity target;

  private View backView;

  public HaveVideoActivity_ViewBinding(final HaveVideoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The click is debounced, so a burst of rapid taps on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.haveCourseContentLayout = Utils.findRequiredViewAsType(source, R.id.have_course_content_layout, "field 'haveCourseContentLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HaveVideoActivity target = this.target;
    // A second unbind call fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.haveCourseContentLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
