/*
 * Shows a paged, pull-to-refresh list of exercise content filtered by a keyword from the launching
 * intent and by one of three tabs (subject, grade, version). loadData sends request code 10021000
 * with the session id, page, tab type and keyword, then decrypts and parses the reply off the main
 * thread. Back on the main thread it either builds the adapter or hands the page to it. Scrolling
 * to the bottom loads the next page, a tab click resets to page 0, and onPause/onRestart together
 * bring the list back to where the user left it.
 */
package com.sk.ygtx.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.home.adapter.ExerciseContentAdapter;
import com.sk.ygtx.home.bean.ExerciseContentEntity;

import app.codec.DesCipher;
import rx.functions.Func1;

public class ExerciseContentActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.navigation)
    TextView navigation;
    @BindView(R.id.subject)
    TextView subject;
    @BindView(R.id.grade)
    TextView grade;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.em)
    TextView em;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.searchHome)
    RelativeLayout searchHome;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.top)
    LinearLayout top;
    /**
     * Page index sent with every request: starts at 0, the scroll listener increments it and a tab
     * switch resets it to 0.
     */
    private int page;//分页参数
    private String tabType = "0";//1-年级，0-科目，2-版本
    /**
     * Null until the first non-empty reply, and set back to null when page 0 of a tab comes back
     * empty, so the next non-empty reply builds a fresh adapter.
     */
    private ExerciseContentAdapter adapter;
    /**
     * Set in onPause and cleared after one scroll restore, so only the first non-empty reply after
     * returning jumps back to listPosition.
     */
    private boolean restoreScroll = false;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    private String keyword;
    /**
     * First visible row recorded in onPause, reapplied by loadData when restoreScroll is set.
     */
    private int listPosition;

    /**
     * Every caller sets page and tabType first; this method only reads them, so the reply always
     * belongs to the page and tab current at call time.
     */
    private void loadData(){
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(10021000),RequestBuilder.searchPages(SessionManager.loadSessionId(this),page,tabType,keyword))
                .map(new Func1<String, ExerciseContentEntity>() {
                    @Override
                    public ExerciseContentEntity call(String s) {
                        // The decrypted reply is logged under the same request code before it is
                        // parsed.
                        CommonHelper.reportEvent(10021000,DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"),ExerciseContentEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<ExerciseContentEntity>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The refresh spinner is stopped on both completion and error, so a failed
                        // request never leaves it spinning.
                        refresh.setRefreshing(false);
                        // em is the list's empty view, so its "no data" text is set only once a
                        // request has completed.
                        em.setText(getResources().getString(R.string.zwsj));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refresh.setRefreshing(false);
                    }

                    @Override
                    public void onNext(ExerciseContentEntity entity) {
                        super.onNext(entity);
                        // Only a result of "0" updates the list; any other result leaves the list
                        // as it was.
                        if(entity.getResult().equals("0")){
                            if(entity.getBookcontentlist() !=null && entity.getBookcontentlist().size() != 0){
                                if(adapter ==null){
                                    adapter = new ExerciseContentAdapter(ExerciseContentActivity.this,entity.getBookcontentlist());
                                    listView.setAdapter(adapter);
                                }else {
                                    // Later pages go to the existing adapter along with their page
                                    // index rather than creating a new adapter.
                                    adapter.replacePage(entity.getBookcontentlist(),page);
                                    if(restoreScroll){
                                        // The selection is posted 300 ms later instead of being
                                        // applied at once, so it runs after this adapter update
                                        // rather than during it.
                                        listView.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                listView.requestFocusFromTouch();
                                                listView.setSelection(listPosition);
                                            }
                                        },300);
                                        restoreScroll = false;
                                    }

                                }
                            }else{
                                if(page > 0){//如果 不是首页，就提示用户没有更多数据了
                                    Toast.makeText(ExerciseContentActivity.this,"没有更多数据了!",Toast.LENGTH_SHORT).show();
                                }else if(adapter != null){
                                    // An empty first page clears the old tab's rows, which lets
                                    // the empty view em show instead.
                                    adapter = null;
                                    listView.setAdapter(null);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Keeps page and tabType as they are: after scrolling to page 2, a pull-to-refresh requests
     * page 2 again, not page 0.
     */
    private void reloadData(){
        loadData();
    }
    private void setupListeners() {
        //列表的滑动到底部加载更多数据
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

            }
        });
        // onScroll caches the index just past the last visible row; onScrollStateChanged loads
        // more only when scrolling stops with that index at the end. Example: first 10, visible 5,
        // total 15 gives 15 >= 15, so the next page is requested.
        AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
            private int lastVisible;
            private int totalCount;
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                this.lastVisible = firstVisibleItem + visibleItemCount;
                this.totalCount = totalItemCount;
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (this.lastVisible >= this.totalCount
                        && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        ) {
                    // page advances before the request, even if that page turns out to be empty.
                    page++;
                    loadData();
                }
            }
        };
        listView.setOnScrollListener(onScrollListener);
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadData();
            }
        };
        refresh.setOnRefreshListener(refreshListener);
        // Calling the listener directly makes the first load of the screen.
        refreshListener.onRefresh();
        listView.setEmptyView(em);
    }

    /**
     * getStringExtra returns null when the "kw" extra is absent, and that null keyword is passed
     * on to the request. The subject tab is highlighted to match the default tabType "0".
     */
    private void initData() {
        titleText.setText("试题精讲");
        keyword = getIntent().getStringExtra("kw");
        highlightTab(subject);
    }
    /**
     * Resets all three tabs to colour c_3, then gives only the chosen one c_set, so exactly one
     * tab looks selected.
     */
    private void highlightTab(TextView view){
        subject.setTextColor(getResources().getColor(R.color.c_3));
        grade.setTextColor(getResources().getColor(R.color.c_3));
        version.setTextColor(getResources().getColor(R.color.c_3));

        view.setTextColor(getResources().getColor(R.color.c_set));
    }
    /**
     * Tab ids map to tabType "0" subject, "1" grade, "2" version. Clicking the already-active tab
     * does nothing; otherwise page goes back to 0 so the first page of the new tab is fetched.
     */
    @OnClick({R.id.back,R.id.subject,R.id.grade,R.id.version})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.subject:
                if(!"0".equals(tabType))
                {
                    tabType ="0";
                    page = 0;
                    loadData();
                    highlightTab(subject);
                }
                break;
            case R.id.grade:
                if(!"1".equals(tabType)){
                    tabType ="1";
                    page = 0;
                    loadData();
                    highlightTab(grade);
                }
                break;
            case R.id.version:
                if(!"2".equals(tabType)){
                    tabType ="2";
                    page = 0;
                    loadData();
                    highlightTab(version);
                }
                break;
        }
    }



    /**
     * Views must be bound before initData touches titleText, and initData must set the keyword
     * before setupListeners triggers the first load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_book_content);
        ButterKnife.bind(this);
        initData();
        setupListeners();
    }

    /**
     * 暂停的时候，就记录List到的是哪个position,这样就可以保证在返回时重新回到离开时的位置上了
     */
    @Override
    protected void onPause() {
        restoreScroll = true;
        listPosition = listView.getFirstVisiblePosition();
        super.onPause();
    }

    /**
     * 返回本界面时重新查询一次
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // page is unchanged here, and onPause has set restoreScroll, so a non-empty reply scrolls
        // back to the saved row.
        reloadData();
    }
}
