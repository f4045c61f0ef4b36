/*
 * Registration screen: three radio groups set role, education and gender codes, and the register
 * button validates the typed username and password. A valid pair is sent as request 1000 together
 * with those codes. The encrypted response is decrypted and parsed on an IO thread and handled on
 * the main thread. On result "0", the credentials and session id are stored in the "info"
 * preferences, RESULT_OK is set and the screen closes.
 */
package com.sk.ygtx.login;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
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
import com.sk.ygtx.login.bean.LoginEntity;
import com.sk.ygtx.view.AutoRadioGroup;

import app.codec.DesCipher;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.scBack)
    ImageView scBack;
    @BindView(R.id.sf1)
    RadioButton sf1;
    @BindView(R.id.sf2)
    RadioButton sf2;
    @BindView(R.id.sf)
    AutoRadioGroup sf;
    @BindView(R.id.xd1)
    RadioButton xd1;
    @BindView(R.id.xd2)
    RadioButton xd2;
    @BindView(R.id.xd)
    AutoRadioGroup xd;
    @BindView(R.id.xb1)
    RadioButton xb1;
    @BindView(R.id.xb2)
    RadioButton xb2;
    @BindView(R.id.xb)
    AutoRadioGroup xb;
    @BindView(R.id.user)
    EditText user;
    @BindView(R.id.pw)
    EditText pw;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.xd3)
    RadioButton xd3;


    /**
     * 身份
     */

    private String role = "1";

    /**
     * Starts at "2", the same code xd3 sets, so it is sent as is if the group never reports a
     * change.
     */
    private String education = "2";
    /**
     * 性别
     */
    private String gender = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        setupRadioListeners();
    }

    private void setupRadioListeners() {
        // Listeners fire only on changes, so the field initial values stand until the user picks.
        // An id not listed leaves the previous code in place.
        sf.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.sf1:
                    role = "1";
                    break;
                case R.id.sf2:
                    role = "2";
                    break;
            }
        });

        xd.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.xd1:
                    // Codes do not follow button order: xd1 gives "3", xd2 "4", xd3 "2".
                    education = "3";
                    break;
                case R.id.xd2:
                    education = "4";
                    break;
                case R.id.xd3:
                    education = "2";
                    break;
            }
        });

        xb.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.xb1:
                    gender = "0";
                    break;
                case R.id.xb2:
                    gender = "1";
                    break;
            }
        });
    }

    private void performRegister(String username, String password) {
        // Request type 1000 goes as a string, and the same number tags the reported event.
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(1000), RequestBuilder.register(role, education, gender, username, password))
                .map(s -> {
                    // 响应为加密文本，先解密再解析
                    CommonHelper.reportEvent(1000, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                    return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), LoginEntity.class);
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<LoginEntity>(this) {
                    @Override
                    public void onSuccess(LoginEntity bean) {
                        // Only result "0" is handled. Any other result leaves the screen open and
                        // shows nothing from here.
                        if ("0".equals(bean.getResult())) {
                            // Username and password are saved under rln and rpw next to sessionid.
                            // apply writes asynchronously, and RESULT_OK tells the caller
                            // registration finished.
                            SharedPreferences.Editor edit = getSharedPreferences("info", MODE_PRIVATE).edit();
                            edit.putString("rln", username);
                            edit.putString("rpw", password);
                            edit.putString("sessionid", bean.getSessionid());
                            edit.apply();
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                });
    }

    @OnClick({R.id.register, R.id.scBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register:
                String username = user.getText().toString().trim();
                String password = pw.getText().toString().trim();
                // Rules run in order and the first failure wins, so an empty username hides any
                // password problem.
                String message = "";
                if ("".equals(username)) {
                    message = "用户名不能为空";
                } else if ("".equals(password)) {
                    message = "密码不能为空";
                } else if (password.length() < 6) {
                    message = "密码不能少于6位";
                } else if (password.length() > 12) {
                    message = "密码不能多于12位";
                } else {
                    performRegister(username, password);
                    // Returning here skips the toast, which would otherwise show an empty message.
                    return;
                }
                Toast.makeText(RegisterActivity.this, message, Toast.LENGTH_SHORT).show();
                break;
            case R.id.scBack:
                finish();
                break;
        }
    }
}
