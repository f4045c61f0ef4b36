/*
 * Fills the three view fields of HavePaperAdapter.ViewHolder from a row view when constructed, and
 * nulls them in unbind so the holder keeps no view references afterwards.
 */
package com.sk.ygtx.personal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class HavePaperAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HavePaperAdapter.ViewHolder target;

  public HavePaperAdapter$ViewHolder_ViewBinding(HavePaperAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view found has another type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.view10 = Utils.findRequiredView(source, R.id.view10, "field 'view10'");
  }

  @Override
  public void unbind() {
    HavePaperAdapter.ViewHolder target = this.target;
    // Target is nulled on the first unbind, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.textView8 = null;
    target.view10 = null;
  }
}
