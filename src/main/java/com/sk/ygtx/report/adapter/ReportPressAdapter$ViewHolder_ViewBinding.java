/*
 * Finds the four TextViews of a press row inside a given view and stores them in a
 * ReportPressAdapter.ViewHolder. unbind sets them back to null. It uses the same ids as the
 * chapter row, so the press layout must define all four of them.
 */
package com.sk.ygtx.report.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class ReportPressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportPressAdapter.ViewHolder target;

  public ReportPressAdapter$ViewHolder_ViewBinding(ReportPressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at once, naming the field, if the id is missing or the view is not a
    // TextView.
    target.reportMainChapterItemTitleView = Utils.findRequiredViewAsType(source, R.id.report_main_chapter_item_title_view, "field 'reportMainChapterItemTitleView'", TextView.class);
    target.reportMainChapterItemMasterView = Utils.findRequiredViewAsType(source, R.id.report_main_chapter_item_master_view, "field 'reportMainChapterItemMasterView'", TextView.class);
    target.reportMainChapterItemWrongBt = Utils.findRequiredViewAsType(source, R.id.report_main_chapter_item_wrong_bt, "field 'reportMainChapterItemWrongBt'", TextView.class);
    target.reportMainChapterItemVideoBt = Utils.findRequiredViewAsType(source, R.id.report_main_chapter_item_video_bt, "field 'reportMainChapterItemVideoBt'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportPressAdapter.ViewHolder target = this.target;
    // Clearing target before nulling the fields means any later unbind call throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportMainChapterItemTitleView = null;
    target.reportMainChapterItemMasterView = null;
    target.reportMainChapterItemWrongBt = null;
    target.reportMainChapterItemVideoBt = null;
  }
}
