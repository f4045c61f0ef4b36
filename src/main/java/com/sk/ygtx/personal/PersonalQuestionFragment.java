/*
 * Shows the user's own questions inside PersonalQuestionActivity, filtered by subject, grade,
 * answer status and charge, and paged by scrolling. The host's userType picks the list request:
 * code 1011 for "1", code 1010 for "2", and nothing for any other value. The host's keyword field
 * and the fragment's "menutype" argument also go into every list request. Subject and grade
 * options are fetched from the server on first tap, while status and charge options are fixed
 * lists. Each popup is built once and then reused. Picking an option stores it, resets pageIndex
 * to 0 and reloads, while stopping at the list bottom increments pageIndex and appends the next
 * page.
 */
package com.sk.ygtx.personal;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.exercisebook.adapter.FillGridViewAdapter;
import com.sk.ygtx.exercisebook.adapter.GradeGridViewAdapter;
import com.sk.ygtx.exercisebook.bean.GradeListEntity;
import com.sk.ygtx.exercisebook.bean.SubjectListEntity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.question.QuestionDetailsActivity;
import com.sk.ygtx.question.adapter.QuestionListAdapter;
import com.sk.ygtx.question.adapter.QuestionListTabAdapter;
import com.sk.ygtx.question.bean.QuestionListEntity;
import com.sk.ygtx.session.SessionManager;

import app.codec.DesCipher;

import java.util.ArrayList;
import java.util.List;

public class PersonalQuestionFragment extends Fragment {
    @BindView(R.id.subject)
    TextView subject;
    @BindView(R.id.grade)
    TextView grade;
    @BindView(R.id.zt)
    TextView statusView;
    @BindView(R.id.zf)
    TextView chargeView;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.em)
    TextView emptyView;

    /**
     * Filled in setupListView during onViewCreated, before any header can be tapped, so the status
     * and charge popups always receive populated lists.
     */
    private List<String> statusList;
    private List<String> chargeList;
    /**
     * A null tab adapter also means its popup has not been built yet: onClick builds the popup
     * when the adapter is null and reshows the stored one otherwise.
     */
    private QuestionListTabAdapter statusTabAdapter;
    private QuestionListTabAdapter chargeTabAdapter;
    /**
     * Each popup is created lazily by its show*Popup method and kept, so its grid adapter and
     * selection survive between openings.
     */
    private PopupWindow statusPopup;
    private PopupWindow chargePopup;
    private PopupWindow subjectPopup;
    private PopupWindow gradePopup;

    /**
     * These stay null until the subject or grade options request succeeds, and onClick uses them
     * to tell whether to fetch or just reshow the popup.
     */
    private FillGridViewAdapter subjectAdapter;
    private GradeGridViewAdapter gradeAdapter;

    /**
     * Replaced by a fresh adapter on the first response and on every page-0 response; on later
     * pages, rows are appended to it.
     */
    private QuestionListAdapter questionAdapter;

    /**
     * Filter values sent with every list request. Subject id 0 and grade id "0" match the "all"
     * entries added at the top of the fetched lists.
     */
    private int subjectId = 0;
    private String gradeId = "0";
    /**
     * Empty until the user picks a status or charge; after that, each holds the tapped label text
     * exactly as shown in the grid.
     */
    private String statusFilter = "";
    private String chargeFilter = "";
    /**
     * Zero-based page number sent with the list request. Every filter change and reloadQuestions
     * resets it to 0, and the scroll listener increments it.
     */
    private int pageIndex = 0;
    /**
     * Read once in initData: menuType from the fragment arguments, and questionType from the host
     * activity.
     */
    private int menuType;
    private String questionType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_question, container, false);
        // Binding must happen before onViewCreated, because initData and setupListView use
        // listView and emptyView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The first request is started before the list listeners are set up. Its result is
        // delivered through the main-thread scheduler, so it can only arrive after this method
        // returns.
        initData();
        setupListView();
    }

    /**
     * For subject and grade, the first tap only starts the options request, and the popup appears
     * when the response builds it. For status and charge, the first tap builds and shows the popup
     * at once.
     */
    @OnClick({R.id.subject, R.id.grade, R.id.zt, R.id.zf})
    public void onClick(View view) {
        View anchor;
        int id = view.getId();
        switch (id) {
            case R.id.subject:
                if (subjectAdapter == null) {
                    loadSubjectList();
                } else {
                    anchor = subject;
                    subjectPopup.showAsDropDown(anchor);
                }
                break;
            case R.id.grade:
                if (gradeAdapter == null) {
                    loadGradeList();
                } else {
                    anchor = grade;
                    gradePopup.showAsDropDown(anchor);
                }
                break;
            case R.id.zt:
                if (statusTabAdapter == null) {
                    showStatusPopup(statusView);
                } else {
                    anchor = statusView;
                    statusPopup.showAsDropDown(anchor);
                }
                break;
            case R.id.zf:
                if (chargeTabAdapter == null) {
                    showChargePopup(chargeView);
                } else {
                    anchor = chargeView;
                    chargePopup.showAsDropDown(anchor);
                }
                break;
        }

    }

    private void initData() {
        // The cast requires the host activity to be PersonalQuestionActivity; userType there
        // decides which list request is used.
        questionType = ((PersonalQuestionActivity) getActivity()).userType;
        menuType = getArguments().getInt("menutype");
        if ("1".equals(questionType)) {
            loadQuestionsSecondary();
        } else if ("2".equals(questionType)) {
            loadQuestionsPrimary();
        }
    }

    /**
     * Sends request 10100100 signed only with the session id, then decrypts the response, reports
     * it through CommonHelper and parses it with Gson on the io scheduler. The result is handled
     * on the main thread.
     */
    private void loadSubjectList() {
        SimpleApiClient.getInstance()
                .getApiService()
                .request(String.valueOf(10100100),
                        RequestBuilder.signSessionOnly(SessionManager.loadSessionId(getActivity())))
                .map(new rx.functions.Func1<String, SubjectListEntity>() {
                    @Override
                    public SubjectListEntity call(String s) {
                        CommonHelper.reportEvent(10100100, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        Gson gson = new Gson();
                        return gson.fromJson(
                                DesCipher.decrypt(s, "YOUR_DES_KEY"),
                                SubjectListEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<SubjectListEntity>(getActivity()) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onNext(SubjectListEntity entity) {
                        super.onNext(entity);
                        // Only result "0" builds the popup. For any other result nothing is shown
                        // and subjectAdapter stays null, so the next tap requests again.
                        if ("0".equals(entity.getResult())) {
                            List<SubjectListEntity.SubjectlistBean> subjectlist = entity.getSubjectlist();
                            SubjectListEntity.SubjectlistBean subjectlistBean = new SubjectListEntity.SubjectlistBean();
                            subjectlistBean.setSubjectname("全部");
                            subjectlistBean.setSubjectid(0);
                            // Puts an "all" entry with id 0 at index 0, so a server list [A, B]
                            // becomes [all, A, B]; tapping grid position 0 then sets subjectId
                            // back to 0.
                            subjectlist.add(0, subjectlistBean);
                            // showSubjectPopup assigns subjectAdapter, so later taps on the header
                            // reuse this popup instead of fetching.
                            showSubjectPopup(subject, subjectlist);
                        }
                    }
                });
    }

    /**
     * Same flow as loadSubjectList but with request 10100200 and grade entries; a failed result
     * leaves gradeAdapter null.
     */
    private void loadGradeList() {
        SimpleApiClient.getInstance()
                .getApiService()
                .request(String.valueOf(10100200),
                        RequestBuilder.signSessionOnly(SessionManager.loadSessionId(getActivity())))
                .map(new rx.functions.Func1<String, GradeListEntity>() {
                    @Override
                    public GradeListEntity call(String s) {
                        CommonHelper.reportEvent(10100200, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        Gson gson = new Gson();
                        return gson.fromJson(
                                DesCipher.decrypt(s, "YOUR_DES_KEY"),
                                GradeListEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<GradeListEntity>(getActivity()) {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onNext(GradeListEntity entity) {
                        super.onNext(entity);
                        if ("0".equals(entity.getResult())) {
                            List<GradeListEntity.GradelistBean> gradelist = entity.getGradelist();
                            GradeListEntity.GradelistBean gradelistBean = new GradeListEntity.GradelistBean();
                            gradelistBean.setGradename("全部");
                            // The id is the string "0", the same as gradeId's default, because
                            // grade ids are kept as strings and only parsed when a list request is
                            // built.
                            gradelistBean.setGradeid("0");
                            gradelist.add(0, gradelistBean);
                            showGradePopup(grade, gradelist);
                        }
                    }
                });
    }

    private void setupListView() {
        // Each list has the "all" label first, followed by two values. The tapped text itself
        // becomes the filter sent to the server.
        statusList = new ArrayList<>();
        chargeList = new ArrayList<>();

        statusList.add("全部");
        statusList.add("未答");
        statusList.add("已答");

        chargeList.add("全部");
        chargeList.add("免费");
        chargeList.add("付费");

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes the list adapter's current rows, including rows appended from
                // later pages, and the question id is passed to the details screen as
                // "questionid".
                QuestionListEntity.QuestionlistBean item = (QuestionListEntity.QuestionlistBean) listView.getAdapter().getItem(i);
                Intent intent = new Intent(getActivity(), QuestionDetailsActivity.class);
                intent.putExtra("questionid", item.getQuestionid());
                startActivity(intent);
            }
        });

        // 滑动到底部并停止时加载下一页
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // One past the last visible position. For example, first 10 + visible 8 gives 18,
            // which counts as the bottom when the list holds 18 rows.
            private int lastVisibleItem;
            private int totalItemCount;

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                lastVisibleItem = firstVisibleItem + visibleItemCount;
                this.totalItemCount = totalItemCount;
            }

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Loads only when scrolling comes to rest at the bottom. pageIndex is incremented
                // first so the request carries the next page.
                if (lastVisibleItem >= totalItemCount && scrollState == SCROLL_STATE_IDLE) {
                    pageIndex++;
                    if ("1".equals(questionType)) {
                        loadQuestionsSecondary();
                    } else if ("2".equals(questionType)) {
                        loadQuestionsPrimary();
                    }
                }
            }
        });

        // Shown whenever the adapter is empty; its text is set to R.string.zwsj only when a list
        // request completes.
        listView.setEmptyView(emptyView);
    }

    /**
     * 科目筛选框
     */
    private void showSubjectPopup(View anchor, List<SubjectListEntity.SubjectlistBean> list) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        // All four popups inflate the same layout, which has a grid named fillGridView and a close
        // button.
        View contentView = View.inflate(getActivity(), R.layout.activity_exercise_book_list_popwindow, null);
        final GridView gridView = (GridView) contentView.findViewById(R.id.fillGridView);
        contentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing only dismisses the popup; the instance stays in subjectPopup and is
                // reshown by onClick.
                subjectPopup.dismiss();
            }
        });
        // Assigning subjectAdapter here marks the popup as built for onClick.
        subjectAdapter = new FillGridViewAdapter(getActivity(), list);
        gridView.setAdapter(subjectAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SubjectListEntity.SubjectlistBean item = (SubjectListEntity.SubjectlistBean) gridView.getAdapter().getItem(position);
                // Order on tap: store the id, restart at page 0, highlight the cell, reload with
                // the new filter, then close.
                subjectId = item.getSubjectid();
                pageIndex = 0;
                subjectAdapter.setSelectedPosition(position);
                if ("1".equals(questionType)) {
                    loadQuestionsSecondary();
                } else if ("2".equals(questionType)) {
                    loadQuestionsPrimary();
                }
                subjectPopup.dismiss();
            }
        });
        contentView.measure(0, 0);
        // The popup spans the full width and wraps its content height.
        subjectPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        subjectPopup.setFocusable(true);
        // A background drawable together with focus and outside touch lets a tap outside the
        // popup, or the back key, dismiss it.
        subjectPopup.setBackgroundDrawable(new BitmapDrawable());
        subjectPopup.setOutsideTouchable(true);

        subjectPopup.setAnimationStyle(android.R.style.Animation_Translucent);
        // Drops the popup directly below the tapped header.
        subjectPopup.showAsDropDown(anchor);
    }

    /**
     * 年级筛选框
     */
    private void showGradePopup(View anchor, List<GradeListEntity.GradelistBean> list) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        View contentView = View.inflate(getActivity(), R.layout.activity_exercise_book_list_popwindow, null);
        final GridView gridView = (GridView) contentView.findViewById(R.id.fillGridView);
        contentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gradePopup.dismiss();
            }
        });
        // Works like the subject popup, but the adapter holds grade entries and the selection
        // stores a string grade id.
        gradeAdapter = new GradeGridViewAdapter(getActivity(), list);
        gridView.setAdapter(gradeAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GradeListEntity.GradelistBean item = (GradeListEntity.GradelistBean) gridView.getAdapter().getItem(position);
                gradeId = item.getGradeid();
                pageIndex = 0;
                gradeAdapter.setSelectedPosition(position);
                if ("1".equals(questionType)) {
                    loadQuestionsSecondary();
                } else if ("2".equals(questionType)) {
                    loadQuestionsPrimary();
                }
                gradePopup.dismiss();
            }
        });
        contentView.measure(0, 0);
        gradePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        gradePopup.setFocusable(true);
        gradePopup.setBackgroundDrawable(new BitmapDrawable());
        gradePopup.setOutsideTouchable(true);

        gradePopup.setAnimationStyle(android.R.style.Animation_Translucent);
        gradePopup.showAsDropDown(anchor);
    }


    /**
     * 状态筛选框
     */
    private void showStatusPopup(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        View contentView = View.inflate(getActivity(), R.layout.activity_exercise_book_list_popwindow, null);
        final GridView gridView = (GridView) contentView.findViewById(R.id.fillGridView);
        contentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statusPopup.dismiss();
            }
        });
        // Uses the fixed statusList. Unlike subject and grade, no selected position is set on this
        // adapter.
        statusTabAdapter = new QuestionListTabAdapter(getActivity(), statusList);
        gridView.setAdapter(statusTabAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String item = (String) gridView.getAdapter().getItem(position);
                // The label is stored as is. Tapping position 0 sends the "all" label rather than
                // the initial empty string, so once a status is chosen, statusFilter never returns
                // to "".
                statusFilter = item;
                pageIndex = 0;
                if ("1".equals(questionType)) {
                    loadQuestionsSecondary();
                } else if ("2".equals(questionType)) {
                    loadQuestionsPrimary();
                }
                statusPopup.dismiss();
            }
        });
        contentView.measure(0, 0);
        statusPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        statusPopup.setFocusable(true);
        statusPopup.setBackgroundDrawable(new BitmapDrawable());
        statusPopup.setOutsideTouchable(true);

        statusPopup.setAnimationStyle(android.R.style.Animation_Translucent);
        statusPopup.showAsDropDown(anchor);
    }

    /**
     * 付费筛选框
     */
    private void showChargePopup(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        View contentView = View.inflate(getActivity(), R.layout.activity_exercise_book_list_popwindow, null);
        final GridView gridView = (GridView) contentView.findViewById(R.id.fillGridView);
        contentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chargePopup.dismiss();
            }
        });
        // Same as the status popup, but it uses the fixed chargeList and writes to chargeFilter.
        chargeTabAdapter = new QuestionListTabAdapter(getActivity(), chargeList);
        gridView.setAdapter(chargeTabAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String item = (String) gridView.getAdapter().getItem(position);
                chargeFilter = item;
                pageIndex = 0;
                if ("1".equals(questionType)) {
                    loadQuestionsSecondary();
                } else if ("2".equals(questionType)) {
                    loadQuestionsPrimary();
                }
                chargePopup.dismiss();
            }
        });
        contentView.measure(0, 0);
        chargePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        chargePopup.setFocusable(true);
        chargePopup.setBackgroundDrawable(new BitmapDrawable());
        chargePopup.setOutsideTouchable(true);

        chargePopup.setAnimationStyle(android.R.style.Animation_Translucent);
        chargePopup.showAsDropDown(anchor);
    }

    /**
     * Builds the list request with code 1010 from the current filters, page and menuType, plus the
     * host's keyword text trimmed of surrounding spaces. Integer.decode turns the stored grade id
     * into an int, so "0" becomes 0.
     */
    public void loadQuestionsPrimary() {
        SimpleApiClient.getInstance()
                .getApiService()
                .request(String.valueOf(1010),
                        RequestBuilder.getFilteredQuestions(
                                SessionManager.loadSessionId(getActivity()),
                                subjectId,
                                Integer.decode(gradeId),
                                statusFilter,
                                chargeFilter,
                                ((PersonalQuestionActivity) getActivity()).homeKw.getText().toString().trim(),
                                pageIndex,
                                menuType))
                .map(new rx.functions.Func1<String, QuestionListEntity>() {
                    @Override
                    public QuestionListEntity call(String s) {
                        // The decrypted text is reported under the same code as the request before
                        // it is parsed.
                        CommonHelper.reportEvent(1010, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        Gson gson = new Gson();
                        return gson.fromJson(
                                DesCipher.decrypt(s, "YOUR_DES_KEY"),
                                QuestionListEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<QuestionListEntity>(getActivity()) {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The empty-view text is set only when a request completes, so no empty
                        // message shows before the first load finishes.
                        emptyView.setText(R.string.zwsj);
                    }

                    @Override
                    public void onNext(QuestionListEntity entity) {
                        super.onNext(entity);
                        // Result "0" is success. On the first response or on page 0, a new adapter
                        // is built and attached. On a later page with rows, they are appended and
                        // the method returns without resetting the list. On a later page with no
                        // rows, a "no more data" toast is shown if the list already has items.
                        if ("0".equals(entity.getResult())) {
                            if (questionAdapter == null) {
                                questionAdapter = new QuestionListAdapter(PersonalQuestionFragment.this.getActivity(), entity.getQuestionlist());
                            } else {
                                if (pageIndex == 0) {
                                    questionAdapter = new QuestionListAdapter(PersonalQuestionFragment.this.getActivity(), entity.getQuestionlist());
                                } else {
                                    if (entity.getQuestionlist() != null && entity.getQuestionlist().size() > 0) {
                                        questionAdapter.appendData(entity.getQuestionlist());
                                        return;
                                    } else if (listView.getAdapter().getCount() > 0) {
                                        Toast.makeText(PersonalQuestionFragment.this.getActivity(), "没有更多数据啦", Toast.LENGTH_SHORT).show();
                                    }
                                    return;
                                }
                            }
                            // Reached only when a new adapter was built, so appended pages keep
                            // the current scroll position.
                            listView.setAdapter(questionAdapter);
                        }
                    }
                });
    }

    /**
     * Identical to loadQuestionsPrimary except for request code 1011; it is chosen when
     * questionType is "1".
     */
    public void loadQuestionsSecondary() {
        SimpleApiClient.getInstance()
                .getApiService()
                .request(String.valueOf(1011),
                        RequestBuilder.getFilteredQuestions(
                                SessionManager.loadSessionId(getActivity()),
                                subjectId,
                                Integer.decode(gradeId),
                                statusFilter,
                                chargeFilter,
                                ((PersonalQuestionActivity) getActivity()).homeKw.getText().toString().trim(),
                                pageIndex,
                                menuType))
                .map(new rx.functions.Func1<String, QuestionListEntity>() {
                    @Override
                    public QuestionListEntity call(String s) {
                        CommonHelper.reportEvent(1011, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        Gson gson = new Gson();
                        return gson.fromJson(
                                DesCipher.decrypt(s, "YOUR_DES_KEY"),
                                QuestionListEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<QuestionListEntity>(getActivity()) {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        emptyView.setText(R.string.zwsj);
                    }

                    @Override
                    public void onNext(QuestionListEntity entity) {
                        super.onNext(entity);
                        if ("0".equals(entity.getResult())) {
                            if (questionAdapter == null) {
                                questionAdapter = new QuestionListAdapter(PersonalQuestionFragment.this.getActivity(), entity.getQuestionlist());
                            } else {
                                if (pageIndex == 0) {
                                    questionAdapter = new QuestionListAdapter(PersonalQuestionFragment.this.getActivity(), entity.getQuestionlist());
                                } else {
                                    if (entity.getQuestionlist() != null && entity.getQuestionlist().size() > 0) {
                                        questionAdapter.appendData(entity.getQuestionlist());
                                        return;
                                    } else if (listView.getAdapter().getCount() > 0) {
                                        Toast.makeText(PersonalQuestionFragment.this.getActivity(), "没有更多数据啦", Toast.LENGTH_SHORT).show();
                                    }
                                    return;
                                }
                            }
                            listView.setAdapter(questionAdapter);
                        }
                    }
                });
    }

    /**
     * Starts again from page 0 and keeps every current filter; the keyword is re-read from the
     * host when the request is built.
     */
    public void reloadQuestions() {
        pageIndex = 0;
        if ("1".equals(questionType)) {
            loadQuestionsSecondary();
        } else if ("2".equals(questionType)) {
            loadQuestionsPrimary();
        }
    }
}
