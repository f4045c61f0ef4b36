/*
 * Connects the radio button of a subject row holder to its view in the row layout and sets that
 * field back to null on unbind.
 */
package com.sk.ygtx.stylebook.adapter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class StyleBookCountrySubjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here means the binding is already cleared.
   */
  private StyleBookCountrySubjectAdapter.ViewHolder target;

  public StyleBookCountrySubjectAdapter$ViewHolder_ViewBinding(
      StyleBookCountrySubjectAdapter.ViewHolder target, View source) {
    this.target = target;

    // If the view is absent or is not a RadioButton, this throws with the field name in its
    // message.
    target.activityStyleBookCountrySubjectItemBt = Utils.findRequiredViewAsType(source, R.id.activity_style_book_country_subject_item_bt, "field 'activityStyleBookCountrySubjectItemBt'", RadioButton.class);
  }

  @Override
  public void unbind() {
    StyleBookCountrySubjectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityStyleBookCountrySubjectItemBt = null;
  }
}
