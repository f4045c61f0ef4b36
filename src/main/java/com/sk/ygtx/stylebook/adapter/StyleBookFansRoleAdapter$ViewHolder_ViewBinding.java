/*
 * Connects the radio button of a role row holder to its view by id and sets that field back to
 * null on unbind.
 */
package com.sk.ygtx.stylebook.adapter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class StyleBookFansRoleAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private StyleBookFansRoleAdapter.ViewHolder target;

  public StyleBookFansRoleAdapter$ViewHolder_ViewBinding(StyleBookFansRoleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws, with the field name in the message, if the view is missing or has another type.
    target.activityStyleBookCountrySubjectItemBt = Utils.findRequiredViewAsType(source, R.id.activity_style_book_country_subject_item_bt, "field 'activityStyleBookCountrySubjectItemBt'", RadioButton.class);
  }

  @Override
  public void unbind() {
    StyleBookFansRoleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityStyleBookCountrySubjectItemBt = null;
  }
}
