/*
 * Binds EBookListActivity's fields to views found under a root view, wires their clicks, and
 * undoes all of this in unbind. The title, total label, RecyclerView and six filter labels are
 * plain lookups by id. The back view and the six filter button containers also get a debouncing
 * click listener that forwards to the activity's single onClick, which dispatches by view id. Each
 * clickable view is kept in its own field so unbind can remove its listener after clearing the
 * activity's fields. unbind throws if it is called a second time.
 */
package com.sk.ygtx.e_book;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class EBookListActivity_ViewBinding implements Unbinder {
  private EBookListActivity target;

  /**
   * These seven fields hold the clickable views only so that unbind can detach their listeners.
   */
  private View backView;

  private View volButton;

  private View gradeButton;

  private View typeButton;

  private View versionButton;

  private View areaButton;

  private View subjectButton;

  /**
   * Every lookup is required: a missing id, or a view of the wrong class, makes Utils throw, and
   * the description string names the field in that error.
   */
  public EBookListActivity_ViewBinding(final EBookListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.eBookListTotalTextView = Utils.findRequiredViewAsType(source, R.id.e_book_list_total_text_view, "field 'eBookListTotalTextView'", TextView.class);
    target.eBookListRecyclerView = Utils.findRequiredViewAsType(source, R.id.e_book_list_recycler_view, "field 'eBookListRecyclerView'", RecyclerView.class);
    target.eBookTopVolTv = Utils.findRequiredViewAsType(source, R.id.e_book_top_vol_tv, "field 'eBookTopVolTv'", TextView.class);
    // Each filter button follows the same steps as the back view: look it up, cast it, keep it,
    // and attach a forwarding click listener.
    view = Utils.findRequiredView(source, R.id.e_book_top_vol_bt, "field 'eBookTopVolBt' and method 'onClick'");
    target.eBookTopVolBt = Utils.castView(view, R.id.e_book_top_vol_bt, "field 'eBookTopVolBt'", RelativeLayout.class);
    volButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.eBookTopGradeTv = Utils.findRequiredViewAsType(source, R.id.e_book_top_grade_tv, "field 'eBookTopGradeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.e_book_top_grade_bt, "field 'eBookTopGradeBt' and method 'onClick'");
    target.eBookTopGradeBt = Utils.castView(view, R.id.e_book_top_grade_bt, "field 'eBookTopGradeBt'", RelativeLayout.class);
    gradeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.eBookTopTypeTv = Utils.findRequiredViewAsType(source, R.id.e_book_top_type_tv, "field 'eBookTopTypeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.e_book_top_type_bt, "field 'eBookTopTypeBt' and method 'onClick'");
    target.eBookTopTypeBt = Utils.castView(view, R.id.e_book_top_type_bt, "field 'eBookTopTypeBt'", RelativeLayout.class);
    typeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.eBookTopVersionTv = Utils.findRequiredViewAsType(source, R.id.e_book_top_version_tv, "field 'eBookTopVersionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.e_book_top_version_bt, "field 'eBookTopVersionBt' and method 'onClick'");
    target.eBookTopVersionBt = Utils.castView(view, R.id.e_book_top_version_bt, "field 'eBookTopVersionBt'", RelativeLayout.class);
    versionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.eBookTopAreaTv = Utils.findRequiredViewAsType(source, R.id.e_book_top_area_tv, "field 'eBookTopAreaTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.e_book_top_area_bt, "field 'eBookTopAreaBt' and method 'onClick'");
    target.eBookTopAreaBt = Utils.castView(view, R.id.e_book_top_area_bt, "field 'eBookTopAreaBt'", RelativeLayout.class);
    areaButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.eBookTopSubjectTv = Utils.findRequiredViewAsType(source, R.id.e_book_top_subject_tv, "field 'eBookTopSubjectTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.e_book_top_subject_bt, "field 'eBookTopSubjectBt' and method 'onClick'");
    target.eBookTopSubjectBt = Utils.castView(view, R.id.e_book_top_subject_bt, "field 'eBookTopSubjectBt'", RelativeLayout.class);
    subjectButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EBookListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before anything else, so a repeated call fails at the check above instead
    // of running twice.
    this.target = null;

    target.back = null;
    target.title = null;
    target.eBookListTotalTextView = null;
    target.eBookListRecyclerView = null;
    target.eBookTopVolTv = null;
    target.eBookTopVolBt = null;
    target.eBookTopGradeTv = null;
    target.eBookTopGradeBt = null;
    target.eBookTopTypeTv = null;
    target.eBookTopTypeBt = null;
    target.eBookTopVersionTv = null;
    target.eBookTopVersionBt = null;
    target.eBookTopAreaTv = null;
    target.eBookTopAreaBt = null;
    target.eBookTopSubjectTv = null;
    target.eBookTopSubjectBt = null;

    // The listeners hold this binding, which held the activity, so they are removed and the views
    // dropped once the fields are cleared.
    backView.setOnClickListener(null);
    backView = null;
    volButton.setOnClickListener(null);
    volButton = null;
    gradeButton.setOnClickListener(null);
    gradeButton = null;
    typeButton.setOnClickListener(null);
    typeButton = null;
    versionButton.setOnClickListener(null);
    versionButton = null;
    areaButton.setOnClickListener(null);
    areaButton = null;
    subjectButton.setOnClickListener(null);
    subjectButton = null;
  }
}
