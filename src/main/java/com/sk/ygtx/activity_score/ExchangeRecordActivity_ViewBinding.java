/*
 * Connects ExchangeRecordActivity's annotated fields and click handler to views inside a given
 * source view, and undoes that on unbind. The constructor looks up each required id, casts it to
 * the field's type, and sends debounced clicks on back to the activity's onClick. It keeps the
 * back view so unbind can detach the listener later. unbind works once; a second call finds target
 * null and throws.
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

public class ExchangeRecordActivity_ViewBinding implements Unbinder {
  private ExchangeRecordActivity target;

  private View backView;

  public ExchangeRecordActivity_ViewBinding(final ExchangeRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing, so a layout without
    // back cannot be bound.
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
    target.exchangeRecordRecyclerView = Utils.findRequiredViewAsType(source, R.id.exchange_record_recycler_view, "field 'exchangeRecordRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExchangeRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call hit the check above.
    this.target = null;

    target.back = null;
    target.title = null;
    target.exchangeRecordRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
