/*
 * Finds the four TextViews of a chapter row inside a given view and stores them in a
 * ReportChapterAdapter.ViewHolder. unbind later sets the same fields back to null. The binding
 * keeps its target only so that unbind can clear it, which means each binding can be unbound only
 * once.
 */
package com.sk.ygtx.report.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class ReportChapterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportChapterAdapter.ViewHolder target;

  public ReportChapterAdapter$ViewHolder_ViewBinding(ReportChapterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws right away, naming the field, if source lacks the id or the view is not a
    // TextView, so a holder never ends up with a null view.
    target.reportMainChapterItemTitleView = Utils.findRequiredViewAsType(source, R.id.report_main_chapter_item_title_view, "field 'reportMainChapterItemTitleView'", TextView.class);
    target.reportMainChapterItemMasterView = Utils.findRequiredViewAsType(source, R.id.report_main_chapter_item_master_view, "field 'reportMainChapterItemMasterView'", TextView.class);
    target.reportMainChapterItemWrongBt = Utils.findRequiredViewAsType(source, R.id.report_main_chapter_item_wrong_bt, "field 'reportMainChapterItemWrongBt'", TextView.class);
    target.reportMainChapterItemVideoBt = Utils.findRequiredViewAsType(source, R.id.report_main_chapter_item_video_bt, "field 'reportMainChapterItemVideoBt'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportChapterAdapter.ViewHolder target = this.target;
    // A second unbind fails at this point instead of quietly doing nothing, because the first call
    // already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportMainChapterItemTitleView = null;
    target.reportMainChapterItemMasterView = null;
    target.reportMainChapterItemWrongBt = null;
    target.reportMainChapterItemVideoBt = null;
  }
}
