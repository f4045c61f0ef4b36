/*
 * Connects the four @BindView fields of NavigationFragment to views in the inflated layout and
 * clears them again. The constructor looks up each id under source, and findRequiredViewAsType
 * throws if a view is absent or of another type, naming the field in the message. unbind sets the
 * fields and the stored target to null, so a second call throws IllegalStateException.
 */
package com.sk.ygtx.navigation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;
import com.sk.ygtx.view.FillRecyclerView;

public class NavigationFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private NavigationFragment target;

  public NavigationFragment_ViewBinding(NavigationFragment target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.navigationModRecyclerView = Utils.findRequiredViewAsType(source, R.id.navigation_mod_recycler_view, "field 'navigationModRecyclerView'", FillRecyclerView.class);
    target.navigationBanner = Utils.findRequiredViewAsType(source, R.id.navigation_banner, "field 'navigationBanner'", ImageView.class);
  }

  @Override
  public void unbind() {
    NavigationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleText = null;
    target.navigationModRecyclerView = null;
    target.navigationBanner = null;
  }
}
