/*
 * Signs a user in with an account name and password. A click on the login view checks the
 * agreement box and requires both fields to be non-empty. performLogin then hashes the password
 * with md5Hash, sends request type 1001 through SimpleApiClient, and decrypts and parses the reply
 * off the main thread before handling it on the main thread. Success writes the session into the
 * private "info" preferences and opens RegisterPNActivity or HomePageActivity. Failure shows a
 * toast and may clear those preferences. Other clicks close the screen, open an agreement page or
 * start registration.
 */
package com.sk.ygtx.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.sk.ygtx.net.DialogFactory;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.login.bean.LoginEntity;
import com.sk.ygtx.personal.AgreementShowActivity;

import app.codec.DesCipher;

import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import rx.Subscriber;
import rx.functions.Func1;

public class LoginAccountActivity extends BaseActivity {

    @BindView(R.id.scBack)
    ImageView scBack;
    @BindView(R.id.loginName)
    EditText loginName;
    @BindView(R.id.passWord)
    EditText passWord;
    @BindView(R.id.login_wx)
    TextView loginWx;
    @BindView(R.id.login)
    TextView login;
    /**
     * Must be checked before any login request is sent, as onClick enforces.
     */
    @BindView(R.id.login_flag_bt)
    CheckBox loginFlagBt;
    @BindView(R.id.service_agreement_text_view)
    TextView serviceAgreementTextView;
    @BindView(R.id.privacy_policy_text_view)
    TextView privacyPolicyTextView;
    @BindView(R.id.forget)
    TextView forget;
    @BindView(R.id.login_division_view)
    View loginDivisionView;
    @BindView(R.id.zhuce)
    TextView zhuce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_account);
        ButterKnife.bind(this);
    }

    /**
     * Trims source, appends the fixed salt and returns the MD5 of the UTF-8 bytes as lowercase
     * hex, two digits per byte, 32 characters in all. b & 0xFF keeps negative bytes positive: byte
     * -1 becomes 255 and prints as ff, and byte 10 prints as 0a. If MD5 or UTF-8 is unavailable,
     * the exception is printed and the salted text is returned unchanged. source must not be null.
     */
    static String md5Hash(String source) {
        // 盐值
        String salt = "YOUR_SALT";
        String account = source.trim();
        // 密码累加盐值
        String accountWithPassword = account;
        accountWithPassword += salt;
        // 加密后的密码
        String encryptedPassword = accountWithPassword;
        if (!TextUtils.isEmpty(accountWithPassword)) {
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                byte[] bytes = digest.digest(accountWithPassword.getBytes("UTF-8"));
                StringBuilder builder = new StringBuilder();
                for (byte b : bytes) {
                    builder.append(String.format("%02x", b & 0xFF));
                }
                encryptedPassword = builder.toString();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return encryptedPassword;
    }

    /**
     * Sends the login request and drives the loading dialog, the preference writes and the
     * navigation from its reply. The hash is computed once and reused both in the request and in
     * the stored login string, so the two always match.
     */
    private void performLogin(final String account, String password) {
        final String encryptedPassword = md5Hash(password);
        // The same 1001 code is passed to CommonHelper.reportEvent in the map step below.
        String type = String.valueOf(1001);
        SimpleApiClient.getInstance().getApiService()
                .request(type, RequestBuilder.login(account, encryptedPassword))
                .map(new Func1<String, LoginEntity>() {
                    @Override
                    public LoginEntity call(String data) {
                        // Runs on the io scheduler because subscribeOn applies to every step
                        // upstream of it. The reply is decrypted with the DES key, reported, and
                        // parsed into a LoginEntity before it reaches the main thread.
                        String result = DesCipher.decrypt(data, "YOUR_DES_KEY");
                        CommonHelper.reportEvent(1001, result);
                        return new Gson().fromJson(result, LoginEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LoginEntity>() {
                    // Set in onStart and read by onCompleted and onError. RxJava 1 calls onStart
                    // on the subscribing thread, here the click's main thread, before any item
                    // arrives.
                    private AlertDialog loadingDialog;

                    @Override
                    public void onStart() {
                        super.onStart();
                        AlertDialog.Builder builder = DialogFactory.createLoadingDialog(LoginAccountActivity.this);
                        builder.setCancelable(false);
                        loadingDialog = builder.show();
                        // 添加弹出动画
                        loadingDialog.getWindow().setWindowAnimations(R.style.dialog_style);
                    }

                    @Override
                    public void onNext(LoginEntity loginEntity) {
                        // Switches on the server's result string: "0" is success, "-1" a reported
                        // failure, and anything else an unknown error.
                        switch (loginEntity.getResult()) {
                            case "0":
                                // 登录成功
                                final long stamp = System.currentTimeMillis();
                                SharedPreferences sharedPreferences = getSharedPreferences("info", MODE_PRIVATE);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                // Stores the account, the login request string built from the hash
                                // instead of the raw password, the session id, the current time in
                                // milliseconds and the user type. apply writes them
                                // asynchronously.
                                edit.putString("ln", account);
                                edit.putString("lp", RequestBuilder.login(account, encryptedPassword));
                                edit.putString("sessionid", loginEntity.getSessionid());
                                edit.putLong("stamp", stamp);
                                edit.putString("usertype", loginEntity.getUsertype());
                                edit.apply();

                                // A mobile of "0" sends the user to RegisterPNActivity instead of
                                // the home page, and this screen finishes either way.
                                if ("0".equals(loginEntity.getMobile())) {
                                    startActivity(new Intent(LoginAccountActivity.this, RegisterPNActivity.class));
                                    finish();
                                } else {
                                    startActivity(new Intent(LoginAccountActivity.this, HomePageActivity.class));
                                    finish();
                                }
                                break;
                            case "-1":
                                // This error code ends the callback with no toast and leaves the
                                // saved preferences in place.
                                if ("10016000".equals(loginEntity.getErrorcode())) {
                                    return;
                                }
                                // 登录失败
                                Toast.makeText(LoginAccountActivity.this, loginEntity.getError(), Toast.LENGTH_SHORT).show();
                                getSharedPreferences("info", MODE_PRIVATE).edit().clear().apply();
                                break;
                            default:
                                Toast.makeText(LoginAccountActivity.this, "登录出现未知错误", Toast.LENGTH_SHORT).show();
                                getSharedPreferences("info", MODE_PRIVATE).edit().clear().apply();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Dismisses only a dialog that is still showing; on success this runs
                        // after onNext has already called finish.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        // Unlike onCompleted, this dismisses without a check and relies on onStart
                        // having created the dialog.
                        loadingDialog.dismiss();

                        // Both fields are emptied, so the user must retype the name and password
                        // after any error.
                        loginName.setText("");
                        passWord.setText("");

                        String message = "登陆失败！";
                        // A timeout and an unknown host each get their own message, and any other
                        // throwable keeps the general failure text.
                        if (throwable instanceof SocketTimeoutException) {
                            message = "无法连接服务器！";
                        } else if (throwable instanceof UnknownHostException) {
                            message = "请检查您的网络!";
                        }
                        Toast.makeText(LoginAccountActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @OnClick({R.id.scBack, R.id.login, R.id.service_agreement_text_view,
            R.id.privacy_policy_text_view, R.id.zhuce})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.scBack:
                finish();
                break;
            case R.id.login:
                // Starts as the agreement prompt and becomes the empty-fields prompt only when the
                // box is checked but a field is blank.
                String toast = "请勾选协议";
                if (loginFlagBt.isChecked()) {
                    String loginNameStr = loginName.getText().toString().trim();
                    String passWordStr = passWord.getText().toString().trim();
                    if (!TextUtils.isEmpty(loginNameStr) && !TextUtils.isEmpty(passWordStr)) {
                        // 密码加密,获取MD5散列值(login)
                        performLogin(loginNameStr, passWordStr);
                        // Returning here skips the toast below, since performLogin reports its own
                        // outcome.
                        return;
                    }
                    toast = "账号或密码不能为空";
                }
                Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
                break;
            case R.id.service_agreement_text_view:
                intent = new Intent(this, AgreementShowActivity.class);
                // The two agreement links open the same activity and differ only in the index
                // extra: 2 here and 1 for the privacy link.
                intent.putExtra("index", 2);
                startActivity(intent);
                break;
            case R.id.privacy_policy_text_view:
                intent = new Intent(this, AgreementShowActivity.class);
                intent.putExtra("index", 1);
                startActivity(intent);
                break;
            case R.id.zhuce:
                startActivityForResult(new Intent(LoginAccountActivity.this, RegisterActivity.class), 1001);
                break;
        }
    }


}
