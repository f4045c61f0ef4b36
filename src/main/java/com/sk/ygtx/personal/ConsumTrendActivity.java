/*
 * Shows a consumption trend page. onCreate turns on JavaScript for the WebView and then calls
 * loadTrend. loadTrend sends the session id, decrypts and parses the reply into ConsumTrendEntity
 * off the main thread, and loads the returned detail URL into the WebView on the main thread. A
 * non-"0" result shows the error code as a toast and leaves the page blank.
 */
package com.sk.ygtx.personal;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.sk.ygtx.personal.bean.ConsumTrendEntity;
import com.sk.ygtx.session.SessionManager;

import app.codec.DesCipher;

public class ConsumTrendActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.web)
    WebView web;

    @OnClick(R.id.back)
    public void onClickBack(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    private void loadTrend() {
        // The request carries only the stored session id; the page address comes back in the
        // reply, not from the app.
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(60001), RequestBuilder.getHomeInfo(SessionManager.loadSessionId(this)))
                .map(new rx.functions.Func1<String, ConsumTrendEntity>() {
                    @Override
                    public ConsumTrendEntity call(String s) {
                        CommonHelper.reportEvent(60001, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), ConsumTrendEntity.class);
                    }
                }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver<ConsumTrendEntity>(this) {

                    @Override
                    public void onCompleted() {
                        // Adds nothing beyond LoadingObserver's own completion handling.
                        super.onCompleted();
                    }

                    @Override
                    public void onNext(ConsumTrendEntity consumTrendEntity) {
                        super.onNext(consumTrendEntity);
                        // "0" is treated as success; any other result falls to the toast.
                        if ("0".equals(consumTrendEntity.getResult())) {
                            web.loadUrl(consumTrendEntity.getDetailurl());
                        } else {
                            Toast.makeText(ConsumTrendActivity.this, consumTrendEntity.getErrorcode(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Called from onCreate before loadTrend, so the setting is in force when the returned URL
     * loads; the lint warning for enabling JavaScript is suppressed.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void enableJavaScript() {
        WebSettings webSettings = this.web.getSettings();
        webSettings.setJavaScriptEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consum_trend);
        ButterKnife.bind(this);
        this.enableJavaScript();
        this.loadTrend();
    }
}
