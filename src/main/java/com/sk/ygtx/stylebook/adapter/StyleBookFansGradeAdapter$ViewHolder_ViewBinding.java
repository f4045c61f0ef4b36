/*
 * Connects the radio button of a fans-grade row holder to its view by id and sets that field back
 * to null on unbind.
 */
package com.sk.ygtx.stylebook.adapter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class StyleBookFansGradeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a second call throws instead of clearing again.
   */
  private StyleBookFansGradeAdapter.ViewHolder target;

  public StyleBookFansGradeAdapter$ViewHolder_ViewBinding(StyleBookFansGradeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails with an exception naming the field if the view is missing or is not a
    // RadioButton.
    target.activityStyleBookCountrySubjectItemBt = Utils.findRequiredViewAsType(source, R.id.activity_style_book_country_subject_item_bt, "field 'activityStyleBookCountrySubjectItemBt'", RadioButton.class);
  }

  @Override
  public void unbind() {
    StyleBookFansGradeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityStyleBookCountrySubjectItemBt = null;
  }
}
