/*
 * Fills the six fields of the two-slot book row holder from a row view using ButterKnife required
 * lookups: two cover images, two title texts and two clickable bodies. A view that is missing or
 * of the wrong type fails while binding. unbind nulls every field together with the stored target,
 * and a second call throws IllegalStateException.
 */
package com.sk.ygtx.e_book.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class EBookListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EBookListAdapter.ViewHolder target;

  public EBookListAdapter$ViewHolder_ViewBinding(EBookListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageView11 = Utils.findRequiredViewAsType(source, R.id.imageView11, "field 'imageView11'", ImageView.class);
    target.imageView12 = Utils.findRequiredViewAsType(source, R.id.imageView12, "field 'imageView12'", ImageView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    // The two bodies are the click areas for the left and right book in the row.
    target.itemBody1 = Utils.findRequiredViewAsType(source, R.id.item_body_1, "field 'itemBody1'", FrameLayout.class);
    target.itemBody2 = Utils.findRequiredViewAsType(source, R.id.item_body_2, "field 'itemBody2'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    EBookListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView11 = null;
    target.imageView12 = null;
    target.textView3 = null;
    target.textView4 = null;
    target.itemBody1 = null;
    target.itemBody2 = null;
  }
}
