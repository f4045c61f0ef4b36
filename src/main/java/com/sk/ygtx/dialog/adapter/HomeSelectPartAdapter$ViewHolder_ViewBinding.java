/*
 * Binds the text view of a HomeSelectPartAdapter row holder when ButterKnife.bind is called on it.
 * A second unbind throws IllegalStateException.
 */
package com.sk.ygtx.dialog.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class HomeSelectPartAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeSelectPartAdapter.ViewHolder target;

  public HomeSelectPartAdapter$ViewHolder_ViewBinding(HomeSelectPartAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout has no view with this id or if that view is not a TextView.
    target.homeSelectGradeItemTextView = Utils.findRequiredViewAsType(source, R.id.home_select_grade_item_text_view, "field 'homeSelectGradeItemTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeSelectPartAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeSelectGradeItemTextView = null;
  }
}
