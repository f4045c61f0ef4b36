/*
 * Looks up the course RecyclerView in the given source view and stores it in the activity's field.
 * unbind nulls that field and throws if it is called a second time.
 */
package com.sk.ygtx.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class TaskBookCourseDialogActivity_ViewBinding implements Unbinder {
  private TaskBookCourseDialogActivity target;

  public TaskBookCourseDialogActivity_ViewBinding(TaskBookCourseDialogActivity target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a RecyclerView.
    target.taskBookCourseRecyclerView = Utils.findRequiredViewAsType(source, R.id.task_book_course_recycler_view, "field 'taskBookCourseRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TaskBookCourseDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskBookCourseRecyclerView = null;
  }
}
