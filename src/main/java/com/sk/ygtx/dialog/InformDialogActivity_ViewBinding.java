/*
 * Binds InformDialogActivity's WebView and two text buttons, and sends clicks on quit and
 * agreement through debounced listeners to the activity's onClick. Both clickable views are kept
 * so that unbind can remove their listeners. unbind nulls every field and throws if called twice.
 */
package com.sk.ygtx.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class InformDialogActivity_ViewBinding implements Unbinder {
  private InformDialogActivity target;

  private View quitView;

  private View agreementView;

  public InformDialogActivity_ViewBinding(final InformDialogActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The view is looked up as a plain View first, so the same reference can be cast into the
    // field and also given the click listener.
    view = Utils.findRequiredView(source, R.id.quit, "field 'quit' and method 'onClick'");
    target.quit = Utils.castView(view, R.id.quit, "field 'quit'", TextView.class);
    quitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement, "field 'agreement' and method 'onClick'");
    target.agreement = Utils.castView(view, R.id.agreement, "field 'agreement'", TextView.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InformDialogActivity target = this.target;
    // The first call nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.quit = null;
    target.agreement = null;

    // Clearing the listeners drops their captured reference to the activity.
    quitView.setOnClickListener(null);
    quitView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
