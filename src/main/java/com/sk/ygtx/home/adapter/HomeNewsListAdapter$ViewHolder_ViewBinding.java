/*
 * Fills and clears the three TextView fields of HomeNewsListAdapter.ViewHolder from a row view.
 * The lookups are required and throw if a view is missing or of another type. unbind nulls the
 * fields and throws if the binding was already cleared.
 */
package com.sk.ygtx.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class HomeNewsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeNewsListAdapter.ViewHolder viewHolder;

  public HomeNewsListAdapter$ViewHolder_ViewBinding(HomeNewsListAdapter.ViewHolder viewHolder, View source) {
    this.viewHolder = viewHolder;

    viewHolder.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    viewHolder.flag = Utils.findRequiredViewAsType(source, R.id.flag, "field 'flag'", TextView.class);
    viewHolder.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeNewsListAdapter.ViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;

    viewHolder.title = null;
    viewHolder.flag = null;
    viewHolder.time = null;
  }
}
