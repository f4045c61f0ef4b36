/*
 * Lists the types under the product chosen on the previous screen and opens the next step for the
 * tapped type. onCreate binds views, reads the secretid extra, installs the item click handler and
 * then loads the list with request 300011000, which carries the session id and that secretid. The
 * reply is decrypted and parsed off the main thread; on a "0" result a ProductClassifyAdapter
 * fills the list, otherwise the server's error text is toasted. The tapped item's flag decides
 * whether the subject screen or the region screen comes next.
 */
package com.sk.ygtx.secret;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.sk.ygtx.secret.adapter.ProductClassifyAdapter;
import com.sk.ygtx.secret.bean.ProductClassifyEntity;
import com.sk.ygtx.session.SessionManager;

import app.codec.DesCipher;

import rx.functions.Func1;

public class ProductClassifyActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.listView)
    ListView listView;
    private String secretId;

    private void readIntentExtras() {
        // Null when the extra is absent; the value is then sent to the server and forwarded to the
        // next screen unchanged.
        secretId = getIntent().getStringExtra("secretid");
    }

    private void setupListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ProductClassifyEntity.TypelistBean item = (ProductClassifyEntity.TypelistBean) listView.getAdapter().getItem(position);
                Intent intent;
                // Flag "1" goes to the subject screen with areaid fixed to "0"; any other flag,
                // null included, goes to the region screen, which gets no areaid extra. Both
                // intents carry secretid and the type id as strings.
                if ("1".equals(item.getFlag())) {
                    intent = new Intent(ProductClassifyActivity.this, ProductSubjectActivity.class);
                    intent.putExtra("secretid", ProductClassifyActivity.this.secretId);
                    intent.putExtra("secretTypeid", String.valueOf(item.getSecretTypeid()));
                    intent.putExtra("areaid", "0");
                } else {
                    intent = new Intent(ProductClassifyActivity.this, ProductRegionActivity.class);
                    intent.putExtra("secretid", ProductClassifyActivity.this.secretId);
                    intent.putExtra("secretTypeid", String.valueOf(item.getSecretTypeid()));
                }
                startActivity(intent);
            }
        });

    }

    @OnClick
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
        setContentView(R.layout.activity_product_classify);
        ButterKnife.bind(this);
        // The secret id must be read before loadClassifyList builds its request, and binding must
        // come first so listView exists when the listener is set.
        readIntentExtras();
        setupListeners();
        loadClassifyList();

    }


    /**
     * Loads the type list of the selected secret
     */
    private void loadClassifyList() {
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(300011000), RequestBuilder.getSecretInfo(SessionManager.loadSessionId(this),secretId ))
                .map(new Func1<String, ProductClassifyEntity>() {
            @Override
            public ProductClassifyEntity call(final String s) {
                CommonHelper.reportEvent(300011000, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                Gson gson = new Gson();
                return gson.fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), ProductClassifyEntity.class);
            }
        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver<ProductClassifyEntity>(this) {
            @Override
            public void onNext(ProductClassifyEntity productClassifyEntity) {
                super.onNext(productClassifyEntity);
                if ("0".equals(productClassifyEntity.getResult())) {
                    // There is no swipe refresh on this screen, so after a failed load the list
                    // stays as it was until the screen is opened again.
                    listView.setAdapter(new ProductClassifyAdapter( ProductClassifyActivity.this,productClassifyEntity.getTypelist()));
                } else {
                    Toast.makeText(ProductClassifyActivity.this, productClassifyEntity.getError(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


}
