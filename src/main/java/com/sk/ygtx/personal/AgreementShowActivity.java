/*
 * Shows one of three legal documents chosen by the "index" intent extra. Indexes 0 and 2 download
 * a PDF and render it in pdfView, and index 1 loads an HTML page in webView. onCreate sets the
 * title and configures the WebView. For the PDF cases it hands the URL to loadPdf, which fetches
 * the bytes on the io thread and loads them into the viewer on the main thread. Any other index
 * leaves both views empty.
 */
package com.sk.ygtx.personal;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.SimpleApiClient;

import java.io.IOException;

import okhttp3.ResponseBody;

public class AgreementShowActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;

    /**
     * Copy of the "index" extra; 0 is used when the extra is missing.
     */
    private int agreementType;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Enables scripts and pinch zoom with the on-screen zoom buttons hidden; wide viewport plus
     * overview mode makes the page open zoomed out to the screen width.
     */
    public void configureWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webSettings.setBuiltInZoomControls(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webSettings.setLoadWithOverviewMode(true);
        // setMediaPlaybackRequiresUserGesture exists only from API 17, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }
    }

    public void loadPdf(String url) {
        SimpleApiClient.getInstance().getApiService().download(url)
                .map(new rx.functions.Func1<ResponseBody, byte[]>() {
                    @Override
                    public byte[] call(ResponseBody responseBody) {
                        byte[] bytes = null;
                        try {
                            bytes = responseBody.bytes();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return bytes;
                    }
                }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver<byte[]>(this) {
            @Override
            public void onNext(byte[] streamBytes) {
                super.onNext(streamBytes);
                // Opens at the first page, with swiping and no gap between pages.
                PDFView.Configurator configurator = pdfView.fromBytes(streamBytes);
                configurator.defaultPage(0);
                configurator.enableSwipe(true);
                configurator.spacing(0);
                configurator.load();
            }
        });
    }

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
        setContentView(R.layout.activity_agreement_show);
        ButterKnife.bind(this);
        this.agreementType = getIntent().getIntExtra("index", 0);
        configureWebView();
        String url = "";
        switch (this.agreementType) {
            // Index 0 doesn't change visibility, so it relies on the layout's own visibility for
            // pdfView and webView.
            case 0: //Youth agreement
                this.title.setText("未成年人个人信息保护规则及监护人须知");
                url = SimpleApiClient.host("https://www.service.example") + "/app/service/minors.pdf";
                break;
            case 1: //privacy policy
                this.title.setText("隐私政策");
                webView.setVisibility(View.VISIBLE);
                pdfView.setVisibility(View.GONE);
                // Returns early because this page goes to the WebView, not to loadPdf.
                this.webView.loadUrl(SimpleApiClient.host("https://www.service.example") + "/app/service/privacy.html");
                return;
            case 2: // service agreement
                this.title.setText("服务协议");
                webView.setVisibility(View.GONE);
                pdfView.setVisibility(View.VISIBLE);
                url = SimpleApiClient.host("https://www.service.example") + "/app/service/service.pdf";
                break;
            default:
                return;
        }
        // Reached only by cases 0 and 2, the ones that set a PDF URL.
        this.loadPdf(url);
    }
}
