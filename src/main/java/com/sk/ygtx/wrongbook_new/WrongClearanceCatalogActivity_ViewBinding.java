/*
 * Wires WrongClearanceCatalogActivity's annotated view fields and its back click handler to the
 * inflated layout, and undoes both on unbind. The constructor looks up each view by id, keeps the
 * back view so its listener can be removed later, and forwards back clicks to the activity's
 * onClick. unbind throws if called a second time; otherwise it nulls every field, detaches the
 * listener and drops its own references.
 */
package com.sk.ygtx.wrongbook_new;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class WrongClearanceCatalogActivity_ViewBinding implements Unbinder {
  private WrongClearanceCatalogActivity target;

  /**
   * Kept apart from target.back because unbind clears that field before it removes the listener
   * from this view.
   */
  private View backView;

  public WrongClearanceCatalogActivity_ViewBinding(final WrongClearanceCatalogActivity target,
      View source) {
    this.target = target;

    View view;
    // The back view is fetched once and then cast, because the same view serves both the field and
    // the click binding; the message names both the field and the method that need it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops repeated clicks that arrive before the main thread has handled
    // the first, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bookCtbCoverImageView = Utils.findRequiredViewAsType(source, R.id.book_ctb_cover_image_view, "field 'bookCtbCoverImageView'", ImageView.class);
    target.bookCtbAreaTextView = Utils.findRequiredViewAsType(source, R.id.book_ctb_area_text_view, "field 'bookCtbAreaTextView'", TextView.class);
    target.bookCtbCoverTitleTextView = Utils.findRequiredViewAsType(source, R.id.book_ctb_cover_title_text_view, "field 'bookCtbCoverTitleTextView'", TextView.class);
    target.bookCtbCoverEditionTextView = Utils.findRequiredViewAsType(source, R.id.book_ctb_cover_edition_text_view, "field 'bookCtbCoverEditionTextView'", TextView.class);
    target.bookCtbCoverSubjectTextView = Utils.findRequiredViewAsType(source, R.id.book_ctb_cover_subject_text_view, "field 'bookCtbCoverSubjectTextView'", TextView.class);
    target.bookCtbTitleTextView = Utils.findRequiredViewAsType(source, R.id.book_ctb_title_text_view, "field 'bookCtbTitleTextView'", TextView.class);
    target.bookCtbEditionTextView = Utils.findRequiredViewAsType(source, R.id.book_ctb_edition_text_view, "field 'bookCtbEditionTextView'", TextView.class);
    target.bookCtbStudentNumTextView = Utils.findRequiredViewAsType(source, R.id.book_ctb_student_num_text_view, "field 'bookCtbStudentNumTextView'", TextView.class);
    target.exerciseCatalogRecyclerView = Utils.findRequiredViewAsType(source, R.id.exercise_catalog_recycler_view, "field 'exerciseCatalogRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WrongClearanceCatalogActivity target = this.target;
    // A second unbind fails at once rather than running again on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.bookCtbCoverImageView = null;
    target.bookCtbAreaTextView = null;
    target.bookCtbCoverTitleTextView = null;
    target.bookCtbCoverEditionTextView = null;
    target.bookCtbCoverSubjectTextView = null;
    target.bookCtbTitleTextView = null;
    target.bookCtbEditionTextView = null;
    target.bookCtbStudentNumTextView = null;
    target.exerciseCatalogRecyclerView = null;

    // Removing the listener drops the reference to the activity that the anonymous listener held
    // through the view.
    backView.setOnClickListener(null);
    backView = null;
  }
}
