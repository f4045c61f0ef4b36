/*
 * Lists files from a paged, filterable search and opens a tapped entry in
 * TeachingPlanContentActivity. Every list request goes through loadPaperList, which sends the
 * current keyword, page index and five filter values (subject, type, grade, volume part, year).
 * Each filter's options are fetched from the server the first time its header is tapped and shown
 * in a grid popup. Picking an option stores its id in a field and reloads from page 0. Scrolling
 * to the end while idle requests the next page, which is appended. Swipe-to-refresh and the
 * keyboard search action also restart at page 0.
 */
package com.sk.ygtx.teaching_plan;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.codec.DesCipher;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.papers.adapter.PaperListAdapter;
import com.sk.ygtx.papers.adapter.PapersGradeListAdapter;
import com.sk.ygtx.papers.adapter.PapersSubjectListAdapter;
import com.sk.ygtx.papers.adapter.PapersTypeListAdapter;
import com.sk.ygtx.papers.adapter.PapersVolumeListAdapter;
import com.sk.ygtx.papers.adapter.PapersYearListAdapter;
import com.sk.ygtx.papers.bean.PaperSubjectListEntity;
import com.sk.ygtx.papers.bean.PapersGradeListEntity;
import com.sk.ygtx.papers.bean.PapersListEntity;
import com.sk.ygtx.papers.bean.PapersTypeListEntity;
import com.sk.ygtx.papers.bean.PapersVolumeListEntity;
import com.sk.ygtx.papers.bean.PapersYearListEntity;
import com.sk.ygtx.session.SessionManager;

import java.util.List;

/**
 * Views are injected by ButterKnife in onCreate, so none of the bound fields below may be used
 * before ButterKnife.bind has run.
 */
public class TeachingPlanListActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.navigation)
    TextView navigation;

    @BindView(R.id.homeKw)
    EditText homeKw;
    @BindView(R.id.searchHome)
    RelativeLayout searchHome;
    @BindView(R.id.year)
    TextView year;
    @BindView(R.id.grade)
    TextView grade;
    @BindView(R.id.volume)
    TextView volume;
    @BindView(R.id.subject)
    TextView subject;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.em)
    TextView emptyView;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.wk)
    TextView weekView;

    /**
     * Zero-based page number sent with each list request. Set back to 0 by reloadFromFirstPage and
     * raised by one for each end-of-list scroll.
     */
    private int pageIndex=0;
    private PaperListAdapter paperAdapter;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    private PapersSubjectListAdapter subjectAdapter;
    /**
     * Subject filter id sent as a string; 0 is both the starting value and the id given to the
     * "全部" entry added to the subject options.
     */
    private int subjectId=0;
    private PapersTypeListAdapter typeAdapter;
    private int typeId=0;
    private PapersGradeListAdapter gradeAdapter;
    /**
     * Grade filter sent as is; it starts empty and, once an option is picked, holds that option's
     * int id as text, such as "7", or "0" for the "全部" entry.
     */
    private String gradeId="";
    private PapersVolumeListAdapter volumeAdapter;
    private String partId="";
    /**
     * Each popup is built once, when its option list first arrives, and reused on later taps of
     * the same header.
     */
    private PopupWindow subjectPopup,gradePopup,volumePopup,typePopup,yearPopup;
    private PapersYearListAdapter yearAdapter;
    /**
     * Year filter sent with every list request; empty until a year is picked, and empty again when
     * the "全部" entry is picked, since that entry's year id is "".
     */
    private String selectedYearId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teaching_plan_list);
        // Binding must come before initListeners, because it attaches listeners to the injected
        // views and starts the first load, which reads homeKw.
        ButterKnife.bind(this);
        titleText.setText("特级教案");
        initListeners();
    }

    private void initListeners(){
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is taken from the ListView at click time, so this reads the current
                // page-0 adapter even after a filter change has replaced it. The file id is passed
                // as a String extra under the key "fileid".
                PapersListEntity.FilelistBean item= (PapersListEntity.FilelistBean) listView.getAdapter().getItem(position);
                Intent intent=new Intent(TeachingPlanListActivity.this,TeachingPlanContentActivity.class);
                intent.putExtra("fileid",String.valueOf(item.getFileid()));
                startActivity(intent);
            }
        });
        // Detects when the user stops scrolling with the last row visible and asks for the next
        // page. The two fields are refreshed on every onScroll call and read when the scroll state
        // changes.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            private int totalItemCount;        //总个数
            private int lastVisibleItemPosition;//当前屏最后条目的下一位置

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                this.totalItemCount = totalItemCount;
                lastVisibleItemPosition = firstVisibleItem + visibleItemCount;
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // For example, with 20 rows loaded and rows 12 to 19 on screen, onScroll gives 12
                // + 8 = 20, which is >= 20, so settling to idle requests page pageIndex + 1. A
                // fling that only ends near the bottom does not count until the last row is
                // actually in view.
                if (lastVisibleItemPosition >= totalItemCount && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    //加载数据
                    pageIndex++;
                    loadPaperList();
                }

            }
        });
        // The ListView shows emptyView whenever its adapter has no rows; its text is filled in
        // only after a list request completes.
        listView.setEmptyView(emptyView);
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadFromFirstPage();
            }
        };
        // The first page is requested by calling the refresh listener directly, because setting a
        // listener does not invoke it. The layout is then measured and its spinner turned on by
        // hand, since a programmatic call does not show the indicator. onCompleted or onError of
        // the request turns it off.
        refresh.setOnRefreshListener(refreshListener);
        refreshListener.onRefresh();
        refresh.measure(0,0);
        refresh.setRefreshing(true);
        homeKw.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the search, unspecified and go IME actions, so a plain enter key also
                // runs the search. Returning true consumes the action; any other action is left to
                // the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_GO) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard before reloading so the refreshed list is not covered.
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    reloadFromFirstPage();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 从头加载
     */
    private void reloadFromFirstPage() {
        // Any later scroll-triggered page then counts up again from here. Page 0 makes onNext
        // replace the adapter instead of appending to it.
        pageIndex = 0;
        loadPaperList();
    }
    private void loadPaperList() {
        // Request code 4001 carries the session id, every current filter, the trimmed keyword,
        // pageIndex and a fixed "2". Filters and keyword are read at call time, so a filter
        // changed between pages applies from the next request on.
        SimpleApiClient
                .getInstance()
                .getApiService()
                .request(String.valueOf(4001),
                        RequestBuilder.searchQuestions(SessionManager.loadSessionId(this),
                                String.valueOf(subjectId),String.valueOf(typeId),
                                gradeId,partId,homeKw.getText().toString().trim(),
                                pageIndex,"2",selectedYearId))
                .map(new rx.functions.Func1<String, PapersListEntity>() {
                    // Runs on the io scheduler because subscribeOn puts the network call there and
                    // map stays on that thread. The response is decrypted once for reportEvent and
                    // again for Gson to parse into PapersListEntity. Only the callbacks below are
                    // moved to the main thread, where views may be touched. The observer is built
                    // with pageIndex != 0, which is false for the first page and true for later
                    // ones.
                    @Override
                    public PapersListEntity call(String s) {
                        CommonHelper.reportEvent(4001,DesCipher.decrypt(s,"YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(s,"YOUR_DES_KEY"),PapersListEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<PapersListEntity>(this,pageIndex!=0) {
                    // Stops the spinner and only now gives the empty view its text, so an empty
                    // list shows the R.string.zwsj message after the first request finishes.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        refresh.setRefreshing(false);
                        emptyView.setText(getResources().getString(R.string.zwsj));
                    }

                    // On failure only the spinner is stopped; the list keeps whatever rows it had.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refresh.setRefreshing(false);
                    }

                    // Results other than "0" are ignored, leaving the list unchanged.
                    @Override
                    public void onNext(PapersListEntity result) {
                        super.onNext(result);
                        if("0".equals(result.getResult())){
                            // An empty or null page 0 still installs a new adapter, which clears
                            // rows from an earlier filter so the empty view appears. An empty
                            // later page only shows a toast.
                            if(result.getFilelist()==null||result.getFilelist().size()==0){
                                if(pageIndex==0){
                                    paperAdapter=new PaperListAdapter(TeachingPlanListActivity.this,result.getFilelist());
                                    listView.setAdapter(paperAdapter);
                                }
                                else{
                                    Toast.makeText(TeachingPlanListActivity.this,"没有更多数据了!",Toast.LENGTH_SHORT).show();
                                }
                            }
                            else{
                                // Page 0 replaces the whole list with a new adapter. Later pages
                                // append to the existing paperAdapter, which a page-0 load has
                                // already created.
                                if(pageIndex==0){
                                    paperAdapter=new PaperListAdapter(TeachingPlanListActivity.this,result.getFilelist());
                                    listView.setAdapter(paperAdapter);
                                }
                                else{
                                    paperAdapter.addItems(result.getFilelist());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Handles back and the five filter headers. A null adapter means that filter's options were
     * never loaded, so the first tap fetches them and builds the popup. If the fetch fails or
     * returns a non-"0" result, the adapter stays null and the next tap tries again.
     */
    @OnClick({R.id.back,R.id.subject,R.id.type,R.id.grade,R.id.volume,R.id.year})
    public void onClickBack(View v){
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.subject:
                if(subjectAdapter==null){
                    loadSubjectList();
                }
                else{
                    // Reopens the cached popup. The arrow is flipped here by hand because it is
                    // only flipped inside the builder the first time.
                    subjectPopup.showAsDropDown(subject);
                    updateArrowIcon(subject,true);

                }
                break;
            case R.id.year:
                if(yearAdapter==null){
                    loadYearList();
                }
                else{
                    // The year popup is reopened without changing any arrow icon.
                    yearPopup.showAsDropDown(year);
                }
                break;
            case R.id.type:
                if(typeAdapter==null){
                    loadTypeList();
                }
                else{
                    typePopup.showAsDropDown(type);
                    updateArrowIcon(type,true);

                }
                break;
            case R.id.volume:
                if(volumeAdapter==null){
                    loadVolumeList();
                }
                else{
                    volumePopup.showAsDropDown(volume);
                    updateArrowIcon(volume,true);
                }
                break;
            case R.id.grade:
                if(gradeAdapter==null){
                    loadGradeList();
                }
                else{
                    gradePopup.showAsDropDown(grade);
                    updateArrowIcon(grade,true);
                }
                break;
        }
    }

    /**
     * Request code 40010100 fetches the subject options, sending the session id and the same fixed
     * "2" used by the list request.
     */
    private void loadSubjectList() {
        SimpleApiClient
                .getInstance()
                .getApiService()
                .request(String.valueOf(40010100),
                        RequestBuilder.signType(SessionManager.loadSessionId(this),"2"))
                .map(new rx.functions.Func1<String, PaperSubjectListEntity>() {
                    @Override
                    public PaperSubjectListEntity call(String s) {
                        CommonHelper.reportEvent(40010100,DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(s,"YOUR_DES_KEY"),PaperSubjectListEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<PaperSubjectListEntity>(this) {

                    @Override
                    public void onNext(PaperSubjectListEntity result) {
                        super.onNext(result);
                        if("0".equals(result.getResult())){
                            List<PaperSubjectListEntity.SubjectlistBean> list=result.getSubjectlist();
                            // A synthetic entry with id 0 is placed first in the returned list, so
                            // picking it sets subjectId back to its starting value.
                            PaperSubjectListEntity.SubjectlistBean bean=new PaperSubjectListEntity.SubjectlistBean();
                            bean.setSubjectname("全部");
                            bean.setSubjectid(0);
                            list.add(0,bean);
                            showSubjectPopup(subject,list);
                        }
                    }
                });
    }

    /**
     * Request code 40010220 fetches the volume part options with only the session id.
     */
    private void loadVolumeList() {
        SimpleApiClient
                .getInstance()
                .getApiService()
                .request(String.valueOf(40010220),
                        RequestBuilder.signSessionOnly(SessionManager.loadSessionId(this)))
                .map(new rx.functions.Func1<String, PapersVolumeListEntity>() {
                    @Override
                    public PapersVolumeListEntity call(String s) {
                        CommonHelper.reportEvent(40010220,
                                DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(s,"YOUR_DES_KEY"),PapersVolumeListEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<PapersVolumeListEntity>(this) {

                    @Override
                    public void onNext(PapersVolumeListEntity result) {
                        super.onNext(result);
                        if("0".equals(result.getResult())){
                            List<PapersVolumeListEntity.PartListEntity> list=result.getPartList();
                            PapersVolumeListEntity.PartListEntity p=new PapersVolumeListEntity.PartListEntity();
                            p.setPartname("全部");
                            // The "全部" part has an empty id, matching partId's starting value, so
                            // choosing it clears the volume filter.
                            p.setPartid("");
                            list.add(0,p);
                            showVolumePopup(volume,list);
                        }
                    }
                });
    }

    /**
     * Request code 40010210 fetches the grade options with only the session id.
     */
    private void loadGradeList() {
        SimpleApiClient
                .getInstance()
                .getApiService()
                .request(String.valueOf(40010210),
                        RequestBuilder.signSessionOnly(SessionManager.loadSessionId(this)))
                .map(new rx.functions.Func1<String, PapersGradeListEntity>() {
                    @Override
                    public PapersGradeListEntity call(String s) {
                        CommonHelper.reportEvent(40010210,
                                DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(s,"YOUR_DES_KEY"),PapersGradeListEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<PapersGradeListEntity>(this) {

                    @Override
                    public void onNext(PapersGradeListEntity result) {
                        super.onNext(result);
                        if("0".equals(result.getResult())){
                            List<PapersGradeListEntity.GradelistEntity> list=result.getGradelist();
                            PapersGradeListEntity.GradelistEntity bean=new PapersGradeListEntity.GradelistEntity();
                            bean.setGradename("全部");
                            // The "全部" grade gets id 0, which the popup turns into gradeId "0".
                            bean.setGradeid(0);
                            list.add(0,bean);
                            showGradePopup(grade,list);
                        }
                    }
                });


    }

    /**
     * Request code 40010200 fetches the type options with only the session id; the popup is
     * anchored to the view passed to showTypePopup.
     */
    private void loadTypeList() {
        SimpleApiClient
                .getInstance()
                .getApiService()
                .request(String.valueOf(40010200),
                        RequestBuilder.signSessionOnly(SessionManager.loadSessionId(this)))
                .map(new rx.functions.Func1<String, PapersTypeListEntity>() {
                    @Override
                    public PapersTypeListEntity call(String s) {
                        CommonHelper.reportEvent(40010200,
                                DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(s,"YOUR_DES_KEY"),PapersTypeListEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<PapersTypeListEntity>(this) {

                    @Override
                    public void onNext(PapersTypeListEntity result) {
                        super.onNext(result);
                        if("0".equals(result.getResult())){
                            List<PapersTypeListEntity.TypelistBean> list=result.getTypelist();
                            PapersTypeListEntity.TypelistBean bean=new PapersTypeListEntity.TypelistBean();
                            bean.setTypename("全部");
                            // Type id 0 matches typeId's starting value, so choosing this entry
                            // clears the type filter.
                            bean.setTypeid(0);
                            list.add(0,bean);
                            showTypePopup(subject,list);
                        }
                    }
                });
    }
    /**
     * Request code 40010300 fetches the year options with only the session id.
     */
    private void loadYearList() {
        SimpleApiClient
                .getInstance()
                .getApiService()
                .request(String.valueOf(40010300),
                        RequestBuilder.signSessionOnly(SessionManager.loadSessionId(this)))
                .map(new rx.functions.Func1<String, PapersYearListEntity>() {
                    @Override
                    public PapersYearListEntity call(String s) {
                        CommonHelper.reportEvent(40010300,
                                DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(s,"YOUR_DES_KEY"),PapersYearListEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<PapersYearListEntity>(this) {

                    @Override
                    public void onNext(PapersYearListEntity result) {
                        super.onNext(result);
                        if("0".equals(result.getResult())){
                            List<PapersYearListEntity.YearlistBean> list=result.getYearlist();
                            PapersYearListEntity.YearlistBean bean=new PapersYearListEntity.YearlistBean();
                            bean.setTheyear("全部");
                            // The "全部" year has an empty id, the same as selectedYearId's starting
                            // value.
                            bean.setYearid("");
                            list.add(0,bean);
                            showYearPopup(year,list);
                        }
                    }
                });
    }
    /**
     * Builds the subject popup from the shared grid layout, stores its adapter (marking subjects
     * as loaded) and shows it below the anchor. Choosing a cell updates subjectId, highlights that
     * cell, reloads from page 0 and closes the popup.
     */
    private void showSubjectPopup(View view, List<PaperSubjectListEntity.SubjectlistBean> list){
        int[] pos = new int[2];
        view.getLocationOnScreen(pos);
        View popupView = View.inflate(TeachingPlanListActivity.this,R.layout.activity_exercise_book_list_popwindow,null);
        GridView gridView=popupView.findViewById(R.id.fillGridView);
        View closeView=popupView.findViewById(R.id.close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subjectPopup.dismiss();
            }
        });
        // Assigning the field here is what makes later header taps reuse this popup instead of
        // fetching again.
        subjectAdapter = new PapersSubjectListAdapter(TeachingPlanListActivity.this,list);
        gridView.setAdapter(subjectAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read from the grid's adapter by position, so position 0 is the
                // inserted "全部" entry.
                PaperSubjectListEntity.SubjectlistBean item = (PaperSubjectListEntity.SubjectlistBean) gridView.getAdapter().getItem(position);
                subjectId = item.getSubjectid();
                subjectAdapter.setSelectedPosition(position);
                reloadFromFirstPage();
                subjectPopup.dismiss();
            }
        });
        popupView.measure(0, 0);
        // The popup is as wide as the screen and as tall as its grid. The listeners above reach
        // subjectPopup only when they fire, by which time this assignment has run.
        subjectPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置可以获取焦点
        subjectPopup.setFocusable(true);
        //设置底部背景
        subjectPopup.setBackgroundDrawable(new BitmapDrawable());
        //设置popup window 外部可以touch
        subjectPopup.setOutsideTouchable(true);
        // Being focusable with a background drawable and outside touch enabled lets a tap outside
        // the popup, or the back key, dismiss it.
        subjectPopup.setAnimationStyle(android.R.style.Animation_Translucent);
        subjectPopup.showAsDropDown(view);
        updateArrowIcon(subject,true);
        // Every dismissal, whether from a cell, the close view or an outside tap, turns the arrow
        // back down.
        subjectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                updateArrowIcon(subject,false);
            }
        });
    }
    /**
     * Puts an up arrow (open) or down arrow (closed) at the right of the header text.
     */
    private void updateArrowIcon(TextView textView,boolean open){
        Drawable d;
        if(open){
            d=getResources().getDrawable(R.drawable.ic_arrow_drop_up_black_24dp);
            // setCompoundDrawables draws a drawable only within its own bounds, so they are set to
            // its minimum size; with no bounds set, nothing would be drawn.
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        }
        else{
            d=getResources().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp);
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        }
        // Passing null for the left, top and bottom slots removes any drawable that was there.
        textView.setCompoundDrawables(null,null,d,null);
    }
    /**
     * Same flow as the subject popup but for volume parts: a choice stores the part id in partId,
     * highlights the cell, reloads page 0 and dismisses.
     */
    private void showVolumePopup(View view, List<PapersVolumeListEntity.PartListEntity> list){
        int[] pos = new int[2];
        view.getLocationOnScreen(pos);
        View popupView = View.inflate(TeachingPlanListActivity.this,R.layout.activity_exercise_book_list_popwindow,null);
        GridView gridView=popupView.findViewById(R.id.fillGridView);
        View closeView=popupView.findViewById(R.id.close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                volumePopup.dismiss();
            }
        });
        volumeAdapter = new PapersVolumeListAdapter(TeachingPlanListActivity.this,list);
        gridView.setAdapter(volumeAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PapersVolumeListEntity.PartListEntity item = (PapersVolumeListEntity.PartListEntity) gridView.getAdapter().getItem(position);
                // Part ids are strings, so the value is stored as returned, with "" for the "全部"
                // entry.
                partId = item.getPartid();
                volumeAdapter.setSelectedPosition(position);
                reloadFromFirstPage();
                volumePopup.dismiss();
            }
        });
        popupView.measure(0, 0);
        volumePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置可以获取焦点
        volumePopup.setFocusable(true);
        //设置底部背景
        volumePopup.setBackgroundDrawable(new BitmapDrawable());
        //设置popup window 外部可以touch
        volumePopup.setOutsideTouchable(true);
        volumePopup.setAnimationStyle(android.R.style.Animation_Translucent);
        volumePopup.showAsDropDown(view);
        updateArrowIcon(volume,true);
        volumePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                updateArrowIcon(volume,false);
            }
        });
    }

    /**
     * Same flow as the subject popup but for grades: a choice updates gradeId, highlights the
     * cell, reloads page 0 and dismisses.
     */
    private void showGradePopup(View view, List<PapersGradeListEntity.GradelistEntity> list){
        int[] pos = new int[2];
        view.getLocationOnScreen(pos);
        View popupView = View.inflate(TeachingPlanListActivity.this,R.layout.activity_exercise_book_list_popwindow,null);
        GridView gridView=popupView.findViewById(R.id.fillGridView);
        View closeView=popupView.findViewById(R.id.close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gradePopup.dismiss();
            }
        });
        gradeAdapter = new PapersGradeListAdapter(TeachingPlanListActivity.this,list);
        gridView.setAdapter(gradeAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PapersGradeListEntity.GradelistEntity item = (PapersGradeListEntity.GradelistEntity) gridView.getAdapter().getItem(position);
                // The int grade id is turned into text, so id 12 is sent as "12".
                gradeId = item.getGradeid()+"";
                gradeAdapter.setSelectedPosition(position);
                reloadFromFirstPage();
                gradePopup.dismiss();
            }
        });
        popupView.measure(0, 0);
        gradePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置可以获取焦点
        gradePopup.setFocusable(true);
        //设置底部背景
        gradePopup.setBackgroundDrawable(new BitmapDrawable());
        //设置popup window 外部可以touch
        gradePopup.setOutsideTouchable(true);
        gradePopup.setAnimationStyle(android.R.style.Animation_Translucent);
        gradePopup.showAsDropDown(view);
        updateArrowIcon(grade,true);
        gradePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                updateArrowIcon(grade,false);
            }
        });
    }
    /**
     * Same flow as the subject popup but for types; the arrow changes always go to the type
     * header, whatever view the popup is anchored to.
     */
    private void showTypePopup(View view, List<PapersTypeListEntity.TypelistBean> list){
        int[] pos = new int[2];
        view.getLocationOnScreen(pos);
        View popupView = View.inflate(TeachingPlanListActivity.this,R.layout.activity_exercise_book_list_popwindow,null);
        GridView gridView=popupView.findViewById(R.id.fillGridView);
        View closeView=popupView.findViewById(R.id.close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typePopup.dismiss();
            }
        });
        typeAdapter = new PapersTypeListAdapter(TeachingPlanListActivity.this,list);
        gridView.setAdapter(typeAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PapersTypeListEntity.TypelistBean item = (PapersTypeListEntity.TypelistBean) gridView.getAdapter().getItem(position);
                // typeId is an int and is turned into text only when the list request is built.
                typeId = item.getTypeid();
                typeAdapter.setSelectedPosition(position);
                reloadFromFirstPage();
                typePopup.dismiss();
            }
        });
        popupView.measure(0, 0);
        typePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置可以获取焦点
        typePopup.setFocusable(true);
        //设置底部背景
        typePopup.setBackgroundDrawable(new BitmapDrawable());
        //设置popup window 外部可以touch
        typePopup.setOutsideTouchable(true);
        typePopup.setAnimationStyle(android.R.style.Animation_Translucent);
        typePopup.showAsDropDown(view);
        updateArrowIcon(type,true);
        typePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                updateArrowIcon(type,false);
            }
        });
    }
    /**
     * Same flow as the other popups but for years. No dismiss listener is set, so no header icon
     * changes when it closes.
     */
    private void showYearPopup(View view, List<PapersYearListEntity.YearlistBean> list){
        int[] pos = new int[2];
        view.getLocationOnScreen(pos);
        View popupView = View.inflate(TeachingPlanListActivity.this,R.layout.activity_exercise_book_list_popwindow,null);
        GridView gridView=popupView.findViewById(R.id.fillGridView);
        View closeView=popupView.findViewById(R.id.close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yearPopup.dismiss();
            }
        });
        yearAdapter = new PapersYearListAdapter(TeachingPlanListActivity.this,list);
        gridView.setAdapter(yearAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PapersYearListEntity.YearlistBean item = (PapersYearListEntity.YearlistBean) gridView.getAdapter().getItem(position);
                 // Year ids are strings; the inserted first entry yields "", which leaves the year
                 // filter unset.
                 selectedYearId = item.getYearid();
                 yearAdapter.setSelectedPosition(position);
                 reloadFromFirstPage();
                 yearPopup.dismiss();
            }
        });
        popupView.measure(0, 0);
        yearPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置可以获取焦点
        yearPopup.setFocusable(true);
        //设置底部背景
        yearPopup.setBackgroundDrawable(new BitmapDrawable());
        //设置popup window 外部可以touch
        yearPopup.setOutsideTouchable(true);
        yearPopup.setAnimationStyle(android.R.style.Animation_Translucent);
        yearPopup.showAsDropDown(view);
    }
    /**
     * Returns true only when the focused view is an EditText and the touch point lies outside its
     * on-window rectangle. A null or non-EditText focus gives false.
     */
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            // Window-relative coordinates are used because the touch event the Activity receives
            // is also window-relative.
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The bounds are strict, so a touch exactly on an edge counts as outside. For example,
            // an EditText at (40, 100) sized 200 by 50 contains only 40 < x < 240 and 100 < y <
            // 150.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * On a press outside the focused EditText, hides the keyboard, then lets the normal dispatch
     * run. Other actions go straight to the window and then to onTouchEvent, which skips only the
     * extra step Activity takes on a down press.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // Only a press outside the focused EditText hides the keyboard, so a tap inside the
            // search box keeps it open.
            if (isTouchOutsideEditText(v, event)) {
                InputMethodManager input = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                if (input != null) {
                    input.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            // Down events still go through the default dispatch, so the pressed view receives them
            // after the keyboard is hidden.
            return super.dispatchTouchEvent(event);
        }
        // Moves, ups and cancels are given to the window's view tree first; if no view consumes
        // them, the Activity's own onTouchEvent decides the return value.
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }
}
