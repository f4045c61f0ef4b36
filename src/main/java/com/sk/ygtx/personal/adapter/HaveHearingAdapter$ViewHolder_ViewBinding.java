/*
 * Finds the seven cover and text views of a HaveHearingAdapter.ViewHolder in an inflated row,
 * assigns them to the holder's fields, and clears them on unbind. The stored target marks whether
 * the binding is still live.
 */
package com.sk.ygtx.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class HaveHearingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HaveHearingAdapter.ViewHolder target;

  public HaveHearingAdapter$ViewHolder_ViewBinding(HaveHearingAdapter.ViewHolder target, View source
      ) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the quoted field
    // in the error. A missing id therefore surfaces as soon as the holder is built, not when data
    // is bound.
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
    HaveHearingAdapter.ViewHolder target = this.target;
    // Once unbound, target is null, so a repeated unbind throws IllegalStateException instead of
    // silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset to null so the holder stops referring to the row's views.
    target.hearingBookListCoverImageView = null;
    target.hearingBookListAreaTextView = null;
    target.hearingBookListCoverTitleTextView = null;
    target.hearingBookListCoverEditionTextView = null;
    target.hearingBookListTitleTextView = null;
    target.hearingBookListNodeNumTextView = null;
    target.hearingBookListStudentNumTextView = null;
  }
}
