/*
 * Shows the courseware home screen: a title bar, a row of subject tabs and a ViewPager with one
 * page per subject. Once the view exists, initView sets the title and hides the back arrow when
 * the host is HomePageActivity. It then requests the subject list. The encrypted reply is
 * decrypted and parsed into CourseSubjectListEntity. On result "0", the same subject list feeds
 * both the pager adapter and the tabs, so tab i and page i always name the same subject. Two
 * listeners keep tab and pager selection in step, and the request's subscription is kept so
 * onDestroyView can cancel it before unbinding views.
 */
package com.sk.ygtx.courseware;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.codec.DesCipher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.sk.ygtx.HomePageActivity;
import com.sk.ygtx.R;
import com.sk.ygtx.courseware.bean.CourseSubjectListEntity;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.play.bean.TabEntity;
import com.sk.ygtx.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class CoursewareHomeFragment extends Fragment {

    /**
     * ButterKnife.bind in onCreateView fills these view fields, and unbind in onDestroyView sets
     * them back to null, so they can only be used between those two calls.
     */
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
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.course_ware_subject_tab)
    CommonTabLayout subjectTab;
    @BindView(R.id.course_book_view_pager)
    ViewPager courseBookViewPager;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it to release the bound
     * views.
     */
    Unbinder unbinder;
    /**
     * Filled with one entry per subject name in setupSubjectTabs; entries are appended to whatever
     * the list already holds.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Stays null until requestSubjects runs; onDestroyView checks for that before unsubscribing.
     */
    private rx.Subscription subjectSubscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_courseware_home, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing before unbind means a reply that arrives late cannot reach onNext and
        // touch views that unbind is about to null out.
        if (subjectSubscription != null) {
            subjectSubscription.unsubscribe();
        }
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        titleText.setText(getString(R.string.navigation_res_course_ware));
        if (getActivity() instanceof HomePageActivity) {
            back.setVisibility(View.GONE);
        }
        loadData();
    }

    /**
     * Builds one tab per subject in list order. With subjects [A, B, C], tab 1 shows B, and the
     * adapter built from the same list also puts B on page 1.
     */
    private void setupSubjectTabs(List<CourseSubjectListEntity.SubjectListBean> subjects) {
        for (int i = 0; i < subjects.size(); i++) {
            tabEntities.add(new TabEntity(subjects.get(i).getSubjectname(), 0, 0));
        }
        subjectTab.setTabData(tabEntities);
        subjectTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int i) {

            }

            @Override
            public void onTabSelect(int i) {
                // A tab tap moves the pager here, and onPageSelected below moves the tab when the
                // user swipes, so both stay on the same index.
                courseBookViewPager.setCurrentItem(i);
            }
        });

        courseBookViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                subjectTab.setCurrentTab(position);
            }
        });
    }

    /**
     * Sends the subject list request with the stored session id on an IO thread. The map step
     * decrypts the reply with DesCipher and parses it with Gson, still off the main thread. onNext
     * then runs on the main thread, where views may be touched.
     */
    private void requestSubjects() {
        subjectSubscription = SimpleApiClient.getInstance().getApiService().request(String.valueOf(20001000), RequestBuilder.getAllBooks(SessionManager.loadSessionId(getActivity())))
                .map(new rx.functions.Func1<String, CourseSubjectListEntity>() {
                    @Override
                    public CourseSubjectListEntity call(String s) {
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), CourseSubjectListEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver<CourseSubjectListEntity>(getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onNext(CourseSubjectListEntity courseSubjectListEntity) {
                super.onNext(courseSubjectListEntity);
                // Result "0" counts as success. Any other value shows the server's error text in a
                // toast and leaves the tabs and pager empty.
                if ("0".equals(courseSubjectListEntity.getResult())) {
                    // Pages nested inside this fragment need the child fragment manager. The
                    // adapter and the tabs get the same list, so the page count and tab count stay
                    // equal.
                    courseBookViewPager.setAdapter(new SubjectPagerAdapter(CoursewareHomeFragment.this.getChildFragmentManager(), courseSubjectListEntity.getSubjectList()));
                    setupSubjectTabs(courseSubjectListEntity.getSubjectList());
                } else {
                    Toast.makeText(CoursewareHomeFragment.this.getActivity(), courseSubjectListEntity.getError(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    private void loadData() {
        requestSubjects();
    }

    /**
     * Clicks on back and on navigation both arrive here, but only back acts, by finishing the host
     * activity.
     */
    @OnClick({R.id.back, R.id.navigation})
    public void onClickBack(View v) {
        if (v.getId() == R.id.back) {
            getActivity().finish();
        }
    }

    /**
     * Creates one CoursewareFragment per subject, passing the subject's id as the string argument
     * "id".
     */
    class SubjectPagerAdapter extends FragmentPagerAdapter {

        List<CourseSubjectListEntity.SubjectListBean> subjects;

        public SubjectPagerAdapter(FragmentManager fm, List<CourseSubjectListEntity.SubjectListBean> subjects) {
            super(fm);
            this.subjects = subjects;
        }

        @Override
        public int getCount() {
            return subjects.size();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter asks for a position only when it holds no fragment for it yet.
            // Each call builds a fresh fragment carrying that subject's id.
            Fragment ccf = new CoursewareFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", String.valueOf(subjects.get(position).getSubjectid()));
            ccf.setArguments(bundle);
            return ccf;
        }
    }
}
