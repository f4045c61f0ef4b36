/*
 * Shows the content list of one book, filtered by one of three tabs and an optional keyword, and
 * opens a viewer or a purchase screen for an entry. onCreate binds the views and calls init, which
 * reads the book id and highlights the first tab; setListeners then fires the first load. Every
 * later load, whether from a tab switch, a pull-down or the search key, goes through loadContent,
 * which reads subjectType, bookId and the keyword field at the moment it is called. Responses are
 * decrypted and parsed off the main thread and applied on it, creating the adapter once and
 * replacing its items afterwards. A successful purchase result marks the row recorded in index as
 * paid, without reloading.
 */
package com.sk.ygtx.special;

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
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.exercisebook.bean.ExerciseBookContentEntity;
import com.sk.ygtx.special.adapter.SpectalContentAdapter;

import app.codec.DesCipher;

import rx.functions.Func1;

public class SpecialContentActivity extends BaseActivity {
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
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.em)
    TextView em;
    @BindView(R.id.titleText)
    TextView titleText;
    /**
     * Tab code sent with each search: "0" for subject, "1" for grade, "2" for version. The default
     * matches init highlighting the subject tab, so a first tap on subject does nothing.
     */
    private String subjectType = "0";
    /**
     * Kept in a field so setListeners can call it directly to start the first load, the same path
     * a pull-down takes.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    private String bookId;
    /**
     * Stays null until the first successful response that carries a non-null list; from then on
     * responses only replace its items.
     */
    private SpectalContentAdapter contentAdapter;

    private void init() {
        titleText.setText("阳光专题作业本");
        // Null if the launching Intent has no "bookid" extra; the value is sent with every search
        // and passed on to both child screens.
        bookId = getIntent().getStringExtra("bookid");
        selectTab(subject);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_content);
        ButterKnife.bind(this);
        init();
        // init must run first, because the first load started inside setListeners reads bookId,
        // which init sets.
        setListeners();
    }

    @OnClick({R.id.back, R.id.subject, R.id.grade, R.id.version})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.subject:
                // Tapping the tab that is already selected returns early, so no duplicate request
                // is sent. Each branch stores the new code before calling loadContent, which reads
                // it when building the request.
                if ("0".equals(subjectType)) return;
                subjectType = "0";
                loadContent();
                selectTab(subject);
                break;
            case R.id.grade:
                if ("1".equals(subjectType)) return;
                subjectType = "1";
                loadContent();
                selectTab(grade);
                break;
            case R.id.version:
                if ("2".equals(subjectType)) return;
                subjectType = "2";
                loadContent();
                selectTab(version);
                break;
        }
    }

    /**
     * Resets all three tabs to the normal color, then gives only the passed one the selected
     * color.
     */
    private void selectTab(TextView tv) {
        subject.setTextColor(getResources().getColor(R.color.c_3));
        grade.setTextColor(getResources().getColor(R.color.c_3));
        version.setTextColor(getResources().getColor(R.color.c_3));
        tv.setTextColor(getResources().getColor(R.color.c_set));
    }

    private void setListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }
        });
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadContent();
            }
        };
        refresh.setOnRefreshListener(refreshListener);

        // Starts the first load at once instead of waiting for a gesture. The spinner turned on
        // next stays visible until onCompleted or onError of that request clears it.
        refreshListener.onRefresh();
        refresh.measure(0, 0);
        refresh.setRefreshing(true);
        homeKw.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A hardware Enter key reaches this listener with action id 0, the same value as
                // IME_ACTION_UNSPECIFIED, so it searches too. Returning true consumes the action,
                // while other actions fall through with false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) v
                            .getContext().getSystemService(INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    reloadContent();
                    return true;
                }
                return false;
            }
        });
        // The ListView shows em whenever its adapter has no rows, and also before any adapter is
        // set.
        listView.setEmptyView(em);
    }

    /**
     * Pull-to-refresh and the search key both come here; it does exactly what loadContent does.
     */
    private void reloadContent() {
        loadContent();
    }

    /**
     * Builds the search from the session id, bookId, the current tab code and the trimmed keyword,
     * so a refresh keeps both the selected tab and the typed filter. Network and decoding run on
     * the io scheduler and the observer runs on the main thread, where views may be touched.
     */
    private void loadContent() {
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(100011000)
                        , RequestBuilder.searchBooks(SessionManager.loadSessionId(this)
                                , bookId
                                , subjectType
                                , homeKw.getText().toString().trim()))
                .map(new Func1<String, ExerciseBookContentEntity>() {
                    @Override
                    public ExerciseBookContentEntity call(String s) {
                        // The response is decrypted once for reporting under the request code and
                        // again for Gson, which maps the JSON onto ExerciseBookContentEntity.
                        CommonHelper.reportEvent(100011000
                                , DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), ExerciseBookContentEntity.class);
                    }
                }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<ExerciseBookContentEntity>(this, false) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Both completion and error clear the spinner, so a failed request does
                        // not leave it spinning.
                        refresh.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refresh.setRefreshing(false);
                    }

                    @Override
                    public void onNext(ExerciseBookContentEntity exerciseBookContentEntity) {
                        super.onNext(exerciseBookContentEntity);
                        // Any result other than "0" is ignored, leaving the list as it was.
                        if (!"0".equals(exerciseBookContentEntity.getResult())) {
                            return;
                        }
                        // The adapter is built only once. A response with a null list before that
                        // point leaves the ListView without an adapter, so em stays visible.
                        if (exerciseBookContentEntity.getBookcontentlist() != null && contentAdapter == null) {
                            contentAdapter = new SpectalContentAdapter(SpecialContentActivity.this
                                    , exerciseBookContentEntity.getBookcontentlist(), bookId, new SpectalContentAdapter.ItemActionListener() {
                                @Override
                                public void onItemAction(int action, int pos) {
                                    // pos is kept in index so onActivityResult can find the same
                                    // row after a purchase returns.
                                    index = pos;
                                    switch (action) {
                                        case 1://展示
                                            Intent playIntent = new Intent(SpecialContentActivity.this, SpecialPdfActivity.class);
                                            // Rows are read back through the ListView's adapter,
                                            // and the viewer receives the content id as a String
                                            // together with the book id.
                                            playIntent.putExtra("bookcontentid", String.valueOf(((ExerciseBookContentEntity.BookcontentlistBean) listView.getAdapter().getItem(pos)).getBookcontentid()));
                                            playIntent.putExtra("bookid", bookId);
                                            startActivity(playIntent);
                                            break;
                                        case 2://购买
                                            Intent buyIntent = new Intent(SpecialContentActivity.this, SpecialBuyActivity.class);
                                            buyIntent.putExtra("bookcontentid", ((ExerciseBookContentEntity.BookcontentlistBean) listView.getAdapter().getItem(pos)).getBookcontentid());
                                            buyIntent.putExtra("bookid", bookId);
                                            // Request code 1001 is the value onActivityResult
                                            // checks for.
                                            startActivityForResult(buyIntent, 1001);
                                            break;
                                    }
                                }
                            });
                            listView.setAdapter(contentAdapter);
                        } else if (contentAdapter != null) {
                            // Later loads replace the rows in place, including loads after a tab
                            // switch or a new keyword.
                            contentAdapter.replaceItems(exerciseBookContentEntity.getBookcontentlist());
                        }
                    }
                });
    }

    private int index;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request 1001 is handled. The returned Intent is expected to be
        // present in that case, since its extra is read directly.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            boolean flag = data.getBooleanExtra("flag", false);
            if (flag) {
                ExerciseBookContentEntity.BookcontentlistBean bookBean = (ExerciseBookContentEntity.BookcontentlistBean) listView.getAdapter().getItem(index);
                // Marks the purchased row as paid locally and redraws the list, without sending a
                // new request.
                bookBean.setPaystatus("1");
                BaseAdapter adapter = (BaseAdapter) listView.getAdapter();
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns true only when v is an EditText and the touch falls outside its rectangle in window
     * coordinates; null or any other view gives false. The bounds are strict, so a touch exactly
     * on an edge counts as outside. Example: a field at (100, 200) sized 300 by 80 spans x 100 to
     * 400 and y 200 to 280, so a touch at (50, 250) returns true and one at (150, 250) returns
     * false.
     */
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        boolean flag = false;
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                flag = false; //点击位置如果在EditText的区域里面，返回false,不处理事件
            } else {
                flag = true;
            }
        }
        return flag;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a down event can hide the keyboard, and only when the focused view is an EditText
        // that was touched outside its area.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (mInputMethodManager != null) {
                    mInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            //必不可少，否则所有的组件都不会有TouchEvent了
            return super.dispatchTouchEvent(ev);
        }
        // For other events these two steps match Activity's own dispatch, which differs only by
        // calling onUserInteraction on down events.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }
}
