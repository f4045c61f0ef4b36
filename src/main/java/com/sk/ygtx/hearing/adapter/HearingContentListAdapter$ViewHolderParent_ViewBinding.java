package com.sk.ygtx.hearing.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

/**
 * Binds the single title view of a parent row.
 */
public class HearingContentListAdapter$ViewHolderParent_ViewBinding implements Unbinder {
  private HearingContentListAdapter.ViewHolderParent target;

  public HearingContentListAdapter$ViewHolderParent_ViewBinding(
      HearingContentListAdapter.ViewHolderParent target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    HearingContentListAdapter.ViewHolderParent target = this.target;
    // A repeat unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
