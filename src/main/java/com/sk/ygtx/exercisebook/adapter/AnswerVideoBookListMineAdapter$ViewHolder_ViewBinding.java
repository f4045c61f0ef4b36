/*
 * Fills the ten view fields of AnswerVideoBookListMineAdapter.ViewHolder, a cover image and nine
 * text views, from a book row, and empties them on unbind. The holder's constructor relies on this
 * class: ButterKnife.bind there resolves to it, so every field is set before onBindViewHolder
 * writes to them. Compared with the list adapter's row binding, this one also looks up the content
 * count view.
 */
package com.sk.ygtx.exercisebook.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class AnswerVideoBookListMineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AnswerVideoBookListMineAdapter.ViewHolder target;

  public AnswerVideoBookListMineAdapter$ViewHolder_ViewBinding(
      AnswerVideoBookListMineAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each id is searched under source and the result is cast to the given class. A missing or
    // mistyped view raises an error whose message contains the quoted field description.
    target.bookListJtCoverImageView = Utils.findRequiredViewAsType(source, R.id.book_list_jt_cover_image_view, "field 'bookListJtCoverImageView'", ImageView.class);
    target.bookListJtAreaTextView = Utils.findRequiredViewAsType(source, R.id.book_list_jt_area_text_view, "field 'bookListJtAreaTextView'", TextView.class);
    target.bookListJtCoverTitleTextView = Utils.findRequiredViewAsType(source, R.id.book_list_jt_cover_title_text_view, "field 'bookListJtCoverTitleTextView'", TextView.class);
    target.bookListJtCoverEditionTextView = Utils.findRequiredViewAsType(source, R.id.book_list_jt_cover_edition_text_view, "field 'bookListJtCoverEditionTextView'", TextView.class);
    target.bookListJtCoverSubjectTextView = Utils.findRequiredViewAsType(source, R.id.book_list_jt_cover_subject_text_view, "field 'bookListJtCoverSubjectTextView'", TextView.class);
    target.bookListJtTitleTextView = Utils.findRequiredViewAsType(source, R.id.book_list_jt_title_text_view, "field 'bookListJtTitleTextView'", TextView.class);
    target.bookListJtEditionTextView = Utils.findRequiredViewAsType(source, R.id.book_list_jt_edition_text_view, "field 'bookListJtEditionTextView'", TextView.class);
    target.bookListJtContentNumTextView = Utils.findRequiredViewAsType(source, R.id.book_list_jt_content_num_text_view, "field 'bookListJtContentNumTextView'", TextView.class);
    target.bookListJtNodeNumTextView = Utils.findRequiredViewAsType(source, R.id.book_list_jt_node_num_text_view, "field 'bookListJtNodeNumTextView'", TextView.class);
    target.bookListJtStudentNumTextView = Utils.findRequiredViewAsType(source, R.id.book_list_jt_student_num_text_view, "field 'bookListJtStudentNumTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AnswerVideoBookListMineAdapter.ViewHolder target = this.target;
    // unbind is one-shot: target is nulled first, so any later call fails this check instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookListJtCoverImageView = null;
    target.bookListJtAreaTextView = null;
    target.bookListJtCoverTitleTextView = null;
    target.bookListJtCoverEditionTextView = null;
    target.bookListJtCoverSubjectTextView = null;
    target.bookListJtTitleTextView = null;
    target.bookListJtEditionTextView = null;
    target.bookListJtContentNumTextView = null;
    target.bookListJtNodeNumTextView = null;
    target.bookListJtStudentNumTextView = null;
  }
}
