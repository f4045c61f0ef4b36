/*
 * Attaches the preview screen's views to fields of a BookVideoPreviewActivity and sends clicks on
 * eleven of them to the activity's single onViewClicked method. The constructor searches the given
 * source view tree by id, in a fixed order, and fills each activity field. Any id that is missing,
 * or any view of the wrong class, makes the lookup throw and stops construction. Each clicked view
 * gets its own debouncing listener, and this object keeps a reference to it. unbind undoes all of
 * this exactly once. It nulls the activity's fields and removes every listener, and a second call
 * throws IllegalStateException.
 */
package com.sk.ygtx.answer_course;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.sk.ygtx.R;
import com.sk.ygtx.answer_course.view.BookVideoBottomButton;
import com.zhy.android.percent.support.PercentLinearLayout;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class BookVideoPreviewActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private BookVideoPreviewActivity target;

  /**
   * Each of these View fields holds a view that received a click listener, so unbind can remove
   * the listener later. The task and VIP function views have no matching activity field, so these
   * references are the only ones to them.
   */
  private View backView;
  private View famousCourseAddView;
  private View videoBookBottomHomeView;
  private View videoBookBottomVipView;
  private View bookAnswerVipBuyView;
  private View vipBuyView;
  private View bookAnswerBuyView;
  private View videoBookBottomYetVipView;
  private View bookAnswerYetVipAddView;
  private View videoPreviewTaskFunctionView;
  private View videoPreviewVipFunctionView;

  /**
   * source is the root to search; every lookup covers the whole tree under it by id, so nesting in
   * the layout does not affect the order used here.
   */
  public BookVideoPreviewActivity_ViewBinding(final BookVideoPreviewActivity target, View source) {
    this.target = target;

    // Reused as a temporary for each view that needs both a field and a listener; it is
    // overwritten by the next lookup.
    View view;
    // findRequiredView and castView are separate calls here because the uncast view is also kept
    // and given a listener. The description string names both the field and the method, so an
    // error message for a missing id says what needed it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before the main thread
    // re-enables it after a handled click, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view uses this same handler, so the activity tells the views apart by
        // the id of p0.
        target.onViewClicked(p0);
      }
    });
    // Views that have no listener are looked up and cast in one step, and no extra reference is
    // kept because unbind has nothing to detach from them.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.videoPreviewVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_preview_video_player, "field 'videoPreviewVideoPlayer'", JCVideoPlayerStandard.class);
    target.videoPreviewTitleTextView = Utils.findRequiredViewAsType(source, R.id.video_preview_title_text_view, "field 'videoPreviewTitleTextView'", TextView.class);
    target.videoPreviewSeeNumTextView = Utils.findRequiredViewAsType(source, R.id.video_preview_see_num_text_view, "field 'videoPreviewSeeNumTextView'", TextView.class);
    target.videoPreviewContentNumTextView = Utils.findRequiredViewAsType(source, R.id.video_preview_content_num_text_view, "field 'videoPreviewContentNumTextView'", TextView.class);
    target.videoPreviewNodeNumTextView = Utils.findRequiredViewAsType(source, R.id.video_preview_node_num_text_view, "field 'videoPreviewNodeNumTextView'", TextView.class);
    target.videoPreviewBaseInfoLayout = Utils.findRequiredViewAsType(source, R.id.video_preview_base_info_layout, "field 'videoPreviewBaseInfoLayout'", RelativeLayout.class);
    // The field name and the layout id differ here, so renaming either one means changing this
    // line as well.
    target.videoPreviewTabLayout = Utils.findRequiredViewAsType(source, R.id.have_hearing_tab_layout, "field 'videoPreviewTabLayout'", CommonTabLayout.class);
    target.videoPreviewViewPager = Utils.findRequiredViewAsType(source, R.id.video_preview_view_pager, "field 'videoPreviewViewPager'", ViewPager.class);
    target.point4 = Utils.findRequiredViewAsType(source, R.id.point_4, "field 'point4'", TextView.class);
    target.videoPreviewPriceTextView = Utils.findRequiredViewAsType(source, R.id.video_preview_price_text_view, "field 'videoPreviewPriceTextView'", TextView.class);
    target.videoPreviewPriceExplainTextView = Utils.findRequiredViewAsType(source, R.id.video_preview_price_explain_text_view, "field 'videoPreviewPriceExplainTextView'", TextView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.homeRbHome = Utils.findRequiredViewAsType(source, R.id.home_rb_home, "field 'homeRbHome'", RadioButton.class);
    target.homeRbClassification = Utils.findRequiredViewAsType(source, R.id.home_rb_classification, "field 'homeRbClassification'", RadioButton.class);
    target.homeRbErrorbook = Utils.findRequiredViewAsType(source, R.id.home_rb_errorbook, "field 'homeRbErrorbook'", RadioButton.class);
    target.homeRbCourseware = Utils.findRequiredViewAsType(source, R.id.home_rb_courseware, "field 'homeRbCourseware'", RadioButton.class);
    target.homeRbMine = Utils.findRequiredViewAsType(source, R.id.home_rb_mine, "field 'homeRbMine'", RadioButton.class);
    target.homeRbMall = Utils.findRequiredViewAsType(source, R.id.home_rb_mall, "field 'homeRbMall'", RadioButton.class);
    target.videoPreviewPlayerLayout = Utils.findRequiredViewAsType(source, R.id.video_preview_player_layout, "field 'videoPreviewPlayerLayout'", PercentLinearLayout.class);
    target.famousCourseSubjectTextView = Utils.findRequiredViewAsType(source, R.id.famous_course_subject_text_view, "field 'famousCourseSubjectTextView'", TextView.class);
    target.famousCourseEditionTextView = Utils.findRequiredViewAsType(source, R.id.famous_course_edition_text_view, "field 'famousCourseEditionTextView'", TextView.class);
    target.famousCourseGradeTextView = Utils.findRequiredViewAsType(source, R.id.famous_course_grade_text_view, "field 'famousCourseGradeTextView'", TextView.class);
    // This is bound the same way as the back button: the field gets the cast view, and the uncast
    // view is kept for listener removal.
    view = Utils.findRequiredView(source, R.id.famous_course_add_text_view, "field 'famousCourseAddTextView' and method 'onViewClicked'");
    target.famousCourseAddTextView = Utils.castView(view, R.id.famous_course_add_text_view, "field 'famousCourseAddTextView'", TextView.class);
    famousCourseAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_book_bottom_home_button, "field 'videoBookBottomHomeButton' and method 'onViewClicked'");
    target.videoBookBottomHomeButton = Utils.castView(view, R.id.video_book_bottom_home_button, "field 'videoBookBottomHomeButton'", Button.class);
    videoBookBottomHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_book_bottom_vip_button, "field 'videoBookBottomVipButton' and method 'onViewClicked'");
    target.videoBookBottomVipButton = Utils.castView(view, R.id.video_book_bottom_vip_button, "field 'videoBookBottomVipButton'", Button.class);
    videoBookBottomVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_answer_vip_buy_button, "field 'bookAnswerVipBuyButton' and method 'onViewClicked'");
    // This is the custom BookVideoBottomButton class; castView throws if the layout declares a
    // different class for this id.
    target.bookAnswerVipBuyButton = Utils.castView(view, R.id.book_answer_vip_buy_button, "field 'bookAnswerVipBuyButton'", BookVideoBottomButton.class);
    bookAnswerVipBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This container has no listener. Finding it after the buttons above does not depend on
    // whether they are inside it.
    target.bookVideoVipBottomView = Utils.findRequiredViewAsType(source, R.id.book_video_vip_bottom_view, "field 'bookVideoVipBottomView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.vip_buy_button, "field 'vipBuyButton' and method 'onViewClicked'");
    target.vipBuyButton = Utils.castView(view, R.id.vip_buy_button, "field 'vipBuyButton'", BookVideoBottomButton.class);
    vipBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_answer_buy_button, "field 'bookAnswerBuyButton' and method 'onViewClicked'");
    target.bookAnswerBuyButton = Utils.castView(view, R.id.book_answer_buy_button, "field 'bookAnswerBuyButton'", BookVideoBottomButton.class);
    bookAnswerBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same as the VIP container: the field is bound, but no listener is set and no reference is
    // kept.
    target.bookVideoCommonBottomView = Utils.findRequiredViewAsType(source, R.id.book_video_common_bottom_view, "field 'bookVideoCommonBottomView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.video_book_bottom_yet_vip_button, "field 'videoBookBottomYetVipButton' and method 'onViewClicked'");
    target.videoBookBottomYetVipButton = Utils.castView(view, R.id.video_book_bottom_yet_vip_button, "field 'videoBookBottomYetVipButton'", Button.class);
    videoBookBottomYetVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_answer_yet_vip_add_button, "field 'bookAnswerYetVipAddButton' and method 'onViewClicked'");
    target.bookAnswerYetVipAddButton = Utils.castView(view, R.id.book_answer_yet_vip_add_button, "field 'bookAnswerYetVipAddButton'", BookVideoBottomButton.class);
    bookAnswerYetVipAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last field-only view; the remaining two lookups exist only to attach click
    // handlers.
    target.bookVideoYetVipBottomView = Utils.findRequiredViewAsType(source, R.id.book_video_yet_vip_bottom_view, "field 'bookVideoYetVipBottomView'", LinearLayout.class);
    // The description names only the method because no activity field receives this view. The view
    // is reachable only through videoPreviewTaskFunctionView.
    view = Utils.findRequiredView(source, R.id.video_preview_task_function_view, "method 'onViewClicked'");
    videoPreviewTaskFunctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is bound only for its click, like the task function view, and it is kept solely so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.video_preview_vip_function_view, "method 'onViewClicked'");
    videoPreviewVipFunctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once per binding, after the constructor has finished; otherwise the
   * listener fields below could be null.
   */
  @Override
  public void unbind() {
    // A local copy lets this.target be cleared before the fields are nulled, so any later call
    // fails at the check below.
    BookVideoPreviewActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields stops the activity from holding views past the end of their lifetime. The
    // order matches the constructor, but nothing depends on it.
    target.back = null;
    target.title = null;
    target.videoPreviewVideoPlayer = null;
    target.videoPreviewTitleTextView = null;
    target.videoPreviewSeeNumTextView = null;
    target.videoPreviewContentNumTextView = null;
    target.videoPreviewNodeNumTextView = null;
    target.videoPreviewBaseInfoLayout = null;
    target.videoPreviewTabLayout = null;
    target.videoPreviewViewPager = null;
    target.point4 = null;
    target.videoPreviewPriceTextView = null;
    target.videoPreviewPriceExplainTextView = null;
    target.rg = null;
    target.homeRbHome = null;
    target.homeRbClassification = null;
    target.homeRbErrorbook = null;
    target.homeRbCourseware = null;
    target.homeRbMine = null;
    target.homeRbMall = null;
    target.videoPreviewPlayerLayout = null;
    target.famousCourseSubjectTextView = null;
    target.famousCourseEditionTextView = null;
    target.famousCourseGradeTextView = null;
    target.famousCourseAddTextView = null;
    target.videoBookBottomHomeButton = null;
    target.videoBookBottomVipButton = null;
    target.bookAnswerVipBuyButton = null;
    target.bookVideoVipBottomView = null;
    target.vipBuyButton = null;
    target.bookAnswerBuyButton = null;
    target.bookVideoCommonBottomView = null;
    target.videoBookBottomYetVipButton = null;
    target.bookAnswerYetVipAddButton = null;
    target.bookVideoYetVipBottomView = null;

    // Each listener captures the activity, so a listener left on a view would keep the activity
    // reachable from that view. The listener is removed first, and then the stored reference is
    // dropped.
    backView.setOnClickListener(null);
    backView = null;
    famousCourseAddView.setOnClickListener(null);
    famousCourseAddView = null;
    videoBookBottomHomeView.setOnClickListener(null);
    videoBookBottomHomeView = null;
    videoBookBottomVipView.setOnClickListener(null);
    videoBookBottomVipView = null;
    bookAnswerVipBuyView.setOnClickListener(null);
    bookAnswerVipBuyView = null;
    vipBuyView.setOnClickListener(null);
    vipBuyView = null;
    bookAnswerBuyView.setOnClickListener(null);
    bookAnswerBuyView = null;
    videoBookBottomYetVipView.setOnClickListener(null);
    videoBookBottomYetVipView = null;
    bookAnswerYetVipAddView.setOnClickListener(null);
    bookAnswerYetVipAddView = null;
    videoPreviewTaskFunctionView.setOnClickListener(null);
    videoPreviewTaskFunctionView = null;
    videoPreviewVipFunctionView.setOnClickListener(null);
    videoPreviewVipFunctionView = null;
  }
}
