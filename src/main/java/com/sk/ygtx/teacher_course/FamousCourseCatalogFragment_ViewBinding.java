/*
 * Binds the catalog fragment's RecyclerView field to the view with the catalog list id, throwing
 * if the source lacks it, and clears that field on unbind, which may run only once.
 */
package com.sk.ygtx.teacher_course;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class FamousCourseCatalogFragment_ViewBinding implements Unbinder {
  private FamousCourseCatalogFragment target;

  public FamousCourseCatalogFragment_ViewBinding(FamousCourseCatalogFragment target, View source) {
    this.target = target;

    target.famousCourseCatalogListView = Utils.findRequiredViewAsType(source, R.id.famous_course_catalog_list_view, "field 'famousCourseCatalogListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FamousCourseCatalogFragment target = this.target;
    // Nulling target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.famousCourseCatalogListView = null;
  }
}
