/*
 * Shows the current user's questions in tabs, where each tab is a PersonalQuestionFragment that
 * receives a "menutype" argument equal to its position plus one. initView reads "usertype" from
 * the "info" preferences to pick the title list and which action button is visible, then attaches
 * the adapter. A search action from the keyboard hides the keyboard and reloads the fragment on
 * screen. Tapping outside a focused EditText also hides the keyboard. A successful return from the
 * submit screen opens the online question list.
 */
package com.sk.ygtx.personal;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.question.QuestionListActivity;
import com.sk.ygtx.question.student.SubmitQuestionActivity;

import java.util.Arrays;
import java.util.List;

public class PersonalQuestionActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.homeKw)
    public EditText homeKw;
    @BindView(R.id.searchHome)
    RelativeLayout searchHome;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.aSend)
    TextView aSend;
    @BindView(R.id.titleText)
    TextView titleText;
    /**
     * Both lists are filled from string arrays in initView; tabTitles is replaced by altTabTitles
     * for user type "1", and the adapter reads tabTitles.
     */
    private List<String> tabTitles;//tab数据
    private List<String> altTabTitles;//tab数据
    public String userType;


    /**
     * Created when the field is initialised, before tabTitles exists, so getCount and getPageTitle
     * must not run until initView has assigned the list and attached the adapter.
     */
    private FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is built each time the adapter asks for one; for example, position 0
            // gets menutype 1 and position 2 gets menutype 3.
            Fragment fragment = new PersonalQuestionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("menutype", position + 1);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }
    };

    private void searchCurrentFragment() {
        // instantiateItem returns the fragment already held for the current page, or creates it
        // through getItem; the cast holds because getItem only produces PersonalQuestionFragment.
        PersonalQuestionFragment fragment = (PersonalQuestionFragment) pagerAdapter.instantiateItem(mViewPager, mViewPager.getCurrentItem());
        fragment.reloadQuestions();
    }

    private void initView() {
        titleText.setText("我的答疑");
        tabTitles = Arrays.asList(getResources().getStringArray(R.array.questtype));
        altTabTitles = Arrays.asList(getResources().getStringArray(R.array.questtype1));
        homeKw.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 0 is EditorInfo.IME_ACTION_UNSPECIFIED, so an action with no specific IME code
                // also triggers the search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_GO || actionId == 0) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    searchCurrentFragment();
                    return true;
                }
                return false;
            }
        });
        SharedPreferences userInfo = getSharedPreferences("info", Context.MODE_PRIVATE);
        // A missing value defaults to "", which matches neither case, so no tabs are added by
        // hand, both buttons keep their layout visibility, and tabTitles stays the questtype list.
        userType = userInfo.getString("usertype","");
        switch (userType){
            case "1":
                // Reassigned so the adapter's count and titles follow the same list as the tabs
                // just added.
                tabTitles = altTabTitles;
                for (int i = 0; i < altTabTitles.size(); i++) {
                    tab.addTab(tab.newTab().setText(altTabTitles.get(i)));
                }
                send.setVisibility(View.GONE);
                aSend.setVisibility(View.VISIBLE);
                break;
            case "2":
                for (int i = 0; i < tabTitles.size(); i++) {
                    tab.addTab(tab.newTab().setText(tabTitles.get(i)));
                }
                send.setVisibility(View.VISIBLE);
                aSend.setVisibility(View.GONE);
                break;
        }

        // The adapter is set after the tabs are added. setupWithViewPager then takes the tab
        // titles from the adapter, which reads tabTitles (the list chosen for the user type).
        mViewPager.setAdapter(pagerAdapter);
        tab.setupWithViewPager(mViewPager);
    }

    /**
     * Returns true only when v is an EditText and the point lies outside it; the bounds are
     * strict, so with left 20 and width 100, an x of 20 or 120 counts as outside.
     */
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {  //判断得到的焦点控件是否为EditText
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A down event goes through the normal Activity dispatch; other actions skip it and go to
        // the window, then to onTouchEvent, which is the same path without the Activity's
        // down-only step.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v cannot be null here, because isTouchOutsideEditText returns false for
                    // null.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }

            return super.dispatchTouchEvent(event);
        }
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After a question is submitted successfully, this opens the
        // online question list.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            Intent intent = new Intent(PersonalQuestionActivity.this, QuestionListActivity.class);
            intent.putExtra("title", "在线答疑");
            startActivity(intent);
        }
    }

    @OnClick({R.id.back, R.id.send,R.id.aSend})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.send:
                Intent intent = new Intent(PersonalQuestionActivity.this, SubmitQuestionActivity.class);
                // Request code 1002 is the one onActivityResult checks before opening the question
                // list.
                startActivityForResult(intent,1002);

                break;
            case R.id.aSend:
                Intent intentQuestionList = new Intent(PersonalQuestionActivity.this, QuestionListActivity.class);
                intentQuestionList.putExtra("title", "在线答疑");
                startActivity(intentQuestionList);

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_question);
        // Binding must come before initView, which uses the bound views straight away.
        ButterKnife.bind(this);
        initView();
    }
}
