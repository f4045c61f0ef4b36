/*
 * Attaches the single title text view of a catalog heading row to a TitleViewHolder by resource
 * id, and unbind sets it back to null.
 */
package com.sk.ygtx.wrongbook_new.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class WrongBookDetailsCatalogAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private WrongBookDetailsCatalogAdapter.TitleViewHolder target;

  public WrongBookDetailsCatalogAdapter$TitleViewHolder_ViewBinding(
      WrongBookDetailsCatalogAdapter.TitleViewHolder target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if the heading layout has no TextView with this id.
    target.itemExerciseCatalogTitleView = Utils.findRequiredViewAsType(source, R.id.item_exercise_catalog_title_view, "field 'itemExerciseCatalogTitleView'", TextView.class);
  }

  @Override
  public void unbind() {
    WrongBookDetailsCatalogAdapter.TitleViewHolder target = this.target;
    // Only the first unbind succeeds; later ones throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemExerciseCatalogTitleView = null;
  }
}
