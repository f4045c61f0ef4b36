/*
 * Connects FamousTeacherCourseListActivity's six view fields to the activity's views and routes
 * clicks on the back view to the activity's onClick. unbind sets every field to null, detaches
 * that click listener and throws IllegalStateException if called a second time.
 */
package com.sk.ygtx.teacher_course;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.sk.ygtx.R;

public class FamousTeacherCourseListActivity_ViewBinding implements Unbinder {
  private FamousTeacherCourseListActivity target;

  private View backView;

  public FamousTeacherCourseListActivity_ViewBinding(final FamousTeacherCourseListActivity target,
      View source) {
    this.target = target;

    View view;
    // The view is looked up without a cast first, because the same view is used both for the field
    // and for the click listener. That is why the error text names the field and the method.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Kept so unbind can remove the listener even after the field is set to null.
    backView = view;
    // ButterKnife's debouncing listener ignores further clicks until a reset posted to the main
    // thread has run, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", TextView.class);
    target.subjectTab = Utils.findRequiredViewAsType(source, R.id.famous_course_subject_tab_layout, "field 'subjectTab'", CommonTabLayout.class);
    target.famousCourseViewPager = Utils.findRequiredViewAsType(source, R.id.famous_course_view_pager, "field 'famousCourseViewPager'", ViewPager.class);
    target.famousCourseBodyLayout = Utils.findRequiredViewAsType(source, R.id.famous_course_body_layout, "field 'famousCourseBodyLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FamousTeacherCourseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleText = null;
    target.navigation = null;
    target.subjectTab = null;
    target.famousCourseViewPager = null;
    target.famousCourseBodyLayout = null;

    // Detaching the listener stops the back view from holding the activity through the anonymous
    // class.
    backView.setOnClickListener(null);
    backView = null;
  }
}
