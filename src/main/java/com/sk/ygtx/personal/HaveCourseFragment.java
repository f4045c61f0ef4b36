/*
 * Shows the signed-in user's courses in a vertical list and opens a tapped course in
 * FamousCourseActivity. onViewCreated starts one request for page 0 of type "4" and then builds
 * the adapter over the shared bookList. The reply is decrypted and parsed on an IO thread, and the
 * books are appended on the main thread. A reply with no books shows a no-data toast and leaves
 * the list unchanged.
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

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.personal.adapter.FamousTeacherCourseListMineAdapter;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.teacher_course.FamousCourseActivity;
import com.sk.ygtx.teacher_course.bean.FamousTeacherCourseEntity;

import app.codec.DesCipher;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HaveCourseFragment extends Fragment {

    @BindView(R.id.answer_video_book_recycler_view) RecyclerView famousCourseBookRecyclerView;
    FamousTeacherCourseListMineAdapter adapter;
    //当前页数
    private int pageIndex = 0;
    /**
     * Sent as the type argument of each course request.
     */
    private String type = "4";
    /**
     * Shared with the adapter by reference, so results are added to it in place and the adapter is
     * then notified.
     */
    List<FamousTeacherCourseEntity.BookListBean> bookList=new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_have_video, container, false);
        // Binds the annotated fields to views under the inflated layout; the returned binding is
        // not kept.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request starts before the adapter exists; its reply is delivered on the main thread,
        // so it is handled only after this method returns and initRecyclerView has run.
        loadCourses();
        initRecyclerView();

    }
    private void loadCourses() {
        SimpleApiClient.getInstance().getApiService()
                    .request(String.valueOf(70001000),
                            RequestBuilder.getTypedPage(SessionManager.loadSessionId(getActivity()), type, pageIndex))
                    .map(new Func1<String, FamousTeacherCourseEntity>() {
                        @Override
                        public FamousTeacherCourseEntity call(String s) {
                            // Request code 70001000 is also the event code used when the decrypted
                            // reply is reported.
                            CommonHelper.reportEvent(70001000, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                            return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), FamousTeacherCourseEntity.class);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LoadingObserver<FamousTeacherCourseEntity>(getActivity()) {
                        @Override
                        public void onNext(FamousTeacherCourseEntity entity) {
                            super.onNext(entity);
                            if ("0".equals(entity.getResult())) {
                                // A null list and an empty list are treated alike: a toast and an
                                // early return, with nothing added.
                                if (entity.getBookList() == null || entity.getBookList().size() <= 0) {
                                    Toast.makeText(getActivity(), "暂无数据!", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // Results are appended, never cleared, to the list the adapter
                                // shows.
                                bookList.addAll(entity.getBookList());
                                // Guards against a reply handled before initRecyclerView has
                                // created the adapter.
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                Toast.makeText(getActivity(), entity.getError(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
    }
    private void initRecyclerView() {
        //绑定数据源
        adapter = new FamousTeacherCourseListMineAdapter(getActivity(), bookList);
        //绑定视图
        famousCourseBookRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        famousCourseBookRecyclerView.setAdapter(adapter);
        // The listener receives a course id from the adapter and passes it on as the "bookid"
        // string extra.
        adapter.setOnItemClickListener(new FamousTeacherCourseListMineAdapter.CourseClickListener() {
            @Override
            public void onItemClick(int id) {
                Intent intent = new Intent(getActivity(), FamousCourseActivity.class);
                intent.putExtra("bookid", String.valueOf(id));
                startActivity(intent);
            }
        });
    }
}
