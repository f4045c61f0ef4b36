/*
 * Shows the signed-in user's famous-teacher books. onViewCreated sets up the RecyclerView and
 * adapter, then calls loadBookList, which runs again on every onResume. loadBookList posts request
 * 60003100 with only the session id, decrypts and parses the reply off the main thread, replaces
 * bookList and notifies the adapter. Tapping a course opens FamousCourseActivity with the book id
 * as text.
 */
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

import com.sk.ygtx.R;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.teacher_course.adapter.FamousTeacherCourseListAdapter;
import com.sk.ygtx.teacher_course.bean.FamousTeacherCourseEntity;

import app.codec.DesCipher;

import java.util.ArrayList;
import java.util.List;

/**
 * 名师课书本列表
 */

public class FamousTeacherCourseListFragment extends Fragment {
    @BindView(R.id.famous_course_book_recycler_view)
    RecyclerView famousCourseBookRecyclerView;

    FamousTeacherCourseListAdapter adapter;
    /**
     * The fragment refills this list and notifies the adapter, which was given the same list when
     * it was built.
     */
    List<FamousTeacherCourseEntity.BookListBean> bookList = new ArrayList<>();

    public FamousTeacherCourseListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_famous_teacher_course_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    private void setupRecyclerView() {
        // The adapter is built here, before any request, so it exists when the first reply
        // arrives.
        adapter = new FamousTeacherCourseListAdapter(getActivity(), bookList);
        famousCourseBookRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        famousCourseBookRecyclerView.setAdapter(adapter);
        adapter.setOnCourseClickListener(new FamousTeacherCourseListAdapter.OnCourseClickListener() {
            @Override
            public void onCourseClick(int bookId) {
                Intent intent = new Intent(getActivity(), FamousCourseActivity.class);
                // The int id is passed as a String under the key "bookid".
                intent.putExtra("bookid", String.valueOf(bookId));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupRecyclerView runs first because loadBookList's reply relies on the adapter.
        setupRecyclerView();
        loadBookList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also follows the first onViewCreated, so the first showing sends two requests.
        // Each reply clears the list before refilling it, so entries never pile up.
        loadBookList();
    }

    public void loadBookList() {
        SimpleApiClient.getInstance().getApiService().postModule(String.valueOf(60003100), RequestBuilder.getStatistics(SessionManager.loadSessionId(getActivity())))
                .map(new rx.functions.Func1<String, FamousTeacherCourseEntity>() {
                    @Override
                    public FamousTeacherCourseEntity call(String s) {
                        // Runs on the io scheduler. The reply is decrypted, reported under code
                        // 60003100, then parsed by Gson.
                        CommonHelper.reportEvent(60003100, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new com.google.gson.Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), FamousTeacherCourseEntity.class);
                    }
                }).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<FamousTeacherCourseEntity>(getActivity(), false) {

                    @Override
                    public void onNext(final FamousTeacherCourseEntity entity) {
                        super.onNext(entity);
                        if ("0".equals(entity.getResult())) {
                            // Clearing first makes the list match only the latest reply. A null
                            // book list would make addAll throw.
                            bookList.clear();
                            bookList.addAll(entity.getBookList());
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // Any result other than "0" leaves the current list in place and only
                            // shows a toast.
                            Toast.makeText(FamousTeacherCourseListFragment.this.getActivity(), "未发现数据，请稍后重试。", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
