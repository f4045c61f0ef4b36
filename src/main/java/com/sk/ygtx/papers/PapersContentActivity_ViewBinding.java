/*
 * Connects PapersContentActivity to its layout: each annotated view is looked up by id and cast
 * into the activity's field, and clicks on back, vd, buy and down are forwarded to the activity's
 * single onClick, which tells them apart by view id. The click views are kept so unbind can remove
 * their listeners and clear every field it set.
 */
package com.sk.ygtx.papers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class PapersContentActivity_ViewBinding implements Unbinder {
  private PapersContentActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View backClickView;

  private View vdClickView;

  private View buyClickView;

  private View downClickView;

  public PapersContentActivity_ViewBinding(PapersContentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener merges rapid repeated clicks into one call to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound without a click listener; the activity reads it but routes no clicks from it.
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.nf = Utils.findRequiredViewAsType(source, R.id.nf, "field 'nf'", TextView.class);
    target.xk = Utils.findRequiredViewAsType(source, R.id.xk, "field 'xk'", TextView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", TextView.class);
    target.dq = Utils.findRequiredViewAsType(source, R.id.dq, "field 'dq'", TextView.class);
    target.dx = Utils.findRequiredViewAsType(source, R.id.dx, "field 'dx'", TextView.class);
    target.cs = Utils.findRequiredViewAsType(source, R.id.cs, "field 'cs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vd, "field 'vd' and method 'onClick'");
    target.vd = Utils.castView(view, R.id.vd, "field 'vd'", TextView.class);
    vdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy, "field 'buy' and method 'onClick'");
    target.buy = Utils.castView(view, R.id.buy, "field 'buy'", TextView.class);
    buyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.down, "field 'down' and method 'onClick'");
    target.down = Utils.castView(view, R.id.down, "field 'down'", TextView.class);
    downClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PapersContentActivity target = this.target;
    // A second unbind finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.navigation = null;
    target.title = null;
    target.nf = null;
    target.xk = null;
    target.fl = null;
    target.dq = null;
    target.dx = null;
    target.cs = null;
    target.vd = null;
    target.buy = null;
    target.down = null;

    // Listeners are removed before the views are dropped so the views no longer refer to the
    // activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    vdClickView.setOnClickListener(null);
    vdClickView = null;
    buyClickView.setOnClickListener(null);
    buyClickView = null;
    downClickView.setOnClickListener(null);
    downClickView = null;
  }
}
