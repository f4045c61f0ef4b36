/*
 * Lets the user redeem a recharge card: the card number and password typed into the two edit
 * fields are trimmed and checked for emptiness, then sent as one request on an IO thread. The
 * encrypted reply string is decrypted, reported through CommonHelper and parsed by Gson into a
 * RechargeCardEntity. A main-thread observer turns that entity into a toast, and only a result of
 * "0" closes the screen. ButterKnife.bind in onCreate fills the view fields that onClick reads, so
 * it has to run before any click is handled.
 */
package com.sk.ygtx.question;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.sk.ygtx.question.bean.RechargeCardEntity;
import com.sk.ygtx.session.SessionManager;

import app.codec.DesCipher;

import rx.functions.Func1;

/**
 * @Description: 充值卡充值
 */

public class RechargeCardActivity extends BaseActivity {

    @BindView(R.id.back) TextView back;
    /**
     * zh holds the card number and mm its password, as onClick reads them in that order.
     */
    @BindView(R.id.zh) EditText zh;
    @BindView(R.id.mm) EditText mm;
    @BindView(R.id.recharge) TextView recharge;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_card);
        ButterKnife.bind(this);
    }

    /**
     * One handler serves both bound views and dispatches on the view id; back just closes the
     * activity.
     */
    @OnClick({ R.id.back, R.id.recharge }) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.recharge:
                // Trimming makes input of only spaces count as empty, so a field holding "   "
                // shows the empty-field toast and nothing is sent.
                String cardNumber = zh.getText().toString().trim();
                String password = mm.getText().toString().trim();
                if (!TextUtils.isEmpty(cardNumber) && !TextUtils.isEmpty(password)) {
                    submitRecharge(cardNumber, password);
                } else {
                    Toast.makeText(this, "卡号或密码不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Builds the activation request from the saved session id plus the two inputs. Schedulers.io
     * runs the request and decryption off the UI thread, and observeOn delivers onNext on the main
     * thread, where toasts and finish can be called.
     */
    private void submitRecharge(String cardNumber, String password) {
        SimpleApiClient.getInstance()//网络请求客户端
        .getApiService()
        .request(String.valueOf(500011000),//请求类型
        RequestBuilder.activateCard(SessionManager.loadSessionId(this), cardNumber, password))
        .map(new Func1<String, RechargeCardEntity>() {
            @Override public RechargeCardEntity call(String s) {
                // The decrypted text is reported under the same request type before it is parsed.
                CommonHelper.reportEvent(500011000, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), RechargeCardEntity.class);
            }
        })
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new LoadingObserver<RechargeCardEntity>(this) {
            @Override public void onNext(RechargeCardEntity rechargeCardEntity) {
                super.onNext(rechargeCardEntity);
                // Result codes are compared as strings: "0" means success and closes the screen,
                // "2" means the card was already used, "3" means the card does not exist, and "1"
                // is a plain failure. Any other value shows the server's error text.
                if ("0".equals(rechargeCardEntity.getResult())) {
                    Toast.makeText(RechargeCardActivity.this, "充值成功", Toast.LENGTH_SHORT).show();
                    RechargeCardActivity.this.finish();
                } else if ("2".equals(rechargeCardEntity.getResult())) {
                    Toast.makeText(RechargeCardActivity.this, "充值失败，充值卡已被使用", Toast.LENGTH_SHORT).show();
                } else if ("3".equals(rechargeCardEntity.getResult())) {
                    Toast.makeText(RechargeCardActivity.this, "充值失败，充值卡不存在", Toast.LENGTH_SHORT).show();
                } else if ("1".equals(rechargeCardEntity.getResult())) {
                    Toast.makeText(RechargeCardActivity.this, "充值失败", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(RechargeCardActivity.this, rechargeCardEntity.getError(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
