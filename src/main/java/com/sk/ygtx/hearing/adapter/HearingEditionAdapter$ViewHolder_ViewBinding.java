package com.sk.ygtx.hearing.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

/**
 * Binds the edition text view and nulls it on unbind.
 */
public class HearingEditionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HearingEditionAdapter.ViewHolder target;

  public HearingEditionAdapter$ViewHolder_ViewBinding(HearingEditionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.editionText = Utils.findRequiredViewAsType(source, R.id.editionText, "field 'editionText'", TextView.class);
  }

  @Override
  public void unbind() {
    HearingEditionAdapter.ViewHolder target = this.target;
    // Unbind may be called only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editionText = null;
  }
}
