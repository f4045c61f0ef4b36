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

    List<AnswerVideoListEntity.JtwklistBean> videoList = new ArrayList<>();
    AnswerVideoBookListMineAdapter videoAdapter;
    private int page = 0;
    private String category = "1";

    /**
     * 请求视频列表
     */
    private void loadVideos() {
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(10013000),
                        RequestBuilder.getTypeList(SessionManager.loadSessionId(i()), category, page))
                .d(new l.l.d<String, AnswerVideoListEntity>() {
                    @Override
                    public AnswerVideoListEntity a(String s) {
                        CommonHelper.reportEvent(10013000,
                                DesCipher.decrypt(s, "DES_KEY_PLACEHOLDER"));
                        return new Gson().fromJson(DesCipher.decrypt(s, "DES_KEY_PLACEHOLDER"), AnswerVideoListEntity.class);
                    }
                })
                .l(l.o.a.c())
                .e(l.k.b.a.a())
                .i(new LoadingObserver<AnswerVideoListEntity>(i()) {
                    @Override
                    public void c(AnswerVideoListEntity answerVideoListEntities) {
                        super.c(answerVideoListEntities);
                        if ("0".equals(answerVideoListEntities.getResult())) {
                            if ("0".equals(answerVideoListEntities.getResult())
                                    && answerVideoListEntities.getJtwklist() != null
                                    && answerVideoListEntities.getJtwklist().size() > 0) {
                                if (page == 0)
                                    videoAdapter.setData(answerVideoListEntities.getJtwklist());
                                else
                                    videoAdapter.addData(answerVideoListEntities.getJtwklist());
                            } else {
                                Toast.makeText(HaveVideoFragment.this.i(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(HaveVideoFragment.this.i(), answerVideoListEntities.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }

                });
    }

    private void initRecyclerView() {
        videoAdapter = new AnswerVideoBookListMineAdapter(i(), videoList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(i());
        answerVideoBookRecyclerView.setLayoutManager(layoutManager);
        answerVideoBookRecyclerView.setAdapter(videoAdapter);
        videoAdapter.setOnBookClickListener(new AnswerVideoBookListMineAdapter.OnBookClickListener() {
            @Override
            public void onBookClick(int bookId) {
                Intent intent = new Intent(i(), BookVideoPreviewActivity.class);
                intent.putExtra("bookId", bookId);

                startActivity(intent);
            }
        });
        answerVideoBookRecyclerView.l(new RecyclerView.OnScrollListener() {
            private int lastVisiblePosition;

            @Override
            public void a(RecyclerView recyclerView, int newState) {
                super.a(recyclerView, newState);
                RequestManager requestManager = Glide.with(i());
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    requestManager.u();
                } else {
                    requestManager.t();
                }

                int lastVisiblePositionIndex = lastVisiblePosition;
                int itemCount = recyclerView.getAdapter().e();

                // 判断滚动到底部
                if (lastVisiblePositionIndex >= itemCount
                        && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    page++;
                    loadVideos();
                }
            }

            @Override
            public void b(RecyclerView recyclerView, int dx, int dy) {
                super.b(recyclerView, dx, dy);

                // 获取到RecycleView显示view的最后一个索引
                RecyclerView.LayoutManager layoutManager = recyclerView
                        .getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    this.lastVisiblePosition = ((LinearLayoutManager) layoutManager)
                            .U1() + 2;
                }
            }
        });
    }

    @Override
    public View j0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_have_video, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void C0(View view, Bundle savedInstanceState) {
        super.C0(view, savedInstanceState);
        loadVideos();
        initRecyclerView();
    }
}
