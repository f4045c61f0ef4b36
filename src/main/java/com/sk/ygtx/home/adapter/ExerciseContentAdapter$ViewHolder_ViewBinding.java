/*
 * Fills the four TextView fields of an ExerciseContentAdapter.ViewHolder from an item view by
 * resource id, and clears them again on unbind. Binding happens in the constructor, and unbind can
 * run once, because it nulls the stored holder and a second call throws.
 */
package com.sk.ygtx.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class ExerciseContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExerciseContentAdapter.ViewHolder holder;

  public ExerciseContentAdapter$ViewHolder_ViewBinding(ExerciseContentAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup fails with an exception naming the field if the id is missing from the view or
    // the view is not a TextView, so the layout and the holder must agree.
    holder.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    holder.buy = Utils.findRequiredViewAsType(source, R.id.buy, "field 'buy'", TextView.class);
    holder.tag1 = Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tag1'", TextView.class);
    holder.tag2 = Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tag2'", TextView.class);
  }

  @Override
  public void unbind() {
    ExerciseContentAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the stored reference first makes any later unbind stop at the check above.
    this.holder = null;

    holder.title = null;
    holder.buy = null;
    holder.tag1 = null;
    holder.tag2 = null;
  }
}
