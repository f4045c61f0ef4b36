/*
 * Shows a vertical list of recommended recordings for one book, fetched from the server once the
 * view exists. onCreateView inflates the layout and binds the RecyclerView. onViewCreated then
 * reads the "bookId" argument, attaches an adapter over the shared recommendList and sets a click
 * handler that opens FamousCourseActivity with the clicked id, then starts the load. The load runs
 * on an IO thread, decrypts and parses the reply, and on the main thread appends the items to that
 * same list and refreshes the adapter. onDestroyView cancels the pending request and releases the
 * bindings.
 */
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
    /**
     * The adapter holds this same list instance, so loads change it in place and then notify the
     * adapter instead of replacing it.
     */
    List<AnswerCourseRecommendEntity.MskcarrayEntity> recommendList = new ArrayList<>();
    @BindView(R.id.recommend_recycler_view)
    RecyclerView recommendRecyclerView;
    /**
     * Set in onCreateView and released in onDestroyView, so onDestroyView depends on onCreateView
     * having run.
     */
    Unbinder unbinder;
    private String bookId;
    /**
     * Kept so onDestroyView can cancel an unfinished request; it stays null until the first load
     * starts.
     */
    private rx.Subscription subscription;

    ACRecommendAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_answer_course_recommend, container, false);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Throws if the fragment was created without arguments; a missing "bookId" key leaves
        // bookId null, and that null goes into the request.
        bookId = getArguments().getString("bookId");
        adapter = new ACRecommendAdapter(getActivity(),recommendList);
        recommendRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recommendRecyclerView.setAdapter(adapter);
        recommendRecyclerView.setHasFixedSize(true);
        // Turned off so the list does not take part in nested scrolling with a parent container.
        recommendRecyclerView.setNestedScrollingEnabled(false);
        adapter.setOnBookClickListener(new ACRecommendAdapter.ItemClickListener() {
            @Override
            public void onItemClick(String s) {
                Intent intent = new Intent(getActivity(), FamousCourseActivity.class);
                // The extra key here is lowercase "bookid", unlike the "bookId" argument this
                // fragment reads.
                intent.putExtra("bookid",s);
                startActivity(intent);
            }
        });
        loadRecommendList();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (subscription != null) {
            subscription.unsubscribe();
        }
        unbinder.unbind();
    }

    /**
     * 加载推荐视频
     */
    private void loadRecommendList(){
        // Clearing first means a repeated load does not show items twice.
        recommendList.clear();
        subscription = SimpleApiClient.getInstance().getApiService()
                .postModule(String.valueOf(20031600) ,
                        RequestBuilder.getBookInfo(SessionManager.loadSessionId(getActivity()),bookId))
                .map(new rx.functions.Func1<String, AnswerCourseRecommendEntity>() {
                    @Override
                    public AnswerCourseRecommendEntity call(String s) {
                        // Because subscribeOn applies upstream, the decrypt and JSON parse run on
                        // the IO thread, not the main thread.
                        String resultDecode = DesCipher.decrypt(s, "YOUR_DES_KEY");
                        AnswerCourseRecommendEntity entity = new Gson().fromJson(resultDecode, AnswerCourseRecommendEntity.class);
                        return entity;
                    }
                }) .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<AnswerCourseRecommendEntity>(getActivity()) {
                    @Override
                    public void onNext(AnswerCourseRecommendEntity entity) {
                        super.onNext(entity);
                        // Only a result of "0" counts as success; any other value, null included,
                        // shows a toast and leaves the list empty.
                        if("0".equals(entity.getResult())){
                            if(entity.getMskcarray()!=null){
                                recommendList.addAll(entity.getMskcarray());
                            }
                            // A success with a null array still reaches this refresh, so the list
                            // is shown empty.
                            if(adapter!=null){
                                adapter.notifyDataSetChanged();
                            }
                        }else{
                            Toast.makeText(AnswerCourseRecommendFragment.this.getActivity(),"未发现数据，请稍后重试。",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
