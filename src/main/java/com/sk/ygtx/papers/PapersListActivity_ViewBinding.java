/*
 * Connects the papers list screen's layout to a PapersListActivity. The constructor finds each
 * view by id under source, casts it and stores it in the matching target field. Seven of those
 * views (back, subject, type, year, navigation, grade, volume) get debouncing click listeners that
 * all call target.onClickBack with the tapped view. References to those seven views are also kept
 * here so that unbind can detach the listeners later. The binding is one-shot: unbind clears
 * everything, and a second call throws.
 */
package com.sk.ygtx.papers;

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

public class PapersListActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private PapersListActivity target;

  /**
   * The seven clickable views are held in their own fields as well as on the target, because
   * unbind nulls the target fields first and still needs these references to remove the listeners.
   */
  private View backView;

  private View subjectView;

  private View typeView;

  private View yearView;

  private View navigationView;

  private View gradeView;

  private View volumeView;

  /**
   * Each required lookup throws an exception whose message names the field or method when the id
   * is missing under source, so a layout lacking any of these ids stops binding at that view.
   */
  public PapersListActivity_ViewBinding(final PapersListActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched as a plain View and then cast, because the same uncast reference
    // is used to attach the listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClickBack'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view routes to this one handler, so onClickBack must tell them apart by
        // clickedView; the debouncing base class drops further clicks until the current one has
        // been dispatched.
        target.onClickBack(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.subject, "field 'subject' and method 'onClickBack'");
    target.subject = Utils.castView(view, R.id.subject, "field 'subject'", TextView.class);
    subjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBack(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.type, "field 'type' and method 'onClickBack'");
    target.type = Utils.castView(view, R.id.type, "field 'type'", TextView.class);
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBack(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.year, "field 'year' and method 'onClickBack'");
    target.year = Utils.castView(view, R.id.year, "field 'year'", TextView.class);
    yearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBack(clickedView);
      }
    });
    // Views with no click handler need only the combined find-and-cast call.
    target.em = Utils.findRequiredViewAsType(source, R.id.em, "field 'em'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.wk = Utils.findRequiredViewAsType(source, R.id.wk, "field 'wk'", TextView.class);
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
    target.searchHome = Utils.findRequiredViewAsType(source, R.id.searchHome, "field 'searchHome'", RelativeLayout.class);
    target.homeKw = Utils.findRequiredViewAsType(source, R.id.homeKw, "field 'homeKw'", EditText.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.grade, "field 'grade' and method 'onClickBack'");
    target.grade = Utils.castView(view, R.id.grade, "field 'grade'", TextView.class);
    gradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBack(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.volume, "field 'volume' and method 'onClickBack'");
    target.volume = Utils.castView(view, R.id.volume, "field 'volume'", TextView.class);
    volumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBack(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PapersListActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the saved views after they were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.subject = null;
    target.type = null;
    target.year = null;
    target.em = null;
    target.listView = null;
    target.refresh = null;
    target.wk = null;
    target.navigation = null;
    target.top = null;
    target.searchHome = null;
    target.homeKw = null;
    target.titleText = null;
    target.grade = null;
    target.volume = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity, so
    // the views no longer point back at it.
    backView.setOnClickListener(null);
    backView = null;
    subjectView.setOnClickListener(null);
    subjectView = null;
    typeView.setOnClickListener(null);
    typeView = null;
    yearView.setOnClickListener(null);
    yearView = null;
    navigationView.setOnClickListener(null);
    navigationView = null;
    gradeView.setOnClickListener(null);
    gradeView = null;
    volumeView.setOnClickListener(null);
    volumeView = null;
  }
}
