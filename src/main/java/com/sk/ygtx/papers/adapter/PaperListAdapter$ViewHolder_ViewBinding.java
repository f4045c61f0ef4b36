/*
 * Fills the four text fields of a PaperListAdapter row holder from the row view, throwing if any
 * id is missing, and clears them again on unbind. The constructor runs when the holder binds
 * itself in its own constructor, and a second unbind throws IllegalStateException.
 */
package com.sk.ygtx.papers.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class PaperListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaperListAdapter.ViewHolder target;

  public PaperListAdapter$ViewHolder_ViewBinding(PaperListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.filename = Utils.findRequiredViewAsType(source, R.id.filename, "field 'filename'", TextView.class);
    target.theyear = Utils.findRequiredViewAsType(source, R.id.theyear, "field 'theyear'", TextView.class);
    target.subjectname = Utils.findRequiredViewAsType(source, R.id.subjectname, "field 'subjectname'", TextView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
  }

  @Override
  public void unbind() {
    PaperListAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run once for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filename = null;
    target.theyear = null;
    target.subjectname = null;
    target.area = null;
  }
}
