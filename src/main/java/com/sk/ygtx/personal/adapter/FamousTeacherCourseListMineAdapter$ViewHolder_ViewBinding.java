/*
 * Connects the eleven views of one course row to a FamousTeacherCourseListMineAdapter.ViewHolder.
 * The constructor finds each view by id inside the inflated row and assigns it to the matching
 * holder field. Unbind sets every field back to null and refuses a second call. onBindViewHolder
 * writes the cover image, counts, price and labels into these fields.
 */
package com.sk.ygtx.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class FamousTeacherCourseListMineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FamousTeacherCourseListMineAdapter.ViewHolder target;

  public FamousTeacherCourseListMineAdapter$ViewHolder_ViewBinding(
      FamousTeacherCourseListMineAdapter.ViewHolder target, View source) {
    // The target is kept only so that unbind can clear its fields later.
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view is not of the
    // requested class. A layout change that drops or retypes a view therefore fails when the row
    // is created, not when it is filled. The string names the field in that message.
    target.famousCourseListCoverImageView = Utils.findRequiredViewAsType(source, R.id.famous_course_list_cover_image_view, "field 'famousCourseListCoverImageView'", ImageView.class);
    target.famousCourseListAreaTextView = Utils.findRequiredViewAsType(source, R.id.famous_course_list_area_text_view, "field 'famousCourseListAreaTextView'", TextView.class);
    target.famousCourseListCoverTitleTextView = Utils.findRequiredViewAsType(source, R.id.famous_course_list_cover_title_text_view, "field 'famousCourseListCoverTitleTextView'", TextView.class);
    target.famousCourseListCoverEditionTextView = Utils.findRequiredViewAsType(source, R.id.famous_course_list_cover_edition_text_view, "field 'famousCourseListCoverEditionTextView'", TextView.class);
    target.famousCourseListTitleTextView = Utils.findRequiredViewAsType(source, R.id.famous_course_list_title_text_view, "field 'famousCourseListTitleTextView'", TextView.class);
    target.famousCourseListContentNumTextView = Utils.findRequiredViewAsType(source, R.id.famous_course_list_content_num_text_view, "field 'famousCourseListContentNumTextView'", TextView.class);
    target.famousCourseListNodeNumTextView = Utils.findRequiredViewAsType(source, R.id.famous_course_list_node_num_text_view, "field 'famousCourseListNodeNumTextView'", TextView.class);
    target.famousCourseListStudentNumTextView = Utils.findRequiredViewAsType(source, R.id.famous_course_list_student_num_text_view, "field 'famousCourseListStudentNumTextView'", TextView.class);
    target.famousCourseListPriceTextView = Utils.findRequiredViewAsType(source, R.id.famous_course_list_price_text_view, "field 'famousCourseListPriceTextView'", TextView.class);
    target.famousCourseListPriceExplainTextView = Utils.findRequiredViewAsType(source, R.id.famous_course_list_price_explain_text_view, "field 'famousCourseListPriceExplainTextView'", TextView.class);
    target.famousCourseListAuditionTextView = Utils.findRequiredViewAsType(source, R.id.famous_course_list_audition_text_view, "field 'famousCourseListAuditionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FamousTeacherCourseListMineAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw, so the holder is released
    // once.
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.famousCourseListCoverImageView = null;
    target.famousCourseListAreaTextView = null;
    target.famousCourseListCoverTitleTextView = null;
    target.famousCourseListCoverEditionTextView = null;
    target.famousCourseListTitleTextView = null;
    target.famousCourseListContentNumTextView = null;
    target.famousCourseListNodeNumTextView = null;
    target.famousCourseListStudentNumTextView = null;
    target.famousCourseListPriceTextView = null;
    target.famousCourseListPriceExplainTextView = null;
    target.famousCourseListAuditionTextView = null;
  }
}
