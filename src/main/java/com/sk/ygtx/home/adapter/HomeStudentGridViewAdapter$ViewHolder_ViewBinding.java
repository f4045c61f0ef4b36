/*
 * Binds the sketch ImageView and title TextView of HomeStudentGridViewAdapter.ViewHolder by
 * resource id, throwing if either view is missing or of another type. unbind nulls both fields and
 * throws if it is called a second time.
 */
package com.sk.ygtx.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class HomeStudentGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeStudentGridViewAdapter.ViewHolder viewHolder;

  public HomeStudentGridViewAdapter$ViewHolder_ViewBinding(HomeStudentGridViewAdapter.ViewHolder viewHolder, View source) {
    this.viewHolder = viewHolder;

    viewHolder.sketch = Utils.findRequiredViewAsType(source, R.id.sketch, "field 'sketch'", ImageView.class);
    viewHolder.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeStudentGridViewAdapter.ViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;

    viewHolder.sketch = null;
    viewHolder.title = null;
  }
}
