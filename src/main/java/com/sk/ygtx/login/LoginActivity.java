/*
 * Offers sign-in through WeChat. onCreate registers this activity on the default EventBus and
 * registers the app with the WeChat SDK. Once the agreement box is checked and WeChat is
 * installed, a click on the WeChat view sends an authorization request. WxLoginNoticeEntity events
 * posted on the default EventBus are handled on the main thread by onEvent, which either opens
 * RegisterNewActivity with the WeChat tokens or saves the session through saveLoginInfo. Other
 * clicks open registration, the agreement pages or account login, and onDestroy unregisters from
 * EventBus.
 */
package com.sk.ygtx.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sk.ygtx.HomePageActivity;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.login.bean.WxLoginNoticeEntity;
import com.sk.ygtx.login.bean.WxVerificationLoginEntity;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.personal.AgreementShowActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.loginName)
    EditText loginName;
    @BindView(R.id.passWord)
    EditText passWord;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.zhuce)
    TextView zhuce;
    @BindView(R.id.forget)
    TextView forget;
    @BindView(R.id.login_flag_bt)
    CheckBox loginFlagBt;
    /**
     * Created in onCreate with a fixed app id and signature checking on, then used by the WeChat
     * click.
     */
    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Registering here and unregistering in onDestroy limits event delivery to this activity's
        // lifetime.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);


        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.login_wx, R.id.zhuce, R.id.service_agreement_text_view,
            R.id.privacy_policy_text_view, R.id.forget})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.forget:
                // The forget view opens the account and password screen.
                intent = new Intent(LoginActivity.this, LoginAccountActivity.class);
                startActivity(intent);
                break;
            case R.id.login_wx:
                String toast = "请勾选协议";
                // 微信登录
                if (loginFlagBt.isChecked()) {
                    if (wxApi.isWXAppInstalled()) {
                        SendAuth.Req req = new SendAuth.Req();
                        // The scope requests WeChat user info access, and the state string is sent
                        // with the request; returning skips the toast below.
                        req.scope = "snsapi_userinfo";
                        req.state = "wechat_sdk_demo_test";
                        wxApi.sendReq(req);
                        return;
                    }
                    // Reached only when the agreement box is checked but WeChat is not installed.
                    toast = "您的设备未安装微信客户端";
                }
                Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
                break;
            case R.id.service_agreement_text_view:
                intent = new Intent(this, AgreementShowActivity.class);
                intent.putExtra("index", 2);
                startActivity(intent);
                break;
            case R.id.privacy_policy_text_view:
                intent = new Intent(this, AgreementShowActivity.class);
                intent.putExtra("index", 1);
                startActivity(intent);
                break;
            case R.id.zhuce:
                startActivityForResult(new Intent(LoginActivity.this, RegisterActivity.class), 1001);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxLoginNoticeEntity loginNotice) {
        // Notice type 0 carries a verification result and type 9 goes straight to the home page;
        // any other type is ignored.
        switch (loginNotice.getNoticeType()) {
            case 0:
                WxVerificationLoginEntity wxVcLgEntity = loginNotice.getWxVcLgEntity();
                switch (wxVcLgEntity.getResult()) {
                    case "0":
                        // 登录成功(是否已绑定微信号,是否绑定手机号码)
                        String existunionid = wxVcLgEntity.getExistunionid();
                        // An existunionid of "0" opens RegisterNewActivity with the access token,
                        // open id and union id as extras, and keeps this screen open. Any other
                        // value saves the login.
                        if ("0".equals(existunionid)) {
                            // 未绑定微信号,跳转注册页面
                            Intent intent = new Intent(LoginActivity.this, RegisterNewActivity.class);
                            intent.putExtra("access_token", loginNotice.getAccess_token());
                            intent.putExtra("openId", loginNotice.getOpenId());
                            intent.putExtra("unionId", loginNotice.getUnionId());
                            startActivity(intent);
                        } else {
                            // 已绑定微信号,保存登录信息
                            saveLoginInfo(wxVcLgEntity);
                        }
                        break;
                    case "-1":
                        // 登录失败
                        Toast.makeText(LoginActivity.this, wxVcLgEntity.getError(), Toast.LENGTH_SHORT).show();
                        // Failure clears the whole info preferences file, dropping any stored
                        // session.
                        getSharedPreferences("info", MODE_PRIVATE).edit().clear().apply();
                        break;
                    default:
                        Toast.makeText(LoginActivity.this, "登录出现未知错误", Toast.LENGTH_SHORT).show();
                        getSharedPreferences("info", MODE_PRIVATE).edit().clear().apply();
                }
                break;

            case 9:
                startActivity(new Intent(this, HomePageActivity.class));
                finish();
                break;
        }
    }

    /**
     * Writes the same five keys as the account login path: ln, lp, sessionid, stamp and usertype.
     * Here lp is built by passing the login name and password returned by the server to
     * RequestBuilder.login as they are. An existmobile of "0" opens RegisterPNActivity without
     * finishing, so back returns here; any other value opens HomePageActivity and finishes.
     */
    private void saveLoginInfo(WxVerificationLoginEntity wxVcLgEntity) {
        final long stamp = System.currentTimeMillis();
        SharedPreferences sharedPreferences = getSharedPreferences("info", MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("ln", wxVcLgEntity.getLoginname());
        edit.putString("lp", RequestBuilder.login(wxVcLgEntity.getLoginname(), wxVcLgEntity.getPassword()));
        edit.putString("sessionid", wxVcLgEntity.getSessionid());
        edit.putLong("stamp", stamp);
        edit.putString("usertype", wxVcLgEntity.getUsertype());
        // apply writes to disk asynchronously, but the in-memory preferences already hold the
        // values when the next activity starts.
        edit.apply();

        if ("0".equals(wxVcLgEntity.getExistmobile())) {
            startActivity(new Intent(LoginActivity.this, RegisterPNActivity.class));
        } else {
            startActivity(new Intent(LoginActivity.this, HomePageActivity.class));
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the default EventBus would keep a reference to the destroyed activity and
        // still call onEvent.
        EventBus.getDefault().unregister(this);
    }
}
