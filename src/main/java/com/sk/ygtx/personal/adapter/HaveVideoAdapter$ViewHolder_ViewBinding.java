/*
 * Gives HaveVideoAdapter.ViewHolder its view references on construction and takes them back in
 * unbind; the target is held only between those two calls.
 */
package com.sk.ygtx.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

/**
 * Binds the four views of HaveVideoAdapter.ViewHolder from the given source view.
 */
public class HaveVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HaveVideoAdapter.ViewHolder target;

  public HaveVideoAdapter$ViewHolder_ViewBinding(HaveVideoAdapter.ViewHolder target, View source) {
    this.target = target;

    // If any id is absent from source, or the view found is not of the requested class,
    // construction throws and the fields assigned before it stay set while the rest stay unset.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
  }

  @Override
  public void unbind() {
    HaveVideoAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.type = null;
    target.title = null;
    target.number = null;
  }
}
