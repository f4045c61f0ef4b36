/*
 * Lists downloadable papers for a product selection, with a keyword box and type and year filters,
 * and opens the content screen for a tapped paper. The selection ids arrive as intent extras;
 * typeId, yearId and the keyword text are the filter state, and every load sends all of them with
 * request 300015000. Pull-to-refresh, the keyboard search action and a choice in either filter
 * popup all go through reloadPapers, which resets pageIndex to 0 so the reply replaces the list.
 * The type and year popups are built lazily: the first tap fetches their options, and later taps
 * reuse the stored PopupWindow.
 */
package com.sk.ygtx.secret;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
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
import com.sk.ygtx.papers.PapersContentActivity;
import com.sk.ygtx.papers.adapter.PaperListAdapter;
import com.sk.ygtx.papers.adapter.PapersTypeListAdapter;
import com.sk.ygtx.papers.adapter.PapersYearListAdapter;
import com.sk.ygtx.papers.bean.PapersListEntity;
import com.sk.ygtx.papers.bean.PapersTypeListEntity;
import com.sk.ygtx.papers.bean.PapersYearListEntity;
import com.sk.ygtx.session.SessionManager;

import app.codec.DesCipher;

import java.util.List;

import rx.functions.Func1;

public class ProductPaperActivity extends BaseActivity {
    /**
     * Created on the first successful type-list load and kept for reuse; it is null until then,
     * which is why onClickBack checks typeAdapter before showing it.
     */
    private PopupWindow typePopup;
    private PopupWindow yearPopup;

    @BindView(R.id.year)
    TextView year;

    @BindView(R.id.type)
    TextView type;

    @BindView(R.id.subject)
    TextView subject;

    @BindView(R.id.navigation)
    TextView navigation;



    @BindView(R.id.homeKw)
    EditText homeKw;

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.top)
    LinearLayout top;

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.titleText)
    TextView titleText;

    @BindView(R.id.iv)
    ImageView iv;

    @BindView(R.id.wk)
    TextView wk;

    @BindView(R.id.searchHome)
    RelativeLayout searchHome;

    @BindView(R.id.em)
    TextView em;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Empty until the user picks an entry in the type popup, so the first paper load sends an
     * empty type filter.
     */
    private String typeId="";
    /**
     * Empty at start as well; the entry prepended to the year popup sets it back to an empty
     * string.
     */
    private String yearId="";
    private String secretId;
    private String secretTypeId;
    private String areaId;
    private String subjectId;
    /**
     * Controls only how loadPapers handles the reply: 0 replaces the adapter, any other value
     * appends to it. It is not among the request arguments.
     */
    private int pageIndex = 0;
    private PapersTypeListAdapter typeAdapter;
    private PapersYearListAdapter yearAdapter;
    /**
     * Recreated whenever a reply arrives with pageIndex 0; appending through addItems needs an
     * earlier page-0 reply to have set it.
     */
    private PaperListAdapter paperAdapter;

    @OnClick
    public void onClickBack(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.type:
                // A null adapter means the options were never loaded or the last load failed, so
                // the tap fetches them and the popup is shown from the load callback; otherwise
                // the existing popup is shown again with the previous selection kept.
                if (typeAdapter == null) {
                    loadTypeList();
                } else {
                    typePopup.showAsDropDown(type);
                }
                break;
            case R.id.year:
                if (yearAdapter == null) {
                    loadYearList();
                } else {
                    yearPopup.showAsDropDown(year);
                }
                break;
        }
    }

    private void readIntentExtras() {
        // Binding must already have run, because this sets titleText; absent extras come back as
        // null and are passed to the request as such.
        titleText.setText("试卷下载");
        secretId = getIntent().getStringExtra("secretid");
        secretTypeId = getIntent().getStringExtra("secretTypeid");
        areaId = getIntent().getStringExtra("areaid");
        subjectId = getIntent().getStringExtra("subjectid");
    }

    private void setupListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PapersListEntity.FilelistBean item = (PapersListEntity.FilelistBean) listView.getAdapter().getItem(position);
                Intent intent = new Intent(ProductPaperActivity.this, PapersContentActivity.class);
                intent.putExtra("fileid", String.valueOf(item.getFileid()));
                startActivity(intent);
            }
        });
        // The ListView shows em in its place while the adapter is null or empty.
        listView.setEmptyView(em);
        refresh.setOnRefreshListener(refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadPapers();
            }
        });
        // Calling the listener directly runs the first load; the spinner is switched on by hand
        // because a direct call does not show it, and loadPapers' completion or error switches it
        // off.
        refreshListener.onRefresh();
        refresh.measure(0, 0);
        refresh.setRefreshing(true);
        homeKw.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_ACTION_UNSPECIFIED has the same value as IME_NULL, so an Enter key event
                // also starts a search; the keyboard is hidden before the list reloads with the
                // current text.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    InputMethodManager imm = (InputMethodManager) v.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(
                                v.getApplicationWindowToken(), 0);
                    }
                    reloadPapers();
                    // Returning true consumes the action so the editor does not apply its default
                    // handling.
                    return true;
                }
                return false;
            }
        });
    }

    private void reloadPapers() {
        // Resetting to 0 before loading makes the reply replace the list instead of being appended
        // to it.
        pageIndex = 0;
        loadPapers();
    }

    private void loadTypeList() {
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(40010200), RequestBuilder.signSessionOnly(SessionManager.loadSessionId(this)))
                .map(new Func1<String, PapersTypeListEntity>() {
            @Override
            public PapersTypeListEntity call(final String s) {
                CommonHelper.reportEvent(40010200, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                Gson gson = new Gson();
                return gson.fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), PapersTypeListEntity.class);
            }
        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver<PapersTypeListEntity>(this) {
            @Override
            public void onNext(PapersTypeListEntity papersTypeListEntity) {
                super.onNext(papersTypeListEntity);
                if ("0".equals(papersTypeListEntity.getResult())) {
                    // The server list is changed in place: a new entry with type id 0 is put
                    // first, so it sits at position 0 in the grid. A non-"0" result does nothing,
                    // leaving typeAdapter null so the next tap retries.
                    List<PapersTypeListEntity.TypelistBean> typelist = papersTypeListEntity.getTypelist();
                    PapersTypeListEntity.TypelistBean bean = new PapersTypeListEntity.TypelistBean();
                    bean.setTypename("全部");
                    bean.setTypeid(0);
                    typelist.add(0, bean);
                    showTypePopup(ProductPaperActivity.this.subject, typelist);
                }

            }
        });
    }

    private void loadYearList() {
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(40010300), RequestBuilder.signSessionOnly(SessionManager.loadSessionId(this)))
                .map(new Func1<String, PapersYearListEntity>() {
            @Override
            public PapersYearListEntity call(final String s) {
                CommonHelper.reportEvent(40010300, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                Gson gson = new Gson();
                return gson.fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), PapersYearListEntity.class);
            }
        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver<PapersYearListEntity>(this) {
            @Override
            public void onNext(PapersYearListEntity papersYearListEntity) {
                super.onNext(papersYearListEntity);
                if ("0".equals(papersYearListEntity.getResult())) {
                    List<PapersYearListEntity.YearlistBean> yearlist = papersYearListEntity.getYearlist();
                    PapersYearListEntity.YearlistBean bean = new PapersYearListEntity.YearlistBean();
                    // Its year id is the empty string, so choosing it restores the same empty year
                    // filter the screen starts with.
                    bean.setTheyear("全部");
                    bean.setYearid("");
                    yearlist.add(0, bean);
                    showYearPopup(ProductPaperActivity.this.year, yearlist);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_paper);
        ButterKnife.bind(this);
        readIntentExtras();
        // setupListeners starts the first paper load, so it must run after readIntentExtras has
        // stored the ids the request needs.
        setupListeners();
    }

    private void showTypePopup(View view, List<PapersTypeListEntity.TypelistBean> typelist) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        View contentView = View.inflate(this, R.layout.activity_exercise_book_list_popwindow, null);
        final GridView gridView = (GridView) contentView.findViewById(R.id.fillGridView);

        contentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typePopup.dismiss();
            }
        });
        // Assigning the adapter marks the options as loaded; from now on onClickBack reuses
        // typePopup instead of fetching again.
        typeAdapter = new PapersTypeListAdapter(this, typelist);
        gridView.setAdapter(typeAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PapersTypeListEntity.TypelistBean item = (PapersTypeListEntity.TypelistBean) gridView.getAdapter().getItem(position);
                // Type ids are numeric, so the prepended entry yields "0" rather than the empty
                // string the field starts with.
                typeId = String.valueOf(item.getTypeid());
                // The highlight is set on the same adapter that backs the reused popup, so it is
                // still shown the next time the popup opens.
                typeAdapter.setSelectedPosition(position);
                reloadPapers();
                typePopup.dismiss();
            }
        });
        contentView.measure(0, 0);
        typePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        typePopup.setFocusable(true);
        // A non-null background is set alongside the focusable and outside-touchable flags; on
        // older platform versions a PopupWindow without one does not dismiss on outside touches.
        typePopup.setBackgroundDrawable(new BitmapDrawable());
        typePopup.setOutsideTouchable(true);
        typePopup.setAnimationStyle(android.R.style.Animation_Translucent);
        typePopup.showAsDropDown(view);
    }

    private void showYearPopup(View view, List<PapersYearListEntity.YearlistBean> yearlist) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        View contentView = View.inflate(this, R.layout.activity_exercise_book_list_popwindow, null);
        final GridView gridView = (GridView) contentView.findViewById(R.id.fillGridView);

        contentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yearPopup.dismiss();
            }
        });
        yearAdapter = new PapersYearListAdapter(this, yearlist);
        gridView.setAdapter(yearAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PapersYearListEntity.YearlistBean item = (PapersYearListEntity.YearlistBean) gridView.getAdapter().getItem(position);
                // Year ids are kept as strings, so the prepended entry gives back the empty
                // string.
                yearId = item.getYearid();
                yearAdapter.setSelectedPosition(position);
                reloadPapers();
                yearPopup.dismiss();
            }
        });
        contentView.measure(0, 0);
        yearPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        yearPopup.setFocusable(true);
        yearPopup.setBackgroundDrawable(new BitmapDrawable());
        yearPopup.setOutsideTouchable(true);
        yearPopup.setAnimationStyle(android.R.style.Animation_Translucent);
        yearPopup.showAsDropDown(view);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#dispatchTouchEvent(android.view.MotionEvent)
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press starts the keyboard check: if the focused view is an EditText and the touch
        // lands outside it, the soft keyboard is hidden, then the event goes through normal
        // dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other events are offered to the window's views first and fall back to onTouchEvent when
        // none consumes them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    public boolean isTouchOutsideEditText(View currentFocus, MotionEvent ev) {
        // Anything other than a focused EditText counts as inside, so the keyboard is left alone.
        if (currentFocus != null && (currentFocus instanceof EditText)) {
            int[] location = {0, 0};
            currentFocus.getLocationInWindow(location);
            // Example: an EditText at window position (40, 100) that is 200 wide and 50 high gives
            // left 40, right 240, top 100, bottom 150; a touch at (100, 120) is inside and returns
            // false, one at (100, 200) is outside and returns true. The bounds are exclusive, so a
            // touch exactly at x 40 counts as outside.
            int left = location[0], top = location[1], bottom = top + currentFocus.getHeight(), right = left + currentFocus.getWidth();
            if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * List of papers
     */
    private void loadPapers() {
        // Every load sends the stored ids, the trimmed keyword and both filters; the keyword is
        // read when the request is built, so text typed afterwards needs another reload.
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(300015000), RequestBuilder.getSecretDetail(SessionManager.loadSessionId(this),
                        secretId,secretTypeId,areaId,subjectId,
                        homeKw.getText().toString().trim(),typeId,yearId))
                .map(new Func1<String, PapersListEntity>() {
            @Override
            public PapersListEntity call(final String s) {
                CommonHelper.reportEvent(300015000, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                Gson gson = new Gson();
                return gson.fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), PapersListEntity.class);
            }
        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver<PapersListEntity>(this, false) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                refresh.setRefreshing(false);
                // RxJava calls either onCompleted or onError, not both, so the empty-view text is
                // set only after a successful stream; after an error em keeps its earlier text.
                em.setText(getResources().getString(R.string.zwsj));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refresh.setRefreshing(false);
            }

            @Override
            public void onNext(PapersListEntity papersListEntity) {
                super.onNext(papersListEntity);
                // A result other than "0" changes nothing in the list and shows no message.
                if ("0".equals(papersListEntity.getResult())) {
                    // A missing or empty file list on page 0 still installs a new adapter,
                    // replacing earlier results so the empty view can show; on later pages it only
                    // shows a toast.
                    if (papersListEntity.getFilelist() == null || papersListEntity.getFilelist().size() == 0) {
                        if (pageIndex == 0) {
                            paperAdapter = new PaperListAdapter(ProductPaperActivity.this, papersListEntity.getFilelist());
                            listView.setAdapter(paperAdapter);
                        } else {
                            Toast.makeText(ProductPaperActivity.this, "没有更多数据了!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (pageIndex == 0) {
                            paperAdapter = new PaperListAdapter(ProductPaperActivity.this, papersListEntity.getFilelist());
                            listView.setAdapter(paperAdapter);
                        } else {
                            // A later page is added to the adapter built by the last page-0 reply.
                            paperAdapter.addItems(papersListEntity.getFilelist());
                        }
                    }


                }
            }
        });
    }

}
