/*
 * Binds the score fragment's views. The constructor finds the two FillRecyclerView fields and the
 * more button in the source view, stores them on the target fragment, and sends the button's
 * clicks to target.onClick. unbind reverses this once: it nulls those fields and removes the
 * button listener through the saved moreBtView.
 */
package com.sk.ygtx.mall.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;
import com.sk.ygtx.view.FillRecyclerView;

public class MallHomeScoreFragment_ViewBinding implements Unbinder {
  private MallHomeScoreFragment target;

  /**
   * Kept apart from the fragment field so the listener can still be removed after unbind has
   * nulled the target's fields.
   */
  private View moreBtView;

  public MallHomeScoreFragment_ViewBinding(final MallHomeScoreFragment target, View source) {
    this.target = target;

    View view;
    target.mallHomeScoreTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.mall_home_score_type_recycler_view, "field 'mallHomeScoreTypeRecyclerView'", FillRecyclerView.class);
    // findRequiredView fails at once if the layout lacks this id; the description string names
    // both the field and the click method in that error.
    view = Utils.findRequiredView(source, R.id.mall_home_score_more_bt, "field 'mallHomeScoreMoreBt' and method 'onClick'");
    target.mallHomeScoreMoreBt = Utils.castView(view, R.id.mall_home_score_more_bt, "field 'mallHomeScoreMoreBt'", TextView.class);
    moreBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mallHomeScoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.mall_home_score_recycler_view, "field 'mallHomeScoreRecyclerView'", FillRecyclerView.class);
  }

  @Override
  public void unbind() {
    MallHomeScoreFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mallHomeScoreTypeRecyclerView = null;
    target.mallHomeScoreMoreBt = null;
    target.mallHomeScoreRecyclerView = null;

    moreBtView.setOnClickListener(null);
    moreBtView = null;
  }
}
