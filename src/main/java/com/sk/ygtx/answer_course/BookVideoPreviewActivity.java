/*
 * Shows one course by its bookId: it fetches the course introduction, fills in the video player,
 * prices, counts and grade labels, and shows one of three bottom button bars based on pay and
 * member status. onCreate binds the views, builds four tab pages with a ViewPager, and then loads
 * the introduction; onRestart loads it again. Buttons lead to the member screen, to the order-pay
 * screen (openOrderPay), to a direct purchase (loadBuyInfo, then buyBook, then reloading the
 * introduction), or to the add-to-task-book dialog, whose result triggers addToTaskBook. Two
 * public static flags, catalogLoaded and previewAllowed, outlive the activity and decide when the
 * catalog page is refreshed after an unlock.
 */
package com.sk.ygtx.answer_course;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.google.gson.Gson;
import com.sk.ygtx.HomePageActivity;
import com.sk.ygtx.R;
import com.sk.ygtx.answer_course.bean.AddTaskBookResultEntity;
import com.sk.ygtx.answer_course.view.BookVideoBottomButton;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.dialog.AddTaskBookDialogActivity;
import com.sk.ygtx.exercisebook.bean.BuyResultEntity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.member.OpenMemberActivity;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.play.bean.AnswerBookIntroduceEntity;
import com.sk.ygtx.play.bean.TabEntity;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.teacher_course.bean.FamousCourseBuyInfoEntiy;
import com.sk.ygtx.util.UrlUtil;
import com.sk.ygtx.wallet.OrderPayModeActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.zhy.android.percent.support.PercentLinearLayout;

import app.codec.DesCipher;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;

/*
录播
 */
public class BookVideoPreviewActivity extends BaseActivity {
    //目录是否已按解锁状态刷新过
    public static boolean catalogLoaded = false;
    //无需购买即可观看时为 true
    public static boolean previewAllowed = true;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView        title;
    @BindView(R.id.home_rb_home)
    RadioButton homeRbHome;
    @BindView(R.id.home_rb_classification)
    RadioButton homeRbClassification;
    @BindView(R.id.home_rb_mine)
    RadioButton homeRbMine;
    @BindView(R.id.home_rb_courseware)
    RadioButton homeRbCourseware;
    @BindView(R.id.home_rb_mall)
    RadioButton homeRbMall;
    @BindView(R.id.home_rb_errorbook)
    RadioButton homeRbErrorbook;
    @BindView(R.id.rg)
    RadioGroup  rg;
    @BindView(R.id.video_preview_title_text_view)
    TextView videoPreviewTitleTextView;
    @BindView(R.id.video_preview_price_text_view)
    TextView videoPreviewPriceTextView;
    @BindView(R.id.video_preview_price_explain_text_view)
    TextView videoPreviewPriceExplainTextView;
    @BindView(R.id.video_preview_see_num_text_view)
    TextView videoPreviewSeeNumTextView;
    @BindView(R.id.video_preview_node_num_text_view)
    TextView videoPreviewNodeNumTextView;
    @BindView(R.id.video_preview_content_num_text_view)
    TextView videoPreviewContentNumTextView;
    @BindView(R.id.video_book_bottom_home_button)
    Button   videoBookBottomHomeButton;
    @BindView(R.id.video_book_bottom_vip_button)
    Button   videoBookBottomVipButton;
    @BindView(R.id.video_book_bottom_yet_vip_button)
    Button   videoBookBottomYetVipButton;
    @BindView(R.id.book_video_common_bottom_view)
    LinearLayout  bookVideoCommonBottomView;
    @BindView(R.id.book_video_vip_bottom_view)
    LinearLayout  bookVideoVipBottomView;
    @BindView(R.id.book_video_yet_vip_bottom_view)
    LinearLayout  bookVideoYetVipBottomView;
    @BindView(R.id.video_preview_tab_layout)
    CommonTabLayout videoPreviewTabLayout;
    @BindView(R.id.video_preview_view_pager)
    ViewPager       videoPreviewViewPager;
    @BindView(R.id.video_preview_base_info_layout)
    RelativeLayout videoPreviewBaseInfoLayout;
    @BindView(R.id.video_preview_player_layout)
    PercentLinearLayout videoPreviewPlayerLayout;
    @BindView(R.id.famous_course_grade_text_view)
    TextView        famousCourseGradeTextView;
    @BindView(R.id.famous_course_edition_text_view)
    TextView        famousCourseEditionTextView;
    @BindView(R.id.famous_course_subject_text_view)
    TextView        famousCourseSubjectTextView;
    @BindView(R.id.point_4)
    TextView        point4;
    @BindView(R.id.famous_course_add_text_view)
    TextView        famousCourseAddTextView;
    @BindView(R.id.book_answer_buy_button)
    BookVideoBottomButton bookAnswerBuyButton;
    @BindView(R.id.vip_buy_button)
    BookVideoBottomButton vipBuyButton;
    @BindView(R.id.book_answer_vip_buy_button)
    BookVideoBottomButton bookAnswerVipBuyButton;
    @BindView(R.id.book_answer_yet_vip_add_button)
    BookVideoBottomButton bookAnswerYetVipAddButton;
    @BindView(R.id.video_preview_video_player)
    public JCVideoPlayerStandard videoPreviewVideoPlayer;
    //tab
    String[]                              tabTitles  = new String[]{
            "大纲", "简介", "推荐", "评论"
    };
    /**
     * One tab entity per entry of tabTitles, in the same order. Position i in the tab bar must
     * match fragments.get(i) in the pager, because each side sets the other by index.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private ArrayList<Fragment>           fragments  = new ArrayList<>();
    /**
     * Kept as a field so that bindBookInfo can call refresh() on the catalog page once the course
     * becomes viewable.
     */
    private PreviewCatalogFragment        catalogFragment;
    /**
     * Read from the "bookId" intent extra in initViews, and 0 when the extra is absent. Every
     * request and every fragment argument bundle uses it.
     */
    private int                           bookId;
    /**
     * Set from the fetched title in bindBookInfo, and forwarded to the pay screen by openOrderPay.
     * It stays null until the first introduction response arrives.
     */
    private String                        bookName;

    /**
     * Direct purchase path. It fetches the buy info for bookId, and on result "0" passes its
     * priceid to buyBook. No loading observer is used here, so no progress UI is tied to this
     * request.
     */
    private void loadBuyInfo() {
        SimpleApiClient.getInstance().getApiService()
                .postModule(String.valueOf(20040110),
                        RequestBuilder.getBookInfo(SessionManager.loadSessionId(BookVideoPreviewActivity.this),
                                String.valueOf(bookId)))
                .map(json -> {
                    // The response body is DES-encrypted. It is decrypted and parsed on the io
                    // thread inside map, so that only the parsed entity reaches the main thread.
                    String resultDecode = DesCipher.decrypt(json, "YOUR_DES_KEY");
                    CommonHelper.reportEvent(20040110,resultDecode);
                    FamousCourseBuyInfoEntiy entity = new Gson().fromJson(resultDecode, FamousCourseBuyInfoEntiy.class);
                    return entity;
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // A result other than "0" is silently ignored: no purchase is attempted and
                    // nothing is shown.
                    if ("0".equals(entity.getResult())) {
                        buyBook(entity.getPriceid());
                    }
                });
    }

    /**
     * Posts the same book-info request body under a different code. On success it opens the home
     * screen with rd 14, whether or not the add-result flag is set. It runs only after the
     * add-task-book dialog returns OK with addTask == 1.
     */
    private void addToTaskBook() {
        SimpleApiClient.getInstance().getApiService()
                .postModule(String.valueOf(16000000),
                        RequestBuilder.getBookInfo(SessionManager.loadSessionId(BookVideoPreviewActivity.this),
                                String.valueOf(bookId)))
                .map(json -> {
                    String resultDecode = DesCipher.decrypt(json, "YOUR_DES_KEY");
                    AddTaskBookResultEntity entity = new Gson().fromJson(resultDecode, AddTaskBookResultEntity.class);
                    return entity;
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<AddTaskBookResultEntity>(BookVideoPreviewActivity.this,true) {
                    @Override
                    public void onNext(AddTaskBookResultEntity entity) {
                        super.onNext(entity);
                        // The home screen is opened for any result "0". The toast appears only
                        // when the add-result flag matches.
                        if ("0".equals(entity.getResult())) {
                            if("1".endsWith(entity.getAddresult())){
                                Toast.makeText(BookVideoPreviewActivity.this,"加入作业本成功",Toast.LENGTH_SHORT).show();
                            }
                            Intent intent = new Intent(BookVideoPreviewActivity.this, HomePageActivity.class);
                            intent.putExtra("rd",14);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Fetches the same buy info as loadBuyInfo, but instead of buying it hands price, balance and
     * payment-password fields to OrderPayModeActivity, which carries out the payment.
     */
    private void openOrderPay() {
        SimpleApiClient.getInstance().getApiService()
                .postModule(String.valueOf(20040110),
                        RequestBuilder.getBookInfo(SessionManager.loadSessionId(BookVideoPreviewActivity.this),
                                String.valueOf(bookId)))
                .map(new rx.functions.Func1<String, FamousCourseBuyInfoEntiy>() {
                    @Override
                    public FamousCourseBuyInfoEntiy call(String s) {
                        String resultDecode = DesCipher.decrypt(s, "YOUR_DES_KEY");
                        FamousCourseBuyInfoEntiy entity = new Gson().fromJson(resultDecode, FamousCourseBuyInfoEntiy.class);
                        return entity;
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<FamousCourseBuyInfoEntiy>(BookVideoPreviewActivity.this) {
                    @Override
                    public void onNext(FamousCourseBuyInfoEntiy entity) {
                        super.onNext(entity);
                        if ("0".equals(entity.getResult())) {
                            Intent intent = new Intent(BookVideoPreviewActivity.this, OrderPayModeActivity.class);
                            // isInvest is true when the balance cannot cover the price. For
                            // example, usermoney 5.0 and sellprice "9.9" give 5.0 >= 9.9 as false,
                            // so isInvest is true. A non-numeric sellprice makes Float.parseFloat
                            // throw NumberFormatException, inside onNext.
                            intent.putExtra("isInvest",!(entity.getUsermoney()>=Float.parseFloat(entity.getSellprice())));
                            intent.putExtra("bookName",bookName);
                            intent.putExtra("pwNum",entity.getPaypassword());
                            intent.putExtra("tradetype","2");
                            intent.putExtra("price",entity.getSellprice());
                            // priceid is an int in the entity and is sent as a String extra. The
                            // price and the balance are sent as Strings as well.
                            intent.putExtra("tradetypeid",String.valueOf(entity.getPriceid()));
                            intent.putExtra("ispaypwd",entity.getIspaypwd());
                            intent.putExtra("usermoney",String.valueOf(entity.getUsermoney()));
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Buys the given price id. Only paystatus "ok" counts as success. On success it reloads the
     * introduction, so that the bottom bars and the catalog switch to the unlocked state.
     */
    private void buyBook(final int priceId) {
        SimpleApiClient.getInstance().getApiService()
                .postModule(String.valueOf(20010501),
                        RequestBuilder.getPriceInfo(SessionManager.loadSessionId(BookVideoPreviewActivity.this), priceId))
                .map(new rx.functions.Func1<String, BuyResultEntity>() {
                    @Override
                    public BuyResultEntity call(String s) {
                        String resultDecode = DesCipher.decrypt(s, "YOUR_DES_KEY");
                        CommonHelper.reportEvent(20010501,resultDecode);
                        BuyResultEntity entity = new Gson().fromJson(resultDecode, BuyResultEntity.class);
                        return entity;
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // A non-"0" result shows nothing. A "0" result always shows a toast: "解锁成功"
                    // only for paystatus "ok", otherwise "购买失败".
                    if ("0".equals(entity.getResult())) {
                        String message = "购买失败";
                        if ("ok".equals(entity.getPaystatus())) {
                            message = "解锁成功";
                            loadBookIntroduce();
                        }
                        Toast.makeText(BookVideoPreviewActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Central refresh. It is called from onCreate, from onRestart and after a successful purchase.
     * Every call re-runs bindBookInfo, which resets the player URL and the bottom bars.
     */
    private void loadBookIntroduce() {
        SimpleApiClient.getInstance().getApiService()
                .postModule(String.valueOf(20031410),
                        RequestBuilder.getBookInfo(SessionManager.loadSessionId(BookVideoPreviewActivity.this), String.valueOf(bookId)))
                .map(new rx.functions.Func1<String, AnswerBookIntroduceEntity>() {
                    @Override
                    public AnswerBookIntroduceEntity call(String s) {
                        String resultDecode = DesCipher.decrypt(s, "YOUR_DES_KEY");
                        CommonHelper.reportEvent(20031410,resultDecode);
                        AnswerBookIntroduceEntity entity = new Gson().fromJson(resultDecode, AnswerBookIntroduceEntity.class);
                        return entity;
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<AnswerBookIntroduceEntity>(BookVideoPreviewActivity.this) {
                    @Override
                    public void onNext(AnswerBookIntroduceEntity entity) {
                        super.onNext(entity);
                        if ("0".equals(entity.getResult())) {
                            //组装数据
                            AnswerBookIntroduceEntity.BookjsonBean bookjson = entity.getBookjson();
                            bindBookInfo(bookjson);
                        } else {
                            // Any result other than "0" shows the server's error text, and leaves
                            // the views as they were.
                            Toast.makeText(BookVideoPreviewActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * Recomputes previewAllowed from paystatus and sellprice on each call, and uses the change
     * from false to true to refresh the catalog once. Trace: a locked course first sets
     * previewAllowed to false and leaves the catalog as it is. After buying, the next call finds
     * previewAllowed false, clears catalogLoaded, then sets previewAllowed true, so the check at
     * the end refreshes the catalog and sets catalogLoaded true.
     */
    private void bindBookInfo(AnswerBookIntroduceEntity.BookjsonBean bookjson) {
        // Must run before previewAllowed is overwritten below, since it reads the value left by
        // the previous call.
        if(!previewAllowed){
            catalogLoaded = false;
        }
        // Defaults to viewable; the next branch sets it false only for an unpaid, non-free course.
        previewAllowed = true;
        bookVideoVipBottomView.setVisibility(View.GONE);
        bookVideoCommonBottomView.setVisibility(View.GONE);
        bookVideoYetVipBottomView.setVisibility(View.GONE);
        // Locked only when paystatus is "0" and the sell price is not zero, so a course priced "0"
        // counts as viewable even when unpaid. Because of the short circuit, sellprice is parsed
        // only when paystatus is "0".
        if("0".equals(bookjson.getPaystatus())&&Float.parseFloat(bookjson.getSellprice())!=0) {
            if ("1".equals(bookjson.getIsmember())) {//是会员
                bookVideoVipBottomView.setVisibility(View.VISIBLE);
            } else {
                bookVideoCommonBottomView.setVisibility(View.VISIBLE);
            }
            // Locked state: the member or non-member purchase bar is visible, and the else branch
            // shows the add-to-task-book bar for viewable courses.
            previewAllowed = false;
        }else{
            bookVideoYetVipBottomView.setVisibility(View.VISIBLE);
        }


        // The add link is hidden only here, never shown again by this method, so it stays hidden
        // on later unlocked reloads within the same activity.
        if(!previewAllowed){
            famousCourseAddTextView.setVisibility(View.GONE);
        }
        //设置播放图片
        RequestCreator creator =
                Picasso.with(BookVideoPreviewActivity.this).load(UrlUtil.withBaseUrl(bookjson.getImgbitmap()));
        // fit() makes Picasso resize the image to the thumbnail view's measured size. This
        // replaces the default banner set in initViews.
        creator.fit();
        creator.into(videoPreviewVideoPlayer.thumbImageView);
        String title = bookjson.getTitlev();

        // Stored for openOrderPay. It comes from getTitlev, while the player title below comes
        // from getTitle.
        bookName = title;
        videoPreviewTitleTextView.setText(title);
        videoPreviewPriceTextView.setText(String.format("¥%s", bookjson.getSellprice()));
        videoPreviewPriceExplainTextView.setText(String.format("¥%s", bookjson.getPrice()));
        //显示中划线
        videoPreviewPriceExplainTextView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        videoPreviewSeeNumTextView.setText(String.format("%s人学习", bookjson.getCountbuy()));
        videoPreviewNodeNumTextView.setText(String.format("%s个视频", bookjson.getVideonum()));
        videoPreviewContentNumTextView.setText(String.format("%s个章节", bookjson.getContentnum()));
        String subject = bookjson.getSubjectname();
        famousCourseSubjectTextView.setText(subject);
        famousCourseEditionTextView.setText(bookjson.getVersion());
        famousCourseGradeTextView.setText(String.format("%s%s", bookjson.getGradename(), bookjson.getPart()));

        //底部按钮显示
        if("1".equals(bookjson.getIsmember())) {//是会员
            // Members see their remaining days, for example lastdays 30 shows "30天". Non-members
            // see the label "会员" instead.
            videoBookBottomVipButton.setText(String.format("%s天", bookjson.getLastdays()));
            videoBookBottomYetVipButton.setText(String.format("%s天", bookjson.getLastdays()));
        }else{
            videoBookBottomVipButton.setText("会员");
            videoBookBottomYetVipButton.setText("会员");
        }

        //显示播放信息
        String url = UrlUtil.withBaseUrl(bookjson.getVideopath());
        // The video URL is set on every reload. It is set even for a locked course, where the
        // catalog and other UI decide what may be watched.
        videoPreviewVideoPlayer.setUp(url, 0, bookjson.getTitle());
        videoPreviewVideoPlayer.backButton.setVisibility(View.VISIBLE);
        videoPreviewVideoPlayer.fullscreenButton.setVisibility(View.GONE);
        // Refreshes the catalog only on the first call that sees the course viewable while
        // catalogLoaded is false. Since the flag is static, a true value left by an earlier screen
        // also suppresses the refresh.
        if(!catalogLoaded&&previewAllowed){ //目录没有加载，解锁成功了
            catalogLoaded = true;
            if(catalogFragment!=null){
                catalogFragment.refresh();
            }
        }
    }

    @OnClick({R.id.back, R.id.video_preview_task_function_view,
            R.id.famous_course_add_text_view,
            R.id.video_book_bottom_home_button, R.id.video_book_bottom_vip_button,
            R.id.video_book_bottom_yet_vip_button,
            R.id.video_preview_vip_function_view,
            R.id.vip_buy_button,
            R.id.book_answer_buy_button,
            R.id.book_answer_vip_buy_button,
            R.id.book_answer_yet_vip_add_button
    })
    public void onViewClicked(View view) {
        Intent intent;
        // The add-to-task-book entries open a dialog for a result, the member entries open the
        // member screen, and the two buy buttons start the two purchase paths.
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.video_preview_task_function_view:
            case R.id.famous_course_add_text_view:
            case R.id.book_answer_yet_vip_add_button:
                intent = new Intent(BookVideoPreviewActivity.this, AddTaskBookDialogActivity.class);
                // Request code 1001 is matched in onActivityResult, so the two values must change
                // together.
                startActivityForResult(intent,1001);
                break;
            case R.id.video_book_bottom_home_button:
                intent = new Intent(BookVideoPreviewActivity.this, HomePageActivity.class);
                intent.putExtra("rd", 1);
                startActivity(intent);
                break;
            case R.id.video_book_bottom_vip_button:
            case R.id.video_book_bottom_yet_vip_button:
            case R.id.video_preview_vip_function_view:
            case R.id.vip_buy_button:
                intent = new Intent(BookVideoPreviewActivity.this, OpenMemberActivity.class);
                intent.putExtra("is_visible", 1);
                startActivity(intent);
                break;
            // The non-member buy goes through the pay screen (openOrderPay), while the member buy
            // below purchases directly through loadBuyInfo and buyBook.
            case R.id.book_answer_buy_button:
                openOrderPay();
                break;
            case R.id.book_answer_vip_buy_button:
                loadBuyInfo();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled. addToTaskBook runs only when the dialog returned request
        // 1001 with addTask equal to 1.
        if(resultCode== Activity.RESULT_OK){
            switch (requestCode){
                case 1001:
                    if(data.getIntExtra("addTask",0)==1){
                        addToTaskBook();
                    }
                    break;
            }
        }
    }

    /**
     * Filled once layout has run, through the post in initViews; it stays 0 before then.
     */
    int baseInfoHeight;

    /**
     * Must run after initFragments, because the tab listener calls setCurrentItem, which needs the
     * pager adapter. The two listeners keep the tab bar and the pager on the same index in both
     * directions.
     */
    private void initTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], 0, 0));
        }
        videoPreviewTabLayout.setTabData(tabEntities);
        videoPreviewTabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                videoPreviewViewPager.setCurrentItem(position);
            }
        });
        videoPreviewViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                videoPreviewTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initViews() {
        title.setText("讲解详情");
        bookId = getIntent().getIntExtra("bookId", 0);
        // post defers the read until after the first layout pass. Reading the height directly in
        // onCreate would give 0.
        videoPreviewBaseInfoLayout.post(new Runnable() {
            @Override
            public void run() {
                baseInfoHeight = videoPreviewBaseInfoLayout.getHeight();
            }
        });
        // Placeholder thumbnail until the introduction response replaces it in bindBookInfo.
        Picasso.with(BookVideoPreviewActivity.this)
                .load(R.mipmap.banner_default_v1).into(videoPreviewVideoPlayer.thumbImageView);
        //左上角返回按钮
        videoPreviewVideoPlayer.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookVideoPreviewActivity.this.finish();
            }
        });


        // Order matters: the fragment arguments use bookId, which is read just above, and the tabs
        // need the adapter that initFragments installs.
        initFragments();
        initTabs();
    }

    /**
     * 初始化fragment
     */
    private void initFragments() {

        // One Bundle instance is shared by all four fragments. bookId is passed as a String under
        // both "bookId" and "bookcontentid", along with type "1".
        Bundle arguments = new Bundle();
        arguments.putString("bookId", String.valueOf(bookId));
        arguments.putString("bookId", String.valueOf(bookId));
        arguments.putString("bookcontentid", String.valueOf(bookId));
        arguments.putString("type", String.valueOf(1));
        catalogFragment = new PreviewCatalogFragment();
        catalogFragment.setArguments(arguments);
        PreviewExplainFragment       explainFragment       = new PreviewExplainFragment();
        explainFragment.setArguments(arguments);
        AnswerCourseRecommendFragment recommendFragment    = new AnswerCourseRecommendFragment();
        recommendFragment.setArguments(arguments);
        PreviewEvaluateFragment      evaluateFragment      = new PreviewEvaluateFragment();
        evaluateFragment.setArguments(arguments);
        fragments.add(catalogFragment);
        fragments.add(explainFragment);
        fragments.add(recommendFragment);
        fragments.add(evaluateFragment);
        // The adapter serves the prebuilt fragments list by index, so the list order defines the
        // page order that tabTitles must follow.
        videoPreviewViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // With four pages, a limit of 3 keeps every page alive from any position, so
        // catalogFragment remains the live instance that bindBookInfo refreshes.
        videoPreviewViewPager.setOffscreenPageLimit(3);

    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, it returns true and the activity stays open;
        // otherwise normal back handling finishes the activity.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_video_preview);
        // Views must be bound before initViews, which reads title, the player and the pager.
        ButterKnife.bind(this);
        initViews();

        // Starts the first fetch after the fragments and tabs exist. The response fills the header
        // views and may refresh the catalog.
        loadBookIntroduce();




        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() { //设置切换radiobutton的监听事件
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every checked change opens the home screen. An id not listed below opens it
                // without an rd extra.
                Intent intent = new Intent(BookVideoPreviewActivity.this, HomePageActivity.class);
                switch (checkedId) {  //取得选中的radiobutton按钮的id
                    case R.id.home_rb_home:  //进行跳转
                        intent.putExtra("rd", 1);
                        break;
                    case R.id.home_rb_taskbook:
                    case R.id.home_rb_errorbook:
                        intent.putExtra("rd", 14);
                        break;
                    case R.id.home_rb_classification: //进行跳转
                        intent.putExtra("rd", 17);
                        break;
                    case R.id.home_rb_famous_teacher:
                        intent.putExtra("rd", 18);
                        break;
                    case R.id.home_rb_mall:
                        intent.putExtra("rd", 16);
                        break;
                    case R.id.home_rb_courseware:
                        intent.putExtra("rd", 11);
                        break;
                    case R.id.home_rb_mine:
                        intent.putExtra("rd", 10);
                        break;
                }
                // Started for every case, including ids with no matching case.
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases all player instances whenever the screen leaves the foreground, so no
        // audio continues in the background.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads on return from another screen, for example after paying in OrderPayModeActivity,
        // so that the pay state and bottom bars are current.
        loadBookIntroduce();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
