package com.sk.ygtx.hearing.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class HearingContentListAdapter$ViewHolderChild_ViewBinding implements Unbinder {
  private HearingContentListAdapter.ViewHolderChild target;

  public HearingContentListAdapter$ViewHolderChild_ViewBinding(
      HearingContentListAdapter.ViewHolderChild target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.function = Utils.findRequiredViewAsType(source, R.id.function, "field 'function'", TextView.class);
    // The view with id item is cast to RelativeLayout, so the layout must use that class under
    // this id or the lookup throws.
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HearingContentListAdapter.ViewHolderChild target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.function = null;
    target.item = null;
  }
}
