/*
 * Binds HomeBookFragment's grid field to the home_book_grid view, failing fast if it is absent or
 * of the wrong type. unbind clears that field and throws if called a second time.
 */
package com.sk.ygtx.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;
import com.sk.ygtx.view.FillGridView;

public class HomeBookFragment_ViewBinding implements Unbinder {
  private HomeBookFragment target;

  public HomeBookFragment_ViewBinding(HomeBookFragment target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.home_book_grid, "field 'gridView'", FillGridView.class);
  }

  @Override
  public void unbind() {
    HomeBookFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
  }
}
