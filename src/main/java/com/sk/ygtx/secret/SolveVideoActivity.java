/*
 * Shows a searchable list of book-content entries for the chosen secret, type, region and subject,
 * and lets each entry be played or bought. Three tabs change how the server groups the list.
 * onCreate binds views, reads the four ids, highlights the first tab, and wires the listeners;
 * initListeners starts the first load by calling the refresh listener itself. Every load sends the
 * ids, the trimmed search text and the current tab, then decrypts and parses the reply off the
 * main thread. A purchase result comes back through onActivityResult, which marks the last
 * acted-on entry as paid and redraws the list.
 */
package com.sk.ygtx.secret;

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
import com.sk.ygtx.exercisebook.BuyActivity;
import com.sk.ygtx.exercisebook.adapter.ExerciseBookContent2Adapter;
import com.sk.ygtx.exercisebook.bean.ExerciseBookContentEntity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.play.PlayVideoComActivity;
import com.sk.ygtx.session.SessionManager;

import app.codec.DesCipher;

import rx.functions.Func1;

public class SolveVideoActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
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
    @BindView(R.id.em)
    TextView em;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.titleText)
    TextView titleText;

    private String secretId;
    private String secretTypeId;
    private String areaId;
    private String subjectId;

    /**
     * Created on the first successful reply that carries a list and reused after that. While it is
     * still null, a reply with no list leaves the ListView without an adapter.
     */
    private ExerciseBookContent2Adapter adapter;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Sent with every request. onClick reloads only when a different tab is tapped, so tapping the
     * tab that is already active does nothing.
     */
    private String tabType = "0";//0科目 1年级 2版本
    /**
     * Position of the entry last played or bought. onActivityResult uses it to find the item to
     * mark as paid, so it must be set before the purchase screen opens.
     */
    private int selectedPosition;

    /**
     * Resets all three tabs to c_3 and then paints the given one c_set. Whichever tab was active
     * before, only the passed tab ends up highlighted.
     */
    private void highlightSubjectTab(TextView current) {
        subject.setTextColor(getResources().getColor(R.color.c_3));
        grade.setTextColor(getResources().getColor(R.color.c_3));
        version.setTextColor(getResources().getColor(R.color.c_3));
        current.setTextColor(getResources().getColor(R.color.c_set));
    }

    private void loadBookContent() {
        // homeKw is read at call time. A search, a tab switch and a pull-to-refresh therefore all
        // request with the current keyword and tab.
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(300014000), RequestBuilder.getSecretSearch(SessionManager.loadSessionId(this),
                        secretId, secretTypeId, areaId, subjectId, homeKw.getText().toString().trim(), tabType))
                .map(new Func1<String, ExerciseBookContentEntity>() {
                    @Override
                    public ExerciseBookContentEntity call(String s) {
                        CommonHelper.reportEvent(300014000, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), ExerciseBookContentEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<ExerciseBookContentEntity>(this) {
                    // The refresh indicator is stopped on completion here and on error below, so a
                    // failed request does not leave the spinner running.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        refresh.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refresh.setRefreshing(false);
                    }

                    @Override
                    public void onNext(ExerciseBookContentEntity entity) {
                        super.onNext(entity);
                        if ("0".equals(entity.getResult())) {
                            // There are three cases. If no adapter exists and a list arrives, the
                            // adapter is created and set. Once an adapter exists, every later
                            // reply goes to setData, even when its list is null. If the first
                            // reply has no list, nothing is set and the empty view stays visible.
                            if (entity.getBookcontentlist() != null && adapter == null) {
                                adapter = new ExerciseBookContent2Adapter(SolveVideoActivity.this, entity.getBookcontentlist(), new ExerciseBookContent2Adapter.OnItemActionListener() {
                                    @Override
                                    public void onItemAction(int which, int position) {
                                        // The switch below gives which its meaning: 1 plays and 2
                                        // buys. Any other value only records the position.
                                        selectedPosition = position;
                                        // The item is read back through the ListView's adapter,
                                        // which is this same adapter once it has been set.
                                        ExerciseBookContentEntity.BookcontentlistBean bean = (ExerciseBookContentEntity.BookcontentlistBean) listView.getAdapter().getItem(position);
                                        switch (which) {
                                            case 1:
                                                Intent intent2 = new Intent(SolveVideoActivity.this, PlayVideoComActivity.class);
                                                intent2.putExtra("type", "1");
                                                intent2.putExtra("bookcontentid", String.valueOf(bean.getBookcontentid()));
                                                intent2.putExtra("bookid", String.valueOf(bean.getBookid()));
                                                startActivity(intent2);
                                                break;
                                            case 2:
                                                Intent intent3 = new Intent(SolveVideoActivity.this, BuyActivity.class);
                                                // bookcontentid is put here as the bean's own value,
                                                // not converted to a String as in the play case, so
                                                // BuyActivity must read it with the matching type.
                                                intent3.putExtra("bookcontentid", bean.getBookcontentid());
                                                intent3.putExtra("bookid", String.valueOf(bean.getBookid()));
                                                intent3.putExtra("buytype", "1");
                                                // Request code 1001 is what onActivityResult matches
                                                // on to apply the purchase.
                                                startActivityForResult(intent3, 1001);
                                                break;
                                        }
                                    }
                                });
                                listView.setAdapter(adapter);
                            } else if (adapter != null) {
                                adapter.setData(entity.getBookcontentlist());
                            }
                        }
                    }
                });
    }

    private void reloadBookContent() {
        loadBookContent();
    }

    private void initListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        // The same listener serves pull-to-refresh and the first load. Both go through
        // reloadBookContent with the current keyword and tab.
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadBookContent();
            }
        };
        refresh.setOnRefreshListener(refreshListener);
        // Calling the listener directly performs the first load here rather than in onCreate.
        // setRefreshing(true) is never called, so the spinner is not shown for this load.
        refreshListener.onRefresh();
        homeKw.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts IME_ACTION_UNSPECIFIED as well as Go and Search, so a hardware Enter
                // also starts a search. Returning true consumes the action, and any other action
                // is left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_GO ||
                        actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏输入法
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    //调用搜索课本内容接口传参搜索关键字即可
                    reloadBookContent();
                    return true;
                } else {
                    return false;
                }
            }
        });

        // em is shown whenever the list has no adapter or its adapter is empty.
        listView.setEmptyView(em);
    }

    private void initViews() {
        titleText.setText("解题微课");

        Intent intent = getIntent();
        secretId = intent.getStringExtra("secretid");
        secretTypeId = intent.getStringExtra("secretTypeid");
        areaId = intent.getStringExtra("areaid");
        subjectId = intent.getStringExtra("subjectid");


        // Matches the initial tabType of "0", so the highlighted tab and the first request agree.
        highlightSubjectTab(subject);
    }

    /**
     * On ACTION_DOWN outside a focused EditText the keyboard is hidden, and the touch is then
     * dispatched normally. Other actions go to the window first and to onTouchEvent only if the
     * window does not consume them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 点击输入框以外的区域时收起软键盘
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // isTouchOutside returns false for a null view, so v is only used here when a view
            // actually has focus.
            if (isTouchOutside(v, ev)) {
                InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }

        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns false when nothing is focused or the focus is not an EditText, so only a focused
     * text field can cause hiding. The bounds are exclusive. Example: a field at window position
     * (20, 100) sized 300 by 50 spans x 20 to 320 and y 100 to 150. A tap at (10, 120) counts as
     * outside, and so does one exactly at x 20.
     */
    public boolean isTouchOutside(View view, MotionEvent event) {
        if (view == null || !(view instanceof EditText)) {
            return false;
        }

        int[] location = {0, 0};
        view.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        int bottom = top + view.getHeight();
        int right = left + view.getWidth();

        return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with code 1001 is handled. data is read without a null check, so the buy
        // screen must return an Intent along with its OK result.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    boolean flag = data.getBooleanExtra("flag", false);
                    if (flag) {
                        // The entry at selectedPosition may be a child item or a top-level item,
                        // and its class decides which setPaystatus is called. Setting "1" and
                        // redrawing shows it as paid without another request.
                        Object item = listView.getAdapter().getItem(selectedPosition);
                        if (item instanceof ExerciseBookContentEntity.BookcontentlistBean.ChildlistBean) {
                            ((ExerciseBookContentEntity.BookcontentlistBean.ChildlistBean) item).setPaystatus("1");
                        } else {
                            ((ExerciseBookContentEntity.BookcontentlistBean) item).setPaystatus("1");
                        }
                        ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.subject:
                // Each tab reloads only when it differs from the current tabType. tabType is set
                // before loadBookContent so that the request carries the new tab.
                if (!"0".equals(tabType)) {
                    tabType = "0";
                    loadBookContent();
                    highlightSubjectTab(subject);
                }
                break;
            case R.id.grade:
                if (!"1".equals(tabType)) {
                    tabType = "1";
                    loadBookContent();
                    highlightSubjectTab(grade);
                }
                break;
            case R.id.version:
                if (!"2".equals(tabType)) {
                    tabType = "2";
                    loadBookContent();
                    highlightSubjectTab(version);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solve_video);
        ButterKnife.bind(this);

        initViews();
        initListeners();
    }
}
