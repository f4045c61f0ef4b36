/*
 * Shows one audition video: onCreate binds the views and calls initData, which reads the audition
 * id from the intent and starts loadVideoExplain. That request runs on an IO thread, where the
 * response string is decrypted, reported and parsed into a VideoExplainEntity; the result is
 * delivered on the main thread. Only when result is "0" does showExplain set the thumbnail, load
 * the film into the player and build a one-page tab pager holding a VideoExplainFragment. Player
 * state is shared with JCVideoPlayer's static calls, which release playback on pause and get first
 * chance at the back key.
 */
package com.sk.ygtx.play;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.play.bean.VideoExplainEntity;
import com.sk.ygtx.session.SessionManager;
import com.squareup.picasso.Picasso;

import app.codec.DesCipher;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

/**
 * 视频播放页
 */
public class PlayVideoActivity extends BaseActivity {

    /**
     * These view fields are null until ButterKnife.bind runs in onCreate, so nothing may touch
     * them earlier.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.navigation)
    TextView navigation;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.videoplayer)
    JCVideoPlayerStandard videoplayer;


    /**
     * Set from the "auditionid" intent extra in initData; if the extra is missing it is null and
     * is still passed to the request builder.
     */
    private String auditionId;

    /**
     * Touches views, so it must run on the main thread; it is reached only from onNext after
     * observeOn has switched threads.
     */
    private void showExplain(final VideoExplainEntity entity) {

        // The thumbnail is loaded only when sketch is non-empty; otherwise the player keeps its
        // default thumb image.
        if(!TextUtils.isEmpty(entity.getSketch())){
            Picasso.with(this).load(entity.getSketch()).into(videoplayer.thumbImageView);
        }

        videoplayer.setUp(entity.getFilmpath(), 0, entity.getTitle());


        // Only one fragment is added, so getCount returns 1 and getPageTitle gives the same label
        // for any position; another page would need its own title logic.
        final List<Fragment> fragments = new ArrayList<>();
        Fragment f = new VideoExplainFragment();
        //传值
        Bundle bundle = new Bundle();
        // These keys and value types must match what the fragment reads from its arguments; hits
        // is turned into text, so a count of 42 arrives as "42".
        bundle.putString("type",entity.getFilmtype());
        bundle.putString("bt", entity.getBooktitle());
        bundle.putString("hits",String.valueOf(entity.getHits()));
        bundle.putString("title",entity.getTitle());
        bundle.putInt("flag",1);

        f.setArguments(bundle);
        fragments.add(f);
        // A new adapter is created on every call, backed by the activity's support fragment
        // manager.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "简介";
            }
        });

        // Must follow setAdapter so the tabs are built from the adapter's pages and titles.
        tab.setupWithViewPager(mViewPager);

    }

    private void loadVideoExplain() {
        // The code 20011000 is used both for the request and for the event report below.
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(
                20011000),
                RequestBuilder.getAuditionDetail(SessionManager.loadSessionId(this),
                        auditionId))
                .map(new Func1<String, VideoExplainEntity>() {
                    @Override
                    public VideoExplainEntity call(String s) {
                        // The decrypted text is reported under the request code before a second
                        // decrypt feeds the parser.
                        CommonHelper.reportEvent(20011000, DesCipher.decrypt(s,"YOUR_DES_KEY"));
                        VideoExplainEntity entity = new com.google.gson.Gson().fromJson(DesCipher.decrypt(s,"YOUR_DES_KEY"),
                                VideoExplainEntity.class);
                        return entity;
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<VideoExplainEntity>(this) {
                    @Override
                    public void onCompleted() {
                        // Only delegates, leaving completion handling to LoadingObserver.
                        super.onCompleted();
                    }

                    @Override
                    public void onNext(VideoExplainEntity entity) {
                        super.onNext(entity);
                        // Calling equals on the literal keeps a null result from throwing; any
                        // result other than "0" leaves the player and tabs unset.
                        if ("0".equals(entity.getResult())) {
                            showExplain(entity);
                        }
                    }
                });
    }

    /**
     * auditionId must be assigned before loadVideoExplain runs, because the request is built from
     * it.
     */
    private void initData() {

        title.setText("试听专享");
        auditionId = getIntent().getStringExtra("auditionid");

        loadVideoExplain();
    }

    @Override
    public void onBackPressed() {
        // When the player reports that it handled the back key, the activity stays open; otherwise
        // normal back handling finishes it.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        // Only the back view is wired to this handler, so other ids are ignored.
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before bind, and bind must finish before initData
        // uses the title view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        ButterKnife.bind(this);

        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every JCVideoPlayer video whenever the activity pauses, including when another
        // screen covers it.
        JCVideoPlayer.releaseAllVideos();
    }
}
