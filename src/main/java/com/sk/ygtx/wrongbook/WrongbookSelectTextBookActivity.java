/*
 * Shows one tab per subject over a ViewPager in which every page is a chapter selection fragment.
 * The tab titles come from subjects through getPageTitle, and the back button closes the screen.
 */
package com.sk.ygtx.wrongbook;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;

/**
 * Textbook selection: one tab a subject, each page the chapter selection of that subject.
 */
public class WrongbookSelectTextBookActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.wrong_book_select_textbook_subject_tab_layout)
    TabLayout wrongBookSelectTextbookSubjectTabLayout;
    @BindView(R.id.wrong_book_select_textbook_view_pager)
    ViewPager wrongBookSelectTextbookViewPager;

    /**
     * The order here sets the tab order and the page count, so position 1 is "数学".
     */
    private final String[] subjects = {"语文", "数学", "英语"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrongbook_select_textbook);
        ButterKnife.bind(this);
        titleText.setText("选择教材");
        // FragmentPagerAdapter calls getItem only for pages the FragmentManager does not already
        // hold. Each page gets a new WrongBookSelectChapterFragment with no arguments, so no page
        // is told its subject.
        wrongBookSelectTextbookViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return new WrongBookSelectChapterFragment();
            }

            @Override
            public int getCount() {
                return subjects.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return subjects[position];
            }
        });
        // Builds the tabs from the adapter set above, using getPageTitle for each label and
        // keeping the selected tab and page in step.
        wrongBookSelectTextbookSubjectTabLayout.setupWithViewPager(wrongBookSelectTextbookViewPager);
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        finish();
    }
}
