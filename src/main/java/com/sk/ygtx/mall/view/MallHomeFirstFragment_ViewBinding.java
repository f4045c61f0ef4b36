/*
 * Wires MallHomeFirstFragment's four annotated fields to views in the fragment layout and sends
 * clicks on both more buttons to the fragment's single onClick, which tells them apart by view id.
 * The two buttons are kept in their own fields because unbind must clear their listeners after the
 * fragment's fields are set to null. unbind can run only once; a second call throws.
 */
package com.sk.ygtx.mall.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;
import com.sk.ygtx.view.FillRecyclerView;

public class MallHomeFirstFragment_ViewBinding implements Unbinder {
  private MallHomeFirstFragment target;

  private View hotMoreButtonView;

  private View recommendMoreButtonView;

  public MallHomeFirstFragment_ViewBinding(final MallHomeFirstFragment target, View source) {
    this.target = target;

    View view;
    // Each button is first found as a plain View, then cast into its field and remembered for
    // unbind; a missing view fails at bind time with a message naming the field and method.
    view = Utils.findRequiredView(source, R.id.mall_home_first_hot_more_bt, "field 'mallHomeFirstHotMoreBt' and method 'onClick'");
    target.mallHomeFirstHotMoreBt = Utils.castView(view, R.id.mall_home_first_hot_more_bt, "field 'mallHomeFirstHotMoreBt'", TextView.class);
    hotMoreButtonView = view;
    // The debouncing listener drops a click that comes before the previous click was handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mallHomeFirstHotRecyclerView = Utils.findRequiredViewAsType(source,
          R.id.mall_home_first_hot_recycler_view, "field 'mallHomeFirstHotRecyclerView'", FillRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mall_home_first_recommend_more_bt, "field 'mallHomeFirstRecommendMoreBt' and method 'onClick'");
    target.mallHomeFirstRecommendMoreBt = Utils.castView(view, R.id.mall_home_first_recommend_more_bt, "field 'mallHomeFirstRecommendMoreBt'", TextView.class);
    recommendMoreButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mallHomeFirstRecommendRecyclerView = Utils.findRequiredViewAsType(source,
          R.id.mall_home_first_recommend_recycler_view, "field 'mallHomeFirstRecommendRecyclerView'", FillRecyclerView.class);
  }

  @Override
  public void unbind() {
    MallHomeFirstFragment target = this.target;
    // Guards against running unbind twice: the target reference is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mallHomeFirstHotMoreBt = null;
    target.mallHomeFirstHotRecyclerView = null;
    target.mallHomeFirstRecommendMoreBt = null;
    target.mallHomeFirstRecommendRecyclerView = null;

    // Detaching the listeners means the views no longer hold a reference back to this binding and
    // its former target.
    hotMoreButtonView.setOnClickListener(null);
    hotMoreButtonView = null;
    recommendMoreButtonView.setOnClickListener(null);
    recommendMoreButtonView = null;
  }
}
