/*
 * Shows a paged, searchable list of downloadable papers that five filter bars (subject, type,
 * grade, volume, year) narrow down. Each bar fetches its options from the server on its first tap
 * and puts a "全部" entry at the front. The options appear in a drop-down grid popup, and a pick
 * stores an id field and reloads the list from page zero. loadPapers sends all five ids, the
 * trimmed keyword and pageIndex: a page-zero response replaces the adapter and later pages are
 * appended to it. Every response is decrypted with DesCipher and parsed by Gson on an io thread,
 * then handled on the main thread. A touch outside the focused EditText hides the soft keyboard.
 */
package com.sk.ygtx.papers;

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

import app.codec.DesCipher;

import java.util.List;

import rx.functions.Func1;

/**
 * 试卷下载页面
 */

public class PapersListActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.subject)
    TextView subject;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.grade)
    TextView grade;
    @BindView(R.id.volume)
    TextView volume;
    @BindView(R.id.year)
    TextView year;
    @BindView(R.id.home_kw)
    EditText homeKw;
    @BindView(R.id.wk)
    TextView wk;
    @BindView(R.id.navigation)
    TextView navigation;
    @BindView(R.id.emptyview)
    TextView em;
    @BindView(R.id.search_home)
    RelativeLayout searchHome;

    /**
     * Zero-based page number sent with each list request. When a response arrives, 0 means it
     * replaces the list and any other value means it is appended. Only reloadPapers sets it back
     * to 0, and the scroll listener is the only place that raises it.
     */
    private int pageIndex = 0;

    /**
     * Kept in a field so that initViews can call it directly for the first load, as well as
     * register it with the SwipeRefreshLayout.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Built on the first successful subject fetch and then reused by onClickBack, so the subject
     * options are requested only once.
     */
    private PopupWindow subjectPopup;
    /**
     * Stays null until the subject list first arrives; onClickBack uses the null check to choose
     * between fetching and reshowing subjectPopup.
     */
    private PapersSubjectListAdapter subjectAdapter;
    /**
     * 0 is the same id that loadSubjects gives its "全部" entry, so the first request and the "all"
     * choice both send "0".
     */
    private int selectedSubjectId = 0;

    private PapersTypeListAdapter typeAdapter;
    private PopupWindow typePopup;
    /**
     * Starts at 0, the id that loadTypes gives the "全部" entry; it is sent as its decimal string.
     */
    private int selectedTypeId = 0;

    private PapersGradeListAdapter gradeAdapter;
    private PopupWindow gradePopup;
    /**
     * Starts as "", but the grade "全部" entry carries gradeid 0, so once a user picks it the field
     * becomes "0" rather than "".
     */
    private String selectedGradeId = "";

    private PapersYearListAdapter yearAdapter;
    private PopupWindow yearPopup;
    /**
     * "" matches the yearid of the "全部" entry that loadYears inserts, so the start value and "all"
     * send the same parameter.
     */
    private String selectedYearId = "";

    private PapersVolumeListAdapter volumeAdapter;
    private PopupWindow volumePopup;
    /**
     * "" matches the partid that loadVolumes gives its "全部" entry.
     */
    private String selectedVolumeId = "";

    /**
     * Replaced by a new adapter on every page-zero response and extended through addItems for
     * later pages.
     */
    private PaperListAdapter paperAdapter;

    /**
     * 初始化页面
     */
    private void initViews() {
        titleText.setText("试卷下载");
        // A tap opens the detail screen. The tapped row's item comes from the current adapter, and
        // its numeric fileid is passed as a string extra named "fileid".
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(PapersListActivity.this, PapersContentActivity.class);
                i.putExtra("fileid", String.valueOf((((PapersListEntity.FilelistBean) listView.getAdapter().getItem(position)).getFileid())));
                startActivity(i);
            }
        });
        // Keeps the last visible range from onScroll so that onScrollStateChanged can tell, when
        // scrolling stops, whether the end of the list is showing.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int visibleEnd;
            private int totalItems;

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // One past the last visible position. For example, with first 12 and 8 visible it
                // is 20, and a total of 20 counts as the bottom.
                visibleEnd = firstVisibleItem + visibleItemCount;
                totalItems = totalItemCount;
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The check runs only when the list comes to rest, so one fling reaches the bottom
                // and asks for one next page instead of a request per scroll frame.
                if (visibleEnd >= totalItems && scrollState == SCROLL_STATE_IDLE) {
                    //到底部啦~~
                    pageIndex++;
                    loadPapers();
                }
            }
        });

        // This TextView shows while the adapter has no rows; loadPapers sets its text once a
        // request completes.
        listView.setEmptyView(em);

        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                reloadPapers();
            }
        };
        refresh.setOnRefreshListener(refreshListener);
        // Calling the listener directly starts the first page load, because setRefreshing(true)
        // below only shows the spinner and does not fire onRefresh.
        refreshListener.onRefresh();
        refresh.measure(0, 0);
        // The spinner stays visible until loadPapers reaches onCompleted or onError, where
        // setRefreshing(false) is called.
        refresh.setRefreshing(true);
        homeKw.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // IME_ACTION_UNSPECIFIED equals EditorInfo.IME_NULL, the value passed when a
                // hardware Enter key triggers the action, so Enter also runs the search.
                if (actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {

                    InputMethodManager imm = (InputMethodManager) v.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }

                    // loadPapers reads the keyword from homeKw itself, so reloading from page zero
                    // is all that is needed to apply it.
                    reloadPapers();

                    // Returning true consumes the action so the editor takes no default step;
                    // other action ids return false and are left to the editor.
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * 设置下拉箭头图标和位置
     */
    private void setArrowIcon(TextView textView, boolean up) {
        Drawable drawable;
        if (up) {
            drawable = getResources().getDrawable(R.drawable.ic_arrow_drop_up_black_24dp);
        } else {
            drawable = getResources().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp);
        }
        // setCompoundDrawables draws nothing unless the drawable already has bounds, so the
        // drawable's intrinsic minimum size is set first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 显示年级选择列表
     */
    private void showGradePopup(View view, final List<PapersGradeListEntity.GradelistEntity> gradeList) {
        int[] location = new int[2];
        // 获取当前的location位置
        view.getLocationOnScreen(location);
        // The grid-plus-close-button popup layout is shared by all five filter popups; each call
        // inflates a new copy.
        View contentView = View.inflate(this, R.layout.activity_exercise_book_list_popwindow, null);
        final GridView gridView = (GridView) contentView.findViewById(R.id.fillGridView);
        contentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // gradePopup is read when the button is clicked, by which time it holds the popup
                // built further down in this method.
                gradePopup.dismiss();
            }
        });
        // Keeping the adapter in a field tells onClickBack that grades are loaded, so later taps
        // reshow this popup without a network call.
        gradeAdapter = new PapersGradeListAdapter(this, gradeList);
        gridView.setAdapter(gradeAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The int grade id is stored as a string because the list request takes the grade
                // as text; the "全部" row gives "0".
                selectedGradeId = String.valueOf(((PapersGradeListEntity.GradelistEntity) gridView.getAdapter().getItem(position)).getGradeid());
                gradeAdapter.setSelectedPosition(position);
                // The list reload starts before the popup closes, so the new filter applies
                // whichever way the selection was made.
                reloadPapers();
                gradePopup.dismiss();
            }
        });
        contentView.measure(0, 0);

        // 创建PopupWindow对象
        gradePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup takes the touch and key input, so the Back key closes it instead of
        // the activity.
        gradePopup.setFocusable(true);
        // 点击空白处时，隐藏掉pop窗口
        gradePopup.setBackgroundDrawable(new BitmapDrawable());
        gradePopup.setOutsideTouchable(true);
        gradePopup.setAnimationStyle(android.R.style.Animation_Translucent);
        // The popup is anchored below the grade bar; the screen location read above is not passed
        // in.
        gradePopup.showAsDropDown(view);
        setArrowIcon(grade, true);
        // 设置popwindow关闭监听，用于恢复箭头图标
        gradePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setArrowIcon(grade, false);
            }
        });

    }

    /**
     * 显示章节选择列表
     */
    private void showVolumePopup(View view, final List<PapersVolumeListEntity.PartListEntity> volumeList) {
        int[] location = new int[2];
        // 获取当前的location位置
        view.getLocationOnScreen(location);
        View contentView = View.inflate(this, R.layout.activity_exercise_book_list_popwindow, null);
        final GridView gridView = (GridView) contentView.findViewById(R.id.fillGridView);
        contentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                volumePopup.dismiss();
            }
        });
        // Once set, onClickBack reshows volumePopup instead of fetching the volume list again.
        volumeAdapter = new PapersVolumeListAdapter(this, volumeList);
        gridView.setAdapter(volumeAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // partid is already a string, so it is stored without conversion; the "全部" row
                // gives "".
                selectedVolumeId = ((PapersVolumeListEntity.PartListEntity) gridView.getAdapter().getItem(position)).getPartid();
                volumeAdapter.setSelectedPosition(position);
                reloadPapers();
                volumePopup.dismiss();
            }
        });
        contentView.measure(0, 0);

        // 创建PopupWindow对象
        volumePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        volumePopup.setFocusable(true);
        // 点击空白处时，隐藏掉pop窗口
        volumePopup.setBackgroundDrawable(new BitmapDrawable());
        volumePopup.setOutsideTouchable(true);
        volumePopup.setAnimationStyle(android.R.style.Animation_Translucent);
        volumePopup.showAsDropDown(view);
        // Turns the arrow up while the popup is open; the dismiss listener below turns it back
        // down.
        setArrowIcon(volume, true);
        // 设置popwindow关闭监听，用于恢复箭头图标
        volumePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setArrowIcon(volume, false);
            }
        });

    }

    /**
     * 显示科目选择列表
     */
    private void showSubjectPopup(View view, final List<PaperSubjectListEntity.SubjectlistBean> subjectList) {
        int[] location = new int[2];
        // 获取当前的location位置
        view.getLocationOnScreen(location);
        View contentView = View.inflate(this, R.layout.activity_exercise_book_list_popwindow, null);
        final GridView gridView = (GridView) contentView.findViewById(R.id.fillGridView);
        contentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subjectPopup.dismiss();
            }
        });
        // A non-null subjectAdapter marks that subjects were fetched, which switches onClickBack
        // to reshowing subjectPopup.
        subjectAdapter = new PapersSubjectListAdapter(this, subjectList);
        gridView.setAdapter(subjectAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PaperSubjectListEntity.SubjectlistBean bean = ((PaperSubjectListEntity.SubjectlistBean) gridView.getAdapter().getItem(position));
                // The int subject id is kept as is and turned into a string only when loadPapers
                // builds the request.
                selectedSubjectId = bean.getSubjectid();
                subjectAdapter.setSelectedPosition(position);
                // Reloading resets pageIndex, so a new subject always starts from the first page.
                reloadPapers();
                subjectPopup.dismiss();
            }
        });
        contentView.measure(0, 0);

        // 创建PopupWindow对象
        subjectPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        subjectPopup.setFocusable(true);
        // 点击空白处时，隐藏掉pop窗口
        subjectPopup.setBackgroundDrawable(new BitmapDrawable());
        subjectPopup.setOutsideTouchable(true);
        subjectPopup.setAnimationStyle(android.R.style.Animation_Translucent);
        subjectPopup.showAsDropDown(view);
        setArrowIcon(subject, true);
        // 设置popwindow关闭监听，用于恢复箭头图标
        subjectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setArrowIcon(subject, false);
            }
        });

    }

    /**
     * 显示试卷种类选择列表
     */
    private void showTypePopup(View view, final List<PapersTypeListEntity.TypelistBean> typeList) {
        int[] location = new int[2];
        // 获取当前的location位置
        view.getLocationOnScreen(location);
        View contentView = View.inflate(this, R.layout.activity_exercise_book_list_popwindow, null);
        final GridView gridView = (GridView) contentView.findViewById(R.id.fillGridView);
        contentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typePopup.dismiss();
            }
        });
        // Once set, this adapter makes onClickBack reuse typePopup on later taps of the type bar.
        typeAdapter = new PapersTypeListAdapter(this, typeList);
        gridView.setAdapter(typeAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PapersTypeListEntity.TypelistBean bean = ((PapersTypeListEntity.TypelistBean) gridView.getAdapter().getItem(position));
                // The type id stays an int here; loadPapers turns it into a string, and the "全部"
                // row sends "0".
                selectedTypeId = bean.getTypeid();
                typeAdapter.setSelectedPosition(position);
                reloadPapers();
                typePopup.dismiss();
            }
        });
        contentView.measure(0, 0);

        // 创建PopupWindow对象
        typePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        typePopup.setFocusable(true);
        // 点击空白处时，隐藏掉pop窗口
        typePopup.setBackgroundDrawable(new BitmapDrawable());
        typePopup.setOutsideTouchable(true);
        typePopup.setAnimationStyle(android.R.style.Animation_Translucent);
        typePopup.showAsDropDown(view);
        setArrowIcon(type, true);
        // 设置popwindow关闭监听，用于恢复箭头图标
        typePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setArrowIcon(type, false);
            }
        });

    }

    /**
     * 显示年份选择列表
     */
    private void showYearPopup(View view, final List<PapersYearListEntity.YearlistBean> yearList) {
        int[] location = new int[2];
        // 获取当前的location位置
        view.getLocationOnScreen(location);
        View contentView = View.inflate(this, R.layout.activity_exercise_book_list_popwindow, null);
        final GridView gridView = (GridView) contentView.findViewById(R.id.fillGridView);
        contentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yearPopup.dismiss();
            }
        });
        // Once set, this adapter makes onClickBack reshow yearPopup instead of calling loadYears
        // again.
        yearAdapter = new PapersYearListAdapter(this, yearList);
        gridView.setAdapter(yearAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The year id is stored as the bean's string; the "全部" row gives "".
                selectedYearId = ((PapersYearListEntity.YearlistBean) gridView.getAdapter().getItem(position)).getYearid();
                yearAdapter.setSelectedPosition(position);
                reloadPapers();
                yearPopup.dismiss();
            }
        });
        contentView.measure(0, 0);

        // 创建PopupWindow对象
        yearPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        yearPopup.setFocusable(true);
        // 点击空白处时，隐藏掉pop窗口
        yearPopup.setBackgroundDrawable(new BitmapDrawable());
        yearPopup.setOutsideTouchable(true);
        yearPopup.setAnimationStyle(android.R.style.Animation_Translucent);
        // The year popup sets no arrow icon and no dismiss listener, unlike the other four.
        yearPopup.showAsDropDown(view);

    }

    /**
     * 获取年份列表
     */
    private void loadYears() {
        // The request carries only the session-signed body; the numeric code picks the endpoint.
        SimpleApiClient.getInstance()
                .getApiService()
                .request(String.valueOf(40010300),
                        RequestBuilder.signSessionOnly(SessionManager.loadSessionId(this)))
                .map(new Func1<String, PapersYearListEntity>() {
                    // Because of subscribeOn(io), this mapping, including both decryptions and the
                    // Gson parse, runs off the main thread.
                    @Override
                    public PapersYearListEntity call(String s) {
                        // The decrypted body is handed to reportEvent together with the request
                        // code, then decrypted again on the next line for parsing.
                        CommonHelper.reportEvent(40010300, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        Gson gson = new Gson();
                        return gson.fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), PapersYearListEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<PapersYearListEntity>(this) {
                    @Override
                    public void onNext(PapersYearListEntity papersYearListEntity) {
                        super.onNext(papersYearListEntity);
                        // Only result "0" is handled. For any other result no popup is shown and
                        // yearAdapter stays null, so the next tap on the year bar fetches again.
                        if ("0".equals(papersYearListEntity.getResult())) {
                            List<PapersYearListEntity.YearlistBean> list
                                    = papersYearListEntity.getYearlist();
                            // Putting the "全部" row first makes position 0 clear the year filter by
                            // selecting the empty id. list.add needs a mutable list, and Gson
                            // builds List fields as ArrayList.
                            PapersYearListEntity.YearlistBean bean = new PapersYearListEntity.YearlistBean();
                            bean.setTheyear("全部");
                            bean.setYearid("");
                            list.add(0, bean);
                            showYearPopup(year, list);
                        }
                    }
                });
    }

    /**
     * 获取年级列表
     */
    private void loadGrades() {
        // Same pattern as loadYears: a session-only signed request whose decrypted JSON is parsed
        // into the grade entity.
        SimpleApiClient.getInstance()
                .getApiService()
                .request(String.valueOf(40010210),
                        RequestBuilder.signSessionOnly(SessionManager.loadSessionId(this)))
                .map(new Func1<String, PapersGradeListEntity>() {
                    @Override
                    public PapersGradeListEntity call(String s) {
                        CommonHelper.reportEvent(40010210, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        Gson gson = new Gson();
                        return gson.fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), PapersGradeListEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<PapersGradeListEntity>(this) {
                    @Override
                    public void onNext(PapersGradeListEntity papersGradeListEntity) {
                        super.onNext(papersGradeListEntity);
                        // If the result is not "0", gradeAdapter stays null and the next grade tap
                        // retries the fetch.
                        if ("0".equals(papersGradeListEntity.getResult())) {
                            List<PapersGradeListEntity.GradelistEntity> list
                                    = papersGradeListEntity.getGradelist();
                            PapersGradeListEntity.GradelistEntity bean = new PapersGradeListEntity.GradelistEntity();
                            bean.setGradename("全部");
                            // The "全部" row uses grade id 0, which becomes "0" in selectedGradeId
                            // once it is chosen.
                            bean.setGradeid(0);
                            list.add(0, bean);
                            showGradePopup(grade, list);
                        }
                    }
                });
    }

    /**
     * 获取分册列表
     */
    private void loadVolumes() {
        // The volume list is fetched with the same session-only signature as the year, grade and
        // type lists.
        SimpleApiClient.getInstance()
                .getApiService()
                .request(String.valueOf(40010220),
                        RequestBuilder.signSessionOnly(SessionManager.loadSessionId(this)))
                .map(new Func1<String, PapersVolumeListEntity>() {
                    @Override
                    public PapersVolumeListEntity call(String s) {
                        CommonHelper.reportEvent(40010220, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        Gson gson = new Gson();
                        return gson.fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), PapersVolumeListEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<PapersVolumeListEntity>(this) {
                    @Override
                    public void onNext(PapersVolumeListEntity papersVolumeListEntity) {
                        super.onNext(papersVolumeListEntity);
                        if ("0".equals(papersVolumeListEntity.getResult())) {
                            List<PapersVolumeListEntity.PartListEntity> list
                                    = papersVolumeListEntity.getPartList();
                            PapersVolumeListEntity.PartListEntity bean = new PapersVolumeListEntity.PartListEntity();
                            bean.setPartname("全部");
                            // An empty partid on the "全部" row lets position 0 send "" and drop the
                            // volume filter.
                            bean.setPartid("");
                            list.add(0, bean);
                            showVolumePopup(volume, list);
                        }
                    }
                });
    }

    /**
     * 获取科目列表
     */
    private void loadSubjects() {
        // The subject request is the only filter fetch here that uses signType with an extra "1"
        // argument instead of signSessionOnly.
        SimpleApiClient.getInstance()
                .getApiService()
                .request(String.valueOf(40010100),
                        RequestBuilder.signType(SessionManager.loadSessionId(this), "1"))
                .map(new Func1<String, PaperSubjectListEntity>() {
                    @Override
                    public PaperSubjectListEntity call(String s) {
                        CommonHelper.reportEvent(40010100, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        Gson gson = new Gson();
                        return gson.fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), PaperSubjectListEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<PaperSubjectListEntity>(this) {
                    @Override
                    public void onNext(PaperSubjectListEntity paperSubjectListEntity) {
                        super.onNext(paperSubjectListEntity);
                        if ("0".equals(paperSubjectListEntity.getResult())) {
                            List<PaperSubjectListEntity.SubjectlistBean> list
                                    = paperSubjectListEntity.getSubjectlist();
                            PaperSubjectListEntity.SubjectlistBean bean = new PaperSubjectListEntity.SubjectlistBean();
                            bean.setSubjectname("全部");
                            // Subject id 0 on the "全部" row equals the field's start value, so
                            // choosing it brings back the unfiltered request.
                            bean.setSubjectid(0);
                            list.add(0, bean);
                            showSubjectPopup(subject, list);
                        }
                    }
                });
    }

    /**
     * 取试卷种类
     */
    private void loadTypes() {
        // Types are fetched once per screen; after a successful response typeAdapter makes later
        // taps reuse the popup.
        SimpleApiClient.getInstance()
                .getApiService()
                .request(String.valueOf(40010200),
                        RequestBuilder.signSessionOnly(SessionManager.loadSessionId(this)))
                .map(new Func1<String, PapersTypeListEntity>() {
                    @Override
                    public PapersTypeListEntity call(String s) {
                        CommonHelper.reportEvent(40010200, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        Gson gson = new Gson();
                        return gson.fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), PapersTypeListEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<PapersTypeListEntity>(this) {
                    @Override
                    public void onNext(PapersTypeListEntity papersTypeListEntity) {
                        super.onNext(papersTypeListEntity);
                        if ("0".equals(papersTypeListEntity.getResult())) {
                            List<PapersTypeListEntity.TypelistBean> list
                                    = papersTypeListEntity.getTypelist();
                            PapersTypeListEntity.TypelistBean bean = new PapersTypeListEntity.TypelistBean();
                            bean.setTypename("全部");
                            // Type id 0 on the "全部" row equals selectedTypeId's start value, so
                            // choosing it removes the type filter.
                            bean.setTypeid(0);
                            list.add(0, bean);
                            showTypePopup(type, list);
                        }
                    }
                });
    }

    /**
     * 取试卷列表
     */
    private void loadPapers() {
        // The request sends every current filter plus the trimmed keyword and pageIndex. Calls
        // made while any popup is open or after a filter pick all read these fields at call time.
        SimpleApiClient.getInstance()
                .getApiService()
                .request(String.valueOf(4001),
                        RequestBuilder.searchQuestions(SessionManager.loadSessionId(this),
                                String.valueOf(selectedSubjectId),
                                String.valueOf(selectedTypeId),
                                selectedGradeId,
                                selectedVolumeId,
                                homeKw.getText().toString().trim(),
                                pageIndex,
                                "1",
                                selectedYearId))
                .map(new Func1<String, PapersListEntity>() {
                    @Override
                    public PapersListEntity call(String s) {
                        CommonHelper.reportEvent(4001, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        Gson gson = new Gson();
                        return gson.fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), PapersListEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<PapersListEntity>(this, pageIndex != 0) {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Completion stops the spinner started by initViews or by a pull-down.
                        refresh.setRefreshing(false);
                        // The empty-view text is set only after a request completes, so an empty
                        // list shows the no-data string from then on.
                        em.setText(getResources().getString(R.string.zwsj));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error also stops the spinner, but it leaves the list and the
                        // empty-view text as they were.
                        refresh.setRefreshing(false);
                    }

                    @Override
                    public void onNext(PapersListEntity papersListEntity) {
                        super.onNext(papersListEntity);
                        if ("0".equals(papersListEntity.getResult())) {
                            // An empty or null list on a later page shows a toast and leaves the
                            // rows as they are. An empty first page takes the else branch and puts
                            // in a fresh adapter, which brings up the empty view.
                            if ((papersListEntity.getFilelist() == null ||
                                    papersListEntity.getFilelist().size() == 0) &&
                                    pageIndex != 0) {
                                Toast.makeText(PapersListActivity.this, "没有更多数据了!", Toast.LENGTH_SHORT).show();
                            } else {
                                // For example, a reload with pageIndex 0 swaps in a new adapter.
                                // Scrolling to the bottom then raises pageIndex to 1, and that
                                // response is appended to the same adapter.
                                if (pageIndex == 0) {
                                    paperAdapter = new PaperListAdapter(PapersListActivity.this, papersListEntity.getFilelist());
                                    listView.setAdapter(paperAdapter);
                                } else {
                                    paperAdapter.addItems(papersListEntity.getFilelist());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 重新加载
     */
    private void reloadPapers() {
        // Resetting the page before loading makes the response replace the list instead of being
        // appended to it.
        pageIndex = 0;
        loadPapers();
    }

    @OnClick({R.id.back, R.id.subject, R.id.type, R.id.grade, R.id.volume, R.id.year})
    public void onClickBack(View view) {
        // A filter bar fetches its options the first time it is tapped. Once that fetch has
        // succeeded, its adapter is non-null and the stored popup is shown again with the previous
        // selection still highlighted.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.subject:
                if (null == subjectAdapter) {
                    loadSubjects();
                } else {
                    // Reusing the popup keeps the options from the first fetch; they are not
                    // refreshed while this screen is open.
                    subjectPopup.showAsDropDown(subject);
                    setArrowIcon(subject, true);
                }
                break;
            case R.id.type:
                if (null == typeAdapter) {
                    loadTypes();
                } else {
                    typePopup.showAsDropDown(type);
                    setArrowIcon(type, true);
                }
                break;
            case R.id.grade:
                if (null == gradeAdapter) {
                    loadGrades();
                } else {
                    gradePopup.showAsDropDown(grade);
                    setArrowIcon(grade, true);

                }
                break;
            case R.id.volume:
                if (null == volumeAdapter) {
                    loadVolumes();
                } else {
                    volumePopup.showAsDropDown(volume);
                    setArrowIcon(volume, true);
                }
                break;
            case R.id.year:
                if (null == yearAdapter) {
                    loadYears();
                } else {
                    // The year popup is reshown without changing the arrow icon.
                    yearPopup.showAsDropDown(year);
                }
                break;
        }
    }

    /**
     * 判断触摸点是否位于当前输入框之外，用于点击空白处隐藏软键盘
     */
    public boolean shouldHideKeyboard(View v, MotionEvent ev) {
        // Only an EditText focus can lead to hiding the keyboard; a null focus or any other view
        // returns false.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            // get input window position info
            v.getLocationInWindow(leftTop);
            int left = leftTop[0],
                    top = leftTop[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // Edges count as outside. For example, left 20 and width 300 give right 320, so x 350
            // or x 320 returns true, while x 100 inside the vertical range returns false.
            return !(ev.getX() > left) || !(ev.getX() < right) || !(ev.getY() > top) || !(ev.getY() < bottom);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN checks the keyboard, so a gesture hides it at most once, at the point
        // it starts.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (shouldHideKeyboard(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            // After the optional keyboard hide, the down event still goes through the normal
            // activity dispatch so views get the touch.
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go to the window's view tree first and fall back to onTouchEvent, the same
        // order Activity uses.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_papers_list);
        // Binding must come before initViews, because initViews and the listeners it sets up use
        // the bound fields.
        ButterKnife.bind(this);
        initViews();
    }
}
