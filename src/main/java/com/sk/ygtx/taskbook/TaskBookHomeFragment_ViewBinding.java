/*
 * Wires TaskBookHomeFragment's back button, title text and recycler view to views found by id in
 * the inflated layout, and clears them on unbind; Utils.findRequiredViewAsType throws if an id is
 * missing or its view has the wrong type.
 */
package com.sk.ygtx.taskbook;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class TaskBookHomeFragment_ViewBinding implements Unbinder {
  private TaskBookHomeFragment target;

  public TaskBookHomeFragment_ViewBinding(TaskBookHomeFragment target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.taskBookHomeRecyclerView = Utils.findRequiredViewAsType(source, R.id.task_book_home_recycler_view, "field 'taskBookHomeRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TaskBookHomeFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
    this.target = null;

    target.back = null;
    target.titleText = null;
    target.taskBookHomeRecyclerView = null;
  }
}
