/*
 * Binds the date, button and title views of PersonalWrongBookAdapter.ViewHolder from a row view
 * and clears them on unbind; the button field is looked up as a TextView.
 */
package com.sk.ygtx.personal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class PersonalWrongBookAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonalWrongBookAdapter.ViewHolder target;

  public PersonalWrongBookAdapter$ViewHolder_ViewBinding(PersonalWrongBookAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Required lookups: an absent id or a wrong view class throws with the field name in the
    // message.
    target.wrongBookDownTimeTextView = Utils.findRequiredViewAsType(source, R.id.wrong_book_down_time_text_view, "field 'wrongBookDownTimeTextView'", TextView.class);
    target.wrongBookDownBt = Utils.findRequiredViewAsType(source, R.id.wrong_book_down_bt, "field 'wrongBookDownBt'", TextView.class);
    target.wrongBookDownTitleTextView = Utils.findRequiredViewAsType(source, R.id.wrong_book_down_title_text_view, "field 'wrongBookDownTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalWrongBookAdapter.ViewHolder target = this.target;
    // Throws on a second unbind because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrongBookDownTimeTextView = null;
    target.wrongBookDownBt = null;
    target.wrongBookDownTitleTextView = null;
  }
}
