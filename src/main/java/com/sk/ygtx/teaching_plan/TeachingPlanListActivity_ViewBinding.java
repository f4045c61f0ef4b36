/*
 * Binds the views of TeachingPlanListActivity's layout into its fields and wires click handling,
 * then undoes both in unbind. The constructor finds each view by id, checks its type and stores
 * it. The back button and the year, grade, volume, subject and type views also get a debounced
 * click listener, and every one of these calls the activity's onClickBack with the tapped view, so
 * that method must tell them apart by id. Each clickable view is also kept in a field here so
 * unbind can detach its listener after clearing the activity's fields.
 */
package com.sk.ygtx.teaching_plan;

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

public class TeachingPlanListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound; unbind sets it to null, which marks the binding as released.
   */
  private TeachingPlanListActivity target;
  private View viewBack;
  private View viewYear;
  private View viewGrade;
  private View viewVolume;
  private View viewSubject;
  private View viewType;

  public TeachingPlanListActivity_ViewBinding(final TeachingPlanListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id, so a missing view
    // fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClickBack'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener ignores further debounced clicks until the main thread re-enables
    // them, so a quick double tap triggers only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    // Views without click handling are only looked up and cast.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", TextView.class);
    target.homeKw = Utils.findRequiredViewAsType(source, R.id.homeKw, "field 'homeKw'", EditText.class);
    target.searchHome = Utils.findRequiredViewAsType(source, R.id.searchHome, "field 'searchHome'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.year, "field 'year' and method 'onClickBack'");
    target.year = Utils.castView(view, R.id.year, "field 'year'", TextView.class);
    viewYear = view;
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
    view = Utils.findRequiredView(source, R.id.volume, "field 'volume' and method 'onClickBack'");
    target.volume = Utils.castView(view, R.id.volume, "field 'volume'", TextView.class);
    viewVolume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subject, "field 'subject' and method 'onClickBack'");
    target.subject = Utils.castView(view, R.id.subject, "field 'subject'", TextView.class);
    viewSubject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type, "field 'type' and method 'onClickBack'");
    target.type = Utils.castView(view, R.id.type, "field 'type'", TextView.class);
    viewType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    // Here the field names differ from the ids: emptyView comes from R.id.em and weekView from
    // R.id.wk.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.em, "field 'emptyView'", TextView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    target.weekView = Utils.findRequiredViewAsType(source, R.id.wk, "field 'weekView'", TextView.class);
  }

  @Override
  public void unbind() {
    TeachingPlanListActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleText = null;
    target.navigation = null;
    target.homeKw = null;
    target.searchHome = null;
    target.year = null;
    target.grade = null;
    target.volume = null;
    target.subject = null;
    target.type = null;
    target.listView = null;
    target.refresh = null;
    target.emptyView = null;
    target.top = null;
    target.weekView = null;

    // The stored views still hold listeners that capture the activity, so the listeners are
    // removed here as well as the field references.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewYear.setOnClickListener(null);
    viewYear = null;
    viewGrade.setOnClickListener(null);
    viewGrade = null;
    viewVolume.setOnClickListener(null);
    viewVolume = null;
    viewSubject.setOnClickListener(null);
    viewSubject = null;
    viewType.setOnClickListener(null);
    viewType = null;
  }
}
