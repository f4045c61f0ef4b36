/*
 * Shows a book listing split across three pager pages, each passed a different orderby argument,
 * with a right-side drawer of filter grids and a cart count. onCreate reads the start page and
 * keyword from the intent, creates the MallBooksModel, builds the pager and tabs, then loads the
 * filter lists and the cart count. Taps in the filter grids only update this activity's id fields;
 * the confirm button copies them and the keyword into the model and calls setLoading(true), while
 * reset clears them. Both network loads decrypt the response with DesCipher and parse it with Gson
 * on the io scheduler, then handle the result on the main thread, acting only when result is "0".
 */
package com.sk.ygtx.mall;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.home.SearchActivity;
import com.sk.ygtx.mall.adapter.MallBooksScreenAdapter;
import com.sk.ygtx.mall.bean.MallBooksScreenEntity;
import com.sk.ygtx.mall.bean.MallBooksScreenEntity.EditionlistBean;
import com.sk.ygtx.mall.bean.MallBooksScreenEntity.GradelistBean;
import com.sk.ygtx.mall.bean.MallBooksScreenEntity.ProducttypelistBean;
import com.sk.ygtx.mall.bean.MallBooksScreenEntity.SubjectlistBean;
import com.sk.ygtx.mall.bean.MallHomeEntity;
import com.sk.ygtx.mall.model.MallBooksModel;
import com.sk.ygtx.mall.view.MallBooksFragment;
import com.sk.ygtx.play.bean.TabEntity;
import com.sk.ygtx.session.SessionManager;
import app.codec.DesCipher;

import java.util.ArrayList;
import java.util.List;

public class MallBooksActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.kw)
    TextView kw;
    @BindView(R.id.mall_home_cart_number_text_view)
    TextView mallHomeCartNumberTextView;
    @BindView(R.id.mall_home_cart_view)
    RelativeLayout mallHomeCartView;
    @BindView(R.id.mall_books_tab_layout)
    CommonTabLayout mallBooksTabLayout;
    @BindView(R.id.mall_books_screen_bt)
    TextView mallBooksScreenBt;
    @BindView(R.id.mall_books_view_pager)
    ViewPager mallBooksViewPager;
    @BindView(R.id.mall_books_screen_subject_recycler_view)
    RecyclerView mallBooksScreenSubjectRecyclerView;
    @BindView(R.id.mall_books_screen_grade_recycler_view)
    RecyclerView mallBooksScreenGradeRecyclerView;
    @BindView(R.id.mall_books_screen_type_recycler_view)
    RecyclerView mallBooksScreenTypeRecyclerView;
    @BindView(R.id.mall_books_screen_version_recycler_view)
    RecyclerView mallBooksScreenVersionRecyclerView;
    @BindView(R.id.mall_books_screen_reset)
    TextView mallBooksScreenReset;
    @BindView(R.id.mall_books_screen_deter)
    TextView mallBooksScreenDeter;
    @BindView(R.id.mall_books_drawer_layout)
    DrawerLayout mallBooksDrawerLayout;

    /**
     * Obtained in initBooksModel from a ViewModelProvider scoped to this activity; it receives the
     * keyword, filter ids and cart count, and must exist before setupViewPager runs or any click
     * arrives.
     */
    private MallBooksModel booksModel;

    /**
     * Filled once by setupTabs; calling setupTabs a second time would append duplicate tabs.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    /**
     * These stay null until the filter request succeeds, so they cannot be used before
     * loadScreenData's response arrives.
     */
    private MallBooksScreenAdapter subjectAdapter, gradeAdapter, typeAdapter, versionAdapter;

    /**
     * Page to show first, taken from the "pager" extra; the default 0 leaves the pager on its
     * first page, and any other value is handed to the pager unchecked.
     */
    private int pageIndex;

    /**
     * Pending filter state, where an empty string means no filter, matching the "all" entries
     * added in initScreenAdapters; the keyword follows the search screen and the four ids follow
     * drawer taps.
     */
    String keyword = "";
    String subjectId = "";
    String gradeId = "";
    String typeId = "";
    String versionId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_boos);
        ButterKnife.bind(this);

        pageIndex = getIntent().getIntExtra("pager", 0);
        // This local shadows the field, so the field keeps "" when the extra is missing or empty
        // and the label keeps its layout text.
        String keyword = getIntent().getStringExtra("keywords");
        if (!TextUtils.isEmpty(keyword)) {
            this.keyword = keyword;
            kw.setText(keyword);
        }

        initBooksModel();
        // Seeds the model with the start keyword before setupViewPager creates the fragments.
        booksModel.setKeyword(this.keyword);
        setupViewPager();
        setupTabs();
        loadScreenData();
        loadCartNumber();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        loadCartNumber();
    }

    /**
     * ButterKnife routes clicks on all six views here through MallBooksActivity_ViewBinding; the
     * search screen is started with request code 1001, which onActivityResult checks for.
     */
    @OnClick({R.id.searchHome, R.id.back, R.id.mall_books_screen_bt, R.id.mall_books_screen_reset, R.id.mall_books_screen_deter,
            R.id.mall_home_cart_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.searchHome:
                startActivityForResult(new Intent(this, SearchActivity.class), 1001);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.mall_books_screen_bt:
                mallBooksDrawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.mall_books_screen_reset:
                // Reset clears the ids here and in the model, also blanks the model's keyword,
                // calls setLoading(true) and moves every grid back to position 0, the "all" entry.
                subjectId = gradeId = typeId = versionId = "";
                booksModel.setKeyword("");
                booksModel.setSubjectId("");
                booksModel.setGradeId("");
                booksModel.setTypeId("");
                booksModel.setEditionId("");
                booksModel.setLoading(true);
                // versionAdapter is assigned last in initScreenAdapters, so when it is non-null
                // the other three are as well; before the filter data loads this block is skipped.
                if (versionAdapter != null) {
                    versionAdapter.setSelectedPosition(0);
                    subjectAdapter.setSelectedPosition(0);
                    gradeAdapter.setSelectedPosition(0);
                    typeAdapter.setSelectedPosition(0);
                }
                mallBooksDrawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.mall_books_screen_deter:
                // Confirm hands the pending field values to the model in one go, so drawer taps
                // have no effect on the model until this button is pressed.
                booksModel.setKeyword(keyword);
                booksModel.setSubjectId(subjectId);
                booksModel.setGradeId(gradeId);
                booksModel.setTypeId(typeId);
                booksModel.setEditionId(versionId);
                booksModel.setLoading(true);
                mallBooksDrawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.mall_home_cart_view:
                startActivity(new Intent(this, MallCartActivity.class));
                break;
        }
    }

    private void initBooksModel() {
        booksModel = new ViewModelProvider(this,
                new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(MallBooksModel.class);
        // The cart count flows through LiveData observed with this activity as lifecycle owner, so
        // loadCartNumber only sets the value in the model and the label follows.
        booksModel.getBasketNum().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String number) {
                mallHomeCartNumberTextView.setText(number);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the search screen with code 1001 is handled; an empty
        // keyword restores the placeholder label and clears the model's keyword, otherwise the
        // label shows the new keyword. Unlike the drawer filters, the keyword is applied to the
        // model at once.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            keyword = data.getStringExtra("Keyword");
            if (TextUtils.isEmpty(keyword)) {
                kw.setText("搜索教辅/学习用品等");
            } else {
                kw.setText(keyword);
            }
            booksModel.setKeyword(keyword);
            booksModel.setLoading(true);
        }
    }

    private void setupViewPager() {
        mallBooksViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // Fixed at three pages, one for each tab title in setupTabs; the two counts must
                // stay equal.
                return 3;
            }

            @Override
            public Fragment getItem(int position) {
                Fragment fragment = new MallBooksFragment();
                Bundle args = new Bundle();
                // Each page's orderby is its position as a string, e.g. position 2 gives "2"; a
                // position outside 0 to 2 would get a fragment with no orderby.
                switch (position) {
                    case 0:
                        args.putString("orderby", "0");
                        break;
                    case 1:
                        args.putString("orderby", "1");
                        break;
                    case 2:
                        args.putString("orderby", "2");
                        break;
                }
                fragment.setArguments(args);
                return fragment;
            }
        });
    }

    private void setupTabs() {
        // Tab order must match the page order in setupViewPager, since the listeners below pass
        // positions straight across.
        String[] titles = {"综合排序", "热度", "价格"};
        for (int i = 0; i < titles.length; i++) {
            tabEntities.add(new TabEntity(titles[i], 0, 0));
        }
        mallBooksTabLayout.setTabData(tabEntities);
        // Tab selection moves the pager and page changes move the tab, keeping both on the same
        // index.
        mallBooksTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                mallBooksViewPager.setCurrentItem(position);
            }
        });
        mallBooksViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int value) {
            }

            @Override
            public void onPageSelected(int position) {
                mallBooksTabLayout.setCurrentTab(position);
            }
        });
        // Both are set explicitly after the listeners are attached; the default page 0 needs no
        // change.
        if (pageIndex != 0) {
            mallBooksViewPager.setCurrentItem(pageIndex);
            mallBooksTabLayout.setCurrentTab(pageIndex);
        }
    }

    private void loadScreenData() {
        // The same id is sent as the request's first argument and passed to
        // CommonHelper.reportEvent along with the decrypted body.
        int api = 12009000;
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(api), RequestBuilder.getXueduanSet(SessionManager.loadSessionId(this), "2"))
                .map(string -> {
                    // The response body is encrypted and has to be decrypted before parsing
                    CommonHelper.reportEvent(api, DesCipher.decrypt(string, "YOUR_DES_KEY"));
                    // Runs on the io scheduler and turns the decrypted JSON into
                    // MallBooksScreenEntity; an exception from decrypting or parsing ends the
                    // stream through the observer's onError instead of reaching onNext.
                    return new Gson().fromJson(
                            DesCipher.decrypt(string, "YOUR_DES_KEY"),
                            MallBooksScreenEntity.class
                    );
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<MallBooksScreenEntity>(this, false) {
                    @Override
                    public void onNext(MallBooksScreenEntity o) {
                        super.onNext(o);
                        // Result "0" means success; any other value shows the server's error text
                        // and leaves the drawer grids without adapters.
                        if ("0".equals(o.getResult())) {
                            initScreenAdapters(o);
                        } else {
                            Toast.makeText(MallBooksActivity.this, o.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void initScreenAdapters(MallBooksScreenEntity filter) {
        // Each of the four drawer grids lays its entries out in three columns.
        GridLayoutManager subjectManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        GridLayoutManager typeManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        GridLayoutManager gradeManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        GridLayoutManager versionManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);

        mallBooksScreenSubjectRecyclerView.setLayoutManager(subjectManager);
        mallBooksScreenGradeRecyclerView.setLayoutManager(typeManager);
        mallBooksScreenTypeRecyclerView.setLayoutManager(gradeManager);
        mallBooksScreenVersionRecyclerView.setLayoutManager(versionManager);

        // Each filter list gets an "all" entry with an empty id in front
        List<EditionlistBean> editionList = filter.getEditionlist();
        // Inserting at index 0 puts the "all" entry first, which is why reset selects position 0;
        // the lists from the parsed response are changed in place.
        EditionlistBean e = new EditionlistBean();
        e.setEditionid("");
        e.setTitle("全部");
        editionList.add(0, e);

        List<GradelistBean> gradeList = filter.getGradelist();
        GradelistBean g = new GradelistBean();
        g.setGradeid("");
        g.setTitle("全部");
        gradeList.add(0, g);

        List<SubjectlistBean> subjectList = filter.getSubjectlist();
        SubjectlistBean s = new SubjectlistBean();
        s.setSubjectid("");
        s.setTitle("全部");
        subjectList.add(0, s);

        List<ProducttypelistBean> typeList = filter.getProducttypelist();
        ProducttypelistBean t = new ProducttypelistBean();
        t.setTypeid("");
        t.setTitle("全部");
        typeList.add(0, t);

        // Every adapter receives all four lists; the int 1 to 4 differs per adapter, and each
        // listener writes a different id field: subjectId, gradeId, typeId or versionId.
        subjectAdapter = new MallBooksScreenAdapter(this,
                1, editionList, gradeList, subjectList, typeList);
        subjectAdapter.setOnFilterSelectListener(new MallBooksScreenAdapter.OnFilterSelectListener() {
            @Override
            public void onFilterSelect(String filterId) {
                // Only records the choice; it reaches the model when the confirm button is
                // pressed.
                subjectId = filterId;
            }
        });
        mallBooksScreenSubjectRecyclerView.setAdapter(subjectAdapter);

        gradeAdapter = new MallBooksScreenAdapter(this,
                2, editionList, gradeList, subjectList, typeList);
        gradeAdapter.setOnFilterSelectListener(new MallBooksScreenAdapter.OnFilterSelectListener() {
            @Override
            public void onFilterSelect(String filterId) {
                gradeId = filterId;
            }
        });
        mallBooksScreenGradeRecyclerView.setAdapter(gradeAdapter);

        typeAdapter = new MallBooksScreenAdapter(this,
                3, editionList, gradeList, subjectList, typeList);
        typeAdapter.setOnFilterSelectListener(new MallBooksScreenAdapter.OnFilterSelectListener() {
            @Override
            public void onFilterSelect(String filterId) {
                typeId = filterId;
            }
        });
        mallBooksScreenTypeRecyclerView.setAdapter(typeAdapter);

        versionAdapter = new MallBooksScreenAdapter(this,
                4, editionList, gradeList, subjectList, typeList);
        versionAdapter.setOnFilterSelectListener(new MallBooksScreenAdapter.OnFilterSelectListener() {
            @Override
            public void onFilterSelect(String filterId) {
                versionId = filterId;
            }
        });
        mallBooksScreenVersionRecyclerView.setAdapter(versionAdapter);
    }

    private void loadCartNumber() {
        // Called from onCreate and again from each onRestart, so the count refreshes after coming
        // back from the cart screen.
        int api = 12001000;
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(api), RequestBuilder.getUserInfo(SessionManager.loadSessionId(this)))
                .map(string -> {
                    CommonHelper.reportEvent(api, DesCipher.decrypt(string, "YOUR_DES_KEY"));
                    return new Gson().fromJson(
                            DesCipher.decrypt(string, "YOUR_DES_KEY"),
                            MallHomeEntity.class
                    );
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<MallHomeEntity>(MallBooksActivity.this, false) {
                    @Override
                    public void onNext(MallHomeEntity m) {
                        super.onNext(m);
                        if ("0".equals(m.getResult())) {
                            // basketnum is converted to a string and set on the model, whose
                            // observer from initBooksModel updates the label.
                            booksModel.setBasketNum(String.valueOf(m.getBasketnum()));
                        } else {
                            Toast.makeText(MallBooksActivity.this, m.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
