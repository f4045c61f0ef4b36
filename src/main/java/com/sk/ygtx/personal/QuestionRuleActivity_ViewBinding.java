/*
 * Finds QuestionRuleActivity's back ImageView and WebView in the source view and stores them in
 * its fields, failing if either is missing or of the wrong type. Back clicks go to the activity's
 * onClick. unbind() clears both fields and the listener and throws on a repeated call.
 */
package com.sk.ygtx.personal;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class QuestionRuleActivity_ViewBinding implements Unbinder {
  private QuestionRuleActivity target;

  private View backView;

  public QuestionRuleActivity_ViewBinding(final QuestionRuleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  public void unbind() {
    QuestionRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.web = null;

    // Removing the listener drops the reference from the view to the activity that the anonymous
    // click handler holds.
    backView.setOnClickListener(null);
    backView = null;
  }
}
