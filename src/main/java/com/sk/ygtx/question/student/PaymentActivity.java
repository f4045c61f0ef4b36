/*
 * Shows a payment explanation for a question order and sends the payment when qr is clicked.
 * onCreate binds the views and calls loadPaymentInfo. That method reads the money string and the
 * question and order ids from the intent, fetches discount data with request 10080100, and fills
 * body with the filled-in payexplain text. submitPayment sends request 1008 with the same ids,
 * while back and qx only finish the activity.
 */
package com.sk.ygtx.question.student;

import android.os.Bundle;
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
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.question.bean.AnswerReturnEntity;
import com.sk.ygtx.question.bean.PaymentEntity;
import com.sk.ygtx.session.SessionManager;

import app.codec.DesCipher;
import rx.functions.Func1;

public class PaymentActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.body)
    TextView body;
    @BindView(R.id.qr)
    TextView qr;
    @BindView(R.id.qx)
    TextView qx;

    /**
     * The amount arrives in the intent as a string. It is parsed as a float for the total and also
     * inserted verbatim into the explanation text.
     */
    private String money;
    private int questionId;
    private int orderId;


    /**
     * 加载付款信息
     */
    private void loadPaymentInfo() {
        // The ids default to 0 when absent. They are set here, before any request, so
        // submitPayment relies on onCreate having run loadPaymentInfo.
        money = getIntent().getStringExtra("money");
        questionId = getIntent().getIntExtra("questionid", 0);
        orderId = getIntent().getIntExtra("orderid", 0);
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(10080100), RequestBuilder.getCoupons(
                SessionManager.loadSessionId(this)
        )).map(new Func1<String, PaymentEntity>() {
            @Override
            public PaymentEntity call(String s) {
                CommonHelper.reportEvent(10080100, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), PaymentEntity.class);
            }
        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver<PaymentEntity>(this) {
            @Override
            public void onSuccess(PaymentEntity paymentEntity) {
                // Discount and proportion arrive as strings that must parse as floats. The total
                // is their product with the amount: money "100", discount "0.8" and proportion
                // "0.5" give 100 × 0.8 × 0.5 = 40.0, which String.valueOf shows as "40.0".
                float proportion = Float.parseFloat(paymentEntity.getProportion());
                float discount = Float.parseFloat(paymentEntity.getDiscount());
                float amount = Float.parseFloat(money);
                float total = amount * discount * proportion;
                // Each literal token {0} to {3} in the payexplain resource is replaced with, in
                // order, the raw money, discount and proportion strings and the computed total.
                // Every occurrence of a token is replaced, and a token the resource does not
                // contain is simply skipped.
                String content = PaymentActivity.this.getString(R.string.payexplain)
                        .replace("{0}", money).replace("{1}", paymentEntity.getDiscount())
                        .replace("{2}", paymentEntity.getProportion())
                        .replace("{3}", String.valueOf(total));
                body.setText(content);
            }
        });
    }

    /**
     * 提交付款
     */
    private void submitPayment() {
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(1008), RequestBuilder.getQuestionOrder(
                SessionManager.loadSessionId(this), orderId, questionId
        )).map(new Func1<String, AnswerReturnEntity>() {
            @Override
            public AnswerReturnEntity call(String s) {
                CommonHelper.reportEvent(1008, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), AnswerReturnEntity.class);
            }
        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver<AnswerReturnEntity>(this) {
            @Override
            public void onSuccess(AnswerReturnEntity answerReturnEntity) {
                // Only a result of "0" finishes the activity. Otherwise the failure toast is shown
                // and the screen stays open for another try.
                if ("0".equals(answerReturnEntity.getResult())) {
                    Toast.makeText(PaymentActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(PaymentActivity.this, "支付失败", Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    @OnClick({R.id.back, R.id.qr, R.id.qx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
            // back and qx fall through to the same finish call.
            case R.id.qx:
                finish();
                break;
            case R.id.qr:
                submitPayment();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);

        loadPaymentInfo();
    }
}
