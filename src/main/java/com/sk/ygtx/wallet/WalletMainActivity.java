/*
 * Shows the wallet. onResume asks the server for the session's info (request 21001000) each time
 * the screen comes back, so the balance and coupon count reflect a recharge made on another
 * screen. The reply is decrypted and parsed on the io scheduler and applied on the main thread.
 * Clicks open the coupon, gold detail, recharge card, recharge detail and online recharge screens,
 * and two ids both lead to online recharge.
 */
package com.sk.ygtx.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.coupon.CouponsActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.question.GoldDetailedActivity;
import com.sk.ygtx.question.RechargeCardActivity;
import com.sk.ygtx.question.RechargeDetailedActivity;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.wallet.bean.WalletMainEntity;

import app.codec.DesCipher;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 我的钱包: shows the balance and the number of coupons (loaded again whenever the screen shows)
 * and opens the coupon, detail and recharge screens.
 */
public class WalletMainActivity extends BaseActivity {
    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.wallet_main_money_text_view)
    TextView walletMainMoneyTextView;
    /**
     * Holds the coupon count.
     */
    @BindView(R.id.textView15)
    TextView textView15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_main);
        // Must follow setContentView, since the bound ids are looked up in that layout.
        ButterKnife.bind(this);
        title.setText("我的钱包");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the numbers each time the screen returns,
        // for example after RechargeNetActivity finishes.
        loadWallet();
    }

    private void loadWallet() {
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(21001000), RequestBuilder.getSessionInfo(SessionManager.loadSessionId(this)))
                .map(new Func1<String, WalletMainEntity>() {
                    @Override
                    public WalletMainEntity call(String s) {
                        // The reply is decrypted, reported with request code 21001000, then
                        // decrypted again and parsed.
                        CommonHelper.reportEvent(21001000, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), WalletMainEntity.class);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<WalletMainEntity>(this) {
                    @Override
                    public void onNext(WalletMainEntity entity) {
                        super.onNext(entity);
                        if ("0".equals(entity.getResult())) {
                            // The balance is shown as String.valueOf of getMoney, with no unit.
                            walletMainMoneyTextView.setText(String.valueOf(entity.getMoney()));
                            // The count gets the 张 suffix, so 3 becomes "3张".
                            textView15.setText(String.format("%s张", entity.getCouponsNum()));
                        } else {
                            // On a failed result the old texts stay and the server's error is
                            // shown.
                            Toast.makeText(WalletMainActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * ButterKnife wires all seven ids to this method, and the switch has a case for each of them.
     */
    @OnClick({R.id.back, R.id.wallet_coupons_bt, R.id.wallet_gold_detailed_bt, R.id.wallet_recharge_card_bt,
            R.id.wallet_recharge_details_bt, R.id.wallet_recharge_ch_bt, R.id.textView21})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.wallet_coupons_bt:
                startActivity(new Intent(this, CouponsActivity.class));
                break;
            case R.id.wallet_gold_detailed_bt:
                startActivity(new Intent(this, GoldDetailedActivity.class));
                break;
            case R.id.wallet_recharge_card_bt:
                startActivity(new Intent(this, RechargeCardActivity.class));
                break;
            case R.id.wallet_recharge_details_bt:
                startActivity(new Intent(this, RechargeDetailedActivity.class));
                break;
            // Both the recharge button and textView21 open online recharge.
            case R.id.wallet_recharge_ch_bt:
            case R.id.textView21:
                startActivity(new Intent(this, RechargeNetActivity.class));
                break;
        }
    }
}
