/*
 * Fetches the signed-in user's style-book applications and lists them in a RecyclerView.
 * loadResults sends request code 15010000, signed with the stored session id alone. It decrypts
 * the string reply with DES and parses it into StyleBooksResultListEntity on an io thread. On the
 * main thread it then either passes the list to the adapter or toasts the server's error text.
 * onCreate runs the same request once, and the adapter's empty-row click runs it again through the
 * loadResults method reference.
 */
package com.sk.ygtx.stylebook;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.stylebook.adapter.StyleBooksResultListAdapter;
import com.sk.ygtx.stylebook.bean.StyleBooksResultListEntity;

import app.codec.DesCipher;

import rx.functions.Func1;

/**
 * 我的活动: the user's style-book applications and how far each has got; the empty row retries.
 */
public class StyleBooksResultListActivity extends BaseActivity {

    /**
     * Kept in a field because the subscriber callback in loadResults reaches it after onCreate has
     * returned.
     */
    private StyleBooksResultListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_style_books_result_list);
        ((TextView) findViewById(R.id.title)).setText("我的活动");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StyleBooksResultListAdapter();
        // The adapter and its retry hook are in place before the first request, so a reply or a
        // retry tap always has an adapter to work with.
        adapter.setEmptyClickListener(this::loadResults);
        recyclerView.setAdapter(adapter);
        loadResults();
    }

    /**
     * Each successful reply is passed to adapter.addData as given. This method does not clear
     * anything before a retry.
     */
    private void loadResults() {
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(15010000), RequestBuilder.signSessionOnly(SessionManager.loadSessionId(this)))
                .map(new Func1<String, StyleBooksResultListEntity>() {
                    @Override
                    public StyleBooksResultListEntity call(String s) {
                        // Decryption and parsing run inside map, which sits before observeOn, so
                        // they run on the io scheduler. Any exception thrown here reaches the
                        // subscriber's onError, not onNext.
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), StyleBooksResultListEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<StyleBooksResultListEntity>(this) {
                    @Override
                    public void onNext(StyleBooksResultListEntity entity) {
                        super.onNext(entity);
                        // result "0" counts as success. A successful reply with a null replaylist
                        // adds nothing and shows no message. Any other result shows
                        // entity.getError() as a short toast.
                        if ("0".equals(entity.getResult())) {
                            if (entity.getReplaylist() != null) {
                                adapter.addData(entity.getReplaylist());
                            }
                        } else {
                            Toast.makeText(StyleBooksResultListActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
