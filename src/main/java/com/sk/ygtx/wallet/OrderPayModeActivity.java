/*
 * Lets the user pay for an order with WeChat Pay, Alipay or the in-app balance, chosen through
 * three mutually exclusive radio rows. The launching Intent supplies the trade type, price,
 * balance, password state and item ids, and the trade type ("2"/"12", "13", "14") decides which
 * balance endpoint is called and what happens after success. Balance payment runs checkAndPay,
 * then a password dialog whose result returns through onActivityResult, then a server call. WeChat
 * and Alipay first create a server order and hand it to the SDK; verifyOrder then confirms payment
 * by outTradeNo, triggered by the Alipay handler or by a new Intent. EventBus registration spans
 * onCreate to onDestroy so walletNotify can update the password flag.
 */
package com.sk.ygtx.wallet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.dialog.PayDialogActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.exercisebook.bean.BuyResultEntity;
import com.sk.ygtx.personal.EditPayPwActivity;
import com.sk.ygtx.personal.PersonalFragment;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.wallet.bean.OrderCreateWxEntity;
import com.sk.ygtx.wallet.bean.OrderCreateZfbEntity;
import com.sk.ygtx.wallet.bean.OrderVerifyEntity;
import com.sk.ygtx.wallet.bean.PayResultEntity;
import com.sk.ygtx.wallet.bean.PayResultZfbEntity;
import com.sk.ygtx.wallet.bean.WalletNotifyEntity;
import com.sk.ygtx.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import app.codec.DesCipher;

public class OrderPayModeActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.order_pay_wx_radio_view)
    RadioButton orderPayWxRadioView;
    @BindView(R.id.order_pay_wx_layout)
    LinearLayout orderPayWxLayout;
    @BindView(R.id.order_pay_token_radio_view)
    RadioButton orderPayTokenRadioView;
    @BindView(R.id.order_pay_token_layout)
    LinearLayout orderPayTokenLayout;
    @BindView(R.id.order_pay_zfb_radio_view)
    RadioButton orderPayZfbRadioView;
    @BindView(R.id.order_pay_zfb_layout)
    LinearLayout orderPayZfbLayout;
    @BindView(R.id.order_pay_money_text_view)
    TextView orderPayMoneyTextView;
    @BindView(R.id.order_pay_money_bt_view)
    TextView orderPayMoneyBtView;
    @BindView(R.id.order_pay_money_token_text_view)
    TextView orderPayMoneyTokenTextView;
    @BindView(R.id.order_pay_money_token_ample_view)
    TextView orderPayMoneyTokenAmpleView;

    /**
     * Static, so it is shared by every instance and can be read by the static launchWxPay; it
     * holds the "tradetype" extra from the most recent onCreate.
     */
    private static String tradeType;    //类型
    /**
     * When false, the recharge link next to the balance is hidden in onCreate.
     */
    private boolean isInvest;    //是否需要充值
    /**
     * Remaining password attempts as a string; checkAndPay blocks balance payment only when it
     * equals "0".
     */
    private String pwNum;    //支付密码剩余次数
    /**
     * All four come from Intent extras as strings; price and userMoney must parse as floats in
     * checkAndPay, and isPayPwd is "1" once a payment password exists, set either by the extra or
     * by walletNotify.
     */
    private String tradeTypeId, price, userMoney, isPayPwd;
    /**
     * Order number filled in from the WeChat prepay response or the Alipay result, and sent by
     * verifyOrder to confirm payment.
     */
    private String outTradeNo;
    /**
     * Passed through to order creation and to the per-semester balance payment.
     */
    private String semester;
    /**
     * Read from the Intent only for trade types "2" and "12"; for other types it stays null when
     * sent with order creation.
     */
    private String bookName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay_mode);
        ButterKnife.bind(this);
        // Registration lets walletNotify receive WalletNotifyEntity events; it is paired with the
        // unregister in onDestroy.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        title.setText("付款详情");
        // All setup depends on the "tradetype" extra; without it the fields stay null and the
        // amount texts are never filled.
        if (getIntent().hasExtra("tradetype")) {
            tradeType = getIntent().getStringExtra("tradetype");
            isInvest = getIntent().getBooleanExtra("isInvest", false);
            pwNum = getIntent().getStringExtra("pwNum");
            price = getIntent().getStringExtra("price");
            tradeTypeId = getIntent().getStringExtra("tradetypeid");
            userMoney = getIntent().getStringExtra("usermoney");
            isPayPwd = getIntent().getStringExtra("ispaypwd");
            semester = getIntent().getStringExtra("semester");
            if (!isInvest) {
                orderPayMoneyTokenAmpleView.setVisibility(View.GONE);
            }
            orderPayMoneyTextView.setText(price);
            orderPayMoneyTokenTextView.setText(userMoney);
            // WeChat is the default choice, so tapping pay without touching a row goes to
            // submitWxOrder.
            orderPayWxRadioView.setChecked(true);
            orderPayTokenRadioView.setChecked(false);
            orderPayZfbRadioView.setChecked(false);

            if ("2".equals(tradeType)||"12".equals(tradeType)) {
                bookName = getIntent().getStringExtra("bookName");
            }

            // Type "14" hides the balance row and the recharge link, so from the screen only
            // WeChat or Alipay can be picked for it.
            if ("14".equals(tradeType)) {
                orderPayTokenLayout.setVisibility(View.GONE);
                orderPayMoneyTokenAmpleView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate so the destroyed activity no longer receives wallet
        // notifications.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * 重新进入时查询订单支付结果
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Any Intent delivered to this existing instance triggers a server check of the last
        // stored outTradeNo.
        verifyOrder();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to request 9001, the password dialog started by checkAndPay, is
        // handled; the "pw" extra must be exactly 6 characters or nothing happens.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 9001:
                    if (data != null && data.hasExtra("pw")) {
                        String pw = data.getStringExtra("pw");
                        if (pw.length() == 6) {
                            // The trade type picks the balance endpoint: "2"/"12" go to
                            // payByPassword, "13" to payWithSemester, "14" to payByBalance; any
                            // other type is ignored.
                            switch (tradeType) {
                                case "2":
                                case "12":
                                    payByPassword(pw);
                                    break;
                                case "13":
                                    payWithSemester(pw);
                                    break;
                                case "14":
                                    payByBalance(pw);
                                    break;
                            }
                        }
                    }
                    break;
            }
        }
    }


    /**
     * The three layout rows behave as one radio group: each branch checks its own button and
     * unchecks the other two, so after any row tap exactly one method is selected.
     */
    @OnClick({R.id.back, R.id.order_pay_zfb_layout, R.id.order_pay_wx_layout, R.id.order_pay_token_layout, R.id.order_pay_money_bt_view, R.id.order_pay_money_token_ample_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.order_pay_wx_layout:
                if (!orderPayWxRadioView.isChecked()) {
                    orderPayWxRadioView.setChecked(true);
                }
                if (orderPayTokenRadioView.isChecked()) {
                    orderPayTokenRadioView.setChecked(false);
                }
                if (orderPayZfbRadioView.isChecked()) {
                    orderPayZfbRadioView.setChecked(false);
                }
                break;
            case R.id.order_pay_token_layout:
                if (orderPayWxRadioView.isChecked()) {
                    orderPayWxRadioView.setChecked(false);
                }
                if (!orderPayTokenRadioView.isChecked()) {
                    orderPayTokenRadioView.setChecked(true);
                }
                if (orderPayZfbRadioView.isChecked()) {
                    orderPayZfbRadioView.setChecked(false);
                }
                break;
            // Pay dispatch checks WeChat first, then Alipay, and treats anything else as balance
            // payment, which then goes through checkAndPay's balance and password checks.
            case R.id.order_pay_money_bt_view:
                if (orderPayWxRadioView.isChecked()) {
                    submitWxOrder();
                } else if (orderPayZfbRadioView.isChecked()) {
                    submitZfbOrder();
                } else {
                    checkAndPay();
                }
                break;
            case R.id.order_pay_zfb_layout:
                if (orderPayWxRadioView.isChecked()) {
                    orderPayWxRadioView.setChecked(false);
                }
                if (orderPayTokenRadioView.isChecked()) {
                    orderPayTokenRadioView.setChecked(false);
                }
                if (!orderPayZfbRadioView.isChecked()) {
                    orderPayZfbRadioView.setChecked(true);
                }
                break;
            case R.id.order_pay_money_token_ample_view:
                // The recharge link opens the top-up screen; the balance shown here is only the
                // Intent value and is not reloaded on return.
                startActivity(new Intent(OrderPayModeActivity.this, RechargeNetActivity.class));
                break;
        }
    }

    /**
     * 余额支付
     *
     * @param password
     */
    private void payByPassword(String password) {
        // Every request in this class follows one pipeline: the call runs on the io scheduler, the
        // response string is decrypted with DesCipher, reported through CommonHelper.reportEvent
        // under the same request code, parsed with Gson, and delivered on the main thread to a
        // LoadingObserver. Here tradeTypeId goes through Integer.decode, so "15" gives 15 and a
        // non-numeric value throws before the request is built.
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(20010500), RequestBuilder.buyPrice(SessionManager.loadSessionId(this), Integer.decode(tradeTypeId), password))
                .map(new rx.functions.Func1<String, BuyResultEntity>() {
                    @Override
                    public BuyResultEntity call(String s) {
                        CommonHelper.reportEvent(20010500, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), BuyResultEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<BuyResultEntity>(OrderPayModeActivity.this) {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(BuyResultEntity entity) {
                        super.onSuccess(entity);
                        Toast toast = null;
                        // Result "0" means the server handled the request; paystatus "ok" then
                        // means the purchase went through, and any other status is reported as a
                        // wrong password.
                        if ("0".equals(entity.getResult())) {
                            if ("ok".equals(entity.getPaystatus())) {
                                // On success a notification of type 12 is posted to other EventBus
                                // subscribers before this screen closes.
                                WalletNotifyEntity mWalletNotifyEntity = new WalletNotifyEntity();
                                mWalletNotifyEntity.setNotifyType(12);
                                org.greenrobot.eventbus.EventBus.getDefault().post(mWalletNotifyEntity);
                                finish();
                                toast = Toast.makeText(OrderPayModeActivity.this, "购买成功", Toast.LENGTH_SHORT);
                            } else {
                                toast = Toast.makeText(OrderPayModeActivity.this, "密码错误，购买失败", Toast.LENGTH_SHORT);
                            }
                        } else {
                            toast = Toast.makeText(OrderPayModeActivity.this, entity.getError(), Toast.LENGTH_SHORT);
                        }

                        if (toast != null) {
                            toast.show();
                        }
                    }
                });
    }

    /**
     * 微信付款
     */
    private void submitWxOrder() {
        // Creates the WeChat order on the server with an empty second argument plus price, type,
        // item id, semester and book name; the response carries the prepay data needed to start
        // the WeChat client.
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(21002000),
                        RequestBuilder.getLecturePayment(SessionManager.loadSessionId(this),
                                "", price, tradeType, tradeTypeId, semester, bookName))
                .map(new rx.functions.Func1<String, OrderCreateWxEntity>() {
                    @Override
                    public OrderCreateWxEntity call(String s) {
                        CommonHelper.reportEvent(21002000, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), OrderCreateWxEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<OrderCreateWxEntity>(OrderPayModeActivity.this, true) {
                    @Override
                    public void onSuccess(OrderCreateWxEntity entity) {
                        super.onSuccess(entity);
                        if ("0".equals(entity.getResult())) {
                            // The order number is kept so verifyOrder can later confirm this
                            // payment.
                            outTradeNo = entity.getPrepay().getOut_trade_no();
                            // Signing data from the server is passed straight through, with the
                            // fixed package value "Sign=WXPay".
                            launchWxPay(OrderPayModeActivity.this, "YOUR_WX_APP_ID",
                                    "YOUR_WX_PARTNER_ID", entity.getPrepay().getPrepay_id(),
                                    "Sign=WXPay", entity.getNoncestr(), entity.getTimestamp(), entity.getPrepay().getPaySign());
                        } else {
                            Toast.makeText(OrderPayModeActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 调起微信支付
     */
    public static void launchWxPay(Activity activity, String App_Id,
                                   String Partner_Id, String prepay_id,
                                   String packageValue, String nonceStr, String timeStamp, String sign) {

        // A null activity returns silently; when WeChat is not installed only a toast is shown and
        // no request is sent.
        if (activity == null) {
            return;
        }

        IWXAPI api = WXAPIFactory.createWXAPI(activity, App_Id);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, "您尚未安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            PayReq request = new PayReq();
            request.appId = App_Id;
            request.partnerId = Partner_Id;
            request.prepayId = prepay_id;
            request.packageValue = packageValue;
            request.nonceStr = nonceStr;
            request.timeStamp = timeStamp;
            request.sign = sign;
            api.sendReq(request);
            // After sending, WXPayEntryActivity.payType is set from the static tradeType: "2"/"12"
            // give 1, "13" gives 2, "14" gives 3, and any other type leaves it unchanged.
            switch (tradeType) {
                case "2":
                case "12":
                    WXPayEntryActivity.payType = 1;
                    break;
                case "13":
                    WXPayEntryActivity.payType = 2;
                    break;
                case "14":
                    WXPayEntryActivity.payType = 3;
                    break;
            }
        }
    }

    /**
     * 支付密码设置后更新状态
     *
     * @param notifyEntity
     */
    @Subscribe
    public void walletNotify(WalletNotifyEntity notifyEntity) {
        // Notification type 1 marks the payment password as set, so the next checkAndPay opens the
        // password dialog instead of showSetPayPwDialog; other types, including the 12 this class
        // posts, are ignored.
        switch (notifyEntity.getNotifyType()) {
            case 1:
                isPayPwd = "1";
                break;
        }
    }

    /**
     * 检验支付信息
     */
    private void checkAndPay() {
        // Balance and price are compared as floats, e.g. userMoney "10.5" and price "9.9" count as
        // sufficient; both must be numeric strings. Then a set password ("1") is required and
        // pwNum must not be "0"; a null pwNum also passes that test.
        String toastStr = null;
        if (Float.parseFloat(userMoney) >= Float.parseFloat(price)) {    //余额充足
            if ("1".equals(isPayPwd)) {//已设置密码
                if (!"0".equals(pwNum)) {
                    startActivityForResult(new Intent(OrderPayModeActivity.this, PayDialogActivity.class), 9001);
                } else {
                    toastStr = "支付密码输入错误次数超限";
                }
            } else {
                showSetPayPwDialog();
            }
        } else {
            toastStr = "您的余额不足";
        }

        // A toast is shown only when a branch set a message; the dialog and set-password paths
        // leave it null.
        if (!TextUtils.isEmpty(toastStr)) {
            Toast.makeText(OrderPayModeActivity.this, toastStr, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Offers to open EditPayPwActivity; isPayPwd changes only when a type 1 wallet notification
     * arrives, so returning from that screen alone does not change the flag.
     */
    private void showSetPayPwDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(OrderPayModeActivity.this);
        builder.setTitle("提示");
        builder.setMessage("您的账号还未设置支付密码，请先设置支付密码");
        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(OrderPayModeActivity.this, EditPayPwActivity.class));
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 按学期购买
     *
     * @param password
     */
    private void payWithSemester(String password) {
        // Balance payment for a whole semester, sending the semester value and the 6-character
        // password; success shows a toast and closes the screen but, unlike payByPassword, posts
        // no EventBus notification.
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(14002000),
                        RequestBuilder.payForSemester(SessionManager.loadSessionId(this), semester, password))
                .map(new rx.functions.Func1<String, BuyResultEntity>() {
                    @Override
                    public BuyResultEntity call(String s) {
                        CommonHelper.reportEvent(14002000, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), BuyResultEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<BuyResultEntity>(OrderPayModeActivity.this) {
                    @Override
                    public void onSuccess(BuyResultEntity entity) {
                        super.onSuccess(entity);
                        Toast toast;
                        if ("0".equals(entity.getResult())) {
                            if ("ok".equals(entity.getPaystatus())) {
                                toast = Toast.makeText(OrderPayModeActivity.this, "购买成功", Toast.LENGTH_SHORT);
                                finish();
                            } else {
                                toast = Toast.makeText(OrderPayModeActivity.this, "购买失败", Toast.LENGTH_SHORT);
                            }
                        } else {
                            toast = Toast.makeText(OrderPayModeActivity.this, entity.getError(), Toast.LENGTH_SHORT);
                        }
                        // Every branch above assigns toast, so it is never null here.
                        toast.show();
                    }
                });
    }

    /**
     * 余额支付订单，成功后进入支付结果页
     *
     * @param password
     */
    private void payByBalance(String password) {
        // An empty or null order id stops the request early with a retry message.
        if (TextUtils.isEmpty(tradeTypeId)) {
            Toast.makeText(OrderPayModeActivity.this, "订单信息获取失败，请重试", Toast.LENGTH_SHORT).show();
            return;
        }
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(12002100),
                        RequestBuilder.payOrder(SessionManager.loadSessionId(this), tradeTypeId, password))
                .map(new rx.functions.Func1<String, BuyResultEntity>() {
                    @Override
                    public BuyResultEntity call(String s) {
                        CommonHelper.reportEvent(12002100, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), BuyResultEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<BuyResultEntity>(OrderPayModeActivity.this) {
                    @Override
                    public void onSuccess(BuyResultEntity entity) {
                        super.onSuccess(entity);
                        Toast toast;
                        if ("0".equals(entity.getResult())) {
                            // On success the result page is opened with the same order id, and the
                            // early return skips the toast because the screen is closing.
                            if ("ok".equals(entity.getPaystatus())) {
                                Intent mIntent = new Intent(OrderPayModeActivity.this, OrderPayResultActivity.class);
                                mIntent.putExtra("orderId", tradeTypeId);
                                startActivity(mIntent);
                                finish();
                                return;
                            }
                            toast = Toast.makeText(OrderPayModeActivity.this, "购买失败", Toast.LENGTH_SHORT);
                        } else {
                            toast = Toast.makeText(OrderPayModeActivity.this, entity.getError(), Toast.LENGTH_SHORT);
                        }
                        toast.show();
                    }
                });
    }

    /**
     * 支付宝创建单号
     */
    private void submitZfbOrder() {
        // Creates the Alipay order on the server; its alipayresponse string is the order info
        // handed to the Alipay SDK.
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(21002100),
                        RequestBuilder.getPayment(SessionManager.loadSessionId(this), price, tradeType,
                                tradeTypeId, semester, bookName))
                .map(new rx.functions.Func1<String, OrderCreateZfbEntity>() {
                    @Override
                    public OrderCreateZfbEntity call(String s) {
                        CommonHelper.reportEvent(21002100, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), OrderCreateZfbEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<OrderCreateZfbEntity>(OrderPayModeActivity.this, true) {
                    @Override
                    public void onSuccess(final OrderCreateZfbEntity entity) {
                        super.onSuccess(entity);
                        if ("0".equals(entity.getResult())) {
                            // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new
                            // thread; the result map is sent to the handler to be processed on the
                            // main thread.
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(OrderPayModeActivity.this);
                                    Map<String, String> result = alipay.payV2(entity.getAlipayresponse(), true);
                                    Log.i("msp", result.toString());

                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    handler.sendMessage(msg);
                                }
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } else {
                            Toast.makeText(OrderPayModeActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Message tag that the handler matches to recognise Alipay results.
     */
    private static final int SDK_PAY_FLAG = 9002;
    /**
     * Built during field initialisation with the no-argument constructor, so it uses the looper of
     * the thread that creates the activity, which is the main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResultEntity payResult = new PayResultEntity((Map<String, String>) msg.obj);

                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // Status "9000" is Alipay's success code; only then is the result JSON parsed
                    // for out_trade_no, which is stored and confirmed through verifyOrder. Any
                    // other status shows a failure toast with the whole result.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        PayResultZfbEntity resultZfbEntity = new Gson().fromJson(resultInfo, PayResultZfbEntity.class);
                        outTradeNo = resultZfbEntity.getAlipay_trade_app_pay_response().getOut_trade_no();
                        verifyOrder();
                    } else {
                        Toast.makeText(OrderPayModeActivity.this, "支付失败:" + payResult, Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }

    };

    /**
     * 根据单号查询订单
     */
    private void verifyOrder() {
        // Asks the server to confirm outTradeNo against price; result "0" with paytype "1" means
        // paid, while any other paytype shows nothing and leaves the screen open.
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(21003000), RequestBuilder.confirmPayment(SessionManager.loadSessionId(this), outTradeNo, String.valueOf(price)))
                .map(new rx.functions.Func1<String, OrderVerifyEntity>() {
                    @Override
                    public OrderVerifyEntity call(String s) {
                        CommonHelper.reportEvent(21003000, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), OrderVerifyEntity.class);
                    }
                }).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<OrderVerifyEntity>(OrderPayModeActivity.this, true) {
                    @Override
                    public void onSuccess(final OrderVerifyEntity stringResponse) {
                        super.onSuccess(stringResponse);
                        if ("0".equals(stringResponse.getResult())) {
                            if ("1".equals(stringResponse.getPaytype())) {  //订单支付成功
                                // Set for every paid order before the switch, even when the trade
                                // type is unknown.
                                PersonalFragment.needRefresh = true;
                                // Per-type follow-up: "2"/"12" post notification 12 and a toast,
                                // "13" shows a toast, "14" opens the result page; an unknown type
                                // returns without closing this screen.
                                switch (tradeType) {
                                    case "2":
                                    case "12":
                                        WalletNotifyEntity mWalletNotifyEntity = new WalletNotifyEntity();
                                        mWalletNotifyEntity.setNotifyType(12);
                                        org.greenrobot.eventbus.EventBus.getDefault().post(mWalletNotifyEntity);

                                        Toast.makeText(OrderPayModeActivity.this, "购买成功", Toast.LENGTH_SHORT).show();
                                        break;
                                    case "13":
                                        Toast.makeText(OrderPayModeActivity.this, "购买成功", Toast.LENGTH_SHORT).show();
                                        break;
                                    case "14":
                                        Intent mIntent = new Intent(OrderPayModeActivity.this, OrderPayResultActivity.class);
                                        mIntent.putExtra("orderId", tradeTypeId);
                                        startActivity(mIntent);
                                        break;
                                    default:
                                        return;
                                }
                                finish();
                            }
                        } else {
                            Toast.makeText(OrderPayModeActivity.this, stringResponse.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

}
