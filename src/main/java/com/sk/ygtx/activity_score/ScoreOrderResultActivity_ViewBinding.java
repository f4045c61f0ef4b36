/*
 * Binds ScoreOrderResultActivity's three view fields and sends debounced clicks on back and
 * order_records_bt to its onClick. order_records_bt has no field in the activity, so it is found
 * only as a click target and kept here for unbind. unbind works once, clearing the target, its
 * fields and both listeners.
 */
package com.sk.ygtx.activity_score;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class ScoreOrderResultActivity_ViewBinding implements Unbinder {
  private ScoreOrderResultActivity target;

  private View backView;

  /**
   * The activity has no field for this view, so this reference is the only way unbind can remove
   * its listener.
   */
  private View orderRecordsBtView;

  public ScoreOrderResultActivity_ViewBinding(final ScoreOrderResultActivity target,
      View source) {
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
    target.orderResultOrderNoTextView = Utils.findRequiredViewAsType(source, R.id.order_result_order_no_text_view, "field 'orderResultOrderNoTextView'", TextView.class);
    // The description names only the method because this view is bound for clicks alone. A layout
    // without it still fails to bind.
    view = Utils.findRequiredView(source, R.id.order_records_bt, "method 'onClick'");
    orderRecordsBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScoreOrderResultActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.orderResultOrderNoTextView = null;

    backView.setOnClickListener(null);
    backView = null;
    // Both click listeners are removed after the fields are nulled, using the references stored by
    // the constructor.
    orderRecordsBtView.setOnClickListener(null);
    orderRecordsBtView = null;
  }
}
