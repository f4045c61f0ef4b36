/*
 * Finds the empty_view TextView in a given view and stores it in an EmptyViewHolder's emptyView
 * field, then sets that field to null on unbind. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.sk.ygtx.stylebook.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class StyleBooksResultListAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private StyleBooksResultListAdapter.EmptyViewHolder viewHolder;

  public StyleBooksResultListAdapter$EmptyViewHolder_ViewBinding(
      StyleBooksResultListAdapter.EmptyViewHolder viewHolder, View source) {
    this.viewHolder = viewHolder;
    // Throws if source has no view with this id or the view is not a TextView.
    viewHolder.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    StyleBooksResultListAdapter.EmptyViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;

    viewHolder.emptyView = null;
  }
}
