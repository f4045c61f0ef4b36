/*
 * Binds the lone TextView of a type list row holder by id, throwing if it is absent, and nulls it
 * on unbind. Unbinding twice throws IllegalStateException.
 */
package com.sk.ygtx.papers.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class PapersTypeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PapersTypeListAdapter.ViewHolder target;

  public PapersTypeListAdapter$ViewHolder_ViewBinding(PapersTypeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    PapersTypeListAdapter.ViewHolder target = this.target;
    // A null target indicates that this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
