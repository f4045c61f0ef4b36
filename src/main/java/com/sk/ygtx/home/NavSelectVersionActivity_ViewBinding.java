/*
 * Wires NavSelectVersionActivity's views by resource id into its fields in the constructor. It
 * routes taps on the back image and the select button through debouncing listeners to the
 * activity's one onClick. The constructor must run once the activity's layout is in place, because
 * each lookup is required and fails if the id is missing or the view has the wrong type. unbind
 * reverses all of this: it nulls every bound field and detaches both listeners, and it may run
 * only once.
 */
package com.sk.ygtx.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;
import com.sk.ygtx.view.FillGridView;

/**
 * Binds the fields of NavSelectVersionActivity; back and the save button call onClick.
 */
public class NavSelectVersionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds it empty and throws.
   */
  private NavSelectVersionActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View backView;

  private View selectDetView;

  public NavSelectVersionActivity_ViewBinding(final NavSelectVersionActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the id is absent, so the error names the field and method
    // that needed the view.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Debouncing ignores a second tap that arrives before the first has been handled, so a quick
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each of the six grids is looked up and checked to be a FillGridView in the same step, so a
    // layout with a different view type fails here.
    target.homeAreaSxRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_area_sx_recycler_view, "field 'homeAreaSxRecyclerView'", FillGridView.class);
    target.homeAreaYwRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_area_yw_recycler_view, "field 'homeAreaYwRecyclerView'", FillGridView.class);
    target.homeAreaYyRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_area_yy_recycler_view, "field 'homeAreaYyRecyclerView'", FillGridView.class);
    target.homeSelectVersionBodyLayout = Utils.findRequiredViewAsType(source, R.id.home_select_version_body_layout, "field 'homeSelectVersionBodyLayout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.home_version_select_det_bt, "field 'homeVersionSelectDetBt' and method 'onClick'");
    target.homeVersionSelectDetBt = Utils.castView(view, R.id.home_version_select_det_bt, "field 'homeVersionSelectDetBt'", TextView.class);
    selectDetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.homeVersionSxRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_version_sx_recycler_view, "field 'homeVersionSxRecyclerView'", FillGridView.class);
    target.homeVersionYwRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_version_yw_recycler_view, "field 'homeVersionYwRecyclerView'", FillGridView.class);
    target.homeVersionYyRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_version_yy_recycler_view, "field 'homeVersionYyRecyclerView'", FillGridView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
  }

  @Override
  public void unbind() {
    NavSelectVersionActivity target = this.target;
    // A second call finds target already cleared and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding already counts as unbound while the rest of the
    // cleanup runs.
    this.target = null;

    target.back = null;
    target.homeAreaSxRecyclerView = null;
    target.homeAreaYwRecyclerView = null;
    target.homeAreaYyRecyclerView = null;
    target.homeSelectVersionBodyLayout = null;
    target.homeVersionSelectDetBt = null;
    target.homeVersionSxRecyclerView = null;
    target.homeVersionYwRecyclerView = null;
    target.homeVersionYyRecyclerView = null;
    target.titleText = null;

    // The listeners capture the activity, so they are removed and the views no longer reach it
    // through them.
    backView.setOnClickListener(null);
    backView = null;
    selectDetView.setOnClickListener(null);
    selectDetView = null;
  }
}
