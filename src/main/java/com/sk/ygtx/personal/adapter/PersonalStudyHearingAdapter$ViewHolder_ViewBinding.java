/*
 * Fills the seven view fields of PersonalStudyHearingAdapter.ViewHolder, a cover image and six
 * text views, from an inflated row, and nulls them in unbind. All lookups happen at construction,
 * so the row layout must contain every id listed; unbind may be called once only.
 */
package com.sk.ygtx.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class PersonalStudyHearingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonalStudyHearingAdapter.ViewHolder target;

  public PersonalStudyHearingAdapter$ViewHolder_ViewBinding(PersonalStudyHearingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups run in field order; if one id is missing or has a different view class, an exception
    // naming that field is thrown and the fields after it stay unset.
    target.hearingBookListCoverImageView = Utils.findRequiredViewAsType(source, R.id.hearing_book_list_cover_image_view, "field 'hearingBookListCoverImageView'", ImageView.class);
    target.hearingBookListAreaTextView = Utils.findRequiredViewAsType(source, R.id.hearing_book_list_area_text_view, "field 'hearingBookListAreaTextView'", TextView.class);
    target.hearingBookListCoverTitleTextView = Utils.findRequiredViewAsType(source, R.id.hearing_book_list_cover_title_text_view, "field 'hearingBookListCoverTitleTextView'", TextView.class);
    target.hearingBookListCoverEditionTextView = Utils.findRequiredViewAsType(source, R.id.hearing_book_list_cover_edition_text_view, "field 'hearingBookListCoverEditionTextView'", TextView.class);
    target.hearingBookListTitleTextView = Utils.findRequiredViewAsType(source, R.id.hearing_book_list_title_text_view, "field 'hearingBookListTitleTextView'", TextView.class);
    target.hearingBookListNodeNumTextView = Utils.findRequiredViewAsType(source, R.id.hearing_book_list_node_num_text_view, "field 'hearingBookListNodeNumTextView'", TextView.class);
    target.hearingBookListStudentNumTextView = Utils.findRequiredViewAsType(source, R.id.hearing_book_list_student_num_text_view, "field 'hearingBookListStudentNumTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after target is set to null, which is what makes a
    // second unbind throw.
    PersonalStudyHearingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the holder keeps no references to its row's views.
    target.hearingBookListCoverImageView = null;
    target.hearingBookListAreaTextView = null;
    target.hearingBookListCoverTitleTextView = null;
    target.hearingBookListCoverEditionTextView = null;
    target.hearingBookListTitleTextView = null;
    target.hearingBookListNodeNumTextView = null;
    target.hearingBookListStudentNumTextView = null;
  }
}
