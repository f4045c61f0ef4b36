/*
 * Shows the user's saved invoices and lets one be picked. The list is fetched on create and again
 * on every restart, so an invoice added in InvoiceAddActivity appears on return. Tapping a row
 * puts the invoice's id, type and title as strings into the intent that started this screen, sets
 * RESULT_OK and closes. That hands the choice back to whoever started this screen for a result.
 */
package com.sk.ygtx.invoice;

import android.app.Activity;
import android.content.Intent;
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
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.invoice.adapter.InvoiceListAdapter;
import com.sk.ygtx.invoice.bean.InvoiceListEntity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.session.SessionManager;

import app.codec.DesCipher;

public class InvoiceListActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.invoice_list_add_bt)
    TextView invoiceListAddBt;
    @BindView(R.id.invoice_list_recycler_view)
    RecyclerView invoiceListRecyclerView;

    private InvoiceListAdapter adapter;

    @OnClick({R.id.back, R.id.invoice_list_add_bt})
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.invoice_list_add_bt:
                // Started without asking for a result; the list reloads in onRestart when this
                // screen comes back into view.
                startActivity(new Intent(this, InvoiceAddActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_invoice_list);
        ButterKnife.bind(this);

        title.setText("商城发票");
        // The first load runs only after binding, because showInvoices uses the recycler view.
        loadInvoices();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        loadInvoices();
    }

    private void loadInvoices() {
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(12001700), RequestBuilder.getCoupons(SessionManager.loadSessionId(this)))
                // the response body arrives DES-encrypted
                .map(response -> {
                    // Request code 12001700 is used both for the call and for the logged event,
                    // and the body is decrypted before it is logged and parsed.
                    CommonHelper.reportEvent(12001700, DesCipher.decrypt(response, "YOUR_DES_KEY"));
                    return new Gson().fromJson(DesCipher.decrypt(response, "YOUR_DES_KEY"), InvoiceListEntity.class);
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<InvoiceListEntity>(this, true) {
                    @Override
                    public void onNext(InvoiceListEntity entity) {
                        super.onNext(entity);
                        // On any result other than "0", the list on screen is left as it was and
                        // only the error is shown.
                        if ("0".equals(entity.getResult())) {
                            InvoiceListActivity.this.showInvoices(entity);
                        } else {
                            Toast.makeText(InvoiceListActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Each successful load builds a new layout manager and adapter, replacing the old list rather
     * than merging into it.
     */
    private void showInvoices(InvoiceListEntity entity) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        invoiceListRecyclerView.setLayoutManager(manager);
        adapter = new InvoiceListAdapter(this, entity.getInvoicelist());
        invoiceListRecyclerView.setAdapter(adapter);
        adapter.setOnInvoiceClickListener(new InvoiceListAdapter.OnInvoiceClickListener(){
            @Override
            public void onInvoiceClick(InvoiceListEntity.InvoicelistBean bean) {
                // Reuses the intent that started this screen, and setResult hands it back to the
                // caller.
                Intent intent = InvoiceListActivity.this.getIntent();
                // All three extras are put as strings, so the caller reads them with
                // getStringExtra.
                intent.putExtra("invoiceId", String.valueOf(bean.getInvoiceid()));
                intent.putExtra("invoiceType", String.valueOf(bean.getType()));
                intent.putExtra("invoiceTitle", String.valueOf(bean.getInvoicerise()));
                InvoiceListActivity.this.setResult(Activity.RESULT_OK, intent);
                InvoiceListActivity.this.finish();
            }
        });
    }
}
