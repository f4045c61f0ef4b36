package com.sk.ygtx.hearing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class HearingBookAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HearingBookAdapter.ViewHolder target;

  public HearingBookAdapter$ViewHolder_ViewBinding(HearingBookAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id in source and casts it to the named class. If an id is
    // missing or the view is of another class, the lookup throws with the field name in its
    // message, so hearing_book_item must contain all seven ids.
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
    HearingBookAdapter.ViewHolder target = this.target;
    // Clearing target before the fields are nulled makes a repeated unbind throw instead of
    // quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hearingBookListCoverImageView = null;
    target.hearingBookListAreaTextView = null;
    target.hearingBookListCoverTitleTextView = null;
    target.hearingBookListCoverEditionTextView = null;
    target.hearingBookListTitleTextView = null;
    target.hearingBookListNodeNumTextView = null;
    target.hearingBookListStudentNumTextView = null;
  }
}
