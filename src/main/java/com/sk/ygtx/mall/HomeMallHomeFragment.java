/*
 * Builds the mall home screen. In onActivityCreated it posts request code 12001000 with the
 * session's user info, then decrypts the reply, reports it and parses it with Gson into
 * MallHomeEntity. On result "0" it stores the type arrays and basket count in the activity-scoped
 * MallHomeModel and then builds the pager and tabs. The cart badge observes the model's basket
 * count, so both the home load and refresh update it. A search result with request code 1001
 * reopens as MallBooksActivity with the keyword. onCreateView must bind the views before
 * onActivityCreated uses them.
 */
package com.sk.ygtx.mall;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sk.ygtx.R;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.home.HomeFragment;
import com.sk.ygtx.home.SearchActivity;
import com.sk.ygtx.home.bean.BannerEntity;
import com.sk.ygtx.mall.bean.MallHomeEntity;
import com.sk.ygtx.mall.model.MallHomeModel;
import com.sk.ygtx.mall.view.MallHomeBooksFragment;
import com.sk.ygtx.mall.view.MallHomeFirstFragment;
import com.sk.ygtx.mall.view.MallHomeScoreFragment;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.play.bean.TabEntity;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.view.MyViewPager;

import app.codec.DesCipher;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 商城首页Fragment
 * 切换首页、教辅图书等Fragment页面
 * 启动SearchActivity，搜索关键字
 * 启动MallBooksActivity、MallCartActivity
 */

public class HomeMallHomeFragment extends Fragment {

    @BindView(R.id.mall_home_cart_number_text_view)
    TextView mallHomeCartNumberTextView;
    @BindView(R.id.mall_home_tab_layout)
    CommonTabLayout mallHomeTabLayout;
    @BindView(R.id.mall_home_view_pager)
    MyViewPager mallHomeViewPager;
    @BindView(R.id.kw)
    TextView kw;
    @BindView(R.id.searchHome)
    RelativeLayout searchHome;
    /**
     * Pages in pager order: index 0 first page, 1 books, 2 score. The adapter reads this list
     * directly, so list order is page order.
     */
    List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.mall_home_banner_image_view)
    ImageView mallHomeBannerImageView;
    private MallHomeModel mallHomeModel;
    /**
     * Tab entries in the same order as the first pages, so tab position equals pager position.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    Unbinder unbinder;
    /**
     * Only the home load subscription is kept, so onDestroyView can stop it before the views are
     * unbound.
     */
    private Subscription mallHomeSubscription;

    /**
     * Sets the badge first, then builds the pager before the tabs, because the tab listener calls
     * setCurrentItem on the pager.
     */
    private void applyMallHomeEntity(MallHomeEntity mallHomeEntity) {
        mallHomeModel.setBasketNum(String.valueOf(mallHomeEntity.getBasketnum()));
        setupViewPager();
        setupTabLayout();
    }

    private void setupTabLayout() {
        // Two titles for three pages, so page 2 has no tab; the guard in onPageSelected covers
        // that.
        String[] titles = {"首页", "教辅图书"};
        for (int i = 0; i < titles.length; i++) {
            TabEntity entity = new TabEntity(titles[i], 0, 0);
            tabEntities.add(entity);
        }
        mallHomeTabLayout.setTabData(tabEntities);
        mallHomeTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Moves the pager to the tapped tab; this works because tab and page indices
                // match.
                mallHomeViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        //页面滑动，改变选择的Tab标签
        mallHomeViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Skips positions that have no tab. Example: swiping to page 2 gives getTabCount()
                // of 2, and 2 > 2 is false, so the tab strip keeps its last selection instead of
                // being given a tab that does not exist.
                if (mallHomeTabLayout != null && mallHomeTabLayout.getTabCount() > position) {
                    mallHomeTabLayout.setCurrentTab(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setupViewPager() {
        MallHomeFirstFragment fragment1 = new MallHomeFirstFragment();
        fragments.add(fragment1);
        MallHomeBooksFragment fragment2 = new MallHomeBooksFragment();
        fragments.add(fragment2);
        MallHomeScoreFragment fragment3=new MallHomeScoreFragment();
        fragments.add(fragment3);
        mallHomeViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {//使用getChildFragmentManager，Fragment嵌套Fragment，需要使用它
            @Override
            public int getCount() {
                // Follows the list size, 3 after one call of setupViewPager.
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
    }

    /**
     * 刷新购物车数量
     */
    private void loadCartNumber() {
        // Posts the same code and payload as loadMallHome but uses only the basket count. Because
        // of subscribeOn(io), the decrypt and parse in map run off the main thread. The
        // subscription is not stored.
        SimpleApiClient.getInstance().getApiService().post(String.valueOf(12001000), RequestBuilder.getUserInfo(SessionManager.loadSessionId(getActivity())))
                .map(ret -> {
                    // Decrypts once for reporting and again for parsing, so each path works on its
                    // own decrypted string.
                    CommonHelper.reportEvent(12001000
                            , DesCipher.decrypt(ret, "YOUR_DES_KEY"));
                    return new com.google.gson.Gson().fromJson(DesCipher.decrypt(ret, "YOUR_DES_KEY"),
                            MallHomeEntity.class);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<MallHomeEntity>(getActivity(),false) {
                    @Override
                    public void onNext(MallHomeEntity mallHomeEntity) {
                        super.onNext(mallHomeEntity);
                        // Calling equals on the literal keeps a null result from throwing; it just
                        // falls into the error toast.
                        if (("0").equals(mallHomeEntity.getResult())){
                            mallHomeModel.setBasketNum(String.valueOf(mallHomeEntity.getBasketnum()));
                        }else {
                            Toast.makeText(getActivity(), mallHomeEntity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 加载商城首页数据
     */
    private void loadMallHome() {
        // Loads the mall home data. The subscription is stored so it can be cancelled when the
        // view is destroyed.
        mallHomeSubscription = SimpleApiClient.getInstance().getApiService().post(String.valueOf(12001000), RequestBuilder.getUserInfo(SessionManager.loadSessionId(getActivity())))
                .map(ret -> {
                    CommonHelper.reportEvent(12001000
                            , DesCipher.decrypt(ret, "YOUR_DES_KEY"));
                    return new com.google.gson.Gson().fromJson(DesCipher.decrypt(ret, "YOUR_DES_KEY"),
                            MallHomeEntity.class);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<MallHomeEntity>(getActivity(),false) {
                    @Override
                    public void onNext(MallHomeEntity mallHomeEntity) {
                        super.onNext(mallHomeEntity);
                        if (("0").equals(mallHomeEntity.getResult())){
                            // Stores the type arrays before applyMallHomeEntity, so they are
                            // already in the shared model when the pages are created.
                            mallHomeModel.setTypeArray2(mallHomeEntity.getTypearray2());
                            mallHomeModel.setTypeArray3(mallHomeEntity.getTypearray3());
                            applyMallHomeEntity(mallHomeEntity);
                        }else {
                            Toast.makeText(getActivity(), mallHomeEntity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Reloads only the cart count; the pager and tabs are not rebuilt.
     */
    public void refresh() {
        loadCartNumber();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the host activity, so any fragment that asks the same activity for
        // MallHomeModel gets this same instance.
        mallHomeModel = new ViewModelProvider(getActivity(), new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication())).get(MallHomeModel.class);
        loadMallHome();
        // Bound to this fragment's lifecycle, so each new basket value reaches the badge only
        // while the fragment is active.
        mallHomeModel.getBasketNum().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String number) {
                mallHomeCartNumberTextView.setText(number);
            }
        });
        // A static value filled by HomeFragment; it can be null here, and then the default banner
        // is shown.
        BannerEntity.ImagelistBean entity = HomeFragment.firstBanner;
        if (entity != null && !TextUtils.isEmpty(entity.getSketch())) {
            // Glide's RoundedCorners takes a corner radius in pixels, here 5.
            RequestOptions requestOptions = RequestOptions
                    .bitmapTransform(new RoundedCorners(5));

            Glide.with(this)
                    .load(HomeFragment.firstBanner.getSketch())
                    .error(R.mipmap.banner_default_v1)
                    .apply(requestOptions)
                    .into(mallHomeBannerImageView);
        } else {
            mallHomeBannerImageView.setImageDrawable(getResources().getDrawable(R.mipmap.banner_default_v1));
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 matches the startActivityForResult call in onClick, so only results from the search
        // screen are handled here.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001){
            String kw = data.getStringExtra("Keyword");
            Intent intent = new Intent(getActivity(), MallBooksActivity.class);
            // The keyword travels in the "keywords" extra, with "pager" set to 0, for
            // MallBooksActivity to read.
            intent.putExtra("pager", 0);
            intent.putExtra("keywords", kw);
            startActivity(intent);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_mall_home,container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping the stream first keeps a late onNext from using views that unbind is about to
        // null.
        if (mallHomeSubscription != null) {
            mallHomeSubscription.unsubscribe();
        }
        // Nulls the bound fields and clears the click listeners; any field access after this would
        // hit null.
        unbinder.unbind();
    }

    @OnClick({R.id.back, R.id.mall_home_cart_view,R.id.searchHome})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                (getActivity()).finish();
                break;
            case R.id.searchHome:
                Intent searchIntent=new Intent(getActivity(), SearchActivity.class);

                // The result comes back through onActivityResult with request code 1001.
                startActivityForResult(searchIntent, 1001);
                break;
            case R.id.mall_home_cart_view:
                startActivity(new Intent(getActivity(), MallCartActivity.class));
                break;
        }
    }
}
