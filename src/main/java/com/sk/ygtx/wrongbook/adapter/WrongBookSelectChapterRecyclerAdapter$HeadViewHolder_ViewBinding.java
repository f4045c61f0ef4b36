/*
 * Attaches the single title text view of a chapter head row to
 * WrongBookSelectChapterRecyclerAdapter.HeadViewHolder, and clears it again in unbind.
 */
package com.sk.ygtx.wrongbook.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class WrongBookSelectChapterRecyclerAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private WrongBookSelectChapterRecyclerAdapter.HeadViewHolder target;

  /**
   * Throws with the quoted field name if source has no view with this id or the view is not a
   * TextView.
   */
  public WrongBookSelectChapterRecyclerAdapter$HeadViewHolder_ViewBinding(
      WrongBookSelectChapterRecyclerAdapter.HeadViewHolder target, View source) {
    this.target = target;

    target.wrongBookSelectChapterRecyclerHeadTitleView = Utils.findRequiredViewAsType(source, R.id.wrong_book_select_chapter_recycler_head_title_view, "field 'wrongBookSelectChapterRecyclerHeadTitleView'", TextView.class);
  }

  @Override
  public void unbind() {
    WrongBookSelectChapterRecyclerAdapter.HeadViewHolder target = this.target;
    // Only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrongBookSelectChapterRecyclerHeadTitleView = null;
  }
}
