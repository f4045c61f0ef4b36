/*
 * Shows a searchable grid of courses fetched from the server and opens a playback screen for the
 * tapped one. Butter Knife binds the views in onCreate, then initViews wires the listeners and
 * triggers the first load through the refresh listener. Pull-to-refresh and the keyboard search
 * action both go through reloadCourses to loadCourses. loadCourses sends request 2001 with the
 * session id and the trimmed search text, decrypts and parses the reply off the main thread, and
 * hands the film list to FineCourseAdapter on the main thread. dispatchTouchEvent hides the soft
 * keyboard when a touch starts outside the focused EditText.
 */
package com.sk.ygtx.testcourse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.home.adapter.FineCourseAdapter;
import com.sk.ygtx.home.bean.CourseEntity;
import com.sk.ygtx.play.PlayVideoActivity;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.view.HeaderGridView;

import java.util.ArrayList;
import java.util.List;

import app.codec.DesCipher;
import rx.functions.Func1;

/**
 * 试听专享页
 */

public class TestCourseActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.gridView)
    HeaderGridView gridView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.navigation)
    TextView navigation;
    @BindView(R.id.searchHome)
    RelativeLayout searchHome;
    @BindView(R.id.homeKw)
    EditText homeKw;
    @BindView(R.id.titleText)
    TextView titleText;

    /**
     * Kept in a field so initViews can call it directly for the first load, which then takes the
     * same path as a pull gesture.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    private FineCourseAdapter fineCourseAdapter;
    private List<CourseEntity.FilmlistBean> filmList;

    /**
     * Page index passed to the adapter and checked for the no-more-data toast; the refresh
     * listener and reloadCourses are the only places that set it, both to 0.
     */
    private int page = 0;

    private void initViews() {
        titleText.setText("试听专享");
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                reloadCourses();
            }
        };
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the grid's own adapter rather than filmList, so the position
                // is matched against what the grid is showing; its auditionid is passed on as a
                // string extra.
                CourseEntity.FilmlistBean item = (CourseEntity.FilmlistBean) gridView.getAdapter().getItem(position);
                Intent intent = new Intent(TestCourseActivity.this, PlayVideoActivity.class);
                intent.putExtra("auditionid", String.valueOf(item.getAuditionid()));
                startActivity(intent);
            }
        });
        refresh.setOnRefreshListener(refreshListener);

        // Starts the first load before the adapter exists. This works because the reply is
        // observed on the main thread, so it cannot be delivered until initViews has returned and
        // the adapter is set.
        refreshListener.onRefresh();
        filmList = new ArrayList<>();
        fineCourseAdapter = new FineCourseAdapter(this, filmList);
        gridView.setAdapter(fineCourseAdapter);
        homeKw.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any of these three actions hides the keyboard and reloads with the current text;
                // other actions return false so their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    reloadCourses();
                    return true;
                }
                return false;
            }
        });
    }

    private void reloadCourses() {
        page = 0;
        loadCourses();
    }

    private void loadCourses() {
        // The keyword is read from homeKw when the request is built, so a pull-to-refresh also
        // filters by whatever text is in the box.
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(2001), RequestBuilder.getSubjectList(SessionManager.loadSessionId(this), homeKw.getText().toString().trim()))
                .map(new Func1<String, CourseEntity>() {
                    @Override
                    public CourseEntity call(String content) {
                        // The reply is decrypted once for the event report and again for parsing;
                        // both run on the io scheduler because of subscribeOn below.
                        CommonHelper.reportEvent(2001, DesCipher.decrypt(content, "YOUR_DES_KEY"));
                        return new com.google.gson.Gson().fromJson(DesCipher.decrypt(content, "YOUR_DES_KEY"), CourseEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<CourseEntity>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The spinner is stopped on completion, on error and on every item, so it
                        // clears however the request ends.
                        refresh.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refresh.setRefreshing(false);
                    }

                    @Override
                    public void onNext(CourseEntity courseEntity) {
                        super.onNext(courseEntity);
                        refresh.setRefreshing(false);
                        // "0" marks success; any other result shows the server's error text. On
                        // success, a null or empty list shows the no-more-data toast only when
                        // page is nonzero. With page 0 the list, even if empty, goes to
                        // updateFilms together with the page.
                        if ("0".equals(courseEntity.getResult())) {
                            if ((courseEntity.getFilmlist() == null || courseEntity.getFilmlist().size() == 0) && page != 0) {
                                Toast.makeText(TestCourseActivity.this, "没有更多数据了!", Toast.LENGTH_SHORT).show();

                            } else {
                                fineCourseAdapter.updateFilms(courseEntity.getFilmlist(), page);
                            }
                        } else {
                            Toast.makeText(TestCourseActivity.this, courseEntity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Returns true when the touch lies outside v's window-space bounds, and false when v is null
     * or not an EditText. The bounds are strict: for an EditText at left 100 and top 200 that is
     * 300 wide and 80 tall, right is 400 and bottom is 280. A touch at x 50, or exactly at x 100,
     * counts as outside, while (250, 240) is inside.
     */
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v != null && v instanceof EditText) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a finger-down can dismiss the keyboard; the event then continues through the normal
        // Activity dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isTouchOutsideEditText(view, ev)) {
                InputMethodManager systemService = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (systemService != null) {
                    systemService.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other events go straight to the window and fall back to onTouchEvent when nothing in the
        // view hierarchy consumes them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Clicks on both back and navigation arrive here, but only back finishes the activity; a
     * navigation click has no effect.
     */
    @OnClick({R.id.back, R.id.navigation})
    public void onClickBack(View v) {
        if (v.getId() == R.id.back) {
            TestCourseActivity.this.finish();
        }
    }

    /**
     * ButterKnife.bind must run after setContentView and before initViews, because initViews uses
     * the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_course);
        ButterKnife.bind(this);
        initViews();
    }


}
