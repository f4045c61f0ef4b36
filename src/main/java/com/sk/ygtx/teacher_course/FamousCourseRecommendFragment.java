/*
 * Lists books recommended for the book given by the "bookId" fragment argument. onViewCreated
 * wires a vertical RecyclerView to an adapter that is given recommendItems, then calls
 * loadRecommendList. That method posts request 60003400, decrypts and parses the reply off the
 * main thread, and appends the returned entries to recommendItems before notifying the adapter.
 * Tapping a book opens BookVideoPreviewActivity with that book's id as an int.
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

    /**
     * The fragment fills this list and then notifies the adapter, which was given the same list
     * when it was built.
     */
    List<FCRecommendEntity.JtwkarrayEntity> recommendItems = new ArrayList<>();

    FCRecommendAdapter adapter;
    private String bookId;
    Unbinder unbinder;

    public FamousCourseRecommendFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_famous_course_recommend, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment must be created with an arguments Bundle, because getArguments() returns
        // null otherwise.
        bookId = getArguments().getString("bookId");
        adapter = new FCRecommendAdapter(getActivity(), recommendItems);
        recommendRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recommendRecyclerView.setAdapter(adapter);
        // Fixed size tells RecyclerView that adapter changes do not alter its own size. With
        // nested scrolling off, the list does not scroll separately inside a nested-scrolling
        // parent.
        recommendRecyclerView.setHasFixedSize(true);
        recommendRecyclerView.setNestedScrollingEnabled(false);
        adapter.setOnBookClickListener(new FCRecommendAdapter.OnBookClickListener() {
            @Override
            public void onBookClick(String bookId) {
                Intent intent = new Intent(getActivity(), BookVideoPreviewActivity.class);
                // The adapter supplies the id as text. Text that is not a decimal integer makes
                // parseInt throw NumberFormatException. The extra is stored as an int under
                // "bookId".
                intent.putExtra("bookId", Integer.parseInt(bookId));
                startActivity(intent);
            }
        });
        loadRecommendList();
    }

    private void loadRecommendList() {
        // The list is cleared before the request, so a repeated load does not stack old entries;
        // it stays empty until the reply arrives.
        recommendItems.clear();
        SimpleApiClient.getInstance().getApiService().postModule(String.valueOf(60003400), RequestBuilder.getBookInfo(SessionManager.loadSessionId(getActivity()), bookId))
                .map(new rx.functions.Func1<String, FCRecommendEntity>() {
                    @Override
                    public FCRecommendEntity call(String s) {
                        // Runs on the io scheduler. The reply is decrypted, reported under code
                        // 60003400, then parsed by Gson.
                        CommonHelper.reportEvent(60003400, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new com.google.gson.Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), FCRecommendEntity.class);
                    }
                }).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<FCRecommendEntity>(getActivity()) {
                    @Override
                    public void onNext(FCRecommendEntity entity) {
                        super.onNext(entity);
                        // On "0", a null array leaves the list empty, but the adapter is still
                        // notified. Any other result shows a fixed toast.
                        if ("0".equals(entity.getResult())) {
                            if (entity.getJtwkarray() != null) {
                                recommendItems.addAll(entity.getJtwkarray());
                            }
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            Toast.makeText(FamousCourseRecommendFragment.this.getActivity(), "未发现数据，请稍后重试。", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
