/*
 * Shows one paid video course, chosen by the "bookid" intent extra, with its header details, a
 * video player, four tabbed pages and a bottom purchase bar. onCreate binds the views and wires up
 * the player, then loadCourseInfo fetches the course details. Each response is decrypted, reported
 * and parsed with Gson on an IO thread, then handled on the main thread. bindCourseInfo fills the
 * header and picks which bottom bar to show, and the first successful load also builds the
 * fragments and tabs. Purchase clicks set payAmount and call checkAndBuy, which either unlocks the
 * course directly through unlockCourse or opens the payment screen. A wallet notification of type
 * 12 over EventBus reloads the details without rebuilding the pages.
 */
package com.sk.ygtx.teacher_course;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.sk.ygtx.HomePageActivity;
import com.sk.ygtx.R;
import com.sk.ygtx.answer_course.view.BookVideoBottomButton;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.exercisebook.bean.BuyResultEntity;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.util.UrlUtil;
import com.sk.ygtx.member.OpenMemberActivity;
import com.sk.ygtx.play.bean.TabEntity;
import com.sk.ygtx.teacher_course.bean.FamousCourseBuyInfoEntiy;
import com.sk.ygtx.teacher_course.bean.FamousCourseTopEntity;
import com.sk.ygtx.wallet.OrderPayModeActivity;
import com.sk.ygtx.wallet.bean.WalletNotifyEntity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.zhy.android.percent.support.PercentLinearLayout;

import app.codec.DesCipher;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.math.BigDecimal;
import java.util.ArrayList;

import rx.functions.Func1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FamousCourseActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.famous_course_title_text_view)
    TextView famousCourseTitleTextView;
    @BindView(R.id.famous_course_price_explain_text_view)
    TextView famousCoursePriceExplainTextView;
    @BindView(R.id.famous_course_node_num_text_view)
    TextView famousCourseNodeNumTextView;
    @BindView(R.id.famous_course_see_num_text_view)
    TextView famousCourseSeeNumTextView;
    @BindView(R.id.famous_course_content_num_text_view)
    TextView famousCourseContentNumTextView;
    @BindView(R.id.famous_course_subject_text_view)
    TextView famousCourseSubjectTextView;
    @BindView(R.id.famous_course_edition_text_view)
    TextView famousCourseEditionTextView;
    @BindView(R.id.famous_course_grade_text_view)
    TextView famousCourseGradeTextView;
    @BindView(R.id.famous_course_price_text_view)
    TextView famousCoursePriceTextView;
    @BindView(R.id.famous_course_base_info_layout)
    RelativeLayout famousCourseBaseInfoLayout;
    @BindView(R.id.famous_course_video_player)
    JCVideoPlayerStandard famousCourseVideoPlayer;
    @BindView(R.id.famous_course_go_vip_bt)
    TextView famousCourseGoVipBt;
    @BindView(R.id.famous_course_player_layout)
    PercentLinearLayout famousCoursePlayerLayout;
    @BindView(R.id.famous_course_tab_layout)
    CommonTabLayout famousCourseTabLayout;
    @BindView(R.id.famous_course_view_pager)
    ViewPager famousCourseViewPager;
    @BindView(R.id.book_video_yet_vip_bottom_view)
    LinearLayout bookVideoYetVipBottomView;
    @BindView(R.id.book_answer_yet_vip_add_button)
    BookVideoBottomButton bookAnswerYetVipAddButton;
    @BindView(R.id.book_video_vip_bottom_view)
    LinearLayout bookVideoVipBottomView;
    @BindView(R.id.book_video_common_bottom_view)
    LinearLayout bookVideoCommonBottomView;
    @BindView(R.id.vip_buy_button)
    BookVideoBottomButton vipBuyButton;
    @BindView(R.id.book_answer_buy_button)
    BookVideoBottomButton bookAnswerBuyButton;
    @BindView(R.id.book_answer_vip_buy_button)
    BookVideoBottomButton bookAnswerVipBuyButton;
    @BindView(R.id.famous_course_function_original_price_view)
    TextView famousCourseFunctionOriginalPriceView;
    @BindView(R.id.famous_course_function_discount_price_view)
    TextView famousCourseFunctionDiscountPriceView;
    @BindView(R.id.video_book_bottom_vip_button)
    Button videoBookBottomVipButton;
    @BindView(R.id.video_book_bottom_yet_vip_button)
    Button videoBookBottomYetVipButton;
    @BindView(R.id.famous_course_function_layout)
    LinearLayout famousCourseFunctionLayout;
    @BindView(R.id.video_book_bottom_home_button)
    Button videoBookBottomHomeButton;
    @BindView(R.id.famous_course_buy_price_view)
    TextView famousCourseBuyPriceView;
    @BindView(R.id.point1)
    TextView point1;
    /**
     * Read from the intent in initViews. It is sent with every request and passed to each fragment
     * under the key "bookId".
     */
    private String bookId;
    private FamousCourseCatalogFragment catalogFragment;
    private FamousCourseIntroductionFragment introductionFragment;
    private FamousCourseRecommendFragment recommendFragment;
    private FamousCourseCommentFragment commentFragment;
    private EditText inputEditText;
    /**
     * tabEntities and fragments are only appended to and never cleared. The reloadAfterPay flag
     * keeps a wallet-triggered reload from filling them a second time.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Set once in initViews, after the header layout has been measured.
     */
    int baseInfoHeight;
    /**
     * Tab index i selects pager page i, so this order must match the order in which setupFragments
     * adds the fragments.
     */
    String[] tabTitles = new String[]{"大纲", "简介", "推荐", "评论"};
    private String isFree;      //是否免费
    private float userMoney;    //用户余额
    /**
     * 支付类型id
     */
    private int priceId;
    /**
     * Set by each purchase click just before checkAndBuy. It is either "0" or a float turned into
     * a string, for example sellPrice 19.9f gives "19.9".
     */
    private String payAmount;               //需要支付的金额
    private String memberState;             //会员状态，"1"为会员
    private String payStatus;               //支付状态
    private String bookName;
    /**
     * sellPrice and originalPrice stay 0 until the details load. A paid-buy click before then sets
     * payAmount to "0.0", which checkAndBuy treats as zero and sends down the unlock path.
     */
    private float sellPrice;
    private float originalPrice;

    /**
     * Stays false through the first load so that fragments and tabs get built. walletNotify sets
     * it to true, and later reloads then only rebind the header and bottom bar.
     */
    private boolean reloadAfterPay = false;

    /**
     * Creates a Handler on the constructing thread's looper. Its handleMessage focuses
     * inputEditText and opens the soft keyboard, but only when that field is non-null.
     */
    public FamousCourseActivity() {
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (inputEditText != null) {
                    inputEditText.setFocusable(true);
                    inputEditText.setFocusableInTouchMode(true);
                    inputEditText.requestFocus();
                    InputMethodManager imm = (InputMethodManager) inputEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(inputEditText, 0);
                }
            }
        };
    }

    // 获取购买信息：免费时直接解锁，否则跳转支付页面
    private void checkAndBuy() {
        // Asks for the purchase info of bookId under the current session. The decrypted text is
        // reported and then parsed again for the entity.
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(60006100),
                RequestBuilder.getBookInfo(SessionManager.loadSessionId(this), bookId))
                .map(new Func1<String, FamousCourseBuyInfoEntiy>() {
                    @Override
                    public FamousCourseBuyInfoEntiy call(String s) {
                        CommonHelper.reportEvent(60006100,DesCipher.decrypt(s,"YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(s,"YOUR_DES_KEY"), FamousCourseBuyInfoEntiy.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<FamousCourseBuyInfoEntiy>(this) {
                    @Override
                    public void onNext(FamousCourseBuyInfoEntiy entity) {
                        super.onNext(entity);
                        // A result of "0" means success. Any other result is dropped here without
                        // a message.
                        if ("0".equals(entity.getResult())) {
                            // The balance string is rounded half up to two places before it
                            // becomes a float, for example "12.345" becomes 12.35.
                            userMoney = new BigDecimal(entity.getUsermoney()).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                            priceId = entity.getPriceid();
                            // Every click path sets payAmount before calling this method. Any
                            // amount at or below zero, such as "0" or "0.0", unlocks through the
                            // priceId just stored and skips payment.
                            if (Double.parseDouble(payAmount) <= 0) {
                                unlockCourse();
                            } else {
                                boolean isInvest = false;   //是否为充值操作
                                // A balance equal to the price counts as enough. For example, a
                                // balance of 12.35 against "19.9" sets isInvest to true, and the
                                // payment screen opens as a recharge.
                                if (userMoney >= Float.parseFloat(payAmount)) {
                                    isInvest = false;
                                } else {
                                    isInvest = true;
                                }
                                Intent intent1 = new Intent(FamousCourseActivity.this, OrderPayModeActivity.class);
                                intent1.putExtra("isInvest", isInvest);
                                intent1.putExtra("bookName", bookName);
                                intent1.putExtra("pwNum", entity.getPaypassword());
                                // This trade type 12 is the same value that walletNotify checks in
                                // incoming wallet notifications.
                                intent1.putExtra("tradetype", "12");
                                intent1.putExtra("price", String.valueOf(payAmount));
                                intent1.putExtra("tradetypeid", String.valueOf(priceId));
                                intent1.putExtra("ispaypwd", entity.getIspaypwd());
                                intent1.putExtra("usermoney", String.valueOf(userMoney));
                                startActivity(intent1);
                            }
                        }
                    }
                });
    }

    // 解锁课程
    private void unlockCourse() {
        // Sends the priceId stored by the preceding checkAndBuy response. It must not run before
        // that response has arrived.
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(20010501), RequestBuilder.getPriceInfo(SessionManager.loadSessionId(this), priceId))
                .map(new Func1<String, BuyResultEntity>() {
                    @Override
                    public BuyResultEntity call(String s) {
                        CommonHelper.reportEvent(20010501,DesCipher.decrypt(s,"YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(s,"YOUR_DES_KEY"), BuyResultEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<BuyResultEntity>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onNext(BuyResultEntity entity) {
                        super.onNext(entity);
                        // Success needs both result "0" and paystatus "ok". It then hides the home
                        // button and the member bottom bar and refreshes the catalog page if that
                        // page exists.
                        if ("0".equals(entity.getResult())) {
                            if ("ok".equals(entity.getPaystatus())) {
                                Toast.makeText(FamousCourseActivity.this, "解锁成功", Toast.LENGTH_SHORT).show();
                                videoBookBottomHomeButton.setVisibility(View.GONE);
                                bookVideoVipBottomView.setVisibility(View.GONE);
                                if (catalogFragment != null) {
                                    catalogFragment.refresh();
                                }
                            } else {
                                Toast.makeText(FamousCourseActivity.this, "解锁失败", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            // A non-"0" result shows the server's error text instead.
                            Toast.makeText(FamousCourseActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    // 加载名师课程详情
    private void loadCourseInfo() {
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(60003200),
                RequestBuilder.getBookInfo(SessionManager.loadSessionId(this), bookId))
                .map(new Func1<String, FamousCourseTopEntity>() {
                    @Override
                    public FamousCourseTopEntity call(String s) {
                        CommonHelper.reportEvent(60003200,DesCipher.decrypt(s,"YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(s,"YOUR_DES_KEY"), FamousCourseTopEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<FamousCourseTopEntity>(this, false) {
                    @Override
                    public void onNext(FamousCourseTopEntity entity) {
                        super.onNext(entity);
                        // Only a "0" result updates the screen, and a failure leaves the previous
                        // header in place.
                        if ("0".equals(entity.getResult())) {
                            bindCourseInfo(entity);
                            // Fragments and tabs are built only on the first load, because
                            // setupFragments and setupTabs add to lists that are never cleared.
                            if (!reloadAfterPay) {
                                setupFragments();
                                setupTabs();
                            }

                        } else {
                            Toast.makeText(FamousCourseActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Single entry point for (re)loading the details. onCreate and walletNotify both call it.
     */
    private void refreshCourse() {
        loadCourseInfo();
    }

    private void bindCourseInfo(FamousCourseTopEntity entity) {
        // All four bottom elements are hidden first, so that after rebinding only the state
        // matching the new response is visible.
        bookVideoVipBottomView.setVisibility(View.GONE);
        bookVideoCommonBottomView.setVisibility(View.GONE);
        bookVideoYetVipBottomView.setVisibility(View.GONE);
        videoBookBottomHomeButton.setVisibility(View.GONE);
        // memberState and isFree are kept for the click handler, and "1" means member or free
        // respectively.
        memberState = entity.getIsmember();
        payStatus = entity.getPaystatus();
        FamousCourseTopEntity.BookjsonBean bookjson = entity.getBookjson();
        isFree = bookjson.getIsfree();
        // The thumbnail URL is resolved against the base URL. It replaces the default banner that
        // initViews set.
        RequestCreator r1 = Picasso.with(this)
                .load(UrlUtil.withBaseUrl(bookjson.getImgbitmap()));
        r1.fit();
        r1.into(famousCourseVideoPlayer.thumbImageView);
        bookName = bookjson.getTitle();
        famousCourseTitleTextView.setText(bookName);
        sellPrice = bookjson.getSellprice();
        // The float is printed as it stands, for example 19.9f shows as "¥19.9". The original
        // price underneath is struck through.
        famousCoursePriceTextView.setText(String.format("¥%s", String.valueOf(sellPrice)));
        originalPrice = bookjson.getPrice();
        famousCoursePriceExplainTextView.setText(String.format("¥%s", String.valueOf(originalPrice)));
        famousCoursePriceExplainTextView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        famousCourseNodeNumTextView.setText(String.format("%s个视频", bookjson.getVideonum()));
        famousCourseSeeNumTextView.setText(String.format("%s人学习", bookjson.getCountbuy()));
        famousCourseContentNumTextView.setText(String.format("%s个章节", bookjson.getContentnum()));
        String subjectname = bookjson.getSubjectname();
        famousCourseSubjectTextView.setText(subjectname);
        famousCourseEditionTextView.setText(bookjson.getVersion());
        // Grade name and part are joined with no separator.
        famousCourseGradeTextView.setText(String.format("%s%s", bookjson.getGradename(), bookjson.getPart()));
        // Points the player at the course's preview video, resolved against the base URL, in
        // normal (non-full-screen) mode. The full-screen button is hidden.
        famousCourseVideoPlayer.setUp(UrlUtil.withBaseUrl(bookjson.getVideopath()), 0, bookjson.getTitle());
        famousCourseVideoPlayer.backButton.setVisibility(View.VISIBLE);
        famousCourseVideoPlayer.fullscreenButton.setVisibility(View.GONE);
        famousCourseFunctionOriginalPriceView.setText("原价购买");
        famousCourseFunctionDiscountPriceView.setText("会员购买");
        famousCourseBuyPriceView.setText("购买");
        videoBookBottomVipButton.setText("会员");
        // When lastdays is not "0", the member button shows the remaining count instead, for
        // example "30" becomes "30天".
        if (!"0".equals(entity.getLastdays())) {
            videoBookBottomVipButton.setText(String.format("%s天", entity.getLastdays()));
        }
        // A payStatus of "1" leaves all bottom bars hidden. Otherwise the home button shows,
        // together with the member bar when the course is free or the user is a member, and the
        // common bar in all other cases.
        if (!"1".equals(payStatus)) {
            videoBookBottomHomeButton.setVisibility(View.VISIBLE);
            if ("1".equals(bookjson.getIsfree()) || "1".equals(entity.getIsmember())) {
                bookVideoVipBottomView.setVisibility(View.VISIBLE);
            } else {
                bookVideoCommonBottomView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds one text-only tab per title. The two listeners keep the tab strip and the pager in
     * step whichever one the user moves.
     */
    private void setupTabs() {
        //选项卡
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], 0, 0));
        }
        famousCourseTabLayout.setTabData(tabEntities);
        famousCourseTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                famousCourseViewPager.setCurrentItem(position);
            }
        });
        famousCourseViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                famousCourseTabLayout.setCurrentTab(position);
            }
        });
    }

    private void initViews() {
        // bookId must be set here before refreshCourse runs, and onCreate keeps that order.
        bookId = getIntent().getStringExtra("bookid");
        title.setText("知识讲解");
        // post defers the read until after the layout pass; an immediate getHeight could still
        // return 0.
        famousCourseBaseInfoLayout.post(new Runnable() {
            @Override
            public void run() {
                baseInfoHeight = famousCourseBaseInfoLayout.getHeight();
            }
        });
        Picasso.with(this)
                .load(R.mipmap.banner_default_v1)
                .into(famousCourseVideoPlayer.thumbImageView);
        // The player's own back button closes the activity rather than only leaving the player.
        famousCourseVideoPlayer.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setupFragments() {
        // All four fragments share this one Bundle. A missing intent extra is passed as the string
        // "null" by String.valueOf.
        Bundle xxBundle = new Bundle();
        xxBundle.putString("bookId", String.valueOf(bookId));
        catalogFragment = new FamousCourseCatalogFragment();
        catalogFragment.setArguments(xxBundle);
        introductionFragment = new FamousCourseIntroductionFragment();
        introductionFragment.setArguments(xxBundle);
        recommendFragment = new FamousCourseRecommendFragment();
        recommendFragment.setArguments(xxBundle);
        commentFragment = new FamousCourseCommentFragment();
        commentFragment.setArguments(xxBundle);
        fragments.add(catalogFragment);
        fragments.add(introductionFragment);
        fragments.add(recommendFragment);
        fragments.add(commentFragment);
        famousCourseViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        // Three offscreen pages plus the current one keep all four fragments alive, so switching
        // tabs does not recreate them.
        famousCourseViewPager.setOffscreenPageLimit(3);
    }

    /**
     * Only ever enlarges the player. For example, with a current height of 400, a request of 300
     * keeps 400 and a request of 500 sets 500.
     */
    public void adjustVideoHeight(int height) {
        ViewGroup.LayoutParams layoutParams = famousCourseVideoPlayer.getLayoutParams();
        layoutParams.height = Math.max(height, layoutParams.height);
        famousCourseVideoPlayer.setLayoutParams(layoutParams);
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, for example to leave full screen, the activity
        // stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @OnClick({R.id.back, R.id.famous_course_buy_view, R.id.famous_course_go_vip_bt, R.id.famous_course_buy_price_view,
            R.id.famous_course_back_home_bt, R.id.book_answer_buy_button, R.id.book_answer_vip_buy_button, R.id.famous_course_function_original_price_view,
            R.id.famous_course_function_discount_price_view,
            R.id.vip_buy_button, R.id.video_book_bottom_vip_button})
    public void onClick(View view) {
        // Each purchase case sets payAmount before checkAndBuy, because checkAndBuy parses that
        // field.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.famous_course_go_vip_bt:
            case R.id.video_book_bottom_vip_button:
            case R.id.vip_buy_button:

                // Passes the current member state under "is_visible".
                Intent vipIntent = new Intent(this, OpenMemberActivity.class);
                vipIntent.putExtra("is_visible", memberState);
                startActivity(vipIntent);
                break;
            case R.id.famous_course_buy_view:
                // A non-member on a paid course is sent to the member screen. Members, or anyone
                // on a free course, get a zero-cost unlock.
                if (!"1".equals(memberState) && !"1".equals(isFree)) {
                    Intent memberIntent = new Intent(this, OpenMemberActivity.class);
                    memberIntent.putExtra("is_visible", memberState);
                    startActivity(memberIntent);
                } else {
                    payAmount = "0";
                    checkAndBuy();
                }
                break;
            case R.id.book_answer_buy_button:
            case R.id.famous_course_buy_price_view:
                // Both buttons charge the selling price shown in the header.
                payAmount = String.valueOf(sellPrice);
                checkAndBuy();
                break;
            case R.id.famous_course_function_original_price_view:
                // Charges the struck-through original price.
                payAmount = String.valueOf(originalPrice);
                checkAndBuy();
                break;
            case R.id.famous_course_function_discount_price_view:
                // Members pay the selling price. Non-members are sent to the member screen with
                // is_visible set to 0.
                if ("1".equals(memberState)) {
                    payAmount = String.valueOf(sellPrice);
                    checkAndBuy();
                } else {
                    Intent intent = new Intent(this, OpenMemberActivity.class);
                    intent.putExtra("is_visible", 0);
                    startActivity(intent);
                }
                break;
            case R.id.book_answer_vip_buy_button:
                // Zero-cost unlock with no membership check at this point.
                payAmount = "0";
                checkAndBuy();
                break;
            case R.id.famous_course_back_home_bt:
                // Opens the home page with the extra "rd" set to 1.
                Intent intent = new Intent(this, HomePageActivity.class);
                intent.putExtra("rd", 1);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_famous_course);
        // Views must be bound before initViews touches them. Registering with EventBus before the
        // first load lets a wallet notification arrive at any time after creation.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initViews();
        refreshCourse();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered here to match the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases every player when the screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * 收到类型为12的钱包通知后重新加载课程
     */
    @Subscribe
    public void walletNotify(WalletNotifyEntity walletNotifyEntity) {
        // Only notify type 12 is handled. Setting the flag first makes the reload skip rebuilding
        // the fragments and tabs, while the catalog page is refreshed directly.
        if (12 == walletNotifyEntity.getNotifyType()) {
            reloadAfterPay = true;
            refreshCourse();
            if (catalogFragment != null) {
                catalogFragment.refresh();
            }
        }
    }
}
