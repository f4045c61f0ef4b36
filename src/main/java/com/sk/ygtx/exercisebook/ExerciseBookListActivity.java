/*
 * Shows a paged, filterable grid of exercise books and lets the user open one. initViews starts
 * the first load and wires up the grid, pull-to-refresh and the keyword box. loadBooks sends the
 * current filters, keyword and page, then either replaces the adapter (page 0) or appends to it.
 * The subject, grade and version lists are each fetched from the server on their first tap and get
 * an extra first entry meaning "all". Each list is shown in a popup whose choice sets the matching
 * filter field and reloads from page 0. Every reply is decrypted and parsed by Gson on an io
 * thread, then handled on the main thread.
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
import android.widget.AbsListView;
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

import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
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

public class ExerciseBookListActivity extends BaseActivity {

    /**
     * ButterKnife assigns these fields directly from the generated binding class, so they must not
     * be private, and they are null again after unbind.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.homeKw)
    EditText homeKw;
    @BindView(R.id.searchHome)
    RelativeLayout searchHome;
    @BindView(R.id.navigation)
    TextView navigation;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.subject)
    TextView subject;
    @BindView(R.id.grade)
    TextView grade;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.em)
    TextView em;
    @BindView(R.id.titleText)
    TextView titleText;

    private ExerciseBookListAdapter bookAdapter;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Zero-based page number sent with each book request; reloadBooks resets it to 0 and the
     * scroll listener raises it by one each time the grid is scrolled to its end.
     */
    private int page = 0;
    /**
     * Filter values sent with each book request. 0 and the empty strings are the same values the
     * prepended "all" entries carry, so starting with them means no filter.
     */
    private int subjectId = 0;
    private String gradeId = "";
    private String versionId = "";
    /**
     * Each popup is built once, when its list first arrives, and reused on later taps.
     */
    private PopupWindow subjectPopup, gradePopup, versionPopup;
    /**
     * A null adapter marks that list as not loaded yet. It is set only when the popup is built, so
     * a failed fetch leaves it null and the next tap tries again.
     */
    private FillGridViewAdapter subjectAdapter;
    private GradeGridViewAdapter gradeAdapter;
    private VersionGridViewAdapter versionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_book_list);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * On each finger-down the keyboard is hidden if the focused view is an EditText and the touch
     * lands outside it; the down event itself still goes through normal dispatch. All other events
     * go straight to the window, then to onTouchEvent if nothing consumed them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (shouldHideKeyboard(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Requests one page of books for the current subject, grade, version, keyword and page, so
     * callers must set those fields before calling; reloadBooks and the scroll listener are its
     * callers.
     */
    private void loadBooks() {
        String reqData = RequestBuilder.searchBooksByVersion(SessionManager.loadSessionId(this), String.valueOf(subjectId), gradeId, versionId, homeKw.getText().toString().trim(), page);
        SimpleApiClient.getInstance()
                .getApiService()
                .request(String.valueOf(2002), reqData)
                .map(new rx.functions.Func1<String, ExerciseBookListEntity>() {
                    @Override
                    public ExerciseBookListEntity call(String s) {
                        // Runs on the io thread, because subscribeOn covers the chain above
                        // observeOn; the reply is decrypted before Gson turns it into the entity.
                        return new com.google.gson.Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), ExerciseBookListEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<ExerciseBookListEntity>(this, page != 0) {
                    @Override
                    public void onCompleted() {
                        // Stops the spinner that initViews turns on for the first load. The empty
                        // view's text is set only after a load completes.
                        refresh.setRefreshing(false);
                        super.onCompleted();
                        em.setText(getResources().getString(R.string.zwsj));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refresh.setRefreshing(false);
                    }

                    @Override
                    public void onNext(ExerciseBookListEntity rst) {
                        super.onNext(rst);
                        // Only a result of "0" is acted on; any other result leaves the grid as it
                        // was.
                        if ("0".equals(rst.getResult())) {
                            // && binds tighter than ||, so this reads (list non-empty) or (page is
                            // 0). Page 0 always replaces the adapter, even with an empty or null
                            // list, which lets the grid's empty view show. Later pages append only
                            // when they bring books.
                            if (rst.getBooklist() != null && rst.getBooklist().size() != 0 || page == 0) {
                                if (page == 0) {
                                    bookAdapter = new ExerciseBookListAdapter(ExerciseBookListActivity.this, rst.getBooklist());
                                    gridView.setAdapter(bookAdapter);
                                } else {
                                    bookAdapter.appendData(rst.getBooklist());
                                }
                            } else {
                                // page is not stepped back here, so the next scroll to the end
                                // asks for the page after this empty one.
                                Toast.makeText(ExerciseBookListActivity.this, "没有更多数据了!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the grade list on the first tap of the grade tab, then builds and shows its popup.
     */
    private void loadGrades() {
        String reqData = RequestBuilder.signSessionOnly(SessionManager.loadSessionId(this));
        SimpleApiClient.getInstance()
                .getApiService()
                .request(String.valueOf(20010200), reqData)
                .map(new rx.functions.Func1<String, GradeListEntity>() {
                    @Override
                    public GradeListEntity call(String s) {
                        return new com.google.gson.Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), GradeListEntity.class);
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
                    public void onNext(GradeListEntity rst) {
                        super.onNext(rst);
                        if ("0".equals(rst.getResult())) {
                            List<GradeListEntity.GradelistBean> gradelistBeanList = rst.getGradelist();
                            // An "all" entry with an empty id is put first, in place in the
                            // returned list, so picking it sets gradeId back to its unfiltered
                            // value.
                            GradeListEntity.GradelistBean bean = new GradeListEntity.GradelistBean();
                            bean.setGradename("全部");
                            bean.setGradeid("");
                            gradelistBeanList.add(0, bean);
                            showGradePopup(grade, gradelistBeanList);
                        }
                    }
                });
    }

    private void loadSubjects() {
        String reqData = RequestBuilder.signSessionOnly(SessionManager.loadSessionId(this));
        SimpleApiClient.getInstance()
                .getApiService()
                .request(String.valueOf(20010100), reqData)
                .map(new rx.functions.Func1<String, SubjectListEntity>() {
                    @Override
                    public SubjectListEntity call(String s) {
                        return new com.google.gson.Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), SubjectListEntity.class);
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
                    public void onNext(SubjectListEntity rst) {
                        super.onNext(rst);
                        if ("0".equals(rst.getResult())) {
                            List<SubjectListEntity.SubjectlistBean> subjectlistBeans = rst.getSubjectlist();
                            // The "all" entry uses id 0, matching the initial subjectId.
                            SubjectListEntity.SubjectlistBean bean = new SubjectListEntity.SubjectlistBean();
                            bean.setSubjectname("全部");
                            bean.setSubjectid(0);
                            subjectlistBeans.add(0, bean);
                            showSubjectPopup(subject, subjectlistBeans);
                        }
                    }
                });
    }

    private void loadVersions() {
        String reqData = RequestBuilder.signSessionOnly(SessionManager.loadSessionId(this));
        SimpleApiClient.getInstance()
                .getApiService()
                .request(String.valueOf(20010300), reqData)
                .map(new rx.functions.Func1<String, VersionListEntity>() {
                    @Override
                    public VersionListEntity call(String s) {
                        return new com.google.gson.Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), VersionListEntity.class);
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
                    public void onNext(VersionListEntity rst) {
                        super.onNext(rst);
                        if ("0".equals(rst.getResult())) {
                            List<VersionListEntity.VersionlistBean> versionlistBeans = rst.getVersionlist();
                            // The "all" entry uses an empty id, matching the initial versionId.
                            VersionListEntity.VersionlistBean bean = new VersionListEntity.VersionlistBean();
                            bean.setVersionname("全部");
                            bean.setVersionid("");
                            versionlistBeans.add(0, bean);
                            showVersionPopup(version, versionlistBeans);
                        }
                    }
                });
    }

    /**
     * Once a filter's adapter exists, a tap reopens its popup below the tab. Until then a tap
     * fetches the list, and the fetch callback builds and shows the popup.
     */
    @OnClick({R.id.back, R.id.navigation, R.id.subject, R.id.grade, R.id.version})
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

    /**
     * Starts over from the first page, so the next response replaces the adapter instead of
     * appending to it.
     */
    private void reloadBooks() {
        page = 0;
        loadBooks();
    }

    private void initViews() {
        titleText.setText("精品微课作业本");
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ExerciseBookListActivity.this, ExerciseBookContentActivity.class);
                // The item is read back from the adapter currently on the grid, and its book id is
                // passed as a string extra named bookid.
                intent.putExtra("bookid", String.valueOf(((ExerciseBookListEntity.BooklistBean) gridView.getAdapter().getItem(position)).getBookid()));
                startActivity(intent);
            }
        });
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // onScroll sets these to the position just past the last visible item and to the item
            // count; onScrollStateChanged reads the values left by the latest scroll.
            private int lastVisible;
            private int total;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // At the end of the list lastVisible equals total. For example, first 20, 6
                // visible and 26 items gives 26 >= 26, so the next page is requested once the
                // scroll settles.
                if (lastVisible >= total && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    page++;
                    loadBooks();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                lastVisible = firstVisibleItem + visibleItemCount;
                total = totalItemCount;
            }
        });
        // em is shown while the grid's adapter is empty.
        gridView.setEmptyView(em);
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadBooks();
            }
        };
        refresh.setOnRefreshListener(refreshListener);
        // Calling the listener directly starts the first load. The spinner is not shown for a
        // direct call, so it is turned on by hand after measuring the layout.
        refreshListener.onRefresh();
        refresh.measure(0, 0);
        refresh.setRefreshing(true);
        homeKw.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Go, Search and an unspecified action all run the search; any other action
                // returns false and is left to default handling.
                if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);

                    }

                    // loadBooks reads the keyword itself, so it also stays in effect for later
                    // pages and filter changes.
                    reloadBooks();
                    return true;
                }
                return false;
            }
        });
    }

    // True when the touch lies outside the focused EditText
    public boolean shouldHideKeyboard(View v, MotionEvent event) {
        // Compares the touch coordinates with the view's position in the window. Bounds are
        // strict, so a touch exactly on an edge counts as outside. Example: left 100, top 200,
        // width 300, height 50 gives 100 < x < 400 and 200 < y < 250, so a touch at (50, 220)
        // returns true. Any other focused view, or none, returns false.
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * Builds the subject popup from the shared popup layout, stores it in subjectPopup and shows
     * it below the anchor. Choosing an item stores its id, marks it selected, reloads from page 0
     * and closes the popup.
     */
    private void showSubjectPopup(View view, List<SubjectListEntity.SubjectlistBean> beanList) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        View view1 = View.inflate(this, R.layout.activity_exercise_book_list_popwindow, null);
        final GridView fillGridView = (GridView) view1.findViewById(R.id.fillGridView);
        view1.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subjectPopup.dismiss();
            }
        });
        subjectAdapter = new FillGridViewAdapter(this, beanList);
        fillGridView.setAdapter(subjectAdapter);
        fillGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SubjectListEntity.SubjectlistBean bean = (SubjectListEntity.SubjectlistBean) fillGridView.getAdapter().getItem(position);
                subjectId = bean.getSubjectid();
                subjectAdapter.setSelectedPosition(position);
                reloadBooks();
                subjectPopup.dismiss();
            }
        });
        view1.measure(0, 0);
        subjectPopup = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        subjectPopup.setFocusable(true);
        // A background drawable together with outside-touchable lets a tap outside close the
        // popup; focusable lets it receive key events such as back.
        subjectPopup.setBackgroundDrawable(new BitmapDrawable());
        subjectPopup.setOutsideTouchable(true);
        subjectPopup.setAnimationStyle(android.R.style.Animation_Translucent);
        // From API 24 the height is fixed to the space below the anchor. For example, a 1920-pixel
        // screen with an anchor ending at 400 gives 1520.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            int h = view.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            subjectPopup.setHeight(h);
        }
        subjectPopup.showAsDropDown(view);
    }

    /**
     * Built the same way as the subject popup but without the API 24 height step, so its height
     * stays wrap-content.
     */
    private void showGradePopup(View view, List<GradeListEntity.GradelistBean> beanList) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        View view1 = View.inflate(this, R.layout.activity_exercise_book_list_popwindow, null);
        final GridView fillGridView = (GridView) view1.findViewById(R.id.fillGridView);
        view1.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gradePopup.dismiss();
            }
        });
        gradeAdapter = new GradeGridViewAdapter(this, beanList);
        fillGridView.setAdapter(gradeAdapter);
        fillGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GradeListEntity.GradelistBean bean = (GradeListEntity.GradelistBean) fillGridView.getAdapter().getItem(position);
                // gradeId becomes the empty string when the "all" entry is picked.
                gradeId = bean.getGradeid();
                gradeAdapter.setSelectedPosition(position);
                reloadBooks();
                gradePopup.dismiss();
            }
        });
        view1.measure(0, 0);
        gradePopup = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        gradePopup.setFocusable(true);
        gradePopup.setBackgroundDrawable(new BitmapDrawable());
        gradePopup.setOutsideTouchable(true);
        gradePopup.setAnimationStyle(android.R.style.Animation_Translucent);
        gradePopup.showAsDropDown(view);
    }

    /**
     * Built the same way as the grade popup, for the version list; picking the "all" entry sets
     * versionId to the empty string.
     */
    private void showVersionPopup(View view, List<VersionListEntity.VersionlistBean> beanList) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        View view1 = View.inflate(this, R.layout.activity_exercise_book_list_popwindow, null);
        final GridView fillGridView = (GridView) view1.findViewById(R.id.fillGridView);
        view1.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                versionPopup.dismiss();
            }
        });
        versionAdapter = new VersionGridViewAdapter(this, beanList);
        fillGridView.setAdapter(versionAdapter);
        fillGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VersionListEntity.VersionlistBean bean = (VersionListEntity.VersionlistBean) fillGridView.getAdapter().getItem(position);
                versionId = bean.getVersionid();
                versionAdapter.setSelectedPosition(position);
                reloadBooks();
                versionPopup.dismiss();
            }
        });
        view1.measure(0, 0);
        versionPopup = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        versionPopup.setFocusable(true);
        versionPopup.setBackgroundDrawable(new BitmapDrawable());
        versionPopup.setOutsideTouchable(true);
        versionPopup.setAnimationStyle(android.R.style.Animation_Translucent);
        versionPopup.showAsDropDown(view);
    }
}
