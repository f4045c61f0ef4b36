/*
 * Connects the two image views of a credentials row holder to their views in the row layout, and
 * sets those holder fields back to null on unbind.
 */
package com.sk.ygtx.stylebook.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class StyleBookCountryCredentialsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled in; it is set to null by unbind, which marks this binding as
   * used up.
   */
  private StyleBookCountryCredentialsAdapter.ViewHolder target;

  public StyleBookCountryCredentialsAdapter$ViewHolder_ViewBinding(
      StyleBookCountryCredentialsAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the view is missing or is not an ImageView, and the message names the
    // field.
    target.credentialsItemImageView = Utils.findRequiredViewAsType(source, R.id.credentials_item_image_view, "field 'credentialsItemImageView'", ImageView.class);
    target.delItemBt = Utils.findRequiredViewAsType(source, R.id.del_item_bt, "field 'delItemBt'", ImageView.class);
  }

  @Override
  public void unbind() {
    StyleBookCountryCredentialsAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.credentialsItemImageView = null;
    target.delItemBt = null;
  }
}
