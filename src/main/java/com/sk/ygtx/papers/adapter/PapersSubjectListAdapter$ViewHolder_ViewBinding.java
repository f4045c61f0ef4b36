/*
 * Finds the one TextView of a subject list row holder by id, throwing if the row lacks it, and
 * clears that field on unbind. A second call to unbind throws IllegalStateException.
 */
package com.sk.ygtx.papers.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class PapersSubjectListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PapersSubjectListAdapter.ViewHolder target;

  public PapersSubjectListAdapter$ViewHolder_ViewBinding(PapersSubjectListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    PapersSubjectListAdapter.ViewHolder target = this.target;
    // Null here means unbind has already been called once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
