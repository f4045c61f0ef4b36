/*
 * Connects FamousCourseRecommendFragment's RecyclerView field to the view with its id in an
 * inflated layout. unbind sets the field to null and throws IllegalStateException on a second
 * call.
 */
package com.sk.ygtx.teacher_course;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class FamousCourseRecommendFragment_ViewBinding implements Unbinder {
  private FamousCourseRecommendFragment target;

  public FamousCourseRecommendFragment_ViewBinding(FamousCourseRecommendFragment target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a RecyclerView.
    target.recommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_recycler_view, "field 'recommendRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FamousCourseRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendRecyclerView = null;
  }
}
