/*
 * Connects TcBoardActivity's annotated fields and its onClick handler to views found under the
 * given root view, and undoes that in unbind. The constructor looks up each required view, casts
 * it to the field type and gives the clear, submit and back views a debouncing listener that
 * forwards to target.onClick. It keeps those three views so unbind can detach their listeners.
 * After unbind clears the target and the views, a second unbind throws.
 */
package com.sk.ygtx.tcboard;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class TcBoardActivity_ViewBinding implements Unbinder {
  private TcBoardActivity target;

  /**
   * Held only so unbind can remove the listener set on it.
   */
  private View viewBtnClear;

  private View viewBtnSubmit;

  private View viewBtnBack;

  public TcBoardActivity_ViewBinding(final TcBoardActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view fails here, with the quoted field name in the error.
    target.myDraw = Utils.findRequiredViewAsType(source, R.id.mydraw, "field 'myDraw'", TcBoardView.class);
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onClick'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
    viewBtnClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.showSet = Utils.findRequiredViewAsType(source, R.id.show_set, "field 'showSet'", LinearLayout.class);
    // btn_back is looked up for its click only; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TcBoardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat call hit the check above and throw.
    this.target = null;

    target.myDraw = null;
    target.btnClear = null;
    target.btnSubmit = null;
    target.showSet = null;

    viewBtnClear.setOnClickListener(null);
    viewBtnClear = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
