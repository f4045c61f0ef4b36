/*
 * Connects MallHomeBooksFragment's three annotated fields to views in its inflated layout and
 * routes clicks on the more button to the fragment's onClick. unbind reverses all of this and may
 * run only once.
 */
package com.sk.ygtx.mall.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;
import com.sk.ygtx.view.FillRecyclerView;

public class MallHomeBooksFragment_ViewBinding implements Unbinder {
  private MallHomeBooksFragment target;

  private View moreButtonView;

  public MallHomeBooksFragment_ViewBinding(final MallHomeBooksFragment target, View source) {
    this.target = target;

    target.mallHomeBooksTypeRecyclerView = Utils.findRequiredViewAsType(source,
          R.id.mall_home_books_type_recycler_view, "field 'mallHomeBooksTypeRecyclerView'", FillRecyclerView.class);
    View view;
    // Looked up as a plain View first, so the same reference can be cast into the field and also
    // kept for removing the listener in unbind.
    view = Utils.findRequiredView(source, R.id.mall_home_books_more_bt, "field 'mallHomeBooksMoreBt' and method 'onClick'");
    target.mallHomeBooksMoreBt = Utils.castView(view, R.id.mall_home_books_more_bt, "field 'mallHomeBooksMoreBt'", TextView.class);
    moreButtonView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mallHomeBooksRecyclerView = Utils.findRequiredViewAsType(source,
          R.id.mall_home_books_recycler_view, "field 'mallHomeBooksRecyclerView'", FillRecyclerView.class);
  }

  @Override
  public void unbind() {
    MallHomeBooksFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mallHomeBooksTypeRecyclerView = null;
    target.mallHomeBooksMoreBt = null;
    target.mallHomeBooksRecyclerView = null;

    moreButtonView.setOnClickListener(null);
    moreButtonView = null;
  }
}
