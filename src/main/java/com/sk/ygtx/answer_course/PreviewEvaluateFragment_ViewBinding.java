/*
 * Binds the comment fragment's ListView by id; the lookup throws if the id is missing. unbind
 * nulls the field exactly once, and a second call throws IllegalStateException.
 */
package com.sk.ygtx.answer_course;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class PreviewEvaluateFragment_ViewBinding implements Unbinder {
  private PreviewEvaluateFragment target;

  public PreviewEvaluateFragment_ViewBinding(PreviewEvaluateFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    PreviewEvaluateFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.listView = null;
  }
}
