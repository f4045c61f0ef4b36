/*
 * Connects a content-list row's holder to its views: the constructor finds the title, buy, tag1
 * and tag2 views in the row by id and stores them in the holder, and unbind later drops those
 * references.
 */
package com.sk.ygtx.exercisebook.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class ExerciseBookContent2Adapter$ViewHolder_ViewBinding implements Unbinder {
  private ExerciseBookContent2Adapter.ViewHolder target;

  public ExerciseBookContent2Adapter$ViewHolder_ViewBinding(ExerciseBookContent2Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.buy = Utils.findRequiredViewAsType(source, R.id.buy, "field 'buy'", TextView.class);
    target.tag1 = Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tag1'", TextView.class);
    target.tag2 = Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tag2'", TextView.class);
  }

  @Override
  public void unbind() {
    ExerciseBookContent2Adapter.ViewHolder target = this.target;
    // Unbind works once per binding; a second call finds target already null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.buy = null;
    target.tag1 = null;
    target.tag2 = null;
  }
}
