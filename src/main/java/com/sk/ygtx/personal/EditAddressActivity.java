/*
 * Shows the signed-in user's saved shipping addresses and lets the user delete one or go to
 * AddAddressActivity. Each request sends the session id, runs on the io scheduler, and is
 * decrypted and parsed into an entity. The result is handled on the main thread through
 * LoadingObserver, which shows the loading dialog and shows a toast on network failure. A result
 * of "0" counts as success, and anything else shows the server's error text. The list is fetched
 * in onResume, so coming back from the add screen refreshes it.
 */
package com.sk.ygtx.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.personal.adapter.AddressListAdapter;
import com.sk.ygtx.personal.bean.AddAddressResultEntity;
import com.sk.ygtx.personal.bean.AddressListEntity;
import com.sk.ygtx.session.SessionManager;

import app.codec.DesCipher;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 收货地址: lists the saved addresses, deletes one, opens AddAddressActivity to add one; the list
 * loads again whenever the screen shows.
 */
public class EditAddressActivity extends BaseActivity implements View.OnClickListener {

    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address);
        ((TextView) findViewById(R.id.title)).setText("收货地址");
        listView = (ListView) findViewById(R.id.listView);
        // With no rows, the view with id em takes the list's place.
        listView.setEmptyView(findViewById(R.id.em));
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.address_add_view).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate makes a newly added address appear once
        // AddAddressActivity finishes.
        loadAddressList();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.address_add_view:
                startActivity(new Intent(this, AddAddressActivity.class));
                break;
        }
    }

    /**
     * Posts request code 80003000 with params from RequestBuilder.getHomeInfo. Each success
     * replaces the adapter with a new one, so old rows and their delete listeners are dropped.
     */
    private void loadAddressList() {
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(80003000), RequestBuilder.getHomeInfo(SessionManager.loadSessionId(this)))
                .map(new Func1<String, AddressListEntity>() {
                    @Override
                    public AddressListEntity call(String s) {
                        // The answer is decrypted twice, once for CommonHelper.reportEvent and
                        // once for Gson, and both runs happen on the io thread.
                        CommonHelper.reportEvent(80003000, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), AddressListEntity.class);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<AddressListEntity>(this) {
                    @Override
                    public void onNext(AddressListEntity entity) {
                        // Calls through to LoadingObserver.onNext, which only forwards to the
                        // empty onSuccess.
                        super.onNext(entity);
                        if ("0".equals(entity.getResult())) {
                            // A missing list becomes an empty one, so the adapter never gets null
                            // and the empty view shows.
                            AddressListAdapter adapter = new AddressListAdapter(EditAddressActivity.this,
                                    entity.getAddressList() == null ? new ArrayList<AddressListEntity.AddressBean>() : entity.getAddressList());
                            adapter.setAddressClickListener(new AddressListAdapter.AddressClickListener() {
                                @Override
                                public void onDeleteClick(int addressId) {
                                    deleteAddress(addressId);
                                }

                                @Override
                                public void onItemClick(int pos) {
                                    // rows only show the address here
                                }
                            });
                            listView.setAdapter(adapter);
                        } else {
                            // The previous adapter stays in place, so the last loaded list remains
                            // visible.
                            Toast.makeText(EditAddressActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Sends request code 80005000 with the address id as a string. On success it reloads the whole
     * list instead of removing the row locally, so the screen matches the server.
     */
    private void deleteAddress(int addressId) {
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(80005000), RequestBuilder.deleteAddress(SessionManager.loadSessionId(this), String.valueOf(addressId)))
                .map(new Func1<String, AddAddressResultEntity>() {
                    @Override
                    public AddAddressResultEntity call(String s) {
                        CommonHelper.reportEvent(80005000, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), AddAddressResultEntity.class);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<AddAddressResultEntity>(this) {
                    @Override
                    public void onNext(AddAddressResultEntity entity) {
                        super.onNext(entity);
                        if ("0".equals(entity.getResult())) {
                            Toast.makeText(EditAddressActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                            loadAddressList();
                        } else {
                            Toast.makeText(EditAddressActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
