/*
 * Shows the regions available for a chosen secret and secret type, and opens the subject screen
 * for the tapped region. onCreate binds the views, reads secretid and secretTypeid from the
 * launching Intent, attaches the item listener, and then requests the region list. The ids must be
 * read before loadRegions runs, because they go into the request. The reply is decrypted and
 * parsed on the io scheduler and delivered on the main thread. There, a result of "0" fills the
 * list, and any other result shows the server's error as a toast.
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
import com.sk.ygtx.secret.adapter.ProductRegionAdapter;
import com.sk.ygtx.secret.bean.ProductRegionEntity;
import com.sk.ygtx.session.SessionManager;

import app.codec.DesCipher;

import rx.functions.Func1;

public class ProductRegionActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.listView)
    ListView listView;

    /**
     * Both ids arrive as String extras and are null if the caller left them out. They are passed
     * unchanged into the request and on to the next screen.
     */
    private String secretId;
    private String secretTypeId;

    /**
     * The view binding routes R.id.back here. Only that id finishes the activity, and any other
     * view passed in is ignored.
     */
    @OnClick
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    private void loadRegions() {
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(300012000), RequestBuilder.getSecretType(SessionManager.loadSessionId(this), secretId, secretTypeId))
                .map(new Func1<String, ProductRegionEntity>() {
                    @Override
                    public ProductRegionEntity call(String s) {
                        // Runs on the io thread because of subscribeOn below. The decrypted text
                        // is both reported as an event and parsed by Gson into
                        // ProductRegionEntity.
                        CommonHelper.reportEvent(300012000, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), ProductRegionEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<ProductRegionEntity>(this) {
                    @Override
                    public void onNext(ProductRegionEntity entity) {
                        super.onNext(entity);
                        // "0" marks success. A new adapter is set on each success, so any later
                        // load shows only the newest list.
                        if ("0".equals(entity.getResult())) {
                            listView.setAdapter(new ProductRegionAdapter(ProductRegionActivity.this, entity.getArealist()));
                        } else {
                            Toast.makeText(ProductRegionActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void setItemClickListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read back from the adapter by position. The cast holds only while
                // ProductRegionAdapter returns ArealistBean items.
                ProductRegionEntity.ArealistBean bean = (ProductRegionEntity.ArealistBean) listView.getAdapter().getItem(position);
                Intent intent = new Intent(ProductRegionActivity.this, ProductSubjectActivity.class);
                intent.putExtra("secretid", secretId);
                intent.putExtra("secretTypeid", secretTypeId);
                // areaid is passed as a String because ProductSubjectActivity reads it with
                // getStringExtra. Both received ids go along with it, unchanged.
                intent.putExtra("areaid", String.valueOf(bean.getAreaid()));
                startActivity(intent);
            }
        });
    }

    private void readIntentExtras() {
        secretId = getIntent().getStringExtra("secretid");
        secretTypeId = getIntent().getStringExtra("secretTypeid");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_region);
        ButterKnife.bind(this);

        readIntentExtras();
        setItemClickListener();
        loadRegions();
    }
}
