/*
 * Shows a web page whose address comes from the server. onCreate binds the views, installs the
 * WebView client, then sends request 1012 with only the session id. On a "0" result the page is
 * loaded into the WebView; on any other result nothing is loaded. The back button closes the
 * screen.
 */
package com.sk.ygtx.question.teacher;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.question.bean.TeacherAuthenticationEntity;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.log.CommonHelper;

import app.codec.DesCipher;

public class AuthenticationActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.web)
    WebView web;

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        ButterKnife.bind(this);

        setupWebView();
        loadAuthInfo();
    }

    private void setupWebView() {
        // Installed before the request is sent, so the client is already in place when the page
        // loads.
        web.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时不继续加载
                handler.cancel();
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is loaded in this same WebView, and returning true marks it as
                // handled, so links stay inside the app instead of opening elsewhere.
                view.loadUrl(url);

                return true;
            }
        });
    }

    private void loadAuthInfo() {
        // Request 1012 carries only the session id. The response is decrypted, logged and parsed
        // on the io scheduler and then handled on the main thread.
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(1012), RequestBuilder.signSessionOnly(SessionManager.loadSessionId(this)))
                .map(new rx.functions.Func1<String, TeacherAuthenticationEntity>() {
                    @Override
                    public TeacherAuthenticationEntity call(String s) {
                        CommonHelper.reportEvent(1012, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new com.google.gson.Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), TeacherAuthenticationEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<TeacherAuthenticationEntity>(this) {
                    @Override
                    public void onNext(TeacherAuthenticationEntity authenticationEntity) {
                        super.onNext(authenticationEntity);
                        if ("0".equals(authenticationEntity.getResult())) {
                            // Wide viewport with overview mode fits the page to the screen width;
                            // these settings are applied only on success, right before loading.
                            WebSettings webSettings = web.getSettings();
                            webSettings.setUseWideViewPort(true);
                            webSettings.setLoadWithOverviewMode(true);

                            web.loadUrl(authenticationEntity.getTipsurl());
                        }
                    }
                });
    }
}
