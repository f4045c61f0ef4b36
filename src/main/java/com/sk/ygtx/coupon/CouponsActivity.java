/*
 * Fetches the user's shop coupons and lets the user pick one to return to the calling screen. On
 * create it sends a request carrying the saved session id and decrypts the reply with DES on an IO
 * thread. It then parses the reply with Gson and, back on the main thread, either lists the
 * coupons or toasts the server's error. Choosing a coupon or pressing the empty button writes an
 * id and an amount into the launching intent and finishes with RESULT_OK. Back finishes without
 * setting a result.
 */
package com.sk.ygtx.coupon;

import android.app.Activity;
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
import com.sk.ygtx.coupon.adapter.CouponsAdapter;
import com.sk.ygtx.coupon.bean.CouponsEntity;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.session.SessionManager;
import app.codec.DesCipher;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CouponsActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.coupon_list_recycler_view)
    RecyclerView couponListRecyclerView;
    /**
     * The adapter stays null until a load succeeds.
     */
    private CouponsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupons);
        ButterKnife.bind(this);
        title.setText("商城优惠券");
        loadCoupons();
    }

    private void loadCoupons() {
        // The network call and the decryption run on Schedulers.io, and onNext is delivered on the
        // main thread, where views may be touched.
        SimpleApiClient
                .getInstance()
                .getApiService()
                .requestData(String.valueOf(12008000), RequestBuilder.getCoupons(SessionManager.loadSessionId(this)))
                .map(response -> {
                    // The response body is encrypted; decrypt before parsing
                    CouponsEntity coupons = new Gson().fromJson(DesCipher.decrypt(response, "YOUR_DES_KEY"), CouponsEntity.class);
                    return coupons;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<CouponsEntity>(this, true) {
                    @Override
                    public void onNext(CouponsEntity entity) {
                        super.onNext(entity);
                        // A result of "0" is treated as success; any other value shows the error
                        // text carried in the reply.
                        if ("0".equals(entity.getResult())) {
                            showCoupons(entity);
                        } else {
                            Toast.makeText(CouponsActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void showCoupons(CouponsEntity entity) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        couponListRecyclerView.setLayoutManager(layoutManager);
        // The layout manager and the adapter are set on each successful load and replace any
        // earlier adapter.
        adapter = new CouponsAdapter(this, entity.getCoupons());
        couponListRecyclerView.setAdapter(adapter);
        adapter.setClickListener(coupon -> {
            // The intent that started this screen is reused as the result data, so any extras the
            // caller sent come back along with these two.
            Intent intent = getIntent();
            // Both values go back as strings through String.valueOf, so the caller reads them with
            // getStringExtra.
            intent.putExtra("couponsId", String.valueOf(coupon.getCouponsid()));
            intent.putExtra("couponsMoney", String.valueOf(coupon.getMoney()));
            setResult(Activity.RESULT_OK, intent);
            finish();
        });

    }

    @OnClick({R.id.back, R.id.coupon_empty_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.coupon_empty_bt:
                // Choosing no coupon returns an empty id and an amount of "0", so the caller
                // applies no discount.
                Intent intent = getIntent();
                intent.putExtra("couponsId", "");
                intent.putExtra("couponsMoney", "0");
                setResult(Activity.RESULT_OK, intent);
            // There is no break above, so the empty button falls through to finish after setting
            // its result.
            case R.id.back:
                finish();
                break;
        }
    }
}
