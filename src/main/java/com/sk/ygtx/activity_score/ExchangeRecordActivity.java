/*
 * Shows the user's exchange records. onCreate binds the views, sets the title and calls
 * loadRecords. loadRecords sends request code 13009000 with the stored session id, then decrypts
 * and parses the reply off the main thread. Back on the main thread, it either passes the parsed
 * entity to showRecords or shows the entity's error text in a toast. showRecords fills the
 * RecyclerView with a vertical list built from the entity's order list.
 */
package com.sk.ygtx.activity_score;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.activity_score.adapter.ExchangeRecordAdapter;
import com.sk.ygtx.activity_score.bean.ExchangeRecordEntity;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.session.SessionManager;
import app.codec.DesCipher;

public class ExchangeRecordActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.exchange_record_recycler_view)
    RecyclerView exchangeRecordRecyclerView;

    /**
     * ButterKnife binds this handler to the back view only. Any other view id falls through the
     * switch without effect.
     */
    @OnClick({R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_record);
        // Must run after setContentView so the bound ids can be found. It must also run before
        // title is used below, because the annotated fields stay null until binding.
        ButterKnife.bind(this);
        title.setText(getString(R.string.mine_result_record));
        loadRecords();
    }

    /**
     * subscribeOn puts the map step on the io scheduler, so decryption and JSON parsing stay off
     * the main thread. observeOn moves onNext back to the main thread, where views may be touched.
     */
    private void loadRecords() {
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(13009000)
                , RequestBuilder.getUserInfo(SessionManager.loadSessionId(this)))
                .map(s -> {
            // The raw reply is an encrypted string. It is decrypted with DesCipher first, and only
            // the plain text reaches Gson.
            String decData = DesCipher.decrypt(s, "YOUR_DES_KEY");
            return new Gson().fromJson(decData, ExchangeRecordEntity.class);
        })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<ExchangeRecordEntity>(this, false) {
                    @Override
                    public void onNext(ExchangeRecordEntity exchangeRecordEntity) {
                        super.onNext(exchangeRecordEntity);
                        // A result of "0" counts as success. Any other value, including null,
                        // shows the server's error text instead of the list.
                        if ("0".equals(exchangeRecordEntity.getResult())) {
                            showRecords(exchangeRecordEntity);
                        } else {
                            Toast.makeText(ExchangeRecordActivity.this, exchangeRecordEntity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
    /**
     * Builds a fresh LinearLayoutManager and adapter on each call rather than updating an existing
     * one.
     */
    private void showRecords(ExchangeRecordEntity entity){
        LinearLayoutManager llm = new LinearLayoutManager(this);
        exchangeRecordRecyclerView.setLayoutManager(llm);
        exchangeRecordRecyclerView.setAdapter(new ExchangeRecordAdapter(this,entity.getOrderList()));
    }
}
