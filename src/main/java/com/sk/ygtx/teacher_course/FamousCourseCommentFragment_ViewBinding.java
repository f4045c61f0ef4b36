/*
 * Binds the comment fragment's ListView field to the view with the comment list id, failing if the
 * source lacks it or it is not a ListView, and clears that field on unbind.
 */
package com.sk.ygtx.teacher_course;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class FamousCourseCommentFragment_ViewBinding implements Unbinder {
  private FamousCourseCommentFragment target;

  public FamousCourseCommentFragment_ViewBinding(FamousCourseCommentFragment target, View source) {
    this.target = target;

    target.famousCourseCommentListView = Utils.findRequiredViewAsType(source, R.id.famous_course_comment_list_view, "field 'famousCourseCommentListView'", ListView.class);
  }

  @Override
  public void unbind() {
    FamousCourseCommentFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.famousCourseCommentListView = null;
  }
}
