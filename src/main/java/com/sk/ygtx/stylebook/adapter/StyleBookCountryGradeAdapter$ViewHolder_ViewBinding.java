/*
 * Connects the radio button of a grade row holder to its view in the row layout and sets that
 * field back to null on unbind.
 */
package com.sk.ygtx.stylebook.adapter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class StyleBookCountryGradeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null once unbind has run, which is why a second unbind throws.
   */
  private StyleBookCountryGradeAdapter.ViewHolder target;

  public StyleBookCountryGradeAdapter$ViewHolder_ViewBinding(
      StyleBookCountryGradeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the view is absent or is not a RadioButton, and the field name appears in the
    // message.
    target.activityStyleBookCountrySubjectItemBt = Utils.findRequiredViewAsType(source, R.id.activity_style_book_country_subject_item_bt, "field 'activityStyleBookCountrySubjectItemBt'", RadioButton.class);
  }

  @Override
  public void unbind() {
    StyleBookCountryGradeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityStyleBookCountrySubjectItemBt = null;
  }
}
