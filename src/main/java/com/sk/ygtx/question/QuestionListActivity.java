/*
 * Paged question list with filters. Popups set the filter fields: subject id, grade id, status
 * text and charge text. onCreate, each popup choice and the search button lead to loadQuestions,
 * which sends those fields plus the trimmed keyword and pageIndex. A filter change or a search
 * resets pageIndex to 0, so the reply replaces the adapter. Scrolling to the end and stopping
 * raises pageIndex, so the reply is appended. The subject and grade popups are built from a fresh
 * server list each time they open, with a 全部 entry placed first.
 */
package com.sk.ygtx.question;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.exercisebook.adapter.FillGridViewAdapter;
import com.sk.ygtx.exercisebook.adapter.GradeGridViewAdapter;
import com.sk.ygtx.exercisebook.bean.GradeListEntity;
import com.sk.ygtx.exercisebook.bean.SubjectListEntity;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.question.adapter.QuestionListAdapter;
import com.sk.ygtx.question.adapter.QuestionListTabAdapter;
import com.sk.ygtx.question.bean.QuestionListEntity;
import com.sk.ygtx.session.SessionManager;

import app.codec.DesCipher;

import java.util.Arrays;
import java.util.List;

import rx.functions.Func1;

/**
 * 在线答疑: the questions asked, filtered by subject, grade, answer status, charge and keyword,
 * a page at a time; a row opens the question's details.
 */
public class QuestionListActivity extends BaseActivity implements View.OnClickListener {

    private TextView subject;
    private TextView grade;
    private TextView statusView;
    private TextView chargeView;
    private EditText keywordEdit;
    private ListView listView;

    private QuestionListAdapter questionAdapter;
    private PopupWindow popupWindow;

    /**
     * Subject 0 and grade "0" equal the ids given to the 全部 entries added to the popups. Status
     * and charge start empty, not 全部, until a popup choice sets them.
     */
    private int subjectId = 0;
    private String gradeId = "0";
    private String statusFilter = "";
    private String chargeFilter = "";
    /**
     * Zero-based page sent with each request; 0 makes the reply replace the list, and higher
     * values append to it.
     */
    private int pageIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_list);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        subject = (TextView) findViewById(R.id.subject);
        grade = (TextView) findViewById(R.id.grade);
        statusView = (TextView) findViewById(R.id.zt);
        chargeView = (TextView) findViewById(R.id.zf);
        keywordEdit = (EditText) findViewById(R.id.kw);
        listView = (ListView) findViewById(R.id.listView);
        // Each listed id is routed to onClick below.
        for (int id : new int[]{R.id.back, R.id.subject, R.id.grade, R.id.zt, R.id.zf, R.id.search}) {
            findViewById(id).setOnClickListener(this);
        }
        setupListView();
        loadQuestions();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.subject:
                loadSubjectList();
                break;
            case R.id.grade:
                loadGradeList();
                break;
            case R.id.zt:
                // true marks the status popup; the flag decides which filter field the chosen
                // label goes into.
                showTabPopup(statusView, Arrays.asList("全部", "未答", "已答"), true);
                break;
            case R.id.zf:
                showTabPopup(chargeView, Arrays.asList("全部", "免费", "付费"), false);
                break;
            case R.id.search:
                // Search changes no filter; it re-reads the keyword and starts again from page 0.
                reloadQuestions();
                break;
        }
    }

    private void setupListView() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The item comes from whichever adapter is set now, so after a reload it reflects
                // the new list.
                QuestionListEntity.QuestionlistBean item = (QuestionListEntity.QuestionlistBean) listView.getAdapter().getItem(i);
                Intent intent = new Intent(QuestionListActivity.this, QuestionDetailsActivity.class);
                intent.putExtra("questionid", item.getQuestionid());
                startActivity(intent);
            }
        });
        // 滑动到底部并停止时加载下一页
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Kept between callbacks: onScroll records the positions and onScrollStateChanged acts
            // on them.
            private int lastVisibleItem;
            private int totalItemCount;

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // One past the last visible position. For example, a first item of 12 with 8
                // visible gives 20, which equals a total of 20 at the bottom.
                lastVisibleItem = firstVisibleItem + visibleItemCount;
                this.totalItemCount = totalItemCount;
            }

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Reaching the end alone would also fire mid-scroll, and being idle alone would
                // fire after any scroll. pageIndex rises before the call, so loadQuestions asks
                // for the next page.
                if (lastVisibleItem >= totalItemCount && scrollState == SCROLL_STATE_IDLE) {
                    pageIndex++;
                    loadQuestions();
                }
            }
        });
        // The view with id em takes the list's place while the adapter is empty or unset.
        listView.setEmptyView(findViewById(R.id.em));
    }

    private void reloadQuestions() {
        // Page 0 makes the next reply replace the adapter instead of appending to it.
        pageIndex = 0;
        loadQuestions();
    }

    /**
     * Shows a grid of choices under the anchor; a tap runs the listener and closes it.
     */
    private void showPopup(View anchor, final BaseAdapter adapter, final AdapterView.OnItemClickListener listener) {
        // Each call builds a new popup and stores it in popupWindow, which both the close button
        // and grid taps dismiss.
        View contentView = View.inflate(this, R.layout.activity_exercise_book_list_popwindow, null);
        GridView gridView = (GridView) contentView.findViewById(R.id.fillGridView);
        contentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The order matters: the caller's listener stores the new filter first, then the
                // popup closes, and reloadQuestions reads the updated fields from page 0.
                listener.onItemClick(parent, view, position, id);
                popupWindow.dismiss();
                reloadQuestions();
            }
        });
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // The background drawable together with outside-touchable lets a touch outside the popup
        // close it, and focusable lets the popup receive key events.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor);
    }

    /**
     * 状态/付费筛选框
     */
    private void showTabPopup(final TextView anchor, final List<String> tabs, final boolean status) {
        final QuestionListTabAdapter adapter = new QuestionListTabAdapter(this, tabs);
        // The anchor's tag holds the last chosen label; with none yet, 全部 (index 0) is
        // highlighted. For example, a tag of 已答 in the status list selects index 2.
        adapter.setSelectedIndex(tabs.indexOf(anchor.getTag() == null ? "全部" : anchor.getTag()));
        showPopup(anchor, adapter, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String item = adapter.getItem(position);
                // The label is kept in the tag so the next popup can highlight it.
                anchor.setTag(item);
                anchor.setText(item);
                if (status) {
                    // The label text itself, such as 未答 or 付费, is what loadQuestions sends.
                    statusFilter = item;
                } else {
                    chargeFilter = item;
                }
            }
        });
    }

    private void loadSubjectList() {
        // The subject list is fetched anew each time this popup is opened.
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(10100100), RequestBuilder.signSessionOnly(SessionManager.loadSessionId(this)))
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
                    public void onNext(SubjectListEntity entity) {
                        super.onNext(entity);
                        if ("0".equals(entity.getResult())) {
                            SubjectListEntity.SubjectlistBean all = new SubjectListEntity.SubjectlistBean();
                            all.setSubjectname("全部");
                            all.setSubjectid(0);
                            // The added entry goes first with id 0, the same value subjectId
                            // starts with, so choosing it restores the initial subject filter.
                            entity.getSubjectlist().add(0, all);
                            final FillGridViewAdapter adapter = new FillGridViewAdapter(QuestionListActivity.this, entity.getSubjectlist());
                            showPopup(subject, adapter, new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Only stores the choice; showPopup reloads after this
                                    // returns.
                                    subjectId = adapter.getItem(position).getSubjectid();
                                    subject.setText(adapter.getItem(position).getSubjectname());
                                }
                            });
                        } else {
                            Toast.makeText(QuestionListActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void loadGradeList() {
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(10100200), RequestBuilder.signSessionOnly(SessionManager.loadSessionId(this)))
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
                    public void onNext(GradeListEntity entity) {
                        super.onNext(entity);
                        if ("0".equals(entity.getResult())) {
                            GradeListEntity.GradelistBean all = new GradeListEntity.GradelistBean();
                            all.setGradename("全部");
                            // Grade ids are strings here; 全部 gets "0", the same value gradeId
                            // starts with.
                            all.setGradeid("0");
                            entity.getGradelist().add(0, all);
                            final GradeGridViewAdapter adapter = new GradeGridViewAdapter(QuestionListActivity.this, entity.getGradelist());
                            showPopup(grade, adapter, new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    gradeId = adapter.getItem(position).getGradeid();
                                    grade.setText(adapter.getItem(position).getGradename());
                                }
                            });
                        } else {
                            Toast.makeText(QuestionListActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Every request carries all current filters and pageIndex, so a filter change must reset
     * pageIndex before calling this.
     */
    private void loadQuestions() {
        // gradeId is kept as a string and decoded for the request; "0" becomes 0.
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(1002), RequestBuilder.getFilteredQuestionsByCount(
                        SessionManager.loadSessionId(this), subjectId, Integer.decode(gradeId), statusFilter,
                        chargeFilter, keywordEdit.getText().toString().trim(), pageIndex))
                .map(new Func1<String, QuestionListEntity>() {
                    @Override
                    public QuestionListEntity call(String s) {
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), QuestionListEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<QuestionListEntity>(this) {
                    @Override
                    public void onNext(QuestionListEntity entity) {
                        super.onNext(entity);
                        // An error shows the server's text and leaves the list as it was.
                        if (!"0".equals(entity.getResult())) {
                            Toast.makeText(QuestionListActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        } else if (pageIndex == 0 || questionAdapter == null) {
                            // On page 0, or when there is no adapter yet, a new adapter replaces
                            // the list and drops any earlier pages.
                            questionAdapter = new QuestionListAdapter(QuestionListActivity.this, entity.getQuestionlist());
                            listView.setAdapter(questionAdapter);
                        } else if (entity.getQuestionlist() != null && entity.getQuestionlist().size() > 0) {
                            // A later page with rows is appended to the current adapter.
                            questionAdapter.appendData(entity.getQuestionlist());
                        } else {
                            // A later page with no rows shows only this toast and leaves the list
                            // unchanged.
                            Toast.makeText(QuestionListActivity.this, "没有更多数据啦", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
