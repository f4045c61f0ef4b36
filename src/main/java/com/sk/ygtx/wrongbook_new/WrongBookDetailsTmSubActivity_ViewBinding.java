/*
 * Binds WrongBookDetailsTmSubActivity's back, title, list and download views and routes clicks on
 * back and download to its onClick; unbind detaches them and may run only once. It has no
 * navigation view, unlike the parent screen's binding.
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

public class WrongBookDetailsTmSubActivity_ViewBinding implements Unbinder {
  private WrongBookDetailsTmSubActivity target;

  private View backView;

  private View downWrongTmReqBtView;

  public WrongBookDetailsTmSubActivity_ViewBinding(final WrongBookDetailsTmSubActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this ID; the message names the field and method for that failure.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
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
    // The debounced listener forwards to the activity's onClick, which dispatches by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WrongBookDetailsTmSubActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.wrongTmRecyclerView = null;
    target.downWrongTmReqBt = null;

    // Listeners are removed and references dropped so the views no longer hold the activity.
    backView.setOnClickListener(null);
    backView = null;
    downWrongTmReqBtView.setOnClickListener(null);
    downWrongTmReqBtView = null;
  }
}
