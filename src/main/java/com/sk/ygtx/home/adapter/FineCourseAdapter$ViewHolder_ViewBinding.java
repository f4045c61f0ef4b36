/*
 * Fills the image and title fields of a FineCourseAdapter.ViewHolder by resource id and clears
 * them on unbind, which may run only once.
 */
package com.sk.ygtx.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class FineCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FineCourseAdapter.ViewHolder holder;

  public FineCourseAdapter$ViewHolder_ViewBinding(FineCourseAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // A missing id or a view of the wrong class fails here with an exception naming the field.
    holder.slt = Utils.findRequiredViewAsType(source, R.id.slt, "field 'slt'", ImageView.class);
    holder.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    FineCourseAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the stored holder first makes a second unbind throw instead of running again.
    this.holder = null;

    holder.slt = null;
    holder.title = null;
  }
}
