/*
 * Shows the textbook tab of the mall home: a horizontal row of type tabs taken from the
 * activity-scoped MallHomeModel, and a three-column grid of books fetched from the server for the
 * selected type. onCreateView binds the views. onActivityCreated then fetches the model, builds
 * the tabs and makes the first loadBooks call with an empty type. Choosing a tab stores its type
 * in selectedType and reloads. Tapping a book either opens its details or adds one copy to the
 * cart, and a successful add writes the new basket count back into the shared model. onDestroyView
 * cancels the pending book request before releasing the bound views.
 */
package com.sk.ygtx.mall.view;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import com.sk.ygtx.mall.adapter.MallHomeBooksTyperAdapter;
import com.sk.ygtx.mall.adapter.MallHomeFirstRecommendAdapter;
import com.sk.ygtx.mall.bean.AddMallBookEntity;
import com.sk.ygtx.mall.bean.MallHomeBooksEntity;
import com.sk.ygtx.mall.bean.MallHomeEntity;
import com.sk.ygtx.mall.model.MallHomeModel;
import com.sk.ygtx.view.FillRecyclerView;

import app.codec.DesCipher;

import java.util.List;

public class MallHomeBooksFragment extends Fragment {


    @BindView(R.id.mall_home_books_type_recycler_view)
    FillRecyclerView mallHomeBooksTypeRecyclerView;
    @BindView(R.id.mall_home_books_more_bt)
    TextView mallHomeBooksMoreBt;
    @BindView(R.id.mall_home_books_recycler_view)
    FillRecyclerView mallHomeBooksRecyclerView;
    Unbinder unbinder;
    private MallHomeModel homeModel;
    /**
     * Type id sent with the catalog request. It starts empty and is changed only by the tab
     * listener, which also writes an empty string for the added "全部" tab.
     */
    private String selectedType = "";
    /**
     * Subscription of the most recent loadBooks call, kept so onDestroyView can cancel it; cart
     * requests are not stored here.
     */
    private rx.Subscription booksSubscription;

    /**
     * 加载二级页面的课本详情数据
     */
    private void loadBooks(){
        // Sends the session id and selectedType under request code 12003000, decrypts and parses
        // the reply on the io scheduler, and delivers the parsed entity on the main thread.
        booksSubscription = SimpleApiClient.getInstance()
                .getApiService()
                .request(String.valueOf(12003000),RequestBuilder.getTypeCatalog(SessionManager.loadSessionId(getActivity()),selectedType))
                .map(response -> {
                    // The decrypted reply is reported under the same code as the request before
                    // parsing; the response is decrypted a second time for Gson.
                    CommonHelper.reportEvent(12003000,DesCipher.decrypt(response,"YOUR_DES_KEY"));
                    return new Gson().fromJson(DesCipher.decrypt(response,"YOUR_DES_KEY"),MallHomeBooksEntity.class);
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<MallHomeBooksEntity>(getActivity(),false){
                    @Override
                    public void onNext(MallHomeBooksEntity booksEntity) {
                        super.onNext(booksEntity);
                        // Only a result of "0" refills the grid; any other value shows the
                        // server's error text as a toast and leaves the current list in place.
                        if ("0".equals(booksEntity.getResult())){
                            showBooks(booksEntity);
                        }else {
                            Toast.makeText(MallHomeBooksFragment.this.getActivity(),booksEntity.getError(),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 展示下方的类型页签
     * @param typeList 下方的类型页签
     */
    private void showTypeTabs(List<MallHomeEntity.Typearray2Bean> typeList){

        //添加一个全部属性
        MallHomeEntity.Typearray2Bean allTyper = new MallHomeEntity.Typearray2Bean();
        // The added first tab carries type id -1, which the listener below turns into an empty
        // type string instead of sending -1.
        allTyper.setName("全部");
        allTyper.setTypeid(-1);
        // Inserted into the list passed in, which onActivityCreated takes straight from the model,
        // so the added tab becomes part of that list.
        typeList.add(0,allTyper);

        StaggeredGridLayoutManager typerLayoutManager = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.HORIZONTAL);
        mallHomeBooksTypeRecyclerView.setLayoutManager(typerLayoutManager);
        MallHomeBooksTyperAdapter typeAdapter = new MallHomeBooksTyperAdapter(getActivity(), typeList);
        typeAdapter.setOnTypeSelectListener((position, typeId) -> {
            // Example: typeId 7 gives "7" and typeId -1 gives "". The reload replaces
            // booksSubscription with the new request.
            selectedType = String.valueOf(typeId == -1 ? "" : typeId);
            loadBooks();
        });
        mallHomeBooksTypeRecyclerView.setAdapter(typeAdapter);
    }

    /**
     * 展示二级页面的课本详情数据
     */
    private void showBooks(MallHomeBooksEntity booksEntity){
        //加载下方的教材列表
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),3);
        // A new layout manager and adapter are built on every successful reply, so each load
        // replaces the whole grid.
        mallHomeBooksRecyclerView.setLayoutManager(layoutManager);
        MallHomeFirstRecommendAdapter adapter = new MallHomeFirstRecommendAdapter(getActivity(),booksEntity.getProductlist());
        mallHomeBooksRecyclerView.setAdapter(adapter);
        // Category 0 opens MallBookDetailsActivity with the product id as the "proId" extra,
        // category 1 adds the product to the cart, and any other value does nothing.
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
        // Asks for a quantity of "1" of the product under code 12005000, with the same decrypt,
        // report and parse steps as loadBooks; this subscription is not stored in a field.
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
                            // Within a "0" result, type "1" updates the shared basket count and
                            // confirms, "2" and "3" show the out-of-stock and delisted messages,
                            // and any other type shows nothing.
                            switch (addMallBookEntity.getResultjson().getType()){
                                //加入成功
                                case "1":
                                    // homeModel is assigned in onActivityCreated, before the grid
                                    // exists, so it is set by the time a click reaches this path.
                                    homeModel.setBasketNum(String.valueOf(addMallBookEntity.getResultjson().getBasketnum()));
                                    Toast.makeText(MallHomeBooksFragment.this.getActivity(),"加入购物车成功",Toast.LENGTH_SHORT).show();
                                    break;
                                //库存不足
                                case "2":
                                    Toast.makeText(MallHomeBooksFragment.this.getActivity(),"库存不足",Toast.LENGTH_SHORT).show();
                                    break;
                                //已下架
                                case "3":
                                    Toast.makeText(MallHomeBooksFragment.this.getActivity(),"已下架",Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        }else {
                            Toast.makeText(MallHomeBooksFragment.this.getActivity(),addMallBookEntity.getError(),Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //获取首页数据
        homeModel = ViewModelProviders.of(getActivity()).get(MallHomeModel.class);
        List<MallHomeEntity.Typearray2Bean> typeList = homeModel.getTypeArray2();
        // The tabs are built before the first load, and that first load uses the initial empty
        // selectedType.
        showTypeTabs(typeList);
        loadBooks();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mall_home_books, container, false);
        // Binds the annotated fields and the more-button click; the returned Unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling first keeps a late book reply from reaching views that unbind is about to set
        // to null.
        if (booksSubscription != null) {
            booksSubscription.unsubscribe();
        }
        unbinder.unbind();
    }

    @OnClick(R.id.mall_home_books_more_bt)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mall_home_books_more_bt:
                Intent intent = new Intent(getActivity(), MallBooksActivity.class);
                // Passes page index 0 to MallBooksActivity; MallHomeFirstFragment uses 1 and 2 for
                // its own buttons.
                intent.putExtra("pager", 0);
                startActivity(intent);
                break;
        }
    }
}
