/*
 * Order confirmation screen that loads the cart summary and the user's address list as soon as it
 * is created. The user can change item quantities or open child screens to pick an address, coupon
 * or invoice, and their results update addressId, couponId, invoiceId and useCoupon. Tapping buy
 * sends those ids to create the order; when stock is available it fetches payment info and hands
 * off to MyMallOrderDetailsActivity. Every request follows the same chain: a numeric request code
 * and payload, DesCipher decryption, event reporting and Gson parsing on the io thread, then a
 * LoadingObserver on the main thread. A result of "0" counts as success, and anything else shows
 * the server's error text as a toast.
 */
package com.sk.ygtx.mall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.codec.DesCipher;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.activity_score.SelectAddressActivity;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.coupon.CouponsActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.invoice.InvoiceListActivity;
import com.sk.ygtx.mall.adapter.MallOrderCreateAdapter;
import com.sk.ygtx.mall.bean.CartOrderCreateEntity;
import com.sk.ygtx.mall.bean.CartOrderPayInfoEntity;
import com.sk.ygtx.mall.bean.MallCartAddOrCutEntity;
import com.sk.ygtx.mall.bean.MallCartOrderCreateListEntity;
import com.sk.ygtx.personal.MyMallOrderDetailsActivity;
import com.sk.ygtx.personal.bean.AddressListEntity;
import com.sk.ygtx.session.SessionManager;

import java.math.BigDecimal;
import java.util.List;

import rx.functions.Func1;

/*
订单确认页面
 */
public class MallOrderCreateActivity extends BaseActivity{

    /**
     * Fields marked BindView are filled by MallOrderCreateActivity_ViewBinding when
     * ButterKnife.bind runs. They stay non-private because that class assigns them directly and
     * sets them back to null in unbind.
     */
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
    @BindView(R.id.order_address_item_view)
    RelativeLayout orderAddressItemView;
    @BindView(R.id.order_goods_recycler_view)
    RecyclerView orderGoodsRecyclerView;
    @BindView(R.id.order_total_num_text_view)
    TextView orderTotalNumTextView;
    @BindView(R.id.order_total_spend_text_view)
    TextView orderTotalSpendTextView;
    @BindView(R.id.order_goods_buy_bt)
    TextView orderGoodsBuyBt;
    @BindView(R.id.order_goods_discount_view)
    RelativeLayout orderGoodsDiscountView;
    @BindView(R.id.order_goods_pay_mode_view)
    RelativeLayout orderGoodsPayModeView;
    @BindView(R.id.order_goods_discount_text_view)
    TextView orderGoodsDiscountTextView;
    @BindView(R.id.order_goods_pay_mode_text_view)
    TextView orderGoodsPayModeTextView;
    @BindView(R.id.order_goods_invoice_text_view)
    TextView orderGoodsInvoiceTextView;
    @BindView(R.id.order_goods_invoice_view)
    RelativeLayout orderGoodsInvoiceView;

    /**
     * An empty value means no address is chosen, and onClick refuses to submit the order until
     * showAddress stores a real id here.
     */
    private String addressId = "";
    /**
     * Set only after order creation returns status "1", and then passed straight to payOrder.
     */
    private String orderId;
    /**
     * Filled from the cart summary's invoice or from the invoice picker's result, and sent with
     * the order creation request.
     */
    private String invoiceId = "";
    /**
     * Filled from the cart summary's coupon or from the coupon picker, and sent with both quantity
     * changes and order creation.
     */
    private String couponId = "";
    /**
     * Sent by loadCartOrder as "1" or "0". It starts true and becomes false only when the coupon
     * picker returns an empty id.
     */
    private boolean useCoupon = true;

    /**
     * Stays null until the first successful cart load; after that, each cart load replaces it with
     * a new adapter.
     */
    private MallOrderCreateAdapter adapter;

    /**
     * Read only by handler, which does nothing while this is null.
     */
    private EditText inputEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_order_create);
        // Binding must happen before any bound field is touched, or title below would still be
        // null.
        ButterKnife.bind(this);
        title.setText("确认订单");

        // Both requests go out back to back and finish independently, because they fill separate
        // views: the cart load fills items, totals, coupon, balance and invoice, and the address
        // load fills the receiver block and addressId.
        loadCartOrder();
        loadAddressList();

    }

    /**
     * Fetches payment details for a newly created order. When the result is not "0", nothing
     * happens on screen at all, not even a toast.
     */
    private void payOrder(String orderId) {
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(12002200),
                RequestBuilder.getOrderDetail(SessionManager.loadSessionId(this), orderId)).map((Func1<String, CartOrderPayInfoEntity>) response -> {
            // The response is decrypted once for the event report and again for parsing; both run
            // on the io thread because of subscribeOn.
            CommonHelper.reportEvent(12002200, DesCipher.decrypt(response, "YOUR_DES_KEY"));
            Gson gson = new Gson();
            return gson.fromJson(DesCipher.decrypt(response, "YOUR_DES_KEY"), CartOrderPayInfoEntity.class);
        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver<CartOrderPayInfoEntity>(this) {
            @Override
            public void onNext(CartOrderPayInfoEntity payInfo) {
                super.onNext(payInfo);



                if ("0".equals(payInfo.getResult())) {

                    float payOnLine = payInfo.getPayment();
                    // The balance is rounded to two places with halves going up, so a balance of
                    // 3.456 becomes 3.46 before it is compared with the payment amount.
                    BigDecimal b = new BigDecimal(payInfo.getUsermoney());
                    float payMoney = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                    //传值给下一个界面
                    final Intent intent = new Intent(MallOrderCreateActivity.this, MyMallOrderDetailsActivity.class);
                    // If the balance covers the payment, isInvest is false. For example, a balance
                    // of 50.00 against a payment of 30.5 gives false, while a balance of 20.00
                    // gives true, meaning money must be paid online.
                    if (payMoney >= payOnLine) {
                        intent.putExtra("isInvest", false); //是否在线支付
                    } else {
                        intent.putExtra("isInvest", true); //是否在线支付
                    }

                    intent.putExtra("pwNum", payInfo.getPaypassword());
                    intent.putExtra("tradetype", "14");
                    intent.putExtra("price", String.valueOf(payOnLine));
                    intent.putExtra("tradetypeid", orderId);
                    intent.putExtra("ispaypwd", payInfo.getIspaypwd());
                    intent.putExtra("usermoney", String.valueOf(payMoney));
                    intent.putExtra("is_first", true);
                    // Integer.decode accepts decimal, "0x" hex and leading-zero octal, so "010"
                    // would decode to 8. It throws NumberFormatException for text that is not a
                    // number.
                    intent.putExtra("orderId", Integer.decode(payInfo.getOrderid())); //订单ID

                    startActivity(intent);
                    // Closing this screen means pressing back from the details screen does not
                    // return to a confirm page for an order that has already been created.
                    finish();
                }

            }
        });
    }

    /**
     * The action is "0" or "1", as chosen by the adapter listener in showCartOrder, and the item's
     * adapter position is sent as a string along with the current couponId. On success the local
     * count changes first and the totals are then redrawn from the response's desc.
     */
    private void updateBasketItem(String action, int position) {
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(12001200),
                RequestBuilder.submitBasketCoupon(SessionManager.loadSessionId(this), action, String.valueOf(position), couponId))
                .map((Func1<String, MallCartAddOrCutEntity>) response -> {
                    CommonHelper.reportEvent(12001200, DesCipher.decrypt(response, "YOUR_DES_KEY"));
                    Gson gson = new Gson();
                    return gson.fromJson(DesCipher.decrypt(response, "YOUR_DES_KEY"), MallCartAddOrCutEntity.class);
                }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver<MallCartAddOrCutEntity>(this, true) {
            @Override
            public void onNext(MallCartAddOrCutEntity mallCartAddOrCutEntity) {
                super.onNext(mallCartAddOrCutEntity);

                if ("0".equals(mallCartAddOrCutEntity.getResult())) {

                    // Guards against a response arriving before showCartOrder has created the
                    // adapter.
                    if (adapter != null) {
                        adapter.changeBookNumber(position, action); //动态加减书籍数量
                    }

                    showCartTotals(mallCartAddOrCutEntity);
                } else {
                    Toast.makeText(MallOrderCreateActivity.this, mallCartAddOrCutEntity.getError(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread creating the
     * activity, which is the main thread. On any message it makes inputEditText focusable, focuses
     * it and asks InputMethodManager to show the soft keyboard with no flags.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (inputEditText != null){
                inputEditText.setFocusable(true);
                inputEditText.setFocusableInTouchMode(true);
                inputEditText.requestFocus();
                InputMethodManager imm = InputMethodManager.class.cast(inputEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
                imm.showSoftInput(inputEditText, 0);
            }
        }
    };


    /**
     * Returns null for a null or empty list. Otherwise it returns the first entry whose isdefault
     * is "1", falling back to the first entry: for flags [0, 1, 1] it picks the second entry, and
     * for [0, 0] it picks the first.
     */
    private AddressListEntity.AddressBean findDefaultAddress(List<AddressListEntity.AddressBean> list) {
        if (list == null || list.size() == 0) {
            return null;
        }

        for (int i = 0; i < list.size(); i++) {
            AddressListEntity.AddressBean entity = list.get(i);
            String defaultRemark = entity.getIsdefault();
            //判断是否默认地址
            if ("1".equals(defaultRemark)) {
                return entity;
            }
        }
        return list.get(0);
    }

    /**
     * Redraws the totals from a quantity change response. Because %s prints Float.toString, a
     * total of 25 shows as ¥25.0.
     */
    private void showCartTotals(MallCartAddOrCutEntity cartEntity) {

        //显示总价格、数量
        orderTotalSpendTextView.setText(String.format("¥%s", Float.valueOf(cartEntity.getDesc().getTotalprice())));
        orderTotalNumTextView.setText(String.format("共(%s)件", Integer.valueOf(cartEntity.getDesc().getTotalnum())));
    }

    /**
     * Fetches the address list, and on success shows the default address chosen by
     * findDefaultAddress.
     */
    private void loadAddressList() {

        SimpleApiClient.getInstance().getApiService().request(String.valueOf(80003000),
                RequestBuilder.getHomeInfo(SessionManager.loadSessionId(this)))
                .map((Func1<String, AddressListEntity>) response -> {
                    CommonHelper.reportEvent(80003000, DesCipher.decrypt(response, "YOUR_DES_KEY"));
                    Gson gson = new Gson();
                    return gson.fromJson(DesCipher.decrypt(response, "YOUR_DES_KEY"), AddressListEntity.class);
                }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<AddressListEntity>(this, false) {
                    @Override
                    public void onNext(AddressListEntity addressListEntity) {
                        super.onNext(addressListEntity);

                        if ("0".equals(addressListEntity.getResult())) {
                            showAddress(findDefaultAddress(addressListEntity.getAddressList()));
                        } else {
                            Toast.makeText(MallOrderCreateActivity.this, addressListEntity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * With a null address, only the title text changes, so the name and phone views keep whatever
     * they showed before. addressId is cleared, which blocks the buy button.
     */
    private void showAddress(AddressListEntity.AddressBean address) {
        if (address == null) {
            orderAddressTitleTextView.setText("暂无收货地址,请点击添加");

            //无地址
            addressId = "";
            return;
        }
        addressId = String.valueOf(address.getAddressid());
        orderAddressTitleTextView.setText(address.getAddress()); //地址信息
        orderAddressReceiverNameTextView.setText(address.getUsername()); //收件人姓名
        orderAddressReceiverPhoneTextView.setText(address.getMobile()); //电话号码
    }

    //加载购物篮清单
    private void loadCartOrder() {

        SimpleApiClient.getInstance().getApiService().request(String.valueOf(12000200), RequestBuilder.useCoupon(SessionManager.loadSessionId(this), useCoupon ? "1" : "0"))
                .map((Func1<String, MallCartOrderCreateListEntity>) response -> {
                    CommonHelper.reportEvent(12000200, DesCipher.decrypt(response, "YOUR_DES_KEY"));
                    Gson gson = new Gson();
                    return gson.fromJson(DesCipher.decrypt(response, "YOUR_DES_KEY"), MallCartOrderCreateListEntity.class);
                }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(new LoadingObserver<MallCartOrderCreateListEntity>(this, true) {
                    @Override
                    public void onNext(MallCartOrderCreateListEntity mallCartOrderCreateListEntity) {
                        super.onNext(mallCartOrderCreateListEntity);
                        if ("0".equals(mallCartOrderCreateListEntity.getResult())) {
                            showCartOrder(mallCartOrderCreateListEntity);
                        } else {
                            Toast.makeText(MallOrderCreateActivity.this, mallCartOrderCreateListEntity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Each call builds a new layout manager and adapter and reattaches the item listener,
     * replacing the previous list completely.
     */
    private void showCartOrder(MallCartOrderCreateListEntity listEntity) {

        //显示总价格、数量
        orderTotalSpendTextView.setText(String.format("¥%s", Double.valueOf(listEntity.getTotalprice())));
        orderTotalNumTextView.setText(String.format("共(%s)件", Integer.valueOf(listEntity.getTotalnum())));

        orderGoodsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MallOrderCreateAdapter(this, listEntity.getBasketlist());
        orderGoodsRecyclerView.setAdapter(adapter);
        adapter.setOnOrderItemActionListener(new MallOrderCreateAdapter.OnOrderItemActionListener() {
            @Override
            public void onItemAction(int position, int index, int count) {

                // Index 3 sends action "0" and index 2 sends action "1"; any other index is
                // ignored.
                switch (index) {
                    case 3:
                          updateBasketItem("0", position);
                        break;
                    case 2:
                        updateBasketItem("1", position);
                        break;
                }

            }
        });

        //显示优惠券
        if (listEntity.getCoupon() == null || listEntity.getCoupon().getCouponsid() == 0) {
            // In this branch couponId keeps its previous value rather than being cleared.
            orderGoodsDiscountTextView.setText("暂无优惠券");
        } else {
            // A non-zero coupon id from the server overwrites any coupon that was picked earlier.
            couponId = String.valueOf(listEntity.getCoupon().getCouponsid());
            orderGoodsDiscountTextView.setText(String.format("-%s", listEntity.getCoupon().getMoney()));
        }

        //显示余额
        orderGoodsPayModeTextView.setText(String.format("学豆 余额%s学豆", listEntity.getMoney()));

        //显示发票
        if (listEntity.getInvoice() == null || listEntity.getInvoice().getInvoiceid() == 0) {
            // In this branch invoiceId also keeps its previous value.
            orderGoodsInvoiceTextView.setText("添加发票信息");
        } else {
            invoiceId = String.valueOf(listEntity.getInvoice().getInvoiceid());
            // Type "1" is labelled as a company invoice and any other value as a personal one,
            // followed by the invoice title.
            orderGoodsInvoiceTextView.setText(String.format("%s/%s", "1".equals(listEntity.getInvoice().getType()) ? "企业" : "个人", listEntity.getInvoice().getInvoicetitle()));
        }

    }

    /**
     * Creates the order from the current addressId, couponId and invoiceId. Only status "1"
     * continues on to payOrder; any other status is reported to the user as insufficient stock.
     */
    private void submitOrder() {
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(12001600),
                RequestBuilder.createOrderWithInvoice(SessionManager.loadSessionId(this), addressId, couponId, invoiceId))
                .map((Func1<String, CartOrderCreateEntity>) response -> {
                    CommonHelper.reportEvent(12001600, DesCipher.decrypt(response, "YOUR_DES_KEY"));
                    Gson gson = new Gson();
                    return gson.fromJson(DesCipher.decrypt(response, "YOUR_DES_KEY"), CartOrderCreateEntity.class);
                }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(new LoadingObserver<CartOrderCreateEntity>(this, false) {
                    @Override
                    public void onNext(CartOrderCreateEntity cartOrderCreateEntity) {
                        super.onNext(cartOrderCreateEntity);
                        if ("0".equals(cartOrderCreateEntity.getResult())) {
                            CartOrderCreateEntity.DescBean createEntity = cartOrderCreateEntity.getDesc();
                            if ("1".equals(createEntity.getStatus())) {  //当前库存可支付
                                orderId = String.valueOf(createEntity.getOrderid());
                                payOrder(orderId);
                            } else { //库存不足
                                Toast.makeText(MallOrderCreateActivity.this, "库存不足", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(MallOrderCreateActivity.this, cartOrderCreateEntity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled. Request codes 1001, 1002 and 1003 match the ones
        // used in onClick for the invoice, coupon and address pickers.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                case 1003:
                    if(data.hasExtra("address")){
                        // The address arrives as a Parcelable, and a null value leaves the current
                        // address unchanged.
                        AddressListEntity.AddressBean address = data.getParcelableExtra("address");
                        if(address != null){
                            showAddress(address);
                        }
                    }

                    break;
                case 1001:
                    // getStringExtra returns null when the extra is absent, and TextUtils.isEmpty
                    // treats null the same as an empty string.
                    invoiceId = data.getStringExtra("invoiceId");
                    if (TextUtils.isEmpty(invoiceId)) {
                        orderGoodsInvoiceTextView.setText("添加发票信息");
                    } else {
                        orderGoodsInvoiceTextView.setText(String.format("%s/%s", "1".equals(data.getStringExtra("invoiceType")) ? "企业" : "个人", data.getStringExtra("invoiceTitle")));
                    }
                    break;
                case 1002:
                    couponId = data.getStringExtra("couponsId");
                    if (TextUtils.isEmpty(couponId)) {
                        // An empty coupon id turns coupon use off for the reload below, and the
                        // discount text goes back to the plain colour.
                        useCoupon = false;
                        orderGoodsDiscountTextView.setTextColor(getResources().getColor(R.color.c_3));
                        orderGoodsDiscountTextView.setText("暂无优惠券");
                    } else {
                        useCoupon = true;
                        orderGoodsDiscountTextView.setTextColor(getResources().getColor(R.color.c_red_button));
                        orderGoodsDiscountTextView.setText(String.format("-%s", data.getStringExtra("couponsMoney")));
                    }
                    // The reload's showCartOrder overwrites couponId and the discount text
                    // whenever the response carries a coupon with a non-zero id.
                    loadCartOrder();
                    break;
            }
        }

    }

    /**
     * ButterKnife routes all five clickable views here, and the switch on the view id picks the
     * action.
     */
    @OnClick({R.id.back, R.id.order_address_item_view, R.id.order_goods_buy_bt, R.id.order_goods_discount_view, R.id.order_goods_invoice_view})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.order_address_item_view:
                intent = new Intent(this, SelectAddressActivity.class);
                startActivityForResult(intent, 1003);
                break;
            case R.id.order_goods_buy_bt:
                // Submitting requires a non-empty addressId; otherwise the user is asked to fill
                // in an address.
                if (!TextUtils.isEmpty(addressId))
                    submitOrder();
                else
                    Toast.makeText(this, "请填写收货地址", Toast.LENGTH_SHORT).show();
                break;
            case R.id.order_goods_discount_view:
                intent = new Intent(this, CouponsActivity.class);
                startActivityForResult(intent, 1002);
                break;
            case R.id.order_goods_invoice_view:
                intent = new Intent(this, InvoiceListActivity.class);
                startActivityForResult(intent, 1001);
                break;
        }
    }
}
