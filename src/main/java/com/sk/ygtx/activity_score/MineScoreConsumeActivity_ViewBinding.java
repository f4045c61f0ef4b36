/*
 * Binds MineScoreConsumeActivity's four view fields from a source view and sends debounced clicks
 * on back to its onClick. Only back gets a listener, so back is the only view stored for unbind.
 * unbind works once: it clears target, nulls the fields and removes the back listener; a second
 * call throws.
 */
package com.sk.ygtx.activity_score;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;
import com.sk.ygtx.view.FillRecyclerView;

public class MineScoreConsumeActivity_ViewBinding implements Unbinder {
  private MineScoreConsumeActivity target;

  /**
   * Held only so unbind can remove the listener set below.
   */
  private View backView;

  public MineScoreConsumeActivity_ViewBinding(final MineScoreConsumeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The type strip is looked up as a FillRecyclerView and the goods grid as a plain
    // RecyclerView, matching the field types. A mismatch fails binding with the quoted field name.
    target.scoreExchangeTypeGridView = Utils.findRequiredViewAsType(source, R.id.score_exchange_type_grid_view, "field 'scoreExchangeTypeGridView'", FillRecyclerView.class);
    target.scoreExchangeRecyclerView = Utils.findRequiredViewAsType(source, R.id.score_exchange_recycler_view, "field 'scoreExchangeRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineScoreConsumeActivity target = this.target;
    // target is null after the first unbind, so a repeated call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.scoreExchangeTypeGridView = null;
    target.scoreExchangeRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
