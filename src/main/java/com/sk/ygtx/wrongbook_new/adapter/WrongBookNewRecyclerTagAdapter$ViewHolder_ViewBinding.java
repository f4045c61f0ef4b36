/*
 * Binds and releases the single text view of the tag list's row holder: the constructor finds the
 * view by id in the inflated row and stores it in the holder, and unbind clears that reference.
 */
package com.sk.ygtx.wrongbook_new.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class WrongBookNewRecyclerTagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WrongBookNewRecyclerTagAdapter.ViewHolder target;

  @UiThread
  public WrongBookNewRecyclerTagAdapter$ViewHolder_ViewBinding(
      WrongBookNewRecyclerTagAdapter.ViewHolder target, View source) {
    this.target = target;

    target.wrongBookNewHomeTagTextView = Utils.findRequiredViewAsType(source, R.id.wrong_book_new_home_tag_text_view, "field 'wrongBookNewHomeTagTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongBookNewRecyclerTagAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrongBookNewHomeTagTextView = null;
  }
}
