/*
 * Lists reader evaluations for one book content item and lets the user post one. The four radio
 * buttons choose a score filter, which resets paging and reloads; scrolling to the end and
 * stopping loads the next page, and showEvaluates appends or replaces rows depending on page. The
 * comment button opens a bottom dialog whose submit sends the text, score and anonymity choice,
 * and on success reloads the first page. page, scoreType and bookContentId are shared by every
 * request, so each request carries whatever values they hold when it starts.
 */
package com.sk.ygtx.special;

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
import java.util.List;

import rx.functions.Func1;

public class SpecialEvaluateFragment extends Fragment {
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
     * Zero-based page index. It is set back to 0 on every filter change and successful submit, and
     * raised by one each time a scroll stops at the end.
     */
    private int page = 0;
    private String scoreType = "1";//1 全部  2好评 3中评 4差评
    private String bookContentId;
    private VideoEvaluateAdapter evaluateAdapter;
    /**
     * Holds the latest evaluation dialog so the close button and a successful submit can dismiss
     * it.
     */
    private AlertDialog dialog;

    private void loadEvaluates() {
        // Sends the session id, filter, content id and page. Decryption and Gson parsing run on
        // the io scheduler and onNext runs on the main thread; a result other than "0" leaves the
        // list unchanged.
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(100015000)
                        , RequestBuilder.getBookContentComments(SessionManager.loadSessionId(getActivity()), scoreType, bookContentId, String.valueOf(page)))
                .map(new Func1<String, VideoEvaluateEntity>() {
                    @Override
                    public VideoEvaluateEntity call(String s) {
                        CommonHelper.reportEvent(100015000
                                , DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new com.google.gson.Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), VideoEvaluateEntity.class);
                    }
                }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<VideoEvaluateEntity>(getActivity()) {
                    @Override
                    public void onNext(VideoEvaluateEntity videoEvaluateEntity) {
                        super.onNext(videoEvaluateEntity);
                        if (!"0".equals(videoEvaluateEntity.getResult())) {
                            return;
                        }

                        showEvaluates(videoEvaluateEntity);

                    }
                });
    }

    private void showEvaluates(VideoEvaluateEntity videoEvaluateEntity) {
        // The four counters are filled only from the first page of the unfiltered request, so
        // switching filters or paging keeps them showing the totals.
        if (page == 0 && "1".equals(scoreType)) {
            tv1.setText(String.valueOf(videoEvaluateEntity.getEvaluationnum()));
            tv2.setText(String.valueOf(videoEvaluateEntity.getGoodnum()));
            tv3.setText(String.valueOf(videoEvaluateEntity.getMediumnum()));
            tv4.setText(String.valueOf(videoEvaluateEntity.getPoornum()));
        }
        // A later page with rows is appended, while a later page with a null or empty list changes
        // nothing. Page 0 replaces all rows, so an empty first page clears the list.
        if (videoEvaluateEntity.getCommentlist() != null
                && videoEvaluateEntity.getCommentlist().size() > 0
                && page > 0) {
            evaluateAdapter.appendItems(videoEvaluateEntity.getCommentlist());
        } else if (videoEvaluateEntity.getCommentlist() != null && page == 0) {
            evaluateAdapter.replaceItems(videoEvaluateEntity.getCommentlist());
        }
    }


    private void initViews() {
        Bundle bundle = getArguments();
        // Requires arguments with a "bookcontentid" entry; a fragment created without arguments
        // fails here.
        bookContentId = bundle.getString("bookcontentid");
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb1:
                        scoreType = "1";
                        break;
                    case R.id.rb2:
                        scoreType = "2";
                        break;
                    case R.id.rb3:
                        scoreType = "3";
                        break;
                    case R.id.rb4:
                        scoreType = "4";
                        break;
                }
                // Any filter change restarts from page 0, so the new rows replace the old ones.
                page = 0;
                loadEvaluates();
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int lastVisible;
            private int totalCount;

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // onScroll passes the first visible position, the visible count and the total
                // count, and their sum is the index just past the last shown row. Example: first
                // 10, 5 visible, 15 total gives 15 >= 15, so the end is reached.
                lastVisible = i + i1;
                totalCount = i2;
            }

            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // The next page is requested only when scrolling comes to rest at the end. Each
                // such stop raises page by one, even if the previous page came back empty.
                if (lastVisible >= totalCount && i == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    page++;
                    loadEvaluates();
                }
            }
        });
        //默认选择
        rb1.performClick();
        List<VideoEvaluateEntity.CommentlistBean> videoEvaluate = new ArrayList<>();

        evaluateAdapter = new VideoEvaluateAdapter(videoEvaluate, getActivity());
        listView.setAdapter(evaluateAdapter);
    }

    private void showEvaluateDialog(View top) {
        // The dialog is shown before its window is configured. The layout is put into the window
        // after show(), replacing the dialog's own content, and the window is stretched to full
        // width and pinned to the bottom.
        dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.show();
        getActivity().getWindowManager();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setContentView(R.layout.fragment_video_evaluate_popwindow);
        window.setGravity(Gravity.BOTTOM);
        //软键盘
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        ImageView closeView = (ImageView) window.findViewById(R.id.close_iv);
        TextView submit = (TextView) window.findViewById(R.id.submit);
        final CheckBox cb = (CheckBox) window.findViewById(R.id.cb);
        final AutoRadioGroup rg = (AutoRadioGroup) window.findViewById(R.id.rgScore);
        RadioButton wwScore = (RadioButton) window.findViewById(R.id.rb5Score);
        final EditText evTv = (EditText) window.findViewById(R.id.et);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String et = evTv.getText().toString().trim();
                // Anonymity flag sent to the server: "1" when the box is ticked.
                String nickNameType = "0";//0是不匿名
                if (cb.isChecked()) {
                    nickNameType = "1";
                }
                int i1 = rg.getCheckedRadioButtonId();
                // Score defaults to 5, and only the first four buttons lower it, so choosing the
                // fifth button or none both send 5.
                int score = 5;
                switch (i1) {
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
                }
                // Text that is blank after trimming is refused with a toast, and no request is
                // sent.
                if (!"".equals(et)) {
                    submitEvaluate(et, nickNameType, score);
                } else {
                    Toast.makeText(getActivity(), "写点东西再提交吧", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Preselects the fifth score button each time the dialog opens.
        wwScore.performClick();
    }

    private void submitEvaluate(String et, String nickNameType, int score) {
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(100016000)
                        , RequestBuilder.submitContent(SessionManager.loadSessionId(getActivity()), bookContentId, score, et, nickNameType))
                .map(new Func1<String, SubmitEvaluateEntity>() {
                    @Override
                    public SubmitEvaluateEntity call(String s) {
                        CommonHelper.reportEvent(100016000
                                , DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new com.google.gson.Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), SubmitEvaluateEntity.class);
                    }
                }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<SubmitEvaluateEntity>(getActivity()) {
                    @Override
                    public void onNext(SubmitEvaluateEntity evaluateEntity) {
                        super.onNext(evaluateEntity);
                        // On success the dialog is closed and the first page is reloaded with the
                        // current filter. On failure the dialog stays open and keeps the text.
                        if ("0".equals(evaluateEntity.getResult())) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            page = 0;
                            loadEvaluates();
                        } else {
                            Toast.makeText(getActivity(), "提交评论失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews runs here because the bindings made in onCreateView must exist before
        // listeners are attached.
        initViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_evaluate, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.comment:
                // Assumes the host is SpecialPdfActivity; the cast fails with any other activity.
                showEvaluateDialog(((SpecialPdfActivity) getActivity()).top);
                break;
        }
    }
}
