/*
 * Lists the subjects for a secret, secret type and region, and opens either a paper list or a
 * video list for the tapped subject. onCreate binds the views, reads the three ids and sets the
 * title, attaches the item listener, and then requests the subjects, so the ids exist when the
 * request is built. The reply is decrypted and parsed off the main thread and shown on it. Result
 * "0" fills the list, and any other value shows the server's error text. The secret type decides
 * the next screen, and all ids plus the subject id are forwarded to it.
 */
package com.sk.ygtx.secret;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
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
import com.sk.ygtx.secret.adapter.ProductSubjectAdapter;
import com.sk.ygtx.secret.bean.ProductSubjectEntity;
import com.sk.ygtx.session.SessionManager;

import app.codec.DesCipher;

import rx.functions.Func1;

public class ProductSubjectActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.title)
    TextView title;

    /**
     * Received from ProductRegionActivity as String extras. They are forwarded unchanged, together
     * with the tapped subject's id, to whichever screen opens next.
     */
    private String secretId;
    private String secretTypeId;
    private String areaId;

    @OnClick
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    private void loadSubjects() {
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(300013000), RequestBuilder.getSecretArea(
                        SessionManager.loadSessionId(this), secretId, secretTypeId, areaId))
                .map(new Func1<String, ProductSubjectEntity>() {
                    @Override
                    public ProductSubjectEntity call(String s) {
                        // Runs on the io scheduler. The decrypted text is reported as an event and
                        // parsed into ProductSubjectEntity before anything reaches the main
                        // thread.
                        CommonHelper.reportEvent(300013000, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), ProductSubjectEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<ProductSubjectEntity>(this) {
                    @Override
                    public void onNext(ProductSubjectEntity entity) {
                        super.onNext(entity);
                        // Only "0" counts as success. Each success replaces the adapter, so the
                        // list always shows the latest reply.
                        if ("0".equals(entity.getResult())) {
                            listView.setAdapter(new ProductSubjectAdapter(ProductSubjectActivity.this, entity.getSubjectlist()));
                        } else {
                            Toast.makeText(ProductSubjectActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void setItemClickListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ProductSubjectEntity.SubjectlistBean bean = (ProductSubjectEntity.SubjectlistBean) listView.getAdapter().getItem(position);
                Intent intent;
                // Example: secretTypeId "2" opens ProductPaperActivity. "1", or a missing extra
                // that leaves it null, opens SolveVideoActivity, because "2".equals(null) is
                // false.
                if ("2".equals(secretTypeId)) {
                    intent = new Intent(ProductSubjectActivity.this, ProductPaperActivity.class);
                } else {
                    intent = new Intent(ProductSubjectActivity.this, SolveVideoActivity.class);
                }
                intent.putExtra("secretid", secretId);
                intent.putExtra("secretTypeid", secretTypeId);
                intent.putExtra("areaid", areaId);
                // The subject id is converted to a String so the receiving screen can read it with
                // getStringExtra, as SolveVideoActivity does.
                intent.putExtra("subjectid", String.valueOf(bean.getSubjectid()));
                startActivity(intent);
            }
        });
    }

    private void readIntentExtras() {
        secretId = getIntent().getStringExtra("secretid");
        secretTypeId = getIntent().getStringExtra("secretTypeid");
        areaId = getIntent().getStringExtra("areaid");
        // Must run after ButterKnife.bind in onCreate, since title is null until binding has
        // happened.
        title.setText("选择学科");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_region);
        ButterKnife.bind(this);

        readIntentExtras();
        setItemClickListener();
        loadSubjects();
    }
}
