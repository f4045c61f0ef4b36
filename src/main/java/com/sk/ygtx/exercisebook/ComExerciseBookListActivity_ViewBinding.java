/*
 * Connects ComExerciseBookListActivity to its layout. Each annotated field is looked up in the
 * source view, type-checked and assigned. The back, subject, grade, version and navigation views
 * get click listeners that all call target.onClickBack. unbind reverses this by clearing the
 * fields and listeners, and it works only once.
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

public class ComExerciseBookListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private ComExerciseBookListActivity target;

  /**
   * The clickable views are kept separately so unbind can remove their listeners after the
   * target's fields have been nulled.
   */
  private View viewBack;

  private View viewNavigation;

  private View viewGrade;

  private View viewVersion;

  private View viewSubject;

  public ComExerciseBookListActivity_ViewBinding(final ComExerciseBookListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method when the id is
    // absent from source, so a layout without it fails during binding.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClickBack'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    // findRequiredViewAsType combines lookup and type check for views that have no click handler.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.subject, "field 'subject' and method 'onClickBack'");
    target.subject = Utils.castView(view, R.id.subject, "field 'subject'", TextView.class);
    viewSubject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.grade, "field 'grade' and method 'onClickBack'");
    target.grade = Utils.castView(view, R.id.grade, "field 'grade'", TextView.class);
    viewGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.version, "field 'version' and method 'onClickBack'");
    target.version = Utils.castView(view, R.id.version, "field 'version'", TextView.class);
    viewVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    target.em = Utils.findRequiredViewAsType(source, R.id.em, "field 'em'", TextView.class);
    view = Utils.findRequiredView(source, R.id.navigation, "field 'navigation' and method 'onClickBack'");
    target.navigation = Utils.castView(view, R.id.navigation, "field 'navigation'", TextView.class);
    viewNavigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    target.searchHome = Utils.findRequiredViewAsType(source, R.id.searchHome, "field 'searchHome'", RelativeLayout.class);
    target.homeKw = Utils.findRequiredViewAsType(source, R.id.homeKw, "field 'homeKw'", EditText.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
  }

  @Override
  public void unbind() {
    ComExerciseBookListActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.gridView = null;
    target.refresh = null;
    target.subject = null;
    target.grade = null;
    target.version = null;
    target.em = null;
    target.navigation = null;
    target.searchHome = null;
    target.homeKw = null;
    target.top = null;
    target.titleText = null;

    // Listeners are removed so these views no longer call into the activity after unbinding.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSubject.setOnClickListener(null);
    viewSubject = null;
    viewGrade.setOnClickListener(null);
    viewGrade = null;
    viewVersion.setOnClickListener(null);
    viewVersion = null;
    viewNavigation.setOnClickListener(null);
    viewNavigation = null;
  }
}
