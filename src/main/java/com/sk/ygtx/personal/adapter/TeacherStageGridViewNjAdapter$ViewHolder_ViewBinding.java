/*
 * Looks up the tv TextView of TeacherStageGridViewNjAdapter.ViewHolder in the given view and nulls
 * it in unbind; a missing id or another view class throws at construction, and a second unbind
 * throws too.
 */
package com.sk.ygtx.personal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class TeacherStageGridViewNjAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeacherStageGridViewNjAdapter.ViewHolder target;

  public TeacherStageGridViewNjAdapter$ViewHolder_ViewBinding(
      TeacherStageGridViewNjAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    TeacherStageGridViewNjAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
