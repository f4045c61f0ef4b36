/*
 * Fills the twelve view fields of a JtwkBookAdapter.ViewHolder from one book row view and clears
 * them on unbind. The holder's constructor calls ButterKnife.bind, which reaches this class, so
 * each inflated row goes through these lookups once. Afterwards the adapter's onBindViewHolder
 * reads the filled fields to show a book, and unbind, allowed only once, drops them.
 */
package com.sk.ygtx.exercisebook.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class JtwkBookAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JtwkBookAdapter.ViewHolder target;

  /**
   * source is the inflated row, and each field ends up pointing at a widget inside it, so the
   * holder and the row work on the same widget objects.
   */
  public JtwkBookAdapter$ViewHolder_ViewBinding(JtwkBookAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup throws when the id is missing or the view has another type, so a layout change
    // that drops or retypes any of these twelve views fails as soon as the row is created, not
    // later when it is bound.
    target.homeJtCoverImageView = Utils.findRequiredViewAsType(source, R.id.home_jt_cover_image_view, "field 'homeJtCoverImageView'", ImageView.class);
    target.homeJtCoverTitleTextView = Utils.findRequiredViewAsType(source, R.id.home_jt_cover_title_text_view, "field 'homeJtCoverTitleTextView'", TextView.class);
    target.homeJtTitleTextView = Utils.findRequiredViewAsType(source, R.id.home_jt_title_text_view, "field 'homeJtTitleTextView'", TextView.class);
    target.homeJtSubjectTextView = Utils.findRequiredViewAsType(source, R.id.home_jt_subject_text_view, "field 'homeJtSubjectTextView'", TextView.class);
    target.homeJtEditionTextView = Utils.findRequiredViewAsType(source, R.id.home_jt_edition_text_view, "field 'homeJtEditionTextView'", TextView.class);
    target.homeJtGradeTextView = Utils.findRequiredViewAsType(source, R.id.home_jt_grade_text_view, "field 'homeJtGradeTextView'", TextView.class);
    target.homeJtPriceTextView = Utils.findRequiredViewAsType(source, R.id.home_jt_price_text_view, "field 'homeJtPriceTextView'", TextView.class);
    target.homeJtOrgPriceTextView = Utils.findRequiredViewAsType(source, R.id.home_jt_org_price_text_view, "field 'homeJtOrgPriceTextView'", TextView.class);
    target.homeJtNodeNumTextView = Utils.findRequiredViewAsType(source, R.id.home_jt_node_num_text_view, "field 'homeJtNodeNumTextView'", TextView.class);
    target.homeJtStudentNumTextView = Utils.findRequiredViewAsType(source, R.id.home_jt_student_num_text_view, "field 'homeJtStudentNumTextView'", TextView.class);
    target.homeJtContentNumTextView = Utils.findRequiredViewAsType(source, R.id.home_jt_content_num_text_view, "field 'homeJtContentNumTextView'", TextView.class);
    target.homeJtCoverLayoutView = Utils.findRequiredViewAsType(source, R.id.home_jt_cover_layout_view, "field 'homeJtCoverLayoutView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    JtwkBookAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call is rejected with an exception
    // instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the holder's references to the row widgets; the holder must not
    // be bound to data after this.
    target.homeJtCoverImageView = null;
    target.homeJtCoverTitleTextView = null;
    target.homeJtTitleTextView = null;
    target.homeJtSubjectTextView = null;
    target.homeJtEditionTextView = null;
    target.homeJtGradeTextView = null;
    target.homeJtPriceTextView = null;
    target.homeJtOrgPriceTextView = null;
    target.homeJtNodeNumTextView = null;
    target.homeJtStudentNumTextView = null;
    target.homeJtContentNumTextView = null;
    target.homeJtCoverLayoutView = null;
  }
}
