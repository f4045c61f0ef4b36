/*
 * Lets a signed-in user move their account to a new mobile number in two server round trips. The
 * send button checks only the number's length, then asks the server (module 10010210) to text a
 * code. On success the reply's sms id and code are kept together with the number they went to.
 * Submit compares the typed code with that kept code on the device. Only on a match does it send
 * the sms id and the texted number (module 10014004), and a successful bind saves the number under
 * "phone" in the "info" preferences and closes the screen.
 */
package com.sk.ygtx.personal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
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
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.personal.bean.ReceiveMessagePwEntity;
import com.sk.ygtx.personal.bean.UpdateInfoEntity;
import com.sk.ygtx.session.SessionManager;

import app.codec.DesCipher;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 修改手机号: sends a code to the new number, checks the typed code against it and binds the number.
 */
public class EditPhoneActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.navigation)
    TextView navigation;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.editPhone)
    EditText editPhone;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.message)
    EditText message;
    @BindView(R.id.sendMessage)
    TextView sendMessage;
    /**
     * These three are set together from one successful send reply; a failed send leaves the
     * earlier values in place, and a later successful send replaces all three.
     */
    private String smsId; //短信id
    private String verificationCode; //短信验证码
    private String textedPhone; //接收验证码的手机号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_phone);
        ButterKnife.bind(this);
        title.setText("修改手机号");
    }

    @OnClick({R.id.back, R.id.sendMessage, R.id.submit})
    public void onClick(View view) {
        // Only the length is checked, so any 11 characters pass: "1390000" (7 characters) is
        // refused while "13900000002" is sent.
        String phone = editPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sendMessage:
                if (phone.length() != 11) {
                    Toast.makeText(this, "手机号格式错误", Toast.LENGTH_SHORT).show();
                } else {
                    sendVerificationCode(phone);
                }
                break;
            case R.id.submit:
                if (phone.length() != 11) {
                    Toast.makeText(this, "手机号格式错误", Toast.LENGTH_SHORT).show();
                } else if (!message.getText().toString().trim().equals(verificationCode)) {
                    Toast.makeText(this, "验证码错误", Toast.LENGTH_SHORT).show();
                } else {
                    // Passes the number the code was texted to, not phone, so editing the field
                    // after sending cannot bind a number the code never reached.
                    bindPhone(textedPhone);
                }
                break;
        }
    }

    private void sendVerificationCode(String phone) {
        // The request and the map step run on an io thread; observeOn moves onNext to the main
        // thread, where the fields are set and toasts shown.
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(10010210), RequestBuilder.signMobileSession(SessionManager.loadSessionId(this), phone))
                .map(new Func1<String, ReceiveMessagePwEntity>() {
                    @Override
                    public ReceiveMessagePwEntity call(String s) {
                        // The reply string is decrypted with DesCipher twice, once for
                        // CommonHelper.reportEvent and once for Gson to map onto
                        // ReceiveMessagePwEntity.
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
                        // Only the string "0" counts as success; any other result, null included,
                        // shows the server's error text and keeps the earlier code state.
                        if ("0".equals(entity.getResult())) {
                            smsId = entity.getSmsid();
                            verificationCode = entity.getSixrandom();
                            // Taken from the argument, so it records the number this request went
                            // to even if the field changed while the request was in flight.
                            textedPhone = phone;
                            Toast.makeText(EditPhoneActivity.this, "短信已发送", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(EditPhoneActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void bindPhone(final String phone) {
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(10014004), RequestBuilder.sendSms(SessionManager.loadSessionId(this), Integer.decode(smsId), phone))
                .map(new Func1<String, UpdateInfoEntity>() {
                    @Override
                    public UpdateInfoEntity call(String s) {
                        CommonHelper.reportEvent(10014004, DesCipher.decrypt(s, "YOUR_DES_KEY"));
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
                            // apply saves without blocking: the new number is readable from the
                            // preferences at once and is written to disk later, and finish then
                            // closes the screen.
                            SharedPreferences.Editor editor = getSharedPreferences("info", Context.MODE_PRIVATE).edit();
                            editor.putString("phone", phone);
                            editor.apply();
                            Toast.makeText(EditPhoneActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(EditPhoneActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
