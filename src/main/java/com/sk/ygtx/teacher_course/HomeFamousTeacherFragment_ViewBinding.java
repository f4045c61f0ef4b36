/*
 * Assigns the fragment's nine bound view fields from the inflated layout and later releases them.
 * The constructor looks up each id, and findRequiredViewAsType fails with the field's name when a
 * view is missing or has another type. unbind sets the same fields and the stored fragment back to
 * null.
 */
package com.sk.ygtx.teacher_course;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.sk.ygtx.R;

public class HomeFamousTeacherFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes any second unbind throw.
   */
  private HomeFamousTeacherFragment fragment;

  /**
   * Reached through ButterKnife.bind in the fragment's onCreateView, with the inflated root view.
   */
  public HomeFamousTeacherFragment_ViewBinding(HomeFamousTeacherFragment fragment, View view) {
    this.fragment = fragment;
    fragment.back = Utils.findRequiredViewAsType(view, R.id.back, "field 'back'", ImageView.class);
    fragment.titleText = Utils.findRequiredViewAsType(view, R.id.titleText, "field 'titleText'", TextView.class);
    fragment.hftSubjectRecyclerView = Utils.findRequiredViewAsType(view, R.id.hft_subject_recycler_view, "field 'hftSubjectRecyclerView'", CommonTabLayout.class);
    fragment.hftGradeRecyclerView = Utils.findRequiredViewAsType(view, R.id.hft_grade_recycler_view, "field 'hftGradeRecyclerView'", CommonTabLayout.class);
    fragment.hftClassRecyclerView = Utils.findRequiredViewAsType(view, R.id.hft_class_recycler_view, "field 'hftClassRecyclerView'", CommonTabLayout.class);
    fragment.hftTermRecyclerView = Utils.findRequiredViewAsType(view, R.id.hft_term_recycler_view, "field 'hftTermRecyclerView'", CommonTabLayout.class);
    fragment.homeFamousRecyclerView = Utils.findRequiredViewAsType(view, R.id.home_famous_recycler_view, "field 'homeFamousRecyclerView'", RecyclerView.class);
    fragment.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    fragment.topViewBarLayout = Utils.findRequiredViewAsType(view, R.id.top_view_bar_layout, "field 'topViewBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    HomeFamousTeacherFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    fragment.back = null;
    fragment.titleText = null;
    fragment.hftSubjectRecyclerView = null;
    fragment.hftGradeRecyclerView = null;
    fragment.hftClassRecyclerView = null;
    fragment.hftTermRecyclerView = null;
    fragment.homeFamousRecyclerView = null;
    fragment.mSwipeRefreshLayout = null;
    fragment.topViewBarLayout = null;
  }
}
