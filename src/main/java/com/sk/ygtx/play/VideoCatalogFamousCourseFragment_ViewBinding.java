/*
 * Fills VideoCatalogFamousCourseFragment's listView from its inflated view, failing if the id is
 * missing or is not a ListView. unbind nulls the field and throws if called a second time.
 */
package com.sk.ygtx.play;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class VideoCatalogFamousCourseFragment_ViewBinding implements Unbinder {
  private VideoCatalogFamousCourseFragment target;

  public VideoCatalogFamousCourseFragment_ViewBinding(VideoCatalogFamousCourseFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    VideoCatalogFamousCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
