/*
 * Shows a book's comments in a ListView and loads them one page at a time. initViews reads the
 * "bookId" and "type" arguments, installs an end-of-list scroll listener, creates an empty adapter
 * and requests page 0. loadComments requests the page in pageIndex, then decrypts and parses the
 * reply. showComments fills the adapter with the result. When the list is scrolled to the end and
 * stops, pageIndex is incremented and the next page is requested.
 */
package com.sk.ygtx.answer_course;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.play.adapter.VideoEvaluateAdapter;
import com.sk.ygtx.play.bean.VideoEvaluateEntity;

import app.codec.DesCipher;

import java.util.ArrayList;

public class PreviewEvaluateFragment extends Fragment {


    @BindView(R.id.listView)
    ListView listView;

    /**
     * A zero-based page number that only ever increases: on page 0 the adapter contents are
     * replaced, and on later pages new items are appended.
     */
    private int pageIndex = 0;

    private VideoEvaluateAdapter evaluateAdapter;  //评论列表适配器

    private String bookId;
    private String type;

    //获取评论数据
    private void loadComments() {
        // The request carries the session id, book id, current page and type, and it is sent on
        // the io scheduler. The reply is handled on the main thread.
        SimpleApiClient.getInstance().getApiService().requestData(
                String.valueOf(60005000),
                RequestBuilder.getPageContent(SessionManager.loadSessionId(getActivity()), bookId, String.valueOf(pageIndex), type, "1")
        ).map(new rx.functions.Func1<String, VideoEvaluateEntity>() {
            @Override
            public VideoEvaluateEntity call(String s) {
                return new Gson().fromJson(
                        DesCipher.decrypt(s, "YOUR_DES_KEY"),
                        VideoEvaluateEntity.class
                );
            }
        }).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<VideoEvaluateEntity>(getActivity()) {
                    @Override
                    public void onNext(VideoEvaluateEntity videoEvaluateEntity) {
                        super.onNext(videoEvaluateEntity);
                        // Replies whose result is not "0" are dropped without any message.
                        if ("0".equals(videoEvaluateEntity.getResult())) {
                            showComments(videoEvaluateEntity);
                        }
                    }
                });
    }

    //展示评论数据
    private void showComments(VideoEvaluateEntity videoEvaluateEntity) {
        // A null or empty comment list changes nothing, so a page past the end leaves the shown
        // comments as they are. For example, page 0 with 10 items replaces the list, and page 1
        // with 10 items makes it 20.
        if (videoEvaluateEntity.getCommentlist() != null && videoEvaluateEntity.getCommentlist().size() > 0 && pageIndex > 0) {
            evaluateAdapter.appendItems(videoEvaluateEntity.getCommentlist());
        } else if (videoEvaluateEntity.getCommentlist() != null && videoEvaluateEntity.getCommentlist().size() > 0 && pageIndex == 0) {
            evaluateAdapter.replaceItems(videoEvaluateEntity.getCommentlist());
        }
    }

    private void initViews() {
        bookId = getArguments().getString("bookId");
        type = getArguments().getString("type");

        //滑动到底部并停止时加载下一页
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int lastVisibleItem;
            private int totalItemCount;

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // This is one past the last visible row. For example, a first visible row of 10
                // with 5 rows shown gives 15, which equals a total of 15 when the bottom row is on
                // screen.
                lastVisibleItem = firstVisibleItem + visibleItemCount;
                this.totalItemCount = totalItemCount;
            }


            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // A new page is loaded only when the list is at its end and scrolling has stopped,
                // not on every scroll frame.
                if (lastVisibleItem >= totalItemCount && scrollState == SCROLL_STATE_IDLE) {
                    pageIndex++;
                    loadComments();
                }
            }
        });

        // The adapter starts empty and is filled when the page-0 reply arrives.
        evaluateAdapter = new VideoEvaluateAdapter(new ArrayList<>(), getActivity());
        listView.setAdapter(evaluateAdapter);

        loadComments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_preview_evaluate, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so listView is already bound when initViews uses it.
        initViews();
    }

}
