/*
 * Lets the user approve or cancel a PC-side login tied to a random code obtained by scanning.
 * onCreate must read that code from the intent before either button can send it. The code, the
 * stored session id and a 1 or 0 choice go to the server in one request. The reply is decrypted
 * and reported. The screen closes once the request delivers a result.
 */
package com.sk.ygtx.scan;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.codec.DesCipher;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.session.SessionManager;

import rx.functions.Func1;

/**
 * 登录PC端
 */

public class LoginPcActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;//返回
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.dl)
    TextView dl;//登录
    @BindView(R.id.qx)
    TextView qx;//取消
    /**
     * Holds the "randomcode" intent extra that ScanActivity sets from the scan reply; it is null
     * if the extra is absent, and that null goes to the request builder as is.
     */
    private String randomCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_pc);
        ButterKnife.bind(this);
        randomCode = getIntent().getStringExtra("randomcode");
    }

    @OnClick({R.id.back, R.id.dl, R.id.qx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Confirm sends type 1 and cancel sends type 0, so both buttons share one request path
            // and differ only in this flag.
            case R.id.dl:
                submitLogin(1);
                break;
            case R.id.qx:
                submitLogin(0);
                break;
            default:
                break;
        }
    }

    private void submitLogin(int type) {
        // The network call and decryption run on the IO scheduler, and delivery comes back to the
        // main thread because onNext finishes the activity.
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(9005), RequestBuilder.verifyRandomCode(SessionManager.loadSessionId(this), randomCode, type))
                .map(new Func1<String, Object>() {
                    @Override
                    public Object call(String encryptResult) {
                        String result = DesCipher.decrypt(encryptResult, "YOUR_DES_KEY");
                        CommonHelper.reportEvent(9005, result);
                        // The decrypted reply is only passed to reportEvent and the mapped value
                        // is null, so onNext gets no data and closes the screen whatever the reply
                        // contains.
                        return null;
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        finish();
                    }
                });
    }
}
