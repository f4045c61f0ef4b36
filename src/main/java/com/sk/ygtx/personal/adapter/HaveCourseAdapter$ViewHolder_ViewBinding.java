/*
 * Binds the image, type, title and number views of one course row into a
 * HaveCourseAdapter.ViewHolder. Unbind nulls them so the holder stops referencing the row.
 */
package com.sk.ygtx.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class HaveCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HaveCourseAdapter.ViewHolder target;

  public HaveCourseAdapter$ViewHolder_ViewBinding(HaveCourseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw when the holder is built.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
  }

  @Override
  public void unbind() {
    HaveCourseAdapter.ViewHolder target = this.target;
    // A repeated unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.type = null;
    target.title = null;
    target.number = null;
  }
}
