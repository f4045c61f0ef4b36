/*
 * Binds the activity's view fields and click handlers to the views under a given root, and undoes
 * that on unbind. The constructor looks up each id, failing if a required view is missing or of
 * the wrong type, and stores it in the activity. The five clickable views are also kept here, each
 * with a debouncing listener that forwards to onClickBack. unbind nulls every field and listener
 * and may run only once.
 */
package com.sk.ygtx.exercisebook;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class ExerciseBookListActivity_ViewBinding implements Unbinder {
  private ExerciseBookListActivity target;

  private View backView;

  private View navigationView;

  private View subjectView;

  private View gradeView;

  private View versionView;

  /**
   * Each lookup passes a description used in the error if the view is absent or of another type.
   * Views with a click handler are fetched untyped first, so the same reference can be cast for
   * the field and kept for unbind.
   */
  public ExerciseBookListActivity_ViewBinding(ExerciseBookListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClickBack'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap runs onClickBack
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBack(clickedView);
      }
    });
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.homeKw = Utils.findRequiredViewAsType(source, R.id.homeKw, "field 'homeKw'", EditText.class);
    target.searchHome = Utils.findRequiredViewAsType(source, R.id.searchHome, "field 'searchHome'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.navigation, "field 'navigation' and method 'onClickBack'");
    target.navigation = Utils.castView(view, R.id.navigation, "field 'navigation'", TextView.class);
    navigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBack(clickedView);
      }
    });
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.subject, "field 'subject' and method 'onClickBack'");
    target.subject = Utils.castView(view, R.id.subject, "field 'subject'", TextView.class);
    subjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBack(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.grade, "field 'grade' and method 'onClickBack'");
    target.grade = Utils.castView(view, R.id.grade, "field 'grade'", TextView.class);
    gradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBack(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.version, "field 'version' and method 'onClickBack'");
    target.version = Utils.castView(view, R.id.version, "field 'version'", TextView.class);
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBack(clickedView);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.em = Utils.findRequiredViewAsType(source, R.id.em, "field 'em'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
  }

  @Override
  public void unbind() {
    ExerciseBookListActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.iv = null;
    target.homeKw = null;
    target.searchHome = null;
    target.navigation = null;
    target.top = null;
    target.subject = null;
    target.grade = null;
    target.version = null;
    target.gridView = null;
    target.refresh = null;
    target.em = null;
    target.titleText = null;

    // Listeners are removed from the kept views so those views no longer reference the binding or
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    navigationView.setOnClickListener(null);
    navigationView = null;
    subjectView.setOnClickListener(null);
    subjectView = null;
    gradeView.setOnClickListener(null);
    gradeView = null;
    versionView.setOnClickListener(null);
    versionView = null;
  }
}
