/*
 * Lists books in a two-column grid with paging and lets the user open a book or add it to the
 * cart. Filters come from a MallBooksModel shared through the activity. Each loadBooks call sends
 * a search for the current page, then decrypts and parses the reply on an io thread and handles it
 * on the main thread. Page 0 builds a fresh adapter, and later pages append to it. A true loading
 * flag in the model resets the page to 0 and reloads, scrolling to the last item loads the next
 * page, and a successful add-to-cart writes the new basket count back to the model.
 */
package com.sk.ygtx.mall.view;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.mall.MallBookDetailsActivity;
import com.sk.ygtx.mall.adapter.MallBooksAdapter;
import com.sk.ygtx.mall.bean.AddMallBookEntity;
import com.sk.ygtx.mall.bean.MallBooksEntity;
import com.sk.ygtx.mall.model.MallBooksModel;

import app.codec.DesCipher;

import java.util.List;

public class MallBooksFragment extends Fragment {


    @BindView(R.id.mall_books_recycler_view)
    RecyclerView mallBooksRecyclerView;
    Unbinder unbinder;
    /**
     * Zero-based page. It rises by one per scroll-to-end load and returns to 0 on a reload, and
     * onNext reads its current value to choose between replacing and appending.
     */
    int page = 0;
    private MallBooksModel model;
    private MallBooksAdapter adapter;
    /**
     * Search subscriptions are collected here so onDestroyView can cancel them with clear(), which
     * also leaves the container usable for later additions.
     */
    private final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    /**
     * Sort order sent with every search. It is "0" unless the "orderby" argument supplies another
     * value.
     */
    String orderBy = "0";

    public MallBooksFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mall_books, container, false);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if(getArguments() != null) {
            orderBy = getArguments().getString("orderby","0");
        }

        // Scoped to the activity, so sibling fragments share the same filters, basket count and
        // loading flag.
        model = new ViewModelProvider(getActivity(), new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication())).get(MallBooksModel.class);

        // The first load runs before the loading observer is attached. If the flag is already true
        // when observing starts, it is delivered and a second page-0 load follows.
        loadBooks();
        setupListeners();
    }

    private void setupListeners() {

        model.getLoading().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only true triggers a reload, and false values are ignored.
                if(aBoolean){
                    page = 0;
                    loadBooks();
                }
            }
        });

        mallBooksRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The cast works with the GridLayoutManager set in showBooks, since
                    // GridLayoutManager extends LinearLayoutManager.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    // With 20 items, positions run 0 to 19. Coming to rest with position 19
                    // visible counts as the end and requests the next page.
                    if (lastVisibleItemPosition >= recyclerView.getLayoutManager().getItemCount() - 1) {
                        //载入更多
                        page += 1;
                        loadBooks();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void loadBooks(){

        String cmdType = String.valueOf(12007000);
        // Filter values are read from the model at call time, so a filter change shows up only on
        // the next loadBooks, for example after setLoading(true).
        subscriptions.add(SimpleApiClient.getInstance().getApiService().request(cmdType, RequestBuilder.searchProducts(SessionManager.loadSessionId(getActivity()),model.getKeyword().getValue(),orderBy, model.getSubjectId().getValue(),model.getGradeId().getValue(),model.getTypeId().getValue(),model.getEditionId().getValue(),page))
                .map(s -> {
                    // The reply is decrypted once for reportEvent and once more for Gson parsing,
                    // and both run on the io thread chosen by subscribeOn.
                    CommonHelper.reportEvent(12007000, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                    return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), MallBooksEntity.class);
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<MallBooksEntity>(getActivity(), true) {
                    @Override
                    public void onNext(MallBooksEntity mallBooksEntity) {
                        super.onNext(mallBooksEntity);

                        // Any result other than "0" shows the returned error text and leaves the
                        // list as it was.
                        if("0".equals(mallBooksEntity.getResult())){

                            // Page 0 sets a new layout manager and adapter, so a reload replaces
                            // the list. Later pages append through the existing adapter and are
                            // dropped if none exists yet.
                            if(page == 0) {
                                showBooks(mallBooksEntity.getProductlist());
                            }else{
                                if(adapter != null) {
                                    adapter.addBooks(mallBooksEntity.getProductlist());
                                }
                            }

                        }else{
                            Toast.makeText(MallBooksFragment.this.getActivity(), mallBooksEntity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    private void showBooks(List<MallBooksEntity.ProductlistBean> productlistBeans) {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        mallBooksRecyclerView.setLayoutManager(layoutManager);
        adapter = new MallBooksAdapter(getActivity(), productlistBeans);
        mallBooksRecyclerView.setAdapter(adapter);
        // Action 0 opens the details screen with the product id in the "proId" extra, action 1
        // adds the book to the cart, and any other action does nothing.
        adapter.setOnItemClickListener((action, productId) -> {

            switch (action){
                case 0:
                    Intent intent = new Intent(getActivity(), MallBookDetailsActivity.class);
                    intent.putExtra("proId", productId);
                    startActivity(intent);
                    break;
                case 1:
                    addToCart(String.valueOf(productId));
                    break;
            }
        });
    }

    private void addToCart(String proId){
        String cmdType = String.valueOf(12005000);
        // Sends command 12005000 with a quantity of "1" for this product.
        SimpleApiClient.getInstance().getApiService().request(cmdType, RequestBuilder.updateProductNum(SessionManager.loadSessionId(getActivity()), proId, "1"))
                .map(s -> {
                    CommonHelper.reportEvent(12005000, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                    return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), AddMallBookEntity.class);
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<AddMallBookEntity>(getActivity(), false) {
                    @Override
                    public void onNext(AddMallBookEntity addMallBookEntity) {
                        super.onNext(addMallBookEntity);

                        if("0".equals(addMallBookEntity.getResult())){
                            // Type "1" means added: the new basket count goes to the shared model,
                            // then a success toast shows. "2" shows an out-of-stock message, "3" a
                            // delisted message, and any other type shows nothing.
                            switch (addMallBookEntity.getResultjson().getType()){
                                case "1":
                                    model.setBasketNum(String.valueOf(addMallBookEntity.getResultjson().getBasketnum()));
                                    Toast.makeText(MallBooksFragment.this.getActivity(), "加入购物车成功", Toast.LENGTH_SHORT).show();
                                    break;
                                case "2":
                                    Toast.makeText(MallBooksFragment.this.getActivity(), "库存不足", Toast.LENGTH_SHORT).show();
                                    break;
                                case "3":
                                    Toast.makeText(MallBooksFragment.this.getActivity(), "已下架", Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        }else{
                            Toast.makeText(MallBooksFragment.this.getActivity(), addMallBookEntity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending searches before the views are unbound, so a late reply does not reach a
        // cleared RecyclerView.
        subscriptions.clear();
        unbinder.unbind();
    }
}
