/*
 * Binds the title text view of a catalog title row to its holder field and releases it on unbind.
 */
package com.sk.ygtx.wrongbook_new.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class WrongClearanceCatalogAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private WrongClearanceCatalogAdapter.TitleViewHolder target;

  @UiThread
  public WrongClearanceCatalogAdapter$TitleViewHolder_ViewBinding(
      WrongClearanceCatalogAdapter.TitleViewHolder target, View source) {
    this.target = target;

    // The body holder binds this same id, so the title view is looked up the same way in either
    // layout.
    target.itemExerciseCatalogTitleView = Utils.findRequiredViewAsType(source, R.id.item_exercise_catalog_title_view, "field 'itemExerciseCatalogTitleView'", TextView.class);
  }

  @Override
  public void unbind() {
    WrongClearanceCatalogAdapter.TitleViewHolder target = this.target;
    // The nulled target makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemExerciseCatalogTitleView = null;
  }
}
