/*
 * Connects a subject-picker cell's holder to its single text view: the constructor finds it by id
 * and stores it, and unbind clears it; unbinding twice throws because target is already null.
 */
package com.sk.ygtx.exercisebook.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class FillGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FillGridViewAdapter.ViewHolder target;

  public FillGridViewAdapter$ViewHolder_ViewBinding(FillGridViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    FillGridViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
