/*
 * Shows the question rules page in a WebView. onCreate binds the views and asks the server for a
 * rule URL. The response is decrypted, reported and parsed for its url field on an I/O thread,
 * then loaded into the WebView on the main thread. The back button closes the activity.
 */
package com.sk.ygtx.personal;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.session.SessionManager;

import rx.functions.Func1;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionRuleActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.web)
    WebView web;

    @OnClick(R.id.back)
    public void onClick(View view) {
        int id = view.getId();
        // Only the back view is bound to this handler, so a click always closes the activity.
        if (id == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_rule);
        ButterKnife.bind(this);
        loadRuleUrl();

    }

    private void loadRuleUrl() {

        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(9004),
                        RequestBuilder.getCoupons(SessionManager.loadSessionId(this)))
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {
                        // Decryption and JSON parsing run in map on the I/O scheduler chosen by
                        // subscribeOn, not on the main thread.
                        String data = app.codec.DesCipher.decrypt(s, "YOUR_DES_KEY");
                        CommonHelper.reportEvent(9004, data);
                        // url stays empty when the JSON has no string url or fails to parse, so a
                        // bad response reaches onNext as "" instead of as an error.
                        String url = "";
                        try {
                            JSONObject json = new JSONObject(data);
                            url = json.getString("url");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        return url;
                    }

                }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<String>(this) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);

                        // An empty result leaves the WebView blank; any other string is loaded
                        // exactly as received.
                        if (s != null && !"".equals(s)) {
                            web.loadUrl(s);
                        }
                    }
                });

    }
}
