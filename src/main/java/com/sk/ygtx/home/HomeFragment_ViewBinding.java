/*
 * Wires a HomeFragment to the views of its inflated layout with ButterKnife and sends their clicks
 * to the fragment. The constructor looks up each view under the given root by resource id. Where
 * the fragment has a field for the view, it casts the view into that field. For 29 clickable views
 * it attaches a debouncing click listener that forwards to target.onClickTop, and it keeps those
 * 29 views in this object's own fields so unbind can later detach the listeners. unbind clears the
 * 20 fragment fields and the 29 listeners, and a second call throws.
 */
package com.sk.ygtx.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.sk.ygtx.R;
import com.sk.ygtx.view.FillRecyclerView;
import com.sk.ygtx.view.VpSwipeRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields receive the views. unbind sets it to null, and that null is also
     * how unbind detects a second call.
     */
    private HomeFragment target;
    /**
     * Each view* field holds a clicked view only so unbind can remove its listener. From
     * viewSelectVersionDialog on, the views have no matching fragment field, so this reference is
     * the only one the binding keeps.
     */
    private View viewQr;
    private View viewSearchHome;
    private View viewNews;
    private View viewSelectGrade;
    private View viewEnListen;
    private View viewCnListen;
    private View viewCnPoetryListen;
    private View viewCourseWare;
    private View viewJtBookMore;
    private View viewMsBookMore;
    private View viewSelectVersionDialog;
    private View viewAnswerVideo;
    private View viewVip;
    private View viewTeacherCourse;
    private View viewWrongBook;
    private View viewVipBg;
    private View viewArithmeticJudgeListen;
    private View viewMall;
    private View viewSign;
    private View viewAnswerVideoLayout;
    private View viewFamousTeacher;
    /**
     * The four viewJtwk and four viewMskc fields hold separate views bound like the rest.
     * onClickTop is passed the clicked View itself, so that View is the only thing that tells them
     * apart.
     */
    private View viewJtwk1;
    private View viewJtwk2;
    private View viewJtwk3;
    private View viewJtwk4;
    private View viewMskc1;
    private View viewMskc2;
    private View viewMskc3;
    private View viewMskc4;

    /**
     * Does all the binding eagerly, and every lookup is required. If the layout under source lacks
     * any of these ids, or an id resolves to a view of another type, the Utils call throws
     * IllegalStateException. The constructor then stops partway, leaving the fragment with only
     * the earlier fields set. The quoted description strings appear only in those error messages.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType does the lookup and the type check in one call, for views that
        // are bound to a field but get no click handler.
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", VpSwipeRefreshLayout.class);
        // For views that need both a field and a listener, the lookup and the cast are split, so
        // the same uncast View can be stored for unbind and given the listener.
        View view = Utils.findRequiredView(source, R.id.qr, "field 'qr' and method 'onClickTop'");
        target.qr = Utils.castView(view, R.id.qr, "field 'qr'", ImageView.class);
        // unbind calls setOnClickListener(null) on every one of these view fields, so each must
        // have been assigned here.
        this.viewQr = view;
        // DebouncingOnClickListener keeps its enabled flag in state shared by all instances. After
        // one click it ignores further clicks, from any bound view, until a runnable posted to the
        // view's message queue turns the flag back on. Two very quick taps, even on different
        // views, therefore yield one onClickTop call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every listener in this constructor forwards to the same onClickTop method and
                // passes the clicked view, not an id or a position.
                target.onClickTop(clicked);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.searchHome, "field 'searchHome' and method 'onClickTop'");
        target.searchHome = Utils.castView(view2, R.id.searchHome, "field 'searchHome'", RelativeLayout.class);
        this.viewSearchHome = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickTop(clicked);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.news, "field 'news' and method 'onClickTop'");
        target.news = Utils.castView(view3, R.id.news, "field 'news'", TextView.class);
        this.viewNews = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickTop(clicked);
            }
        });
        // kw, number, iv and mViewPager are bound to fields but get no listener, so unbind only
        // nulls them.
        target.kw = Utils.findRequiredViewAsType(source, R.id.kw, "field 'kw'", TextView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", RollPagerView.class);
        // The grade, listening, courseware and "more" views below follow the same
        // field-plus-listener pattern as the three views above.
        View view4 = Utils.findRequiredView(source, R.id.home_select_grade_text_view, "field 'homeSelectGradeTextView' and method 'onClickTop'");
        target.homeSelectGradeTextView = Utils.castView(view4, R.id.home_select_grade_text_view, "field 'homeSelectGradeTextView'", TextView.class);
        this.viewSelectGrade = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickTop(clicked);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.home_en_listen_text_view, "field 'homeEnListenTextView' and method 'onClickTop'");
        target.homeEnListenTextView = Utils.castView(view5, R.id.home_en_listen_text_view, "field 'homeEnListenTextView'", TextView.class);
        this.viewEnListen = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickTop(clicked);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.home_cn_listen_text_view, "field 'homeCnListenTextView' and method 'onClickTop'");
        target.homeCnListenTextView = Utils.castView(view6, R.id.home_cn_listen_text_view, "field 'homeCnListenTextView'", TextView.class);
        this.viewCnListen = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickTop(clicked);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.home_cn_poetry_listen_text_view, "field 'homeCnPoetryListenTextView' and method 'onClickTop'");
        target.homeCnPoetryListenTextView = Utils.castView(view7, R.id.home_cn_poetry_listen_text_view, "field 'homeCnPoetryListenTextView'", TextView.class);
        this.viewCnPoetryListen = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickTop(clicked);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.home_course_ware_text_view, "field 'homeCourseWareTextView' and method 'onClickTop'");
        target.homeCourseWareTextView = Utils.castView(view8, R.id.home_course_ware_text_view, "field 'homeCourseWareTextView'", TextView.class);
        this.viewCourseWare = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickTop(clicked);
            }
        });
        // Bound between the listener views but with no handler of its own.
        target.homeHotPointImageView = Utils.findRequiredViewAsType(source, R.id.home_hot_point_image_view, "field 'homeHotPointImageView'", ImageView.class);
        View view9 = Utils.findRequiredView(source, R.id.home_jt_book_more_view, "field 'homeJtBookMoreView' and method 'onClickTop'");
        target.homeJtBookMoreView = Utils.castView(view9, R.id.home_jt_book_more_view, "field 'homeJtBookMoreView'", TextView.class);
        this.viewJtBookMore = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickTop(clicked);
            }
        });
        View view10 = Utils.findRequiredView(source, R.id.home_ms_book_more_view, "field 'homeMsBookMoreView' and method 'onClickTop'");
        target.homeMsBookMoreView = Utils.castView(view10, R.id.home_ms_book_more_view, "field 'homeMsBookMoreView'", TextView.class);
        this.viewMsBookMore = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickTop(clicked);
            }
        });
        // Both recycler views are looked up by ids whose names differ from the field names:
        // home_jtwk_... fills homeJtBooksRecyclerView and home_mskc_... fills
        // homeMsBooksRecyclerView. The string names the field, so a failed lookup reports the
        // field and not the id.
        target.homeJtBooksRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_jtwk_recycler_view, "field 'homeJtBooksRecyclerView'", FillRecyclerView.class);
        target.homeMsBooksRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_mskc_recycler_view, "field 'homeMsBooksRecyclerView'", FillRecyclerView.class);
        // The id name does not follow the home_ pattern, but the lookup is still required, so the
        // layout must contain a view with this id.
        target.vipLayout = Utils.findRequiredViewAsType(source, R.id._mine_vip_layout, "field 'vipLayout'", RelativeLayout.class);
        target.advColParentLayout = Utils.findRequiredViewAsType(source, R.id.adv_column_parent_view, "field 'advColParentLayout'", RelativeLayout.class);
        // From here on the views only get listeners. The description string names just the method,
        // no fragment field is written, and the View is never cast, so any View subclass is
        // accepted under these ids.
        View view11 = Utils.findRequiredView(source, R.id.home_select_version_dialog_bt, "method 'onClickTop'");
        // This field is the binding's only reference to the view, and unbind needs it to detach
        // the listener.
        this.viewSelectVersionDialog = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickTop(clicked);
            }
        });
        View view12 = Utils.findRequiredView(source, R.id.home_answer_video_text_view, "method 'onClickTop'");
        this.viewAnswerVideo = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickTop(clicked);
            }
        });
        View view13 = Utils.findRequiredView(source, R.id.home_vip_text_view, "method 'onClickTop'");
        this.viewVip = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickTop(clicked);
            }
        });
        View view14 = Utils.findRequiredView(source, R.id.home_teacher_course_text_view, "method 'onClickTop'");
        this.viewTeacherCourse = view14;
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickTop(clicked);
            }
        });
        View view15 = Utils.findRequiredView(source, R.id.home_wrong_book_text_view, "method 'onClickTop'");
        this.viewWrongBook = view15;
        view15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickTop(clicked);
            }
        });
        View view16 = Utils.findRequiredView(source, R.id.vip_bg_bt, "method 'onClickTop'");
        this.viewVipBg = view16;
        view16.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickTop(clicked);
            }
        });
        View view17 = Utils.findRequiredView(source, R.id.home_arithmetic_judge_listen_text_view, "method 'onClickTop'");
        this.viewArithmeticJudgeListen = view17;
        view17.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickTop(clicked);
            }
        });
        View view18 = Utils.findRequiredView(source, R.id.home_mall_text_view, "method 'onClickTop'");
        this.viewMall = view18;
        view18.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickTop(clicked);
            }
        });
        View view19 = Utils.findRequiredView(source, R.id.sign, "method 'onClickTop'");
        this.viewSign = view19;
        view19.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickTop(clicked);
            }
        });
        // The answer-video relative layout and the answer-video text view are bound separately. A
        // click on either reaches onClickTop with its own view.
        View view20 = Utils.findRequiredView(source, R.id.home_answer_video_relative_layout, "method 'onClickTop'");
        this.viewAnswerVideoLayout = view20;
        view20.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickTop(clicked);
            }
        });
        View view21 = Utils.findRequiredView(source, R.id.fragment_home_famous_teacher_bt, "method 'onClickTop'");
        this.viewFamousTeacher = view21;
        view21.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickTop(clicked);
            }
        });
        // The four home_jtwk_bt ids and the four home_mskc_bt ids below are each bound on their
        // own, with one View field per id, in numeric order.
        View view22 = Utils.findRequiredView(source, R.id.home_jtwk_bt1, "method 'onClickTop'");
        this.viewJtwk1 = view22;
        view22.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickTop(clicked);
            }
        });
        View view23 = Utils.findRequiredView(source, R.id.home_jtwk_bt2, "method 'onClickTop'");
        this.viewJtwk2 = view23;
        view23.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickTop(clicked);
            }
        });
        View view24 = Utils.findRequiredView(source, R.id.home_jtwk_bt3, "method 'onClickTop'");
        this.viewJtwk3 = view24;
        view24.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickTop(clicked);
            }
        });
        View view25 = Utils.findRequiredView(source, R.id.home_jtwk_bt4, "method 'onClickTop'");
        this.viewJtwk4 = view25;
        view25.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickTop(clicked);
            }
        });
        View view26 = Utils.findRequiredView(source, R.id.home_mskc_bt1, "method 'onClickTop'");
        this.viewMskc1 = view26;
        view26.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickTop(clicked);
            }
        });
        View view27 = Utils.findRequiredView(source, R.id.home_mskc_bt2, "method 'onClickTop'");
        this.viewMskc2 = view27;
        view27.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickTop(clicked);
            }
        });
        View view28 = Utils.findRequiredView(source, R.id.home_mskc_bt3, "method 'onClickTop'");
        this.viewMskc3 = view28;
        view28.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickTop(clicked);
            }
        });
        View view29 = Utils.findRequiredView(source, R.id.home_mskc_bt4, "method 'onClickTop'");
        this.viewMskc4 = view29;
        view29.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickTop(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied into a local because the field is cleared before the fragment fields are written.
        HomeFragment target = this.target;
        // A null target means unbind has already run; a second call throws instead of quietly
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the other steps, so even if a later step threw, a repeat call would still
        // report that the bindings are already cleared.
        this.target = null;
        // Nulls exactly the 20 fragment fields assigned in the constructor. A field added there
        // must be added here too, or the fragment keeps a view from a discarded layout.
        target.refresh = null;
        target.qr = null;
        target.searchHome = null;
        target.news = null;
        target.kw = null;
        target.number = null;
        target.iv = null;
        target.mViewPager = null;
        target.homeSelectGradeTextView = null;
        target.homeEnListenTextView = null;
        target.homeCnListenTextView = null;
        target.homeCnPoetryListenTextView = null;
        target.homeCourseWareTextView = null;
        target.homeHotPointImageView = null;
        target.homeJtBookMoreView = null;
        target.homeMsBookMoreView = null;
        target.homeJtBooksRecyclerView = null;
        target.homeMsBooksRecyclerView = null;
        target.vipLayout = null;
        target.advColParentLayout = null;
        // Each listener holds the fragment through its captured target. The listener has to be
        // removed while the field still points at the view, so it comes before the field is
        // nulled.
        this.viewQr.setOnClickListener(null);
        this.viewQr = null;
        this.viewSearchHome.setOnClickListener(null);
        this.viewSearchHome = null;
        this.viewNews.setOnClickListener(null);
        this.viewNews = null;
        this.viewSelectGrade.setOnClickListener(null);
        this.viewSelectGrade = null;
        this.viewEnListen.setOnClickListener(null);
        this.viewEnListen = null;
        this.viewCnListen.setOnClickListener(null);
        this.viewCnListen = null;
        this.viewCnPoetryListen.setOnClickListener(null);
        this.viewCnPoetryListen = null;
        this.viewCourseWare.setOnClickListener(null);
        this.viewCourseWare = null;
        this.viewJtBookMore.setOnClickListener(null);
        this.viewJtBookMore = null;
        this.viewMsBookMore.setOnClickListener(null);
        this.viewMsBookMore = null;
        this.viewSelectVersionDialog.setOnClickListener(null);
        this.viewSelectVersionDialog = null;
        this.viewAnswerVideo.setOnClickListener(null);
        this.viewAnswerVideo = null;
        this.viewVip.setOnClickListener(null);
        this.viewVip = null;
        this.viewTeacherCourse.setOnClickListener(null);
        this.viewTeacherCourse = null;
        this.viewWrongBook.setOnClickListener(null);
        this.viewWrongBook = null;
        this.viewVipBg.setOnClickListener(null);
        this.viewVipBg = null;
        this.viewArithmeticJudgeListen.setOnClickListener(null);
        this.viewArithmeticJudgeListen = null;
        this.viewMall.setOnClickListener(null);
        this.viewMall = null;
        this.viewSign.setOnClickListener(null);
        this.viewSign = null;
        this.viewAnswerVideoLayout.setOnClickListener(null);
        this.viewAnswerVideoLayout = null;
        this.viewFamousTeacher.setOnClickListener(null);
        this.viewFamousTeacher = null;
        this.viewJtwk1.setOnClickListener(null);
        this.viewJtwk1 = null;
        this.viewJtwk2.setOnClickListener(null);
        this.viewJtwk2 = null;
        this.viewJtwk3.setOnClickListener(null);
        this.viewJtwk3 = null;
        this.viewJtwk4.setOnClickListener(null);
        this.viewJtwk4 = null;
        this.viewMskc1.setOnClickListener(null);
        this.viewMskc1 = null;
        this.viewMskc2.setOnClickListener(null);
        this.viewMskc2 = null;
        this.viewMskc3.setOnClickListener(null);
        this.viewMskc3 = null;
        // Last of the 29 listener views. This list must match the constructor's: a view bound
        // there but missing here keeps its listener, and with it the fragment.
        this.viewMskc4.setOnClickListener(null);
        this.viewMskc4 = null;
    }
}
