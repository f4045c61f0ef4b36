/*
 * Wires the course-row holder to its one text view by id. unbind clears that field and the stored
 * target, and a second unbind throws IllegalStateException.
 */
package com.sk.ygtx.dialog.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class TaskBookCourseDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskBookCourseDialogAdapter.ViewHolder target;

  public TaskBookCourseDialogAdapter$ViewHolder_ViewBinding(TaskBookCourseDialogAdapter.ViewHolder target, View source) {
    this.target = target;
    target.bookTvBtn = Utils.findRequiredViewAsType(source, R.id.bookTvBtn, "field 'bookTvBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskBookCourseDialogAdapter.ViewHolder target = this.target;
    if (target != null) {
      // Nulling the target marks this binding as released.
      this.target = null;
      target.bookTvBtn = null;
    } else {
      throw new IllegalStateException("Bindings already cleared.");
    }
  }
}
