/*
 * Shows the contents of one exercise book, chosen by the "bookid" intent extra, as a list that can
 * be filtered by subject, grade or version and searched by keyword. Tab clicks, keyboard search
 * actions and pull-to-refresh all funnel into loadExercises, which posts the session id, book id,
 * tab and keyword, decrypts and parses the reply off the main thread, then fills the list.
 * Depending on the reply's resource type, one of two adapters backs the list. Their item callbacks
 * open video playback or a purchase screen, and a successful purchase result marks the remembered
 * row as paid.
 */
package com.sk.ygtx.exercisebook;

import android.app.Activity;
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
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.exercisebook.adapter.ExerciseBookContent1Adapter;
import com.sk.ygtx.exercisebook.adapter.ExerciseBookContent2Adapter;
import com.sk.ygtx.exercisebook.bean.ExerciseBookContentEntity;
import com.sk.ygtx.play.PlayVideoComActivity;
import com.sk.ygtx.session.SessionManager;

import app.codec.DesCipher;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

/**
 * Needs initData to run before initListeners, because the first load started there reads bookId;
 * onCreate keeps that order.
 */
public class ExerciseBookContentActivity extends BaseActivity {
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
    @BindView(R.id.homeKw)
    EditText homeKw;
    @BindView(R.id.searchHome)
    RelativeLayout searchHome;
    /**
     * Kept in a field so initListeners can call it directly to start the first load as well as
     * registering it on the swipe layout.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    @BindView(R.id.back)
    ImageView back;
    /**
     * Book being browsed, read once from the "bookid" intent extra and sent with every request and
     * forwarded screen.
     */
    private String bookId;
    /**
     * Sent as-is in each request; onClick compares against it so tapping the already selected tab
     * does not reload.
     */
    private String selectedTab = "0";//0表示科目，1表示年级，2表示版本
    /**
     * Built on the first type "1" reply and reused afterwards through setItems.
     */
    private ExerciseBookContent1Adapter content1Adapter;
    /**
     * Built on the first other-type reply with a non-null list, then updated through setData.
     */
    private ExerciseBookContent2Adapter content2Adapter;
    /**
     * Row last acted on in either adapter, read back in onActivityResult to mark that row as paid
     * after a purchase.
     */
    private int selectedPosition;
    @BindView(R.id.titleText)
    TextView titleText;



    /**
     * Must run after view binding, since it writes to titleText and highlights the subject tab to
     * match the initial selectedTab "0".
     */
    private void initData() {
        titleText.setText("精品微课作业本");
        bookId = getIntent().getStringExtra("bookid");
        highlightTab(subject);
    }

    private void initListeners() {


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        // Pull-to-refresh reloads with the current tab and keyword rather than resetting them.
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        };

        refresh.setOnRefreshListener(refreshListener);
        // Called directly so the first load starts at once, not only when the user pulls.
        refreshListener.onRefresh();
        // The layout is measured before setRefreshing(true) so the indicator can appear on a
        // layout that has not been laid out yet.
        refresh.measure(0, 0);
        refresh.setRefreshing(true);
        // em is shown whenever the adapter is empty or absent; its text is set only when a load
        // completes.
        listView.setEmptyView(em);

        homeKw.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // UNSPECIFIED is accepted alongside SEARCH and GO so a plain Enter key also
                // triggers the search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED||actionId == EditorInfo.IME_ACTION_GO) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    // The keyword is read from homeKw inside loadExercises, so reloading picks up
                    // the edited text; returning true consumes the action.
                    reload();
                    return true;
                }
                return false;
            }
        });

    }



    /**
     * The map step runs on the io scheduler, so decryption and JSON parsing stay off the main
     * thread; all callbacks below run on the main thread and touch views.
     */
    private void loadExercises() {
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(20021000), RequestBuilder.searchBooks(SessionManager.loadSessionId(this),bookId, selectedTab, homeKw.getText().toString().trim())).map(new Func1<String, ExerciseBookContentEntity>() {
            @Override
            public ExerciseBookContentEntity call(String s) {
                // The reply body arrives encrypted; it is decrypted to a JSON string before Gson
                // turns it into the entity.
                String data = DesCipher.decrypt(s, "YOUR_DES_KEY");
                Gson gson = new Gson();
                ExerciseBookContentEntity entity = gson.fromJson(data, ExerciseBookContentEntity.class);
                return entity;
            }
        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver<ExerciseBookContentEntity>(this, false) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                refresh.setRefreshing(false);
                // Setting the empty text only here means em stays blank while the first request is
                // in flight.
                em.setText(getResources().getString(R.string.zwsj));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the list keeps whatever it last showed.
                refresh.setRefreshing(false);
            }

            @Override
            public void onNext(ExerciseBookContentEntity entity) {
                super.onNext(entity);
                // Only a result of "0" updates the list; any other result leaves the current rows
                // untouched.
                if("0".equals(entity.getResult()))
                {

                    // Type "1" replies are flattened into one list of ChildlistBean rows; all
                    // other types hand the nested list straight to the second adapter.
                    if("1".equals(entity.getResourcetype()))
                    {
                        final List<ExerciseBookContentEntity.BookcontentlistBean.ChildlistBean> list = new ArrayList<>();
                        // A null content list clears an existing adapter; if none exists yet
                        // nothing is shown and em remains visible.
                        if(entity.getBookcontentlist()==null)
                        {
                            if (content1Adapter != null) content1Adapter.setItems(list);
                            return;
                        }
                        for(int i=0;i<entity.getBookcontentlist().size();i++)
                        {
                            ExerciseBookContentEntity.BookcontentlistBean bean = entity.getBookcontentlist().get(i);
                            // Each parent becomes a ChildlistBean row carrying only its title,
                            // followed by its children, e.g. parents A{a1,a2} and B{} give [A, a1,
                            // a2, B], so adapter positions index this flat list.
                            ExerciseBookContentEntity.BookcontentlistBean.ChildlistBean bean1 = new ExerciseBookContentEntity.BookcontentlistBean.ChildlistBean();
                            bean1.setTitle(bean.getParenttitle());
                            list.add(bean1);

                            if(bean.getChildlist()==null || bean.getChildlist().size()==0)
                            {  }
                            else {
                                for(int j=0;j<bean.getChildlist().size();j++)
                                {
                                    list.add(bean.getChildlist().get(j));
                                }
                            }
                        }

                        if (content1Adapter != null) {
                            content1Adapter.setItems(list);
                        } else {
                            // The listener captures the list built on this first load; action 1
                            // opens playback and action 2 opens purchase.
                            content1Adapter = new ExerciseBookContent1Adapter(ExerciseBookContentActivity.this, list, bookId,new ExerciseBookContent1Adapter.OnActionListener() {
                                @Override
                                public void onAction(int action, int position) {
                                    selectedPosition = position;

                                    switch (action)
                                    {
                                        case 1:
                                            Intent intent1 = new Intent(ExerciseBookContentActivity.this, PlayVideoComActivity.class);
                                            intent1.putExtra("type", "1");
                                            // The video screen receives bookcontentid as a String,
                                            // while the purchase screen below gets the raw value.
                                            intent1.putExtra("bookcontentid", String.valueOf(list.get(position).getBookcontentid()));
                                            intent1.putExtra("bookid", bookId);
                                            ExerciseBookContentActivity.this.startActivity(intent1);
                                            break;
                                        case 2:
                                            Intent i = new Intent(ExerciseBookContentActivity.this, BuyActivity.class);
                                            i.putExtra("bookcontentid", list.get(position).getBookcontentid());
                                            i.putExtra("bookid", bookId);
                                            i.putExtra("buytype", "1");
                                            // Request code 1001 is what onActivityResult checks
                                            // before marking the row paid.
                                            startActivityForResult(i, 1001);
                                            break;
                                    }
                                }
                            });
                            listView.setAdapter(content1Adapter);
                        }
                    }else {
                        // If the list is null and no adapter exists yet, nothing is set and em
                        // stays visible.
                        if (entity.getBookcontentlist() != null&&content2Adapter==null) {
                            content2Adapter = new ExerciseBookContent2Adapter(ExerciseBookContentActivity.this, entity.getBookcontentlist(),new ExerciseBookContent2Adapter.OnItemActionListener() {
                                @Override
                                public void onItemAction(int action, int position) {
                                    selectedPosition = position;

                                    switch (action)
                                    {
                                        case 1:
                                            Intent intent1 = new Intent(ExerciseBookContentActivity.this, PlayVideoComActivity.class);
                                            intent1.putExtra("type", "1");
                                            // Here the row is fetched from the adapter currently
                                            // set on listView and cast to the nested bean type.
                                            intent1.putExtra("bookcontentid", String.valueOf(((ExerciseBookContentEntity.BookcontentlistBean) listView.getAdapter().getItem(position)).getBookcontentid()));
                                            intent1.putExtra("bookid", bookId);
                                            ExerciseBookContentActivity.this.startActivity(intent1);
                                            break;
                                        case 2:
                                            Intent i = new Intent(ExerciseBookContentActivity.this, BuyActivity.class);
                                            i.putExtra("bookcontentid", ((ExerciseBookContentEntity.BookcontentlistBean) listView.getAdapter().getItem(position)).getBookcontentid());
                                            i.putExtra("bookid", bookId);
                                            i.putExtra("buytype", "1");
                                            startActivityForResult(i, 1001);
                                            break;
                                    }
                                }
                            });
                            listView.setAdapter(content2Adapter);
                        } else if (content2Adapter != null) {
                            content2Adapter.setData(entity.getBookcontentlist());
                        }
                    }
                }
            }
        });
    }

    /**
     * 加载数据
     */
    private void reload() {
        // Single entry point shared by pull-to-refresh and keyboard search.
        loadExercises();
    }

    /**
     * Resets all three tabs to c_3 first so that only the given tab ends up in c_set.
     */
    private void highlightTab(TextView tab) {
        subject.setTextColor(getResources().getColor(R.color.c_3));
        grade.setTextColor(getResources().getColor(R.color.c_3));
        version.setTextColor(getResources().getColor(R.color.c_3));
        tab.setTextColor(getResources().getColor(R.color.c_set));
    }

    /**
     * 点击EditText之外部分关闭输入法
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN can hide the keyboard; the event is still passed on so the touched view
        // handles it normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            View v = getCurrentFocus();
            // v may be null or not an EditText, in which case isOutsideEditText returns false and
            // the keyboard is left alone.
            if (isOutsideEditText(v,ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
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
     * Compares the touch point with the view's window-relative bounds; the inequalities are
     * strict, so a touch exactly on an edge counts as outside.
     */
    public boolean isOutsideEditText(View view,MotionEvent ev) {
        if (view != null && (view instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            // Example: an EditText at (20,100) that is 200×40 spans 20–220 by 100–140, so a touch
            // at (50,120) is inside and (50,150) is outside.
            if (ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom) {
                //点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only purchases started from this screen with code 1001 and reporting flag true change
        // the list.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            if(data.getBooleanExtra("flag",false)) {
                Object o = listView.getAdapter().getItem(selectedPosition);
                // The flattened type "1" list holds ChildlistBean rows, including headers; the
                // other list holds BookcontentlistBean, so the cast follows whichever adapter is
                // set.
                if(o instanceof ExerciseBookContentEntity.BookcontentlistBean.ChildlistBean)
                {
                   ((ExerciseBookContentEntity.BookcontentlistBean.ChildlistBean) o).setPaystatus("1");
                }else {
                    ((ExerciseBookContentEntity.BookcontentlistBean) o).setPaystatus("1");
                }
                ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.back, R.id.subject, R.id.grade, R.id.version})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.subject:
                // Each tab reloads before highlighting, and only when the selection actually
                // changes.
                if (!"0".equals(selectedTab)) {
                    selectedTab = "0";
                    loadExercises();
                    highlightTab(subject);
                }
                break;
            case R.id.grade:
                if (!"1".equals(selectedTab)) {
                    selectedTab = "1";
                    loadExercises();
                    highlightTab(grade);
                }
                break;
            case R.id.version:
                if (!"2".equals(selectedTab)) {
                    selectedTab = "2";
                    loadExercises();
                    highlightTab(version);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_book_content);
        // Binding must happen before initData and initListeners, which both use the bound views.
        ButterKnife.bind(this);
        initData();
        initListeners();
    }

}
