/*
 * Shows the user's courseware as a paged vertical list. Pull-to-refresh and a tap on the empty
 * view reload the list, and stopping a scroll near the end fetches the next page. Tapping a row
 * opens CoursewareContentActivity. initViews wires these listeners and starts the first load.
 * loadData sends the session id and the current pageIndex, then decrypts and parses the reply on
 * an io thread. Back on the main thread it replaces the adapter's items for page 0 or appends them
 * for any later page. pageIndex is state shared by the refresh listener, the scroll listener and
 * loadData, so it must hold the wanted page before loadData is called.
 */
package com.sk.ygtx.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.codec.DesCipher;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.courseware.CoursewareContentActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.personal.adapter.HaveCourseWareAdapter;
import com.sk.ygtx.personal.bean.HaveCourseWareEntity;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.view.VpSwipeRefreshLayout;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 已有课件
 */
public class HaveCourseWareActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.have_course_ware_recycler_view)
    RecyclerView haveCourseWareRecyclerView;
    @BindView(R.id.refresh_layout)
    VpSwipeRefreshLayout refreshLayout;

    /**
     * Created in initViews. The null check in onNext guards any reply that arrives before it
     * exists.
     */
    private HaveCourseWareAdapter courseWareAdapter;

    /**
     * Only the back button is routed here, and it closes the screen.
     */
    @OnClick({
            R.id.back,
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_have_course_ware);
        // Must run before initViews, which dereferences every bound view.
        ButterKnife.bind(this);

        title.setText("精品课件");

        initViews();

    }

    private void initViews() {
        // Resetting to page 0 makes onNext replace the list instead of appending a duplicate first
        // page.
        refreshLayout.setOnRefreshListener(() -> {
            pageIndex = 0;
            loadData();
        });
        courseWareAdapter = new HaveCourseWareAdapter();
        // Reloads whatever page pageIndex currently holds and shows the spinner that onCompleted
        // or onError turns off.
        courseWareAdapter.setEmptyClickListener(() -> {
            refreshLayout.setRefreshing(true);
            loadData();
        });
        courseWareAdapter.setItemClickListener(position -> {
            HaveCourseWareEntity.PptlistBean bean = courseWareAdapter.getItem(position);

            Intent intent = new Intent(HaveCourseWareActivity.this, CoursewareContentActivity.class);
            // Every value is sent as a string under the keys "bookid", "num1" and "num2", which
            // the opened screen reads.
            intent.putExtra("bookid", String.valueOf(bean.getBookid()));
            intent.putExtra("num1", String.valueOf(bean.getCountsPptNum()));
            intent.putExtra("num2", String.valueOf(bean.getSumDownload()));
            startActivity(intent);
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        haveCourseWareRecyclerView.setLayoutManager(layoutManager);
        haveCourseWareRecyclerView.setAdapter(courseWareAdapter);

        haveCourseWareRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // 最后可见位置加 2，达到条目总数时加载下一页
            private int threshold;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // State 0 is RecyclerView's idle state. Glide image requests pause while the list
                // moves and resume once it stops.
                if (newState == 0) {
                    Glide.with(HaveCourseWareActivity.this).resumeRequests();
                } else {
                    Glide.with(HaveCourseWareActivity.this).pauseRequests();
                }

                // Loads the next page only when the list is idle and the threshold reaches the
                // item count. Example: with 20 items, last fully visible position 18 gives 20 ≥
                // 20, so pageIndex becomes 1 and the reply is appended. Position 17 gives 19 and
                // no load.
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
                    // Recomputed on every scroll step, so it reflects the position where scrolling
                    // stopped.
                    threshold = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition() + 2;
                }
            }
        });
        // The first load shows the spinner up front because no swipe started it.
        refreshLayout.setRefreshing(true);
        loadData();
    }

    /**
     * Zero-based page sent with each request. Only 0 replaces the list, and every other value
     * appends.
     */
    int pageIndex = 0;

    public void loadData() {
        // Posts module code 10016000 with a body built from the session id and the page index as a
        // string.
        SimpleApiClient.getInstance().getApiService().postModule(String.valueOf(10016000),
                RequestBuilder.getPageInfo(SessionManager.loadSessionId(this), String.valueOf(pageIndex)))
                .map(new Func1<String, HaveCourseWareEntity>() {
                    @Override
                    public HaveCourseWareEntity call(String s) {
                        // Runs on the io thread chosen by subscribeOn. The decrypted reply is
                        // reported under the same module code, then parsed with Gson.
                        CommonHelper.reportEvent(10016000, DesCipher.decrypt(s, "YOUR_DES_KEY"));

                        HaveCourseWareEntity entity = new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), HaveCourseWareEntity.class);
                        return entity;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<HaveCourseWareEntity>(HaveCourseWareActivity.this, false) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();

                        // Both completion and error clear the spinner, so a failed request does
                        // not leave it spinning.
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onNext(HaveCourseWareEntity entity) {
                        super.onNext(entity);

                        // Only result "0" updates the list. Any other result shows a toast and
                        // keeps the current items.
                        if ("0".equals(entity.getResult())) {
                            if (courseWareAdapter != null) {
                                // pageIndex is read when the reply arrives, which decides between
                                // replace and append.
                                int mPageIndex = pageIndex;
                                HaveCourseWareAdapter adapter = courseWareAdapter;
                                List<HaveCourseWareEntity.PptlistBean> items = entity.getPptlist();
                                if (mPageIndex == 0)
                                    adapter.replaceItems(items);
                                else
                                    adapter.appendItems(items);
                            }
                        } else {
                            Toast.makeText(HaveCourseWareActivity.this, "请求出错", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
