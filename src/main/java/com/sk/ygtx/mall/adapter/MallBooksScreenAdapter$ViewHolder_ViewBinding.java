/*
 * Binds the single TextView of a filter-option row to MallBooksScreenAdapter.ViewHolder, throwing
 * if the id is absent or is not a TextView. unbind clears that field and may run only once; a
 * repeat call throws IllegalStateException.
 */
package com.sk.ygtx.mall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class MallBooksScreenAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MallBooksScreenAdapter.ViewHolder target;

  public MallBooksScreenAdapter$ViewHolder_ViewBinding(MallBooksScreenAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mallBooksScreenListTextView = Utils.findRequiredViewAsType(source, R.id.mall_books_screen_list_text_view, "field 'mallBooksScreenListTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MallBooksScreenAdapter.ViewHolder target = this.target;
    // A repeat call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mallBooksScreenListTextView = null;
  }
}
