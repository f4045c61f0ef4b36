/*
 * Fills the four TextView fields of SpectalContentAdapter.ViewHolder from a row view, and clears
 * them again in unbind. Each lookup throws if its id is missing from the layout.
 */
package com.sk.ygtx.special.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class SpectalContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpectalContentAdapter.ViewHolder target;

  public SpectalContentAdapter$ViewHolder_ViewBinding(SpectalContentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.buy = Utils.findRequiredViewAsType(source, R.id.buy, "field 'buy'", TextView.class);
    target.tag1 = Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tag1'", TextView.class);
    target.tag2 = Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tag2'", TextView.class);
  }

  @Override
  public void unbind() {
    SpectalContentAdapter.ViewHolder target = this.target;
    // The target is nulled on the first call, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.buy = null;
    target.tag1 = null;
    target.tag2 = null;
  }
}
