/*
 * Fills the single text view field of one subject list row holder from a row view, and clears it
 * on unbind. The view is found by id and cast, and construction throws if the row has no such id.
 * unbind nulls the field and throws if it is called again.
 */
package com.sk.ygtx.secret.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class ProductSubjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null on the first unbind, which makes later calls throw.
   */
  private com.sk.ygtx.secret.adapter.ProductSubjectAdapter.ViewHolder target;

  public ProductSubjectAdapter$ViewHolder_ViewBinding(
      com.sk.ygtx.secret.adapter.ProductSubjectAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", android.widget.TextView.class);
  }

  @Override
  public void unbind() {
    com.sk.ygtx.secret.adapter.ProductSubjectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
