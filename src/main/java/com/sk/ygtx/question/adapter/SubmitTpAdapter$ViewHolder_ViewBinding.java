/*
 * Binds the picture and delete-button fields of the photo grid row holder to their views by id,
 * checking each view's type. unbind nulls both fields and throws if the bindings were already
 * cleared.
 */
package com.sk.ygtx.question.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class SubmitTpAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubmitTpAdapter.ViewHolder target;

  public SubmitTpAdapter$ViewHolder_ViewBinding(SubmitTpAdapter.ViewHolder target, View source) {
    // The holder is kept so that unbind can clear the same two fields.
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.del = Utils.findRequiredViewAsType(source, R.id.del, "field 'del'", ImageView.class);
  }

  @Override
  public void unbind() {
    SubmitTpAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.del = null;
  }
}
