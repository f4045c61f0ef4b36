/*
 * Binds the seven view fields of RechargeDetailedActivity from the layout under source. Utils
 * fails if a required id is missing or has another type. Clicks on back and cz are sent to the
 * activity's onClick through debouncing listeners. unbind nulls the fields and detaches both
 * listeners.
 */
package com.sk.ygtx.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RechargeDetailedActivity_ViewBinding implements Unbinder {
  private RechargeDetailedActivity target;

  private View backView;

  /**
   * Only back and cz carry listeners, so only their views are kept for unbind.
   */
  private View czView;

  public RechargeDetailedActivity_ViewBinding(final RechargeDetailedActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // castView checks that back is an ImageView here, which matches this activity's field type.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.setTx = Utils.findRequiredViewAsType(source, R.id.setTx, "field 'setTx'", CircleImageView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.cz, "field 'cz' and method 'onClick'");
    target.cz = Utils.castView(view, R.id.cz, "field 'cz'", TextView.class);
    czView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tp = Utils.findRequiredViewAsType(source, R.id.tp, "field 'tp'", LinearLayout.class);
    target.em = Utils.findRequiredViewAsType(source, R.id.em, "field 'em'", TextView.class);
  }

  @Override
  public void unbind() {
    RechargeDetailedActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of touching nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.setTx = null;
    target.money = null;
    target.listView = null;
    target.cz = null;
    target.tp = null;
    target.em = null;

    backView.setOnClickListener(null);
    backView = null;
    czView.setOnClickListener(null);
    czView = null;
  }
}
