/*
 * Hosts the listening section: a title bar with a back button, and a sliding tab layout over a
 * ViewPager of PersonalStudyHearingFragment pages. Each page gets its position as the string
 * argument "type", and the titles array supplies both the tab labels and the page count.
 */
package com.sk.ygtx.personal;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;

/**
 * desc: 听力专区
 */

public class PersonalStudyHearingActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.hearingClassTab)
    SlidingTabLayout hearingClassTab;
    @BindView(R.id.hearingClassViewPager)
    ViewPager hearingClassViewPager;

    /**
     * Array order fixes the page order: position 0 is the first title and is passed as type "0".
     */
    String[] titles = {"英语听力", "语文听力", "古文助手"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_persion_study_hearing);
        ButterKnife.bind(this);
        titleText.setText("听力专区");
        initViewPager();
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    private void initViewPager() {
        hearingClassViewPager.setAdapter(new HearingPagerAdapter(getSupportFragmentManager()));
        // The adapter must be set before the tab layout is attached, because the tabs are built
        // from the pager and these titles.
        hearingClassTab.setViewPager(hearingClassViewPager, titles);
    }

    class HearingPagerAdapter extends FragmentPagerAdapter {

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        public HearingPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when the fragment manager has no fragment
            // for that position yet, so a new fragment is created per position.
            Fragment fragment = new PersonalStudyHearingFragment();
            Bundle args = new Bundle();
            // The position is sent as a string, for example "2" for the third tab.
            args.putString("type", String.valueOf(position));
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }
}
