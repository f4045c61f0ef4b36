/*
 * Shows a paged grid of books filtered by subject, grade, version and a search keyword, and starts
 * SpecialContentActivity for a tapped book. Each filter has a load method that fetches and
 * decrypts its list, puts an "all" entry at the head, and shows the list in a popup. Picking an
 * item stores its id in a field and calls reload. reload sets pageIndex to 0, and loadBooks sends
 * every filter with the keyword, then replaces the grid adapter or appends to it. The popups and
 * their adapters are built on the first successful tap and shown again on later taps.
 */
package com.sk.ygtx.special;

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
import com.sk.ygtx.exercisebook.adapter.ExerciseBookListAdapter;
import com.sk.ygtx.exercisebook.adapter.FillGridViewAdapter;
import com.sk.ygtx.exercisebook.adapter.GradeGridViewAdapter;
import com.sk.ygtx.exercisebook.adapter.VersionGridViewAdapter;
import com.sk.ygtx.exercisebook.bean.ExerciseBookListEntity;
import com.sk.ygtx.exercisebook.bean.GradeListEntity;
import com.sk.ygtx.exercisebook.bean.SubjectListEntity;
import com.sk.ygtx.exercisebook.bean.VersionListEntity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.session.SessionManager;

import app.codec.DesCipher;

import java.util.List;

public class SpecialActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.subject)
    TextView subject;
    @BindView(R.id.grade)
    TextView grade;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.em)
    TextView em;
    @BindView(R.id.searchHome)
    RelativeLayout searchHome;
    @BindView(R.id.homeKw)
    EditText homeKw;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.navigation)
    TextView navigation;
    /**
     * Page number sent with each book request; 0 marks the first page, and for it the reply
     * replaces the grid adapter instead of appending to it.
     */
    private int pageIndex = 0;

    /**
     * These starting values equal the ids given to the prepended "all" entries: 0 for subject and
     * empty strings for grade and version.
     */
    private int subjectId = 0;
    private String gradeId = "";
    private String versionId = "";
    /**
     * Kept in a field so initViews can call the same listener directly to start the first load.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    private ExerciseBookListAdapter bookAdapter;
    /**
     * 加载版本数据
     */
    private void loadVersions() {

        // subscribeOn moves the request and the map step to an io thread, and observeOn delivers
        // the parsed entity to the observer on the main thread.
        SimpleApiClient.getInstance()
                .getApiService()
                .request(String.valueOf(20010300), RequestBuilder.signSessionOnly(SessionManager.loadSessionId(this)))
                .map(new rx.functions.Func1<String, VersionListEntity>() {
                    @Override
                    public VersionListEntity call(String encryptedData) {
                        CommonHelper.reportEvent(20010300, DesCipher.decrypt(encryptedData, "YOUR_DES_KEY"));
                        // If the body fails to decrypt or parse, the exception thrown here goes to
                        // the observer's error path and onNext is never called.
                        return new Gson().fromJson(DesCipher.decrypt(encryptedData, "YOUR_DES_KEY"), VersionListEntity.class);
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
                    public void onNext(VersionListEntity versionListEntity) {
                        super.onNext(versionListEntity);
                        // Only a result of "0" builds the popup; any other result leaves
                        // versionAdapter null, so the next tap on the version view requests the
                        // list again.
                        if ("0".equals(versionListEntity.getResult())) {
                            List<VersionListEntity.VersionlistBean> versions = versionListEntity.getVersionlist();
                            VersionListEntity.VersionlistBean versionAll = new VersionListEntity.VersionlistBean();
                            versionAll.setVersionname("全部");
                            versionAll.setVersionid("");
                            // Inserting at index 0 makes grid position 0 the "all" choice, whose
                            // empty id is then sent as the version filter.
                            versions.add(0, versionAll);

                            showVersionPopup(SpecialActivity.this.version, versions);
                        }
                    }
                });
    }

    /**
     * 版本的popupwindow
     */
    private VersionGridViewAdapter versionAdapter;
    private PopupWindow versionPopup;
    /**
     * Builds the version popup from the shared grid layout and drops it below the tapped view; the
     * popup and its adapter stay in fields so onClickBack can show them again without a new
     * request.
     */
    private void showVersionPopup(View anchorView, List<VersionListEntity.VersionlistBean> versions) {
        int[] locations = new int[2];
        anchorView.getLocationOnScreen(locations);
        View contentView = View.inflate(this, R.layout.activity_exercise_book_list_popwindow, null);
        final GridView gv = contentView.findViewById(R.id.fillGridView);
        View closeBtn = contentView.findViewById(R.id.close);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                versionPopup.dismiss();
            }
        });
        versionAdapter = new VersionGridViewAdapter(this, versions);
        gv.setAdapter(versionAdapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {


                // The item is taken from the adapter, so pos indexes the list that has the "all"
                // entry at 0.
                VersionListEntity.VersionlistBean data = (VersionListEntity.VersionlistBean) gv.getAdapter().getItem(pos);
                // The new id is stored before reload, because loadBooks reads versionId when it
                // builds the request.
                versionId = data.getVersionid();
                versionAdapter.setSelectedPosition(pos);
                reload();

                versionPopup.dismiss();
            }
        });
        // measure(0, 0) measures the content with unspecified specs before the popup is created
        // around it.
        contentView.measure(0, 0);
        versionPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Being focusable, with a background and outside touch enabled, lets the popup close when
        // the user taps outside it.
        versionPopup.setFocusable(true);
        versionPopup.setBackgroundDrawable(new BitmapDrawable());
        versionPopup.setOutsideTouchable(true);
        versionPopup.setAnimationStyle(android.R.style.Animation_Translucent);
        versionPopup.showAsDropDown(anchorView);
    }

    /**
     * 加载年级数据
     */
    private void loadGrades() {
        SimpleApiClient.getInstance()
                .getApiService()
                .request(String.valueOf(20010200), RequestBuilder.signSessionOnly(SessionManager.loadSessionId(this)))
                .map(new rx.functions.Func1<String, GradeListEntity>() {
                    @Override
                    public GradeListEntity call(String encryptedData) {
                        CommonHelper.reportEvent(20010200, DesCipher.decrypt(encryptedData, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(encryptedData, "YOUR_DES_KEY"), GradeListEntity.class);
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
                    public void onNext(GradeListEntity gradeListEntity) {
                        super.onNext(gradeListEntity);
                        // Same flow as for versions: on a "0" result an "all" grade with an empty
                        // id goes first and the grade popup opens under the grade view.
                        if ("0".equals(gradeListEntity.getResult())) {
                            List<GradeListEntity.GradelistBean> grades = gradeListEntity.getGradelist();
                            GradeListEntity.GradelistBean gradeAll = new GradeListEntity.GradelistBean();
                            gradeAll.setGradename("全部");
                            gradeAll.setGradeid("");
                            grades.add(0, gradeAll);

                            showGradePopup(SpecialActivity.this.grade, grades);
                        }
                    }
                });
    }

    /**
     * 加载科目数据
     */
    private void loadSubjects() {
        SimpleApiClient.getInstance()
                .getApiService()
                .request(String.valueOf(20010100), RequestBuilder.signSessionOnly(SessionManager.loadSessionId(this)))
                .map(new rx.functions.Func1<String, SubjectListEntity>() {
                    @Override
                    public SubjectListEntity call(String encryptedData) {
                        CommonHelper.reportEvent(20010100, DesCipher.decrypt(encryptedData, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(encryptedData, "YOUR_DES_KEY"), SubjectListEntity.class);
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
                    public void onNext(SubjectListEntity subjectListEntity) {
                        super.onNext(subjectListEntity);
                        // The "all" subject uses id 0 because subjectId is an int, and 0 is also
                        // that field's starting value.
                        if ("0".equals(subjectListEntity.getResult())) {
                            List<SubjectListEntity.SubjectlistBean> subjects = subjectListEntity.getSubjectlist();
                            SubjectListEntity.SubjectlistBean subjectAll = new SubjectListEntity.SubjectlistBean();
                            subjectAll.setSubjectname("全部");
                            subjectAll.setSubjectid(0);
                            subjects.add(0, subjectAll);

                            showSubjectPopup(SpecialActivity.this.subject, subjects);
                        }
                    }
                });
    }

    /**
     * 年级的popupwindow
     */
    private GradeGridViewAdapter gradeAdapter;
    private PopupWindow gradePopup;
    /**
     * Works the same way as showVersionPopup, but for grades; a pick stores gradeId and restarts
     * from page 0.
     */
    private void showGradePopup(View anchorView, List<GradeListEntity.GradelistBean> grades) {
        int[] locations = new int[2];
        anchorView.getLocationOnScreen(locations);
        View contentView = View.inflate(this, R.layout.activity_exercise_book_list_popwindow, null);
        final GridView gv = contentView.findViewById(R.id.fillGridView);
        View closeBtn = contentView.findViewById(R.id.close);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gradePopup.dismiss();
            }
        });
        gradeAdapter = new GradeGridViewAdapter(this, grades);
        gv.setAdapter(gradeAdapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                GradeListEntity.GradelistBean data = (GradeListEntity.GradelistBean) gv.getAdapter().getItem(pos);
                // gradeId must be set before reload, since loadBooks reads it when building the
                // query.
                gradeId = data.getGradeid();
                gradeAdapter.setSelectedPosition(pos);
                reload();

                gradePopup.dismiss();
            }
        });
        contentView.measure(0, 0);
        gradePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        gradePopup.setFocusable(true);
        gradePopup.setBackgroundDrawable(new BitmapDrawable());
        gradePopup.setOutsideTouchable(true);
        gradePopup.setAnimationStyle(android.R.style.Animation_Translucent);
        gradePopup.showAsDropDown(anchorView);
    }

    /**
     * 科目的popupwindow
     */
    private PopupWindow subjectPopup;
    private FillGridViewAdapter subjectAdapter;
    /**
     * Works like the other two popups, except that on newer Android versions the height is set
     * explicitly before the popup is shown.
     */
    private void showSubjectPopup(View anchorView, List<SubjectListEntity.SubjectlistBean> subjects) {
        int[] locations = new int[2];
        anchorView.getLocationOnScreen(locations);
        View contentView = View.inflate(this, R.layout.activity_exercise_book_list_popwindow, null);
        final GridView gv = contentView.findViewById(R.id.fillGridView);
        View closeBtn = contentView.findViewById(R.id.close);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subjectPopup.dismiss();
            }
        });
        subjectAdapter = new FillGridViewAdapter(this, subjects);
        gv.setAdapter(subjectAdapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View convertView, int position, long id) {
                SubjectListEntity.SubjectlistBean data = (SubjectListEntity.SubjectlistBean) gv.getAdapter().getItem(position);
                // subjectId is read by loadBooks through reload, so it is assigned first.
                subjectId = data.getSubjectid();
                subjectAdapter.setSelectedPosition(position);
                reload();

                subjectPopup.dismiss();
            }
        });
        contentView.measure(0, 0);
        subjectPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        subjectPopup.setFocusable(true);
        subjectPopup.setBackgroundDrawable(new BitmapDrawable());
        subjectPopup.setOutsideTouchable(true);
        subjectPopup.setAnimationStyle(android.R.style.Animation_Translucent);
        // On API 24 and above the height becomes the screen height minus the anchor's visible
        // bottom: a 1920 px screen with the anchor ending at 300 gives 1620. Lower versions keep
        // WRAP_CONTENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchorView.getGlobalVisibleRect(rect);
            int h = anchorView.getResources().getDisplayMetrics().heightPixels - rect.bottom;

            subjectPopup.setHeight(h);
        }
        subjectPopup.showAsDropDown(anchorView);
    }

    /**
     * 页面控件的初始化
     */
    private void initViews() {
        titleText.setText("阳光专题");


        // Tapping a book starts SpecialContentActivity with the book id, turned into a string, as
        // the extra "bookid"; the item comes from whichever adapter the grid holds.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(SpecialActivity.this, SpecialContentActivity.class);
                ExerciseBookListEntity.BooklistBean data = (ExerciseBookListEntity.BooklistBean) gridView.getAdapter().getItem(i);
                intent.putExtra("bookid", String.valueOf(data.getBookid()));
                startActivity(intent);
            }
        });

        // The listener is registered for pull-to-refresh and also kept in the field, so it can be
        // called right away.
        refresh.setOnRefreshListener(refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
        // Starts loading the first page and turns the spinner on; loadBooks turns it off again on
        // completion or error.
        refreshListener.onRefresh();
        refresh.measure(0, 0);
        refresh.setRefreshing(true);

        homeKw.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Search, Go or IME_NULL (sent for a plain Enter key) hides the keyboard if it is
                // active and reloads page 0 with the trimmed keyword; other actions return false
                // so the default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_NULL) {
                    InputMethodManager imm = (InputMethodManager) textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(textView.getApplicationWindowToken(), 0);
                    }
                    reload();
                    return true;
                } else {
                    return false;
                }
            }
        });

        // The grid shows em while it has no items; em gets the no-data text only after a load
        // completes or fails.
        gridView.setEmptyView(em);

    }

    /**
     * Queries one page of books with the session, the three filter ids, the trimmed keyword and
     * pageIndex, then builds or extends the grid from the reply.
     */
    private void loadBooks() {
        SimpleApiClient.getInstance()
                .getApiService()
                .request(String.valueOf(10001), RequestBuilder.searchBooksByVersion(SessionManager.loadSessionId(this), String.valueOf(subjectId), gradeId, versionId,homeKw.getText().toString().trim(), pageIndex))
                .map(new rx.functions.Func1<String, ExerciseBookListEntity>() {
                    @Override
                    public ExerciseBookListEntity call(String encryptedData) {
                        CommonHelper.reportEvent(10001, DesCipher.decrypt(encryptedData, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(encryptedData, "YOUR_DES_KEY"), ExerciseBookListEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<ExerciseBookListEntity>(this, pageIndex != 0) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Completion and error both stop the spinner and set the empty-view text,
                        // so a failed load still leaves the refresh state.
                        refresh.setRefreshing(false);
                        em.setText(getResources().getString(R.string.zwsj));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refresh.setRefreshing(false);
                        em.setText(getResources().getString(R.string.zwsj));
                    }

                    @Override
                    public void onNext(ExerciseBookListEntity exerciseBookListEntity) {
                        super.onNext(exerciseBookListEntity);
                        if ("0".equals(exerciseBookListEntity.getResult())) {
                            // && binds before ||, so page 0 always builds a new adapter, even for
                            // a null or empty list. Later pages append only a non-empty list; an
                            // empty later page shows the no-more-data toast.
                            if (exerciseBookListEntity.getBooklist() != null && exerciseBookListEntity.getBooklist().size() != 0 || pageIndex == 0) {
                                if (pageIndex == 0) {
                                    bookAdapter = new ExerciseBookListAdapter(SpecialActivity.this, exerciseBookListEntity.getBooklist());
                                    gridView.setAdapter(bookAdapter);
                                } else {
                                    bookAdapter.appendData(exerciseBookListEntity.getBooklist());
                                }
                            } else if (pageIndex > 0) {
                                Toast.makeText(SpecialActivity.this, "没有更多数据了!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Any result other than "0" shows the reply's error text as a toast
                            // and leaves the grid as it was.
                            Toast.makeText(SpecialActivity.this, exerciseBookListEntity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * 重新加载数据
     */
    private void reload() {
        // Every filter pick, keyword search and pull-to-refresh comes through here, so each one
        // starts again at the first page.
        pageIndex = 0;
        loadBooks();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a press, the keyboard is hidden when the focused view is an EditText and the touch
        // lands outside it; the event is then dispatched as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        } else {
            // Other actions go to the window's view tree first and fall back to onTouchEvent when
            // nothing handles them, which is the same order the framework uses for non-down
            // events.
            boolean handled = getWindow().superDispatchTouchEvent(ev);
            if (handled) {
                return true;
            }
            return onTouchEvent(ev);
        }

    }

    /**
     * The first tap on a filter, or any tap while its adapter is still null, fetches the list and
     * builds the popup; later taps only show the existing popup again under its view.
     */
    @OnClick({R.id.back, R.id.subject, R.id.grade, R.id.version})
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
            case R.id.version:
                if (versionAdapter == null) {
                    loadVersions();
                } else {
                    versionPopup.showAsDropDown(version);
                }
                break;
            case R.id.grade:
                if (gradeAdapter == null) {
                    loadGrades();
                } else {
                    gradePopup.showAsDropDown(grade);
                }
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind has to run after setContentView so the annotated views exist, and before initViews,
        // which uses them.
        setContentView(R.layout.activity_special);
        ButterKnife.bind(this);
        initViews();
    }


    /**
     * Returns true only when v is an EditText and the touch is outside its window bounds; a touch
     * exactly on an edge counts as outside. For example, a field at left 40 and 200 px wide spans
     * 40 to 240, so x = 240 is outside. A null or non-EditText view returns false.
     */
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top
                    && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }

        }
        return false;
    }
}
