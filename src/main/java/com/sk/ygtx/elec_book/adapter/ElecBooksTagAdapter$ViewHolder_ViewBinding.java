/*
 * Binds the tag row's text view from the item view when constructed, and clears that field on
 * unbind so the holder no longer refers to the view.
 */
package com.sk.ygtx.elec_book.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class ElecBooksTagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ElecBooksTagAdapter.ViewHolder target;

  public ElecBooksTagAdapter$ViewHolder_ViewBinding(ElecBooksTagAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tagTextView = Utils.findRequiredViewAsType(source, R.id.tag_text_view, "field 'tagTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ElecBooksTagAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagTextView = null;
  }
}
