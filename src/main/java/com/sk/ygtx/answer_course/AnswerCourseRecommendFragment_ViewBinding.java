/*
 * Binds the fragment's views: the constructor finds recommend_recycler_view in the inflated view
 * and assigns it to the fragment's field, throwing if it is missing or is not a RecyclerView.
 */
package com.sk.ygtx.answer_course;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class AnswerCourseRecommendFragment_ViewBinding implements Unbinder {
  private AnswerCourseRecommendFragment target;

  public AnswerCourseRecommendFragment_ViewBinding(AnswerCourseRecommendFragment target,
      View source) {
    this.target = target;

    target.recommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_recycler_view, "field 'recommendRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AnswerCourseRecommendFragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendRecyclerView = null;
  }
}
