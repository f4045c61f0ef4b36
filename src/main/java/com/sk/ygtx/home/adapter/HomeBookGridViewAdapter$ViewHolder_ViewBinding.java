/*
 * Fills the sketch image and title fields of a HomeBookGridViewAdapter.ViewHolder by resource id
 * and clears both on unbind, which throws if called a second time.
 */
package com.sk.ygtx.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class HomeBookGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeBookGridViewAdapter.ViewHolder holder;

  public HomeBookGridViewAdapter$ViewHolder_ViewBinding(HomeBookGridViewAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // A missing id or a view of another type fails here with an exception naming the field.
    holder.sketch = Utils.findRequiredViewAsType(source, R.id.sketch, "field 'sketch'", ImageView.class);
    holder.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeBookGridViewAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.sketch = null;
    holder.title = null;
  }
}
