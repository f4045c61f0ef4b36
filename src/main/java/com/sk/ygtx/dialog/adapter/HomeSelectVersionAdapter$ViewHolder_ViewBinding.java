/*
 * Wires the version-list row holder to its one text view: the constructor looks up the required
 * view by id in the row layout and assigns it to the holder, and unbind releases it.
 */
package com.sk.ygtx.dialog.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class HomeSelectVersionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeSelectVersionAdapter.ViewHolder target;

  public HomeSelectVersionAdapter$ViewHolder_ViewBinding(HomeSelectVersionAdapter.ViewHolder target, View source) {
    this.target = target;
    target.homeSelectGradeItemTextView = Utils.findRequiredViewAsType(source, R.id.home_select_grade_item_text_view, "field 'homeSelectGradeItemTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeSelectVersionAdapter.ViewHolder target = this.target;
    if (target != null) {
      // Clearing the target first makes any later unbind call reach the exception below.
      this.target = null;
      target.homeSelectGradeItemTextView = null;
    } else {
      throw new IllegalStateException("Bindings already cleared.");
    }
  }
}
