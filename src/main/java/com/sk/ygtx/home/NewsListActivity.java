/*
 * Shows the signed-in user's message list. onCreate sets the title and the back button, points the
 * list's empty view at the placeholder, then starts one request. The request runs off the main
 * thread: the encrypted reply is decrypted and parsed into HomeNewsListEntity, and the result is
 * handled back on the main thread. A result code of "0" fills the list through
 * HomeNewsListAdapter; any other code shows the server's error text as a toast.
 */
package com.sk.ygtx.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.home.adapter.HomeNewsListAdapter;
import com.sk.ygtx.home.bean.HomeNewsListEntity;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.session.SessionManager;

import app.codec.DesCipher;

import rx.functions.Func1;

/**
 * 消息提醒: the user's messages, unread ones flagged.
 */
public class NewsListActivity extends BaseActivity {

    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);
        ((TextView) findViewById(R.id.title)).setText("消息提醒");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = (ListView) findViewById(R.id.listView);
        // Until an adapter is set, or while the adapter reports no rows, the list shows this
        // placeholder instead.
        listView.setEmptyView(findViewById(R.id.em));
        loadMessages();
    }

    private void loadMessages() {
        // The request is identified by the numeric code and carries only a signature built over
        // the stored session id.
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(10024000), RequestBuilder.signSessionOnly(SessionManager.loadSessionId(this)))
                .map(new Func1<String, HomeNewsListEntity>() {
                    @Override
                    public HomeNewsListEntity call(String s) {
                        // Decryption and parsing happen on the io thread, because map comes before
                        // observeOn switches to the main thread.
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), HomeNewsListEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<HomeNewsListEntity>(this) {
                    @Override
                    public void onNext(HomeNewsListEntity entity) {
                        super.onNext(entity);
                        // The constant is compared first, so a null result counts as a failure
                        // instead of throwing.
                        if ("0".equals(entity.getResult())) {
                            listView.setAdapter(new HomeNewsListAdapter(entity.getMessagelist(), NewsListActivity.this));
                        } else {
                            Toast.makeText(NewsListActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
