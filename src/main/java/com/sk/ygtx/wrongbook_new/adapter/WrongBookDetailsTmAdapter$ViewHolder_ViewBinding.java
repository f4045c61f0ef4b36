/*
 * Attaches the two text views and the WebView of a question row to
 * WrongBookDetailsTmAdapter.ViewHolder by resource id; unbind sets them back to null.
 */
package com.sk.ygtx.wrongbook_new.adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class WrongBookDetailsTmAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WrongBookDetailsTmAdapter.ViewHolder target;

  public WrongBookDetailsTmAdapter$ViewHolder_ViewBinding(WrongBookDetailsTmAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing or the view is not of
    // the given class, such as a view under the web view id that is not a WebView.
    target.wrongBookTmTimeTextView = Utils.findRequiredViewAsType(source, R.id.wrong_book_tm_time_text_view, "field 'wrongBookTmTimeTextView'", TextView.class);
    target.wrongBookTmWebView = Utils.findRequiredViewAsType(source, R.id.wrong_book_tm_web_view, "field 'wrongBookTmWebView'", WebView.class);
    target.wrongBookTmTypeTextView = Utils.findRequiredViewAsType(source, R.id.wrong_book_tm_type_text_view, "field 'wrongBookTmTypeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    WrongBookDetailsTmAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds; the target is cleared first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrongBookTmTimeTextView = null;
    target.wrongBookTmWebView = null;
    target.wrongBookTmTypeTextView = null;
  }
}
