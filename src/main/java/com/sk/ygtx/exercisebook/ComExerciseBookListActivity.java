/*
 * Shows a searchable, filterable grid of exercise books and opens the tapped book's content
 * screen. The filter state lives in fields: subject, grade, version and the keyword typed in
 * homeKw. Every change goes through reload(), which resets page to 0 and calls loadBooks().
 * loadBooks() sends the request, decrypts and parses the reply off the main thread, then fills or
 * extends the grid on the main thread. Each filter's choice list is fetched on the first tap of
 * its header, gets a "全部" entry at the front, and is shown in a drop-down PopupWindow that later
 * taps reuse. A touch outside the focused EditText hides the soft keyboard.
 */
package com.sk.ygtx.exercisebook;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.exercisebook.adapter.ExerciseBookListAdapter;
import com.sk.ygtx.exercisebook.adapter.FillGridViewAdapter;
import com.sk.ygtx.exercisebook.adapter.GradeGridViewAdapter;
import com.sk.ygtx.exercisebook.adapter.VersionGridViewAdapter;
import com.sk.ygtx.exercisebook.bean.ExerciseBookListEntity;
import com.sk.ygtx.exercisebook.bean.GradeListEntity;
import com.sk.ygtx.exercisebook.bean.SubjectListEntity;
import com.sk.ygtx.exercisebook.bean.VersionListEntity;
import com.sk.ygtx.session.SessionManager;

import app.codec.DesCipher;

import java.util.List;

import rx.functions.Func1;

/**
 * Activity hosting the book grid; the view fields below are filled when ButterKnife.bind runs in
 * onCreate.
 */
public class ComExerciseBookListActivity extends BaseActivity {

    @BindView(R.id.subject)
    TextView subject;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.grade)
    TextView grade;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.navigation)
    TextView navigation;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.em)
    TextView em;
    @BindView(R.id.homeKw)
    EditText homeKw;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.searchHome)
    RelativeLayout searchHome;
    /**
     * Subject drop-down; it is created in showSubjectPopup together with subjectAdapter, so a null
     * adapter means the subject list has not yet been loaded successfully.
     */
    private PopupWindow subjectPopup;
    private FillGridViewAdapter subjectAdapter;
    /**
     * Grade drop-down and its adapter; like the subject pair, both stay null until loadGrades gets
     * result "0".
     */
    private GradeGridViewAdapter gradeAdapter;
    private PopupWindow gradePopup;

    /**
     * Version drop-down and its adapter; both stay null until loadVersions gets result "0".
     */
    private VersionGridViewAdapter versionAdapter;
    private PopupWindow versionPopup;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    private ExerciseBookListAdapter bookListAdapter;
    /**
     * Page index sent with each book search; on 0 onNext replaces the adapter, on any other value
     * it appends.
     */
    private int page = 0;
    /**
     * Subject filter; 0 is both its starting value and the id of the prepended "全部" entry.
     */
    private int subjectId = 0;
    /**
     * Grade filter; "" is both the starting value and the id of the prepended "全部" entry, the same
     * rule as versionId.
     */
    private String gradeId = "";
    private String versionId = "";

    /**
     * Handles header taps. For each filter the first tap fetches the list, and a successful fetch
     * builds and shows the popup; later taps reuse that popup with its remembered selection. A
     * fetch whose result is not "0" leaves the adapter null, so the next tap fetches again.
     */
    @OnClick({R.id.subject, R.id.grade,
            R.id.version, R.id.back, R.id.navigation})
    public void onClickBack(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.subject:
                if (subjectAdapter == null) {
                    loadSubjects();
                } else {
                    subjectPopup.showAsDropDown(subject);
                }
                break;
            case R.id.grade:
                if (gradeAdapter == null) {
                    loadGrades();
                } else {
                    gradePopup.showAsDropDown(grade);
                }
                break;
            case R.id.version:
                if (versionAdapter == null) {
                    loadVersions();
                } else {
                    versionPopup.showAsDropDown(version);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_book_list);
        // Binding must come before initViews, which uses the bound views and starts the first
        // load.
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Requests one page of books matching the current subject, grade, version and trimmed keyword,
     * signed with the session id from SessionManager.
     */
    private void loadBooks() {
        SimpleApiClient.getInstance()
                .getApiService().request(String.valueOf(2003),
                RequestBuilder.searchBooksByVersion(SessionManager.loadSessionId(this), String.valueOf(subjectId), gradeId, versionId, homeKw.getText().toString().trim(), page))
                .map(new Func1<String, ExerciseBookListEntity>() {
                    @Override
                    public ExerciseBookListEntity call(String s) {
                        // The reply is a DES-encrypted string; decrypting and Gson parsing run
                        // here on the io scheduler picked by subscribeOn, keeping that work off
                        // the main thread.
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), ExerciseBookListEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<ExerciseBookListEntity>(this, false) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The pull-to-refresh spinner is stopped on both completion and error. The
                        // grid's empty view gets its text only after a load has finished without
                        // error.
                        refresh.setRefreshing(false);
                        em.setText(getResources().getString(R.string.zwsj));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refresh.setRefreshing(false);
                    }

                    @Override
                    public void onNext(ExerciseBookListEntity entity) {
                        super.onNext(entity);
                        // Result "0" marks success; any other result shows the server's error text
                        // and leaves the grid as it was.
                        if ("0".equals(entity.getResult())) {
                            // An empty or null list on a later page means the end was reached. On
                            // page 0 an empty result falls through to the else branch, so a fresh
                            // adapter is set and the grid shows its empty view.
                            if ((entity.getBooklist() == null || entity.getBooklist().size() == 0) && page != 0) {
                                if (page <= 0) {

                                } else {
                                    Toast.makeText(ComExerciseBookListActivity.this, "没有更多数据了!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // Page 0 replaces the adapter, so a new filter or search drops the
                                // earlier rows; later pages append to the existing adapter.
                                if (page == 0) {
                                    bookListAdapter = new ExerciseBookListAdapter(ComExerciseBookListActivity.this, entity.getBooklist());
                                    gridView.setAdapter(bookListAdapter);
                                } else {
                                    bookListAdapter.appendData(entity.getBooklist());
                                }
                            }
                        } else {
                            Toast.makeText(ComExerciseBookListActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Fetches the grade list for the grade popup; the reply is decrypted and parsed the same way
     * as the book list.
     */
    private void loadGrades() {
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(20010200), RequestBuilder.signSessionOnly(SessionManager.loadSessionId(this)))
                .map(new Func1<String, GradeListEntity>() {
                    @Override
                    public GradeListEntity call(String s) {
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), GradeListEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<GradeListEntity>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onNext(GradeListEntity entity) {
                        super.onNext(entity);
                        if ("0".equals(entity.getResult())) {
                            List<GradeListEntity.GradelistBean> gradelistBeans = entity.getGradelist();
                            // Inserts a "全部" entry with an empty id at position 0, so picking it
                            // sets gradeId back to "" and clears the grade filter. Every server
                            // entry therefore sits one position lower in the popup.
                            GradeListEntity.GradelistBean gradelistBean = new GradeListEntity.GradelistBean();
                            gradelistBean.setGradename("全部");
                            gradelistBean.setGradeid("");
                            gradelistBeans.add(0, gradelistBean);
                            // Builds gradeAdapter and gradePopup and shows the popup under the
                            // grade header; from then on onClickBack reuses that popup.
                            showGradePopup(grade, gradelistBeans);
                        }
                    }
                });
    }

    /**
     * Same flow as loadGrades for subjects, except the prepended "全部" entry carries id 0, matching
     * subjectId's starting value.
     */
    private void loadSubjects() {
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(20010100), RequestBuilder.signSessionOnly(SessionManager.loadSessionId(this)))
                .map(new Func1<String, SubjectListEntity>() {
                    @Override
                    public SubjectListEntity call(String s) {
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), SubjectListEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<SubjectListEntity>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onNext(SubjectListEntity entity) {
                        super.onNext(entity);
                        if ("0".equals(entity.getResult())) {
                            List<SubjectListEntity.SubjectlistBean> subjectlistBeans = entity.getSubjectlist();
                            SubjectListEntity.SubjectlistBean subjectlistBean = new SubjectListEntity.SubjectlistBean();
                            subjectlistBean.setSubjectname("全部");
                            subjectlistBean.setSubjectid(0);
                            subjectlistBeans.add(0, subjectlistBean);
                            showSubjectPopup(subject, subjectlistBeans);
                        }
                    }
                });
    }

    /**
     * Same flow as loadGrades for versions; the "全部" entry's id is "", like versionId's starting
     * value.
     */
    private void loadVersions() {
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(20010300), RequestBuilder.signSessionOnly(SessionManager.loadSessionId(this)))
                .map(new Func1<String, VersionListEntity>() {
                    @Override
                    public VersionListEntity call(String s) {
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), VersionListEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<VersionListEntity>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onNext(VersionListEntity entity) {
                        super.onNext(entity);
                        if ("0".equals(entity.getResult())) {
                            List<VersionListEntity.VersionlistBean> versionlistBeans = entity.getVersionlist();
                            VersionListEntity.VersionlistBean versionlistBean = new VersionListEntity.VersionlistBean();
                            versionlistBean.setVersionname("全部");
                            versionlistBean.setVersionid("");
                            versionlistBeans.add(0, versionlistBean);
                            showVersionPopup(version, versionlistBeans);
                        }
                    }
                });
    }


    /**
     * Every filter change, keyword search and pull-to-refresh comes through here, so the list
     * restarts from page 0 each time.
     */
    private void reload() {
        page = 0;
        loadBooks();
    }

    private void initViews() {
        titleText.setText("解题微课");
        // Opens BookContentActivity for the tapped book, passing its bookid as a String extra; the
        // item is read from the grid's current adapter, so the position matches the row shown.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ComExerciseBookListActivity.this, BookContentActivity.class);
                intent.putExtra("bookid", String.valueOf(((ExerciseBookListEntity.BooklistBean) gridView.getAdapter().getItem(position)).getBookid()));
                startActivity(intent);
            }
        });
        // The grid shows em whenever its adapter is empty or not yet set.
        gridView.setEmptyView(em);
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        };
        refresh.setOnRefreshListener(refreshListener);
        // Calling the listener directly starts the first load, because setRefreshing(true) only
        // shows the spinner and does not invoke it.
        refreshListener.onRefresh();
        refresh.measure(0, 0);
        refresh.setRefreshing(true);
        homeKw.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search, Go and the unspecified action, which an Enter key press also reports,
                // hide the keyboard and reload with the typed keyword. Returning true consumes the
                // action; other actions are left to default handling.
                if (actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) v
                            .getContext().getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(
                                v.getApplicationWindowToken(), 0);
                    }
                    //开始搜索
                    reload();

                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Builds the grade drop-down from the shared popup layout. Tapping an entry stores its id in
     * gradeId, marks that position selected, reloads from page 0 and closes the popup; the close
     * view only dismisses it.
     */
    private void showGradePopup(View parent, List<GradeListEntity.GradelistBean> beans) {
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        View popView = View.inflate(this, R.layout.activity_exercise_book_list_popwindow, null);
        GridView fillGridView = (GridView) popView.findViewById(R.id.fillGridView);
        popView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gradePopup.dismiss();
            }
        });
        gradeAdapter = new GradeGridViewAdapter(this, beans);
        fillGridView.setAdapter(gradeAdapter);
        fillGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GradeListEntity.GradelistBean bean = (GradeListEntity.GradelistBean) fillGridView.getAdapter().getItem(position);
                gradeId = bean.getGradeid();
                gradeAdapter.setSelectedPosition(position);
                reload();
                gradePopup.dismiss();
            }
        });
        popView.measure(0, 0);
        gradePopup = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With focus, a background drawable and outside touches enabled, a tap outside the popup
        // or the back key dismisses it.
        gradePopup.setFocusable(true);
        gradePopup.setBackgroundDrawable(new BitmapDrawable());
        gradePopup.setOutsideTouchable(true);
        gradePopup.setAnimationStyle(android.R.style.Animation_Translucent);
        gradePopup.showAsDropDown(parent);
    }

    /**
     * Same construction as showGradePopup for subjects, except for the height set below.
     */
    private void showSubjectPopup(View parent, List<SubjectListEntity.SubjectlistBean> items) {
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        View popView = View.inflate(this, R.layout.activity_exercise_book_list_popwindow, null);
        GridView fillGridView = (GridView) popView.findViewById(R.id.fillGridView);
        popView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subjectPopup.dismiss();
            }
        });
        subjectAdapter = new FillGridViewAdapter(this, items);
        fillGridView.setAdapter(subjectAdapter);
        fillGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SubjectListEntity.SubjectlistBean bean = (SubjectListEntity.SubjectlistBean) fillGridView.getAdapter().getItem(position);
                subjectId = bean.getSubjectid();
                subjectAdapter.setSelectedPosition(position);
                reload();
                subjectPopup.dismiss();
            }
        });
        popView.measure(0, 0);
        subjectPopup = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        subjectPopup.setFocusable(true);
        subjectPopup.setBackgroundDrawable(new BitmapDrawable());
        subjectPopup.setOutsideTouchable(true);
        subjectPopup.setAnimationStyle(android.R.style.Animation_Translucent);
        // From API 24 on, the popup's height is set to the space between the anchor's visible
        // bottom and the bottom of the display. For example, a 1920 px display with the subject
        // header ending at 300 px gives 1620 px.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            parent.getGlobalVisibleRect(rect);
            int h = parent.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            subjectPopup.setHeight(h);
        }
        subjectPopup.showAsDropDown(parent);
    }

    /**
     * Same construction as showGradePopup, storing the picked entry's id in versionId.
     */
    private void showVersionPopup(View parent, List<VersionListEntity.VersionlistBean> items) {
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        View popView = View.inflate(this, R.layout.activity_exercise_book_list_popwindow, null);
        GridView fillGridView = (GridView) popView.findViewById(R.id.fillGridView);
        popView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                versionPopup.dismiss();
            }
        });
        versionAdapter = new VersionGridViewAdapter(this, items);
        fillGridView.setAdapter(versionAdapter);
        fillGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VersionListEntity.VersionlistBean bean = (VersionListEntity.VersionlistBean) fillGridView.getAdapter().getItem(position);
                versionId = bean.getVersionid();
                versionAdapter.setSelectedPosition(position);
                reload();
                versionPopup.dismiss();
            }
        });
        popView.measure(0, 0);
        versionPopup = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        versionPopup.setFocusable(true);
        versionPopup.setBackgroundDrawable(new BitmapDrawable());
        versionPopup.setOutsideTouchable(true);
        versionPopup.setAnimationStyle(android.R.style.Animation_Translucent);
        versionPopup.showAsDropDown(parent);
    }

    /**
     * 点击EditText之外的地方，收起软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a finger down, a touch outside the focused EditText hides the soft keyboard. The
        // event is then dispatched normally, so the touched view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isTouchOutsideView(view, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // view is non-null here, because isTouchOutsideView returns true only for a
                    // non-null EditText.
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go to the window first and fall back to onTouchEvent, the same order the
        // base activity uses.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when view is an EditText and the touch lies outside its bounds in the
     * window; a null or non-EditText focus gives false, so the keyboard is left alone. The
     * comparisons are strict, so an edge counts as outside: with the EditText at (40, 100) and
     * 600×80 in size, x=640 is outside while x=639.5 is inside.
     */
    public boolean isTouchOutsideView(View view, MotionEvent event) {
        if (view != null && view instanceof EditText) {
            int[] coordinates = {0, 0};
            view.getLocationInWindow(coordinates);
            int left = coordinates[0];
            int top = coordinates[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
