/*
 * Binds a phone number to the current session by SMS code. Pressing the send button validates an
 * 11-character number and starts a 60-step countdown. It also requests a code through
 * sendVerificationCode, which stores the returned SMS id and code in fields. Submit compares the
 * typed code with the stored one and, on a match, calls bindPhone. On success, bindPhone writes
 * the phone and a true isPhone flag to the "info" preferences and posts an EventBus notice. The
 * preference flag is cleared to false each time the screen is created, so it becomes true only
 * after a confirmed bind.
 */
package com.sk.ygtx.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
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
import com.sk.ygtx.login.bean.WxLoginNoticeEntity;
import com.sk.ygtx.personal.bean.ReceiveMessagePwEntity;
import com.sk.ygtx.personal.bean.UpdateInfoEntity;
import com.sk.ygtx.session.SessionManager;

import rx.functions.Func1;

/**
 * Views are injected by ButterKnife in onCreate, so they are null until bind has run.
 */
public class RegisterPNActivity extends BaseActivity {

    @BindView( R.id.back )
    ImageView back;
    @BindView( R.id.title )
    TextView  title;

    @BindView( R.id.editPhone )
    EditText editPhone;
    @BindView( R.id.message )
    EditText message;
    @BindView( R.id.submit )
    TextView submit;
    @BindView( R.id.sendMessage )
    TextView sendMessage;
    /**
     * Set only by a "0" send response; submit later parses it with Integer.decode and passes it to
     * the bind request.
     */
    private String smsId; //短信id
    /**
     * Code returned by the server; submit matches input against it locally. It stays null until a
     * send succeeds, so any input fails the match before then.
     */
    private String verificationCode; //短信验证码
    /**
     * Seconds left before another code may be requested; while above zero, send clicks are
     * ignored.
     */
    private int    countdown = 0; //倒计时时间
    /**
     * Captured when a code is requested, not when submit is pressed, so the bind uses the number
     * the code was sent to.
     */
    private String phone;

    /**
     * Marks the account as having no bound phone until bindPhone succeeds and writes true again.
     */
    private void resetPhoneState() {
        title.setText("绑定手机号");

        SharedPreferences             sharedPreferences = this.getSharedPreferences("info", Context.MODE_PRIVATE);
        SharedPreferences.Editor      editor            = sharedPreferences.edit();
        editor.putBoolean("isPhone", false);
        editor.apply();
    }

    /**
     * The response string is DES-decrypted, reported through CommonHelper under the same request
     * code, and parsed by Gson on the io scheduler. onNext then runs on the main thread and maps
     * the result code to a toast.
     */
    private void sendVerificationCode() {
        phone = editPhone.getText().toString().trim();
        SimpleApiClient.getInstance().getApiService()
                       .request(String.valueOf(10010210)
                                  , RequestBuilder.signMobile(phone))
                       .map(new Func1<String, ReceiveMessagePwEntity>() {
                           @Override
                           public ReceiveMessagePwEntity call(String s) {
                               CommonHelper.reportEvent(10010210, app.codec.DesCipher.decrypt(s, "YOUR_DES_KEY"));
                               return new Gson().fromJson(app.codec.DesCipher.decrypt(s, "YOUR_DES_KEY"), ReceiveMessagePwEntity.class);
                           }
                       })
                       .subscribeOn(rx.schedulers.Schedulers.io())
                       .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                       .subscribe(new LoadingObserver<ReceiveMessagePwEntity>(this) {
                           @Override
                           public void onNext(ReceiveMessagePwEntity result) {
                               super.onNext(result);
                               Toast toast;
                               // Only "0" stores the SMS id and code; every other code leaves the
                               // previous values in place.
                               if ("0".equals(result.getResult())) {
                                   smsId = result.getSmsid();
                                   verificationCode = result.getSixrandom();
                                   toast = Toast.makeText(RegisterPNActivity.this, "短信已发送", Toast.LENGTH_SHORT);
                               }
                               else if ("1".equals(result.getResult())) {
                                   toast = Toast.makeText(RegisterPNActivity.this, "登录验证失败,错误代码-" + result.getErrorcode(), Toast.LENGTH_SHORT);
                               }
                               else if ("-2".equals(result.getResult())) {
                                   toast = Toast.makeText(RegisterPNActivity.this, "已存在该手机号的用户" + result.getErrorcode(), Toast.LENGTH_SHORT);
                               }
                               else if ("2".equals(result.getResult())) {
                                   toast = Toast.makeText(RegisterPNActivity.this, "短信当天发送次数超限", Toast.LENGTH_SHORT);
                               }
                               else if ("3".equals(result.getResult())) {
                                   toast = Toast.makeText(RegisterPNActivity.this, "未绑定手机号码", Toast.LENGTH_SHORT);
                               }
                               else if ("4".equals(result.getResult())) {
                                   toast = Toast.makeText(RegisterPNActivity.this, "短信发送失败", Toast.LENGTH_SHORT);
                               }
                               else {
                                   // Unlisted result codes fall back to the server's error code
                                   // and message.
                                   toast = Toast.makeText(RegisterPNActivity.this, result.getErrorcode() + "-" + result.getError(), Toast.LENGTH_SHORT);
                               }
                               toast.show();
                           }
                       });
    }
    /**
     * codeOrId is the SMS id from the send response, and phone is the stored number. The session
     * id is loaded at call time, so a bind without a session depends on what SessionManager
     * returns.
     */
    private void bindPhone(int codeOrId, String phone) {
        SimpleApiClient.getInstance().getApiService()
                       .request(String.valueOf(10014004), RequestBuilder.sendSms(SessionManager.loadSessionId(this), codeOrId, phone))
                       .map(new Func1<String, UpdateInfoEntity>() {
                           @Override
                           public UpdateInfoEntity call(String s) {
                               CommonHelper.reportEvent(10014004, app.codec.DesCipher.decrypt(s, "YOUR_DES_KEY"));
                               return new Gson().fromJson(app.codec.DesCipher.decrypt(s, "YOUR_DES_KEY"), UpdateInfoEntity.class);
                           }
                       })
                       .subscribeOn(rx.schedulers.Schedulers.io())
                       .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                       .subscribe(new LoadingObserver<UpdateInfoEntity>(this) {
                           @Override
                           public void onNext(UpdateInfoEntity result) {
                               super.onNext(result);
                               // On success, preferences are written first and then the notice is
                               // posted, so listeners reading "info" see the new phone and flag.
                               if ("0".equals(result.getResult())) {
                                   SharedPreferences             sharedPreferences = RegisterPNActivity.this.getSharedPreferences("info", Context.MODE_PRIVATE);
                                   SharedPreferences.Editor      editor            = sharedPreferences.edit();
                                   // 保存接收验证码的手机号
                                   editor.putString("phone", RegisterPNActivity.this.phone);
                                   editor.putBoolean("isPhone", true);
                                   editor.apply();

                                   WxLoginNoticeEntity wxLoginNoticeEntity = new WxLoginNoticeEntity();
                                   wxLoginNoticeEntity.setNoticeType(9);
                                   org.greenrobot.eventbus.EventBus.getDefault().post(wxLoginNoticeEntity);
                               }
                               else {
                                   Toast toast;
                                   // "2" is reported as an expired code; every other failure code
                                   // shares one generic toast with its error code.
                                   if ("2".equals(result.getResult())) {
                                       toast = Toast.makeText(RegisterPNActivity.this, "短信验证码已超时", Toast.LENGTH_SHORT);
                                   }
                                   else {
                                       toast = Toast.makeText(RegisterPNActivity.this, "登录验证失败" + result.getErrorcode(), Toast.LENGTH_SHORT);
                                   }
                                   toast.show();
                               }
                           }
                       });
    }

    /**
     * The no-argument Handler attaches to the looper of the thread that builds the activity.
     * handleMessage reads countdown when the message is processed, not when it was sent.
     */
    private Handler  countdownHandler  = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            sendMessage.setText(String.valueOf(countdown));
        }
    };
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            updateCountdown();
        }
    };

    // 每秒刷新一次倒计时，结束后恢复按钮文字
    private void updateCountdown() {
        // Trace from 60: a message is queued and countdown drops to 59 before the message runs, so
        // the button shows 59. Each later second shows one less, down to 0. On the next tick
        // countdown is 0, the label resets, and no further runnable is posted.
        if (countdown > 0) {
            // The repost schedules the next tick; without it the count would stop after one step.
            countdownHandler.postDelayed(countdownRunnable, 1000);
            countdownHandler.sendEmptyMessage(1);
            countdown--;
        }
        else {
            // Once countdown is 0, the send guard in onClick lets a new request through.
            sendMessage.setText("获取验证码");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_p_n);
        ButterKnife.bind(this);

        // Runs after ButterKnife.bind, because it writes to the injected title view.
        resetPhoneState();
    }

    @OnClick( {
            R.id.back
            , R.id.sendMessage, R.id.submit
    } )
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sendMessage:
                // Blocks repeated sends, and repeated countdown chains, while a countdown is
                // running.
                if (countdown > 0) {
                    return;
                }
                if (editPhone.getText() == null || "".equals(editPhone.getText().toString().trim())) {
                    Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                }
                else if (editPhone.getText().toString().trim().length() != 11) {
                    Toast.makeText(this, "手机号格式错误", Toast.LENGTH_SHORT).show();
                }
                else {
                    // The countdown starts before the response arrives, so even a failed send
                    // locks the button for the full period.
                    countdown = 60;
                    sendVerificationCode();
                    updateCountdown();
                }
                break;
            case R.id.submit:
                Toast toast;
                // Submit re-runs the phone checks on the current text, but the bind still uses the
                // phone field captured at send time.
                if (editPhone.getText() == null || "".equals(editPhone.getText().toString().trim())) {
                    toast = Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT);
                }
                else if (editPhone.getText().toString().trim().length() != 11) {
                    toast = Toast.makeText(this, "手机号格式错误", Toast.LENGTH_SHORT);
                }
                else if (message.getText() == null || "".equals(message.getText().toString().trim())) {
                    toast = Toast.makeText(this, "验证码为空", Toast.LENGTH_SHORT);
                }
                else if (message.getText().toString().trim().equals(verificationCode)) {
                    // Returns early because this branch has no toast to show; the bind response
                    // produces its own feedback.
                    bindPhone(Integer.decode(smsId), phone);
                    return;
                }
                else {
                    toast = Toast.makeText(this, "验证码错误", Toast.LENGTH_SHORT);
                }
                toast.show();
                break;
            default:
                break;
        }
    }
}
