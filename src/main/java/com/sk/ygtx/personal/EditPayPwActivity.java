/*
 * Resets the pay password in two steps. First, a request asks the server to text a code to the
 * phone stored under "phone" in "info", and the returned sms id and code are kept in fields. Then
 * submit checks the typed code against the stored one, requires exactly six characters typed the
 * same twice, and sends the sms id with the new password. Those fields link the two steps, so a
 * code request must succeed before a submit can pass. On a result of "0", a WalletNotifyEntity is
 * posted on the default EventBus before the screen closes.
 */
package com.sk.ygtx.personal;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.personal.bean.ReceiveMessagePwEntity;
import com.sk.ygtx.personal.bean.UpdateInfoEntity;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.wallet.bean.WalletNotifyEntity;

import app.codec.DesCipher;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 支付密码: sends a code to the bound phone and, with the right code, sets a new six-digit pay
 * password; then tells the pay screens (WalletNotifyEntity type 1).
 */
public class EditPayPwActivity extends BaseActivity implements View.OnClickListener {

    private EditText message;
    private EditText password;
    private EditText passwordAgain;
    /**
     * Read once in onCreate; it is shown on screen and sent with the code request.
     */
    private String phone;
    /**
     * Both fields stay null until a code request succeeds, and each later successful request
     * overwrites them.
     */
    private String smsId; //短信id
    private String verificationCode; //短信验证码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_pay_pw);
        ((TextView) findViewById(R.id.title)).setText("支付密码");
        phone = getSharedPreferences("info", Context.MODE_PRIVATE).getString("phone", "");
        ((TextView) findViewById(R.id.pay_pw_phone_view)).setText(phone);
        message = (EditText) findViewById(R.id.message);
        password = (EditText) findViewById(R.id.pay_pw_edit_view);
        passwordAgain = (EditText) findViewById(R.id.pay_pw_again_edit_view);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.sendMessage).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Read on every click but used only by the submit branch.
        String pw = password.getText().toString().trim();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sendMessage:
                sendVerificationCode();
                break;
            case R.id.submit:
                // Before any code arrives, verificationCode is null and equals returns false, so
                // submit shows 验证码错误. The checks run in order and stop at the first failure.
                if (!message.getText().toString().trim().equals(verificationCode)) {
                    Toast.makeText(this, "验证码错误", Toast.LENGTH_SHORT).show();
                } else if (pw.length() != 6) {
                    Toast.makeText(this, "请输入6位支付密码", Toast.LENGTH_SHORT).show();
                } else if (!pw.equals(passwordAgain.getText().toString().trim())) {
                    Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                } else {
                    submitPassword(pw);
                }
                break;
        }
    }

    private void sendVerificationCode() {
        // Signed with the session id and the stored phone; the reply carries the sms id and the
        // code itself.
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(10010210), RequestBuilder.signMobileSession(SessionManager.loadSessionId(this), phone))
                .map(new Func1<String, ReceiveMessagePwEntity>() {
                    @Override
                    public ReceiveMessagePwEntity call(String s) {
                        CommonHelper.reportEvent(10010210, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), ReceiveMessagePwEntity.class);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<ReceiveMessagePwEntity>(this) {
                    @Override
                    public void onNext(ReceiveMessagePwEntity entity) {
                        super.onNext(entity);
                        // The fields change only on success, so a failed resend keeps any code
                        // received earlier.
                        if ("0".equals(entity.getResult())) {
                            smsId = entity.getSmsid();
                            verificationCode = entity.getSixrandom();
                            Toast.makeText(EditPayPwActivity.this, "短信已发送", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(EditPayPwActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void submitPassword(String pw) {
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(10014003), RequestBuilder.resetPassword(SessionManager.loadSessionId(this), Integer.decode(smsId), pw))
                .map(new Func1<String, UpdateInfoEntity>() {
                    @Override
                    public UpdateInfoEntity call(String s) {
                        CommonHelper.reportEvent(10014003, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), UpdateInfoEntity.class);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<UpdateInfoEntity>(this) {
                    @Override
                    public void onNext(UpdateInfoEntity entity) {
                        super.onNext(entity);
                        if ("0".equals(entity.getResult())) {
                            WalletNotifyEntity notifyEntity = new WalletNotifyEntity();
                            // Notify type 1 is what this screen sends after a pay-password change;
                            // subscribers on the default EventBus receive the entity.
                            notifyEntity.setNotifyType(1);
                            org.greenrobot.eventbus.EventBus.getDefault().post(notifyEntity);
                            Toast.makeText(EditPayPwActivity.this, "支付密码设置成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(EditPayPwActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
