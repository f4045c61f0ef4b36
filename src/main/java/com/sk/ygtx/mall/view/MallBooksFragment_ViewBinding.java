/*
 * Generated binder that assigns MallBooksFragment's RecyclerView field from the inflated view and
 * clears it on unbind.
 */
package com.sk.ygtx.mall.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class MallBooksFragment_ViewBinding implements Unbinder {
  private MallBooksFragment target;

  public MallBooksFragment_ViewBinding(MallBooksFragment target, View source) {
    this.target = target;

    // Throws at bind time if the id is missing or the view is not a RecyclerView.
    target.mallBooksRecyclerView = Utils.findRequiredViewAsType(source, R.id.mall_books_recycler_view, "field 'mallBooksRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MallBooksFragment target = this.target;
    // A repeated unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mallBooksRecyclerView = null;
  }
}
