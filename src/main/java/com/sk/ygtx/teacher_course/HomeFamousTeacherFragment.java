/*
 * Shows a list of course books filtered by four tab rows (subject, grade, class, term). Each row
 * is backed by a server list, and each list starts with a placeholder entry whose id becomes an
 * empty filter string. onViewCreated sets up the adapter and calls loadAll, which fetches all four
 * filter lists and the first book page. Tab listeners then update the matching id field and fetch
 * books again, and a subject change also reloads grades. Book requests go either through loadBooks
 * (the rx library, uncached) or loadBookPage (io.reactivex with a cache keyed by the filters);
 * both bump bookRequestSeq, so only the newest reply fills bookList. A pending jump held in static
 * HomeFragment fields can preselect a class tab, and onDestroyView drops pending requests before
 * the views are unbound.
 */
package com.sk.ygtx.teacher_course;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.CommonTabLayout;
import com.sk.ygtx.R;
import com.sk.ygtx.courseware.bean.CourseSubjectListEntity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.RetrofitClient;
import com.sk.ygtx.home.HomeFragment;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.teacher_course.adapter.MskcBookAdapter;
import com.sk.ygtx.teacher_course.bean.FamousCourseClassEntity;
import com.sk.ygtx.teacher_course.bean.FamousCourseGradeEntity;
import com.sk.ygtx.teacher_course.bean.FamousCourseTermsEntity;
import com.sk.ygtx.teacher_course.bean.FamousTeacherCourseEntity;

import app.codec.DesCipher;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

//名师课程
public class HomeFamousTeacherFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * The bound views below are assigned by the generated binding during ButterKnife.bind and set
     * back to null by unbind in onDestroyView, so they can only be used between those two calls.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.titleText)
    TextView titleText;
    /**
     * Each filter tab row holds one tab per entry of its matching list field, in the same order,
     * so a selected tab position is used directly as an index into that list.
     */
    @BindView(R.id.hft_subject_recycler_view)
    CommonTabLayout hftSubjectRecyclerView;
    @BindView(R.id.hft_grade_recycler_view)
    CommonTabLayout hftGradeRecyclerView;
    @BindView(R.id.hft_class_recycler_view)
    CommonTabLayout hftClassRecyclerView;
    @BindView(R.id.hft_term_recycler_view)
    CommonTabLayout hftTermRecyclerView;
    @BindView(R.id.home_famous_recycler_view)
    RecyclerView homeFamousRecyclerView;
    /**
     * Set in onCreateView and released in onDestroyView; the binding throws if it is unbound a
     * second time.
     */
    Unbinder unbinder;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.top_view_bar_layout)
    AppBarLayout topViewBarLayout;
    MskcBookAdapter bookAdapter;
    /**
     * The filter lists stay null until their first successful reply; after that, index 0 holds a
     * placeholder entry (id 0, or an empty part id for terms) that stands for "no filter".
     */
    private List<CourseSubjectListEntity.SubjectListBean> subjectList;
    private List<FamousCourseGradeEntity.GradeListBean> gradeList;
    private List<FamousCourseClassEntity.TypeListBean> classList;
    private List<FamousCourseTermsEntity.PartListBean> termList;
    /**
     * These are the current filter values sent with every book request; an empty string means the
     * filter is unset. Tab listeners and the list loaders write them.
     */
    String subjectId = "";
    String gradeId = "";
    String classId = "";
    String termId = "";

    /**
     * One instance is handed to the adapter in onViewCreated; replies clear and refill it instead
     * of assigning a new list to the field.
     */
    List<FamousTeacherCourseEntity.BookListBean> bookList = new ArrayList<FamousTeacherCourseEntity.BookListBean>();
    /**
     * Each book request increments this counter and captures its value. A reply whose captured
     * value no longer matches is ignored. Example: selecting a subject sends seq 1, then selecting
     * a grade sends seq 2; if the seq 1 reply arrives last, 1 != 2 and it is dropped, so it cannot
     * overwrite the grade's results.
     */
    private int bookRequestSeq;
    /**
     * Holds the io.reactivex requests (loadBookPage, loadSubjects, loadTerms); cleared in
     * onDestroyView.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Holds the rx requests (loadBooks, loadClasses, loadGrades); cleared in onDestroyView.
     */
    private final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_home_famous_teacher, container, false);
        // Binding has to happen here, before onViewCreated touches any of the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        back.setVisibility(View.GONE);
        titleText.setText("知识讲解");

        bookAdapter = new MskcBookAdapter(getActivity(), bookList);
        homeFamousRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        homeFamousRecyclerView.setAdapter(bookAdapter);
        // The click callback supplies the book id, which is passed to the next screen as a string
        // extra under the key "bookid".
        bookAdapter.setOnItemClickListener(bookid -> {
            Intent intent = new Intent(getActivity(), FamousCourseActivity.class);
            intent.putExtra("bookid", String.valueOf(bookid));
            startActivity(intent);
        });

        // The loads are only started here. Their replies are delivered on the main thread, so they
        // arrive after this method has returned and the listeners are attached.
        loadAll();
        bindTabListeners();
    }

    // 加载课程列表
    private void loadBooks() {
        // Captures the new sequence number; the success handler compares it with the field.
        final int seq = ++bookRequestSeq;
        // Uncached request with code 60003101. The decrypted reply is reported under the same code
        // and then parsed.
        subscriptions.add(com.sk.ygtx.net.SimpleApiClient.getInstance().getApiService().request(
            String.valueOf(60003101),
            RequestBuilder.getQuestionList(SessionManager.loadSessionId(getActivity()), subjectId, gradeId, classId, termId)
        )
        .map(new rx.functions.Func1<String, FamousTeacherCourseEntity>() {
            @Override
            public FamousTeacherCourseEntity call(String s) {
                // The reply is decrypted once for the report and again for parsing.
                CommonHelper.reportEvent(60003101, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                com.google.gson.Gson gson = new com.google.gson.Gson();
                return gson.fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), FamousTeacherCourseEntity.class);
            }
        })
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new com.sk.ygtx.net.LoadingObserver<FamousTeacherCourseEntity>(getActivity()) {
            @Override
            public void onSuccess(FamousTeacherCourseEntity famousTeacherCourseEntity) {
                super.onSuccess(famousTeacherCourseEntity);
                // Stale reply: a newer loadBooks or loadBookPage call has already bumped the
                // counter.
                if (seq != bookRequestSeq) return;
                // A result of "0" counts as success; any other value keeps the current list and
                // shows a toast.
                if ("0".equals(famousTeacherCourseEntity.getResult())) {
                    bookList.clear();
                    // A missing book list leaves the list empty rather than failing.
                    if (famousTeacherCourseEntity.getBookList() != null) {
                        bookList.addAll(famousTeacherCourseEntity.getBookList());
                    }
                    // The adapter is created only in onViewCreated, hence the check.
                    if (bookAdapter != null)
                        bookAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(HomeFamousTeacherFragment.this.getActivity(), "未发现数据，请稍后重试。", Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }

    // 绑定下拉刷新和所有筛选栏的监听器
    private void bindTabListeners() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // AppBarLayout reports an offset of 0 when fully expanded and a negative offset once it
        // scrolls up, so pull-to-refresh is only possible while the bar is fully shown.
        topViewBarLayout.addOnOffsetChangedListener((appBarLayout, i) ->
            mSwipeRefreshLayout.setEnabled(i >= 0));

        hftSubjectRecyclerView.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {}
            @Override
            public void onTabSelect(int position) {
                // Positions that have no entry in subjectList are ignored.
                if (subjectList.size() > position) {
                    CourseSubjectListEntity.SubjectListBean bean = subjectList.get(position);
                    // The placeholder's id 0 (the first tab) becomes an empty filter; an id of 12,
                    // for example, becomes "12".
                    subjectId = (bean.getSubjectid() == 0) ? "" : String.valueOf(bean.getSubjectid());
                    // Grades depend on the subject, so the grade row goes back to its first tab
                    // and is reloaded. loadGrades clears gradeId synchronously, so the loadBooks
                    // call right after it sends no grade filter.
                    if (hftGradeRecyclerView != null && hftGradeRecyclerView.getTabCount() > 0)
                        hftGradeRecyclerView.setCurrentTab(0);
                    loadGrades();
                    loadBooks();
                }
            }
        });
        hftGradeRecyclerView.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {}
            @Override
            public void onTabSelect(int position) {
                if (gradeList.size() > position) {
                    FamousCourseGradeEntity.GradeListBean bean = gradeList.get(position);
                    // Same mapping as subjects: id 0 gives an empty filter.
                    gradeId = (bean.getGradeid() == 0) ? "" : String.valueOf(bean.getGradeid());
                    loadBooks();
                }
            }
        });
        hftClassRecyclerView.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {}
            @Override
            public void onTabSelect(int position) {
                if (classList.size() > position) {
                    FamousCourseClassEntity.TypeListBean bean = classList.get(position);
                    // Same mapping: the placeholder's type id 0 gives an empty class filter.
                    classId = (bean.getTypeid() == 0) ? "" : String.valueOf(bean.getTypeid());
                    loadBooks();
                }
            }
        });
        hftTermRecyclerView.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {}
            @Override
            public void onTabSelect(int position) {
                if (termList.size() > position) {
                    FamousCourseTermsEntity.PartListBean bean = termList.get(position);
                    // Part ids are already strings, and the placeholder's empty part id clears the
                    // filter directly.
                    termId = bean.getPartid();
                    loadBooks();
                }
            }
        });
    }

    /**
     * Cached version of the book request, used by loadAll and by pull-to-refresh. The cache key
     * joins the request code and all four filters. Example: subject 3, grade 7 and the rest empty
     * give 60003101_3_7__, so each filter combination is cached separately. Passing cache=true
     * tells the provider to evict the entry and fetch again.
     */
    @SuppressLint("CheckResult")
    public void loadBookPage(boolean cache) {
        final int seq = ++bookRequestSeq;
        String params = RequestBuilder.getQuestionList(SessionManager.loadSessionId(getActivity()), subjectId, gradeId, classId, termId);
        Observable<String> stringObservable = RetrofitClient.getInstance().getApiService().signedRequest(String.valueOf(60003101), params);
        disposables.add(RetrofitClient.getInstance().getCacheProvider()
            .getHomeTeacherCourseDate(stringObservable, new io.rx_cache2.DynamicKey("60003101_" + subjectId + "_" + gradeId + "_" + classId + "_" + termId), new io.rx_cache2.EvictProvider(cache))
            .map(s -> new com.google.gson.Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), FamousTeacherCourseEntity.class))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(entity -> {
                // A stale reply still stops the refresh indicator, which would otherwise keep
                // spinning after a superseded pull.
                if (seq != bookRequestSeq) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    return;
                }
                if ("0".equals(entity.getResult())) {
                    bookList.clear();
                    if (entity.getBookList() != null) {
                        bookList.addAll(entity.getBookList());
                    }
                    if (bookAdapter != null) bookAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getActivity(), "未发现数据，请稍后重试。", Toast.LENGTH_SHORT).show();
                }
                // The indicator is stopped on both result branches and in the error handler.
                mSwipeRefreshLayout.setRefreshing(false);
            }, (Throwable throwable) -> {
                mSwipeRefreshLayout.setRefreshing(false);
                Toast.makeText(getActivity(), "请求出错，请稍后重试", Toast.LENGTH_SHORT).show();
                throwable.printStackTrace();
            }));
    }

    /**
     * Clears subjectId, then fetches subjects with code 60001001 through a cache keyed only by
     * that code, so the same list is shared across all filter combinations.
     */
    @SuppressLint("CheckResult")
    public void loadSubjects(boolean cache) {
        subjectId = "";
        String params = RequestBuilder.getStatistics(SessionManager.loadSessionId(getActivity()));
        Observable<String> stringObservable = RetrofitClient.getInstance().getApiService().signedRequest(String.valueOf(60001001), params);
        disposables.add(RetrofitClient.getInstance().getCacheProvider()
            .getHomeTeacherCourseSubjectDate(stringObservable, new io.rx_cache2.DynamicKey(String.valueOf(60001001)), new io.rx_cache2.EvictProvider(cache))
            .map(s -> new com.google.gson.Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), CourseSubjectListEntity.class))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(entity -> {
                if ("0".equals(entity.getResult())) {
                    // The placeholder is inserted at index 0 of the reply's own list, so tab
                    // position i matches subjectList.get(i).
                    subjectList = entity.getSubjectList();
                    CourseSubjectListEntity.SubjectListBean sl = new CourseSubjectListEntity.SubjectListBean();
                    // Id 0 here is what the subject listener turns into an empty filter.
                    sl.setSubjectid(0); sl.setSubjectname("学科");
                    subjectList.add(0, sl);
                    ArrayList<com.flyco.tablayout.listener.CustomTabEntity> list = new ArrayList<>();
                    for (int i = 0; i < subjectList.size(); i++) {
                        CourseSubjectListEntity.SubjectListBean bean = subjectList.get(i);
                        list.add(new SubjectTab(bean));
                    }
                    hftSubjectRecyclerView.setTabData(list);
                } else {
                    Toast.makeText(getActivity(), "未发现数据，请稍后重试。", Toast.LENGTH_SHORT).show();
                }
            }, (Throwable throwable) -> {
                Toast.makeText(getActivity(), "请求出错，请稍后重试", Toast.LENGTH_SHORT).show();
                throwable.printStackTrace();
            }));
    }

    /**
     * Same flow as loadSubjects, using code 60001004 and the term list; termId is cleared first.
     */
    @SuppressLint("CheckResult")
    public void loadTerms(boolean cache) {
        termId = "";
        String params = RequestBuilder.getStatistics(SessionManager.loadSessionId(getActivity()));
        Observable<String> stringObservable = RetrofitClient.getInstance().getApiService().signedRequest(String.valueOf(60001004), params);
        disposables.add(RetrofitClient.getInstance().getCacheProvider()
            .getHomeTeacherCourseTermDate(stringObservable, new io.rx_cache2.DynamicKey(String.valueOf(60001004)), new io.rx_cache2.EvictProvider(cache))
            .map(s -> new com.google.gson.Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), FamousCourseTermsEntity.class))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(entity -> {
                if ("0".equals(entity.getResult())) {
                    termList = entity.getPartList();
                    FamousCourseTermsEntity.PartListBean pl = new FamousCourseTermsEntity.PartListBean();
                    // The empty part id makes the first term tab clear the filter.
                    pl.setPartid(""); pl.setPartname("册别");
                    termList.add(0, pl);
                    ArrayList<com.flyco.tablayout.listener.CustomTabEntity> list = new ArrayList<>();
                    for (int i = 0; i < termList.size(); i++) {
                        FamousCourseTermsEntity.PartListBean bean = termList.get(i);
                        list.add(new TermTab(bean));
                    }
                    hftTermRecyclerView.setTabData(list);
                } else {
                    Toast.makeText(getActivity(), "未发现数据，请稍后重试。", Toast.LENGTH_SHORT).show();
                }
            }, (Throwable throwable) -> {
                Toast.makeText(getActivity(), "请求出错，请稍后重试", Toast.LENGTH_SHORT).show();
                throwable.printStackTrace();
            }));
    }

    /**
     * Does nothing when the fragment has no activity. Unlike the other loaders, it reuses one
     * classList instance across reloads and chooses the initially selected tab itself.
     */
    public void loadClasses() {
        if (getActivity() == null) return;

        // Cleared synchronously, so any book request made after this call and before a later
        // assignment has no class filter.
        classId = "";
        subscriptions.add(com.sk.ygtx.net.SimpleApiClient.getInstance().getApiService().request(
            String.valueOf(60001003),
            RequestBuilder.getStatistics(SessionManager.loadSessionId(getActivity()))
        )
            .map(new rx.functions.Func1<String, FamousCourseClassEntity>() {
                @Override
                public FamousCourseClassEntity call(String s) {
                    CommonHelper.reportEvent(60001003, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    return gson.fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), FamousCourseClassEntity.class);
                }
            })
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new com.sk.ygtx.net.LoadingObserver<FamousCourseClassEntity>(getActivity(), false) {
                @Override
                public void onSuccess(FamousCourseClassEntity famousCourseClassEntity) {
                    super.onSuccess(famousCourseClassEntity);
                    if ("0".equals(famousCourseClassEntity.getResult())) {
                        // The first successful reply creates the list; later replies empty and
                        // refill the same instance.
                        if (classList == null) {
                            classList = new ArrayList<FamousCourseClassEntity.TypeListBean>();
                        } else {
                            classList.clear();
                        }
                        if (famousCourseClassEntity.getTypeList() != null) {
                            classList.addAll(famousCourseClassEntity.getTypeList());
                        }

                        FamousCourseClassEntity.TypeListBean tp = new FamousCourseClassEntity.TypeListBean();
                        tp.setTypeid(0);
                        tp.setTypename("类别");
                        // The placeholder type id 0 gives an empty class filter when its tab is
                        // selected.
                        classList.add(0, tp);

                        ArrayList<com.flyco.tablayout.listener.CustomTabEntity> list = new ArrayList<>();
                        int jumpTabIndex = 0;
                        for (int i = 0; i < classList.size(); i++) {
                            final FamousCourseClassEntity.TypeListBean type = classList.get(i);
                            // With a pending home jump, remembers the tab whose type id matches.
                            // Example: jump id 5 found at list position 2 (after the placeholder)
                            // selects tab 2.
                            if (HomeFragment.hasHomeJump && HomeFragment.mskcBookId == type.getTypeid()) {
                                jumpTabIndex = i;
                            }
                            list.add(new com.flyco.tablayout.listener.CustomTabEntity() {
                                @Override
                                public String getTabTitle() { return type.getTypename(); }
                                @Override
                                public int getTabSelectedIcon() { return 0; }
                                @Override
                                public int getTabUnselectedIcon() { return 0; }
                            });
                        }
                        hftClassRecyclerView.setTabData(list);
                        // Index 0 (the placeholder) is selected when there is no pending jump or
                        // no match.
                        hftClassRecyclerView.setCurrentTab(jumpTabIndex);
                        // The jump fields are cleared only when a real tab matched; otherwise they
                        // stay set for a later restoreClassSelection call.
                        if (jumpTabIndex != 0) {
                            HomeFragment.hasHomeJump = false;
                            HomeFragment.mskcBookId = 0;
                        }
                    } else {
                        Toast.makeText(HomeFamousTeacherFragment.this.getActivity(), "未发现数据，请稍后重试。", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
    }

    /**
     * Clears gradeId synchronously, then fetches grades for the current subjectId with code
     * 60001002. Runs on first load and whenever the subject tab changes.
     */
    public void loadGrades() {
        gradeId = "";
        subscriptions.add(com.sk.ygtx.net.SimpleApiClient.getInstance().getApiService().request(
            String.valueOf(60001002),
            RequestBuilder.getSubjectInfo(SessionManager.loadSessionId(getActivity()), subjectId)
        )
            .map(new rx.functions.Func1<String, FamousCourseGradeEntity>() {
                @Override
                public FamousCourseGradeEntity call(String s) {
                    CommonHelper.reportEvent(60001002, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    return gson.fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), FamousCourseGradeEntity.class);
                }
            })
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new com.sk.ygtx.net.LoadingObserver<FamousCourseGradeEntity>(getActivity(), false) {
                @Override
                public void onSuccess(FamousCourseGradeEntity famousCourseGradeEntity) {
                    super.onSuccess(famousCourseGradeEntity);
                    if ("0".equals(famousCourseGradeEntity.getResult())) {
                        // Takes the reply's list as the new gradeList and prepends the
                        // placeholder, keeping tab positions aligned with list indexes.
                        gradeList = famousCourseGradeEntity.getGradeList();

                        FamousCourseGradeEntity.GradeListBean gl = new FamousCourseGradeEntity.GradeListBean();
                        gl.setGradeid(0);
                        gl.setGradename("年级");
                        gradeList.add(0, gl);

                        ArrayList<com.flyco.tablayout.listener.CustomTabEntity> hfList = new ArrayList<>();
                        for (int i = 0; i < gradeList.size(); i++) {
                            final FamousCourseGradeEntity.GradeListBean grade = gradeList.get(i);
                            hfList.add(new com.flyco.tablayout.listener.CustomTabEntity() {
                                @Override
                                public String getTabTitle() { return grade.getGradename(); }
                                @Override
                                public int getTabSelectedIcon() { return 0; }
                                @Override
                                public int getTabUnselectedIcon() { return 0; }
                            });
                        }
                        hftGradeRecyclerView.setTabData(hfList);
                    } else {
                        Toast.makeText(HomeFamousTeacherFragment.this.getActivity(), "未发现数据，请稍后重试。", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() cancels pending work but leaves both containers usable, so a recreated view can
        // add new requests; doing this before unbinding stops callbacks from reaching views that
        // have been set to null.
        disposables.clear();
        subscriptions.clear();
        unbinder.unbind();
    }

    /**
     * Starts all four filter loads and the first book page without waiting for any of them.
     * Because each loader clears its filter synchronously, the first page is requested with every
     * filter empty, except classId when a home jump is pending.
     */
    public void loadAll() {
        loadSubjects(false);
        loadGrades();
        loadClasses();
        loadTerms(false);
        // This must come after loadClasses, which clears classId; in the other order, the jump id
        // would be wiped before loadBookPage reads it.
        if (HomeFragment.hasHomeJump) {
            classId = String.valueOf(HomeFragment.mskcBookId);
        }
        loadBookPage(false);
    }

    @Override
    public void onRefresh() {
        loadBookPage(true);
    }

    // 按首页跳转指定的类别选中分类标签并刷新课程列表
    public void restoreClassSelection() {
        // When classes are not loaded yet, it starts loading them and, for a pending jump, filters
        // books by the jump id straight away; loadClasses then selects the matching tab when its
        // reply arrives.
        if (classList == null) {
            loadClasses(); // 分类尚未加载时先加载
            // Placed after loadClasses, which clears classId synchronously.
            if (HomeFragment.hasHomeJump) {
                classId = String.valueOf(HomeFragment.mskcBookId);
                loadBooks();
            }
            return;
        }
        // Looks for the jump's type id among the loaded classes. On a match, it filters by that
        // id, selects the tab, clears the jump and reloads books.
        for (int i = 0; i < classList.size(); i++) {
            FamousCourseClassEntity.TypeListBean bean = classList.get(i);
            if (HomeFragment.hasHomeJump && HomeFragment.mskcBookId == bean.getTypeid()) {
                classId = String.valueOf(bean.getTypeid());
                if (hftClassRecyclerView.getTabCount() > i)
                    hftClassRecyclerView.setCurrentTab(i);
                HomeFragment.hasHomeJump = false;
                HomeFragment.mskcBookId = 0;
                loadBooks();
                return;
            }
        }
        // A pending jump whose id matches no class falls back to the first tab with no class
        // filter. Without a pending jump, nothing changes.
        if (HomeFragment.hasHomeJump) {
            classId = "";
            if (hftClassRecyclerView.getTabCount() > 0)
                hftClassRecyclerView.setCurrentTab(0);
            HomeFragment.hasHomeJump = false;
            HomeFragment.mskcBookId = 0;
            loadBooks();
        }
    }
}
