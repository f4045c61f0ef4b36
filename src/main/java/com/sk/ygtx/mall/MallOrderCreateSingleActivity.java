/*
 * Confirms and pays for an order of a single product. onCreate reads the product id from the
 * "proId" extra, then starts the order-summary and address-list requests together. bindOrderInfo
 * fills in the product, totals, coupon and invoice, and wires the plus and minus buttons to
 * changeBuyNum, which takes the new quantity and total from the server. The coupon, invoice and
 * address picker screens report back through onActivityResult, which updates the matching id
 * field; a coupon change also reloads the summary. The buy button needs a non-empty addressId;
 * submitOrder creates the order, then payOrder fetches payment data and hands it to the order
 * details screen.
 */
package com.sk.ygtx.mall;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.activity_score.SelectAddressActivity;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.coupon.CouponsActivity;
import com.sk.ygtx.invoice.InvoiceListActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.mall.bean.CartOrderCreateEntity;
import com.sk.ygtx.mall.bean.CartOrderPayInfoEntity;
import com.sk.ygtx.mall.bean.MallCartAddOrCutEntity;
import com.sk.ygtx.mall.bean.MallOrderCreateSingleEntity;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.personal.MyMallOrderDetailsActivity;
import com.sk.ygtx.personal.bean.AddressListEntity;
import com.sk.ygtx.session.SessionManager;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.codec.DesCipher;

import java.math.BigDecimal;
import java.util.List;

/**
 * Each network call here follows one pattern: request with a numeric code, decrypt and parse off
 * the main thread, then handle on the main thread, where a result of "0" means success and
 * anything else usually shows the server's error text.
 */
public class MallOrderCreateSingleActivity extends BaseActivity {

    /**
     * ButterKnife binds these views in onCreate, so none of them can be touched before
     * ButterKnife.bind runs.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.mall_order_item_book_photo_image_view)
    ImageView mallOrderItemBookPhotoImageView;
    @BindView(R.id.mall_order_item_book_title_text_view)
    TextView mallOrderItemBookTitleTextView;
    @BindView(R.id.mall_order_item_book_price_text_view)
    TextView mallOrderItemBookPriceTextView;
    @BindView(R.id.mall_order_item_book_org_price_text_view)
    TextView mallOrderItemBookOrgPriceTextView;
    @BindView(R.id.mall_order_item_book_cut_text_view)
    TextView mallOrderItemBookCutTextView;
    @BindView(R.id.mall_order_item_book_number_text_view)
    TextView mallOrderItemBookNumberTextView;
    @BindView(R.id.mall_order_item_book_add_text_view)
    TextView mallOrderItemBookAddTextView;
    @BindView(R.id.order_goods_discount_view)
    RelativeLayout orderGoodsDiscountView;
    @BindView(R.id.order_goods_discount_text_view)
    TextView orderGoodsDiscountTextView;
    @BindView(R.id.order_goods_pay_mode_view)
    RelativeLayout orderGoodsPayModeView;
    @BindView(R.id.order_goods_pay_mode_text_view)
    TextView orderGoodsPayModeTextView;
    @BindView(R.id.order_goods_invoice_view)
    RelativeLayout orderGoodsInvoiceView;
    @BindView(R.id.order_goods_invoice_text_view)
    TextView orderGoodsInvoiceTextView;
    @BindView(R.id.order_total_spend_text_view)
    TextView orderTotalSpendTextView;
    @BindView(R.id.order_goods_buy_bt)
    TextView orderGoodsBuyBt;
    @BindView(R.id.order_total_num_text_view)
    TextView orderTotalNumTextView;
    @BindView(R.id.order_address_title_text_view)
    TextView orderAddressTitleTextView;
    @BindView(R.id.order_address_receiver_name_text_view)
    TextView orderAddressReceiverNameTextView;
    @BindView(R.id.order_address_receiver_phone_text_view)
    TextView orderAddressReceiverPhoneTextView;

    /**
     * Set once from the "proId" extra and sent with every request that concerns the product.
     */
    private int productId;
    /**
     * The buy button checks only this field, so an empty string blocks order creation until
     * showAddress stores a real id.
     */
    private String addressId = ""; //收货地址addressid 从地址接口获取,没有为""
    /**
     * Assigned only after the server creates the order and reports status "1", just before
     * payOrder uses it.
     */
    private String orderId;
    /**
     * Sent to createProductOrder as is, so an empty string means the order has no invoice.
     */
    private String invoiceId = ""; // 发票信息的id
    /**
     * Sent both when changing the quantity and when creating the order; it is filled from the
     * summary or from the coupon picker.
     */
    private String couponId = ""; // 优惠券的id
    /**
     * Starts at 1 but is replaced by the server's totalnum in bindOrderInfo and changeBuyNum, so
     * the server stays the source of truth for quantity.
     */
    private int buyNum = 1; // 商品购买数量
    /**
     * loadOrderInfo sends this as "1" or "0"; it becomes false only when the coupon picker returns
     * an empty coupon id.
     */
    private boolean couponApplied = true; // 是否应用优惠卷

    /**
     * type is "1" for the plus button and "0" for the minus button; the current buyNum is sent
     * unchanged, and the server works out the new count.
     */
    private void changeBuyNum(String type) {
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(12001400), RequestBuilder.submitBasketProduct(SessionManager.loadSessionId(this), type, String.valueOf(productId), String.valueOf(buyNum), couponId))
                .map((String res) -> {
                    // The response is decrypted twice, once for the event report and once for
                    // parsing; because of subscribeOn, both run on the io scheduler.
                    CommonHelper.reportEvent(12001400, DesCipher.decrypt(res, "YOUR_DES_KEY"));
                    return new Gson().fromJson(DesCipher.decrypt(res, "YOUR_DES_KEY"), MallCartAddOrCutEntity.class);
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<MallCartAddOrCutEntity>(this, true) {
                    @Override
                    public void onNext(MallCartAddOrCutEntity mallCartAddOrCutEntity) {
                        super.onNext(mallCartAddOrCutEntity);
                        if ("0".equals(mallCartAddOrCutEntity.getResult())) {
                            // Example: buyNum is 2 and the user taps plus; the server returns
                            // totalnum 3, so the counter shows 3 and the total label reads 共(3)件
                            // with the new price.
                            buyNum = mallCartAddOrCutEntity.getDesc().getTotalnum();
                            orderTotalSpendTextView.setText(String.format("¥%s", mallCartAddOrCutEntity.getDesc().getTotalprice()));
                            mallOrderItemBookNumberTextView.setText(String.valueOf(buyNum));

                            orderTotalNumTextView.setText(String.format("共(%s)件", buyNum));

                        } else {
                            Toast.makeText(MallOrderCreateSingleActivity.this, mallCartAddOrCutEntity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * On failure, addressId keeps its current value, normally "", so buying stays blocked until
     * the user picks an address.
     */
    private void loadAddressList() {
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(80003000), RequestBuilder.getHomeInfo(SessionManager.loadSessionId(this)))
                .map((String res) -> {
                    CommonHelper.reportEvent(80003000, DesCipher.decrypt(res, "YOUR_DES_KEY"));
                    return new Gson().fromJson(DesCipher.decrypt(res, "YOUR_DES_KEY"), AddressListEntity.class);
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<AddressListEntity>(this, false) {
                    @Override
                    public void onNext(AddressListEntity addressListEntity) {
                        super.onNext(addressListEntity);
                        if ("0".equals(addressListEntity.getResult())) {
                            AddressListEntity.AddressBean defaultAddress = pickDefaultAddress(addressListEntity.getAddressList());
                            showAddress(defaultAddress);
                        } else {
                            Toast.makeText(MallOrderCreateSingleActivity.this, addressListEntity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Returns the first entry whose isdefault is "1", otherwise the first entry, and null for a
     * null or empty list; for example, flags [0, 1] pick the second entry and [0, 0] pick the
     * first.
     */
    private AddressListEntity.AddressBean pickDefaultAddress(List<AddressListEntity.AddressBean> addressList) {
        if (addressList != null && addressList.size() != 0) {
            for (int i = 0; i < addressList.size(); i++) {
                AddressListEntity.AddressBean addressBean = addressList.get(i);
                if ("1".equals(addressBean.getIsdefault())) {
                    return addressBean;
                }
            }
            return addressList.get(0);
        } else {
            return null;
        }
    }

    /**
     * Also called with the address returned by the picker; a null address clears addressId, so the
     * buy button refuses to submit.
     */
    private void showAddress(AddressListEntity.AddressBean defaultAddress) {
        if (defaultAddress != null) {
            addressId = String.valueOf(defaultAddress.getAddressid());
            orderAddressTitleTextView.setText(defaultAddress.getAddress());
            orderAddressReceiverNameTextView.setText(defaultAddress.getUsername());
            orderAddressReceiverPhoneTextView.setText(defaultAddress.getMobile());
        } else {
            addressId = "";
            orderAddressTitleTextView.setText("暂无收货地址,请点击添加");
        }
    }

    /**
     * Runs at start and again after each coupon choice; the response replaces the quantity, totals
     * and all product views.
     */
    private void loadOrderInfo() {
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(12000100), RequestBuilder.updateProductCoupon(SessionManager.loadSessionId(this), String.valueOf(productId), couponApplied ? "1" : "0"))
                .map((String res) -> {
                    CommonHelper.reportEvent(12000100, DesCipher.decrypt(res, "YOUR_DES_KEY"));
                    return new Gson().fromJson(DesCipher.decrypt(res, "YOUR_DES_KEY"), MallOrderCreateSingleEntity.class);
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<MallOrderCreateSingleEntity>(this, true) {
                    @Override
                    public void onNext(MallOrderCreateSingleEntity mallOrderCreateSingleEntity) {
                        super.onNext(mallOrderCreateSingleEntity);
                        if ("0".equals(mallOrderCreateSingleEntity.getResult())) {
                            bindOrderInfo(mallOrderCreateSingleEntity);
                        } else {
                            Toast.makeText(MallOrderCreateSingleActivity.this, mallOrderCreateSingleEntity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void bindOrderInfo(MallOrderCreateSingleEntity mallOrderCreateSingleEntity) {
        // Integer.decode also accepts hex and leading-zero octal forms, so "010" becomes 8; a null
        // or non-numeric totalnum throws NumberFormatException on the main thread.
        buyNum = Integer.decode(mallOrderCreateSingleEntity.getTotalnum());
        orderTotalSpendTextView.setText(String.format("¥%s", mallOrderCreateSingleEntity.getTotalprice()));
        orderTotalNumTextView.setText(String.format("共(%s)件", mallOrderCreateSingleEntity.getTotalnum()));

        MallOrderCreateSingleEntity.ProductBean productBean = mallOrderCreateSingleEntity.getProduct();

        // An empty image path shows the bundled default image without a network load; Picasso's
        // error image covers paths that fail to load.
        if (TextUtils.isEmpty(productBean.getImgpath())) {
            mallOrderItemBookPhotoImageView.setImageResource(R.mipmap.bookdefault);
        } else {
            RequestCreator creator = Picasso.with(this).load(productBean.getImgpath());
            creator.error(R.mipmap.bookdefault);
            creator.into(mallOrderItemBookPhotoImageView);
        }
        mallOrderItemBookTitleTextView.setText(productBean.getTitle());
        mallOrderItemBookPriceTextView.setText(String.format("¥%s", productBean.getPrice()));
        mallOrderItemBookOrgPriceTextView.setText(String.format("¥%s", productBean.getOrgprice()));
        // setFlags sets the paint's flags to strike-through only, which draws the original price
        // crossed out next to the current one.
        mallOrderItemBookOrgPriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mallOrderItemBookNumberTextView.setText(String.valueOf(buyNum));


        // Each call to bindOrderInfo sets new listeners in place of the old ones, so reloading the
        // summary never stacks extra quantity requests.
        mallOrderItemBookAddTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeBuyNum("1");
            }
        });
        mallOrderItemBookCutTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeBuyNum("0");

            }
        });

        // A coupon id of 0 counts as no coupon; in that case only the label changes, and couponId
        // is not modified here.
        if (mallOrderCreateSingleEntity.getCoupon() != null && mallOrderCreateSingleEntity.getCoupon().getCouponsid() != 0) {
            couponId = String.valueOf(mallOrderCreateSingleEntity.getCoupon().getCouponsid());
            orderGoodsDiscountTextView.setText(String.format("-%s", mallOrderCreateSingleEntity.getCoupon().getMoney()));
        } else {
            orderGoodsDiscountTextView.setText("暂无优惠券");
        }
        orderGoodsPayModeTextView.setText(String.format("学豆 余额%s学豆", mallOrderCreateSingleEntity.getMoney()));
        // An invoice id of 0 counts as no invoice; invoice type "1" is labelled 企业 (company), and
        // any other type is labelled 个人 (personal).
        if (mallOrderCreateSingleEntity.getInvoice() != null && mallOrderCreateSingleEntity.getInvoice().getInvoiceid() != 0) {
            invoiceId = String.valueOf(mallOrderCreateSingleEntity.getInvoice().getInvoiceid());
            orderGoodsInvoiceTextView.setText(String.format("%s/%s"
                    , "1".equals(mallOrderCreateSingleEntity.getInvoice().getType()) ? "企业" : "个人"
                    , mallOrderCreateSingleEntity.getInvoice().getInvoicetitle()));

        } else {
            orderGoodsInvoiceTextView.setText("添加发票信息");
        }
    }

    /**
     * Only reached when addressId is non-empty; it sends the current address, coupon, invoice,
     * product and quantity fields as strings, using "" for any unset id.
     */
    private void submitOrder() {
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(12001500), RequestBuilder.createProductOrder(SessionManager.loadSessionId(this), addressId, couponId, invoiceId, String.valueOf(productId), String.valueOf(buyNum)))
                .map((String res) -> {
                    CommonHelper.reportEvent(12001500, DesCipher.decrypt(res, "YOUR_DES_KEY"));
                    return new Gson().fromJson(DesCipher.decrypt(res, "YOUR_DES_KEY"), CartOrderCreateEntity.class);
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<CartOrderCreateEntity>(this, false) {
                    @Override
                    public void onNext(CartOrderCreateEntity cartOrderCreateEntity) {
                        super.onNext(cartOrderCreateEntity);
                        if ("0".equals(cartOrderCreateEntity.getResult())) {
                            CartOrderCreateEntity.DescBean descBean = cartOrderCreateEntity.getDesc();
                            // A successful request can still fail to create the order: any status
                            // other than "1" shows the 库存不足 (out of stock) toast, and the user
                            // stays on this screen.
                            if ("1".equals(descBean.getStatus())) {
                                orderId = String.valueOf(descBean.getOrderid());
                                payOrder(orderId);
                            } else {
                                Toast.makeText(MallOrderCreateSingleActivity.this, "库存不足", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(MallOrderCreateSingleActivity.this, cartOrderCreateEntity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });


    }

    /**
     * 支付
     */
    private void payOrder(String orderId) {
        // Fetches the balance and amount due for the new order; when the result is not "0" nothing
        // is shown and the screen stays open.
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(12002200), RequestBuilder.getOrderDetail(SessionManager.loadSessionId(this), orderId))
                .map((String res) -> {
                    CommonHelper.reportEvent(12002200, DesCipher.decrypt(res, "YOUR_DES_KEY"));
                    return new Gson().fromJson(DesCipher.decrypt(res, "YOUR_DES_KEY"), CartOrderPayInfoEntity.class);
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<CartOrderPayInfoEntity>(this) {
                    @Override
                    public void onNext(CartOrderPayInfoEntity cartOrderPayInfoEntity) {
                        super.onNext(cartOrderPayInfoEntity);
                        if ("0".equals(cartOrderPayInfoEntity.getResult())) {
                            float payment = cartOrderPayInfoEntity.getPayment();
                            // The balance is rounded half up to two decimals before comparing; for
                            // example, 9.996 becomes 10.00, which then covers a payment of 10.0.
                            BigDecimal b = new BigDecimal(cartOrderPayInfoEntity.getUsermoney());
                            float usermoney = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                            Intent intent = new Intent(MallOrderCreateSingleActivity.this, MyMallOrderDetailsActivity.class);
                            // With a balance of 10.00, a payment of 9.5 sends isInvest false and a
                            // payment of 12 sends true; an equal amount counts as enough.
                            if (usermoney >= payment) {
                                //余额足够
                                intent.putExtra("isInvest", false);
                            } else {
                                //余额不足
                                intent.putExtra("isInvest", true);
                            }
                            intent.putExtra("pwNum", cartOrderPayInfoEntity.getPaypassword());
                            intent.putExtra("tradetype", "14");
                            intent.putExtra("price", String.valueOf(payment));
                            // tradetypeid carries the id from the creation response, while the
                            // orderId extra below is parsed from the payment response with
                            // Integer.decode.
                            intent.putExtra("tradetypeid", orderId);
                            intent.putExtra("ispaypwd", cartOrderPayInfoEntity.getIspaypwd());
                            intent.putExtra("usermoney", String.valueOf(usermoney));
                            intent.putExtra("is_first", true);
                            intent.putExtra("orderId", Integer.decode(cartOrderPayInfoEntity.getOrderid()));
                            startActivity(intent);

                            // Closing this screen after the hand-off means pressing back from the
                            // details screen does not return to an already submitted confirmation.
                            finish();

                        }
                    }

                });

    }

    /**
     * The request codes 1001 (invoice), 1002 (coupon) and 1003 (address) must match the cases in
     * onActivityResult; back and buy leave intent null, so nothing is started for them.
     */
    @OnClick({R.id.back, R.id.order_address_item_view, R.id.order_goods_discount_view, R.id.order_goods_invoice_view, R.id.order_goods_buy_bt})
    public void onClick(View view) {
        Intent intent = null;
        int requestCode = 0;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.order_address_item_view:
                intent = new Intent(this, SelectAddressActivity.class);
                requestCode = 1003;
                break;
            case R.id.order_goods_discount_view:
                intent = new Intent(this, CouponsActivity.class);
                requestCode = 1002;
                break;

            case R.id.order_goods_invoice_view:
                intent = new Intent(this, InvoiceListActivity.class);
                requestCode = 1001;
                break;
            case R.id.order_goods_buy_bt:
                if (!TextUtils.isEmpty(addressId)) {
                    submitOrder();
                } else {
                    Toast.makeText(this, "请填写收货地址", Toast.LENGTH_SHORT).show();
                }
                break;
        }
        if (intent != null) {
            startActivityForResult(intent, requestCode);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled pickers are ignored; on RESULT_OK the data intent is read without a null
        // check.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    // 发票信息
                    invoiceId = data.getStringExtra("invoiceId");
                    if (TextUtils.isEmpty(invoiceId)) {
                        orderGoodsInvoiceTextView.setText("添加发票信息");
                    } else {
                        orderGoodsInvoiceTextView.setText(String.format("%s/%s"
                                , "1".equals(data.getStringExtra("invoiceType")) ? "企业" : "个人"
                                , data.getStringExtra("invoiceTitle")));
                    }
                    break;
                case 1002:
                    // couponApplied must be set before loadOrderInfo runs, because the request
                    // reads it to decide whether the server applies a coupon to the recalculated
                    // total.
                    couponId = data.getStringExtra("couponsId");
                    if (TextUtils.isEmpty(couponId)) {
                        orderGoodsDiscountTextView.setTextColor(getResources().getColor(R.color.c_3));
                        orderGoodsDiscountTextView.setText("暂无优惠券");
                        couponApplied = false;
                    } else {
                        orderGoodsDiscountTextView.setTextColor(getResources().getColor(R.color.c_red_button));
                        orderGoodsDiscountTextView.setText(String.format("-%s", data.getStringExtra("couponsMoney")));
                        couponApplied = true;
                    }
                    loadOrderInfo();
                    break;
                case 1003:
                    //地址
                    AddressListEntity.AddressBean addressBean = data.getParcelableExtra("address");
                    showAddress(addressBean);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Read only by mHandler; while it is null, messages to the handler do nothing.
     */
    private EditText inputEditText;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (inputEditText != null) {
                inputEditText.setFocusable(true);
                inputEditText.setFocusableInTouchMode(true);
                inputEditText.requestFocus();
                ((InputMethodManager) inputEditText
                        .getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(inputEditText, 0);
            }
        }
    };

    /**
     * Both loads start together and finish in any order: the summary drives quantity and price,
     * and the address list drives addressId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_order_create_single);
        ButterKnife.bind(this);

        // Without the "proId" extra, the screen shows a toast and closes before any request is
        // made.
        if (getIntent().hasExtra("proId")) {
            title.setText("确认订单");
            productId = getIntent().getIntExtra("proId", 0);

            loadOrderInfo();
            loadAddressList();
        } else {
            Toast.makeText(MallOrderCreateSingleActivity.this, "", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

}
