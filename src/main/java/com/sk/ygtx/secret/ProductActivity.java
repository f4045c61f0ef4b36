/*
 * Shows the top-level product list fetched from the server and opens the classify screen for the
 * tapped entry. onCreate binds the views, then setupViews installs a pull-to-refresh listener and
 * fires it once, so loadProducts runs at once and again on each swipe. loadProducts sends request
 * 30001 with the stored session id, decrypts and parses the reply with Gson off the main thread
 * and, back on the main thread, either installs a new ProductAdapter or toasts the server's error
 * text. The refresh spinner is the shared state: it is switched on before the first load and
 * switched off by both completion and error.
 */
package com.sk.ygtx.secret;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.secret.adapter.ProductAdapter;
import com.sk.ygtx.secret.bean.ProductEntity;
import com.sk.ygtx.session.SessionManager;

import app.codec.DesCipher;

import rx.functions.Func1;

public class ProductActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.em)
    TextView em;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;

    private void setupViews() {
        refresh.setOnRefreshListener(refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadProducts();
            }
        });
        // Calling the listener directly starts the first load without a swipe; setRefreshing(true)
        // below is needed because a direct call does not show the spinner by itself.
        refreshListener.onRefresh();
        refresh.measure(0, 0);
        refresh.setRefreshing(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is built from getSecretlist(), so the cast holds as long as getItem
                // returns those list entries; the id travels as a string extra named secretid,
                // which ProductClassifyActivity reads back.
                ProductEntity.SecretlistBean item = (ProductEntity.SecretlistBean) listView.getAdapter().getItem(position);
                Intent intent = new Intent(ProductActivity.this, ProductClassifyActivity.class);
                intent.putExtra("secretid", String.valueOf(item.getSecretid()));
                startActivity(intent);
            }
        });
        listView.setEmptyView(em);

    }

    @OnClick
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
        setContentView(R.layout.activity_product);
        // Binding must come before setupViews, which dereferences refresh, listView and em.
        ButterKnife.bind(this);
        setupViews();

    }


    private void loadProducts() {
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(30001), RequestBuilder.getHomeInfo(SessionManager.loadSessionId(this)))
                .map(new Func1<String, ProductEntity>() {
            @Override
            public ProductEntity call(final String s) {
                // The response body is encrypted and is decrypted before parsing
                CommonHelper.reportEvent(30001, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                Gson gson = new Gson();
                return gson.fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), ProductEntity.class);
            }
        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver<ProductEntity>(this, false) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                refresh.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refresh.setRefreshing(false);
            }

            @Override
            public void onNext(ProductEntity productEntity) {
                super.onNext(productEntity);
                // A null or non-"0" result takes the toast branch, so the adapter installed by an
                // earlier load, if any, stays in place.
                if ("0".equals(productEntity.getResult())) {
                    listView.setAdapter(new ProductAdapter(productEntity.getSecretlist(), ProductActivity.this));
                } else {
                    Toast.makeText(ProductActivity.this, productEntity.getError(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


}
