/*
 * Shows the user's delivery addresses and lets one be picked, deleted or added. The list is
 * fetched every time the screen resumes, decrypted and parsed off the main thread, and shown
 * through a fresh AddressListAdapter. The adapter's callbacks either delete an address, which
 * triggers a reload on success, or return the tapped address to the caller as the "address" extra
 * with RESULT_OK; leaving by the back button returns no address.
 */
package com.sk.ygtx.activity_score;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.personal.AddAddressActivity;
import com.sk.ygtx.personal.adapter.AddressListAdapter;
import com.sk.ygtx.personal.bean.AddressListEntity;
import com.sk.ygtx.session.SessionManager;

import app.codec.DesCipher;

/**
 * 选择收货地址: the user's addresses; a tap returns the address ("address", Parcelable) to the order
 * screen. Addresses can be added here, or deleted with the row's delete button.
 */
public class SelectAddressActivity extends BaseActivity {

    private ListView addressListView;
    private AddressListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        ((TextView) findViewById(R.id.title)).setText("选择收货地址");
        addressListView = findViewById(R.id.select_address_list_view);
        // The empty view is shown in place of the list while the adapter has no rows, and also
        // before the first load sets an adapter.
        addressListView.setEmptyView(findViewById(R.id.select_address_empty_text_view));
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.back) {
                    finish();
                } else if (v.getId() == R.id.select_address_add_bt) {
                    // AddAddressActivity is started without asking for a result; the new address
                    // appears through the reload in onResume.
                    startActivity(new Intent(SelectAddressActivity.this, AddAddressActivity.class));
                }
            }
        };
        findViewById(R.id.back).setOnClickListener(listener);
        findViewById(R.id.select_address_add_bt).setOnClickListener(listener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // again after adding an address
        loadAddressList();
    }

    private void loadAddressList() {
        // The response string is decrypted and parsed into an AddressListEntity inside map, which
        // runs on the io scheduler together with the request. Only onNext runs on the main thread,
        // where a result of "0" shows the list and any other result shows the server's error text.
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(80003000), RequestBuilder.getHomeInfo(SessionManager.loadSessionId(this)))
                .map(s -> new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), AddressListEntity.class))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<AddressListEntity>(this) {
                    @Override
                    public void onNext(AddressListEntity entity) {
                        super.onNext(entity);
                        if ("0".equals(entity.getResult())) {
                            showAddressList(entity);
                        } else {
                            Toast.makeText(SelectAddressActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void showAddressList(AddressListEntity entity) {
        // A new adapter is built on every load, so the list always reflects the latest server
        // data; the click listener below reads the adapter through the field.
        adapter = new AddressListAdapter(this, entity.getAddressList());
        adapter.setAddressClickListener(new AddressListAdapter.AddressClickListener() {
            @Override
            public void onDeleteClick(int addressId) {
                deleteAddress(addressId);
            }

            @Override
            public void onItemClick(int pos) {
                Intent data = new Intent();
                // The picked address is put whole into the result; StudyGoodsDetailsActivity reads
                // it back with getParcelableExtra and uses its address id.
                data.putExtra("address", adapter.getItem(pos));
                setResult(RESULT_OK, data);
                finish();
            }
        });
        addressListView.setAdapter(adapter);
    }

    private void deleteAddress(int addressId) {
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(80005000), RequestBuilder.deleteAddress(SessionManager.loadSessionId(this), String.valueOf(addressId)))
                .map(s -> new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), AddressListEntity.class))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<AddressListEntity>(this) {
                    @Override
                    public void onNext(AddressListEntity entity) {
                        super.onNext(entity);
                        if ("0".equals(entity.getResult())) {
                            // After a successful delete, the whole list is fetched again rather
                            // than the row being removed locally.
                            loadAddressList();
                        } else {
                            Toast.makeText(SelectAddressActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
