package com.sk.ygtx.hearing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

/**
 * Fills the two HearingCNAdapter$ViewHolder views from source and clears them on unbind.
 */
public class HearingCNAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HearingCNAdapter.ViewHolder target;

  public HearingCNAdapter$ViewHolder_ViewBinding(HearingCNAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.sketchImView = Utils.findRequiredViewAsType(source, R.id.sketch_im_view, "field 'sketchImView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'nameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    HearingCNAdapter.ViewHolder target = this.target;
    // The null target marks bindings that were already cleared, so a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sketchImView = null;
    target.nameTextView = null;
  }
}
