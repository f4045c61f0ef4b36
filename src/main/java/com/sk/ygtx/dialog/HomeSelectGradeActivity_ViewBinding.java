/*
 * Binds HomeSelectGradeActivity's two grid fields to their layout elements and sends clicks on the
 * close button to its onClick, which finishes the activity. unbind clears both grid fields and the
 * close listener, and throws IllegalStateException if it is run twice.
 */
package com.sk.ygtx.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;
import com.sk.ygtx.view.FillGridView;

public class HomeSelectGradeActivity_ViewBinding implements Unbinder {
  private HomeSelectGradeActivity target;

  private View closeView;

  public HomeSelectGradeActivity_ViewBinding(final HomeSelectGradeActivity target, View source) {
    this.target = target;

    View view;
    target.homeSelectGradeGridView = Utils.findRequiredViewAsType(source, R.id.home_select_grade_grid_view, "field 'homeSelectGradeGridView'", FillGridView.class);
    target.homeSelectPartGridView = Utils.findRequiredViewAsType(source, R.id.home_select_part_grid_view, "field 'homeSelectPartGridView'", FillGridView.class);
    // Only the close button gets a listener here; grid taps go through item click listeners that
    // the activity sets itself.
    view = Utils.findRequiredView(source, R.id.home_select_grade_close_bt, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeSelectGradeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeSelectGradeGridView = null;
    target.homeSelectPartGridView = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
