package com.sk.ygtx.answer_course;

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

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.answer_course.adapter.ACRecommendAdapter;
import com.sk.ygtx.answer_course.bean.AnswerCourseRecommendEntity;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.teacher_course.FamousCourseActivity;

import app.codec.DesCipher;

import java.util.ArrayList;
import java.util.List;

/**
 * 名师课程 -- 推荐讲义的录播列表
 */
public class AnswerCourseRecommendFragment extends Fragment {
    List<AnswerCourseRecommendEntity.MskcarrayEntity> recommendList = new ArrayList<>();
    @BindView(R.id.recommend_recycler_view)
    RecyclerView recommendRecyclerView;
    Unbinder unbinder;
    private String bookId;

    ACRecommendAdapter adapter;

    @Override
    public View j0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_answer_course_recommend, container, false);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void C0(View view, Bundle savedInstanceState) {
        super.C0(view, savedInstanceState);
        bookId = p().getString("bookId");
        adapter = new ACRecommendAdapter(i(),recommendList);
        recommendRecyclerView.setLayoutManager(new LinearLayoutManager(i()));
        recommendRecyclerView.setAdapter(adapter);
        recommendRecyclerView.setHasFixedSize(true);
        recommendRecyclerView.setNestedScrollingEnabled(false);
        adapter.setItemClickListener(new ACRecommendAdapter.ItemClickListener() {
            @Override
            public void onItemClick(String s) {
                Intent intent = new Intent(i(), FamousCourseActivity.class);
                intent.putExtra("bookid",s);
                s1(intent);
            }
        });
        loadRecommendList();
    }
    @Override
    public void m0() {
        super.m0();
        unbinder.unbind();
    }

    /**
     * 加载推荐视频
     */
    private void loadRecommendList(){
        recommendList.clear();
        SimpleApiClient.getInstance().getApiService()
                .postModule(String.valueOf(20031600) ,
                        RequestBuilder.getBookInfo(SessionManager.loadSessionId(i()),bookId))
                .d(new l.l.d<String, AnswerCourseRecommendEntity>() {
                    @Override
                    public AnswerCourseRecommendEntity a(String s) {
                        String resultDecode = DesCipher.decrypt(s, "DES_KEY_PLACEHOLDER");
                        AnswerCourseRecommendEntity entity = new Gson().fromJson(resultDecode, AnswerCourseRecommendEntity.class);
                        return entity;
                    }
                }) .l(l.o.a.c())
                .e(l.k.b.a.a())
                .i(new LoadingObserver<AnswerCourseRecommendEntity>(i()) {
                    @Override
                    public void c(AnswerCourseRecommendEntity entity) {
                        super.c(entity);
                        if("0".equals(entity.getResult())){
                            if(entity.getMskcarray()!=null){
                                recommendList.addAll(entity.getMskcarray());
                            }
                            if(adapter!=null){
                                adapter.i();
                            }
                        }else{
                            Toast.makeText(AnswerCourseRecommendFragment.this.i(),"未发现数据，请稍后重试。",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
