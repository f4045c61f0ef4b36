/*
 * Shows a paged list of comments for one book content item, filtered by level, and lets the user
 * post a new comment with a score. initView reads the arguments and wires the level radio group
 * and end-of-list scrolling to loadEvaluate. loadEvaluate fetches a page through a response cache,
 * decrypts and parses it, and passes it to showEvaluate on the main thread. The fields pageIndex
 * and evaluateLevel are shared state: every load reads them, and a level change or a successful
 * submit resets pageIndex to 0. Tapping the comment view pauses playback in the host activity and
 * opens a bottom dialog whose submit posts the comment and reloads page 0 past the cache.
 */
package com.sk.ygtx.play;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.answer_course.BookVideoPreviewActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.RetrofitClient;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.play.adapter.VideoEvaluateAdapter;
import com.sk.ygtx.play.bean.SubmitEvaluateEntity;
import com.sk.ygtx.play.bean.VideoEvaluateEntity;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.view.AutoRadioGroup;

import app.codec.DesCipher;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;

import java.util.ArrayList;

public class VideoEvaluateFragment extends Fragment {


    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rb3)
    RadioButton rb3;
    @BindView(R.id.rb4)
    RadioButton rb4;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.comment)
    TextView comment;
    @BindView(R.id.rg)
    AutoRadioGroup rg;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    /**
     * Set from the "bookcontentid" argument in initView, which overwrites any earlier
     * setBookContentId value. Used in both requests and in the cache key.
     */
    private String bookContentId;

    /**
     * Zero-based page of the comment list. Page 0 replaces the adapter contents and later pages
     * append to them.
     */
    private int pageIndex = 0;
    private String type;
    /**
     * One of "1" to "4", chosen by rb1 to rb4. It is sent as the filter level and forms part of
     * the cache key.
     */
    private String evaluateLevel = "1";
    private VideoEvaluateAdapter adapter;
    /**
     * Holds the latest comment dialog so the close button and a successful submit can dismiss it.
     */
    private AlertDialog dialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_evaluate, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // Arguments must be set before the view is created, because a null bundle throws a
        // NullPointerException on the next line.
        Bundle extras = getArguments();
        bookContentId = extras.getString("bookcontentid");
        type = extras.getString("type");
        // Each level change restarts at page 0, so the result replaces the list instead of being
        // appended to the previous level's comments.
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb1:
                    evaluateLevel = "1";
                    break;
                case R.id.rb2:
                    evaluateLevel = "2";
                    break;
                case R.id.rb3:
                    evaluateLevel = "3";
                    break;
                case R.id.rb4:
                    evaluateLevel = "4";
                    break;
                default:
                    break;
            }
            pageIndex = 0;
            loadEvaluate(false);
        });

        // Loads the next page once the list rests at its end.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int lastVisible;
            private int total;

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                    int totalItemCount) {
                // For example, first item 10 with 5 visible gives 15, so with 15 items in total
                // the last row is on screen.
                lastVisible = firstVisibleItem + visibleItemCount;
                total = totalItemCount;

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Scroll state 0 is idle, so a scroll that stops with lastVisible 15 and total 15
                // increments pageIndex and loads the next page. With an empty list both values are
                // 0, so any idle event also advances the page.
                if (lastVisible >= total && scrollState == 0) {
                    pageIndex++;
                    loadEvaluate(false);
                }

            }
        });
        // Clicking rb1 checks it, so the group listener above requests page 0 at level "1". The
        // reply is delivered through the main thread after initView returns, so the adapter
        // created next is in place by then.
        rb1.performClick();
        adapter = new VideoEvaluateAdapter(new ArrayList<>(), getActivity());
        listView.setAdapter(adapter);

    }

    /**
     * Affects only later requests, because initView replaces this value with the one from the
     * arguments.
     */
    public void setBookContentId(String bookContentId) {
        this.bookContentId = bookContentId;
    }

    @SuppressLint("CheckResult")
    private void loadEvaluate(boolean isRefresh) {

        // Builds the request for operation 20010400 from the session id, item id, level, type and
        // page. It is handed to the cache provider, which chooses between it and a stored reply.
        Observable<String> requestObservable = RetrofitClient.getInstance()
                .getApiService().postModuleRx(String.valueOf(20010400),
                        RequestBuilder.submitBookComment(SessionManager.loadSessionId(getActivity()),
                                bookContentId, evaluateLevel,
                                type, String.valueOf(pageIndex)));

        // The key separates cached pages by item, level, type and page: item "42", level "2", type
        // "1" and page 0 give "42-2-1-0". EvictProvider(true) discards that entry so a refresh
        // comes from the server.
        RetrofitClient.getInstance().getCacheProvider()
                .getHomeCourseEvaluateDate(
                        requestObservable,
                        new DynamicKey(String.format("%s-%s-%s-%s", bookContentId, evaluateLevel, type,
                                String.valueOf(pageIndex))),
                        new EvictProvider(isRefresh))
                .map(reply -> new Gson()
                        .fromJson(DesCipher.decrypt(reply, "YOUR_DES_KEY"),
                                VideoEvaluateEntity.class))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(bookCourseEntity -> {
                    // Replies are decrypted and parsed on the io scheduler. Only result "0" is
                    // shown and any other result is dropped silently, while network, decryption or
                    // parse errors go to the error branch and show a toast.
                    if ("0".equals(bookCourseEntity.getResult())) {
                        showEvaluate(bookCourseEntity);
                    }
                }, throwable -> {
                    Toast.makeText(getActivity(), "请求出错，请稍后重试", Toast.LENGTH_SHORT).show();
                    throwable.printStackTrace();
                });

    }

    private void showEvaluate(VideoEvaluateEntity videoEvaluateEntity) {
        // The counters are refreshed only from the first page at level "1". Other levels and later
        // pages leave them unchanged.
        if (pageIndex == 0) {
            if ("1".equals(evaluateLevel)) {
                tv1.setText(String.valueOf(videoEvaluateEntity.getEvaluationnum()));
                tv2.setText(String.valueOf(videoEvaluateEntity.getGoodnum()));
                tv3.setText(String.valueOf(videoEvaluateEntity.getMediumnum()));
                tv4.setText(String.valueOf(videoEvaluateEntity.getPoornum()));
            }
        }


        // A non-empty page is appended after page 0 or replaces the list on page 0. An empty or
        // null list clears the adapter on page 0 and is ignored on later pages, leaving pageIndex
        // advanced.
        if (videoEvaluateEntity.getCommentlist() != null
                                && videoEvaluateEntity.getCommentlist().size() > 0) {
            if (pageIndex > 0) {
                adapter.appendItems(videoEvaluateEntity.getCommentlist());
            } else {
                adapter.replaceItems(
                                        videoEvaluateEntity.getCommentlist());

                }
            } else if (pageIndex == 0) {
                adapter.replaceItems(new ArrayList<>());
            }


    }

    @OnClick(R.id.comment)
    public void onClick(View view) {

        // This is reached through the binding's listener on the comment view, so only that id
        // opens the dialog.
        if (view.getId() == R.id.comment) {
            try {
                // Clicking the player's start button toggles playback, pausing it here.
                MediaPlayer player = fm.jiecao.jcvideoplayer_lib.JCMediaManager.instance().mediaPlayer;
                // Only a playing player is toggled, so a paused video stays paused. The start
                // button clicked depends on the host activity's type, and any other host gets no
                // pause.
                if (player != null && player.isPlaying()) {
                    if (getActivity() instanceof PlayVideoComActivity) {
                        ((PlayVideoComActivity) getActivity()).videoplayer.startButton.performClick();
                    }
                    if (getActivity() instanceof BookVideoPreviewActivity) {
                        ((BookVideoPreviewActivity) getActivity()).videoPreviewVideoPlayer
                                .startButton.performClick();
                    }
                }
            } catch (IllegalStateException e) {
                // isPlaying throws IllegalStateException when the MediaPlayer is in an invalid
                // state. The exception is logged and the dialog still opens.
                e.printStackTrace();
            }

            showCommentDialog();
        }
    }

    private void showCommentDialog() {
        // show() runs first so the dialog has built its window before the size, content and
        // soft-input settings below replace its defaults.
        dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.show();
        getActivity().getWindowManager();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog takes the full width and only the height of its content, and the gravity set
        // below anchors it to the bottom.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        window.setContentView(R.layout.fragment_video_evaluate_popwindow);
        window.setGravity(Gravity.BOTTOM);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText in the new content get the soft
        // keyboard, which the next line asks to keep visible.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        ImageView closeIv = window.findViewById(R.id.close_iv);
        TextView submitTv = window.findViewById(R.id.submit);
        final CheckBox checkBox = window.findViewById(R.id.cb);
        final AutoRadioGroup radioGroup = window.findViewById(R.id.rgScore);
        RadioButton rb5Score = window.findViewById(R.id.rb5Score);
        final EditText editText = window.findViewById(R.id.et);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                    // pauseVideoPlayer clicks the start button only when the player exists and is
                    // not playing, the reverse of the check in onClick.
                    pauseVideoPlayer();
                }
            }
        });
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes blank input such as "   " count as empty, so it is refused below.
                String commentTest = editText.getText().toString().trim();
                // Sent as "1" when the checkbox is checked and "0" otherwise.
                String username = "0";
                if (checkBox.isChecked()) {
                    username = "1";
                }
                // Score 5 covers rb5Score and the case where no button is checked, while rb1Score
                // to rb4Score map to 1 to 4.
                int score = 5;
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.rb1Score:
                        score = 1;
                        break;
                    case R.id.rb2Score:
                        score = 2;
                        break;
                    case R.id.rb3Score:
                        score = 3;
                        break;
                    case R.id.rb4Score:
                        score = 4;
                        break;
                    default:
                        break;
                }
                if (!"".equals(commentTest)) {
                    submitComment(commentTest, username, score);
                } else {
                    Toast.makeText(getActivity(), "写点东西再提交吧", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Preselects the fifth score button so an untouched dialog submits 5.
        rb5Score.performClick();

    }


    private void pauseVideoPlayer() {
        MediaPlayer player = fm.jiecao.jcvideoplayer_lib.JCMediaManager.instance().mediaPlayer;
        if (player != null) {
            try {
                // Toggles the host's start button only for an existing player that is not playing.
                // An IllegalStateException from isPlaying is logged and ignored.
                if (!player.isPlaying()) {
                    if (getActivity() instanceof PlayVideoComActivity) {
                        ((PlayVideoComActivity) getActivity()).videoplayer.startButton.performClick();
                    }
                    if (getActivity() instanceof BookVideoPreviewActivity) {
                        ((BookVideoPreviewActivity) getActivity()).videoPreviewVideoPlayer
                                .startButton.performClick();
                    }
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

        }

    }

    private void submitComment(String commentTest, String username, int score) {


        // Posts operation 20010401 through the RxJava 1 client, which is separate from the RxJava
        // 2 cached path used for loading.
        SimpleApiClient.getInstance().getApiService().postModule(String.valueOf(20010401),
                RequestBuilder.submitCommentScore(SessionManager.loadSessionId(getActivity()),
                        bookContentId, score, type, commentTest, username))
                .map(new rx.functions.Func1<String, SubmitEvaluateEntity>() {
                    @Override
                    public SubmitEvaluateEntity call(String s) {
                        // The reply is decrypted twice, once for the event report and once for
                        // parsing, and both steps run on the io scheduler.
                        CommonHelper.reportEvent(20010401, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), SubmitEvaluateEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<SubmitEvaluateEntity>(getActivity()) {
                    @Override
                    public void onNext(SubmitEvaluateEntity submitEvaluateEntity) {
                        // LoadingObserver's own onNext runs before the result is checked.
                        super.onNext(submitEvaluateEntity);
                        if ("0".equals(submitEvaluateEntity.getResult())) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            // On success the dialog closes and page 0 is reloaded with its cache
                            // entry evicted, so the new comment appears instead of a stored reply.
                            // Any other result keeps the dialog open and shows a failure toast.
                            pageIndex = 0;
                            loadEvaluate(true);
                        } else {
                            Toast.makeText(getActivity(), "提交评论失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                });
    }


}
