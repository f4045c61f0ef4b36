/*
 * Plays one listening audio track for a book section and shows three tab pages beside it. On
 * create it reads the book, section and type from the intent and requests the section's details
 * from the server. When the decrypted reply reports success, it builds the pages and a MediaPlayer
 * that starts as soon as it is prepared. A Handler and a Runnable hand control to each other every
 * ten milliseconds to move the seek bar and the elapsed-time label. A rotating image follows the
 * play state, lifecycle callbacks pause and restart playback, and the bottom radio group jumps to
 * the home screen.
 */
package com.sk.ygtx.hearing;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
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
import com.sk.ygtx.hearing.bean.AudioExplainEntity;
import com.sk.ygtx.play.bean.TabEntity;
import com.sk.ygtx.session.SessionManager;
import com.squareup.picasso.Picasso;

import app.codec.DesCipher;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

/**
 * 听力-播放页面
 */
public class PlayAudioActivity extends BaseActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.navigation)
    TextView navigation;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.audio_play_tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.an)
    ImageView an;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.totalTv)
    TextView totalTv;
    @BindView(R.id.sw)
    ImageView sw;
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
     * True while the user drags the seek bar; the progress runnable returns early so it does not
     * overwrite the drag position.
     */
    private boolean seekTracking = false;
    /**
     * Set only in onPrepared; the play/pause button ignores taps until then, so a failed
     * setDataSource leaves the button inactive.
     */
    boolean prepared = false;
    /**
     * 记录最后一个播放的音频地址
     */
    private String mp3Path;
    private AudioManager audioManager;
    private List<String> tabTitles;
    /**
     * 播放用的MediaPlayer
     */
    public MediaPlayer mediaPlayer;
    /**
     * Remembers, across onPause and onResume, whether audio was playing when the activity left the
     * foreground.
     */
    boolean resumeOnFocus = false;
    /**
     * Set in onPause and cleared in onResume; when true, both halves of the progress loop stop
     * posting.
     */
    boolean paused = false;
    String[] tabNames = {"简介", "目录", "原文"};
    private String type;
    private String bookId;
    private ObjectAnimator rotateAnimator;
    private String bookContentId;

    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();


    /**
     *  通过Handler和Runnable更新播放进度。
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!paused) {
                int sec = (int) Math.ceil(mediaPlayer.getCurrentPosition() / 1000);
                time.setText(formatTime(sec));
                progressHandler.postDelayed(progressRunnable, 10);
            }
        }
    };

    /**
     * First half of the progress loop: it copies the player to a local, so a null set in onDestroy
     * ends the loop, moves the bar and sends message 1 to the handler.
     */
    Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (seekTracking) {
                return;
            }
            MediaPlayer player = mediaPlayer;
            if (player != null && !paused) {
                seekBar.setProgress(player.getCurrentPosition());
                progressHandler.sendEmptyMessage(1);
            }
        }
    };


    /**
     * Builds the three pages from the reply and the intent ids, then creates the player; playback
     * begins asynchronously in onPrepared, not here.
     */
    private void setupPlayer(AudioExplainEntity audioExplainEntity) {
        List<Fragment> fragments = new ArrayList<>();

        Fragment fragment = new AudioExplainFragment();
        Bundle arg = new Bundle();
        arg.putString("type", audioExplainEntity.getType());
        arg.putInt("hits", audioExplainEntity.getHits());
        arg.putString("title", audioExplainEntity.getTitle());
        arg.putInt("num", audioExplainEntity.getNum());
        fragment.setArguments(arg);
        fragments.add(fragment);
        fragment = new AudioCatalogFragment();
        arg = new Bundle();
        //类型(0非收藏，1收藏)
        arg.putString("type", "1");
        arg.putString("bookid", bookId);
        arg.putString("bookcontentid", bookContentId);
        fragment.setArguments(arg);
        fragments.add(fragment);
        fragment = new HearingOriginalFragment();
        arg = new Bundle();
        arg.putString("bookid", bookId);
        arg.putString("bookcontentid", bookContentId);
        fragment.setArguments(arg);
        fragments.add(fragment);

        // The pager takes its page count from the fragment list, so adding a page needs a matching
        // fragment and tab name.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public CharSequence getPageTitle(int i) {
                return tabTitles.get(i);
            }
        });

        setupTabs();
        // Opens on the catalog page (index 1) without a scroll animation.
        mViewPager.setCurrentItem(1, false);

        mediaPlayer = new MediaPlayer();
        //绑定播放完成监听
        mediaPlayer.setOnCompletionListener(this);
        // The bar's maximum is the duration in milliseconds, so bar progress and seekTo share one
        // unit; for example, a 61500 ms track rounds up to 62 s and shows 01:02.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {
                // 这里开始播放，一进来就开始算时间
                prepared = true;
                mp.start();
                seekBar.setMax(mediaPlayer.getDuration());
                progressHandler.postDelayed(progressRunnable, 10);
                int sec = (int) Math.ceil(mediaPlayer.getDuration() / 1000.0);
                totalTv.setText(formatTime(sec));
            }
        });
        mediaPlayer.setOnErrorListener(this);
        try {
            mp3Path = audioExplainEntity.getMp3path();
            mediaPlayer.setDataSource(mp3Path);
            // 准备播放
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The request parameters use bookId, bookContentId and type, so initViews must read the intent
     * extras before calling this.
     */
    private void fetchExplain() {
        String methodId = "30001002";

        String param = RequestBuilder.getBookContentType(SessionManager.loadSessionId(this), bookId, bookContentId, type);
        // The map step decrypts the reply, logs it and parses it with Gson on the IO scheduler;
        // onNext then runs on the main thread, where the views can be touched.
        SimpleApiClient.getInstance().getApiService().request(methodId, param)
                .map(new Func1<String, AudioExplainEntity>() {
                    @Override
                    public AudioExplainEntity call(String s) {
                        CommonHelper.reportEvent(30001002, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        Gson gson = new Gson();
                        AudioExplainEntity entity = gson.fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), AudioExplainEntity.class);
                        return entity;
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<AudioExplainEntity>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onNext(AudioExplainEntity audioExplainEntity) {
                        super.onNext(audioExplainEntity);
                        // A result of "0" means success and builds the player; any other result
                        // shows the server's error text and leaves no player.
                        if ("0".equals(audioExplainEntity.getResult())) {
                            setupPlayer(audioExplainEntity);
                        } else {
                            Toast.makeText(PlayAudioActivity.this, audioExplainEntity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void setupSeekBar() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seekTracking = true;
            }

            // Seeks to the dragged position in milliseconds and restarts the progress loop, which
            // ended while seekTracking was set; the flag is cleared before the runnable runs 10 ms
            // later on this same thread.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(seekBar.getProgress());
                    progressHandler.postDelayed(progressRunnable, 10);
                }
                seekTracking = false;
            }
        });
    }

    /**
     * Tab names come from tabNames, and the two listeners keep the tab strip and the pager on the
     * same index in both directions.
     */
    private void setupTabs() {
        int i = 0;
        while (i < tabNames.length) {
            tabEntities.add(new TabEntity(tabNames[i], 0, 0));
            i++;
        }
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }
        });
    }

    /**
     * Reads the intent ids, starts the data request, then asks for music audio focus; the seek bar
     * listener is wired here only when focus is granted.
     */
    private void initViews() {
        title.setText("听力播放");
        bookContentId = getIntent().getStringExtra("bookcontentid");
        type = getIntent().getStringExtra("type");
        bookId = getIntent().getStringExtra("bookid");

        tabTitles = new ArrayList<>();
        tabTitles.add("简介");
        tabTitles.add("目录");

        //获取数据
        fetchExplain();
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int audioFocusRequestResult = audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (audioFocusRequestResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            setupSeekBar();
        }
        bookContentId = getIntent().getStringExtra("bookcontentid");

        // One full turn takes 15 seconds at constant speed and repeats forever from 0°, and it
        // starts before the audio is ready.
        rotateAnimator = ObjectAnimator.ofFloat(an, "rotation", 0.0f, 360.0f);
        rotateAnimator.setDuration(15000);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotateAnimator.start();
    }


    /**
     * 将秒转化成 HH:mm:ss的格式
     *
     * @param seconds 需要转化的秒数
     * @return HH:mm:ss的格式
     */
    public static String formatTime(int seconds) {
        // if the time is not valid, returns 0
        if (seconds <= 0) {
            return "00:00";
        }
        int minutes = seconds / 60;
        // only allowed 99 hours
        if (minutes < 60) {
            seconds = seconds % 60;
            return padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
        } else {
            int hours = minutes / 60;
            if (hours > 99) {
                return "99:59:59";
            }
            minutes = minutes % 60;
            seconds = seconds - (hours * 3600) - (minutes * 60);
            return padTwoDigits(hours) + ":" + padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
        }
    }

    /**
     * 把1转化成01 12的话直接转化成12
     *
     * @param n 需要转化的数字
     */
    public static String padTwoDigits(int n) {
        if (n >= 0 && n < 10) {
            return "0" + Integer.toString(n);
        } else {
            return "" + n;
        }
    }

    @OnClick({R.id.back, R.id.sw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sw:
                // Taps before onPrepared, or after onDestroy nulls the player, do nothing.
                if (mediaPlayer == null || !prepared) {
                    break;
                }
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    sw.setImageDrawable(getResources().getDrawable(R.mipmap.play_audio_stop));
                    // Animator.pause and resume exist only from KitKat (API 19); older devices
                    // cancel, and the next start turns the image again from 0°.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                        rotateAnimator.pause();
                    } else {
                        rotateAnimator.cancel();
                    }
                } else {
                    mediaPlayer.start();
                    sw.setImageDrawable(getResources().getDrawable(R.mipmap.play_audio_start));
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                        rotateAnimator.resume();
                    } else {
                        rotateAnimator.start();
                    }
                }
                break;
        }
    }

    /**
     * 播放完成后暂停，动画回到起点
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // end() jumps the animation to its final angle, and start() followed by pause() leaves it
        // frozen at its starting position, ready for the next play.
        mp.pause();
        Picasso.with(this).load(R.mipmap.play_audio_stop).into(sw);
        rotateAnimator.end();
        rotateAnimator.start();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            rotateAnimator.pause();
        } else {
            rotateAnimator.cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_audio);
        ButterKnife.bind(this);
        // initViews also starts the network request, so it must follow ButterKnife.bind, which
        // fills the view fields it uses.
        initViews();
        setupSeekBar();
        // Each checked button opens HomePageActivity with an "rd" code chosen by the button id; an
        // id outside the switch opens it with no extra.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Intent intent = new Intent(PlayAudioActivity.this, HomePageActivity.class);
                switch (checkedId) {
                    case R.id.home_rb_home:
                        intent.putExtra("rd", 1);
                        break;
                    case R.id.home_rb_classification:
                        intent.putExtra("rd", 17);
                        break;
                    case R.id.home_rb_errorbook:
                    case R.id.home_rb_taskbook:
                        intent.putExtra("rd", 14);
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
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops and releases the player, then nulls it so that button taps and the progress
        // runnable see no player.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // 释放MP
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        Toast.makeText(this, "播放出现错误", Toast.LENGTH_SHORT).show();
        return true;
    }

    @Override
    protected void onPause() {
        // Records whether audio was playing so onResume restarts it only in that case; cancel
        // stops the rotation.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                resumeOnFocus = true;
                rotateAnimator.cancel();
            } else {
                resumeOnFocus = false;
            }
        }
        // Stops the progress loop at its next tick.
        paused = true;
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Focus is requested again on each resume, and playback restarts only if it was playing at
        // onPause and this request is granted.
        int audioFocusRequestResult = audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        paused = false;
        if (mediaPlayer != null) {
            if (resumeOnFocus && audioFocusRequestResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                // 开始播放
                mediaPlayer.start();
                rotateAnimator.start();
            }
            if (prepared) {
                // Clears any pending runnable or message first so that only one progress loop runs
                // after the restart.
                progressHandler.removeCallbacksAndMessages(null);
                progressHandler.postDelayed(progressRunnable, 10);
            }
        }
        super.onResume();
    }

    /**
     * Focus changes reach this listener but trigger no action; only the result of each focus
     * request is checked.
     */
    AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {

        }
    };
}
