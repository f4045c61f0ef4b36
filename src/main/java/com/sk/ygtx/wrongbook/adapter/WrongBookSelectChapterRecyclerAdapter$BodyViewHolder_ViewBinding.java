/*
 * Attaches the title and select text views of a chapter body row to
 * WrongBookSelectChapterRecyclerAdapter.BodyViewHolder, and detaches them in unbind.
 */
package com.sk.ygtx.wrongbook.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class WrongBookSelectChapterRecyclerAdapter$BodyViewHolder_ViewBinding implements Unbinder {
  private WrongBookSelectChapterRecyclerAdapter.BodyViewHolder target;

  /**
   * Both views must exist in source as TextViews. Otherwise the lookup throws with the quoted
   * field name before the holder can be used.
   */
  public WrongBookSelectChapterRecyclerAdapter$BodyViewHolder_ViewBinding(
      WrongBookSelectChapterRecyclerAdapter.BodyViewHolder target, View source) {
    this.target = target;

    target.wrongBookSelectChapterRecyclerBodyTitleView = Utils.findRequiredViewAsType(source, R.id.wrong_book_select_chapter_recycler_body_title_view, "field 'wrongBookSelectChapterRecyclerBodyTitleView'", TextView.class);
    target.wrongBookSelectChapterRecyclerBodySelectView = Utils.findRequiredViewAsType(source, R.id.wrong_book_select_chapter_recycler_body_select_view, "field 'wrongBookSelectChapterRecyclerBodySelectView'", TextView.class);
  }

  @Override
  public void unbind() {
    WrongBookSelectChapterRecyclerAdapter.BodyViewHolder target = this.target;
    // target is nulled before the fields are cleared, so calling unbind a second time throws
    // instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrongBookSelectChapterRecyclerBodyTitleView = null;
    target.wrongBookSelectChapterRecyclerBodySelectView = null;
  }
}
