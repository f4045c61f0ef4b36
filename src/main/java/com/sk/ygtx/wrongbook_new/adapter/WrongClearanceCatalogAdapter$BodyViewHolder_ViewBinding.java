/*
 * Connects a body row's title, button and percentage text views to the holder's fields by id, and
 * nulls all three on unbind so the holder drops its references to the row's views.
 */
package com.sk.ygtx.wrongbook_new.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class WrongClearanceCatalogAdapter$BodyViewHolder_ViewBinding implements Unbinder {
  private WrongClearanceCatalogAdapter.BodyViewHolder target;

  @UiThread
  public WrongClearanceCatalogAdapter$BodyViewHolder_ViewBinding(
      WrongClearanceCatalogAdapter.BodyViewHolder target, View source) {
    this.target = target;

    target.itemExerciseCatalogTitleView = Utils.findRequiredViewAsType(source, R.id.item_exercise_catalog_title_view, "field 'itemExerciseCatalogTitleView'", TextView.class);
    // findRequiredViewAsType throws when an id is absent from the row or its view is not a
    // TextView, so the body layout must contain all three ids.
    target.itemExerciseCatalogLxBt = Utils.findRequiredViewAsType(source, R.id.item_exercise_catalog_lx_bt, "field 'itemExerciseCatalogLxBt'", TextView.class);
    target.itemExerciseCatalogLxClearTextView = Utils.findRequiredViewAsType(source, R.id.item_exercise_catalog_lx_clear_text_view, "field 'itemExerciseCatalogLxClearTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    WrongClearanceCatalogAdapter.BodyViewHolder target = this.target;
    // Unbinding twice throws, since the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemExerciseCatalogTitleView = null;
    target.itemExerciseCatalogLxBt = null;
    target.itemExerciseCatalogLxClearTextView = null;
  }
}
