/*
 * Shows a notice in a WebView with two links and two buttons; by its text, it asks for consent to
 * the user agreement and privacy policy. Quit calls App's exitApp, and agreement finishes with
 * RESULT_OK. The HTML is built inline in onCreate. AgreementLinkClient catches taps on the two
 * links and opens AgreementShowActivity with index 2 or 1 instead of loading the URL.
 */
package com.sk.ygtx.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sk.ygtx.R;
import com.sk.ygtx.app.App;
import com.sk.ygtx.personal.AgreementShowActivity;

public class InformDialogActivity extends AppCompatActivity {


    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.quit)
    TextView quit;
    @BindView(R.id.agreement)
    TextView agreement;

    @OnClick({R.id.quit, R.id.agreement})
    public void onClick(View view) {
        if (view.getId() == R.id.quit) {
            // Quitting sets no result; App handles the app-wide exit.
            App.getInstance().exitApp();
        } else if (view.getId() == R.id.agreement) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inform_dialog);
        ButterKnife.bind(this);
        String data = "　　尊敬的用户，欢迎您注册成为本应用用户，在注册前请您仔细阅读<a href='http://aaa'>《用户协议》</a>及<a href='http://bbb''>《隐私政策》</a>，了解我们对您使用我们APP制定的规则，您个人信息的处理以及申请权限的目的和使用范围。<br/>" +
                "　　经您确认后，本用户协议和隐私权政策即在您和本应用之间产生法律效力。请您务必在注册之前认真阅读全部服务协议内容，如有任何疑问，可向本应用客服咨询。";
        // loadData takes the string as the page body with a UTF-8 charset, so the Chinese text and
        // the full-width spaces display as written.
        webView.loadData(data, "text/html; charset=UTF-8", "UTF-8");
        webView.setWebViewClient(new AgreementLinkClient());
    }


    private class AgreementLinkClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            //页面加载完毕之后操作
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links are matched by a substring of the tapped URL, and the first link's marker is
            // tested first. Returning true stops the WebView from navigating, because the activity
            // opens instead.
            if (url != null && url.contains("aaa")) {
                Intent intent = new Intent(InformDialogActivity.this, AgreementShowActivity.class);
                intent.putExtra("index", 2);
                startActivity(intent);
                return true;
            } else if (url != null && url.contains("bbb")) {
                Intent intent = new Intent(InformDialogActivity.this, AgreementShowActivity.class);
                intent.putExtra("index", 1);
                startActivity(intent);
                return true;
            }
            // Any other URL falls through to WebViewClient's default, which lets the WebView load
            // it.
            return super.shouldOverrideUrlLoading(view, url);
        }


    }


}
