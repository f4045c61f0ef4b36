/*
 * Wires an AnswerVideoBookListAdapter.ViewHolder to the cover image and eight text views of one
 * book row, and undoes that wiring on unbind. Construction assigns every holder field from the row
 * view. unbind drops the holder reference and then nulls the same nine fields, so the holder no
 * longer keeps the row's views reachable.
 */
package com.sk.ygtx.exercisebook.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class AnswerVideoBookListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AnswerVideoBookListAdapter.ViewHolder target;

  public AnswerVideoBookListAdapter$ViewHolder_ViewBinding(
      AnswerVideoBookListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each call looks the id up under source and casts the result to the named class. If the
    // layout lacks the id or the view has another type, an error quoting the field string is
    // thrown and the remaining fields stay unset.
    target.bookListJtCoverImageView = Utils.findRequiredViewAsType(source, R.id.book_list_jt_cover_image_view, "field 'bookListJtCoverImageView'", ImageView.class);
    target.bookListJtAreaTextView = Utils.findRequiredViewAsType(source, R.id.book_list_jt_area_text_view, "field 'bookListJtAreaTextView'", TextView.class);
    target.bookListJtCoverTitleTextView = Utils.findRequiredViewAsType(source, R.id.book_list_jt_cover_title_text_view, "field 'bookListJtCoverTitleTextView'", TextView.class);
    target.bookListJtCoverEditionTextView = Utils.findRequiredViewAsType(source, R.id.book_list_jt_cover_edition_text_view, "field 'bookListJtCoverEditionTextView'", TextView.class);
    target.bookListJtCoverSubjectTextView = Utils.findRequiredViewAsType(source, R.id.book_list_jt_cover_subject_text_view, "field 'bookListJtCoverSubjectTextView'", TextView.class);
    target.bookListJtTitleTextView = Utils.findRequiredViewAsType(source, R.id.book_list_jt_title_text_view, "field 'bookListJtTitleTextView'", TextView.class);
    target.bookListJtEditionTextView = Utils.findRequiredViewAsType(source, R.id.book_list_jt_edition_text_view, "field 'bookListJtEditionTextView'", TextView.class);
    target.bookListJtNodeNumTextView = Utils.findRequiredViewAsType(source, R.id.book_list_jt_node_num_text_view, "field 'bookListJtNodeNumTextView'", TextView.class);
    target.bookListJtStudentNumTextView = Utils.findRequiredViewAsType(source, R.id.book_list_jt_student_num_text_view, "field 'bookListJtStudentNumTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AnswerVideoBookListAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so calling it twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookListJtCoverImageView = null;
    target.bookListJtAreaTextView = null;
    target.bookListJtCoverTitleTextView = null;
    target.bookListJtCoverEditionTextView = null;
    target.bookListJtCoverSubjectTextView = null;
    target.bookListJtTitleTextView = null;
    target.bookListJtEditionTextView = null;
    target.bookListJtNodeNumTextView = null;
    target.bookListJtStudentNumTextView = null;
  }
}
