/*
 * Order list screen. onCreate binds the views, sets the title and calls loadOrders, and onRestart
 * calls it again, so the list is fetched anew each time the screen comes back to the front, for
 * example after the details screen. loadOrders decrypts and parses the server reply off the main
 * thread, then on the main thread either builds the list through showOrderList or shows the
 * server's error. Tapping an item opens MyMallOrderDetailsActivity with that order's id.
 */
package com.sk.ygtx.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.mall.adapter.MyMallOrderAdapter;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.personal.bean.MyMallOrderListEntity;
import com.sk.ygtx.session.SessionManager;

import app.codec.DesCipher;

/**
 * 我的商城订单页
 */
public class MyMallOrderActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.my_mall_order_recycler_view)
    RecyclerView myMallOrderRecyclerView;

    /**
     * Replaced by a new adapter on every successful load; only the latest one is attached to the
     * RecyclerView.
     */
    private MyMallOrderAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_mallorder);
        ButterKnife.bind(this);
        titleText.setText("我的订单");
        loadOrders();
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        loadOrders();
    }

    /**
     * Request id 12002500 is sent with the session id and reused as the event id when the
     * decrypted reply is reported. Only a result of "0" fills the list.
     */
    private void loadOrders() {
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(12002500), RequestBuilder.getCoupons(SessionManager.loadSessionId(this)))
                .map(s -> {
                    CommonHelper.reportEvent(12002500, DesCipher.decrypt(s, "YOUR_DES_KEY"));

                    return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), MyMallOrderListEntity.class);
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<MyMallOrderListEntity>(this, true) {
                    @Override
                    public void onNext(MyMallOrderListEntity myMallOrderListEntity) {
                        super.onNext(myMallOrderListEntity);
                        if ("0".equals(myMallOrderListEntity.getResult())) {
                            showOrderList(myMallOrderListEntity);
                        } else {
                            Toast.makeText(MyMallOrderActivity.this, myMallOrderListEntity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Sets a new LinearLayoutManager and adapter on each call, so a reload replaces the whole list
     * instead of adding to it.
     */
    private void showOrderList(MyMallOrderListEntity myMallOrderListEntity) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        myMallOrderRecyclerView.setLayoutManager(layoutManager);
        adapter = new MyMallOrderAdapter(this, myMallOrderListEntity.getOrderlist());
        myMallOrderRecyclerView.setAdapter(adapter);
        // 跳转订单详情
        adapter.setOnItemClickListener(new MyMallOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int orderId) {
                Intent intent = new Intent(MyMallOrderActivity.this, MyMallOrderDetailsActivity.class);
                // The id passed by the adapter goes into the "orderId" int extra, which is what
                // the details screen receives.
                intent.putExtra("orderId", orderId);
                startActivity(intent);
            }
        });
    }

}
