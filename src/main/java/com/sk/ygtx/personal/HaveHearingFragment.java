/*
 * Lists one type of the user's listening material in pages, with the type taken from the
 * fragment's "type" argument. Refresh, empty-view reload, scroll paging and appending work as in
 * the courseware screen, keyed on pageIndex. onCreateView binds the views, and onViewCreated reads
 * the type and calls initViews only when arguments exist. loadData keeps its Subscription so
 * onDestroyView can cancel a pending request. Callbacks null-check refreshLayout because unbind
 * clears it.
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
import butterknife.Unbinder;

import app.codec.DesCipher;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.hearing.HearingContentListActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.personal.adapter.HaveHearingAdapter;
import com.sk.ygtx.personal.bean.HaveHearingEntity;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.view.VpSwipeRefreshLayout;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 已有听力
 */
public class HaveHearingFragment extends Fragment {
    @BindView(R.id.have_hearing_recycler_view)
    RecyclerView haveHearingRecyclerView;
    @BindView(R.id.refresh_layout)
    VpSwipeRefreshLayout refreshLayout;

    /**
     * Returned by bind in onCreateView and released in onDestroyView, so it is set whenever
     * onDestroyView runs.
     */
    Unbinder unbinder;
    private HaveHearingAdapter adapter;

    // 对应1 2 3类型
    private String type;

    /**
     * Only the latest request is kept, because each loadData call overwrites this field.
     */
    private Subscription subscription;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments no listeners are set and no request is made.
        if (getArguments() != null) {
            type = getArguments().getString("type");

            initViews();
        }
    }

    private void initViews() {
        refreshLayout.setOnRefreshListener(() -> {
            // A new first page replaces the list instead of appending to it.
            pageIndex = 0;
            loadData();
        });
        adapter = new HaveHearingAdapter();
        adapter.setEmptyClickListener(() -> {
            refreshLayout.setRefreshing(true);
            loadData();
        });
        adapter.setItemClickListener(position -> {
            HaveHearingEntity.AudiolistEntity item = adapter.getItem(position);

            // Forwards the book id, this tab's type and two counts as strings.
            Intent intent = new Intent(getActivity(), HearingContentListActivity.class);

            intent.putExtra("bookid", String.valueOf(item.getBookid()));
            intent.putExtra("type", String.valueOf(type));
            intent.putExtra("num1", String.valueOf(item.getAudioFileCount()));
            intent.putExtra("num2", String.valueOf(item.getWatchUseridsCount()));

            startActivity(intent);
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        haveHearingRecyclerView.setLayoutManager(layoutManager);
        haveHearingRecyclerView.setAdapter(adapter);

        haveHearingRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // 最后可见位置加 2，达到条目总数时加载下一页
            private int threshold;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == 0) {
                    // newState 0 is idle. Image loading pauses while the list scrolls.
                    Glide.with(getActivity()).resumeRequests();
                } else {
                    Glide.with(getActivity()).pauseRequests();
                }

                // Example: with 10 items, last fully visible position 8 gives threshold 10 ≥ 10,
                // so page pageIndex+1 is requested and appended.
                if (threshold >= recyclerView.getAdapter().getItemCount() && newState == 0) {
                    pageIndex++;
                    loadData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    // One past the last fully visible position, plus one more, compared against
                    // the item count.
                    threshold = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition() + 2;
                }
            }
        });
        refreshLayout.setRefreshing(true);
        loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_have_hearing, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending request so its callbacks do not run against a view that is being torn
        // down.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroyView();
        // Clears the bound fields, which is why the callbacks check refreshLayout for null.
        unbinder.unbind();
    }

    int pageIndex = 0;

    public void loadData() {
        // Posts module code 10015000 with the session id, this tab's type and the page index.
        subscription = SimpleApiClient.getInstance().getApiService().postModule(String.valueOf(10015000),
                RequestBuilder.getTypeListByPage(SessionManager.loadSessionId(getActivity()), type, String.valueOf(pageIndex)))
                .map(new Func1<String, HaveHearingEntity>() {
                    @Override
                    public HaveHearingEntity call(String s) {
                        // Runs on the io thread. The decrypted reply is reported before Gson
                        // parses it.
                        CommonHelper.reportEvent(10015000, DesCipher.decrypt(s, "YOUR_DES_KEY"));

                        HaveHearingEntity entity = new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), HaveHearingEntity.class);
                        return entity;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<HaveHearingEntity>(getActivity(), false) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // refreshLayout is null once the view has been unbound.
                        if (refreshLayout != null) {
                            refreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (refreshLayout != null) {
                            refreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onNext(HaveHearingEntity entity) {
                        super.onNext(entity);
                        // Only result "0" changes the list. Other results show a toast.
                        if ("0".equals(entity.getResult())) {
                            if (adapter != null) {
                                int mPageIndex = pageIndex;
                                // This local shadows the field, so both branches use the instance
                                // checked just above.
                                HaveHearingAdapter adapter = HaveHearingFragment.this.adapter;
                                List<HaveHearingEntity.AudiolistEntity> items = entity.getAudiolist();
                                if (mPageIndex == 0)
                                    adapter.replaceItems(items);
                                else
                                    adapter.appendItems(items);
                            }
                        } else {
                            Toast.makeText(getActivity(), "请求出错", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
