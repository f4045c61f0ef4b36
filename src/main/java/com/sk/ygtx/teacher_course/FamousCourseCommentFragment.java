/*
 * Shows a paged list of comments for a book and loads more as the user scrolls to the bottom.
 * onViewCreated sets up the list and adapter, then requests page 0. Each response is decrypted,
 * reported and parsed on an I/O thread and delivered on the main thread. A successful page 0
 * replaces the adapter's rows and later pages are appended, while the scroll listener raises page
 * and requests again whenever scrolling stops at the end of the list.
 */
package com.sk.ygtx.teacher_course;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.play.adapter.VideoEvaluateAdapter;
import com.sk.ygtx.play.bean.VideoEvaluateEntity;

import app.codec.DesCipher;

import java.util.ArrayList;

public class FamousCourseCommentFragment extends Fragment {
    @BindView(R.id.famous_course_comment_list_view)
    ListView famousCourseCommentListView;
    Unbinder unbinder;

    private VideoEvaluateAdapter evaluateAdapter;

    private String bookId;
    /**
     * Zero-based page index sent with each request; it only grows, and nothing here sets it back
     * to 0.
     */
    private int page = 0;

    private void requestComments() {
        // Sends the session id, the book id and the current page, together with the fixed values
        // "4" and "1".
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(60005000),
                        RequestBuilder.getPageContent(
                                SessionManager.loadSessionId(getActivity()),
                                bookId,
                                String.valueOf(page),
                                "4",
                                "1"))
                .map(new rx.functions.Func1<String, VideoEvaluateEntity>() {
                    @Override
                    public VideoEvaluateEntity call(String result) {
                        // The response is decrypted twice, once for the event report and once for
                        // parsing.
                        CommonHelper.reportEvent(60005000, DesCipher.decrypt(result,
                                "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(result,
                                "YOUR_DES_KEY"), VideoEvaluateEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<VideoEvaluateEntity>(getActivity()) {
                    @Override
                    public void onNext(VideoEvaluateEntity s) {
                        super.onNext(s);
                        // Any result other than "0" is dropped without a message.
                        if ("0".equals(s.getResult())) {
                            showComments(s);
                        }
                    }
                });
    }

    // Page 0 replaces the list, later pages append to it
    private void showComments(VideoEvaluateEntity entity) {
        // A null or empty comment list changes nothing, so reaching the end leaves the shown rows
        // as they are even though page has already moved on.
        if (null != entity.getCommentlist() && entity.getCommentlist().size() > 0 && page > 0) {
            evaluateAdapter.appendItems(entity.getCommentlist());
        } else if (null != entity.getCommentlist() && entity.getCommentlist().size() > 0 && page == 0) {
            evaluateAdapter.replaceItems(entity.getCommentlist());
        }
    }

    private void setupList() {
        Bundle bundle = getArguments();
        // Precondition: the fragment must have arguments; with a null Bundle this line throws.
        bookId = bundle.getString("bookId");
        famousCourseCommentListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int lastVisibleItem;
            private int totalItemCount;

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // One past the last visible position: first 10 with 5 visible gives 15, which
                // equals a total of 15 when the last row is on screen.
                lastVisibleItem = firstVisibleItem + visibleItemCount;
                this.totalItemCount = totalItemCount;

            }

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Each time scrolling settles at the end, the next page is requested, including
                // repeated stops after the last page, so page keeps rising.
                if (lastVisibleItem >= totalItemCount && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    page += 1;
                    requestComments();
                }
            }
        });

        // The adapter starts empty and exists before the first request, so showComments always has
        // one to fill.
        evaluateAdapter = new VideoEvaluateAdapter(new ArrayList<>(), getActivity());
        famousCourseCommentListView.setAdapter(evaluateAdapter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupList must run first, because it reads bookId and creates the adapter that the
        // request's result is added to.
        setupList();
        requestComments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_famous_course_comment,
                container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the list field bound in onCreateView.
        unbinder.unbind();
    }
}
