/*
 * Finds the time and title TextViews of a trend row inside a given view and stores them in a
 * ReportTrendAdapter.ViewHolder. unbind sets both fields back to null and can succeed only once.
 */
package com.sk.ygtx.report.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class ReportTrendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportTrendAdapter.ViewHolder target;

  public ReportTrendAdapter$ViewHolder_ViewBinding(ReportTrendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If either id is missing or is not a TextView, this throws right away and names the field.
    target.reportMainTrendItemTimeView = Utils.findRequiredViewAsType(source, R.id.report_main_trend_item_time_view, "field 'reportMainTrendItemTimeView'", TextView.class);
    target.reportMainTrendItemTitleView = Utils.findRequiredViewAsType(source, R.id.report_main_trend_item_title_view, "field 'reportMainTrendItemTitleView'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportTrendAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportMainTrendItemTimeView = null;
    target.reportMainTrendItemTitleView = null;
  }
}
