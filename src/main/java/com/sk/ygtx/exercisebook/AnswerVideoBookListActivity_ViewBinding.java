/*
 * ButterKnife binding for AnswerVideoBookListActivity. The constructor looks up each annotated
 * view in source, assigns it to the activity's field, and sends the back view's clicks to the
 * activity's onClick. unbind may be called at most once. It clears every field the constructor set
 * and removes the click listener.
 */
package com.sk.ygtx.exercisebook;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.sk.ygtx.R;

public class AnswerVideoBookListActivity_ViewBinding implements Unbinder {
  private AnswerVideoBookListActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view after the target's field has
   * been cleared.
   */
  private View backView;

  public AnswerVideoBookListActivity_ViewBinding(final AnswerVideoBookListActivity target,
      View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field cast and the click listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener passes clicks on only through doClick, so rapid repeat taps are
    // dropped before they reach the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, so a mismatched layout fails at bind time.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.answerVideoBookSubjectTabView = Utils.findRequiredViewAsType(source, R.id.answer_video_book_subject_tab_view, "field 'answerVideoBookSubjectTabView'", SlidingTabLayout.class);
    target.answerVideoBookPagerView = Utils.findRequiredViewAsType(source, R.id.answer_video_book_pager_view, "field 'answerVideoBookPagerView'", ViewPager.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.homeRbHome = Utils.findRequiredViewAsType(source, R.id.home_rb_home, "field 'homeRbHome'", RadioButton.class);
    target.homeRbClassification = Utils.findRequiredViewAsType(source, R.id.home_rb_classification, "field 'homeRbClassification'", RadioButton.class);
    target.homeRbErrorbook = Utils.findRequiredViewAsType(source, R.id.home_rb_errorbook, "field 'homeRbErrorbook'", RadioButton.class);
    target.homeRbCourseware = Utils.findRequiredViewAsType(source, R.id.home_rb_courseware, "field 'homeRbCourseware'", RadioButton.class);
    target.homeRbMine = Utils.findRequiredViewAsType(source, R.id.home_rb_mine, "field 'homeRbMine'", RadioButton.class);
    target.homeRbMall = Utils.findRequiredViewAsType(source, R.id.home_rb_mall, "field 'homeRbMall'", RadioButton.class);
  }

  @Override
  public void unbind() {
    AnswerVideoBookListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any later unbind call fail the check above.
    this.target = null;

    target.back = null;
    target.titleText = null;
    target.answerVideoBookSubjectTabView = null;
    target.answerVideoBookPagerView = null;
    target.rg = null;
    target.homeRbHome = null;
    target.homeRbClassification = null;
    target.homeRbErrorbook = null;
    target.homeRbCourseware = null;
    target.homeRbMine = null;
    target.homeRbMall = null;

    // Removing the listener drops the back view's reference to the inner class, which holds the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
