/*
 * Binds the catalog fragment's RecyclerView by id; the lookup throws if the id is missing. unbind
 * clears the field exactly once, and a second call throws IllegalStateException.
 */
package com.sk.ygtx.answer_course;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class PreviewCatalogFragment_ViewBinding implements Unbinder {
  private PreviewCatalogFragment target;

  public PreviewCatalogFragment_ViewBinding(PreviewCatalogFragment target, View source) {
    this.target = target;

    target.previewCatalogListView = Utils.findRequiredViewAsType(source, R.id.preview_catalog_list_view, "field 'previewCatalogListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PreviewCatalogFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.previewCatalogListView = null;
  }
}
