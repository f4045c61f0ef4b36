/*
 * Binds the empty-state text view of HaveHearingAdapter.EmptyViewHolder from an inflated row and
 * releases it once. The constructor looks up R.id.empty_view in the source view, and unbind clears
 * both the holder field and the stored target.
 */
package com.sk.ygtx.personal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class HaveHearingAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private HaveHearingAdapter.EmptyViewHolder target;

  public HaveHearingAdapter$EmptyViewHolder_ViewBinding(HaveHearingAdapter.EmptyViewHolder target,
      View source) {
    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    HaveHearingAdapter.EmptyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
  }
}
