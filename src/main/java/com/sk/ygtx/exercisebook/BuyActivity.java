/*
 * Shows a purchase screen for a micro-lesson, named 解题微课 in the title. On creation it reads the
 * book id, buy type and content id from the launching Intent, requests details and loads the
 * returned detail page into the WebView. Tapping buy repeats the same request to refresh the
 * price, balance and price id. It then pays at once if the item is free, opens a six-digit
 * password dialog, or shows a toast. Every response is DES-decrypted and parsed with Gson on an io
 * thread, then handled on the main thread. A successful payment sets the paid flag, which the back
 * button, the back key and the payment path each return to the caller as the "flag" extra.
 */
package com.sk.ygtx.exercisebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.exercisebook.bean.BuyEntity;
import com.sk.ygtx.exercisebook.bean.BuyResultEntity;
import com.sk.ygtx.personal.EditPayPwActivity;
import com.sk.ygtx.play.PlayVideoComActivity;
import com.sk.ygtx.session.SessionManager;
import app.codec.DesCipher;

import java.math.BigDecimal;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 解题微课
 */
public class BuyActivity extends BaseActivity {

    /**
     * The view fields below are filled in by the generated BuyActivity_ViewBinding when
     * ButterKnife.bind runs in onCreate.
     */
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
     * Kept as the server's string. It is shown raw in the dialog and parsed only when the buy
     * decision compares it.
     */
    private String sellPrice;   //商品售价
    /**
     * Balance rounded half-up to two decimals before being stored as a float, so "12.345" becomes
     * 12.35.
     */
    private float userMoney;    //用户余额
    /**
     * Held as a field so the text watcher and the set-password link can dismiss the dialog they
     * belong to.
     */
    private AlertDialog payDialog;

    private String bookId;      //书id
    /**
     * Passed unchanged to both detail requests.
     */
    private String buyType;
    private int bookContentId;  //微课id
    /**
     * Taken from the latest details response and sent with the payment request.
     */
    private int priceId;        //微课价格id
    /**
     * Held as a field so focusHandler can reach the input after its delay.
     */
    private EditText passwordEdit;

    /**
     * Becomes true only after a payment response with paystatus "ok".
     */
    private boolean paid = false;   //购买成功标识

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initViews, because initViews uses the title and web
        // fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy);
        ButterKnife.bind(this);

        initViews();
    }


    @OnClick({R.id.back, R.id.buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // RESULT_OK is returned whether or not a purchase happened, so the caller must
                // read the "flag" extra to know.
                setResult(RESULT_OK, getIntent().putExtra("flag", paid));
                finish();
                break;
            case R.id.buy:
                // Buy repeats the details request so that the decision uses a fresh price, balance
                // and price id rather than those stored by loadDetail.
                SimpleApiClient.getInstance()
                        .getApiService()
                        .request(String.valueOf(20022000), RequestBuilder.buyBook(SessionManager.loadSessionId(this),bookId, String.valueOf(bookContentId), buyType))
                        .map(new Func1<String, BuyEntity>() {
                            @Override
                            public BuyEntity call(String s) {
                                // An exception thrown while decrypting or parsing reaches the
                                // subscriber as an error instead of onNext.
                                return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), BuyEntity.class);
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new LoadingObserver<BuyEntity>(this) {
                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }

                            @Override
                            public void onNext(BuyEntity buyEntity) {
                                super.onNext(buyEntity);

                                // Only result "0" leads to any action on this path; other results
                                // are ignored here.
                                if ("0".equals(buyEntity.getResult())) {
                                    sellPrice = buyEntity.getSellprice();
                                    userMoney = new BigDecimal(buyEntity.getUsermoney()).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                                    priceId = buyEntity.getPriceid();

                                    // A price of zero or below pays straight away with an empty
                                    // password, and no dialog is shown.
                                    if (Double.parseDouble(sellPrice) <= 0) {
                                        payWithPassword("");
                                        return;
                                    }

                                    // With balance 12.35 and price "10" the balance is enough. An
                                    // ispaypwd other than "1" opens mode 2 (no password set).
                                    // Otherwise a paypassword of "0" means no more attempts are
                                    // allowed.
                                    if (userMoney >= Float.parseFloat(sellPrice)) {
                                        if (!("1".equals(buyEntity.getIspaypwd()))) {
                                            //未设置
                                            showPasswordDialog(2);
                                        } else if (!"0".equals(buyEntity.getPaypassword())) {
                                            //可以输入
                                            showPasswordDialog(1);
                                        } else {
                                            //不可以输入
                                            Toast.makeText(BuyActivity.this, "支付密码输入错误次数超限", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        // The toast says the balance is insufficient.
                                        Toast.makeText(BuyActivity.this, "您的余额不足", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                break;
        }
    }

    private void initViews() {
        title.setText("解题微课");
        bookId = getIntent().getStringExtra("bookid");
        buyType = getIntent().getStringExtra("buytype");
        // Defaults to 0 when the extra is absent.
        bookContentId = getIntent().getIntExtra("bookcontentid", 0);

        WebSettings settings = web.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // JavaScript is enabled so the detail page's scripts run and may open windows.
        settings.setJavaScriptEnabled(true);
        web.setVerticalScrollBarEnabled(false);
        web.requestFocusFromTouch();

        // Runs last because the request sends the ids read above.
        loadDetail();
    }

    /**
     * 加载详情
     */
    private void loadDetail() {
        SimpleApiClient.getInstance()
                .getApiService()
                .request(String.valueOf(20022000), RequestBuilder.buyBook(SessionManager.loadSessionId(this),bookId, String.valueOf(bookContentId), buyType))
                .map(new Func1<String, BuyEntity>() {
                    @Override
                    public BuyEntity call(String s) {
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), BuyEntity.class);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<BuyEntity>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onNext(BuyEntity buyEntity) {
                        super.onNext(buyEntity);
                        // Result "0" shows the page and stores the pricing. Result "1" opens the
                        // player directly. Any other result shows a toast ("micro-lesson not
                        // priced") with the error code.
                        if ("0".equals(buyEntity.getResult())) {
                            // A relative path is appended to SimpleApiClient.host's value, so
                            // "/d/5" loads host + "/d/5".
                            if (buyEntity.getDetailurl().startsWith("http")) {
                                web.loadUrl(buyEntity.getDetailurl());
                            } else {
                                web.loadUrl(SimpleApiClient.host("https://www.books.example") + buyEntity.getDetailurl());
                            }

                            sellPrice = buyEntity.getSellprice();
                            userMoney = new BigDecimal(buyEntity.getUsermoney()).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                            priceId = buyEntity.getPriceid();

                        } else if ("1".equals(buyEntity.getResult())) {
                            //直接播放
                            Intent intent = new Intent(BuyActivity.this, PlayVideoComActivity.class);
                            intent.putExtra("type", "");
                            // The int content id is converted to a string for the player.
                            intent.putExtra("bookcontentid", String.valueOf(BuyActivity.this.bookContentId));
                            intent.putExtra("bookid", String.valueOf(BuyActivity.this.bookId));
                            // This screen is not finished, so leaving the player returns here.
                            startActivity(intent);
                        } else {
                            Toast.makeText(BuyActivity.this, "微课未定价" + buyEntity.getErrorcode(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /**
     * 输入支付密码
     *
     */
    private void showPasswordDialog(int status) {
        // A status of 1 means a password is set and 2 means none is set. Any other value shows the
        // dialog at its default size with no focus request.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.buy_popwindow, null);
        passwordEdit = ButterKnife.findById(view, R.id.et);
        final TextView tv1 = ButterKnife.findById(view, R.id.tv1);
        final TextView tv2 = ButterKnife.findById(view, R.id.tv2);
        final TextView tv3 = ButterKnife.findById(view, R.id.tv3);
        final TextView tv4 = ButterKnife.findById(view, R.id.tv4);
        final TextView tv5 = ButterKnife.findById(view, R.id.tv5);
        final TextView tv6 = ButterKnife.findById(view, R.id.tv6);
        TextView book_price = ButterKnife.findById(view, R.id.priceTv);
        TextView study_dou = ButterKnife.findById(view, R.id.total);
        View pwView = ButterKnife.findById(view, R.id.pwView);

        TextView send = ButterKnife.findById(view, R.id.pwSend);
        // Underlines the link that leads to setting a payment password.
        send.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);    //给TextView设置下划线

        book_price.setText(String.format("%s[学豆]", sellPrice));
        // The float balance is formatted with %s, so 12.35f shows as "12.35[学豆]".
        study_dou.setText(String.format("%s[学豆]", userMoney));

        //支付密码
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the set-password screen opens, so the user must tap buy
                // again afterwards.
                payDialog.dismiss();
                startActivity(new Intent(BuyActivity.this, EditPayPwActivity.class));
            }
        });

        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The six boxes mirror the input length, filling n dots from the left. Lengths
                // above six match no case and change nothing.
                int length = s.length();
                switch (length) {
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

                        // The sixth digit submits the payment at once, and the dialog closes while
                        // the request is in flight.
                        payWithPassword(s.toString());
                        payDialog.dismiss();
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        payDialog = builder.create();
        // The layout is attached after create and before show.
        payDialog.setView(view);
        payDialog.show();
        // Sizes are fractions of the display. On a 1080x1920 screen, mode 1 gives 734x729 and mode
        // 2 gives 734x633.
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = payDialog.getWindow().getAttributes();
        switch (status) {
            case 1:
                //已设置密码
                lp.width = (int) (display.getWidth() * 0.68);
                lp.height = (int) (display.getHeight() * 0.38);
                payDialog.getWindow().setAttributes(lp);

                // Focus and the soft keyboard are requested 300 ms later through focusHandler
                // rather than inline.
                focusHandler.sendEmptyMessageDelayed(1, 300);
                break;

            case 2:
                //未设置密码
                lp.width = (int) (display.getWidth() * 0.68);
                lp.height = (int) (display.getHeight() * 0.33);
                payDialog.getWindow().setAttributes(lp);

                // Mode 2 hides the password boxes and leaves only the link for setting a password.
                pwView.setVisibility(View.GONE);
                send.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 获取焦点
     */
    private Handler focusHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // passwordEdit is null until a dialog has been built; after that it is the input of
            // the most recent dialog.
            if (passwordEdit != null) {
                // Makes the input focusable, focuses it and opens the soft keyboard so digits can
                // be typed without tapping.
                passwordEdit.setFocusable(true);
                passwordEdit.setFocusableInTouchMode(true);
                passwordEdit.requestFocus();

                InputMethodManager imm = (InputMethodManager) passwordEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(passwordEdit, 0);
            }
        }
    };

    private void payWithPassword(String password) {
        SimpleApiClient.getInstance()
                .getApiService()
                .request(String.valueOf(20010500), RequestBuilder.buyPrice(SessionManager.loadSessionId(this),priceId, password))
                .map(new Func1<String, BuyResultEntity>() {
                    @Override
                    public BuyResultEntity call(String s) {
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), BuyResultEntity.class);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<BuyResultEntity>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onNext(BuyResultEntity buyEntity) {
                        super.onNext(buyEntity);
                        // Result "0" with paystatus "ok" is a success. Result "0" with any other
                        // status shows a failure toast. Any other result shows the server's error
                        // text.
                        if ("0".equals(buyEntity.getResult())) {
                            if ("ok".equals(buyEntity.getPaystatus())) {
                                Toast.makeText(BuyActivity.this, "购买成功", Toast.LENGTH_SHORT).show();

                                // paid is set before setResult so that the returned "flag" extra
                                // is true.
                                paid = true;
                                setResult(Activity.RESULT_OK, getIntent().putExtra("flag", paid));
                                finish();
                            } else {
                                Toast.makeText(BuyActivity.this, "购买失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(BuyActivity.this, buyEntity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only ACTION_DOWN of the back key and consumes it, returning the same result as
        // the back button.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            setResult(RESULT_OK, getIntent().putExtra("flag", paid));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
