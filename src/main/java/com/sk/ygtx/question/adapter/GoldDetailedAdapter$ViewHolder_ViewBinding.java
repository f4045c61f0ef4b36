/*
 * Fills the four TextViews of a GoldDetailedAdapter row holder from the inflated row view by id,
 * and unbind clears them again. unbind works only once, because the first call nulls target and a
 * second call throws.
 */
package com.sk.ygtx.question.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class GoldDetailedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoldDetailedAdapter.ViewHolder target;

  public GoldDetailedAdapter$ViewHolder_ViewBinding(GoldDetailedAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Ids are searched only inside source, the row view, so each holder points at the views of its
    // own row.
    target.flag = Utils.findRequiredViewAsType(source, R.id.flag, "field 'flag'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.explain = Utils.findRequiredViewAsType(source, R.id.explain, "field 'explain'", TextView.class);
  }

  @Override
  public void unbind() {
    GoldDetailedAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flag = null;
    target.money = null;
    target.time = null;
    target.explain = null;
  }
}
