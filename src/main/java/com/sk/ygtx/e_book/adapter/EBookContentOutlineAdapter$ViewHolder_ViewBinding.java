/*
 * Fills the outline item holder's image and page-number text fields from an item view by id, using
 * ButterKnife's required lookups so that a missing or mistyped view fails at bind time. unbind
 * nulls both fields and the stored target. A second unbind call throws IllegalStateException.
 */
package com.sk.ygtx.e_book.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class EBookContentOutlineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EBookContentOutlineAdapter.ViewHolder target;

  public EBookContentOutlineAdapter$ViewHolder_ViewBinding(EBookContentOutlineAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.eBookOutlineImageView = Utils.findRequiredViewAsType(source, R.id.e_book_outline_image_view, "field 'eBookOutlineImageView'", ImageView.class);
    target.eBookOutlineTextView = Utils.findRequiredViewAsType(source, R.id.e_book_outline_text_view, "field 'eBookOutlineTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    EBookContentOutlineAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eBookOutlineImageView = null;
    target.eBookOutlineTextView = null;
  }
}
