/*
 * Binds the layout's views into WrongBookDetailsTmActivity's fields and forwards clicks on back,
 * download and navigation to its onClick; unbind undoes all of it. The constructor looks up each
 * view by ID and fails if one is missing or of the wrong type.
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

public class WrongBookDetailsTmActivity_ViewBinding implements Unbinder {
  private WrongBookDetailsTmActivity target;

  /**
   * Views that carry listeners are kept so unbind can detach them.
   */
  private View backView;

  private View downWrongTmReqBtView;

  private View navigationView;

  public WrongBookDetailsTmActivity_ViewBinding(final WrongBookDetailsTmActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout lacks this ID; the message names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing wrapper ignores repeated clicks that arrive before the first one is handled,
    // then calls the activity's single dispatcher.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.wrongTmRecyclerView = Utils.findRequiredViewAsType(source, R.id.wrong_tm_recycler_view, "field 'wrongTmRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.down_wrong_tm_req_bt, "field 'downWrongTmReqBt' and method 'onClick'");
    target.downWrongTmReqBt = Utils.castView(view, R.id.down_wrong_tm_req_bt, "field 'downWrongTmReqBt'", TextView.class);
    downWrongTmReqBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.navigation, "field 'navigation' and method 'onClick'");
    target.navigation = Utils.castView(view, R.id.navigation, "field 'navigation'", TextView.class);
    navigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WrongBookDetailsTmActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping field references and listeners stops the views and the activity from referencing
    // each other after unbind.
    target.back = null;
    target.title = null;
    target.wrongTmRecyclerView = null;
    target.downWrongTmReqBt = null;
    target.navigation = null;

    backView.setOnClickListener(null);
    backView = null;
    downWrongTmReqBtView.setOnClickListener(null);
    downWrongTmReqBtView = null;
    navigationView.setOnClickListener(null);
    navigationView = null;
  }
}
