/*
 * Connects an InvoiceListAdapter.ViewHolder to the four views inside one list item through
 * ButterKnife's Unbinder contract. The constructor looks up each view in source by id and writes
 * it into a holder field. unbind later clears those fields and this binder's reference to the
 * holder.
 */
package com.sk.ygtx.invoice.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class InvoiceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvoiceListAdapter.ViewHolder target;

  public InvoiceListAdapter$ViewHolder_ViewBinding(InvoiceListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView, and the quoted field
    // name appears in that message.
    target.invoiceListItemModeTextView = Utils.findRequiredViewAsType(source, R.id.invoice_list_item_mode_text_view, "field 'invoiceListItemModeTextView'", TextView.class);
    target.invoiceListItemText1View = Utils.findRequiredViewAsType(source, R.id.invoice_list_item_text_1_view, "field 'invoiceListItemText1View'", TextView.class);
    target.invoiceListItemText2View = Utils.findRequiredViewAsType(source, R.id.invoice_list_item_text_2_view, "field 'invoiceListItemText2View'", TextView.class);
    // The holder keeps this one as a plain View, so no type check is made.
    target.invoiceNumberView = Utils.findRequiredView(source, R.id.invoice_number_view, "field 'invoiceNumberView'");
  }

  @Override
  public void unbind() {
    InvoiceListAdapter.ViewHolder target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invoiceListItemModeTextView = null;
    target.invoiceListItemText1View = null;
    target.invoiceListItemText2View = null;
    target.invoiceNumberView = null;
  }
}
