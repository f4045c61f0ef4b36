/*
 * Attaches the title view and two button views of a catalog footer row to a BottomViewHolder by
 * resource id; unbind sets those three fields back to null.
 */
package com.sk.ygtx.wrongbook_new.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class WrongBookDetailsCatalogAdapter$BottomViewHolder_ViewBinding implements Unbinder {
  private WrongBookDetailsCatalogAdapter.BottomViewHolder target;

  public WrongBookDetailsCatalogAdapter$BottomViewHolder_ViewBinding(
      WrongBookDetailsCatalogAdapter.BottomViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, when the footer layout lacks the id or
    // holds a view of another type.
    target.itemExerciseCatalogTitleView = Utils.findRequiredViewAsType(source, R.id.item_exercise_catalog_title_view, "field 'itemExerciseCatalogTitleView'", TextView.class);
    target.itemExerciseCatalogYlBt = Utils.findRequiredViewAsType(source, R.id.item_exercise_catalog_yl_bt, "field 'itemExerciseCatalogYlBt'", TextView.class);
    target.itemExerciseCatalogDownBt = Utils.findRequiredViewAsType(source, R.id.item_exercise_catalog_down_bt, "field 'itemExerciseCatalogDownBt'", TextView.class);
  }

  @Override
  public void unbind() {
    WrongBookDetailsCatalogAdapter.BottomViewHolder target = this.target;
    // Clearing target first makes any later unbind call throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemExerciseCatalogTitleView = null;
    target.itemExerciseCatalogYlBt = null;
    target.itemExerciseCatalogDownBt = null;
  }
}
