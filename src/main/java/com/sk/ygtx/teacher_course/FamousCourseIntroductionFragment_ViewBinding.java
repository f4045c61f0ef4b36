/*
 * Connects FamousCourseIntroductionFragment's four view fields to the views of an inflated layout.
 * The constructor looks each view up by id in source and casts it to the field's type. unbind sets
 * the fields to null and may run only once.
 */
package com.sk.ygtx.teacher_course;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class FamousCourseIntroductionFragment_ViewBinding implements Unbinder {
  private FamousCourseIntroductionFragment target;

  public FamousCourseIntroductionFragment_ViewBinding(FamousCourseIntroductionFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error message.
    target.famousCourseInfoDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.famous_course_info_description_text_view, "field 'famousCourseInfoDescriptionTextView'", TextView.class);
    target.famousCourseInfoDescriptionWebView = Utils.findRequiredViewAsType(source, R.id.famous_course_info_description_web_view, "field 'famousCourseInfoDescriptionWebView'", WebView.class);
    target.bodyView = Utils.findRequiredViewAsType(source, R.id.body_view, "field 'bodyView'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    FamousCourseIntroductionFragment target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.famousCourseInfoDescriptionTextView = null;
    target.famousCourseInfoDescriptionWebView = null;
    target.bodyView = null;
    target.scrollView = null;
  }
}
