/*
 * Connects SpecialContentActivity's annotated fields to the views in its layout and routes taps on
 * back, subject, grade and version to its onClick. The constructor looks up each view by id and
 * fails with the quoted field description if a view is missing or has the wrong type. unbind
 * reverses all of it, once.
 */
package com.sk.ygtx.special;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class SpecialContentActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private SpecialContentActivity target;

  /**
   * The four clickable views are held here so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View backView;

  private View subjectView;

  private View gradeView;

  private View versionView;

  public SpecialContentActivity_ViewBinding(final SpecialContentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs on the main
    // thread, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.homeKw = Utils.findRequiredViewAsType(source, R.id.homeKw, "field 'homeKw'", EditText.class);
    target.searchHome = Utils.findRequiredViewAsType(source, R.id.searchHome, "field 'searchHome'", RelativeLayout.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", TextView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    // The same view serves as both the subject field and a click source, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.subject, "field 'subject' and method 'onClick'");
    target.subject = Utils.castView(view, R.id.subject, "field 'subject'", TextView.class);
    subjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.grade, "field 'grade' and method 'onClick'");
    target.grade = Utils.castView(view, R.id.grade, "field 'grade'", TextView.class);
    gradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.version, "field 'version' and method 'onClick'");
    target.version = Utils.castView(view, R.id.version, "field 'version'", TextView.class);
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.em = Utils.findRequiredViewAsType(source, R.id.em, "field 'em'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
  }

  @Override
  public void unbind() {
    SpecialContentActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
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
    target.listView = null;
    target.refresh = null;
    target.em = null;
    target.titleText = null;

    // Listeners are removed so the views stop holding the activity through the forwarding
    // callbacks.
    backView.setOnClickListener(null);
    backView = null;
    subjectView.setOnClickListener(null);
    subjectView = null;
    gradeView.setOnClickListener(null);
    gradeView = null;
    versionView.setOnClickListener(null);
    versionView = null;
  }
}
