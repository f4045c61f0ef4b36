/*
 * Looks up the invoice form's views in the given root and stores them in the activity's fields.
 * Clicks on the back and save views go to the activity's onClick through debouncing listeners.
 * unbind clears those fields and listeners, and it may run only once: a second call throws.
 */
package com.sk.ygtx.invoice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class InvoiceAddActivity_ViewBinding implements Unbinder {
  private InvoiceAddActivity target;

  /**
   * backView and saveView are held only so unbind can remove their click listeners.
   */
  private View backView;

  private View saveView;

  public InvoiceAddActivity_ViewBinding(final InvoiceAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout. A
    // layout change that drops this view therefore fails at bind time, not later.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.invoiceAddTypeRadioGroup = Utils.findRequiredViewAsType(source, R.id.invoice_add_type_radio_group, "field 'invoiceAddTypeRadioGroup'", RadioGroup.class);
    target.invoiceAddTitleEditView = Utils.findRequiredViewAsType(source, R.id.invoice_add_title_edit_view, "field 'invoiceAddTitleEditView'", EditText.class);
    target.invoiceAddNumEditView = Utils.findRequiredViewAsType(source, R.id.invoice_add_num_edit_view, "field 'invoiceAddNumEditView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.invoice_list_add_save_bt, "field 'invoiceListAddSaveBt' and method 'onClick'");
    target.invoiceListAddSaveBt = Utils.castView(view, R.id.invoice_list_add_save_bt, "field 'invoiceListAddSaveBt'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.invoiceAddNumView = Utils.findRequiredViewAsType(source, R.id.invoice_add_num_view, "field 'invoiceAddNumView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InvoiceAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.invoiceAddTypeRadioGroup = null;
    target.invoiceAddTitleEditView = null;
    target.invoiceAddNumEditView = null;
    target.invoiceListAddSaveBt = null;
    target.invoiceAddNumView = null;

    // Removing the listeners breaks the link from the views back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
