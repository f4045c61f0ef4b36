/*
 * Fills the fragment's two view fields from the inflated view, failing with the field's name if
 * either id is missing or holds another view type. With no clickable views it keeps no listener
 * references. unbind only nulls the two fields and throws IllegalStateException on a second call.
 */
package com.sk.ygtx.wrongbook;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class WrongBookSelectChapterFragment_ViewBinding implements Unbinder {
  private WrongBookSelectChapterFragment target;

  public WrongBookSelectChapterFragment_ViewBinding(WrongBookSelectChapterFragment target,
      View source) {
    // Kept until unbind, whose null check on it blocks a repeat call.
    this.target = target;

    target.wrongBookSelectChapterTextbookTextView = Utils.findRequiredViewAsType(source, R.id.wrong_book_select_chapter_textbook_text_view, "field 'wrongBookSelectChapterTextbookTextView'", TextView.class);
    target.wrongBookSelectChapterRecyclerView = Utils.findRequiredViewAsType(source, R.id.wrong_book_select_chapter_recycler_view, "field 'wrongBookSelectChapterRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WrongBookSelectChapterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrongBookSelectChapterTextbookTextView = null;
    target.wrongBookSelectChapterRecyclerView = null;
  }
}
