/*
 * Binds the famous course screen's views to fields of a FamousCourseActivity and sends their
 * clicks to its onClick. The constructor looks up each view in the given source by resource id,
 * casts it to the field's type and assigns it. For clickable views it also installs a debouncing
 * listener that passes the clicked View to target.onClick, so one handler receives every click
 * bound here. Views that get a listener are mostly also kept in private fields so unbind can
 * detach those listeners. unbind may run once per instance; it clears all the activity fields
 * assigned here and drops the kept listeners.
 */
package com.sk.ygtx.teacher_course;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class FamousCourseActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private FamousCourseActivity target;

  /**
   * Each view field below holds a clickable view only so that unbind can remove its listener;
   * these references are private and never handed to the activity.
   */
  private View viewBack;

  private View viewOriginalPrice;

  private View viewDiscountPrice;

  private View viewBuyPrice;

  private View viewGoVip;

  private View viewBookAnswerVipBuy;

  private View viewVipBuy;

  private View viewBookAnswerBuy;

  private View viewBackHome;

  private View viewBuy;

  /**
   * Every lookup is required: if the source lacks an id, or the view there has another type, the
   * ButterKnife Utils call throws, and the quoted description names the field or method in the
   * error message. The layout shown for the activity must therefore contain every id used here
   * with a matching view type.
   */
  public FamousCourseActivity_ViewBinding(final FamousCourseActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, which is found once and then both cast into
    // its activity field and given a listener.
    View view;
    // The assignment inside the call captures the uncast view, so the same instance is cast to
    // ImageView for the activity and also kept in viewBack.
    target.back = Utils.castView(
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'"), R.id.back, "field 'back'",
        ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable step it posts to
    // the main thread has run, so a burst of rapid clicks reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class calls the same target.onClick with the clicked view, so the
        // handler can only tell them apart by the view itself.
        target.onClick(v);
      }
    });
    // Views without a click handler are looked up and cast in one call and need no kept reference.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.famousCourseVideoPlayer = Utils.findRequiredViewAsType(source, R.id.famous_course_video_player, "field 'famousCourseVideoPlayer'", JCVideoPlayerStandard.class);
    target.famousCoursePlayerLayout = Utils.findRequiredViewAsType(source, R.id.famous_course_player_layout, "field 'famousCoursePlayerLayout'", PercentLinearLayout.class);
    target.famousCourseTitleTextView = Utils.findRequiredViewAsType(source, R.id.famous_course_title_text_view, "field 'famousCourseTitleTextView'", TextView.class);
    target.famousCoursePriceTextView = Utils.findRequiredViewAsType(source, R.id.famous_course_price_text_view, "field 'famousCoursePriceTextView'", TextView.class);
    target.famousCoursePriceExplainTextView = Utils.findRequiredViewAsType(source, R.id.famous_course_price_explain_text_view, "field 'famousCoursePriceExplainTextView'", TextView.class);
    target.famousCourseSeeNumTextView = Utils.findRequiredViewAsType(source, R.id.famous_course_see_num_text_view, "field 'famousCourseSeeNumTextView'", TextView.class);
    target.famousCourseContentNumTextView = Utils.findRequiredViewAsType(source, R.id.famous_course_content_num_text_view, "field 'famousCourseContentNumTextView'", TextView.class);
    target.famousCourseNodeNumTextView = Utils.findRequiredViewAsType(source, R.id.famous_course_node_num_text_view, "field 'famousCourseNodeNumTextView'", TextView.class);
    target.famousCourseBaseInfoLayout = Utils.findRequiredViewAsType(source, R.id.famous_course_base_info_layout, "field 'famousCourseBaseInfoLayout'", RelativeLayout.class);
    target.famousCourseTabLayout = Utils.findRequiredViewAsType(source, R.id.famous_course_tab_layout, "field 'famousCourseTabLayout'", CommonTabLayout.class);
    target.famousCourseViewPager = Utils.findRequiredViewAsType(source, R.id.famous_course_view_pager, "field 'famousCourseViewPager'", ViewPager.class);
    target.famousCourseFunctionLayout = Utils.findRequiredViewAsType(source, R.id.famous_course_function_layout, "field 'famousCourseFunctionLayout'", LinearLayout.class);
    // For clickable views that also have a field, lookup and cast are split: the uncast view is
    // kept for unbinding, while the cast TextView is stored on the activity.
    view = Utils.findRequiredView(source, R.id.famous_course_function_original_price_view, "field 'famousCourseFunctionOriginalPriceView' and method 'onClick'");
    target.famousCourseFunctionOriginalPriceView = Utils.castView(view, R.id.famous_course_function_original_price_view, "field 'famousCourseFunctionOriginalPriceView'", TextView.class);
    viewOriginalPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.famous_course_function_discount_price_view, "field 'famousCourseFunctionDiscountPriceView' and method 'onClick'");
    target.famousCourseFunctionDiscountPriceView = Utils.castView(view, R.id.famous_course_function_discount_price_view, "field 'famousCourseFunctionDiscountPriceView'", TextView.class);
    viewDiscountPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.famous_course_buy_price_view, "field 'famousCourseBuyPriceView' and method 'onClick'");
    target.famousCourseBuyPriceView = Utils.castView(view, R.id.famous_course_buy_price_view, "field 'famousCourseBuyPriceView'", TextView.class);
    viewBuyPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.famousCourseSubjectTextView = Utils.findRequiredViewAsType(source, R.id.famous_course_subject_text_view, "field 'famousCourseSubjectTextView'", TextView.class);
    target.famousCourseEditionTextView = Utils.findRequiredViewAsType(source, R.id.famous_course_edition_text_view, "field 'famousCourseEditionTextView'", TextView.class);
    target.famousCourseGradeTextView = Utils.findRequiredViewAsType(source, R.id.famous_course_grade_text_view, "field 'famousCourseGradeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.famous_course_go_vip_bt, "field 'famousCourseGoVipBt' and method 'onClick'");
    target.famousCourseGoVipBt = Utils.castView(view, R.id.famous_course_go_vip_bt, "field 'famousCourseGoVipBt'", TextView.class);
    viewGoVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.point1 = Utils.findRequiredViewAsType(source, R.id.point_2, "field 'point1'", TextView.class);
    target.videoBookBottomHomeButton = Utils.findRequiredViewAsType(source, R.id.video_book_bottom_home_button, "field 'videoBookBottomHomeButton'", Button.class);
    view = Utils.findRequiredView(source, R.id.video_book_bottom_vip_button, "field 'videoBookBottomVipButton' and method 'onClick'");
    target.videoBookBottomVipButton = Utils.castView(view, R.id.video_book_bottom_vip_button, "field 'videoBookBottomVipButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These buy buttons are BookVideoBottomButton views; castView throws if the layout declares
    // another type at these ids.
    view = Utils.findRequiredView(source, R.id.book_answer_vip_buy_button, "field 'bookAnswerVipBuyButton' and method 'onClick'");
    target.bookAnswerVipBuyButton = Utils.castView(view, R.id.book_answer_vip_buy_button, "field 'bookAnswerVipBuyButton'", BookVideoBottomButton.class);
    viewBookAnswerVipBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bookVideoVipBottomView = Utils.findRequiredViewAsType(source, R.id.book_video_vip_bottom_view, "field 'bookVideoVipBottomView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.vip_buy_button, "field 'vipBuyButton' and method 'onClick'");
    target.vipBuyButton = Utils.castView(view, R.id.vip_buy_button, "field 'vipBuyButton'", BookVideoBottomButton.class);
    viewVipBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_answer_buy_button, "field 'bookAnswerBuyButton' and method 'onClick'");
    target.bookAnswerBuyButton = Utils.castView(view, R.id.book_answer_buy_button, "field 'bookAnswerBuyButton'", BookVideoBottomButton.class);
    viewBookAnswerBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bookVideoCommonBottomView = Utils.findRequiredViewAsType(source, R.id.book_video_common_bottom_view, "field 'bookVideoCommonBottomView'", LinearLayout.class);
    // The views for the already-VIP state are bound without listeners, so clicks on them do not
    // reach onClick through this class.
    target.videoBookBottomYetVipButton = Utils.findRequiredViewAsType(source, R.id.video_book_bottom_yet_vip_button, "field 'videoBookBottomYetVipButton'", Button.class);
    target.bookAnswerYetVipAddButton = Utils.findRequiredViewAsType(source, R.id.book_answer_yet_vip_add_button, "field 'bookAnswerYetVipAddButton'", BookVideoBottomButton.class);
    target.bookVideoYetVipBottomView = Utils.findRequiredViewAsType(source, R.id.book_video_yet_vip_bottom_view, "field 'bookVideoYetVipBottomView'", LinearLayout.class);
    // This view and the buy view below have no field on the activity; the description mentions
    // only the method, and each view is kept solely to detach its listener later.
    view = Utils.findRequiredView(source, R.id.famous_course_back_home_bt, "method 'onClick'");
    viewBackHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.famous_course_buy_view, "method 'onClick'");
    viewBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reads target into a local and nulls the field before anything else, so a repeated call throws
   * IllegalStateException instead of clearing twice.
   */
  @Override
  public void unbind() {
    FamousCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the views be collected even if the activity object lives on; code
    // in the activity that reads them after unbind sees null.
    target.back = null;
    target.title = null;
    target.famousCourseVideoPlayer = null;
    target.famousCoursePlayerLayout = null;
    target.famousCourseTitleTextView = null;
    target.famousCoursePriceTextView = null;
    target.famousCoursePriceExplainTextView = null;
    target.famousCourseSeeNumTextView = null;
    target.famousCourseContentNumTextView = null;
    target.famousCourseNodeNumTextView = null;
    target.famousCourseBaseInfoLayout = null;
    target.famousCourseTabLayout = null;
    target.famousCourseViewPager = null;
    target.famousCourseFunctionLayout = null;
    target.famousCourseFunctionOriginalPriceView = null;
    target.famousCourseFunctionDiscountPriceView = null;
    target.famousCourseBuyPriceView = null;
    target.famousCourseSubjectTextView = null;
    target.famousCourseEditionTextView = null;
    target.famousCourseGradeTextView = null;
    target.famousCourseGoVipBt = null;
    target.point1 = null;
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

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity and would keep it reachable from its view.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewOriginalPrice.setOnClickListener(null);
    viewOriginalPrice = null;
    viewDiscountPrice.setOnClickListener(null);
    viewDiscountPrice = null;
    viewBuyPrice.setOnClickListener(null);
    viewBuyPrice = null;
    viewGoVip.setOnClickListener(null);
    viewGoVip = null;
    viewBookAnswerVipBuy.setOnClickListener(null);
    viewBookAnswerVipBuy = null;
    viewVipBuy.setOnClickListener(null);
    viewVipBuy = null;
    viewBookAnswerBuy.setOnClickListener(null);
    viewBookAnswerBuy = null;
    viewBackHome.setOnClickListener(null);
    viewBackHome = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
  }
}
