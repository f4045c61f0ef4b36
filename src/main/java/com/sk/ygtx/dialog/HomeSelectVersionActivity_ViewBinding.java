/*
 * Connects HomeSelectVersionActivity's fields to its layout views and routes clicks on the confirm
 * and close buttons to the activity's onClick. The constructor looks up each view by id, checks
 * its type and keeps the two clickable views so that unbind can detach their listeners. unbind
 * clears every field and may run only once.
 */
package com.sk.ygtx.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;
import com.sk.ygtx.view.FillGridView;

public class HomeSelectVersionActivity_ViewBinding implements Unbinder {
  private HomeSelectVersionActivity target;

  private View selectDetView;

  private View closeView;

  public HomeSelectVersionActivity_ViewBinding(final HomeSelectVersionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an error naming the field if the id is missing or the view has
    // another class, so layout changes must keep these ids and view types.
    target.homeVersionSxRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_version_sx_recycler_view, "field 'homeVersionSxRecyclerView'", FillGridView.class);
    target.homeAreaSxRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_area_sx_recycler_view, "field 'homeAreaSxRecyclerView'", FillGridView.class);
    target.homeVersionYwRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_version_yw_recycler_view, "field 'homeVersionYwRecyclerView'", FillGridView.class);
    target.homeAreaYwRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_area_yw_recycler_view, "field 'homeAreaYwRecyclerView'", FillGridView.class);
    target.homeVersionYyRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_version_yy_recycler_view, "field 'homeVersionYyRecyclerView'", FillGridView.class);
    target.homeAreaYyRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_area_yy_recycler_view, "field 'homeAreaYyRecyclerView'", FillGridView.class);
    view = Utils.findRequiredView(source, R.id.home_version_select_det_bt, "field 'homeVersionSelectDetBt' and method 'onClick'");
    target.homeVersionSelectDetBt = Utils.castView(view, R.id.home_version_select_det_bt, "field 'homeVersionSelectDetBt'", TextView.class);
    selectDetView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on confirm does
    // not start two save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.homeSelectVersionBodyLayout = Utils.findRequiredViewAsType(source, R.id.home_select_version_body_layout, "field 'homeSelectVersionBodyLayout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.home_select_version_close_bt, "field 'homeSelectGradeCloseBt' and method 'onClick'");
    target.homeSelectGradeCloseBt = Utils.castView(view, R.id.home_select_version_close_bt, "field 'homeSelectGradeCloseBt'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeSelectVersionActivity target = this.target;
    // target is nulled by the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeVersionSxRecyclerView = null;
    target.homeAreaSxRecyclerView = null;
    target.homeVersionYwRecyclerView = null;
    target.homeAreaYwRecyclerView = null;
    target.homeVersionYyRecyclerView = null;
    target.homeAreaYyRecyclerView = null;
    target.homeVersionSelectDetBt = null;
    target.homeSelectVersionBodyLayout = null;
    target.homeSelectGradeCloseBt = null;

    // Removing the listeners drops the anonymous classes, which hold the activity through the
    // captured target.
    selectDetView.setOnClickListener(null);
    selectDetView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
