/*
 * Looks up the single TextView of a grade list row holder by id, throwing if the row lacks it, and
 * nulls it again on unbind. Calling unbind twice throws IllegalStateException.
 */
package com.sk.ygtx.papers.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class PapersGradeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PapersGradeListAdapter.ViewHolder target;

  public PapersGradeListAdapter$ViewHolder_ViewBinding(PapersGradeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    PapersGradeListAdapter.ViewHolder target = this.target;
    // A null target shows that unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
