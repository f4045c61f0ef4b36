/*
 * Plays one course video and shows two pages, a catalog and comments, under a two-tab bar, with
 * the same home-screen bottom bar as the other play screen. onCreate reads the book and content
 * ids from the intent, builds the tabs and sends one content request. Only when that response has
 * result "0" does playVideo start playback and create the pager adapter with its pages, so the
 * pager stays empty when the request fails. Tab taps move the pager, and every player is released
 * when the activity pauses.
 */
package com.sk.ygtx.play;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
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
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.play.bean.TabEntity;
import com.sk.ygtx.play.bean.VideoExplainComEntity;
import com.sk.ygtx.session.SessionManager;
import com.squareup.picasso.Picasso;

import app.codec.DesCipher;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class PlayVideoFamousCourseActivity extends BaseActivity {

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
     * These two titles must match the order playVideo adds its pages: catalog first, then
     * evaluation.
     */
    String[] tabTitles = {"目录","评论"};//抽取TabLayout，ViewPager定义的常量
    /**
     * This list is never cleared, which holds only because setupTabs runs once, from initData.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Both ids are set once in initData, since this screen has no onNewIntent.
     */
    private String bookId;
    private String bookContentId;

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video_com);
        ButterKnife.bind(this);
        initData();
        setupPlaceholder();
        // This uses the same checked-id to rd mapping as the other play screen, and it still
        // starts HomePageActivity for an id the switch does not list.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Intent intent = new Intent(PlayVideoFamousCourseActivity.this, HomePageActivity.class);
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
            }
        });
    }

    /**
     * Playback starts before the pages exist. Each call builds a new fragment list and a new
     * adapter and replaces the one on the pager, but loadVideoExplain makes only one call per
     * activity.
     */
    private void playVideo(VideoExplainComEntity entity) {
        if (!TextUtils.isEmpty(entity.getImgpath())) {
            Picasso.with(this).load(entity.getImgpath()).into(videoplayer.thumbImageView);
        }
        videoplayer.setUp(entity.getFlvpath(),
                0, "");
        videoplayer.startButton.performClick();

        // The anonymous adapter below captures this local list and reads it for both getItem and
        // getCount.
        List<Fragment> fragments = new ArrayList<>();
        Fragment videoCatalogFragment = new VideoCatalogFamousCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        bundle.putString("bookid", bookId);
        bundle.putString("bookcontentid", bookContentId);
        videoCatalogFragment.setArguments(bundle);
        fragments.add(videoCatalogFragment);

        Fragment videoEvaluateFragment = new VideoEvaluateFamousCourseFragment();
        Bundle evaluateBundle = new Bundle();
        evaluateBundle.putString("type", "1");
        // Unlike the evaluation page on the other play screen, this one also receives the book id.
        evaluateBundle.putString("bookid", bookId);
        evaluateBundle.putString("bookcontentid", bookContentId);
        videoEvaluateFragment.setArguments(evaluateBundle);
        fragments.add(videoEvaluateFragment);

        // No offscreen limit is set here, so the ViewPager default applies to these two pages.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();//fragments集合，添加的自定义fragment的集合
            }
        };

        mViewPager.setAdapter(adapter);//重点，viewPager设置Adapter
    }

    /**
     * Asks for the content of bookId and bookContentId, with no type. A non-"0" result shows the
     * server's error text and leaves the pager without an adapter.
     */
    private void loadVideoExplain() {
       SimpleApiClient.getInstance()
                .getApiService()
                .request(String.valueOf(60007000), RequestBuilder.getBookContent(SessionManager.loadSessionId(this),
                        bookId,
                        bookContentId))
                .map(new Func1<String, VideoExplainComEntity>() {
                    @Override
                    public VideoExplainComEntity call(String s) {
                        CommonHelper.reportEvent(60007000, DesCipher.decrypt(s, "YOUR_DES_KEY"));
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
                        if ("0".equals(answerEntity.getResult())) {
                            playVideo(answerEntity);
                        } else {
                            Toast.makeText(PlayVideoFamousCourseActivity.this, answerEntity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void setupPlaceholder() {
    }

    //tabLayout初始化（抽取）
    private void setupTabs() {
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
    }

    private void initData() {
        title.setText("微课播放");
        bookContentId = getIntent().getStringExtra("bookcontentid");
        getIntent().getStringExtra("type");
        bookId = getIntent().getStringExtra("bookid");
        setupTabs();
        // Tabs exist before any page does. The pager gets its adapter only when playVideo runs on
        // a successful response.
        loadVideoExplain();
    }

    @Override
    public void onBackPressed() {
        if (JCVideoPlayer.backPress()) return;//播放器已处理返回键时不关闭页面
        super.onBackPressed();
    }

    /**
     * Releasing on every pause stops playback whenever the screen leaves the foreground, not only
     * when it is destroyed.
     */
    @Override
    protected void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }
}
