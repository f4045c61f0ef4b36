/*
 * Connects the four text views of one list row to the fields of WrongBookListAdapter.ViewHolder,
 * and later disconnects them. The constructor looks up each view in the row by id and stores it.
 * unbind clears the same fields so the holder no longer keeps the views.
 */
package com.sk.ygtx.wrongbook.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class WrongBookListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WrongBookListAdapter.ViewHolder target;

  /**
   * Each lookup throws with the quoted field name if source lacks the id or the view is not a
   * TextView, so a layout change shows up when the row is bound.
   */
  public WrongBookListAdapter$ViewHolder_ViewBinding(WrongBookListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.wrongBookListItemTimeTextView = Utils.findRequiredViewAsType(source, R.id.wrong_book_list_item_time_text_view, "field 'wrongBookListItemTimeTextView'", TextView.class);
    target.wrongBookListItemSubjectTextView = Utils.findRequiredViewAsType(source, R.id.wrong_book_list_item_subject_text_view, "field 'wrongBookListItemSubjectTextView'", TextView.class);
    target.wrongBookListItemTitleTextView = Utils.findRequiredViewAsType(source, R.id.wrong_book_list_item_title_text_view, "field 'wrongBookListItemTitleTextView'", TextView.class);
    target.wrongBookListItemNumTextView = Utils.findRequiredViewAsType(source, R.id.wrong_book_list_item_num_text_view, "field 'wrongBookListItemNumTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    WrongBookListAdapter.ViewHolder target = this.target;
    // target is nulled first, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrongBookListItemTimeTextView = null;
    target.wrongBookListItemSubjectTextView = null;
    target.wrongBookListItemTitleTextView = null;
    target.wrongBookListItemNumTextView = null;
  }
}
