/*
 * Shows one shop order's details for the order id passed in the launching intent, and lets the
 * user pay for or close it while a payment countdown runs. Each start or restart calls
 * loadOrderDetails, which sends an encrypted request on an IO thread, decrypts the reply and
 * parses it with Gson, and on result "0" hands it to bindOrderDetails on the main thread to fill
 * the views. bindOrderDetails starts the shared countDownTimer when time remains; the timer's end
 * and a successful closeOrder both hide the pay and close buttons. payOrder fetches payment info
 * and forwards it to OrderPayModeActivity, and the orderId field set in onCreate feeds every
 * request.
 */
package com.sk.ygtx.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.mall.bean.CartOrderPayInfoEntity;
import com.sk.ygtx.mall.bean.MyMallOrderDetailsEntity;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.personal.adapter.MyMallOrderDetailsAdapter;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.util.TimeFormatter;
import com.sk.ygtx.wallet.OrderPayModeActivity;

import app.codec.DesCipher;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MyMallOrderDetailsActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.order_address_title_text_view)
    TextView orderAddressTitleTextView;
    @BindView(R.id.order_address_receiver_name_text_view)
    TextView orderAddressReceiverNameTextView;
    @BindView(R.id.order_address_receiver_phone_text_view)
    TextView orderAddressReceiverPhoneTextView;
    @BindView(R.id.order_goods_recycler_view)
    RecyclerView orderGoodsRecyclerView;
    @BindView(R.id.order_goods_discount_text_view)
    TextView orderGoodsDiscountTextView;
    @BindView(R.id.order_goods_price_text_view)
    TextView orderGoodsPriceTextView;


    @BindView(R.id.order_goods_view)
    RelativeLayout orderGoodsView;
    @BindView(R.id.order_goods_invoice_text_view)
    TextView orderGoodsInvoiceTextView;
    @BindView(R.id.order_no_text_view)
    TextView orderNoTextView;
    @BindView(R.id.order_time_text_view)
    TextView orderTimeTextView;
    @BindView(R.id.order_pay_time_text_view)
    TextView orderPayTimeTextView;
    @BindView(R.id.order_send_time_text_view)
    TextView orderSendTimeTextView;
    @BindView(R.id.order_close_time_text_view)
    TextView orderCloseTimeTextView;
    @BindView(R.id.order_goods_info_view)
    LinearLayout orderGoodsInfoView;
    @BindView(R.id.order_goods_buy_bt)
    TextView orderGoodsBuyBt;
    @BindView(R.id.order_goods_close_bt)
    TextView orderGoodsCloseBt;
    @BindView(R.id.order_operate_layout)
    RelativeLayout orderOperateLayout;
    @BindView(R.id.order_pay_layout)
    RelativeLayout orderPayLayout;
    @BindView(R.id.order_send_layout)
    RelativeLayout orderSendLayout;
    @BindView(R.id.order_close_layout)
    RelativeLayout orderCloseLayout;
    @BindView(R.id.order_goods_discount_title_view)
    TextView orderGoodsDiscountTitleView;
    @BindView(R.id.order_surplus_time_text_view)
    TextView orderSurplusTimeTextView;
    @BindView(R.id.order_goods_press_title_view)
    TextView orderGoodsPressTitleView;

    /**
     * Replaced on every successful bind, so it holds the product list from the latest response.
     */
    private MyMallOrderDetailsAdapter adapter;
    /**
     * Read once from the "orderId" extra in onCreate and sent as a decimal string with every
     * request.
     */
    private int orderId;

    /**
     * Any message, whatever its content, focuses editText and opens the soft keyboard for it;
     * nothing happens while editText is null.
     */
    private Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            if (editText != null) {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                // Flag 0 asks for the keyboard without forcing it, and the view needs focus first,
                // which is why requestFocus runs before this call.
                InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        }
    };
    private EditText editText;



    /**
     * Fetches payment info for the given order number and opens the pay screen only when the
     * reply's result is "0". Other result codes are ignored without any message. The request runs
     * on an IO thread and the reply arrives on the main thread through a LoadingObserver bound to
     * this activity.
     */
    private void payOrder(final String orderNo) {
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(12002200), //检查余额
                        RequestBuilder.getOrderDetail(SessionManager.loadSessionId(this), orderNo))
                .map(new rx.functions.Func1<String, CartOrderPayInfoEntity>() {
                    @Override
                    public CartOrderPayInfoEntity call(String response) {
                        // The decrypted reply is reported with the same request code before
                        // parsing, so it is reported even when Gson then fails.
                        CommonHelper.reportEvent(12002200,DesCipher.decrypt(response, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(response, "YOUR_DES_KEY"), CartOrderPayInfoEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<CartOrderPayInfoEntity>(this) {
                    @Override
                    public void onSuccess(CartOrderPayInfoEntity payInfoEntity) {
                        super.onSuccess(payInfoEntity);
                        if ("0".equals(payInfoEntity.getResult())) {
                            float price = payInfoEntity.getPayment();
                            // The balance is rounded half-up to two decimals before the
                            // comparison, e.g. 12.346 becomes 12.35.
                            float userMoney = new BigDecimal(payInfoEntity.getUsermoney()).setScale(2, RoundingMode.HALF_UP).floatValue();

                            Intent intent = new Intent(MyMallOrderDetailsActivity.this, OrderPayModeActivity.class);
                            // isInvest is true when the rounded balance is below the payment:
                            // balance 12.35 against payment 15.0 gives true, while 20.00 gives
                            // false.
                            intent.putExtra("isInvest", !(userMoney >= price));
                            intent.putExtra("pwNum", payInfoEntity.getPaypassword());
                            intent.putExtra("tradetype", "14");
                            intent.putExtra("price", String.valueOf(price));
                            intent.putExtra("tradetypeid", orderNo);
                            intent.putExtra("ispaypwd", payInfoEntity.getIspaypwd());
                            intent.putExtra("usermoney", String.valueOf(userMoney));
                            MyMallOrderDetailsActivity.this.startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Asks the server to close the current order. On result "0" it hides the buttons and the
     * countdown label, stops the timer so onTick no longer writes to the hidden label, and toasts
     * success; otherwise it toasts the server's error text. The screen stays open either way.
     */
    private void closeOrder() {
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(12002300),
                        RequestBuilder.getOrderDetail(SessionManager.loadSessionId(this), String.valueOf(orderId)))
                .map(responseString -> {
                    CommonHelper.reportEvent(12002300,DesCipher.decrypt(responseString, "YOUR_DES_KEY"));
                    return new Gson().fromJson(DesCipher.decrypt(responseString, "YOUR_DES_KEY"),
                            MyMallOrderDetailsEntity.class);
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<MyMallOrderDetailsEntity>(this, true) {
                    @Override
                    public void onSuccess(MyMallOrderDetailsEntity response) {
                        super.onSuccess(response);
                        Toast toast;
                        if ("0".equals(response.getResult())) {
                            orderOperateLayout.setVisibility(View.GONE);
                            orderSurplusTimeTextView.setVisibility(View.GONE);
                            // The timer is null when no bind has yet started a countdown.
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            toast = Toast.makeText(MyMallOrderDetailsActivity.this, "关闭订单成功", Toast.LENGTH_SHORT);
                        } else {
                            toast = Toast.makeText(MyMallOrderDetailsActivity.this, response.getError(), Toast.LENGTH_SHORT);
                        }
                        toast.show();
                    }
                });
    }

    /**
     * At most one timer exists at a time: startCountDown cancels the old one before replacing it,
     * and closeOrder and onDestroy cancel it.
     */
    private CountDownTimer countDownTimer;

    /**
     * Counts down time seconds in one-second ticks, each tick writing the remaining time to the
     * label. For time 90 the timer runs 90000 ms, and a tick with 89000 ms left shows 89 seconds.
     */
    private void startCountDown(int time) {
        // Each reload binds again, so without this cancel two timers would write the same label
        // and the older one could hide the buttons early.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
         countDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the partial second, so 89999 ms left shows as 89 seconds.
                String duration = TimeFormatter.formatDuration(millisUntilFinished / 1000);
                orderSurplusTimeTextView.setText(String.format("付款剩余时间：%s", duration));
            }

            @Override
            public void onFinish() {
                // This leaves the same view state that bindOrderDetails sets when resttime is 0 or
                // less.
                orderOperateLayout.setVisibility(View.GONE);
                orderSurplusTimeTextView.setVisibility(View.GONE);
            }
        };

        countDownTimer.start();
    }

    /**
     * Requests the order's details and binds them on result "0", otherwise toasts the error.
     * Called from onCreate and again from onRestart, so the screen refreshes on returning from
     * another activity.
     */
    private void loadOrderDetails() {
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(12001900),
                        RequestBuilder.getOrderDetail(SessionManager.loadSessionId(this), String.valueOf(orderId)))
                .map(responseString -> {
                    CommonHelper.reportEvent(12001900,DesCipher.decrypt(responseString, "YOUR_DES_KEY"));
                    return new Gson().fromJson(DesCipher.decrypt(responseString, "YOUR_DES_KEY"),
                            MyMallOrderDetailsEntity.class);
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<MyMallOrderDetailsEntity>(this, true) {
                    @Override
                    public void onSuccess(MyMallOrderDetailsEntity response) {
                        super.onSuccess(response);
                        if ("0".equals(response.getResult())) {
                            bindOrderDetails(response);
                        } else {
                            Toast.makeText(MyMallOrderDetailsActivity.this, response.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Fills every section from one response. It reads the shopping and order parts without null
     * checks, so a reply lacking either throws here. Optional parts (coupon, invoice, pay, send
     * and close times) switch their views both ways, because the same views are reused on every
     * reload.
     */
    private void bindOrderDetails(MyMallOrderDetailsEntity response) {
        final MyMallOrderDetailsEntity.ShoppingBean shipping = response.getShopping();
        // The address parts are joined by single spaces; a null part prints as "null".
        orderAddressTitleTextView.setText(String.format("%s %s %s %s",
                shipping.getProvince(),
                shipping.getCity(),
                shipping.getCounty(),
                shipping.getAddress()));
        orderAddressReceiverNameTextView.setText(shipping.getName());
        orderAddressReceiverPhoneTextView.setText(shipping.getMobile());

        // A new layout manager and adapter are created on each bind instead of updating the old
        // adapter.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        orderGoodsRecyclerView.setLayoutManager(layoutManager);
        adapter = new MyMallOrderDetailsAdapter(this, response.getProductlist());
        orderGoodsRecyclerView.setAdapter(adapter);

        final MyMallOrderDetailsEntity.OrdercouponsBean couponsBean = response.getOrdercoupons();
        // With no coupon both its title and amount are hidden; with one the price gets a leading
        // minus, e.g. price 5 shows "-5".
        if (couponsBean == null) {
            orderGoodsDiscountTextView.setVisibility(View.GONE);
            orderGoodsDiscountTitleView.setVisibility(View.GONE);
        } else {
            orderGoodsDiscountTextView.setVisibility(View.VISIBLE);
            orderGoodsDiscountTitleView.setVisibility(View.VISIBLE);
            orderGoodsDiscountTextView.setText(String.format("-%s",
                    couponsBean.getPrice()));
        }

        final MyMallOrderDetailsEntity.OrderInvoiceBean orderInvoiceBean = response.getOrderInvoice();
        // An invoice id of 0 counts as no invoice. Type "1" shows as 企业 and any other type as 个人,
        // then a slash and the invoice title, e.g. type "1" with title ABC shows "企业/ABC".
        if (orderInvoiceBean == null || orderInvoiceBean.getInvoiceid() == 0) {
              orderGoodsInvoiceTextView.setText("无发票信息");
        } else {
            orderGoodsInvoiceTextView.setText(String.format("%s/%s",
                    "1".equals(orderInvoiceBean.getType()) ? "企业" : "个人",
                    orderInvoiceBean.getInvoicerise()));
        }

        final MyMallOrderDetailsEntity.OrderBean orderBean = response.getOrder();
        orderGoodsPriceTextView.setText(String.format("¥%s", orderBean.getPayment()));

        orderNoTextView.setText(orderBean.getOrderno());
        orderTimeTextView.setText(orderBean.getDate());

        final String payTime = orderBean.getPaymenttime();
        // Each time row appears only when its string is non-empty; null and "" both hide it.
        if (TextUtils.isEmpty(payTime)) {
            orderPayLayout.setVisibility(View.GONE);
        } else {
            orderPayLayout.setVisibility(View.VISIBLE);
            orderPayTimeTextView.setText(orderBean.getPaymenttime());
        }

        final String sendTime = orderBean.getSendtime();
        if (TextUtils.isEmpty(sendTime)) {
            orderSendLayout.setVisibility(View.GONE);
        } else {
            orderSendLayout.setVisibility(View.VISIBLE);
            orderSendTimeTextView.setText(orderBean.getSendtime());
        }

        final String closeTime = orderBean.getClosetime();
        if (TextUtils.isEmpty(closeTime)) {
            orderCloseLayout.setVisibility(View.GONE);
        } else {
            orderCloseLayout.setVisibility(View.VISIBLE);
            orderCloseTimeTextView.setText(orderBean.getClosetime());
        }

        // 根据剩余时间判断是否启动计时器
        final int resttime = response.getResttimes();
        // Only a positive remaining time shows the buttons and starts the countdown; 0 or a
        // negative value hides them.
        if (resttime > 0) {
            orderOperateLayout.setVisibility(View.VISIBLE);
            orderSurplusTimeTextView.setVisibility(View.VISIBLE);
            startCountDown(resttime);
        } else {
            orderOperateLayout.setVisibility(View.GONE);
            orderSurplusTimeTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Single handler for the three views wired by the binding: back finishes, pay sends orderId as
     * the order number, close asks the server to close the order.
     */
    @OnClick({R.id.back, R.id.order_goods_buy_bt, R.id.order_goods_close_bt})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.order_goods_buy_bt:
                // 支付订单
                payOrder(String.valueOf(orderId));
                break;
            case R.id.order_goods_close_bt:
                // 关闭订单
                closeOrder();
                break;
        }
    }

    /**
     * Binds the views, then requires an "orderId" extra and finishes at once without it. After
     * starting the detail load, an is_first extra of true makes it retarget the launching intent
     * itself and start it, so OrderPayModeActivity receives every extra the caller put there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_mallorder_details);
        // Binding must come first, since title.setText and every later view access need the bound
        // fields.
        ButterKnife.bind(this);

        if (!getIntent().hasExtra("orderId")) {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
            finish();
            // Returning here keeps a finishing screen from sending the detail request.
            return;
        }
        orderId = getIntent().getIntExtra("orderId", 0);
        title.setText("我的订单详情");

        loadOrderDetails();
        if (getIntent().hasExtra("is_first")) {
            final boolean isFirst = getIntent().getBooleanExtra("is_first", false);
            if(isFirst){
                Intent intent = getIntent();
                // setClass changes the activity's own intent object, so later getIntent() calls
                // return the retargeted intent.
                intent.setClass(this,OrderPayModeActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Reloads whenever the activity comes back from the stopped state, e.g. after the pay screen
     * closes.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadOrderDetails();
    }

    /**
     * Cancelling before teardown stops the timer's callbacks from touching this activity's views.
     */
    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
