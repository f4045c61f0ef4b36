/*
 * Shows the shopping cart screen. It loads the basket from the server, lists its items in a
 * RecyclerView, and keeps the total price, discount and checkout count labels in step with each
 * change. Every server call follows one pattern: build a request with the stored session id,
 * decrypt the reply on an io thread, log it through CommonHelper, and parse it with Gson. Then, on
 * the main thread, the reply is applied only when its result is "0"; any other result shows its
 * error as a toast. Item actions reach the activity through the adapter listener set in showCart,
 * and the select-all CheckBox reaches it through a touch listener. Each successful reply updates
 * the adapter first and then the totals. The cart is reloaded on creation and whenever the screen
 * restarts, and each reload replaces the adapter.
 */
package com.sk.ygtx.mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sk.ygtx.HomePageActivity;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.mall.adapter.MallCartAdapter;
import com.sk.ygtx.mall.bean.MallCartAddOrCutEntity;
import com.sk.ygtx.mall.bean.MallCartEntity;
import com.sk.ygtx.mall.bean.MallCartSelectAllEntiy;
import com.sk.ygtx.mall.bean.MallCartSelectItemEntity;

import app.codec.DesCipher;

public class MallCartActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.mall_cart_recycler_view)
    RecyclerView mallCartRecyclerView;
    @BindView(R.id.mall_cart_all_bt)
    CheckBox mallCartAllBt;
    @BindView(R.id.mall_cart_send_order_bt)
    TextView mallCartSendOrderBt;
    @BindView(R.id.mall_cart_total_price_text_view)
    TextView mallCartTotalPriceTextView;
    @BindView(R.id.mall_cart_total_discount_price_text_view)
    TextView mallCartTotalDiscountPriceTextView;

    /**
     * Null until the first successful loadCart, and replaced on every reload. The null checks in
     * the reply handlers cover replies that arrive before any cart was shown, such as a select-all
     * tap made while the first load is still running.
     */
    private MallCartAdapter adapter;

    /**
     * Sends a quantity change for one cart line; showCart passes type "1" for its add action and
     * "0" for its cut action. The same type and number are handed to adapter.changeNum once the
     * reply succeeds.
     */
    private void changeItemQuantity(String type, int quantity) {

        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(12001200), RequestBuilder.submitBasketCoupon(SessionManager.loadSessionId(this),type, String.valueOf(quantity),""))
                .map(s -> {
                    // The reply is decrypted once for the event log and again for parsing. Both
                    // steps run inside map, so they happen on the io thread chosen by subscribeOn,
                    // and only the parsed entity reaches the main thread.
                    CommonHelper.reportEvent(12001200, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                    return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), MallCartAddOrCutEntity.class);
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<MallCartAddOrCutEntity>(this, true) {

                    @Override
                    public void onNext(MallCartAddOrCutEntity entity) {
                        // The base LoadingObserver sees every reply before any UI work, including
                        // replies whose result is not "0".
                        super.onNext(entity);
                        if ("0".equals(entity.getResult())) {
                            if (adapter != null) {
                                // A reply with result "0" but status "0" still refreshes the
                                // totals below, but it leaves the adapter's count unchanged.
                                if (!entity.getStatus().equals("0")) {
                                    adapter.changeNum(quantity, type);
                                }
                            }
                            showAddOrCutTotals(entity);
                        } else {
                            Toast.makeText(MallCartActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }

                });

    }

    /**
     * Sends a selection toggle for basket line id. The request carries only the id; isChecked is
     * used only after success, to mark that line in the adapter.
     */
    private void selectItem(int id, boolean isChecked) {

        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(12001300),RequestBuilder.submitBasketRemove(SessionManager.loadSessionId(this),String.valueOf(id),""))
                .map(s -> {
                    CommonHelper.reportEvent(12001300, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                    return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), MallCartSelectItemEntity.class);
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<MallCartSelectItemEntity>(this, true) {

                    @Override
                    public void onNext(MallCartSelectItemEntity entity) {
                        super.onNext(entity);
                        if ("0".equals(entity.getResult())) {
                            if (adapter != null) {
                                // The adapter is marked only after the server accepts the change,
                                // so a failed request leaves the list as it was.
                                adapter.setBasketChecked(id, isChecked);
                            }
                            showSelectItemTotals(entity);
                        } else {
                            Toast.makeText(MallCartActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }

                });

    }

    /**
     * Sends flag "1" to select every line or "0" to clear them all. On success, the adapter, the
     * CheckBox and the totals are all set from the same flag. This makes the CheckBox match the
     * server's answer, even though the box already toggled itself on the tap.
     */
    private void selectAll(final String flag) {
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(12000300) ,RequestBuilder.getCouponsByType(SessionManager.loadSessionId(this),flag,""))
                .map(s -> {
                    CommonHelper.reportEvent(12000300, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                    return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), MallCartSelectAllEntiy.class);
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<MallCartSelectAllEntiy>(this, true) {

                    @Override
                    public void onNext(MallCartSelectAllEntiy entity) {
                        super.onNext(entity);
                        if ("0".equals(entity.getResult())) {
                            if (adapter != null) {
                                adapter.setAllChecked(flag);
                            }
                            // Checks the box only for exactly "1"; with "0" the box is cleared.
                            mallCartAllBt.setChecked("1".equals(flag));
                            showSelectAllTotals(entity);
                        } else {
                            Toast.makeText(MallCartActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }

                });
    }

    /**
     * Removes basket line id on the server. The reply is parsed as the select-all type, so its
     * totals go through showSelectAllTotals.
     */
    private void removeItem(int id) {
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(12000400),RequestBuilder.removeBasket(SessionManager.loadSessionId(this),String.valueOf(id)))
                .map(s -> {
                    CommonHelper.reportEvent(12000400, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                    return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), MallCartSelectAllEntiy.class);
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<MallCartSelectAllEntiy>(this, true) {

                    @Override
                    public void onNext(MallCartSelectAllEntiy entity) {
                        super.onNext(entity);
                        if ("0".equals(entity.getResult())) {
                            if (adapter != null) {
                                adapter.removeBasket(id);
                            }
                            showSelectAllTotals(entity);
                        } else {
                            Toast.makeText(MallCartActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }

                });
    }

    /**
     * Writes the price, saving and item count from the reply's desc. For example, totalprice 59.8,
     * saveprice 5 and totalnum 2 show as "¥59.8", "优惠减¥5" and "结算(2)". The other two show*Totals
     * methods do the same for their own reply types.
     */
    private void showAddOrCutTotals(MallCartAddOrCutEntity entity) {
        MallCartAddOrCutEntity.DescBean desc = entity.getDesc();
        mallCartTotalPriceTextView.setText(String.format("¥%s", desc.getTotalprice()));
        mallCartTotalDiscountPriceTextView.setText(String.format("优惠减¥%s", desc.getSaveprice()));
        mallCartSendOrderBt.setText(String.format("结算(%s)", desc.getTotalnum()));
    }

    /**
     * Fetches the whole basket. It is called from onCreate and onRestart and, unlike the action
     * calls, builds its LoadingObserver with false.
     */
    private void loadCart() {
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(12001100),RequestBuilder.getCoupons(SessionManager.loadSessionId(this)))
                .map(s -> {
                    CommonHelper.reportEvent(12001100, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                    return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), MallCartEntity.class);
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<MallCartEntity>(this, false) {

                    @Override
                    public void onNext(MallCartEntity entity) {
                        super.onNext(entity);
                        if ("0".equals(entity.getResult())) {
                            showCart(entity);
                        } else {
                            Toast.makeText(MallCartActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Fills the totals from the top-level fields of the full cart reply, then builds a fresh
     * layout manager and adapter from basketlist. Any state held by the previous adapter is
     * dropped on each reload.
     */
    private void showCart(MallCartEntity entity) {
        mallCartTotalPriceTextView.setText(String.format("¥%s", entity.getTotalprice()));
        mallCartTotalDiscountPriceTextView.setText(String.format("优惠减¥%s", entity.getSaveprice()));
        mallCartSendOrderBt.setText(String.format("结算(%s)", entity.getTotalnum()));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mallCartRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new MallCartAdapter(this, entity.getBasketlist());
        mallCartRecyclerView.setAdapter(adapter);
        // Maps adapter callbacks to server calls. The list changes only in the reply handlers, so
        // nothing on screen moves until the server answers.
        adapter.setOnActionListener(new MallCartAdapter.OnCartActionListener() {

            // action: 1 = toggle selection, 2 = add one, 3 = cut one, 4 = remove from basket
            @Override
            public void onAction(int id, int action,int actionCount) {
                // Action values outside 1 to 4 fall through and are ignored.
                switch (action) {
                    case 1:
                        // An actionCount of 1 means checked; any other value is treated as
                        // unchecked.
                        selectItem(id, actionCount == 1);
                        break;
                    case 3:
                        changeItemQuantity("0", id);
                        break;
                    case 2:
                        changeItemQuantity("1", id);
                        break;
                    case 4:
                        removeItem(id);
                        break;
                }
            }

        });
    }

    /**
     * Shared by selectAll and removeItem, whose replies both parse into MallCartSelectAllEntiy.
     */
    private void showSelectAllTotals(MallCartSelectAllEntiy entity) {
        MallCartSelectAllEntiy.DescBean desc = entity.getDesc();
        mallCartTotalPriceTextView.setText(String.format("¥%s", desc.getTotalprice()));
        mallCartTotalDiscountPriceTextView.setText(String.format("优惠减¥%s", desc.getSaveprice()));
        mallCartSendOrderBt.setText(String.format("结算(%s)", desc.getTotalnum()));
    }

    /**
     * Used only by selectItem, for its own reply type.
     */
    private void showSelectItemTotals(MallCartSelectItemEntity entity) {
        MallCartSelectItemEntity.DescBean desc = entity.getDesc();
        mallCartTotalPriceTextView.setText(String.format("¥%s", desc.getTotalprice()));
        mallCartTotalDiscountPriceTextView.setText(String.format("优惠减¥%s", desc.getSaveprice()));
        mallCartSendOrderBt.setText(String.format("结算(%s)", desc.getTotalnum()));
    }

    /**
     * Both bound views share this handler. Each case either assigns intent or returns, so
     * startActivity at the end always has an intent to use.
     */
    @OnClick({R.id.back, R.id.mall_cart_send_order_bt})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back:
                intent = new Intent(this, HomePageActivity.class);
                intent.putExtra("rd", 16);
                intent.putExtra("isRefresh", true);
                break;
            case R.id.mall_cart_send_order_bt:
                // Checkout does nothing until the cart has loaded. While no line is checked (a
                // count of 0 or less), it shows a toast instead.
                if (adapter == null) {
                    return;
                }
                if (adapter.getCheckedCount() <= 0) {
                    Toast.makeText(this, "请先选择商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent = new Intent(this, MallOrderCreateActivity.class);
                break;
            default:
                return;
        }
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind must follow setContentView so the views exist, and it must come before titleText
        // and the CheckBox are used.
        setContentView(R.layout.activity_mall_cart);
        ButterKnife.bind(this);
        titleText.setText("购物车");
        loadCart();
        // ACTION_DOWN arrives before the CheckBox toggles itself on the click, so isChecked still
        // holds the old state: a checked box sends "0" and an unchecked one sends "1". Returning
        // false lets the CheckBox go on handling the touch as usual.
        mallCartAllBt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    boolean isChecked = mallCartAllBt.isChecked();
                    selectAll(isChecked ? "0" : "1");
                }
                return false;
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        loadCart();
    }

}
