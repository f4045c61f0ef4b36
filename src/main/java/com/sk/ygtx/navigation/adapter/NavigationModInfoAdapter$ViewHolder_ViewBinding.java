/*
 * Fills the icon and title fields of a NavigationModInfoAdapter cell holder from its inflated cell
 * layout, and clears them on unbind. Both views are required to exist in the layout, and unbind
 * may be called only once.
 */
package com.sk.ygtx.navigation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class NavigationModInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NavigationModInfoAdapter.ViewHolder target;

  public NavigationModInfoAdapter$ViewHolder_ViewBinding(NavigationModInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemNavigationModInfoImageView = Utils.findRequiredViewAsType(source, R.id.item_navigation_mod_info_image_view, "field 'itemNavigationModInfoImageView'", ImageView.class);
    target.itemNavigationModInfoTitleView = Utils.findRequiredViewAsType(source, R.id.item_navigation_mod_info_title_view, "field 'itemNavigationModInfoTitleView'", TextView.class);
  }

  @Override
  public void unbind() {
    NavigationModInfoAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemNavigationModInfoImageView = null;
    target.itemNavigationModInfoTitleView = null;
  }
}
