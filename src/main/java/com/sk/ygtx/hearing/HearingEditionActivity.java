/*
 * Shows a listening-resource screen whose title and server request depend on an integer "type"
 * taken from the launching intent. Once the request succeeds, one tab and pager page is built per
 * returned area, and each page is a HearingEditionFragment given that area's id and the type.
 * setTitleByType must run before loadData, because selectedType feeds both the request and every
 * fragment's arguments. The bottom radio group hands navigation to HomePageActivity. Touch
 * dispatch hides the soft keyboard when a press lands outside the focused EditText.
 */
package com.sk.ygtx.hearing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.codec.DesCipher;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.sk.ygtx.HomePageActivity;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.hearing.bean.HearingAreaEntity;
import com.sk.ygtx.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class HearingEditionActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.navigation)
    TextView navigation;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.wk)
    TextView wk;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.home_rb_home)
    RadioButton homeRbHome;
    @BindView(R.id.home_rb_classification)
    RadioButton homeRbClassification;
    @BindView(R.id.home_rb_errorbook)
    RadioButton homeRbErrorbook;
    @BindView(R.id.home_rb_courseware)
    RadioButton homeRbCourseware;
    @BindView(R.id.home_rb_mine)
    RadioButton homeRbMine;
    @BindView(R.id.home_rb_mall)
    RadioButton homeRbMall;
    @BindView(R.id.hearing_resources_subject_tab)
    SlidingTabLayout hearingResourcesSubjectTab;
    @BindView(R.id.hearing_resources_view_pager)
    ViewPager hearingResourcesViewPager;

    /**
     * Tab labels, index-aligned with the area list. extractAreaNames fills this before the adapter
     * is set, because getPageTitle reads it by position.
     */
    private String subjectTitles[];
    /**
     * Read from the intent in setTitleByType, defaulting to 1, and then reused unchanged by the
     * request and by each fragment.
     */
    private int selectedType;


    private List<HearingEditionFragment> fragments = new ArrayList<>();


    /**
     * Yields one page per area in the list it was built with, so the page count equals the number
     * of areas the server returned.
     */
    class AreaPagerAdapter extends FragmentPagerAdapter {

        List<HearingAreaEntity.AreaListsBean> areaLists;

        public AreaPagerAdapter(FragmentManager fm, List<HearingAreaEntity.AreaListsBean> areaLists) {
            super(fm);
            this.areaLists = areaLists;
        }

        @Override
        public int getCount() {
            return areaLists.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Works only because subjectTitles was built from the same list passed to this
            // adapter. A list of a different length would index past the array.
            return subjectTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Builds a fresh fragment on each call. FragmentPagerAdapter calls this only when the
            // manager holds no fragment for that position yet.
            Fragment fragment = new HearingEditionFragment();

            Bundle bundle = new Bundle();
            bundle.putString("areaId", String.valueOf(areaLists.get(position).getAreaid()));
            // Both values are passed as strings; for example, type 1 becomes "1".
            bundle.putString("type", String.valueOf(selectedType));
            fragment.setArguments(bundle);

            return fragment;
        }
    }

    /**
     * Sends the session id and type, decrypts and parses the reply on the io scheduler, then
     * updates the views on the main thread.
     */
    private void loadAreas() {

        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(30001000), RequestBuilder.getTypeInfo(SessionManager.loadSessionId(this), String.valueOf(selectedType)))
                .map(new rx.functions.Func1<String, HearingAreaEntity>() {
                    @Override
                    public HearingAreaEntity call(String s) {
                        // The reply is decrypted twice: once for the event report and once for
                        // Gson parsing.
                        CommonHelper.reportEvent(30001000, DesCipher.decrypt(s,"YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(s,"YOUR_DES_KEY"), HearingAreaEntity.class);
                    }
                }).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<HearingAreaEntity>(this, true) {
                    @Override
                    public void onNext(HearingAreaEntity hearingAreaEntity) {
                        super.onNext(hearingAreaEntity);
                        // A result of "0" counts as success; any other value shows the server's
                        // error text and builds no pages.
                        if ("0".equals(hearingAreaEntity.getResult())) {

                            // Must precede setAdapter, since the adapter and the tab layout both
                            // read subjectTitles.
                            extractAreaNames(hearingAreaEntity.getAreaLists());

                            // 构建ViewPager
                            hearingResourcesViewPager.setAdapter(new AreaPagerAdapter(getSupportFragmentManager(), hearingAreaEntity.getAreaLists()));
                            hearingResourcesSubjectTab.setViewPager(hearingResourcesViewPager, subjectTitles);

                        } else {
                            Toast.makeText(HearingEditionActivity.this, hearingAreaEntity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    private void loadData() {
        loadAreas();
    }

    private void setTitleByType() {
        // A missing extra gives 1. The value 1 picks the first title, and any other value picks
        // the second.
        selectedType = getIntent().getIntExtra("type", 1);
        if (1 == selectedType) {
            titleText.setText("英语听力");
        }else {
            titleText.setText("语文听力");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edition_hearing);
        ButterKnife.bind(this);

        setTitleByType();

        loadData();

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                Intent intent = new Intent(HearingEditionActivity.this, HomePageActivity.class);
                // Maps the checked button to an "rd" code for HomePageActivity. An id matching no
                // case still starts it, just without the extra.
                switch (checkedId) {
                    case R.id.home_rb_home:
                        intent.putExtra("rd",1);//主页
                        break;
                    case R.id.home_rb_classification:
                        intent.putExtra("rd",17);//分类
                        break;
                    case R.id.home_rb_famous_teacher:
                        intent.putExtra("rd",18);//名师课
                        break;
                    case R.id.home_rb_errorbook:
                        intent.putExtra("rd",14);//错题本
                        break;
                    case R.id.home_rb_taskbook:
                        intent.putExtra("rd",14);//任务本
                        break;
                    case R.id.home_rb_courseware:
                        intent.putExtra("rd",11);//课件
                        break;
                    case R.id.home_rb_mine:
                        intent.putExtra("rd",10);//我的
                        break;
                    case R.id.home_rb_mall:
                        intent.putExtra("rd",16);//商城
                        break;
                }
                // Runs on every check change and leaves this activity on the back stack.
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.back, R.id.navigation})
    public void onClickBack(View v) {
        // Only the back id has a case, and it closes this screen.
        switch (v.getId()) {

            case R.id.back:
                finish();
                break;
        }
    }


    /**
     * For areas named A and B this gives ["A","B"]; an empty list gives a zero-length array and no
     * tabs.
     */
    public void extractAreaNames(List<HearingAreaEntity.AreaListsBean> areaLists) {
        subjectTitles = new String[areaLists.size()];
        for (int i = 0; i < areaLists.size(); i++) {
            subjectTitles[i] = areaLists.get(i).getAreaname();
        }

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a press, the keyboard is hidden before normal dispatch, so the touched view still
        // receives the event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前得到焦点的View
            View v = getCurrentFocus();
            if (isOutsideEditText(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go straight to the window, falling back to onTouchEvent when nothing
        // consumes them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when v is an EditText and the touch lies outside its on-screen box. A null
     * or non-EditText focus returns false, so the keyboard stays.
     */
    public boolean isOutsideEditText(View v, MotionEvent ev) {
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            // The comparisons are strict, so an EditText at left 100 with width 200 accepts x from
            // 101 to 299; x of 300 counts as outside.
            if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom) {
                return false;
            }
            return true;
        }
        return false;
    }
}
