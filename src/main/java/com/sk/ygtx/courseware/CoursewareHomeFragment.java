package com.sk.ygtx.courseware;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.h_2;
import android.support.v4.app.k_2;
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
import com.flyco.tablayout.d.a;
import com.flyco.tablayout.d.b;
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
    Unbinder unbinder;
    private ArrayList<a> tabEntities = new ArrayList<>();

    @Override
    public View j0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_courseware_home, container, false);
        unbinder = ButterKnife.b(this, v);
        return v;
    }

    @Override
    public void m0() {
        super.m0();
        unbinder.a();
    }

    @Override
    public void C0(View view, Bundle savedInstanceState) {
        super.C0(view, savedInstanceState);
        initView();
    }

    private void initView() {
        titleText.setText(J(R.string.navigation_res_course_ware));
        if (i() instanceof HomePageActivity) {
            back.setVisibility(View.GONE);
        }
        loadData();
    }

    private void setupSubjectTabs(List<CourseSubjectListEntity.SubjectListBean> subjects) {
        for (int i = 0; i < subjects.size(); i++) {
            tabEntities.add(new TabEntity(subjects.get(i).getSubjectname(), 0, 0));
        }
        subjectTab.setTabData(tabEntities);
        subjectTab.setOnTabSelectListener(new b() {
            @Override
            public void a(int i) {

            }

            @Override
            public void b(int i) {
                courseBookViewPager.setCurrentItem(i);
            }
        });

        courseBookViewPager.c(new ViewPager.i_2() {
            @Override
            public void a(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void b(int state) {

            }

            @Override
            public void c(int position) {
                subjectTab.setCurrentTab(position);
            }
        });
    }

    private void requestSubjects() {
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(20001000), RequestBuilder.buildSubjectListParams(SessionManager.loadSessionId(i())))
                .d(new l.l.d<String, CourseSubjectListEntity>() {
                    @Override
                    public CourseSubjectListEntity a(String s) {
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_KEY"), CourseSubjectListEntity.class);
                    }
                })
                .l(l.o.a.c()).e(l.k.b.a.a()).i(new LoadingObserver<CourseSubjectListEntity>(i()) {
            @Override
            public void b() {
                super.b();
            }

            @Override
            public void c(CourseSubjectListEntity courseSubjectListEntity) {
                super.c(courseSubjectListEntity);
                if ("0".equals(courseSubjectListEntity.getResult())) {
                    courseBookViewPager.setAdapter(new SubjectPagerAdapter(CoursewareHomeFragment.this.q(), courseSubjectListEntity.getSubjectList()));
                    setupSubjectTabs(courseSubjectListEntity.getSubjectList());
                } else {
                    Toast.makeText(CoursewareHomeFragment.this.i(), courseSubjectListEntity.getError(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    private void loadData() {
        requestSubjects();
    }

    @OnClick({R.id.back, R.id.navigation})
    public void onClickBack(View v) {
        if (v.getId() == R.id.back) {
            i().finish();
        }
    }

    class SubjectPagerAdapter extends k_2 {

        List<CourseSubjectListEntity.SubjectListBean> subjects;

        public SubjectPagerAdapter(h_2 fm, List<CourseSubjectListEntity.SubjectListBean> subjects) {
            super(fm);
            this.subjects = subjects;
        }

        @Override
        public int e() {
            return subjects.size();
        }

        @Override
        public Fragment v(int position) {
            Fragment ccf = new CoursewareFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", String.valueOf(subjects.get(position).getSubjectid()));
            ccf.g1(bundle);
            return ccf;
        }
    }
}
