/*
 * Shows three listening tabs in a SuperViewPager labelled by a SlidingTabLayout. Each tab is a
 * HaveHearingFragment whose "type" argument is the tab position plus one. The titles array sets
 * both the page count and the labels, so initViewPager fills it before the adapter is attached.
 */
package com.sk.ygtx.personal;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.multi_image_selector.view.SuperViewPager;

public class HaveHearingActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.have_hearing_tab_layout)
    SlidingTabLayout haveHearingTabLayout;
    @BindView(R.id.have_hearing_view_pager)
    SuperViewPager haveHearingViewPager;

    /**
     * Filled in initViewPager. Both the pager adapter and the tab layout read it.
     */
    private String[] titles;

    @OnClick({
            R.id.back
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_have_hearing);
        ButterKnife.bind(this);

        title.setText("听力专区");

        initViewPager();

    }

    public void initViewPager() {
        titles = new String[]{"英语听力", "语文听力", "古诗文"};

        // The adapter is set on the pager before the tab layout is attached, so the tab layout
        // finds pages to label.
        HearingPagerAdapter pagerAdapter = new HearingPagerAdapter(getSupportFragmentManager());
        haveHearingViewPager.setAdapter(pagerAdapter);

        haveHearingTabLayout.setViewPager(haveHearingViewPager, titles);
    }

    /**
     * Inner class that reads the activity's titles for its count and labels.
     */
    class HearingPagerAdapter extends FragmentPagerAdapter {
        public HearingPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only for a position it has no fragment for yet.
            // Example: position 0 gets type "1", and position 2 gets type "3".
            Fragment fragment = new HaveHearingFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", String.valueOf(position + 1));
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
