/*
 * Sets and clears the single text view field of a VersionGridViewAdapter.ViewHolder, found by id
 * in a given row.
 */
package com.sk.ygtx.exercisebook.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class VersionGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VersionGridViewAdapter.ViewHolder target;

  public VersionGridViewAdapter$ViewHolder_ViewBinding(VersionGridViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws when the row has no TextView with this id.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    VersionGridViewAdapter.ViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
