/*
 * Binds CoursewareFragment's recycler view field to the view with that id in source, failing at
 * once if the id is absent. unbind clears that field and throws if it runs a second time.
 */
package com.sk.ygtx.courseware;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class CoursewareFragment_ViewBinding implements Unbinder {
  private CoursewareFragment target;

  public CoursewareFragment_ViewBinding(CoursewareFragment target, View source) {
    this.target = target;

    target.famousCourseBookRecyclerView = Utils.findRequiredViewAsType(source, R.id.famous_course_book_recycler_view, "field 'famousCourseBookRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CoursewareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.famousCourseBookRecyclerView = null;
  }
}
