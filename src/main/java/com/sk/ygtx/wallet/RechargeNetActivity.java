/*
 * Recharges the wallet online. The amount comes from the RechargeChAdapter grid and is kept in
 * amount, and the pay button sends it to the server as a WeChat or Alipay order, chosen by the
 * WeChat radio. WeChat pays in its own app, and this activity checks the order in onNewIntent when
 * it is brought back. Alipay runs PayTask on a worker thread and checks the order from its result.
 * Both paths store a trade number in outTradeNo, which verifyOrder sends with amount to learn
 * whether the recharge went through.
 */
package com.sk.ygtx.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.personal.PersonalFragment;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.wallet.adapter.RechargeChAdapter;
import com.sk.ygtx.wallet.bean.OrderCreateWxEntity;
import com.sk.ygtx.wallet.bean.OrderCreateZfbEntity;
import com.sk.ygtx.wallet.bean.OrderVerifyEntity;
import com.sk.ygtx.wallet.bean.PayResultEntity;
import com.sk.ygtx.wallet.bean.PayResultZfbEntity;
import com.sk.ygtx.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.codec.DesCipher;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 在线充值: picks an amount, pays it through WeChat or Alipay (trade type "1", the recharge) and
 * asks the server whether the order was paid.
 */
public class RechargeNetActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Sent as the trade type in both order-creation requests; verifyOrder does not send it.
     */
    private static final String TRADE_TYPE = "1";
    private TextView moneyText;
    private RadioButton wxRadio;
    /**
     * Kept as a float, so String.valueOf gives the text the server receives: 29.9F becomes "29.9".
     */
    private float amount = 29.9F;    //RechargeChAdapter starts on its first amount
    /**
     * Trade number of the last created order. It is set from the WeChat prepay reply or the Alipay
     * result, then read by verifyOrder.
     */
    private String outTradeNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_net);
        ((TextView) findViewById(R.id.title)).setText("在线充值");
        moneyText = (TextView) findViewById(R.id.recharge_net_money_text_view);
        // Shows the starting amount, "29.9元", before the adapter reports any choice.
        moneyText.setText(String.format("%s元", amount));
        wxRadio = (RadioButton) findViewById(R.id.recharge_net_wx_radio_view);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recharge_net_recycler_view);
        // Three amount cells per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        RechargeChAdapter adapter = new RechargeChAdapter();
        // Each chosen amount replaces the stored value and the label; nothing is sent to the
        // server until the pay button is pressed.
        adapter.setAmountListener(new RechargeChAdapter.OnAmountChangeListener() {
            @Override
            public void onAmountChanged(float chosen) {
                amount = chosen;
                moneyText.setText(String.format("%s元", amount));
            }
        });
        recyclerView.setAdapter(adapter);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.recharge_net_bt).setOnClickListener(this);
    }

    /**
     * 微信支付后回到这里时查询订单
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Uses the outTradeNo and amount left by the last submitWxOrder; the new intent itself is
        // not read.
        verifyOrder();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.recharge_net_bt:
                // amount changes only through the adapter, so this branch is reached only when a
                // chosen value is zero or less.
                if (amount <= 0) {
                    Toast.makeText(this, "请输入充值金额", Toast.LENGTH_SHORT).show();
                } else if (wxRadio.isChecked()) {
                    submitWxOrder();
                } else {
                    submitZfbOrder();
                }
                break;
        }
    }

    /**
     * Creates a WeChat order with request 21002000. When the reply's result is "0", the prepay
     * data is handed to the WeChat app. Decryption and parsing run on the io scheduler, and onNext
     * runs on the main thread, where Toasts and the WeChat API are used.
     */
    private void submitWxOrder() {
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(21002000), RequestBuilder.getLecturePayment(SessionManager.loadSessionId(this),
                        "", String.valueOf(amount), TRADE_TYPE, "", "", ""))
                .map(new Func1<String, OrderCreateWxEntity>() {
                    @Override
                    public OrderCreateWxEntity call(String s) {
                        // The reply is decrypted with DesCipher and reported with its request
                        // code, then decrypted again for Gson.
                        CommonHelper.reportEvent(21002000, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), OrderCreateWxEntity.class);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<OrderCreateWxEntity>(this, true) {
                    @Override
                    public void onNext(OrderCreateWxEntity entity) {
                        super.onNext(entity);
                        // Any result other than "0" shows the server's error and stops here, and
                        // outTradeNo keeps its earlier value.
                        if (!"0".equals(entity.getResult())) {
                            Toast.makeText(RechargeNetActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Stored before the install check, so the number is kept even when WeChat
                        // is missing and no payment starts.
                        outTradeNo = entity.getPrepay().getOut_trade_no();
                        IWXAPI api = WXAPIFactory.createWXAPI(RechargeNetActivity.this, "YOUR_WX_APP_ID");
                        if (!api.isWXAppInstalled()) {
                            Toast.makeText(RechargeNetActivity.this, "您尚未安装微信客户端", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Built from the server's prepay id, nonce, timestamp and signature plus
                        // the fixed app id, partner id and package value; sendReq hands it to the
                        // WeChat app.
                        PayReq request = new PayReq();
                        request.appId = "YOUR_WX_APP_ID";
                        request.partnerId = "YOUR_WX_PARTNER_ID";
                        request.prepayId = entity.getPrepay().getPrepay_id();
                        request.packageValue = "Sign=WXPay";
                        request.nonceStr = entity.getNoncestr();
                        request.timeStamp = entity.getTimestamp();
                        request.sign = entity.getPrepay().getPaySign();
                        // This static field is shared with WXPayEntryActivity and is written
                        // before sendReq sends the request.
                        WXPayEntryActivity.payType = 0;
                        api.sendReq(request);
                    }
                });
    }

    /**
     * Creates an Alipay order with request 21002100. On result "0", the reply's alipayresponse
     * string is passed to PayTask; any other result shows the server's error.
     */
    private void submitZfbOrder() {
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(21002100), RequestBuilder.getPayment(SessionManager.loadSessionId(this),
                        String.valueOf(amount), TRADE_TYPE, "", "", ""))
                .map(new Func1<String, OrderCreateZfbEntity>() {
                    @Override
                    public OrderCreateZfbEntity call(String s) {
                        // Same pattern as the WeChat order: decrypt and report, then decrypt again
                        // and parse.
                        CommonHelper.reportEvent(21002100, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), OrderCreateZfbEntity.class);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<OrderCreateZfbEntity>(this, true) {
                    @Override
                    public void onNext(final OrderCreateZfbEntity entity) {
                        super.onNext(entity);
                        if ("0".equals(entity.getResult())) {
                            // payV2 blocks until the Alipay flow ends, so it runs on a new thread.
                            // The result is posted back with runOnUiThread, where onZfbPayResult
                            // can use views and Toasts.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The second argument asks Alipay to show its own loading
                                    // indicator.
                                    Map<String, String> result = new PayTask(RechargeNetActivity.this).payV2(entity.getAlipayresponse(), true);
                                    final PayResultEntity payResult = new PayResultEntity(result);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            onZfbPayResult(payResult);
                                        }
                                    });
                                }
                            }).start();
                        } else {
                            Toast.makeText(RechargeNetActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Only status "9000" reads the trade number and verifies the order. Any other status shows the
     * whole PayResultEntity text, for example 支付失败:resultStatus={...};memo={...};result={...}.
     */
    private void onZfbPayResult(PayResultEntity payResult) {
        if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
            // The result string is parsed as PayResultZfbEntity, whose
            // alipay_trade_app_pay_response object carries out_trade_no.
            PayResultZfbEntity resultZfbEntity = new Gson().fromJson(payResult.getResult(), PayResultZfbEntity.class);
            outTradeNo = resultZfbEntity.getAlipay_trade_app_pay_response().getOut_trade_no();
            verifyOrder();
        } else {
            Toast.makeText(this, "支付失败:" + payResult, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 根据单号查询订单
     */
    private void verifyOrder() {
        // Request 21003000 sends the session, outTradeNo and amount as a string, and the reply is
        // decrypted and parsed in the same way as the order replies.
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(21003000), RequestBuilder.confirmPayment(SessionManager.loadSessionId(this), outTradeNo, String.valueOf(amount)))
                .map(new Func1<String, OrderVerifyEntity>() {
                    @Override
                    public OrderVerifyEntity call(String s) {
                        CommonHelper.reportEvent(21003000, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), OrderVerifyEntity.class);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<OrderVerifyEntity>(this, true) {
                    @Override
                    public void onNext(OrderVerifyEntity entity) {
                        super.onNext(entity);
                        // A result other than "0" shows the error. A result of "0" with a paytype
                        // other than "1" shows nothing, and the screen stays open.
                        if (!"0".equals(entity.getResult())) {
                            Toast.makeText(RechargeNetActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        } else if ("1".equals(entity.getPaytype())) {  //订单支付成功
                            // Only a confirmed payment sets this shared static flag and closes the
                            // screen.
                            PersonalFragment.needRefresh = true;
                            Toast.makeText(RechargeNetActivity.this, "充值成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                });
    }
}
