/*
 * Binds AgreementShowActivity's back, title, pdfView and webView fields from a layout root and
 * sends back clicks to its onClick. Only the back view is kept, so unbind can remove its listener
 * after nulling the activity's fields; calling unbind twice throws.
 */
package com.sk.ygtx.personal;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.sk.ygtx.R;

public class AgreementShowActivity_ViewBinding implements Unbinder {
  private AgreementShowActivity target;

  /**
   * Kept only so unbind can detach its listener.
   */
  private View viewBack;

  public AgreementShowActivity_ViewBinding(final AgreementShowActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    AgreementShowActivity target = this.target;
    // A second unbind is rejected because target is already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.back = null;
    target.title = null;
    target.pdfView = null;
    target.webView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
