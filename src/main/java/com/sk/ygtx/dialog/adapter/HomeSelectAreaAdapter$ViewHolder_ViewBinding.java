/*
 * Binds the text view of a HomeSelectAreaAdapter row holder when ButterKnife.bind is called on
 * that holder. unbind clears the field and throws if it is called again.
 */
package com.sk.ygtx.dialog.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class HomeSelectAreaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeSelectAreaAdapter.ViewHolder target;

  public HomeSelectAreaAdapter$ViewHolder_ViewBinding(HomeSelectAreaAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the inflated row has no view with this id or if that view is not a TextView.
    target.homeSelectGradeItemTextView = Utils.findRequiredViewAsType(source, R.id.home_select_grade_item_text_view, "field 'homeSelectGradeItemTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeSelectAreaAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeSelectGradeItemTextView = null;
  }
}
