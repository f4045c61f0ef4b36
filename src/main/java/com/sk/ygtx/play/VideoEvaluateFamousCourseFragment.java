/*
 * Shows the ratings of a book under a video and lets the user post one. Four filter buttons set
 * evaluateType to 1-4 and reload from page 0. Scrolling to the end of the list fetches the next
 * page, which is appended. Page 0 replaces the list and, for type 1, also refreshes the four count
 * labels. The comment button pauses whichever host activity's player is running and opens a bottom
 * dialog for text, a 1-5 score and a nickname choice. A successful submit closes the dialog and
 * reloads page 0, while closing it by hand resumes the video.
 */
package com.sk.ygtx.play;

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
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.play.adapter.VideoEvaluateAdapter;
import com.sk.ygtx.play.bean.SubmitEvaluateEntity;
import com.sk.ygtx.play.bean.VideoEvaluateEntity;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.view.AutoRadioGroup;

import app.codec.DesCipher;

import java.util.ArrayList;

public class VideoEvaluateFamousCourseFragment extends Fragment {

    /**
     * Filter buttons rb1 to rb4 map to evaluateType 1 to 4 in the group listener below.
     */
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rb3)
    RadioButton rb3;
    @BindView(R.id.rb4)
    RadioButton rb4;
    /**
     * Count labels for total, good, medium and poor ratings, filled only from page 0 of type 1.
     */
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.rg)
    AutoRadioGroup rg;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.comment)
    TextView comment;// 写评论

    private String bookcontentid;
    private String bookid;
    private String type;
    /**
     * Filter sent with each page request; starts at "1", matching rb1.
     */
    private String evaluateType = "1";
    /**
     * Zero-based page number; reset to 0 whenever the filter changes or a comment is posted, and
     * raised by one for each load at the list end.
     */
    private int pageIndex = 0;
    private VideoEvaluateAdapter adapter;
    /**
     * The rating dialog currently open; replaced each time the comment button is pressed.
     */
    private AlertDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_evaluate, container,
                false);
        ButterKnife.bind(this, view);
        return view;
    }

    private void initViews() {
        // The arguments must carry bookcontentid, bookid and type; bookid selects the ratings to
        // list, while bookcontentid and type are sent with a new comment.
        bookcontentid = getArguments().getString("bookcontentid");
        bookid = getArguments().getString("bookid");
        type = getArguments().getString("type");

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb1:
                        evaluateType = "1";
                        break;
                    case R.id.rb2:
                        evaluateType = "2";
                        break;
                    case R.id.rb3:
                        evaluateType = "3";
                        break;
                    case R.id.rb4:
                        evaluateType = "4";
                        break;
                }
                // A new filter starts from the first page, so showEvaluateData replaces the list
                // rather than appending to it.
                pageIndex = 0;
                loadEvaluates();
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int lastVisibleItem;
            private int totalItems;

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // One past the last visible row; for example, first row 6 with 4 visible gives 10,
                // which equals a total of 10, so the list end is on screen.
                lastVisibleItem = firstVisibleItem + visibleItemCount;
                totalItems = totalItemCount;
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The next page loads only when scrolling stops while the end of the list is
                // shown.
                if (lastVisibleItem >= totalItems) {
                    if (scrollState == SCROLL_STATE_IDLE) {
                        pageIndex++;
                        loadEvaluates();
                    }
                }
            }
        });

        // Checking rb1 fires the group listener, which sends the first request; its response is
        // delivered later on the main thread, after the adapter below exists.
        rb1.performClick();
        adapter = new VideoEvaluateAdapter(new ArrayList<>(), getActivity());
        listView.setAdapter(adapter);
    }

    private void loadEvaluates() {
        // Asks for page pageIndex of evaluateType for this bookid; the response is decrypted and
        // parsed on an IO thread and handled on the main thread.
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(60005000),
                        RequestBuilder.getPageContent(SessionManager.loadSessionId(getActivity()),
                                bookid, String.valueOf(pageIndex), "4", evaluateType))
                .map(new rx.functions.Func1<String, VideoEvaluateEntity>() {
                    @Override
                    public VideoEvaluateEntity call(String response) {
                        CommonHelper.reportEvent(60005000, DesCipher.decrypt(response, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(response, "YOUR_DES_KEY"), VideoEvaluateEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<VideoEvaluateEntity>(getActivity()) {
                    @Override
                    public void onNext(VideoEvaluateEntity videoEvaluateEntity) {
                        super.onNext(videoEvaluateEntity);
                        // Responses with any other result leave the list and the counts unchanged.
                        if ("0".equals(videoEvaluateEntity.getResult())) {
                            showEvaluateData(videoEvaluateEntity);
                        }
                    }
                });
    }

    private void showEvaluateData(VideoEvaluateEntity videoEvaluateEntity) {
        // Counts are taken only from page 0 of type 1; other types and later pages leave them as
        // they are.
        if (pageIndex == 0 && "1".equals(evaluateType)) {
            tv1.setText(String.valueOf(videoEvaluateEntity.getEvaluationnum()));
            tv2.setText(String.valueOf(videoEvaluateEntity.getGoodnum()));
            tv3.setText(String.valueOf(videoEvaluateEntity.getMediumnum()));
            tv4.setText(String.valueOf(videoEvaluateEntity.getPoornum()));
        }
        // Cases: a non-empty later page is appended, a non-empty page 0 replaces the list, an
        // empty or missing page 0 clears it, and an empty later page changes nothing.
        if (videoEvaluateEntity.getCommentlist() != null
                && videoEvaluateEntity.getCommentlist().size() > 0 && pageIndex > 0) {
            adapter.appendItems(videoEvaluateEntity.getCommentlist());
        } else if (videoEvaluateEntity.getCommentlist() != null
                && videoEvaluateEntity.getCommentlist().size() > 0 && pageIndex == 0) {
            adapter.replaceItems(videoEvaluateEntity.getCommentlist());
        } else if (pageIndex == 0) {
            adapter.replaceItems(new ArrayList<>());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @OnClick(R.id.comment)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comment:
                try {
                    // MediaPlayer.isPlaying throws IllegalStateException when the player is in an
                    // invalid state, hence the catch around it.
                    MediaPlayer mediaPlayer = fm.jiecao.jcvideoplayer_lib.JCMediaManager.instance().mediaPlayer;
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        // The start button toggles playback, so clicking it while playing pauses
                        // the video in whichever of the two host activities is shown.
                        if (getActivity() instanceof PlayVideoComActivity) {
                            ((PlayVideoComActivity) getActivity()).videoplayer.startButton.performClick();
                        }

                        if (getActivity() instanceof PlayVideoFamousCourseActivity) {
                            ((PlayVideoFamousCourseActivity) getActivity()).videoplayer.startButton.performClick();
                        }
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                // The dialog opens whether or not the video could be paused.
                showEvaluateDialog();
                break;
        }
    }

    /**
     * 评价弹窗
     */
    private void showEvaluateDialog() {
        // Shown first; then its window is given full width, bottom gravity and the custom layout.
        dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.show();
        getActivity().getWindowManager();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams pl = dialogWindow.getAttributes();
        pl.width = WindowManager.LayoutParams.MATCH_PARENT;
        pl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(pl);

        dialogWindow.setContentView(R.layout.fragment_video_evaluate_popwindow);
        dialogWindow.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        // AlertDialog blocks the soft keyboard when it finds no text field at build time. Clearing
        // this flag lets the EditText in the custom layout bring the keyboard up, and the next
        // line shows it at once.
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        ImageView close_iv = (ImageView) dialogWindow.findViewById(R.id.close_iv);
        TextView submit = (TextView) dialogWindow.findViewById(R.id.submit);
        CheckBox cb = (CheckBox) dialogWindow.findViewById(R.id.cb);
        AutoRadioGroup rgScore = (AutoRadioGroup) dialogWindow.findViewById(R.id.rgScore);
        RadioButton rb5Score = (RadioButton) dialogWindow.findViewById(R.id.rb5Score);
        final EditText et = (EditText) dialogWindow.findViewById(R.id.et);
        // Closing by hand dismisses the dialog and tries to resume the video paused in onClick.
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                    resumeVideo();
                }
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Surrounding spaces are trimmed, so a comment of only spaces counts as empty and
                // is not sent.
                String currentComment = et.getText().toString().trim();
                // "1" when the nickname box is checked, "0" otherwise.
                String isNick = cb.isChecked() ? "1" : "0";
                // Stays 5 if no score button is checked, since -1 matches no case.
                int score = 5;
                switch (rgScore.getCheckedRadioButtonId()) {
                    case R.id.rb5Score:
                        score = 5;
                        break;
                    case R.id.rb4Score:
                        score = 4;
                        break;
                    case R.id.rb3Score:
                        score = 3;
                        break;
                    case R.id.rb2Score:
                        score = 2;
                        break;
                    case R.id.rb1Score:
                        score = 1;
                        break;
                }
                if (!"".equals(currentComment)) {
                    submitEvaluate(currentComment, isNick, score);
                } else {
                    Toast.makeText(getActivity(), "写点东西再提交吧", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Pre-selects five so the score group starts with a choice.
        rb5Score.performClick();

    }

    private void resumeVideo() {
        // Resumes only when a media player exists and is not playing; clicking the start button
        // then restarts it.
        MediaPlayer mediaPlayer = fm.jiecao.jcvideoplayer_lib.JCMediaManager.instance().mediaPlayer;
        if (mediaPlayer != null) {
            try {
                if (!mediaPlayer.isPlaying()) {
                    if (getActivity() instanceof PlayVideoComActivity) {
                        ((PlayVideoComActivity) getActivity()).videoplayer.startButton.performClick();
                    }

                    if (getActivity() instanceof PlayVideoFamousCourseActivity) {
                        ((PlayVideoFamousCourseActivity) getActivity()).videoplayer.startButton.performClick();
                    }
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    private void submitEvaluate(String currentComment, String isNick, int score) {
        // Posts the comment against bookcontentid with the score, type and nickname flag. On
        // success the dialog closes and the list reloads from page 0 with the current filter;
        // otherwise a toast reports the failure.
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(20010401),
                        RequestBuilder.submitCommentScore(SessionManager.loadSessionId(getActivity()), bookcontentid,
                                score, type, currentComment, isNick))
                .map(new rx.functions.Func1<String, SubmitEvaluateEntity>() {
                    @Override
                    public SubmitEvaluateEntity call(String response) {
                        CommonHelper.reportEvent(20010401, DesCipher.decrypt(response, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(response, "YOUR_DES_KEY"), SubmitEvaluateEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<SubmitEvaluateEntity>(getActivity()) {
                    @Override
                    public void onNext(SubmitEvaluateEntity submitEvaluateEntity) {
                        super.onNext(submitEvaluateEntity);
                        if ("0".equals(submitEvaluateEntity.getResult())) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            // Resetting to page 0 makes the reload replace the list instead of
                            // appending to it.
                            pageIndex = 0;
                            loadEvaluates();
                        } else {
                            Toast.makeText(getActivity(), "提交评论失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

}
