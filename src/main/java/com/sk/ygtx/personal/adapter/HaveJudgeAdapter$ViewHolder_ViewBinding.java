/*
 * Assigns three TextViews found by id in an inflated row to the matching fields of
 * HaveJudgeAdapter.ViewHolder and clears them on unbind. Each lookup throws if its id is missing
 * or belongs to another view type. A second unbind throws IllegalStateException because target is
 * already null.
 */
package com.sk.ygtx.personal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class HaveJudgeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HaveJudgeAdapter.ViewHolder target;

  public HaveJudgeAdapter$ViewHolder_ViewBinding(HaveJudgeAdapter.ViewHolder target, View source
      ) {
    this.target = target;

    target.bt = Utils.findRequiredViewAsType(source, R.id.bt, "field 'bt'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    HaveJudgeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt = null;
    target.time = null;
    target.title = null;
  }
}
