/*
 * Connects WrongBookNewFragment's three annotated fields to views in the inflated layout and
 * releases them again. The constructor runs with the fragment's root view; unbind nulls the fields
 * and may be called only once.
 */
package com.sk.ygtx.wrongbook_new;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;
import com.sk.ygtx.view.FillRecyclerView;

public class WrongBookNewFragment_ViewBinding implements Unbinder {
  private WrongBookNewFragment target;

  public WrongBookNewFragment_ViewBinding(WrongBookNewFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, with the quoted field
    // name in the message.
    target.wrongBookNewHomeRecyclerView = Utils.findRequiredViewAsType(source, R.id.wrong_book_new_home_recycler_view, "field 'wrongBookNewHomeRecyclerView'", FillRecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
  }

  @Override
  public void unbind() {
    WrongBookNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrongBookNewHomeRecyclerView = null;
    target.back = null;
    target.titleText = null;
  }
}
