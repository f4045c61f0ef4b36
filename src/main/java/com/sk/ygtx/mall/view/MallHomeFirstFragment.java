/*
 * Shows the first page of the mall home: a horizontal hot list and a three-column recommended
 * grid, both filled from one server reply. onCreateView binds the views. onActivityCreated then
 * fetches the activity-scoped MallHomeModel and starts loadHomeData, whose successful reply goes
 * to showHomeData. Items in either list open the book details or add one copy to the cart through
 * addToCart, which writes the new basket count into the shared model. The two more buttons open
 * MallBooksActivity at different pages, and onDestroyView cancels the home request before
 * releasing the views.
 */
package com.sk.ygtx.mall.view;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.mall.MallBookDetailsActivity;
import com.sk.ygtx.mall.MallBooksActivity;
import com.sk.ygtx.mall.adapter.MallHomeFirstAdapter;
import com.sk.ygtx.mall.adapter.MallHomeFirstRecommendAdapter;
import com.sk.ygtx.mall.bean.AddMallBookEntity;
import com.sk.ygtx.mall.bean.MallHomeFirstEntity;
import com.sk.ygtx.mall.model.MallHomeModel;
import com.sk.ygtx.view.FillRecyclerView;

import app.codec.DesCipher;

public class MallHomeFirstFragment extends Fragment {


    @BindView(R.id.mall_home_first_hot_more_bt)
    TextView mallHomeFirstHotMoreBt;
    @BindView(R.id.mall_home_first_hot_recycler_view)
    FillRecyclerView mallHomeFirstHotRecyclerView;
    @BindView(R.id.mall_home_first_recommend_more_bt)
    TextView mallHomeFirstRecommendMoreBt;
    @BindView(R.id.mall_home_first_recommend_recycler_view)
    FillRecyclerView mallHomeFirstRecommendRecyclerView;
    Unbinder unbinder;
    private MallHomeModel homeModel;
    /**
     * Held so onDestroyView can cancel the home request; cart requests are not stored here.
     */
    private rx.Subscription homeSubscription;

    /**
     * 加载热点推荐
     */
    private void loadHomeData(){
        // Sends only the session id, under code 12002000, through RequestBuilder.getUserInfo. The
        // reply is decrypted, reported and parsed on the io scheduler and handled on the main
        // thread.
        homeSubscription = SimpleApiClient.getInstance()
                .getApiService()
                .request(String.valueOf(12002000),RequestBuilder.getUserInfo(SessionManager.loadSessionId(getActivity())))
                .map(response -> {
                    CommonHelper.reportEvent(12002000,DesCipher.decrypt(response,"YOUR_DES_KEY"));
                    return new Gson().fromJson(DesCipher.decrypt(response,"YOUR_DES_KEY"),MallHomeFirstEntity.class);
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<MallHomeFirstEntity>(getActivity(),false){
                    @Override
                    public void onNext(MallHomeFirstEntity mallHomeFirstEntity) {
                        super.onNext(mallHomeFirstEntity);
                        // Only result "0" fills the lists; otherwise the server's error text is
                        // shown as a toast and the views keep what they had.
                        if ("0".equals(mallHomeFirstEntity.getResult())){
                            showHomeData(mallHomeFirstEntity);

                        }else {
                            Toast.makeText(MallHomeFirstFragment.this.getActivity(),mallHomeFirstEntity.getError(),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }



    /**
     * 展示获取的首页信息
     * @param firstEntity 获取的首页数据
     */
    private void showHomeData(MallHomeFirstEntity firstEntity){
        //加载热点推荐
        LinearLayoutManager hotLayoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false);
        // Horizontal and not reversed, so the hot list scrolls sideways starting from its first
        // item.
        mallHomeFirstHotRecyclerView.setLayoutManager(hotLayoutManager);

        MallHomeFirstAdapter mallHomeFirstAdapter = new MallHomeFirstAdapter(getActivity(),firstEntity.getHotlist());
        mallHomeFirstHotRecyclerView.setAdapter(mallHomeFirstAdapter);
        // Same category rule as the grid below: 0 opens MallBookDetailsActivity with "proId", 1
        // adds the product to the cart, and anything else is ignored.
        mallHomeFirstAdapter.setOnRecommendItemListener((category,productId) -> {
            switch (category){
                case 0:
                    Intent intent = new Intent(getActivity(), MallBookDetailsActivity.class);
                    intent.putExtra("proId",productId);
                    startActivity(intent);
                    break;
                case 1:
                    addToCart(String.valueOf(productId));
                    break;
            }

        });
        //加载下方的教材列表
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),3);
        // Three columns, using the same recommend adapter class that MallHomeBooksFragment uses
        // for its grid.
        mallHomeFirstRecommendRecyclerView.setLayoutManager(layoutManager);
        MallHomeFirstRecommendAdapter adapter = new MallHomeFirstRecommendAdapter(getActivity(),firstEntity.getRecommendlist());
        mallHomeFirstRecommendRecyclerView.setAdapter(adapter);
        // Each list has its own copy of this dispatch, so changing what a category does means
        // changing both listeners.
        adapter.setOnItemClickListener((category,productId) -> {
            switch (category){
                case 0:
                    Intent intent = new Intent(getActivity(), MallBookDetailsActivity.class);
                    intent.putExtra("proId",productId);
                    startActivity(intent);
                    break;
                case 1:
                    addToCart(String.valueOf(productId));
                    break;
            }
        });
    }

    /**
     * 加入购物车接口调用
     * @param productId 加入购物车商品id
     */
    private void addToCart(String productId){
        // Asks for a quantity of "1" under code 12005000; the response is decrypted twice, once
        // for reporting and once for parsing.
        SimpleApiClient.getInstance()
                .getApiService()
                .request(String.valueOf(12005000),RequestBuilder.updateProductNum(SessionManager.loadSessionId(getActivity()),productId,"1"))
                .map(response -> {
                    CommonHelper.reportEvent(12005000,DesCipher.decrypt(response,"YOUR_DES_KEY"));
                    return new Gson().fromJson(DesCipher.decrypt(response,"YOUR_DES_KEY"),AddMallBookEntity.class);
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<AddMallBookEntity>(getActivity(),false){
                    @Override
                    public void onNext(AddMallBookEntity addMallBookEntity) {
                        super.onNext(addMallBookEntity);
                        if ("0".equals(addMallBookEntity.getResult())){
                            // Type "1" stores the basket count from the reply in the shared model
                            // and confirms, "2" and "3" only show messages, and other types show
                            // nothing.
                            switch (addMallBookEntity.getResultjson().getType()){
                                //加入成功
                                case "1":
                                    // The count is stored as text; for example, a basketnum of 3
                                    // is stored as "3".
                                    homeModel.setBasketNum(String.valueOf(addMallBookEntity.getResultjson().getBasketnum()));
                                    Toast.makeText(MallHomeFirstFragment.this.getActivity(),"加入购物车成功",Toast.LENGTH_SHORT).show();
                                    break;
                                //库存不足
                                case "2":
                                    Toast.makeText(MallHomeFirstFragment.this.getActivity(),"库存不足",Toast.LENGTH_SHORT).show();
                                    break;
                                //已下架
                                case "3":
                                    Toast.makeText(MallHomeFirstFragment.this.getActivity(),"已下架",Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        }else {
                            Toast.makeText(MallHomeFirstFragment.this.getActivity(),addMallBookEntity.getError(),Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //获取首页数据
        homeModel = ViewModelProviders.of(getActivity()).get(MallHomeModel.class);
        // The views this request fills were already bound in onCreateView, which runs before
        // onActivityCreated.
        loadHomeData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mall_home_first, container, false);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling before unbind keeps a late reply from calling showHomeData on views that are
        // being cleared.
        if (homeSubscription != null) {
            homeSubscription.unsubscribe();
        }
        unbinder.unbind();
    }

    @OnClick({R.id.mall_home_first_hot_more_bt, R.id.mall_home_first_recommend_more_bt})
    public void onClick(View v) {
        // One intent serves both buttons; only the "pager" extra differs, 1 for the hot button and
        // 2 for the recommend button.
        Intent intent = new Intent(getActivity(),MallBooksActivity.class);
        switch (v.getId()) {
            case R.id.mall_home_first_hot_more_bt:
                intent.putExtra("pager",1);
                startActivity(intent);
                break;
            case R.id.mall_home_first_recommend_more_bt:
                intent.putExtra("pager",2);
                startActivity(intent);
                break;
        }
    }
}
