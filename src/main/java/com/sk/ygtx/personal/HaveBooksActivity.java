/*
 * Lists the books the user has bought, page by page, and opens a tapped book in the PDF reader.
 * Pulling to refresh resets the page to 0 and reloads. Scrolling to the end while idle moves to
 * the next page and loads more. Each load decrypts and parses the reply off the main thread, then
 * adds its course list to the shared books list that the single adapter shows.
 */
package com.sk.ygtx.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.personal.adapter.HaveBooksAdapter;
import com.sk.ygtx.personal.bean.HaveVideoEntity;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.special.SpecialPdfActivity;

import app.codec.DesCipher;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HaveBooksActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.em)
    TextView em;
    /**
     * Kept in a field so initView can call it directly for the first load.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    //当前页数 从0开始
    private int pageNumber = 0;
    /**
     * Shared with the adapter, so it is cleared and filled in place rather than replaced.
     */
    private final java.util.List<HaveVideoEntity.CourselistBean> books = new java.util.ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_have_books);
        ButterKnife.bind(this);
        initView();

    }
    //获取图书
    private void loadBooks() {
        // Stops the swipe spinner at once; any progress shown while the request runs is left to
        // LoadingObserver.
        refresh.setRefreshing(false);
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(40001), RequestBuilder.signPage(SessionManager.loadSessionId(this),pageNumber))
                .map(new Func1<String, HaveVideoEntity>() {
                    @Override
                    public HaveVideoEntity call(String s) {
                        CommonHelper.reportEvent(40001, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), HaveVideoEntity.class);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<HaveVideoEntity>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Runs when each request finishes; the text is visible only while the list
                        // is empty, because em is the list's empty view.
                        em.setText("暂无购买图书");
                    }

                    @Override
                    public void onNext(HaveVideoEntity entity) {
                        super.onNext(entity);
                        if ("0".equals(entity.getResult())) {
                            // Page 0 replaces the list so a refresh drops old rows; later pages
                            // are appended.
                            if (pageNumber == 0) {
                                books.clear();
                            }
                            if (entity.getCourselist() != null) {
                                books.addAll(entity.getCourselist());
                            }
                            // The adapter is created on the first successful reply and only
                            // notified after that, since it holds the same books list.
                            if (listView.getAdapter() == null) {
                                listView.setAdapter(new HaveBooksAdapter(HaveBooksActivity.this, books));
                            } else {
                                ((HaveBooksAdapter) listView.getAdapter()).notifyDataSetChanged();
                            }
                        } else {
                            Toast.makeText(HaveBooksActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    private void initView() {
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNumber = 0;
                loadBooks();
            }
        };
        refresh.setOnRefreshListener(refreshListener);
        // Calling the listener directly performs the first load at page 0 without a swipe gesture.
        refreshListener.onRefresh();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is taken from the adapter by position; its book and content ids are
                // passed on as strings.
                HaveVideoEntity.CourselistBean item = (HaveVideoEntity.CourselistBean) listView.getAdapter().getItem(position);
                Intent intent = new Intent(HaveBooksActivity.this, SpecialPdfActivity.class);
                intent.putExtra("bookid", String.valueOf(item.getBookid()));
                intent.putExtra("bookcontentid",String.valueOf(item.getContentid()));
                startActivity(intent);

            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {;
            private int lastVisibleItem, totalItemCount;
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // This is the index one past the last visible row; for example, a first row of 5
                // with 10 visible gives 15, which equals a total of 15 at the bottom.
                lastVisibleItem = firstVisibleItem + visibleItemCount;
                this.totalItemCount = totalItemCount;
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loads the next page only when scrolling stops with the last row in view.
                if ((lastVisibleItem) >= totalItemCount && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    pageNumber++;
                    loadBooks();
                }
            }
        });
        listView.setEmptyView(em);
    }
    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
