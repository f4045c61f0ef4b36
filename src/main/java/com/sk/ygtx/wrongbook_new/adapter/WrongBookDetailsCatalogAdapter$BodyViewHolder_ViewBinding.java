/*
 * Attaches the seven views of a catalog body row to the matching fields of a BodyViewHolder, and
 * later detaches them. The constructor finds each view by its resource id inside the row's root
 * view and casts it to the declared widget type. unbind sets those fields back to null. The
 * constructor runs first, and unbind may run only once after it.
 */
package com.sk.ygtx.wrongbook_new.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class WrongBookDetailsCatalogAdapter$BodyViewHolder_ViewBinding implements Unbinder {
  private WrongBookDetailsCatalogAdapter.BodyViewHolder target;

  public WrongBookDetailsCatalogAdapter$BodyViewHolder_ViewBinding(
      WrongBookDetailsCatalogAdapter.BodyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view has another
    // type, so the body layout must contain all seven ids.
    target.itemExerciseCatalogTitleView = Utils.findRequiredViewAsType(source, R.id.item_exercise_catalog_title_view, "field 'itemExerciseCatalogTitleView'", TextView.class);
    target.itemExerciseCatalogLxBt = Utils.findRequiredViewAsType(source, R.id.item_exercise_catalog_lx_bt, "field 'itemExerciseCatalogLxBt'", TextView.class);
    target.itemExerciseCatalogDownBt = Utils.findRequiredViewAsType(source, R.id.item_exercise_catalog_down_bt, "field 'itemExerciseCatalogDownBt'", TextView.class);
    target.itemExerciseCatalogAddBt = Utils.findRequiredViewAsType(source, R.id.item_exercise_catalog_add_bt, "field 'itemExerciseCatalogAddBt'", TextView.class);
    target.itemExerciseCatalogDownNotBt = Utils.findRequiredViewAsType(source, R.id.item_exercise_catalog_down_not_bt, "field 'itemExerciseCatalogDownNotBt'", TextView.class);
    target.itemExerciseCatalogLxClearTextView = Utils.findRequiredViewAsType(source, R.id.item_exercise_catalog_lx_clear_text_view, "field 'itemExerciseCatalogLxClearTextView'", TextView.class);
    target.itemSelectCheckBoxView = Utils.findRequiredViewAsType(source, R.id.item_select_check_box_view, "field 'itemSelectCheckBoxView'", CheckBox.class);
  }

  @Override
  public void unbind() {
    WrongBookDetailsCatalogAdapter.BodyViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind finds it null and throws instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemExerciseCatalogTitleView = null;
    target.itemExerciseCatalogLxBt = null;
    target.itemExerciseCatalogDownBt = null;
    target.itemExerciseCatalogAddBt = null;
    target.itemExerciseCatalogDownNotBt = null;
    target.itemExerciseCatalogLxClearTextView = null;
    target.itemSelectCheckBoxView = null;
  }
}
