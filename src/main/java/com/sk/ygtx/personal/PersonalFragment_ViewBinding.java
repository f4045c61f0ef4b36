/*
 * Binds the views of a fragment layout to PersonalFragment's fields and sends their clicks to the
 * fragment. The constructor looks up each view by id under source and casts it where a field needs
 * a type. It stores the result in the matching target field. For each clickable view it also keeps
 * a private reference and installs a listener that forwards to target.onClick(v). unbind reverses
 * this: it clears the target fields, then removes each listener and drops its reference. The two
 * steps must run in that order, and unbind is allowed only once per binding object.
 */
package com.sk.ygtx.personal;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;
import com.sk.ygtx.view.MarqueeView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind call; a null value is how a second
   * unbind call is detected and rejected.
   */
  private PersonalFragment target;

  /**
   * Each private View field keeps a clickable view so unbind can remove its listener after the
   * fragment's own fields have already been set to null.
   */
  private View viewStudyCourse;

  private View viewStudyVideo;

  private View viewStudyCourseware;

  private View viewStudyPaper;

  private View viewStudyWrong;

  private View viewStudyCalculate;

  private View viewStudyQuestion;

  private View viewAccountConsumeRecord;

  private View viewAccountRecharge;

  private View viewInfoSet;

  private View viewInfoFeedback;

  private View viewInfoReceiveAddress;

  private View viewInfoAbout;

  private View viewVideoNumber;

  private View viewCourseNumber;

  private View viewReportNumber;

  private View viewMoney;

  /**
   * From here to viewStudyAction the views are bound only for clicks and have no field in the
   * fragment, so these references are the only handle unbind has on them.
   */
  private View viewExtend;

  private View viewExtendRecord;

  private View viewActivityScore;

  private View viewActivityScoreRecord;

  private View viewVipBg;

  private View viewVipAgain;

  private View viewVipAgainRight;

  private View viewStudyHearing;

  private View viewCashInvest;

  private View viewCardInvest;

  private View viewStudyAction;

  /**
   * Any required id that is absent under source makes the Butter Knife lookup throw, which stops
   * the constructor partway with the earlier target fields already assigned.
   */
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    // Reused for every clickable view, so each block must copy it into its own private field
    // before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType looks up and casts in one call; the quoted text only names the
    // binding in the exception message when the view is missing or has the wrong type.
    target.setTx = Utils.findRequiredViewAsType(source, R.id.setTx, "field 'setTx'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.loginName = Utils.findRequiredViewAsType(source, R.id.loginName, "field 'loginName'", TextView.class);
    target.explain = Utils.findRequiredViewAsType(source, R.id.explain, "field 'explain'", TextView.class);
    target.mineNewsNotice = Utils.findRequiredViewAsType(source, R.id._mine_news_notice, "field 'mineNewsNotice'", CardView.class);
    target.mineNewsMarqueeView = Utils.findRequiredViewAsType(source, R.id._mine_news_marqueeView, "field 'mineNewsMarqueeView'", MarqueeView.class);
    // A clickable view with a field is fetched untyped first, so the same View can be cast for the
    // field and also kept in viewStudyCourse for listener removal.
    view = Utils.findRequiredView(source, R.id.mine_study_course_view, "field 'mineStudyCourseView' and method 'onClick'");
    target.mineStudyCourseView = Utils.castView(view, R.id.mine_study_course_view, "field 'mineStudyCourseView'", TextView.class);
    viewStudyCourse = view;
    // Every listener in this class forwards to the same target.onClick, so the fragment must tell
    // the sources apart by v.getId(); Butter Knife's debouncing listener drops a click that
    // arrives while an earlier one is still being debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_study_video_view, "field 'mineStudyVideoView' and method 'onClick'");
    target.mineStudyVideoView = Utils.castView(view, R.id.mine_study_video_view, "field 'mineStudyVideoView'", TextView.class);
    viewStudyVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_study_courseware_view, "field 'mineStudyCoursewareView' and method 'onClick'");
    target.mineStudyCoursewareView = Utils.castView(view, R.id.mine_study_courseware_view, "field 'mineStudyCoursewareView'", TextView.class);
    viewStudyCourseware = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_study_paper_view, "field 'mineStudyPaperView' and method 'onClick'");
    target.mineStudyPaperView = Utils.castView(view, R.id.mine_study_paper_view, "field 'mineStudyPaperView'", TextView.class);
    viewStudyPaper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_study_wrong_view, "field 'mineStudyWrongView' and method 'onClick'");
    target.mineStudyWrongView = Utils.castView(view, R.id.mine_study_wrong_view, "field 'mineStudyWrongView'", TextView.class);
    viewStudyWrong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_study_calculate_view, "field 'mineStudyCalculateView' and method 'onClick'");
    target.mineStudyCalculateView = Utils.castView(view, R.id.mine_study_calculate_view, "field 'mineStudyCalculateView'", TextView.class);
    viewStudyCalculate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_study_question_view, "field 'mineStudyQuestionView' and method 'onClick'");
    target.mineStudyQuestionView = Utils.castView(view, R.id.mine_study_question_view, "field 'mineStudyQuestionView'", TextView.class);
    viewStudyQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only container: it is bound to a field but gets no listener.
    target.MineStudyLayout = Utils.findRequiredViewAsType(source, R.id._mine_study_layout, "field 'MineStudyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mine_account_consume_record_view, "field 'mineAccountConsumeRecordView' and method 'onClick'");
    target.mineAccountConsumeRecordView = Utils.castView(view, R.id.mine_account_consume_record_view, "field 'mineAccountConsumeRecordView'", TextView.class);
    viewAccountConsumeRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The balance view sits between two clickable views but is bound without a listener, so taps
    // on it reach no handler here.
    target.mineAccountBalanceView = Utils.findRequiredViewAsType(source, R.id.mine_account_balance_view, "field 'mineAccountBalanceView'", TextView.class);
    // The field keeps the layout's id spelling, but the view is stored in viewAccountRecharge for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.mine_account_rechargem_view, "field 'mineAccountRechargemView' and method 'onClick'");
    target.mineAccountRechargemView = Utils.castView(view, R.id.mine_account_rechargem_view, "field 'mineAccountRechargemView'", TextView.class);
    viewAccountRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mineAccountReceiptView = Utils.findRequiredViewAsType(source, R.id.mine_account_receipt_view, "field 'mineAccountReceiptView'", TextView.class);
    target.MineAccountLayout = Utils.findRequiredViewAsType(source, R.id._mine_account_layout, "field 'MineAccountLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mine_info_set_view, "field 'mineInfoSetView' and method 'onClick'");
    target.mineInfoSetView = Utils.castView(view, R.id.mine_info_set_view, "field 'mineInfoSetView'", TextView.class);
    viewInfoSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_info_feedback_view, "field 'mineInfoFeedbackView' and method 'onClick'");
    target.mineInfoFeedbackView = Utils.castView(view, R.id.mine_info_feedback_view, "field 'mineInfoFeedbackView'", TextView.class);
    viewInfoFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_info_receive_address_view, "field 'mineInfoReceiveAddressView' and method 'onClick'");
    target.mineInfoReceiveAddressView = Utils.castView(view, R.id.mine_info_receive_address_view, "field 'mineInfoReceiveAddressView'", TextView.class);
    viewInfoReceiveAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_info_about_view, "field 'mineInfoAboutView' and method 'onClick'");
    target.mineInfoAboutView = Utils.castView(view, R.id.mine_info_about_view, "field 'mineInfoAboutView'", TextView.class);
    viewInfoAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.MineInfoLayout = Utils.findRequiredViewAsType(source, R.id._mine_info_layout, "field 'MineInfoLayout'", LinearLayout.class);
    // The four counter views below are bound both as typed fields and as click sources, so they
    // can be updated and tapped.
    view = Utils.findRequiredView(source, R.id.mine_video_number_tv, "field 'mineVideoNumberTv' and method 'onClick'");
    target.mineVideoNumberTv = Utils.castView(view, R.id.mine_video_number_tv, "field 'mineVideoNumberTv'", TextView.class);
    viewVideoNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_course_number_tv, "field 'mineCourseNumberTv' and method 'onClick'");
    target.mineCourseNumberTv = Utils.castView(view, R.id.mine_course_number_tv, "field 'mineCourseNumberTv'", TextView.class);
    viewCourseNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_report_number_tv, "field 'mineReportNumberTv' and method 'onClick'");
    target.mineReportNumberTv = Utils.castView(view, R.id.mine_report_number_tv, "field 'mineReportNumberTv'", TextView.class);
    viewReportNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_money_tv, "field 'mineMoneyTv' and method 'onClick'");
    target.mineMoneyTv = Utils.castView(view, R.id.mine_money_tv, "field 'mineMoneyTv'", TextView.class);
    viewMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These eight views up to studyTime are display-only: they get fields but no click handling.
    target.isAuth = Utils.findRequiredViewAsType(source, R.id.is_auth, "field 'isAuth'", ImageView.class);
    target.vipAgainBgDec = Utils.findRequiredViewAsType(source, R.id.vip_again_bg_dec, "field 'vipAgainBgDec'", TextView.class);
    target.MineVipAgainLayout = Utils.findRequiredViewAsType(source, R.id._mine_vip_again_layout, "field 'MineVipAgainLayout'", RelativeLayout.class);
    target.isVip = Utils.findRequiredViewAsType(source, R.id.is_vip, "field 'isVip'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.mineVipLayout = Utils.findRequiredViewAsType(source, R.id._mine_vip_layout, "field 'mineVipLayout'", RelativeLayout.class);
    target.studyTime = Utils.findRequiredViewAsType(source, R.id.studyTime, "field 'studyTime'", TextView.class);
    // The description names only the method, because no fragment field is assigned; a missing view
    // is still an error.
    view = Utils.findRequiredView(source, R.id.mine_extend_view, "method 'onClick'");
    viewExtend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_extend_record_view, "method 'onClick'");
    viewExtendRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_activity_score_view, "method 'onClick'");
    viewActivityScore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_activity_score_record_view, "method 'onClick'");
    viewActivityScoreRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_bg_bt, "method 'onClick'");
    viewVipBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_again_bt, "method 'onClick'");
    viewVipAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_again_right_bt, "method 'onClick'");
    viewVipAgainRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_study_hearing_view, "method 'onClick'");
    viewStudyHearing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_cash_invest_view, "method 'onClick'");
    viewCashInvest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_card_invest_view, "method 'onClick'");
    viewCardInvest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_study_action_view, "method 'onClick'");
    viewStudyAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local variable so this.target can be set to null first while the fields are
    // still cleared through the copy.
    PersonalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the fragment stops holding its old views
    // after the layout is torn down.
    target.setTx = null;
    target.name = null;
    target.loginName = null;
    target.explain = null;
    target.mineNewsNotice = null;
    target.mineNewsMarqueeView = null;
    target.mineStudyCourseView = null;
    target.mineStudyVideoView = null;
    target.mineStudyCoursewareView = null;
    target.mineStudyPaperView = null;
    target.mineStudyWrongView = null;
    target.mineStudyCalculateView = null;
    target.mineStudyQuestionView = null;
    target.MineStudyLayout = null;
    target.mineAccountConsumeRecordView = null;
    target.mineAccountBalanceView = null;
    target.mineAccountRechargemView = null;
    target.mineAccountReceiptView = null;
    target.MineAccountLayout = null;
    target.mineInfoSetView = null;
    target.mineInfoFeedbackView = null;
    target.mineInfoReceiveAddressView = null;
    target.mineInfoAboutView = null;
    target.MineInfoLayout = null;
    target.mineVideoNumberTv = null;
    target.mineCourseNumberTv = null;
    target.mineReportNumberTv = null;
    target.mineMoneyTv = null;
    target.isAuth = null;
    target.vipAgainBgDec = null;
    target.MineVipAgainLayout = null;
    target.isVip = null;
    target.back = null;
    target.titleText = null;
    target.mineVipLayout = null;
    target.studyTime = null;

    // Each anonymous listener captures target, so it must be removed; otherwise a view that
    // outlives the binding would keep the fragment reachable.
    viewStudyCourse.setOnClickListener(null);
    viewStudyCourse = null;
    viewStudyVideo.setOnClickListener(null);
    viewStudyVideo = null;
    viewStudyCourseware.setOnClickListener(null);
    viewStudyCourseware = null;
    viewStudyPaper.setOnClickListener(null);
    viewStudyPaper = null;
    viewStudyWrong.setOnClickListener(null);
    viewStudyWrong = null;
    viewStudyCalculate.setOnClickListener(null);
    viewStudyCalculate = null;
    viewStudyQuestion.setOnClickListener(null);
    viewStudyQuestion = null;
    viewAccountConsumeRecord.setOnClickListener(null);
    viewAccountConsumeRecord = null;
    viewAccountRecharge.setOnClickListener(null);
    viewAccountRecharge = null;
    viewInfoSet.setOnClickListener(null);
    viewInfoSet = null;
    viewInfoFeedback.setOnClickListener(null);
    viewInfoFeedback = null;
    viewInfoReceiveAddress.setOnClickListener(null);
    viewInfoReceiveAddress = null;
    viewInfoAbout.setOnClickListener(null);
    viewInfoAbout = null;
    viewVideoNumber.setOnClickListener(null);
    viewVideoNumber = null;
    viewCourseNumber.setOnClickListener(null);
    viewCourseNumber = null;
    viewReportNumber.setOnClickListener(null);
    viewReportNumber = null;
    viewMoney.setOnClickListener(null);
    viewMoney = null;
    // These views have no fragment field, so this is the only point where their listeners are
    // removed.
    viewExtend.setOnClickListener(null);
    viewExtend = null;
    viewExtendRecord.setOnClickListener(null);
    viewExtendRecord = null;
    viewActivityScore.setOnClickListener(null);
    viewActivityScore = null;
    viewActivityScoreRecord.setOnClickListener(null);
    viewActivityScoreRecord = null;
    viewVipBg.setOnClickListener(null);
    viewVipBg = null;
    viewVipAgain.setOnClickListener(null);
    viewVipAgain = null;
    viewVipAgainRight.setOnClickListener(null);
    viewVipAgainRight = null;
    viewStudyHearing.setOnClickListener(null);
    viewStudyHearing = null;
    viewCashInvest.setOnClickListener(null);
    viewCashInvest = null;
    viewCardInvest.setOnClickListener(null);
    viewCardInvest = null;
    viewStudyAction.setOnClickListener(null);
    viewStudyAction = null;
  }
}
