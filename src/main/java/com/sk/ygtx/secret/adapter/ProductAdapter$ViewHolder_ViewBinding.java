/*
 * Fills the image and text view fields of one product list row holder from a row view, and clears
 * them again on unbind. The constructor finds both views by id and casts them, throwing if either
 * is missing from the row layout. unbind nulls both fields, and a second call throws because the
 * target is already gone.
 */
package com.sk.ygtx.secret.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class ProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null on the first unbind, which makes any later call throw.
   */
  private com.sk.ygtx.secret.adapter.ProductAdapter.ViewHolder target;

  public ProductAdapter$ViewHolder_ViewBinding(com.sk.ygtx.secret.adapter.ProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", android.widget.ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", android.widget.TextView.class);
  }

  @Override
  public void unbind() {
    com.sk.ygtx.secret.adapter.ProductAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tv = null;
  }
}
