/*
 * Fills the two view fields of a NavigationModAdapter row holder from its inflated row layout, and
 * clears them again on unbind. The constructor requires both ids to be present in the layout;
 * unbind may run only once.
 */
package com.sk.ygtx.navigation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;
import com.sk.ygtx.view.FillRecyclerView;

public class NavigationModAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NavigationModAdapter.ViewHolder target;

  public NavigationModAdapter$ViewHolder_ViewBinding(NavigationModAdapter.ViewHolder target, View source) {
    this.target = target;

    target.navigationModTitleView = Utils.findRequiredViewAsType(source, R.id.navigation_mod_title_view, "field 'navigationModTitleView'", TextView.class);
    target.navigationModRecyclerView = Utils.findRequiredViewAsType(source, R.id.navigation_mod_recycler_view, "field 'navigationModRecyclerView'", FillRecyclerView.class);
  }

  @Override
  public void unbind() {
    NavigationModAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationModTitleView = null;
    target.navigationModRecyclerView = null;
  }
}
