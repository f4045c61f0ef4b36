/*
 * Shows the user's learned videos as a paged list. loadVideos requests one page for the session
 * and category, then decrypts and parses the reply on the io thread. On the main thread it
 * replaces the adapter's items for page 0 and appends them for later pages. initRecyclerView wires
 * the adapter and opens BookVideoPreviewActivity with the tapped book's id. It also adds a scroll
 * listener that increments page and calls loadVideos again when scrolling stops at the end of the
 * list. The page counter is shared between that listener and the response handler.
 */
package com.sk.ygtx.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.answer_course.BookVideoPreviewActivity;
import com.sk.ygtx.exercisebook.adapter.AnswerVideoBookListMineAdapter;
import com.sk.ygtx.exercisebook.bean.AnswerVideoListEntity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.session.SessionManager;

import app.codec.DesCipher;

import java.util.ArrayList;
import java.util.List;

/**
 * 已学视频
 */
public class HaveVideoFragment extends Fragment {
    @BindView(R.id.answer_video_book_recycler_view)
    RecyclerView answerVideoBookRecyclerView;

    /**
     * Initially empty list handed to the adapter when it is created.
     */
    List<AnswerVideoListEntity.JtwklistBean> videoList = new ArrayList<>();
    AnswerVideoBookListMineAdapter videoAdapter;
    /**
     * Zero-based page index sent with each request. A value of 0 makes the response replace the
     * list, and higher values append to it.
     */
    private int page = 0;
    /**
     * Category code sent with every request; it is fixed at "1" in this class.
     */
    private String category = "1";

    /**
     * 请求视频列表
     */
    private void loadVideos() {
        // The numeric code passed as the request type is reused below to tag the reported event.
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(10013000),
                        RequestBuilder.getTypeList(SessionManager.loadSessionId(getActivity()), category, page))
                .map(new rx.functions.Func1<String, AnswerVideoListEntity>() {
                    @Override
                    public AnswerVideoListEntity call(String s) {
                        // The reply is decrypted twice, once for event reporting and once for Gson
                        // parsing. Both run on the io scheduler.
                        CommonHelper.reportEvent(10013000,
                                DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), AnswerVideoListEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<AnswerVideoListEntity>(getActivity()) {
                    @Override
                    public void onNext(AnswerVideoListEntity answerVideoListEntities) {
                        super.onNext(answerVideoListEntities);
                        // A result of "0" is the success case; any other result shows the server's
                        // error text in a toast.
                        if ("0".equals(answerVideoListEntities.getResult())) {
                            if ("0".equals(answerVideoListEntities.getResult())
                                    && answerVideoListEntities.getJtwklist() != null
                                    && answerVideoListEntities.getJtwklist().size() > 0) {
                                // An empty or null list on any page shows the no-more-data toast
                                // instead and leaves the current items untouched.
                                if (page == 0)
                                    videoAdapter.setBooks(answerVideoListEntities.getJtwklist());
                                else
                                    videoAdapter.appendBooks(answerVideoListEntities.getJtwklist());
                            } else {
                                Toast.makeText(HaveVideoFragment.this.getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(HaveVideoFragment.this.getActivity(), answerVideoListEntities.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }

                });
    }

    private void initRecyclerView() {
        videoAdapter = new AnswerVideoBookListMineAdapter(getActivity(), videoList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        answerVideoBookRecyclerView.setLayoutManager(layoutManager);
        answerVideoBookRecyclerView.setAdapter(videoAdapter);
        videoAdapter.setListener(new AnswerVideoBookListMineAdapter.OnBookClickListener() {
            @Override
            public void onBookClick(int bookId) {
                Intent intent = new Intent(getActivity(), BookVideoPreviewActivity.class);
                intent.putExtra("bookId", bookId);

                startActivity(intent);
            }
        });
        answerVideoBookRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Two past the index of the last completely visible item. It is updated on each scroll
            // and compared with the item count to detect the end of the list.
            private int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loads are paused while the list moves and resumed once it comes to rest.
                RequestManager requestManager = Glide.with(getActivity());
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    requestManager.resumeRequests();
                } else {
                    requestManager.pauseRequests();
                }

                int lastVisiblePositionIndex = lastVisiblePosition;
                int itemCount = recyclerView.getAdapter().getItemCount();

                // 判断滚动到底部
                if (lastVisiblePositionIndex >= itemCount
                        && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    page++;
                    loadVideos();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // 获取到RecycleView显示view的最后一个索引
                RecyclerView.LayoutManager layoutManager = recyclerView
                        .getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    this.lastVisiblePosition = ((LinearLayoutManager) layoutManager)
                            .findLastCompletelyVisibleItemPosition() + 2;
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_have_video, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // loadVideos is asynchronous, and its reply is delivered on the main thread after this
        // method returns. By then initRecyclerView below has already created videoAdapter.
        loadVideos();
        initRecyclerView();
    }
}
