/*
 * Shows a detail screen for one hearing book: it reads the book id, type and two count strings
 * from the launching Intent, loads the book's info from the server, and fills a video-player
 * header and text fields with it. onCreate binds the views and calls initViews, which reads the
 * extras and builds the two-page ViewPager and its linked tab bar. Only after that does
 * loadBookIntroduce start the request, so the bookId it sends is already set. The response is
 * decrypted and parsed on an IO thread and shown on the main thread. A bottom radio group jumps to
 * the home page with a section code, and the shared video player is released on pause and asked
 * first on back press.
 */
package com.sk.ygtx.hearing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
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
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.sk.ygtx.HomePageActivity;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.play.bean.AnswerBookIntroduceEntity;
import com.sk.ygtx.play.bean.TabEntity;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.util.UrlUtil;
import com.sk.ygtx.view.AutoRadioGroup;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.zhy.android.percent.support.PercentLinearLayout;

import app.codec.DesCipher;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;

public class HearingContentListActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.video_preview_video_player)
    JCVideoPlayerStandard videoPreviewVideoPlayer;
    @BindView(R.id.video_preview_player_layout)
    PercentLinearLayout videoPreviewPlayerLayout;

    @BindView(R.id.audio_preview_title_text_view)
    TextView audioPreviewTitleTextView;
    @BindView(R.id.audio_preview_price_text_view)
    TextView audioPreviewPriceTextView;
    @BindView(R.id.audio_preview_price_explain_text_view)
    TextView audioPreviewPriceExplainTextView;
    @BindView(R.id.audio_preview_see_num_text_view)
    TextView audioPreviewSeeNumTextView;
    @BindView(R.id.audio_preview_node_num_text_view)
    TextView audioPreviewNodeNumTextView;
    @BindView(R.id.audio_preview_base_info_layout)
    RelativeLayout audioPreviewBaseInfoLayout;

    @BindView(R.id.audio_preview_tab_layout)
    CommonTabLayout audioPreviewTabLayout;
    @BindView(R.id.audio_preview_view_pager)
    ViewPager audioPreviewViewPager;
    @BindView(R.id.home_rb_home)
    RadioButton homeRbHome;
    @BindView(R.id.home_rb_classification)
    RadioButton homeRbClassification;
    @BindView(R.id.home_rb_errorbook)
    RadioButton homeRbErrorbook;
    @BindView(R.id.home_rb_courseware)
    RadioButton homeRbCourseware;
    @BindView(R.id.home_rb_mall)
    RadioButton homeRbMall;
    @BindView(R.id.home_rb_mine)
    RadioButton homeRbMine;
    @BindView(R.id.rg)
    AutoRadioGroup rg;

    /**
     * Both are filled from the Intent extras "bookid" and "type" in initViews and are handed to
     * both fragments; bookId also goes into the request, where a missing extra becomes the text
     * "null" through String.valueOf.
     */
    private String bookId,type;
    /**
     * nodeNum comes from extra "num1" and seeNum from "num2"; they are only formatted into text,
     * so a missing extra shows as "null次下载" or "null个课件".
     */
    private String seeNum, nodeNum;


    /**
     * One tab is built per title, and the order must match the fragments list: index 0 is the
     * chapter fragment and index 1 the explain fragment.
     */
    String[] tabTitles = {"大纲", "简介"};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    int baseInfoHeight;

    /**
     * Sends the book-info request with the session id and bookId. The map step decrypts the
     * response body and parses it into AnswerBookIntroduceEntity; subscribeOn puts that work on an
     * IO thread, and observeOn delivers onNext on the main thread, where views may be touched.
     */
    private void loadBookIntroduce() {
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(20031400), RequestBuilder.getBookInfo(SessionManager.loadSessionId(this), String.valueOf(bookId)))
                .map(new rx.functions.Func1<String, AnswerBookIntroduceEntity>() {
                    @Override
                    public AnswerBookIntroduceEntity call(String r) {
                        CommonHelper.reportEvent(20031400, DesCipher.decrypt(r, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(r, "YOUR_DES_KEY"), AnswerBookIntroduceEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver<AnswerBookIntroduceEntity>(HearingContentListActivity.this) {
            @Override
            public void onNext(AnswerBookIntroduceEntity answerBookIntroduceEntity) {
                super.onNext(answerBookIntroduceEntity);
                // A result of "0" marks success and the bookjson part is shown; any other result
                // only toasts the server's error text and leaves the placeholder header in place.
                if ("0".equals(answerBookIntroduceEntity.getResult())) {
                    showBookInfo(answerBookIntroduceEntity.getBookjson());
                } else {
                    Toast.makeText(HearingContentListActivity.this, answerBookIntroduceEntity.getError(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Replaces the placeholder thumbnail with the book image and points the player at the book's
     * video. Both server paths are made absolute with UrlUtil.withBaseUrl. The two counts come
     * from the Intent, not from this bean.
     */
    private void showBookInfo(AnswerBookIntroduceEntity.BookjsonBean bean) {
        RequestCreator creator = Picasso.with(this).load(UrlUtil.withBaseUrl(bean.getImgbitmap()));
        creator.fit();
        creator.into(videoPreviewVideoPlayer.thumbImageView);

        audioPreviewTitleTextView.setText(bean.getTitlev());
        audioPreviewPriceTextView.setText(bean.getSellprice());
        audioPreviewSeeNumTextView.setText(String.format("%s次下载", seeNum));
        audioPreviewNodeNumTextView.setText(String.format("%s个课件", nodeNum));

        videoPreviewVideoPlayer.setUp(UrlUtil.withBaseUrl(bean.getVideopath()), 0, bean.getTitle());
        videoPreviewVideoPlayer.backButton.setVisibility(View.VISIBLE);
        // The back button is shown and, from initViews, finishes the screen; the fullscreen button
        // is hidden.
        videoPreviewVideoPlayer.fullscreenButton.setVisibility(View.GONE);

    }

    /**
     * Keeps the tab bar and pager in step both ways: picking a tab moves the pager, and swiping
     * the pager moves the tab highlight. tabEntities is appended to, so calling this a second time
     * would duplicate the tabs.
     */
    private void setupTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], 0, 0));
        }
        audioPreviewTabLayout.setTabData(tabEntities);

        audioPreviewTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                audioPreviewViewPager.setCurrentItem(position);
            }
        });

        audioPreviewViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                audioPreviewTabLayout.setCurrentTab(position);
            }
        });
    }


    /**
     * Must run before loadBookIntroduce, because it sets bookId and the count strings that the
     * request and showBookInfo read.
     */
    private void initViews() {
        title.setText("听力详情");

        bookId = getIntent().getStringExtra("bookid");
        type = getIntent().getStringExtra("type");
        nodeNum = getIntent().getStringExtra("num1");
        seeNum = getIntent().getStringExtra("num2");

        // Posting delays the read until after the first layout pass; reading getHeight directly
        // inside onCreate would give 0.
        audioPreviewBaseInfoLayout.post(new Runnable() {
            @Override
            public void run() {
                baseInfoHeight = audioPreviewBaseInfoLayout.getHeight();
            }
        });

        // Default banner shown until showBookInfo loads the real thumbnail, or kept if the request
        // fails.
        Picasso.with(this).load(R.mipmap.banner_default_v1).into(videoPreviewVideoPlayer.thumbImageView);

        videoPreviewVideoPlayer.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setupViewPager();
        setupTabs();
    }

    private void setupViewPager() {
        // A single Bundle is shared by both fragments, so each one receives the same bookId and
        // type.
        Bundle bundle = new Bundle();
        bundle.putString("bookId",bookId);
        bundle.putString("type",type);
        Fragment chapterFragment = new HearingContentChapterFragment();
        chapterFragment.setArguments(bundle);
        Fragment explainFragment = new HearingContentExplainFragment();
        explainFragment.setArguments(bundle);

        fragments.add(chapterFragment);
        fragments.add(explainFragment);

        audioPreviewViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });

        // With two pages, this keeps both fragments created while the user switches tabs.
        audioPreviewViewPager.setOffscreenPageLimit(2);
    }

    @Override
    public void onBackPressed() {
        // Lets the video player handle back first, for example to leave its own full-screen state;
        // the activity only closes when the player does not handle it.
        if (JCVideoPlayer.backPress()) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hearing_content_list);

        ButterKnife.bind(this);

        // The order matters: views are bound, then extras are read, and only then is the request
        // started.
        initViews();

        loadBookIntroduce();

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked button opens HomePageActivity. For example, checking home_rb_mine
                // sends rd = 10, and both the error-book and task-book ids send 14. An id that
                // matches no case still starts the activity, just without an rd extra.
                Intent intent = new Intent(HearingContentListActivity.this, HomePageActivity.class);
                switch (checkedId) {
                    case R.id.home_rb_home:
                        intent.putExtra("rd", 1);
                        break;
                    case R.id.home_rb_classification:
                        intent.putExtra("rd", 17);
                        break;
                    case R.id.home_rb_errorbook:
                        intent.putExtra("rd", 14);
                        break;
                    case R.id.home_rb_taskbook:
                        intent.putExtra("rd", 14);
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
                    case R.id.home_rb_famous_teacher:
                        intent.putExtra("rd", 18);
                        break;
                }
                startActivity(intent);
            }
        });

    }


    /**
     * The title-bar back arrow closes the screen directly, without the video-player check used in
     * onBackPressed.
     */
    @OnClick({R.id.back})
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.back) {
            finish();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();

        // Stops and releases any playing video when the screen leaves the foreground, so audio
        // does not keep playing behind other screens.
        JCVideoPlayer.releaseAllVideos();
    }
}
