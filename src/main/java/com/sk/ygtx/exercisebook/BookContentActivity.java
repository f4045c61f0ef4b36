/*
 * Shows the contents of one exercise book as a list, fetched from a remote service for the book id
 * passed in the launching intent and filtered by one of three tabs and a search keyword. A fetch
 * runs on create, on pull-to-refresh, on a tab change and on a keyboard search action. Each fetch
 * decrypts and parses the response on an io thread, then on the main thread picks one of two
 * adapters by the response's resource type. Row actions open a video player or a purchase screen,
 * and a successful purchase result marks the row at selectedPosition as paid. A touch outside the
 * focused EditText hides the soft keyboard.
 */
package com.sk.ygtx.exercisebook;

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

public class BookContentActivity extends BaseActivity
{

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
    @BindView(R.id.searchHome)
    RelativeLayout searchHome;
    @BindView(R.id.homeKw)
    EditText homeKw;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    private ExerciseBookContent1Adapter content1Adapter;
    private ExerciseBookContent2Adapter content2Adapter;
    /**
     * Position of the row last acted on; onActivityResult reads it back from the list's current
     * adapter to mark that item as paid.
     */
    private int selectedPosition;
    /**
     * Read from the "bookid" intent extra in initViews, sent with every request and forwarded to
     * the play and purchase screens.
     */
    private String bookId;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * "0", "1" or "2" for the subject, grade and version tabs; sent as a request parameter, and it
     * starts at "0" to match the highlight set in initViews.
     */
    private String selectedTab = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_book_content);
        // Binding must come first, because initViews and setupListeners both use the bound views.
        ButterKnife.bind(this);

        // initViews runs before setupListeners because setupListeners triggers the first load,
        // which needs bookId already read from the intent.
        initViews();
        setupListeners();
    }

    /**
     * Sends service code 20031000 with the session id, bookId, the selected tab and the trimmed
     * keyword, so every reload reflects the current tab and search box text.
     */
    private void loadContent() {
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(20031000),
                        RequestBuilder.searchBooks(
                        SessionManager.loadSessionId(this),
                        bookId, selectedTab, homeKw.getText().toString().trim()))
                .map(new Func1<String, ExerciseBookContentEntity>()
                {

                    @Override
                    public ExerciseBookContentEntity call(String response) {
                        // Decryption and Gson parsing run on the io scheduler set by subscribeOn;
                        // an exception here ends the stream through onError instead of onNext.
                        return new com.google.gson.Gson().fromJson(DesCipher.decrypt(response,
                                "YOUR_DES_KEY"), ExerciseBookContentEntity.class);
                    }
                }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<ExerciseBookContentEntity>(this)
                {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        refresh.setRefreshing(false);
                        em.setText(getResources().getString(R.string.zwsj));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refresh.setRefreshing(false);
                    }

                    @Override
                    public void onNext(ExerciseBookContentEntity exerciseBookContentEntity) {
                        super.onNext(exerciseBookContentEntity);

                        // Only result "0" updates the list; any other result leaves the rows as
                        // they were.
                        if ("0".equals(exerciseBookContentEntity.getResult()))
                        {
                            // Resource type "1" selects the flattened layout backed by
                            // content1Adapter; every other value shows the top-level entries
                            // directly through content2Adapter.
                            if ("1".equals(exerciseBookContentEntity.getResourcetype()))
                            {
                                final List<ExerciseBookContentEntity.BookcontentlistBean.ChildlistBean> items = new ArrayList<>();
                                // A null list clears an existing adapter with the empty items
                                // list; with no adapter yet, nothing is set and the empty view
                                // stays.
                                if (exerciseBookContentEntity.getBookcontentlist() == null)
                                {
                                    if (content1Adapter != null)
                                        content1Adapter.setItems(items);
                                } else
								{
                                    // Flatten: each parent becomes a title row followed by its children
                                    for (int i = 0; i < exerciseBookContentEntity.getBookcontentlist().size(); i++)
                                    {
                                        ExerciseBookContentEntity.BookcontentlistBean bean = exerciseBookContentEntity.getBookcontentlist().get(i);
                                        // The header row is a fresh ChildlistBean carrying only
                                        // the parent title. Example: parent A with children a1, a2
                                        // and parent B with none give the rows A, a1, a2, B.
                                        ExerciseBookContentEntity.BookcontentlistBean.ChildlistBean childlistBean = new ExerciseBookContentEntity.BookcontentlistBean.ChildlistBean();
                                        childlistBean.setTitle(bean.getParenttitle());
                                        items.add(childlistBean);
                                        if (bean.getChildlist() != null && !(bean.getChildlist().size() == 0))
										{
                                            for (int j = 0; j < bean.getChildlist().size(); j++)
                                                items.add(bean.getChildlist().get(j));
                                        }
                                    }
                                    // The adapter and its listener are built once; later loads
                                    // only replace its items.
                                    if (content1Adapter != null)
                                    {
                                        content1Adapter.setItems(items);
                                    } else
									{
                                        content1Adapter = new ExerciseBookContent1Adapter(BookContentActivity.this, items, bookId, new ExerciseBookContent1Adapter.OnActionListener()
                                        {
                                            @Override
                                            public void onAction(int action, int position)
                                            {
                                                // Stored before any screen launches, so the purchase
                                                // result can find this row.
                                                selectedPosition = position;
                                                switch (action)
                                                {
                                                    // Action 1 opens the video player; action 2 opens
                                                    // the purchase screen for a result under request
                                                    // code 1001.
                                                    case 1:
                                                        Intent playIntent = new Intent(BookContentActivity.this, PlayVideoComActivity.class);
                                                        playIntent.putExtra("type", "1");
                                                        // The player receives the content id as a String,
                                                        // while the purchase screen below gets the getter's
                                                        // value unchanged.
                                                        playIntent.putExtra("bookcontentid", String.valueOf(items.get(position).getBookcontentid()));
                                                        playIntent.putExtra("bookid", bookId);
                                                        startActivity(playIntent);
                                                        break;
                                                    case 2:
                                                        Intent intent = new Intent(BookContentActivity.this, BuyActivity.class);
                                                        intent.putExtra("bookcontentid", items.get(position).getBookcontentid());
                                                        intent.putExtra("bookid", bookId);
                                                        intent.putExtra("buytype", "1");
                                                        startActivityForResult(intent, 1001);
                                                        break;
                                                }
                                            }
                                        });
                                        listView.setAdapter(content1Adapter);
                                    }
                                }
                            } else {
								// content2Adapter is created only once, on the first non-null
								// list; afterwards each load hands its list to setData.
								if (exerciseBookContentEntity.getBookcontentlist() != null && content2Adapter == null) {
									content2Adapter = new ExerciseBookContent2Adapter(BookContentActivity.this, exerciseBookContentEntity.getBookcontentlist(), new ExerciseBookContent2Adapter.OnItemActionListener() {
										@Override
										public void onItemAction(int action, int position) {
											selectedPosition = position;
											switch (action) {
												case 1:
													Intent playIntent = new Intent(BookContentActivity.this, PlayVideoComActivity.class);
													playIntent.putExtra("type", "1");
													// The row is read back through the list's current
													// adapter and cast to the top-level bean type.
													playIntent.putExtra("bookcontentid", String.valueOf(((ExerciseBookContentEntity.BookcontentlistBean) listView.getAdapter().getItem(position)).getBookcontentid()));
													playIntent.putExtra("bookid", bookId);
													startActivity(playIntent);
													break;
												case 2:
													Intent intent = new Intent(BookContentActivity.this, BuyActivity.class);
													intent.putExtra("bookcontentid", ((ExerciseBookContentEntity.BookcontentlistBean) listView.getAdapter().getItem(position)).getBookcontentid());
													intent.putExtra("bookid", bookId);
													intent.putExtra("buytype", "1");
													startActivityForResult(intent, 1001);
													break;
											}
										}
									});
									listView.setAdapter(content2Adapter);
								} else if (content2Adapter != null) {
									content2Adapter.setData(exerciseBookContentEntity.getBookcontentlist());
								}
							}
                        }
                    }
                });

    }

    private void setupListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});

        refreshListener = new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh() {
                reloadContent();
            }

        };
        refresh.setOnRefreshListener(refreshListener);
        // Calling the listener directly runs the first load without a pull gesture.
        refreshListener.onRefresh();
        // em is displayed whenever the list has no adapter or an empty one.
        listView.setEmptyView(em);

        homeKw.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_ACTION_UNSPECIFIED is accepted too, so an Enter key without a specific
                // action also starts a search.
                if (actionId == EditorInfo.IME_ACTION_GO ||
                        actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_UNSPECIFIED)
                {
                    InputMethodManager imm = (InputMethodManager)
                            v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        // The keyboard is hidden before reloading so the results are not covered.
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    reloadContent();
                    // Returning true consumes the action; other action ids fall through to default
                    // handling.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Shared entry point for pull-to-refresh and keyboard search; it runs the same request as a
     * tab change.
     */
    private void reloadContent() {
        loadContent();
    }

    private void initViews() {
        titleText.setText("解题微课作业本");
        // If the extra is absent, bookId is null and is sent that way in each request.
        bookId = getIntent().getStringExtra("bookid");
        highlightSelectedTab(subject);
    }

    /**
     * All three tabs are reset to c_3 before the chosen one gets c_set, so exactly one tab is
     * highlighted.
     */
    private void highlightSelectedTab(TextView selectedTextView) {
		subject.setTextColor(getResources().getColor(R.color.c_3));
		grade.setTextColor(getResources().getColor(R.color.c_3));
		version.setTextColor(getResources().getColor(R.color.c_3));
        selectedTextView.setTextColor(getResources().getColor(R.color.c_set));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The keyboard check runs only on ACTION_DOWN, which then takes the normal dispatch path.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                InputMethodManager imm = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other events go to the window first and fall back to the activity's onTouchEvent only if
        // the window does not consume them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    // True when the focused view is an EditText and the touch lies outside its bounds
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A row is marked paid only when the result is OK, the request code is 1001 from a
        // purchase launch, and the "flag" extra is true.
        if (resultCode == RESULT_OK)
        {
            if (requestCode == 1001)
            {
                boolean flag = data.getBooleanExtra("flag", false);
                if (flag)
                {
                    // The item is a ChildlistBean under the flattened adapter and a top-level bean
                    // otherwise; the branch sets paystatus on whichever type it is.
                    Object item = listView.getAdapter().getItem(selectedPosition);
                    if (item instanceof ExerciseBookContentEntity.BookcontentlistBean.ChildlistBean)
                    {
                        ((ExerciseBookContentEntity.BookcontentlistBean.ChildlistBean) item).setPaystatus("1");
                    } else
                    {
                        ((ExerciseBookContentEntity.BookcontentlistBean) item).setPaystatus("1");
                    }
                    ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * A tab click reloads only when it changes the tab, and the reload keeps the current keyword;
     * back finishes the activity.
     */
    @OnClick({R.id.back, R.id.subject, R.id.grade, R.id.version})
    public void onClick(View view) {
		switch (view.getId()) {

			case R.id.subject:
				if (!"0".equals(selectedTab)) {
					// selectedTab changes before loadContent because the request reads it when it
					// is built.
					selectedTab = "0";
					loadContent();
					highlightSelectedTab(subject);
				}

				break;

			case R.id.grade:
				if (!"1".equals(selectedTab)) {
					selectedTab = "1";
					loadContent();
					highlightSelectedTab(grade);
				}
				break;

			case R.id.version:
				if (!"2".equals(selectedTab)) {
					selectedTab = "2";
					loadContent();
					highlightSelectedTab(version);
				}
				break;
			case R.id.back:
				finish();
				break;
		}
	}
}
