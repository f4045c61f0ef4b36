/*
 * Shows one mall book, chosen by the int extra "proId", and lets the user add it to the cart, buy
 * it at once or open the cart. onCreate checks for the extra, stores it in productId and calls
 * loadProductDetails. That method requests the product on an io thread, decrypts the reply and
 * parses it with Gson, then passes a result of "0" to showProductDetails on the main thread.
 * showProductDetails fills the bound views, builds the intro page and then its tab. addToCart
 * posts a count of one for the same productId and refreshes the cart count text.
 */
package com.sk.ygtx.mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.sk.ygtx.mall.bean.AddMallBookEntity;
import com.sk.ygtx.mall.bean.MallBookDetailsEntity;
import com.sk.ygtx.mall.view.MallBookDetailsIntroFragment;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.play.bean.TabEntity;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.view.MyViewPager;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.codec.DesCipher;

import java.util.ArrayList;
import java.util.List;

/**
 * ButterKnife.bind in onCreate fills the bound fields, so they are null before that call.
 */
public class MallBookDetailsActivity extends BaseActivity {
    @BindView(R.id.mall_book_details_view_pager)
    MyViewPager mallBookDetailsViewPager;
    @BindView(R.id.mall_book_details_tab_layout)
    CommonTabLayout mallBookDetailsTabLayout;
    @BindView(R.id.mall_book_details_postage_text_view)
    TextView mallBookDetailsPostageTextView;
    @BindView(R.id.mall_book_details_image_view)
    ImageView mallBookDetailsImageView;
    @BindView(R.id.mall_book_details_org_price_text_view)
    TextView mallBookDetailsOrgPriceTextView;
    @BindView(R.id.mall_book_details_price_text_view)
    TextView mallBookDetailsPriceTextView;
    @BindView(R.id.mall_book_details_discount_text_view)
    TextView mallBookDetailsDiscountTextView;
    @BindView(R.id.mall_book_details_title_text_view)
    TextView mallBookDetailsTitleTextView;
    @BindView(R.id.mall_book_details_stock_text_view)
    TextView mallBookDetailsStockTextView;
    @BindView(R.id.mall_book_details_author_text_view)
    TextView mallBookDetailsAuthorTextView;
    @BindView(R.id.mall_book_details_press_text_view)
    TextView mallBookDetailsPressTextView;
    @BindView(R.id.mall_book_details_send_text_view)
    TextView mallBookDetailsSendTextView;
    @BindView(R.id.mall_book_details_express_view)
    LinearLayout mallBookDetailsExpressView;
    @BindView(R.id.titleText)
    TextView titleText;
    //购物车
    @BindView(R.id.mall_home_cart_number_text_view)
    TextView mallHomeCartNumberTextView;
    @BindView(R.id.mall_book_cart_view)
    RelativeLayout mallBookCartView;
    @BindView(R.id.mall_book_details_add_cart_bt)
    TextView mallBookDetailsAddCartBt;
    @BindView(R.id.mall_book_details_buy_bt)
    TextView mallBookDetailsBuyBt;

    /**
     * setupTabs fills this with one entry per title, and the tab layout reads the whole list on
     * setTabData.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    /**
     * Pages for the view pager. The adapter set in addIntroFragment reads this list directly, so
     * its size is the page count.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Set from the "proId" extra in onCreate, sent by both requests, and passed to the buy screen
     * under the same key.
     */
    private int productId;//图书ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_book_details);
        ButterKnife.bind(this);
        // Without the extra there is nothing to load, so the screen closes. The return stops the
        // rest of onCreate from running after finish.
        if(!getIntent().hasExtra("proId")){
            Toast.makeText(this,"",Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        titleText.setText("图书详情");
        // productId must be set before the details request starts, because that request sends it.
        productId = getIntent().getIntExtra("proId",0);
        loadProductDetails();
    }


    /**
     * One handler serves four views: ButterKnife routes each click here and the view id picks the
     * action. Buy hands the product id to the order screen under the same "proId" key this screen
     * reads.
     */
    @OnClick({R.id.mall_book_cart_view, R.id.mall_book_details_add_cart_bt, R.id.mall_book_details_buy_bt, R.id.back})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            // 添加到购物车
            case R.id.mall_book_details_add_cart_bt:
                addToCart();
                break;
            // 立即购买
            case R.id.mall_book_details_buy_bt:
                Intent mallOrderCreateSingleIntent = new Intent(this, MallOrderCreateSingleActivity.class);
                mallOrderCreateSingleIntent.putExtra("proId", productId);
                startActivity(mallOrderCreateSingleIntent);
                break;
            // 购物车查看
            case R.id.mall_book_cart_view:
                startActivity(new Intent(this, MallCartActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 添加到购物车
     */
    private void addToCart() {
        // The code 12005000 is used both as the request name and as the event code for
        // reportEvent. The body carries the session id, the product id and a count of "1". The
        // reply is decrypted twice, once for the report and once for parsing. Network and parsing
        // run on an io thread, and onNext runs on the main thread, where the Toasts and setText
        // calls must run.
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(12005000),
                RequestBuilder.updateProductNum(SessionManager.loadSessionId(this), String.valueOf(productId), "1"))
                .map(response -> {
                    CommonHelper.reportEvent(12005000,DesCipher.decrypt(response, "YOUR_DES_KEY"));
                    return new Gson().fromJson(DesCipher.decrypt(response, "YOUR_DES_KEY"), AddMallBookEntity.class);
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<AddMallBookEntity>(this, false) {
                    @Override
                    public void onNext(AddMallBookEntity addMallBookEntity) {
                        super.onNext(addMallBookEntity);

                        // A result of "0" means the call was handled, and the inner type tells the
                        // outcome: "1" added, "2" out of stock, "3" taken off sale. Any other type
                        // shows nothing.
                        if ("0".equals(addMallBookEntity.getResult())) {
                            AddMallBookEntity.ResultjsonBean resultjsonBean = addMallBookEntity.getResultjson();
                            switch (resultjsonBean.getType()) {
                                case "1":
                                    // Shows basketnum from the reply as the cart count, e.g. 3
                                    // becomes "3".
                                    mallHomeCartNumberTextView.setText(String.valueOf(addMallBookEntity.getResultjson().getBasketnum()));
                                    Toast.makeText(MallBookDetailsActivity.this, "加入购物车成功", Toast.LENGTH_SHORT).show();
                                    break;
                                case "2":
                                    Toast.makeText(MallBookDetailsActivity.this, "库存不足", Toast.LENGTH_SHORT).show();
                                    break;
                                case "3":
                                    Toast.makeText(MallBookDetailsActivity.this, "已下架", Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        } else {
                            // Any result other than "0" shows the error text from the reply.
                            Toast.makeText(MallBookDetailsActivity.this, addMallBookEntity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Follows the same request pattern as addToCart, with code 12006000, sending the session id
     * and product id. Only a result of "0" reaches showProductDetails. Otherwise the error text is
     * shown and the views keep their layout contents.
     */
    private void loadProductDetails() {
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(12006000),RequestBuilder.getProductDetail(SessionManager.loadSessionId(this),String.valueOf(productId)))
                .map(response -> {
                    CommonHelper.reportEvent(12006000,DesCipher.decrypt(response, "YOUR_DES_KEY"));
                    return new Gson().fromJson(DesCipher.decrypt(response, "YOUR_DES_KEY"),MallBookDetailsEntity.class);
                }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver<MallBookDetailsEntity>(this,false){
            @Override
            public void onNext(MallBookDetailsEntity entity) {
                super.onNext(entity);
                if("0".equals(entity.getResult())){
                    showProductDetails(entity);
                }else{
                    Toast.makeText(MallBookDetailsActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Runs on the main thread. Picasso loads the cover asynchronously and falls back to
     * bookdefault if loading fails. Prices get a leading ¥ (e.g. "25.00" shows "¥25.00"), and the
     * discount gets a 折 suffix (e.g. "8" shows "8折").
     */
    private void showProductDetails(MallBookDetailsEntity mallBookDetailsEntity) {
        MallBookDetailsEntity.ProductBean product = mallBookDetailsEntity.getProduct();
        RequestCreator requestCreator = Picasso.with(this).load(product.getImgpath());
        requestCreator.error(R.mipmap.bookdefault);
        requestCreator.into(mallBookDetailsImageView);
        mallBookDetailsOrgPriceTextView.setText(String.format("¥%s", product.getPrice()));
        mallBookDetailsPriceTextView.setText(String.format("¥%s", product.getOrgprice()));
        mallBookDetailsDiscountTextView.setText(String.format("%s折", product.getDiscount()));
        mallBookDetailsTitleTextView.setText(product.getTitle());
        mallBookDetailsStockTextView.setText(String.format("库存：%s", product.getStock()));
        mallBookDetailsAuthorTextView.setText(product.getAuthor());
        mallBookDetailsPressTextView.setText(product.getPress());
        // startplace is parsed as HTML, so its tags are rendered rather than shown as text.
        mallBookDetailsSendTextView.setText(Html.fromHtml(mallBookDetailsEntity.getStartplace()));
        mallBookDetailsPostageTextView.setText(mallBookDetailsEntity.getPostage());
        mallHomeCartNumberTextView.setText(String.valueOf(mallBookDetailsEntity.getBasketnum()));
        // The adapter is set before the tabs are wired, because selecting a tab moves the pager to
        // that index.
        addIntroFragment(product.getDetail());
        setupTabs();
    }

    /**
     * With a single title there is one tab at position 0. The two listeners keep tab and pager in
     * step both ways: picking a tab sets the page, and swiping sets the tab.
     */
    private void setupTabs() {
        String[] mTitles = {"简介"};
        for (int i = 0; i <mTitles.length; i++) {
            tabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        mallBookDetailsTabLayout.setTabData(tabEntities);
        mallBookDetailsTabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mallBookDetailsViewPager.setCurrentItem(position);
            }

            // Reselecting the current tab does nothing.
            @Override
            public void onTabReselect(int position) {

            }
        });

        mallBookDetailsViewPager.addOnPageChangeListener(new android.support.v4.view.ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                mallBookDetailsTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * The intro text goes to MallBookDetailsIntroFragment under the "detail" argument, and null or
     * empty text becomes "暂无简介". Each call creates a new FragmentPagerAdapter over the shared
     * fragments list.
     */
    private void addIntroFragment(String introStr) {
        Fragment introFragment = new MallBookDetailsIntroFragment();
        Bundle bundle = new Bundle();
        bundle.putString("detail", TextUtils.isEmpty(introStr) ? "暂无简介" : introStr);
        introFragment.setArguments(bundle);
        fragments.add(introFragment);
        mallBookDetailsViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
    }
}
