package com.sk.ygtx.hearing.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

/**
 * Binds the header row's single title view.
 */
public class HearingContentListRecycAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private HearingContentListRecycAdapter.HeadViewHolder target;

  public HearingContentListRecycAdapter$HeadViewHolder_ViewBinding(
      HearingContentListRecycAdapter.HeadViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    HearingContentListRecycAdapter.HeadViewHolder target = this.target;
    // A repeat unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
