/*
 * Screen that hosts the famous-teacher book list. onCreate sets the layout, binds the views, sets
 * the title text and places a new FamousTeacherCourseListFragment in the body frame. Tapping the
 * back image finishes the activity.
 */
package com.sk.ygtx.teacher_course;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 名师课书本列表
 */

public class FamousTeacherCourseListActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.navigation)
    TextView navigation;
    @BindView(R.id.famous_course_subject_tab_layout)
    CommonTabLayout subjectTab;
    @BindView(R.id.famous_course_view_pager)
    ViewPager famousCourseViewPager;
    @BindView(R.id.famous_course_body_layout)
    FrameLayout famousCourseBodyLayout;

    List<String> subjects = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_famous_teacher_course_list);
        // Binding must follow setContentView, because it looks the views up in the content that
        // call installs.
        ButterKnife.bind(this);
        showCourseFragment();
        afterSetup();
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    private void afterSetup() {
    }


    private void showCourseFragment() {
        titleText.setText("知识讲解");
        FamousTeacherCourseListFragment famousQuestionListFragment = new FamousTeacherCourseListFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in the body frame before adding the new one. commit
        // is asynchronous, so the fragment's views appear after onCreate returns.
        transaction.replace(R.id.famous_course_body_layout, famousQuestionListFragment);
        transaction.commit();
    }
}
