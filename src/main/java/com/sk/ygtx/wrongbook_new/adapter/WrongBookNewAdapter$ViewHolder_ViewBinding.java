/*
 * Connects a WrongBookNewAdapter.ViewHolder to the nine views of a book row. The constructor finds
 * each view by id in the row layout and assigns it to the matching holder field, and unbind sets
 * all nine back to null. ButterKnife.bind in the holder's constructor creates this binding, so the
 * fields are filled before the adapter's onCreateViewHolder sets up the tag list.
 */
package com.sk.ygtx.wrongbook_new.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

import com.sk.ygtx.view.FillRecyclerView;

public class WrongBookNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WrongBookNewAdapter.ViewHolder target;

  public WrongBookNewAdapter$ViewHolder_ViewBinding(WrongBookNewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another type, so a missing
    // view fails when the row is created rather than on a later bind.
    target.bookListCtbCoverImageView = Utils.findRequiredViewAsType(source, R.id.book_list_ctb_cover_image_view, "field 'bookListCtbCoverImageView'", ImageView.class);
    target.bookListCtbAreaTextView = Utils.findRequiredViewAsType(source, R.id.book_list_ctb_area_text_view, "field 'bookListCtbAreaTextView'", TextView.class);
    target.bookListCtbCoverTitleTextView = Utils.findRequiredViewAsType(source, R.id.book_list_ctb_cover_title_text_view, "field 'bookListCtbCoverTitleTextView'", TextView.class);
    target.bookListCtbCoverEditionTextView = Utils.findRequiredViewAsType(source, R.id.book_list_ctb_cover_edition_text_view, "field 'bookListCtbCoverEditionTextView'", TextView.class);
    target.bookListCtbCoverSubjectTextView = Utils.findRequiredViewAsType(source, R.id.book_list_ctb_cover_subject_text_view, "field 'bookListCtbCoverSubjectTextView'", TextView.class);
    target.bookListCtbTitleTextView = Utils.findRequiredViewAsType(source, R.id.book_list_ctb_title_text_view, "field 'bookListCtbTitleTextView'", TextView.class);
    // This field is bound to the id book_list_ctb_cover_grade_text_view, whose name differs from
    // the field's.
    target.bookListCtbGradeTextView = Utils.findRequiredViewAsType(source, R.id.book_list_ctb_cover_grade_text_view, "field 'bookListCtbGradeTextView'", TextView.class);
    target.bookListCtbStudentNumTextView = Utils.findRequiredViewAsType(source, R.id.book_list_ctb_student_num_text_view, "field 'bookListCtbStudentNumTextView'", TextView.class);
    // The tag list is a FillRecyclerView. WrongBookNewAdapter gives it a grid layout and its own
    // adapter right after this lookup.
    target.bookListCtbTagRecyclerView = Utils.findRequiredViewAsType(source, R.id.book_list_ctb_tag_recycler_view, "field 'bookListCtbTagRecyclerView'", FillRecyclerView.class);
  }

  @Override
  public void unbind() {
    WrongBookNewAdapter.ViewHolder target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookListCtbCoverImageView = null;
    target.bookListCtbAreaTextView = null;
    target.bookListCtbCoverTitleTextView = null;
    target.bookListCtbCoverEditionTextView = null;
    target.bookListCtbCoverSubjectTextView = null;
    target.bookListCtbTitleTextView = null;
    target.bookListCtbGradeTextView = null;
    target.bookListCtbStudentNumTextView = null;
    target.bookListCtbTagRecyclerView = null;
  }
}
