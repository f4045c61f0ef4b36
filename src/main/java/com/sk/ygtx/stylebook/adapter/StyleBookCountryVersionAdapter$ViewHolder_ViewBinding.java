/*
 * Connects the radio button of an edition row holder to its view in the row layout and sets that
 * field back to null on unbind.
 */
package com.sk.ygtx.stylebook.adapter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class StyleBookCountryVersionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value makes any later unbind throw.
   */
  private StyleBookCountryVersionAdapter.ViewHolder target;

  public StyleBookCountryVersionAdapter$ViewHolder_ViewBinding(
      StyleBookCountryVersionAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws when no RadioButton with this id exists in the row, and the message names the field.
    target.activityStyleBookCountrySubjectItemBt = Utils.findRequiredViewAsType(source, R.id.activity_style_book_country_subject_item_bt, "field 'activityStyleBookCountrySubjectItemBt'", RadioButton.class);
  }

  @Override
  public void unbind() {
    StyleBookCountryVersionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityStyleBookCountrySubjectItemBt = null;
  }
}
