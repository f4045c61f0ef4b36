/*
 * Binds the invoice list screen's back button, header, add button and recycler view into the
 * activity's fields. Back and add clicks go to the activity's onClick through debouncing
 * listeners. unbind undoes both and throws if it is called a second time.
 */
package com.sk.ygtx.invoice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class InvoiceListActivity_ViewBinding implements Unbinder {
  private InvoiceListActivity target;

  private View backView;

  /**
   * addView and backView are held only so unbind can detach their listeners.
   */
  private View addView;

  public InvoiceListActivity_ViewBinding(final InvoiceListActivity target, View source) {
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
    target.invoiceListRecyclerView = Utils.findRequiredViewAsType(source, R.id.invoice_list_recycler_view, "field 'invoiceListRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.invoice_list_add_bt, "field 'invoiceListAddBt' and method 'onClick'");
    target.invoiceListAddBt = Utils.castView(view, R.id.invoice_list_add_bt, "field 'invoiceListAddBt'", TextView.class);
    addView = view;
    // The add button's listener forwards to the same onClick, which picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset, so a second unbind hits the null check
    // instead of touching the activity again.
    this.target = null;

    target.back = null;
    target.title = null;
    target.invoiceListRecyclerView = null;
    target.invoiceListAddBt = null;

    backView.setOnClickListener(null);
    backView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
