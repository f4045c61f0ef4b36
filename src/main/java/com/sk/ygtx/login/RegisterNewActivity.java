/*
 * Completes sign-up for a WeChat login that has no account yet. onCreate binds the form and loads
 * the grade list into the grid; tapping a grade stores its id and highlights it. Submit checks the
 * form locally and only then sends the registration, along with the unionId and openId extras from
 * the launching intent. On success the login details go into the "info" preferences, a notice of
 * type 9 is posted on EventBus and the page closes. A failure in either request shows the server's
 * error text.
 */
package com.sk.ygtx.login;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.dialog.adapter.HomeSelectGradeAdapter;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.login.bean.LoginEntity;
import com.sk.ygtx.login.bean.RegisterNewGradeEntity;
import com.sk.ygtx.login.bean.WxLoginNoticeEntity;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;

import org.greenrobot.eventbus.EventBus;

import app.codec.DesCipher;

import rx.functions.Func1;

/**
 * 微信登录后尚无账号时的注册页面
 */
public class RegisterNewActivity extends BaseActivity {

    private EditText account, password, name, mobile, province, city, county;
    private RadioButton female;
    private GridView gradeGrid;
    private HomeSelectGradeAdapter gradeAdapter;
    /**
     * 0 means no grade has been chosen: submit refuses while it is 0, and its current value is
     * also handed to the adapter as the highlighted grade.
     */
    private int gradeId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_new);
        ((TextView) findViewById(R.id.title)).setText("完善注册信息");
        account = findViewById(R.id.register_new_account);
        password = findViewById(R.id.register_new_password);
        name = findViewById(R.id.register_new_name);
        mobile = findViewById(R.id.register_new_mobile);
        province = findViewById(R.id.register_new_province);
        city = findViewById(R.id.register_new_city);
        county = findViewById(R.id.register_new_county);
        female = findViewById(R.id.register_new_female);
        gradeGrid = findViewById(R.id.register_new_grade_grid);
        // Relies on gradeAdapter being set; before the grade request succeeds the grid has no
        // adapter and so no items that can be tapped.
        gradeGrid.setOnItemClickListener((parent, view, position, id) -> {
            gradeId = gradeAdapter.getItem(position).getGradeid();
            gradeAdapter.setSelectedId(gradeId);
        });
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.register_new_submit).setOnClickListener(this::onSubmit);
        loadGrades();
    }

    private void loadGrades() {
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(1001400625), RequestBuilder.getXueduanDetail("2"))
                .map(new Func1<String, RegisterNewGradeEntity>() {
                    @Override
                    public RegisterNewGradeEntity call(String s) {
                        // Uses the same decrypt-then-parse step as the registration call below,
                        // running on the io thread before the switch to the main thread.
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), RegisterNewGradeEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<RegisterNewGradeEntity>(this) {
                    @Override
                    public void onNext(RegisterNewGradeEntity entity) {
                        if ("0".equals(entity.getResult())) {
                            // Passes the current gradeId, which is 0 at first, as the grade to
                            // highlight.
                            gradeAdapter = new HomeSelectGradeAdapter(entity.getGradelist(), RegisterNewActivity.this, gradeId);
                            gradeGrid.setAdapter(gradeAdapter);
                        } else {
                            Toast.makeText(RegisterNewActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void onSubmit(View view) {
        String loginName = account.getText().toString().trim();
        String pw = password.getText().toString().trim();
        String phone = mobile.getText().toString().trim();
        String message;
        // The checks run in order and only the first failure is shown; for example, an empty user
        // name with a 3-character password reports only the user name.
        if ("".equals(loginName)) {
            message = "用户名不能为空";
        } else if (pw.length() < 6 || pw.length() > 12) {
            message = "密码须为6-12位";
        } else if (phone.length() != 11) {
            message = "手机号格式错误";
        } else if (gradeId == 0) {
            message = "请选择年级";
        } else {
            // The return skips the toast; every other branch sets message and falls through to it.
            register(loginName, pw, phone);
            return;
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void register(final String loginName, final String pw, String phone) {
        // Gender is "1" when the female button is checked and "0" otherwise. The unionId and
        // openId extras are read as they are, and the empty string fills a parameter this form
        // does not collect.
        String params = RequestBuilder.registerWithWechat(female.isChecked() ? "1" : "0",
                name.getText().toString().trim(), loginName, pw,
                province.getText().toString().trim(), city.getText().toString().trim(), county.getText().toString().trim(),
                getIntent().getStringExtra("unionId"), getIntent().getStringExtra("openId"), phone, "", String.valueOf(gradeId));
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(1000002), params)
                .map(new Func1<String, LoginEntity>() {
                    @Override
                    public LoginEntity call(String s) {
                        // The decrypted reply is reported together with the request code before it
                        // is parsed.
                        CommonHelper.reportEvent(1000002, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), LoginEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<LoginEntity>(this) {
                    @Override
                    public void onNext(LoginEntity entity) {
                        if ("0".equals(entity.getResult())) {
                            // 保存登录信息，由登录页进入首页
                            SharedPreferences.Editor edit = getSharedPreferences("info", MODE_PRIVATE).edit();
                            edit.putString("ln", loginName);
                            // Stores the login parameter string built from the user name and the
                            // md5Hash of the password, not the raw password.
                            edit.putString("lp", RequestBuilder.login(loginName, LoginAccountActivity.md5Hash(pw)));
                            edit.putString("sessionid", entity.getSessionid());
                            // The time the details were saved, in milliseconds since the epoch.
                            edit.putLong("stamp", System.currentTimeMillis());
                            edit.putString("usertype", entity.getUsertype());
                            edit.apply();
                            WxLoginNoticeEntity notice = new WxLoginNoticeEntity();
                            notice.setNoticeType(9);
                            // Posted before finish so subscribers can react; per the note above,
                            // the login page then goes on to the home page, and subscribers
                            // recognise this case by type 9.
                            EventBus.getDefault().post(notice);
                            finish();
                        } else {
                            Toast.makeText(RegisterNewActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
