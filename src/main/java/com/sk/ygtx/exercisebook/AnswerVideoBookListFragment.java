/*
 * Shows a paged list of exercise video books that can be filtered by subject, version, grade, type
 * and term. On view creation it fetches the five filter lists and the first page of books. Each
 * list fills a tab strip in a list header, and each tab choice updates a filter id and reloads
 * page 1. Every request goes through the shared API service on an IO thread, decrypts the reply
 * with DesCipher, parses it with Gson and is handled on the main thread. The id fields, pageNo and
 * isLoading are shared state between the tab listeners, the scroll and refresh callbacks, and the
 * loaders.
 */
package com.sk.ygtx.exercisebook;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.answer_course.BookVideoPreviewActivity;
import com.sk.ygtx.courseware.bean.CourseSubjectListEntity;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.exercisebook.adapter.JtwkBookAdapter;
import com.sk.ygtx.exercisebook.bean.AnswerVideoListEntity;
import com.sk.ygtx.exercisebook.bean.AnswerVideoTypeEntity;
import com.sk.ygtx.home.HomeFragment;
import com.sk.ygtx.teacher_course.bean.FamousCourseAreaProEntity;
import com.sk.ygtx.teacher_course.bean.FamousCourseGradeEntity;
import com.sk.ygtx.teacher_course.bean.FamousCourseTermsEntity;
import com.sk.ygtx.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import app.codec.DesCipher;

/**
 *习题微课包列表界面
 */

public class AnswerVideoBookListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; after unbind the two
     * bound view fields below are null, which the book response handler checks for.
     */
    Unbinder unbinder;
    @BindView(R.id.answer_video_book_recycler_view)
    RecyclerView answerVideoBookRecyclerView;
    @BindView(R.id.m_swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;


    /**
     * Filter lists as returned by the server, each with a placeholder entry inserted at index 0,
     * so a tab position is also the list index; each stays null until its loader first succeeds.
     */
    private List<CourseSubjectListEntity.SubjectListBean> subjectList;
    private List<FamousCourseAreaProEntity.AreaListBean> versionList;
    private List<FamousCourseGradeEntity.GradeListBean> gradeList;
    private List<AnswerVideoTypeEntity.TypeListEntity> typeList;
    private List<FamousCourseTermsEntity.PartListBean> termList;
    /**
     * These tab strips live in the header view built in initHeader, not in the fragment layout, so
     * they are looked up by hand rather than bound by ButterKnife.
     */
    CommonTabLayout subjectTabLayout;
    CommonTabLayout gradeTabLayout;
    CommonTabLayout versionTabLayout;
    CommonTabLayout classTabLayout;
    CommonTabLayout termTabLayout;
    JtwkBookAdapter adapter;

    /**
     * One-based page requested by loadBooks; page 1 replaces the adapter data, higher pages append
     * to it.
     */
    int pageNo = 1;
    /**
     * True from the start of loadBooks until its stream terminates; only the scroll listener reads
     * it, to avoid asking for the next page twice.
     */
    boolean isLoading = false;
    /**
     * Filter ids sent with every book request; an empty string means no filter, and each load*
     * method clears its own id when it starts.
     */
    String subjectId = "";
    String versionId = "";
    String gradeId = "";
    String typeId = "";
    String termId = "";

    /**
     * Initial backing list handed to the adapter; later results reach the adapter through setData
     * and appendData.
     */
    List<AnswerVideoListEntity.JtwklistBean> bookList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching to the container, as Fragment.onCreateView requires.
        View view = inflater.inflate(R.layout.fragment_answer_video_book_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header must exist before any loader runs, because the success callbacks write into
        // its tab layouts and the book callback uses the adapter built here.
        initHeader();
        loadSubjects();
        loadVersions();
        loadGrades();
        loadBookTypes();
        loadTerms();
        // This runs after loadBookTypes on purpose: loadBookTypes clears typeId synchronously
        // before its request goes out, so setting it earlier would be wiped and the first book
        // page would ignore the home-screen type.
        if (HomeFragment.hasHomeJump) {
            //重新指定试题包id
            typeId = String.valueOf(HomeFragment.jtwkBookId);
        }
        // Sent right away with whatever ids are set now; it does not wait for the filter lists to
        // arrive.
        loadBooks();

        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Builds the list header holding the five filter tab strips, wires the adapter and scroll
     * paging, and installs one listener per tab strip that maps a tab position back to its cached
     * list.
     */
    private void initHeader() {

        View header = View.inflate(getActivity(), R.layout.fragment_answer_video_book_list_top,
                null);
        subjectTabLayout = header.findViewById(R.id.hft_subject_recycler_view);
        versionTabLayout = header.findViewById(R.id.hft_version_recycler_view);
        gradeTabLayout = header.findViewById(R.id.hft_grade_recycler_view);
        classTabLayout = header.findViewById(R.id.hft_class_recycler_view);
        termTabLayout = header.findViewById(R.id.hft_term_recycler_view);

        // The adapter receives the header view and shows it as part of the list, so the filters
        // scroll away with the books.
        adapter = new JtwkBookAdapter(bookList, header);
        answerVideoBookRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        answerVideoBookRecyclerView.setAdapter(adapter);
        answerVideoBookRecyclerView.setHasFixedSize(true);
        answerVideoBookRecyclerView.setNestedScrollingEnabled(false);

        answerVideoBookRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loading is paused while the list moves and resumed once it settles, so
                // Glide does not start requests for rows that only pass by during a fling.
                RequestManager glide = Glide.with(recyclerView.getContext());
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    glide.resumeRequests();
                } else {
                    glide.pauseRequests();
                }

                if (recyclerView.getAdapter() != null) {
                    // Pages only when scrolling has stopped near the end. Example: with 11 adapter
                    // items, the last fully visible index 9 gives lastVisiblePosition 11, and 11
                    // >= 11 triggers page pageNo + 1.
                    if (!isLoading && lastVisiblePosition >= recyclerView.getAdapter().getItemCount() && newState == RecyclerView.SCROLL_STATE_IDLE) {

                        pageNo++;
                        loadBooks();
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    // Adding 2 turns the zero-based index into a count and adds one row of slack,
                    // so loading starts once the second-to-last item is fully visible.
                    lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition() + 2;
                }
            }
        });

        // The clicked book id is passed on as the "bookId" extra to the preview screen.
        adapter.setOnItemClickListener(bookId -> {
            Intent intent = new Intent(getActivity(), BookVideoPreviewActivity.class);
            intent.putExtra("bookId", bookId);
            startActivity(intent);
        });

        subjectTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // Positions beyond the cached list are ignored.
                if (subjectList.size() > position) {
                    CourseSubjectListEntity.SubjectListBean listBean = subjectList.get(position);
                    // The placeholder tab has id 0, which becomes the empty string, so choosing it
                    // removes the subject filter.
                    subjectId = listBean.getSubjectid() == 0 ? "" : String.valueOf(listBean.getSubjectid());
                    // Version and type lists depend on the subject, so both strips go back to
                    // their placeholder tab before they are fetched again for the new subject.
                    if (versionTabLayout.getTabCount() >= 1) {
                        versionTabLayout.setCurrentTab(0);
                    }
                    // loadVersions and loadBookTypes clear versionId and typeId synchronously, so
                    // the loadBooks call below already sends both as empty. Only subject, grade
                    // and term stay as they were.
                    loadVersions();
                    if (classTabLayout.getTabCount() >= 1) {
                        classTabLayout.setCurrentTab(0);
                    }
                    loadBookTypes();

                    // A filter change always restarts paging at page 1, which makes the response
                    // replace the list rather than append to it.
                    pageNo = 1;
                    loadBooks();

                }
            }
        });

        versionTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                if (versionList.size() > position) {
                    FamousCourseAreaProEntity.AreaListBean listBean = versionList.get(position);
                    // Same mapping as the subject tab: area id 0 from the placeholder becomes ""
                    // for no version filter.
                    versionId = listBean.getAreaid() == 0 ? "" : String.valueOf(listBean.getAreaid());
                    pageNo = 1;
                    loadBooks();
                }
            }
        });

        gradeTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                if (gradeList.size() > position) {
                    FamousCourseGradeEntity.GradeListBean listBean = gradeList.get(position);
                    // Grade id 0 from the placeholder becomes "" for no grade filter.
                    gradeId = listBean.getGradeid() == 0 ? "" : String.valueOf(listBean.getGradeid());
                    pageNo = 1;
                    loadBooks();
                }
            }
        });

        classTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                if (typeList.size() > position) {
                    AnswerVideoTypeEntity.TypeListEntity listBean = typeList.get(position);
                    // Type id 0 from the placeholder becomes "" for no type filter.
                    typeId = listBean.getBooktypeid() == 0 ? "" : String.valueOf(listBean.getBooktypeid());
                    pageNo = 1;
                    loadBooks();
                }
            }
        });

        termTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                if (termList.size() > position) {
                    FamousCourseTermsEntity.PartListBean listBean = termList.get(position);
                    // Term ids are strings already; the placeholder carries "" and so clears the
                    // filter without any conversion.
                    termId = listBean.getPartid();
                    pageNo = 1;
                    loadBooks();
                }
            }
        });

    }

    /**
     * Pull-to-refresh reloads page 1 with the current filters; the spinner is stopped by
     * loadBooks' success or error handler.
     */
    @Override
    public void onRefresh() {
        pageNo = 1;
        loadBooks();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, so callbacks arriving later see null and skip their view work.
        unbinder.unbind();
    }


    /**
     * Requests page pageNo of the book list with all five filter ids, then on success replaces or
     * appends the adapter data depending on the page. On a non-zero result code it steps paging
     * back.
     */
    private void loadBooks() {

        // Set before the request is built, so a scroll that settles during this call cannot queue
        // a second page.
        isLoading = true;
        String param = RequestBuilder.getBookPageList(SessionManager.loadSessionId(getActivity()), subjectId, versionId, gradeId, typeId, termId, pageNo);

        Observable<String> observable = SimpleApiClient.getInstance().getApiService().request(String.valueOf(20031310), param);
        // Network and decryption run on the IO scheduler; only the handler below runs on the main
        // thread.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new Func1<String, AnswerVideoListEntity>() {
                    @Override
                    public AnswerVideoListEntity call(String encryResult) {

                        // The response body arrives encrypted; it is decrypted to JSON text before
                        // Gson maps it to the list entity.
                        String decodeResult = DesCipher.decrypt(encryResult, "YOUR_DES_KEY");
                        return new Gson().fromJson(decodeResult, AnswerVideoListEntity.class);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> isLoading = false)
                .subscribe(new LoadingObserver<AnswerVideoListEntity>(getActivity(), true) {
                    @Override
                    public void onSuccess(AnswerVideoListEntity result) {
                        super.onSuccess(result);
                        // Once the view is destroyed, unbind has set this field to null, so a late
                        // reply is dropped before it touches any view.
                        if (mSwipeRefreshLayout == null) {
                            return;
                        }
                        mSwipeRefreshLayout.setRefreshing(false);
                        // A result code of "0" marks success in every response handled in this
                        // class.
                        if ("0".equals(result.getResult())) {
                            if (adapter != null) {

                                List<AnswerVideoListEntity.JtwklistBean> bookList = result.getJtwklist();
                                // Page 1 comes from a filter change, a refresh or the first load,
                                // so it replaces the list; any later page is added at the end.
                                if (pageNo == 1) {
                                    adapter.setData(bookList);
                                } else {
                                    adapter.appendData(bookList);
                                }
                            }
                        } else {
                            // Undoes the scroll listener's increment so the next scroll asks for
                            // the same page again. Example: page 3 fails, pageNo goes back to 2,
                            // and the next qualifying scroll requests 3 once more; page 1 is never
                            // lowered.
                            if (pageNo > 1) {
                                pageNo--;
                            }
                            Toast.makeText(AnswerVideoBookListFragment.this.getActivity(), "没有更多数据啦", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only the spinner is reset here; the base observer's onError runs first.
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }

                });
    }

    /**
     * Fetches the book types for the current subjectId and fills the type tab strip. If the screen
     * was opened from the home page, it selects the matching type and then clears the home jump
     * state.
     */
    public void loadBookTypes() {

        // Cleared before the request is sent, so callers that invoke loadBooks next send no type
        // filter unless they set typeId in between.
        typeId = "";
        com.sk.ygtx.net.ApiService apiService = SimpleApiClient.getInstance().getApiService();
        String param = RequestBuilder.getSubjectInfo(SessionManager.loadSessionId(getActivity()), subjectId);
        Observable<String> observable = apiService.request(String.valueOf(20031304), param);
        observable.map(new Func1<String, AnswerVideoTypeEntity>() {
            @Override
            public AnswerVideoTypeEntity call(String encryResult) {
                String exerciseResult = DesCipher.decrypt(encryResult, "YOUR_DES_KEY");
                return new Gson().fromJson(exerciseResult, AnswerVideoTypeEntity.class);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<AnswerVideoTypeEntity>(getActivity(), false) {
                    @Override
                    public void onSuccess(AnswerVideoTypeEntity result) {
                        super.onSuccess(result);
                        if ("0".equals(result.getResult())) {

                            typeList = result.getTypeList();
                            AnswerVideoTypeEntity.TypeListEntity type = new AnswerVideoTypeEntity.TypeListEntity();
                            type.setBooktypeid(0);
                            type.setTypename("类别");
                            ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
                            // The placeholder goes in front so tab positions match list indexes,
                            // which the type tab listener relies on.
                            typeList.add(0, type);
                            int currentIndex = 0;
                            for (int i = 0; i < typeList.size(); i++) {
                                AnswerVideoTypeEntity.TypeListEntity typeListEntity = typeList.get(i);
                                // Finds the tab for the type chosen on the home screen; when there
                                // is no match, currentIndex stays 0 and the placeholder tab is
                                // shown.
                                if (HomeFragment.hasHomeJump && typeListEntity.getBooktypeid() == HomeFragment.jtwkBookId) {
                                    currentIndex = i;
                                }
                                tabEntities.add(new CustomTabEntity() {
                                    @Override
                                    public String getTabTitle() {
                                        return typeListEntity.getTypename();
                                    }

                                    @Override
                                    public int getTabSelectedIcon() {
                                        return 0;
                                    }

                                    @Override
                                    public int getTabUnselectedIcon() {
                                        return 0;
                                    }
                                });
                            }
                            classTabLayout.setTabData(tabEntities);
                            // Only the highlighted tab is moved here; typeId was already set by
                            // onViewCreated for the home jump case.
                            classTabLayout.setCurrentTab(currentIndex);
                            // 如果 index != 0 就恢复状态
                            if (currentIndex != 0) {
                                // Clearing the static flags means later type reloads, for example
                                // after a subject change, start from the placeholder tab again.
                                HomeFragment.hasHomeJump = false;
                                HomeFragment.jtwkBookId = 0;
                            }
                        } else {
                            Toast.makeText(AnswerVideoBookListFragment.this.getActivity(), "未发现数据，请稍后重试。", Toast.LENGTH_SHORT).show();
                        }


                    }

                });

    }

    /**
     * Fetches the grade list, which does not depend on other filters, and fills the grade tab
     * strip behind a placeholder entry with id 0.
     */
    public void loadGrades() {
        // Cleared up front to match the placeholder tab the strip will show once it is rebuilt.
        gradeId = "";
        com.sk.ygtx.net.ApiService apiService = SimpleApiClient.getInstance().getApiService();
        String param = RequestBuilder.signSessionOnly(SessionManager.loadSessionId(getActivity()));
        Observable<String> observable = apiService.request(String.valueOf(20031303), param);
        observable.map(new Func1<String, FamousCourseGradeEntity>() {
            @Override
            public FamousCourseGradeEntity call(String encryResult) {
                String exerciseResult = DesCipher.decrypt(encryResult, "YOUR_DES_KEY");
                return new Gson().fromJson(exerciseResult, FamousCourseGradeEntity.class);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<FamousCourseGradeEntity>(getActivity(), false) {
                    @Override
                    public void onSuccess(FamousCourseGradeEntity result) {
                        super.onSuccess(result);
                        if ("0".equals(result.getResult())) {

                            gradeList = result.getGradeList();
                            FamousCourseGradeEntity.GradeListBean grade = new FamousCourseGradeEntity.GradeListBean();
                            grade.setGradeid(0);
                            grade.setGradename("年级");
                            // Index 0 becomes the no-filter choice, so tab position and list index
                            // stay aligned for the grade listener.
                            gradeList.add(0, grade);
                            ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
                            for (int i = 0; i < gradeList.size(); i++) {
                                FamousCourseGradeEntity.GradeListBean gradeListEntity = gradeList.get(i);

                                tabEntities.add(new CustomTabEntity() {
                                    @Override
                                    public String getTabTitle() {
                                        return gradeListEntity.getGradename();
                                    }

                                    @Override
                                    public int getTabSelectedIcon() {
                                        return 0;
                                    }

                                    @Override
                                    public int getTabUnselectedIcon() {
                                        return 0;
                                    }
                                });
                            }
                            // Rebuilds the strip from scratch; when the server reports an error,
                            // the old tabs and list stay as they were.
                            gradeTabLayout.setTabData(tabEntities);

                        } else {
                            Toast.makeText(AnswerVideoBookListFragment.this.getActivity(), "未发现数据，请稍后重试。", Toast.LENGTH_SHORT).show();
                        }
                    }

                });
    }

    /**
     * Fetches the subject list and fills the subject tab strip behind a placeholder entry with id
     * 0. It is called only from onViewCreated.
     */
    public void loadSubjects() {
        subjectId = "";
        com.sk.ygtx.net.ApiService apiService = SimpleApiClient.getInstance().getApiService();
        String param = RequestBuilder.getStatistics(SessionManager.loadSessionId(getActivity()));
        Observable<String> observable = apiService.request(String.valueOf(20031301), param);
        observable.map(new Func1<String, CourseSubjectListEntity>() {
            @Override
            public CourseSubjectListEntity call(String encryResult) {
                String exerciseResult = DesCipher.decrypt(encryResult, "YOUR_DES_KEY");
                return new Gson().fromJson(exerciseResult, CourseSubjectListEntity.class);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<CourseSubjectListEntity>(getActivity(), false) {
                    @Override
                    public void onSuccess(CourseSubjectListEntity result) {
                        super.onSuccess(result);
                        if ("0".equals(result.getResult())) {

                            subjectList = result.getSubjectList();
                            CourseSubjectListEntity.SubjectListBean subject = new CourseSubjectListEntity.SubjectListBean();
                            subject.setSubjectid(0);
                            subject.setSubjectname("学科");
                            // Placeholder first, keeping tab position equal to list index for the
                            // subject listener.
                            subjectList.add(0, subject);
                            ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
                            for (int i = 0; i < subjectList.size(); i++) {
                                CourseSubjectListEntity.SubjectListBean subjectListEntity = subjectList.get(i);

                                tabEntities.add(new CustomTabEntity() {
                                    @Override
                                    public String getTabTitle() {
                                        return subjectListEntity.getSubjectname();
                                    }

                                    @Override
                                    public int getTabSelectedIcon() {
                                        return 0;
                                    }

                                    @Override
                                    public int getTabUnselectedIcon() {
                                        return 0;
                                    }
                                });
                            }
                            subjectTabLayout.setTabData(tabEntities);

                        } else {
                            Toast.makeText(AnswerVideoBookListFragment.this.getActivity(), "未发现数据，请稍后重试。", Toast.LENGTH_SHORT).show();
                        }
                    }

                });
    }

    /**
     * Fetches the term list and fills the term tab strip behind a placeholder entry whose id is
     * the empty string.
     */
    public void loadTerms() {
        termId = "";

        com.sk.ygtx.net.ApiService apiService = SimpleApiClient.getInstance().getApiService();
        String param = RequestBuilder.signSessionOnly(SessionManager.loadSessionId(getActivity()));
        Observable<String> observable = apiService.request(String.valueOf(20031305), param);
        observable.map(new Func1<String, FamousCourseTermsEntity>() {
            @Override
            public FamousCourseTermsEntity call(String encryResult) {
                String exerciseResult = DesCipher.decrypt(encryResult, "YOUR_DES_KEY");
                return new Gson().fromJson(exerciseResult, FamousCourseTermsEntity.class);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<FamousCourseTermsEntity>(getActivity(), false) {
                    @Override
                    public void onSuccess(FamousCourseTermsEntity result) {
                        super.onSuccess(result);
                        if ("0".equals(result.getResult())) {

                            termList = result.getPartList();
                            FamousCourseTermsEntity.PartListBean list = new FamousCourseTermsEntity.PartListBean();
                            // Unlike the other filters the id here is a string, so the placeholder
                            // stores "" directly rather than 0.
                            list.setPartid("");
                            list.setPartname("册别");
                            termList.add(0, list);
                            ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
                            for (int i = 0; i < termList.size(); i++) {
                                FamousCourseTermsEntity.PartListBean subject = termList.get(i);
                                tabEntities.add(new CustomTabEntity() {
                                    @Override
                                    public String getTabTitle() {
                                        return subject.getPartname();
                                    }

                                    @Override
                                    public int getTabSelectedIcon() {
                                        return 0;
                                    }

                                    @Override
                                    public int getTabUnselectedIcon() {
                                        return 0;
                                    }
                                });
                            }
                            termTabLayout.setTabData(tabEntities);

                        } else {
                            Toast.makeText(AnswerVideoBookListFragment.this.getActivity(), "未发现数据，请稍后重试。", Toast.LENGTH_SHORT).show();
                        }
                    }

                });
    }

    /**
     * Fetches the versions for the current subjectId and fills the version tab strip behind a
     * placeholder entry with id 0. It is called again on every subject change.
     */
    public void loadVersions() {
        versionId = "";
        com.sk.ygtx.net.ApiService apiService = SimpleApiClient.getInstance().getApiService();
        // Uses the same subject-scoped parameters as loadBookTypes, so an empty subjectId asks for
        // versions without a subject.
        String param = RequestBuilder.getSubjectInfo(SessionManager.loadSessionId(getActivity()), subjectId);
        Observable<String> observable = apiService.request(String.valueOf(20031302), param);

        observable.map(new Func1<String, FamousCourseAreaProEntity>() {
            @Override
            public FamousCourseAreaProEntity call(String encryResult) {
                String exerciseResult = DesCipher.decrypt(encryResult, "YOUR_DES_KEY");
                return new Gson().fromJson(exerciseResult, FamousCourseAreaProEntity.class);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<FamousCourseAreaProEntity>(getActivity(), false) {
                    @Override
                    public void onSuccess(FamousCourseAreaProEntity result) {
                        super.onSuccess(result);
                        if ("0".equals(result.getResult())) {

                            versionList = result.getAreaList();
                            FamousCourseAreaProEntity.AreaListBean area = new FamousCourseAreaProEntity.AreaListBean();
                            area.setAreaid(0);
                            area.setName("版本");
                            // Placeholder at index 0 keeps the version listener's position lookup
                            // aligned.
                            versionList.add(0, area);
                            ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
                            for (int i = 0; i < versionList.size(); i++) {
                                FamousCourseAreaProEntity.AreaListBean subject = versionList.get(i);

                                tabEntities.add(new CustomTabEntity() {
                                    @Override
                                    public String getTabTitle() {
                                        return subject.getName();
                                    }

                                    @Override
                                    public int getTabSelectedIcon() {
                                        return 0;
                                    }

                                    @Override
                                    public int getTabUnselectedIcon() {
                                        return 0;
                                    }
                                });
                            }
                            versionTabLayout.setTabData(tabEntities);

                        } else {
                            Toast.makeText(AnswerVideoBookListFragment.this.getActivity(), "未发现数据，请稍后重试。", Toast.LENGTH_SHORT).show();
                        }
                    }

                });
    }
}
