/*
 * Binds a fragment's radio buttons, list, count labels, radio group and comment view to views
 * looked up in a given root, and releases them again. The constructor fills the target's fields
 * and sends clicks on the comment view to the target's onClick. unbind clears those fields and
 * that listener, and may run only once after construction.
 */
package com.sk.ygtx.play;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;
import com.sk.ygtx.view.AutoRadioGroup;

public class VideoEvaluateFamousCourseFragment_ViewBinding implements Unbinder {
  private VideoEvaluateFamousCourseFragment target;

  /**
   * Kept so unbind can remove the click listener it installed, because the target's own comment
   * field is nulled before that step.
   */
  private View commentView;

  public VideoEvaluateFamousCourseFragment_ViewBinding(final VideoEvaluateFamousCourseFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent from source or the view has another type, so
    // construction fails at the first bad view instead of leaving a null field.
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'rb3'", RadioButton.class);
    target.rb4 = Utils.findRequiredViewAsType(source, R.id.rb4, "field 'rb4'", RadioButton.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'onClick'");
    target.comment = Utils.castView(view, R.id.comment, "field 'comment'", TextView.class);
    commentView = view;
    // ButterKnife's debouncing listener drops a rapid second tap before it reaches target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", AutoRadioGroup.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoEvaluateFamousCourseFragment target = this.target;
    // Because target is cleared first, a second call fails here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;
    target.listView = null;
    target.comment = null;
    target.rg = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;

    // Removing the listener drops the only reference this binding left on the comment view that
    // points back to the target.
    commentView.setOnClickListener(null);
    commentView = null;
  }
}
