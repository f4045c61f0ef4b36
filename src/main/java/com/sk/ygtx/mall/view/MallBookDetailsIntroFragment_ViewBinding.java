/*
 * Generated binder that assigns MallBookDetailsIntroFragment's WebView field from the inflated
 * view and clears it on unbind.
 */
package com.sk.ygtx.mall.view;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class MallBookDetailsIntroFragment_ViewBinding implements Unbinder {
  private MallBookDetailsIntroFragment target;

  public MallBookDetailsIntroFragment_ViewBinding(MallBookDetailsIntroFragment target, View source) {
    this.target = target;

    // Throws at bind time if the id is missing or the view is not a WebView.
    target.mallBookDetailsIntroTextView = Utils.findRequiredViewAsType(source, R.id.mall_book_details_intro_text_view, "field 'mallBookDetailsIntroTextView'", WebView.class);
  }

  @Override
  public void unbind() {
    MallBookDetailsIntroFragment target = this.target;
    // A repeated unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mallBookDetailsIntroTextView = null;
  }
}
