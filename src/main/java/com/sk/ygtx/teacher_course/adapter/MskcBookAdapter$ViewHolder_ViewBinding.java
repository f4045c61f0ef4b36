/*
 * Binds the twelve view fields of a MskcBookAdapter.ViewHolder to the children of one inflated
 * item view, and clears them again. The constructor looks up each child by resource id and casts
 * it to the field's type. unbind later sets the same fields back to null, and it can run only once
 * per binding object. ButterKnife.bind in the holder's constructor finds this class because its
 * name is the holder's binary class name plus "_ViewBinding".
 */
package com.sk.ygtx.teacher_course.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class MskcBookAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is set to null by unbind, which marks this binding as used up.
   */
  private MskcBookAdapter.ViewHolder target;

  /**
   * Every lookup here is required: if the layout lacks one of these ids, or the view there has a
   * different class, the call throws and no holder is built, so the layout and these lines must
   * change together.
   */
  public MskcBookAdapter$ViewHolder_ViewBinding(MskcBookAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted text only names the field in the exception message when the lookup fails.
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

  /**
   * Nulls every field the constructor set, so the holder no longer refers to the views; a second
   * call throws because target is already null.
   */
  @Override
  public void unbind() {
    MskcBookAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the object counts as unbound from this point on.
    this.target = null;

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
