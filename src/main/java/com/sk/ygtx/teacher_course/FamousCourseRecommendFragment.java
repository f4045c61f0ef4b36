package com.sk.ygtx.teacher_course;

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
import butterknife.Unbinder;

import com.sk.ygtx.R;
import com.sk.ygtx.answer_course.BookVideoPreviewActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.teacher_course.adapter.FCRecommendAdapter;
import com.sk.ygtx.teacher_course.bean.FCRecommendEntity;

import app.codec.DesCipher;

import java.util.ArrayList;
import java.util.List;

/**
 * 名师课推荐
 */

public class FamousCourseRecommendFragment extends Fragment {
    @BindView(R.id.recommend_recycler_view)
    RecyclerView recommendRecyclerView;

    List<FCRecommendEntity.JtwkarrayEntity> recommendItems = new ArrayList<>();

    FCRecommendAdapter adapter;
    private String bookId;
    Unbinder unbinder;

    public FamousCourseRecommendFragment() {
        // Required empty public constructor
    }

    @Override
    public View j0(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_famous_course_recommend, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void C0(View view, Bundle savedInstanceState) {
        super.C0(view, savedInstanceState);
        bookId = p().getString("bookId");
        adapter = new FCRecommendAdapter(i(), recommendItems);
        recommendRecyclerView.setLayoutManager(new LinearLayoutManager(i()));
        recommendRecyclerView.setAdapter(adapter);
        recommendRecyclerView.setHasFixedSize(true);
        recommendRecyclerView.setNestedScrollingEnabled(false);
        adapter.setOnBookClickListener(new FCRecommendAdapter.OnBookClickListener() {
            @Override
            public void onBookClick(String bookId) {
                Intent intent = new Intent(i(), BookVideoPreviewActivity.class);
                intent.putExtra("bookId", bookId);
                s1(intent);
            }
        });
        loadRecommendList();
    }

    private void loadRecommendList() {
        recommendItems.clear();
        SimpleApiClient.getInstance().getApiService().postModule(String.valueOf(60003400), RequestBuilder.getBookInfo(SessionManager.loadSessionId(i()), bookId))
                .d(new l.l.d<String, FCRecommendEntity>() {
                    @Override
                    public FCRecommendEntity a(String s) {
                        CommonHelper.reportEvent(60003400, DesCipher.decrypt(s, "DES_KEY_PLACEHOLDER"));
                        return new com.google.gson.Gson().fromJson(DesCipher.decrypt(s, "DES_KEY_PLACEHOLDER"), FCRecommendEntity.class);
                    }
                }).l(l.o.a.c())
                .e(l.k.b.a.a())
                .i(new LoadingObserver<FCRecommendEntity>(i()) {
                    @Override
                    public void c(FCRecommendEntity entity) {
                        super.c(entity);
                        if ("0".equals(entity.getResult())) {
                            if (entity.getJtwkarray() != null) {
                                recommendItems.addAll(entity.getJtwkarray());
                            }
                            if (adapter != null) {
                                adapter.i();
                            }
                        } else {
                            Toast.makeText(FamousCourseRecommendFragment.this.i(), "未发现数据，请稍后重试。", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void m0() {
        super.m0();
        unbinder.unbind();
    }
}
