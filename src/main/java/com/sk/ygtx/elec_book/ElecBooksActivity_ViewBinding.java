/*
 * Binds the activity's views by id into its fields and sets up click handling for the back button
 * and the six filter headers, each forwarding the clicked view to the activity's onClick. Every
 * clickable view is also kept in a private field so that unbind can detach its listener, and
 * unbind then clears every bound field on the activity. The constructor expects the activity and a
 * root view containing all ten ids. The binding can be undone only once, because a second unbind
 * throws.
 */
package com.sk.ygtx.elec_book;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class ElecBooksActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used as the sign that the bindings are still live.
   */
  private ElecBooksActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View backView;

  private View subjectView;

  private View gradeView;

  private View areaView;

  private View versionView;

  private View typeView;

  private View volumeView;

  public ElecBooksActivity_ViewBinding(ElecBooksActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent from source, and
    // castView then checks the widget type, so a mismatch fails here rather than at first use.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener forwards to doClick while suppressing repeated clicks in quick
    // succession; p0 is the clicked view, which lets onClick switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are found and type-checked in one call and need no stored
    // reference.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.elec_classify_subject_text_view, "field 'elecClassifySubjectTextView' and method 'onClick'");
    target.elecClassifySubjectTextView = Utils.castView(view, R.id.elec_classify_subject_text_view, "field 'elecClassifySubjectTextView'", TextView.class);
    subjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.elec_classify_grade_text_view, "field 'elecClassifyGradeTextView' and method 'onClick'");
    target.elecClassifyGradeTextView = Utils.castView(view, R.id.elec_classify_grade_text_view, "field 'elecClassifyGradeTextView'", TextView.class);
    gradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.elec_classify_area_text_view, "field 'elecClassifyAreaTextView' and method 'onClick'");
    target.elecClassifyAreaTextView = Utils.castView(view, R.id.elec_classify_area_text_view, "field 'elecClassifyAreaTextView'", TextView.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.elec_classify_version_text_view, "field 'elecClassifyVersionTextView' and method 'onClick'");
    target.elecClassifyVersionTextView = Utils.castView(view, R.id.elec_classify_version_text_view, "field 'elecClassifyVersionTextView'", TextView.class);
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.elec_classify_type_text_view, "field 'elecClassifyTypeTextView' and method 'onClick'");
    target.elecClassifyTypeTextView = Utils.castView(view, R.id.elec_classify_type_text_view, "field 'elecClassifyTypeTextView'", TextView.class);
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.elec_classify_volume_text_view, "field 'elecClassifyVolumeTextView' and method 'onClick'");
    target.elecClassifyVolumeTextView = Utils.castView(view, R.id.elec_classify_volume_text_view, "field 'elecClassifyVolumeTextView'", TextView.class);
    volumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.totalBooksNumTextView = Utils.findRequiredViewAsType(source, R.id.total_books_num_text_view, "field 'totalBooksNumTextView'", TextView.class);
    target.elecBooksRecyclerView = Utils.findRequiredViewAsType(source, R.id.elec_books_recycler_view, "field 'elecBooksRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ElecBooksActivity target = this.target;
    // A second unbind is rejected here, and the target is cleared before any other step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these field references lets the activity's views be released.
    target.back = null;
    target.title = null;
    target.elecClassifySubjectTextView = null;
    target.elecClassifyGradeTextView = null;
    target.elecClassifyAreaTextView = null;
    target.elecClassifyVersionTextView = null;
    target.elecClassifyTypeTextView = null;
    target.elecClassifyVolumeTextView = null;
    target.totalBooksNumTextView = null;
    target.elecBooksRecyclerView = null;

    // The anonymous listeners capture the activity, so each one is removed before the stored view
    // reference is dropped.
    backView.setOnClickListener(null);
    backView = null;
    subjectView.setOnClickListener(null);
    subjectView = null;
    gradeView.setOnClickListener(null);
    gradeView = null;
    areaView.setOnClickListener(null);
    areaView = null;
    versionView.setOnClickListener(null);
    versionView = null;
    typeView.setOnClickListener(null);
    typeView = null;
    volumeView.setOnClickListener(null);
    volumeView = null;
  }
}
