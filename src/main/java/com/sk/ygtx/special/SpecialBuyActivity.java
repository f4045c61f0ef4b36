/*
 * Shows the detail page of a paid lesson item in a WebView and runs its purchase from the user's
 * balance. On create it reads bookid and bookcontentid from the launching intent and requests the
 * item's price data. A result of "0" loads the detail URL and stores price, balance and price id;
 * "1" opens the player instead. Tapping buy fetches the same data again and completes a free item
 * at once. Otherwise it checks the balance and pay-password state before showing a six-digit
 * password dialog, whose sixth digit sends the payment. Every exit returns RESULT_OK with a "flag"
 * extra saying whether the purchase went through.
 */
package com.sk.ygtx.special;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.exercisebook.bean.BuyEntity;
import com.sk.ygtx.exercisebook.bean.BuyResultEntity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.personal.EditPayPwActivity;
import com.sk.ygtx.play.PlayVideoComActivity;
import com.sk.ygtx.session.SessionManager;

import app.codec.DesCipher;

import java.math.BigDecimal;

import rx.functions.Func1;

public class SpecialBuyActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.navigation)
    TextView navigation;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.buy)
    TextView buy;
    @BindView(R.id.play)
    TextView play;
    /**
     * Created anew by each showPayDialog call; the listeners inside the dialog dismiss it through
     * this field, so it must be assigned before they can fire.
     */
    private AlertDialog payDialog;
    /**
     * The password field of the most recently shown dialog, read by showInputHandler to raise the
     * keyboard; null until the first dialog is shown.
     */
    private EditText et;
    /**
     * sellPrice stays as the server's text and is parsed as a number only when buy is tapped.
     */
    private String bookId, sellPrice;
    private int bookContentId;
    /**
     * The balance is rounded to two decimal places with HALF_UP and then held as a float.
     */
    private float userMoney;
    /**
     * Sent with the password in payWithPassword; both loadBuyInfo and the buy click set it.
     */
    private int priceId;
    /**
     * Returned to the caller as the "flag" extra on every exit path; it becomes true only after a
     * successful or free purchase.
     */
    private boolean paid = false;

    /**
     * Created during field setup on the main thread, so messages run there; the delayed message
     * gives the dialog time to appear before focus and the soft keyboard are requested.
     */
    private Handler showInputHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (et != null) {
                et.setFocusable(true);
                et.setFocusableInTouchMode(true);
                et.requestFocus();
                ((InputMethodManager) et.getContext().getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(et, 0);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so the ids can be found, and initView uses
        // the bound fields, so this order matters.
        setContentView(R.layout.activity_special_buy);
        ButterKnife.bind(this);

        initView();
    }

    /**
     * Sends the entered password and the stored priceId. The reply is decrypted, reported through
     * CommonHelper.reportEvent and parsed into BuyResultEntity on the io scheduler, then handled
     * on the main thread. Only result "0" with paystatus "ok" counts as paid: it sets the flag,
     * returns RESULT_OK and closes. Result "0" with any other status shows a failure toast, and
     * any other result shows the server's error text.
     */
    private void payWithPassword(String pay) {
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(100013000),
                        RequestBuilder.buyPrice(SessionManager.loadSessionId(this), priceId, pay))
                .map(new Func1<String, BuyResultEntity>() {
                    @Override
                    public BuyResultEntity call(String s) {
                        CommonHelper.reportEvent(100013000, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new com.google.gson.Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), BuyResultEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<BuyResultEntity>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onNext(BuyResultEntity buyResultEntity) {
                        super.onNext(buyResultEntity);
                        if ("0".equals(buyResultEntity.getResult())) {
                            if ("ok".equals(buyResultEntity.getPaystatus())) {
                                Toast.makeText(SpecialBuyActivity.this, "购买成功", Toast.LENGTH_SHORT).show();
                                paid = true;
                                // putExtra adds to the launching intent itself and sends it back
                                // as the result, so the caller receives its own extras plus
                                // "flag".
                                Intent intent = getIntent().putExtra("flag", paid);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                Toast.makeText(SpecialBuyActivity.this, "购买失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(SpecialBuyActivity.this, buyResultEntity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Requests the item's purchase data for the stored bookId and bookContentId. Result "0" means
     * the item is for sale: the page URL is loaded, and sellPrice, userMoney and priceId are kept
     * for the buy click. Result "1" starts PlayVideoComActivity with an empty type and both ids as
     * strings, without finishing this activity. Any other result shows a not-priced toast followed
     * by the error code.
     */
    private void loadBuyInfo() {
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(100012000),
                        RequestBuilder.getBookContent(SessionManager.loadSessionId(this), bookId, String.valueOf(bookContentId)))
                .map(new Func1<String, BuyEntity>() {
                    @Override
                    public BuyEntity call(String s) {
                        CommonHelper.reportEvent(100012000, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new com.google.gson.Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), BuyEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<BuyEntity>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onNext(BuyEntity buyEntity) {
                        super.onNext(buyEntity);
                        if ("0".equals(buyEntity.getResult())) {
                            int sdkInt = Build.VERSION.SDK_INT;
                            web.loadUrl(buyEntity.getDetailurl());
                            sellPrice = buyEntity.getSellprice();
                            // Rounding to scale 2 with HALF_UP turns 7.125 into 7.13 before the
                            // float conversion.
                            BigDecimal bd = new BigDecimal(buyEntity.getUsermoney()).setScale(2, BigDecimal.ROUND_HALF_UP);
                            userMoney=bd.floatValue();
                            priceId = buyEntity.getPriceid();
                        } else if ("1".equals(buyEntity.getResult())) {
                            Intent intent = new Intent(SpecialBuyActivity.this, PlayVideoComActivity.class);
                            intent.putExtra("type", "");
                            intent.putExtra("bookcontentid",String.valueOf(bookContentId));
                            intent.putExtra("bookid",String.valueOf(bookId));
                            startActivity(intent);
                        }else {
                            Toast.makeText(SpecialBuyActivity.this, "微课未定价"+buyEntity.getErrorcode(), Toast.LENGTH_SHORT).show();

                        }
                    }
                });
    }

    /**
     * bookcontentid is read as an int that defaults to 0 when absent, while bookid is a string
     * that is null when absent. JavaScript is enabled so the detail page's scripts run.
     * loadBuyInfo must come after both ids are read.
     */
    private void initView() {
        title.setText("解题微课");
        bookId = getIntent().getStringExtra("bookid");
        bookContentId = getIntent().getIntExtra("bookcontentid", 0);
        WebSettings settings = web.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        web.setVerticalScrollBarEnabled(false);
        web.requestFocusFromTouch();
        loadBuyInfo();
    }

    /**
     * flag 1 shows the password entry, sized to 68% by 36% of the display, and raises the keyboard
     * 300 ms later through showInputHandler. flag 2 hides the entry area, shows the set-password
     * link and is slightly shorter. Any other flag leaves the dialog at its default size. Example:
     * on a 1080x1920 display, flag 1 gives 734x691 pixels (1080*0.68=734.4, 1920*0.36=691.2,
     * truncated) and flag 2 gives 734x633.
     */
    private void showPayDialog(int flag) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View contentView = View.inflate(this, R.layout.buy_popwindow, null);
        et = ButterKnife.findById(contentView, R.id.et);
        // The six cells mirror how many characters are in the password field, one dot per
        // character.
        TextView tv1 = ButterKnife.findById(contentView, R.id.tv1);
        TextView tv2 = ButterKnife.findById(contentView, R.id.tv2);
        TextView tv3 = ButterKnife.findById(contentView, R.id.tv3);
        TextView tv4 = ButterKnife.findById(contentView, R.id.tv4);
        TextView tv5 = ButterKnife.findById(contentView, R.id.tv5);
        TextView tv6 = ButterKnife.findById(contentView, R.id.tv6);

        TextView priceText = ButterKnife.findById(contentView, R.id.priceTv);
        TextView totalText = ButterKnife.findById(contentView, R.id.total);
        final View pwView = ButterKnife.findById(contentView, R.id.pwView);
        TextView pwSend = ButterKnife.findById(contentView, R.id.pwSend);
        pwSend.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Both amounts carry the bean unit suffix; the balance is formatted from a float, so 12.5
        // shows as "12.5".
        priceText.setText(String.format("%s[学豆]", sellPrice));
        totalText.setText(String.format("%s[学豆]", userMoney));
        // The link closes this dialog before opening EditPayPwActivity; a newly set password takes
        // effect on the next buy tap, because that tap fetches the pay-password state again.
        pwSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialog.dismiss();
                startActivity(new Intent(SpecialBuyActivity.this, EditPayPwActivity.class));
            }
        });

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Cell k shows a dot when the input has at least k characters; for example, length
                // 3 fills tv1 to tv3 and clears tv4 to tv6. Lengths above 6 match no case and
                // change nothing.
                switch (charSequence.length()) {
                    case 0:
                        tv1.setText("");
                        tv2.setText("");
                        tv3.setText("");
                        tv4.setText("");
                        tv5.setText("");
                        tv6.setText("");
                        break;
                    case 1:
                        tv1.setText("●");
                        tv2.setText("");
                        tv3.setText("");
                        tv4.setText("");
                        tv5.setText("");
                        tv6.setText("");
                        break;
                    case 2:
                        tv1.setText("●");
                        tv2.setText("●");
                        tv3.setText("");
                        tv4.setText("");
                        tv5.setText("");
                        tv6.setText("");
                        break;
                    case 3:
                        tv1.setText("●");
                        tv2.setText("●");
                        tv3.setText("●");
                        tv4.setText("");
                        tv5.setText("");
                        tv6.setText("");
                        break;
                    case 4:
                        tv1.setText("●");
                        tv2.setText("●");
                        tv3.setText("●");
                        tv4.setText("●");
                        tv5.setText("");
                        tv6.setText("");
                        break;
                    case 5:
                        tv1.setText("●");
                        tv2.setText("●");
                        tv3.setText("●");
                        tv4.setText("●");
                        tv5.setText("●");
                        tv6.setText("");
                        break;
                    case 6:
                        tv1.setText("●");
                        tv2.setText("●");
                        tv3.setText("●");
                        tv4.setText("●");
                        tv5.setText("●");
                        tv6.setText("●");
                        // The sixth character submits at once, with no confirm step, and the
                        // dialog is dismissed while the request runs.
                        payWithPassword(charSequence.toString());
                        payDialog.dismiss();
                        break;

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        payDialog = builder.create();
        payDialog.setView(contentView);
        payDialog.show();
        Display display = getWindowManager().getDefaultDisplay();
        final WindowManager.LayoutParams params = payDialog.getWindow().getAttributes();
        switch (flag) {
            case 1:
                params.width = (int) (display.getWidth() * 0.68);
                params.height = (int) (display.getHeight() * 0.36);
                payDialog.getWindow().setAttributes(params);
                showInputHandler.sendEmptyMessageDelayed(1, 300);
                break;
            case 2:
                params.width = (int) (display.getWidth() * 0.68);
                params.height = (int) (display.getHeight() * 0.33);
                payDialog.getWindow().setAttributes(params);
                pwSend.setVisibility(View.VISIBLE);
                pwView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Back returns the current paid flag and closes. Buy fetches the purchase data again instead
     * of using the values from loadBuyInfo, so the price, balance and password state it checks are
     * current.
     */
    @OnClick({R.id.back, R.id.buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                setResult(RESULT_OK, getIntent().putExtra("flag", paid));
                finish();
                break;
            case R.id.buy:
                // 检查是否付款
                SimpleApiClient.getInstance().getApiService().request(String.valueOf(100012000),
                                RequestBuilder.getBookContent(SessionManager.loadSessionId(SpecialBuyActivity.this), bookId, String.valueOf(bookContentId)))
                        .map(new Func1<String, BuyEntity>() {
                            @Override
                            public BuyEntity call(String s) {
                                CommonHelper.reportEvent(100012000, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                                return new com.google.gson.Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), BuyEntity.class);
                            }
                        })
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new LoadingObserver<BuyEntity>(this) {
                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }

                            @Override
                            public void onNext(BuyEntity buyEntity) {
                                super.onNext(buyEntity);
                                // A result other than "0" is ignored on this path, with no toast.
                                if ("0".equals(buyEntity.getResult())) {
                                    sellPrice = buyEntity.getSellprice();
                                    userMoney = new BigDecimal(buyEntity.getUsermoney()).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                                    priceId = buyEntity.getPriceid();
                                    // A price of zero or less counts as bought without any payment
                                    // request; for example, "0.00" finishes at once with flag
                                    // true. Double.parseDouble throws on a null or non-numeric
                                    // price.
                                    if (Double.parseDouble(sellPrice) <= 0) {
                                        Toast.makeText(SpecialBuyActivity.this, "购买成功", Toast.LENGTH_SHORT).show();
                                        paid = true;
                                        Intent intent = getIntent().putExtra("flag", paid);
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }else {
                                        // Equal amounts pass: a balance of 10.00 against a price
                                        // of "10" opens the payment flow.
                                        if (userMoney >= Float.parseFloat(sellPrice)) {
                                            // 判断是否设置支付密码
                                            if ("1".equals(buyEntity.getIspaypwd())) {
                                                // 判断是否锁定
                                                if ("0".equals(buyEntity.getPaypassword())) {
                                                    Toast.makeText(SpecialBuyActivity.this, "支付密码输入错误次数超限", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    // Any paypassword value other than "0", including
                                                    // null, lets the password dialog open.
                                                    showPayDialog(1);
                                                }
                                            } else {
                                                // With no pay password set, the dialog opens in its
                                                // set-password form and offers no entry field.
                                                showPayDialog(2);
                                            }
                                        } else {
                                            Toast.makeText(SpecialBuyActivity.this, "您的余额不足", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            }
                        });
                break;
        }
    }

    /**
     * The back key on press-down returns the paid flag the same way as the back button; other keys
     * fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            setResult(RESULT_OK, getIntent().putExtra("flag", paid));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
