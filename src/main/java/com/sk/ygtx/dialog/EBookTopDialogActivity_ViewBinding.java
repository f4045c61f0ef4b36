/*
 * Looks up the recycler view with id e_book_top_tag_recycler_view in the given view and stores it
 * in EBookTopDialogActivity's field. unbind nulls that field and throws if it is called twice.
 */
package com.sk.ygtx.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class EBookTopDialogActivity_ViewBinding implements Unbinder {
  private EBookTopDialogActivity target;

  public EBookTopDialogActivity_ViewBinding(EBookTopDialogActivity target, View source) {
    this.target = target;

    target.eBookTopTagRecyclerView = Utils.findRequiredViewAsType(source, R.id.e_book_top_tag_recycler_view, "field 'eBookTopTagRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EBookTopDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eBookTopTagRecyclerView = null;
  }
}
