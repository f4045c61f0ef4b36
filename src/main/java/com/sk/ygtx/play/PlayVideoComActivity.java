/*
 * Plays one video explanation in a screen that also holds three tab pages and a bottom bar leading
 * back to the home screen. initData copies intent extras into fields from onCreate, and
 * onNewIntent copies them again; those fields feed the video request, the fragment arguments and,
 * when the pay status is "0", a book-info request that chains into a price request. Each response
 * is decrypted, reported and parsed, and the result string "0" marks success. The tab bar and the
 * ViewPager follow each other through listeners on both sides. A separate home-info request
 * decides whether the wrong-book button opens the exercise catalog or the member screen.
 */
package com.sk.ygtx.play;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.sk.ygtx.answer_course.PreviewCatalogFragment;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.exercisebook.bean.BuyResultEntity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.member.OpenMemberActivity;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.play.bean.TabEntity;
import com.sk.ygtx.play.bean.VideoExplainComEntity;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.teacher_course.bean.FamousCourseBuyInfoEntiy;
import com.sk.ygtx.wrongbook_new.ExerciseCatalogActivity;
import com.sk.ygtx.wrongbook_new.bean.WrongBookValidationEntity;
import com.squareup.picasso.Picasso;

import app.codec.DesCipher;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class PlayVideoComActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.video_preview_function_layout)
    LinearLayout videoPreviewFunctionLayout;
    @BindView(R.id.video_play_player)
    JCVideoPlayerStandard videoplayer;
    @BindView(R.id.video_play_tab_layout)
    CommonTabLayout tab;
    @BindView(R.id.video_play_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.home_rb_home)
    RadioButton homeRbHome;
    @BindView(R.id.home_rb_classification)
    RadioButton homeRbClassification;
    @BindView(R.id.home_rb_errorbook)
    RadioButton homeRbErrorbook;
    @BindView(R.id.home_rb_courseware)
    RadioButton homeRbCourseware;
    @BindView(R.id.home_rb_mine)
    RadioButton homeRbMine;
    @BindView(R.id.home_rb_mall)
    RadioButton homeRbMall;

    /**
     * Tab i selects page i, so these three titles must stay in the order createFragments adds its
     * pages: preview catalog, video catalog, then evaluation.
     */
    String[] tabTitles = {"目录","题目","评论"};//抽取TabLayout，ViewPager定义的常量
    private FragmentStatePagerAdapter pagerAdapter;//抽取VpAdapter定义的变量
    /**
     * setupTabs clears this list before filling it, so a second call still gives three tabs
     * instead of six.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    PreviewCatalogFragment previewCatalogFragment;
    VideoCatalogFragment videoCatalogFragment;
    VideoEvaluateFragment videoEvaluateFragment;
    /**
     * The pager adapter reads pages from this same list. createFragments appends each fragment
     * only when it is first created, so after the first call the list holds exactly three pages.
     */
    List<Fragment> fragments = new ArrayList<>();//ViewPager的fragment集合
    private String bookId;
    private String bookContentId;
    private String type;
    /**
     * This value is only replaced when an intent carries the paystatus extra, so it survives
     * onNewIntent calls that leave it out.
     */
    private String payStatus;

    /**
     * This holds only the book-info request, so onDestroy can unsubscribe it. The other requests
     * are not kept.
     */
    private Subscription subscription;

    @OnClick({R.id.back, R.id.video_play_wrong_lx_function_view, R.id.video_preview_wrong_function_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.video_play_wrong_lx_function_view:
                checkWrongBookValidation();
                break;
            case R.id.video_preview_wrong_function_view:
                Intent intent = new Intent(this, HomePageActivity.class);
                // This sends the same rd value as the error-book button in the bottom bar.
                intent.putExtra("rd", 14);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video_com);
        ButterKnife.bind(this);
        // initData reads bound views, so it must run after ButterKnife.bind. It also starts the
        // video request and builds the pages.
        initData();
        setupPlaceholder();
        // Any change in the checked button opens HomePageActivity. An id the switch does not list
        // still starts it, just without an rd extra.
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            Intent intent = new Intent(PlayVideoComActivity.this, HomePageActivity.class);
            switch (checkedId) {
                case R.id.home_rb_home:
                    intent.putExtra("rd", 1);
                    break;
                case R.id.home_rb_famous_teacher:
                    intent.putExtra("rd", 18);
                    break;
                case R.id.home_rb_courseware:
                    intent.putExtra("rd", 11);
                    break;
                case R.id.home_rb_mine:
                    intent.putExtra("rd", 10);
                    break;
                case R.id.home_rb_taskbook:
                // These two ids fall through and share one rd value.
                case R.id.home_rb_errorbook:
                    intent.putExtra("rd", 14);
                    break;
                case R.id.home_rb_mall:
                    intent.putExtra("rd", 16);
                    break;
                case R.id.home_rb_classification:
                    intent.putExtra("rd", 17);
                    break;
            }
            startActivity(intent);
        });

    }

    /**
     * Requests book info for bookId. On result "0", the priceid from the response goes straight to
     * purchaseCourse; any other result ends the chain silently.
     */
    private void loadBuyInfo() {
        subscription = SimpleApiClient.getInstance()
                .getApiService()
                .request(String.valueOf(20040110), RequestBuilder.getBookInfo(SessionManager.loadSessionId(this), String.valueOf(bookId)))
                .map(s -> {
                    // The raw response is decrypted twice: once for the report and once for Gson.
                    CommonHelper.reportEvent(20040110, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                    return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), FamousCourseBuyInfoEntiy.class);
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if ("0".equals(entity.getResult())) {
                        purchaseCourse(entity.getPriceid());
                    }
                });
    }

    /**
     * Sends the price request for the price id taken from the book-info response. It uses the same
     * decrypt, report and parse steps as the other requests.
     */
    private void purchaseCourse(int priceId) {
        SimpleApiClient.getInstance()
                .getApiService()
                .request(String.valueOf(20010500), RequestBuilder.getPriceInfo(SessionManager.loadSessionId(this), priceId))
                .map(new rx.functions.Func1<String, BuyResultEntity>() {
                    @Override
                    public BuyResultEntity call(String s) {
                        CommonHelper.reportEvent(20010500, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), BuyResultEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * The thumbnail is loaded only when the image path is non-empty. After setUp, the code taps
     * the start button itself, so playback begins as soon as the data arrives, with no user
     * action.
     */
    private void playVideo(VideoExplainComEntity entity) {
        if (!TextUtils.isEmpty(entity.getImgpath())) {
            Picasso.with(this).load(entity.getImgpath()).into(videoplayer.thumbImageView);
        }
        videoplayer.setUp(entity.getFlvpath(),
                0, "");
        videoplayer.startButton.performClick();
    }

    /**
     * Sends the session, bookId, bookContentId and type. The parsed entity reaches onNext on the
     * main thread after the LoadingObserver base callback has run.
     */
    private void loadVideoExplain() {
       SimpleApiClient.getInstance()
                .getApiService()
                .request(String.valueOf(20010600), RequestBuilder.submitBookType(SessionManager.loadSessionId(this),
                        bookId,bookContentId,
                        type))
                .map(new rx.functions.Func1<String, VideoExplainComEntity>() {
                    @Override
                    public VideoExplainComEntity call(String s) {
                        CommonHelper.reportEvent(20010600, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), VideoExplainComEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<VideoExplainComEntity>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onNext(VideoExplainComEntity answerEntity) {
                        super.onNext(answerEntity);
                        // The string comparison also sends a null result to the toast branch
                        // instead of throwing.
                        if ("0".equals(answerEntity.getResult())) {
                            playVideo(answerEntity);
                        } else {
                            Toast.makeText(PlayVideoComActivity.this, answerEntity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void setupPlaceholder() {
    }

    //viewPager初始化（抽取）
    private void setupViewPager() {
        // The adapter is built only once. Later calls keep it, and it keeps reading the shared
        // fragments list.
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return fragments.get(position);
                }

                @Override
                public int getCount() {
                    return fragments.size();//fragments集合，添加的自定义fragment的集合
                }
            };

            mViewPager.setAdapter(pagerAdapter);//重点，viewPager设置Adapter
            // With three pages, a limit of 3 keeps every page alive while swiping, so none is
            // destroyed and recreated.
            mViewPager.setOffscreenPageLimit(3);//三个
        }
    }

    //tabLayout初始化（抽取）
    private void setupTabs() {
        tabEntities.clear();
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], 0, 0));
        }
        tab.setTabData(tabEntities);
        //点击事件
        tab.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }
        });

        //滑动事件监听
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                tab.setCurrentTab(position);
            }
        });
    }

    private void initData() {
        title.setText("视频播放");
        bookContentId = getIntent().getStringExtra("bookcontentid");
        if (getIntent().hasExtra("paystatus")) {
            payStatus = getIntent().getStringExtra("paystatus");
        }
        type = getIntent().getStringExtra("type");
        bookId = getIntent().getStringExtra("bookid");
        // createFragments must fill the list before setupViewPager builds the adapter, because
        // getCount reads its size. The video request started just before answers later, on the
        // main thread.
        setupTabs();
        loadVideoExplain();
        createFragments();
        setupViewPager();
        // Only an exact "0" triggers the book-info request, and only here; onNewIntent never
        // re-checks the pay status.
        if (!TextUtils.isEmpty(payStatus) && "0".equals(payStatus)) {//paystatus为0时查询购买信息并购买
                loadBuyInfo();
        }

        // JCVideoPlayer的全局静态配置
        JCVideoPlayer.NORMAL_ORIENTATION = 2;
    }

    /**
     * The statuses "1", "2" and "3" open ExerciseCatalogActivity; "4" or any other value opens
     * OpenMemberActivity. For example, status "3" with trynum 2 shows a toast with 2 and passes
     * useNum 2; "1" passes useNum -1. A null status throws in the switch, and a bookId that is not
     * numeric makes parseInt throw.
     */
    private void handleValidation(WrongBookValidationEntity entity) {
        int useNum = -1;
        boolean status = false;
        switch (entity.getStatus()) {
            case "1":
                status = true;
                break;
            case "2":
                status = true;
                break;
            case "3":
                status = true;
                useNum = entity.getTrynum();
                Toast.makeText(this, String.format("您还有%s次试用机会", useNum), Toast.LENGTH_SHORT).show();
                break;
            case "4":
                break;
        }

        Intent intent;
        if (status) {
            intent = new Intent(this, ExerciseCatalogActivity.class);
            intent.putExtra("bookId", Integer.parseInt(bookId));
            intent.putExtra("useNum", useNum);
        } else {
            intent = new Intent(this, OpenMemberActivity.class);
        }
        startActivity(intent);
    }

    /**
     * Sends only the session id. A result other than "0" does nothing, so the button then gives no
     * response.
     */
    private void checkWrongBookValidation() {
        SimpleApiClient.getInstance()
                .getApiService()
                .request(String.valueOf(16002000), RequestBuilder.getHomeInfo(SessionManager.loadSessionId(this)))
                .map(s -> {
                    CommonHelper.reportEvent(16002000, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                    return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), WrongBookValidationEntity.class);
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<WrongBookValidationEntity>(this, true) {
                    @Override
                    public void onNext(WrongBookValidationEntity entity) {
                        super.onNext(entity);
                        if ("0".equals(entity.getResult())) {
                            handleValidation(entity);
                        }
                    }
                });
    }

    /**
     * The preview catalog gets its book id under "bookId", while the video catalog gets it under
     * "bookid". The evaluation page gets no book id. Later calls pass only the new bookContentId
     * to the existing fragments, so their bookId and type keep their first values.
     */
    public void createFragments() {//重点，封装了一个集合
        //fragment未创建时创建并加入集合，这个集合是viewPager适配器的数据；已创建时只更新bookContentId
        if (previewCatalogFragment == null) {
            previewCatalogFragment = new PreviewCatalogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            bundle.putString("bookId", bookId);
            bundle.putString("bookcontentid", bookContentId);
            previewCatalogFragment.setArguments(bundle);
            fragments.add(previewCatalogFragment);
        } else {
            previewCatalogFragment.setBookContentId(bookContentId);
        }
        if (videoCatalogFragment == null) {
            videoCatalogFragment = new VideoCatalogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            bundle.putString("bookid", bookId);
            bundle.putString("bookcontentid", bookContentId);
            videoCatalogFragment.setArguments(bundle);
            fragments.add(videoCatalogFragment);
        } else {
            videoCatalogFragment.updateBookContentId(bookContentId);
        }

        if (videoEvaluateFragment == null) {
            videoEvaluateFragment = new VideoEvaluateFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            bundle.putString("bookcontentid", bookContentId);
            videoEvaluateFragment.setArguments(bundle);
            fragments.add(videoEvaluateFragment);
        } else {
            videoEvaluateFragment.setBookContentId(bookContentId);
        }
    }

    /**
     * Extras missing from the new intent set type and bookId to null, but payStatus keeps its old
     * value. The video reloads and the pages get the new content id, while the tabs and adapter
     * stay as they were.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        bookContentId = intent.getStringExtra("bookcontentid");
        if (intent.hasExtra("paystatus")) {
            payStatus = intent.getStringExtra("paystatus");
        }
        type = intent.getStringExtra("type");
        bookId = intent.getStringExtra("bookid");
        loadVideoExplain();
        createFragments();
    }

    @Override
    protected void onDestroy() {
        // Only the book-info request is cancelled here.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
        // This static call stops and releases every player, not just this screen's one.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        if (JCVideoPlayer.backPress()) return;//播放器已处理返回键时不关闭页面
        super.onBackPressed();
    }
}
