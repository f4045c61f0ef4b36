/*
 * Connects a WrongBookDetailsTmSubAdapter.ViewHolder to its row views. The constructor looks up
 * four views by id in the inflated row and stores them in the holder's fields, and unbind clears
 * them again. ButterKnife.bind in the holder's constructor creates this binding.
 */
package com.sk.ygtx.wrongbook_new.adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class WrongBookDetailsTmSubAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WrongBookDetailsTmSubAdapter.ViewHolder target;

  public WrongBookDetailsTmSubAdapter$ViewHolder_ViewBinding(WrongBookDetailsTmSubAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error message.
    target.wrongBookTmTimeTextView = Utils.findRequiredViewAsType(source, R.id.wrong_book_tm_time_text_view, "field 'wrongBookTmTimeTextView'", TextView.class);
    target.wrongBookTmWebView = Utils.findRequiredViewAsType(source, R.id.wrong_book_tm_web_view, "field 'wrongBookTmWebView'", WebView.class);
    target.wrongBookTmTypeTextView = Utils.findRequiredViewAsType(source, R.id.wrong_book_tm_type_text_view, "field 'wrongBookTmTypeTextView'", TextView.class);
    target.wrongBookTmMasteredCheckBox = Utils.findRequiredViewAsType(source, R.id.wrong_book_tm_mastered_check_box, "field 'wrongBookTmMasteredCheckBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    WrongBookDetailsTmSubAdapter.ViewHolder target = this.target;
    // unbind may run only once. A second call throws because the target has already been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrongBookTmTimeTextView = null;
    target.wrongBookTmWebView = null;
    target.wrongBookTmTypeTextView = null;
    target.wrongBookTmMasteredCheckBox = null;
  }
}
