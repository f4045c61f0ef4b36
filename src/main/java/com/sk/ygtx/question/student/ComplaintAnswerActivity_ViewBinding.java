/*
 * Connects ComplaintAnswerActivity's fields to the views in its layout and routes clicks on back
 * and submit to its onClick method, which receives the clicked view. unbind reverses all of this
 * and may run only once.
 */
package com.sk.ygtx.question.student;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class ComplaintAnswerActivity_ViewBinding implements Unbinder {
  private ComplaintAnswerActivity target;

  private View backView;
  private View submitView;

  public ComplaintAnswerActivity_ViewBinding(ComplaintAnswerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView then checks that the view is an
    // ImageView before the field is set.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so a fast double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.editTx = Utils.findRequiredViewAsType(source, R.id.editTx, "field 'editTx'", EditText.class);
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
    ComplaintAnswerActivity target = this.target;
    // Because target is cleared first, a second unbind call throws instead of acting on the
    // already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.top = null;
    target.editTx = null;
    target.submit = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listeners hold.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
