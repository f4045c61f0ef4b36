/*
 * Shows the user's promotion record: a headcount, a reward total and two tabbed pages of records.
 * onCreate gets a ViewModel scoped to this activity and then loads the data. The response is
 * DES-decrypted and parsed on the io scheduler and handled on the main thread. On result "0" the
 * entity goes into the ViewModel first, and then the header, pager and tabs are built. Other
 * results show the server's error in a toast. Two listeners keep the tab strip and the ViewPager
 * in step, each passing the selected position to the other.
 */
package com.sk.ygtx.extend;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.extend.bean.ExtendRecordEntity;
import com.sk.ygtx.extend.model.ExtendRecordViewModel;
import com.sk.ygtx.extend.view.ExtendRecordFragment;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.play.bean.TabEntity;
import com.sk.ygtx.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

import app.codec.DesCipher;

public class ExtendRecordActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.extend_number_people_text_view)
    TextView extendNumberPeopleTextView;

    @BindView(R.id.extend_reward_text_view)
    TextView extendRewardTextView;

    @BindView(R.id.extend_record_tab_layout)
    CommonTabLayout extendRecordTabLayout;

    @BindView(R.id.extend_record_view_pager)
    ViewPager extendRecordViewPager;

    /**
     * Both labels are overwritten with counts in showRecordInfo before any tab is built. Their
     * order matches the fragment order in setupViewPager, type "0" and then type "1".
     */
    String[] tabTitles = {"普通用户", "会员用户"};
    /**
     * Filled in setupTabs after a successful load, and entries are appended rather than replaced.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    /**
     * Assigned in onCreate before the load starts, which matters because onNext writes the entity
     * into it.
     */
    private ExtendRecordViewModel viewModel;

    @OnClick({R.id.back})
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
        setContentView(R.layout.activity_extend_record);
        ButterKnife.bind(this);

        // ViewModelProviders.of(this) scopes the instance to this activity, so it survives
        // configuration changes and the same instance is returned to any caller that uses this
        // activity as owner.
        viewModel = ViewModelProviders.of(this).get(ExtendRecordViewModel.class);

        title.setText("推广记录");
        loadRecordData();
    }

    private void loadRecordData() {
        // The session id is sent as the user id, as on the profile screen, but with a different
        // request code and a different entity type.
        String userId = SessionManager.loadSessionId(this);
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(13002000),
                RequestBuilder.getUserInfo(userId))
                .map(new rx.functions.Func1<String, ExtendRecordEntity>() {
                    @Override
                    public ExtendRecordEntity call(String s) {
                        Gson gson = new Gson();
                        String decryptedContent = DesCipher.decrypt(s, "YOUR_DES_KEY");
                        return gson.fromJson(decryptedContent, ExtendRecordEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<ExtendRecordEntity>(this, false) {
                    @Override
                    public void onNext(ExtendRecordEntity entity) {
                        super.onNext(entity);
                        if ("0".equals(entity.getResult())) {
                            // The entity is stored before the pager and its pages are created, so
                            // it is already in the ViewModel when they are built.
                            viewModel.setEntity(entity);
                            showRecordInfo(entity);
                        } else {
                            Toast.makeText(ExtendRecordActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void showRecordInfo(ExtendRecordEntity entity) {
        // For example, a plcount of 3 and a vlcount of 2 give "普通用户(3人)" and "会员用户(2人)".
        tabTitles[0] = String.format("普通用户(%s人)", entity.getPlcount());
        tabTitles[1] = String.format("会员用户(%s人)", entity.getVlcount());
        extendNumberPeopleTextView.setText(String.valueOf(entity.getPeoplenum()));
        // The reward gets a leading plus sign, so an integral count of 40 shows as "+40".
        extendRewardTextView.setText(String.format("+%s", entity.getIntegralCount()));

        // The pager needs its adapter before the tabs are wired, because selecting a tab calls
        // setCurrentItem on it.
        setupViewPager(entity);
        setupTabs();
    }

    private void setupTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            // Each tab gets its title and 0 for both icon arguments.
            tabEntities.add(new TabEntity(tabTitles[i], 0, 0));
        }

        extendRecordTabLayout.setTabData(tabEntities);
        extendRecordTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // Selecting a tab moves the pager; the page listener below moves the tab strip
                // back when the user swipes.
                extendRecordViewPager.setCurrentItem(position);
            }
        });

        extendRecordViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                extendRecordTabLayout.setCurrentTab(position);
            }
        });
    }

    private void setupViewPager(ExtendRecordEntity entity) {
        // Index 0 carries type "0" and index 1 carries type "1", so the page order matches
        // tabTitles.
        final List<Fragment> fragments = new ArrayList<>();

        Fragment plcFragment = new ExtendRecordFragment();
        Bundle plcBundle = new Bundle();
        plcBundle.putString("type", "0");
        plcFragment.setArguments(plcBundle);
        fragments.add(plcFragment);

        Fragment vlcFragment = new ExtendRecordFragment();
        Bundle vlcBundle = new Bundle();
        vlcBundle.putString("type", "1");
        vlcFragment.setArguments(vlcBundle);
        fragments.add(vlcFragment);

        // getItem returns the fragments built above instead of creating new ones, and the count
        // stays fixed at two pages.
        extendRecordViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
    }
}
