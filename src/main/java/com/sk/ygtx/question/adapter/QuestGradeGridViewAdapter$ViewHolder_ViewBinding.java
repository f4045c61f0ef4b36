/*
 * Binds the single TextView tv of a QuestGradeGridViewAdapter row holder from the row view by id,
 * and clears it on unbind, which throws if called a second time.
 */
package com.sk.ygtx.question.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class QuestGradeGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuestGradeGridViewAdapter.ViewHolder target;

  public QuestGradeGridViewAdapter$ViewHolder_ViewBinding(
      QuestGradeGridViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails if the row has no view with id tv or if that view is not a TextView.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestGradeGridViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
