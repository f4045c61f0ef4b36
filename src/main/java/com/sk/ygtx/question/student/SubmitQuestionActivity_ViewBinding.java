/*
 * Binds seventeen views in SubmitQuestionActivity's layout to its fields. Six of them (back, xk,
 * nj, time, money and submit) get debounced click listeners that all call the activity's one
 * onClick method with the clicked view. Every lookup is required, so the layout must hold each id
 * with a matching class, or construction throws. unbind nulls all seventeen fields, clears the six
 * listeners and may run only once.
 */
package com.sk.ygtx.question.student;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class SubmitQuestionActivity_ViewBinding implements Unbinder {
  private SubmitQuestionActivity target;

  /**
   * There is one saved view per clickable field. Non-clickable fields such as title or zpGridView
   * have none, because there is no listener to remove.
   */
  private View backView;
  private View xkView;
  private View njView;
  private View timeView;
  private View moneyView;
  private View submitView;

  public SubmitQuestionActivity_ViewBinding(SubmitQuestionActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found with findRequiredView and then cast, so one lookup serves both the
    // field assignment and setOnClickListener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // castView throws if the view with this id is not a LinearLayout; the same check applies to
    // nj, time and money.
    view = Utils.findRequiredView(source, R.id.xk, "field 'xk' and method 'onClick'");
    target.xk = Utils.castView(view, R.id.xk, "field 'xk'", LinearLayout.class);
    xkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nj, "field 'nj' and method 'onClick'");
    target.nj = Utils.castView(view, R.id.nj, "field 'nj'", LinearLayout.class);
    njView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that take no clicks are found and type-checked in a single findRequiredViewAsType
    // call. title and body must be EditText while titleEm and bodyEm must be TextView, or the call
    // throws.
    target.titleEm = Utils.findRequiredViewAsType(source, R.id.title_em, "field 'titleEm'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", EditText.class);
    target.bodyEm = Utils.findRequiredViewAsType(source, R.id.body_em, "field 'bodyEm'", TextView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.xkTv = Utils.findRequiredViewAsType(source, R.id.xkTv, "field 'xkTv'", TextView.class);
    target.njTv = Utils.findRequiredViewAsType(source, R.id.njTv, "field 'njTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    // time and money are bound the same way as xk and nj, while timeTv and moneyTv are looked up
    // separately without listeners.
    view = Utils.findRequiredView(source, R.id.time, "field 'time' and method 'onClick'");
    target.time = Utils.castView(view, R.id.time, "field 'time'", LinearLayout.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.money, "field 'money' and method 'onClick'");
    target.money = Utils.castView(view, R.id.money, "field 'money'", LinearLayout.class);
    moneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two GridViews are only assigned here; this class sets no adapter or listener on them.
    target.zpGridView = Utils.findRequiredViewAsType(source, R.id.zpGridView, "field 'zpGridView'", GridView.class);
    target.yyGridView = Utils.findRequiredViewAsType(source, R.id.yyGridView, "field 'yyGridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitQuestionActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of running on nulled
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.xk = null;
    target.nj = null;
    target.titleEm = null;
    target.title = null;
    target.bodyEm = null;
    target.body = null;
    target.scrollView = null;
    target.xkTv = null;
    target.njTv = null;
    target.timeTv = null;
    target.time = null;
    target.moneyTv = null;
    target.money = null;
    target.zpGridView = null;
    target.yyGridView = null;
    target.submit = null;

    // Each saved view loses its listener before its reference is dropped, in the same order the
    // listeners were set.
    backView.setOnClickListener(null);
    backView = null;
    xkView.setOnClickListener(null);
    xkView = null;
    njView.setOnClickListener(null);
    njView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    moneyView.setOnClickListener(null);
    moneyView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
