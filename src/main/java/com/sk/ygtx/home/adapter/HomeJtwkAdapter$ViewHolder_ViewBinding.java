/*
 * Connects the twelve view fields of a HomeJtwkAdapter.ViewHolder to their views in an item layout
 * by resource id: ten TextViews, one ImageView and the cover RelativeLayout. All lookups run in
 * the constructor before the holder is usable. unbind can run once, and afterwards every one of
 * those fields is null.
 */
package com.sk.ygtx.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class HomeJtwkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeJtwkAdapter.ViewHolder holder;

  public HomeJtwkAdapter$ViewHolder_ViewBinding(HomeJtwkAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Every lookup fails with an exception naming the field when the id is absent or the view is
    // of another class, so the layout must contain all twelve ids with matching types. The first
    // failure stops binding, so later fields stay unset.
    holder.homeJtCoverImageView = Utils.findRequiredViewAsType(source, R.id.home_jt_cover_image_view, "field 'homeJtCoverImageView'", ImageView.class);
    holder.homeJtCoverTitleTextView = Utils.findRequiredViewAsType(source, R.id.home_jt_cover_title_text_view, "field 'homeJtCoverTitleTextView'", TextView.class);
    holder.homeJtTitleTextView = Utils.findRequiredViewAsType(source, R.id.home_jt_title_text_view, "field 'homeJtTitleTextView'", TextView.class);
    holder.homeJtSubjectTextView = Utils.findRequiredViewAsType(source, R.id.home_jt_subject_text_view, "field 'homeJtSubjectTextView'", TextView.class);
    holder.homeJtEditionTextView = Utils.findRequiredViewAsType(source, R.id.home_jt_edition_text_view, "field 'homeJtEditionTextView'", TextView.class);
    holder.homeJtGradeTextView = Utils.findRequiredViewAsType(source, R.id.home_jt_grade_text_view, "field 'homeJtGradeTextView'", TextView.class);
    holder.homeJtPriceTextView = Utils.findRequiredViewAsType(source, R.id.home_jt_price_text_view, "field 'homeJtPriceTextView'", TextView.class);
    holder.homeJtOrgPriceTextView = Utils.findRequiredViewAsType(source, R.id.home_jt_org_price_text_view, "field 'homeJtOrgPriceTextView'", TextView.class);
    holder.homeJtContentNumTextView = Utils.findRequiredViewAsType(source, R.id.home_jt_content_num_text_view, "field 'homeJtContentNumTextView'", TextView.class);
    holder.homeJtNodeNumTextView = Utils.findRequiredViewAsType(source, R.id.home_jt_node_num_text_view, "field 'homeJtNodeNumTextView'", TextView.class);
    holder.homeJtStudentNumTextView = Utils.findRequiredViewAsType(source, R.id.home_jt_student_num_text_view, "field 'homeJtStudentNumTextView'", TextView.class);
    holder.homeJtCoverLayoutView = Utils.findRequiredViewAsType(source, R.id.home_jt_cover_layout_view, "field 'homeJtCoverLayoutView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The holder is read into a local and the field is cleared before any view is nulled, so a
    // repeated unbind throws at the check rather than running again.
    HomeJtwkAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // All twelve fields are nulled, so the item's views are no longer reachable through the holder
    // after unbind.
    holder.homeJtCoverImageView = null;
    holder.homeJtCoverTitleTextView = null;
    holder.homeJtTitleTextView = null;
    holder.homeJtSubjectTextView = null;
    holder.homeJtEditionTextView = null;
    holder.homeJtGradeTextView = null;
    holder.homeJtPriceTextView = null;
    holder.homeJtOrgPriceTextView = null;
    holder.homeJtContentNumTextView = null;
    holder.homeJtNodeNumTextView = null;
    holder.homeJtStudentNumTextView = null;
    holder.homeJtCoverLayoutView = null;
  }
}
