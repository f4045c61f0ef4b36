/*
 * Deprecated mall home screen. One request loads the user's mall data; on success, the cart count
 * is shown and a three-page pager with matching tabs is built. The reply's two type arrays go into
 * a MallHomeModel obtained from ViewModelProvider. onCreate must create that model before loadHome
 * runs, because the success handler writes to it. Tabs and pages stay in step through two
 * listeners: choosing a tab moves the pager, and swiping the pager moves the tab.
 */
package com.sk.ygtx.mall;

import android.arch.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.mall.bean.MallHomeEntity;
import com.sk.ygtx.mall.model.MallHomeModel;
import com.sk.ygtx.mall.view.MallHomeBooksFragment;
import com.sk.ygtx.mall.view.MallHomeFirstFragment;
import com.sk.ygtx.mall.view.MallHomeScoreFragment;
import com.sk.ygtx.play.bean.TabEntity;
import com.sk.ygtx.view.MyViewPager;

import app.codec.DesCipher;

import java.util.ArrayList;
import java.util.List;

/**
 * Deprecated
 */
@Deprecated
public class MallHomeActivity extends BaseActivity {


    @BindView(R.id.mall_home_cart_number_text_view)
    TextView mallHomeCartNumberTextView;
    @BindView(R.id.mall_home_cart_view)
    RelativeLayout mallHomeCartView;

    /**
     * Filled by setupFragments in the same order as the tab titles, so page index i matches tab i.
     */
    List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.mall_home_tab_layout)
    CommonTabLayout mallHomeTabLayout;
    @BindView(R.id.mall_home_view_pager)
    MyViewPager mallHomeViewPager;

    /**
     * Only ever appended to, in setupTabs, once per successful load.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    private MallHomeModel viewModel;

    /**
     * On a "0" result, the two type arrays are stored before showHome builds the pages, so the
     * model holds them by the time the fragments exist. Any other result only shows the error as a
     * toast.
     */
    private void loadHome() {

        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(12001000),RequestBuilder.getUserInfo(SessionManager.loadSessionId(this)))
                .map(s -> {
                    CommonHelper.reportEvent(12001000, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                    return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), MallHomeEntity.class);
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<MallHomeEntity>(this, false) {

                    @Override
                    public void onNext(MallHomeEntity entity) {
                        super.onNext(entity);
                        if ("0".equals(entity.getResult())) {
                            viewModel.setTypeArray2(entity.getTypearray2());
                            viewModel.setTypeArray3(entity.getTypearray3());
                            showHome(entity);
                        } else {
                            Toast.makeText(MallHomeActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }

                });
    }

    /**
     * Sets the cart badge from basketnum, then builds the three pages before setupTabs wires the
     * pager listener to them.
     */
    private void showHome(MallHomeEntity entity) {
        mallHomeCartNumberTextView.setText(String.valueOf(entity.getBasketnum()));
        setupFragments();
        setupTabs();
    }

    private void setupTabs() {
        String[] mTitles = {"首页", "教辅图书", "学习用品"};
        // Three titles give tab positions 0 to 2, the same positions setupFragments fills.
        for (int i = 0; i < mTitles.length; i++) {
            tabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        mallHomeTabLayout.setTabData(tabEntities);
        mallHomeTabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // Tab to page; onPageSelected below mirrors this from page to tab.
                mallHomeViewPager.setCurrentItem(position);
            }
        });
        mallHomeViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                mallHomeTabLayout.setCurrentTab(position);
            }
        });
    }

    private void setupFragments() {
        MallHomeFirstFragment first = new MallHomeFirstFragment();
        fragments.add(first);
        MallHomeBooksFragment books = new MallHomeBooksFragment();
        fragments.add(books);
        MallHomeScoreFragment score = new MallHomeScoreFragment();
        fragments.add(score);
        // getItem hands back the instances already built above rather than creating new ones.
        // getCount follows the list size, which is three after one call.
        mallHomeViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }
        });
    }

    @OnClick({R.id.mall_home_cart_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mall_home_cart_view:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_home);
        ButterKnife.bind(this);
        // AndroidViewModelFactory gives the model access to the Application. ViewModelProvider
        // returns the same instance across configuration changes of this activity.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(MallHomeModel.class);
        loadHome();
    }

}
