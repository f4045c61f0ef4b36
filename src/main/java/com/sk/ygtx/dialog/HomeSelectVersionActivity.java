/*
 * Lets the user pick a version and a version area for each of three subjects (math, Chinese and
 * English, per the field comments) and save the picks to the server. onCreate binds the views,
 * starts loadVersionOptions and attaches the grid click handlers. Each reply goes to
 * bindVersionOptions, which overwrites the six id fields and rebuilds all six grid adapters.
 * Picking a version stores its id, clears that subject's area id and reloads, so the area list
 * comes back for the new version; picking an area only stores its id. The confirm button sends the
 * six current ids through saveVersionSelection.
 */
package com.sk.ygtx.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.dialog.adapter.HomeSelectAreaAdapter;
import com.sk.ygtx.dialog.adapter.HomeSelectVersionAdapter;
import com.sk.ygtx.dialog.bean.HomeSelectVersionEntity;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.view.FillGridView;

import app.codec.DesCipher;

/**
 * 版本选择弹出框
 */
public class HomeSelectVersionActivity extends AppCompatActivity {
    // 数学
    String versionSxId = "";
    // 语文
    String versionYwId = "";
    // 英语
    String versionYyId = "";
    /**
     * The six grids come in version/area pairs, one pair per subject. After bindVersionOptions
     * runs, each version grid holds a HomeSelectVersionAdapter and each area grid a
     * HomeSelectAreaAdapter, and the click handlers cast getAdapter() to those types.
     */
    @BindView(R.id.home_version_sx_recycler_view)
    FillGridView homeVersionSxRecyclerView;
    @BindView(R.id.home_area_sx_recycler_view)
    FillGridView homeAreaSxRecyclerView;
    @BindView(R.id.home_version_yw_recycler_view)
    FillGridView homeVersionYwRecyclerView;
    @BindView(R.id.home_area_yw_recycler_view)
    FillGridView homeAreaYwRecyclerView;
    @BindView(R.id.home_version_yy_recycler_view)
    FillGridView homeVersionYyRecyclerView;
    @BindView(R.id.home_area_yy_recycler_view)
    FillGridView homeAreaYyRecyclerView;
    @BindView(R.id.home_version_select_det_bt)
    TextView homeVersionSelectDetBt;
    @BindView(R.id.home_select_version_body_layout)
    ScrollView homeSelectVersionBodyLayout;
    @BindView(R.id.home_select_version_close_bt)
    ImageView homeSelectGradeCloseBt;
    // 数学版本区域
    String areaSxId = "";
    // 语文版本区域
    String areaYwId = "";
    // 英语版本区域
    String areaYyId = "";

    // 获取版本列表
    private void loadVersionOptions() {
        // Sends the session id and all six current ids, with an empty string meaning no pick. The
        // first call from onCreate therefore goes out with every id empty, and the ids in the
        // reply then fill the fields.
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(10022000), RequestBuilder.getVersionAreaList(SessionManager.loadSessionId(this), versionSxId, versionYwId, versionYyId, areaSxId, areaYwId, areaYyId))
                .map(s->{
                    // Decrypts the raw response with DesCipher and parses it into
                    // HomeSelectVersionEntity on the io scheduler, before control switches to the
                    // main thread.
                    return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), HomeSelectVersionEntity.class);
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<HomeSelectVersionEntity>(this, true) {
                    @Override
                    public void onSuccess(HomeSelectVersionEntity bean) {
                        super.onSuccess(bean);
                        // Because onSuccess runs on the main thread through observeOn, it may
                        // rebuild the grids directly. Each successful load replaces all six
                        // adapters and resets the id fields from the reply.
                        bindVersionOptions(bean);
                    }
                });
    }

    /**
     * Attaches the listeners once. Each handler fetches the adapter on every click instead of
     * capturing it, so it still works after bindVersionOptions swaps in new adapters.
     */
    private void setupItemClickListeners() {
        homeVersionSxRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HomeSelectVersionAdapter homeSelectVersionAdapter = (HomeSelectVersionAdapter) homeVersionSxRecyclerView.getAdapter();
                HomeSelectVersionEntity.VersionSXListBean versionSXListBean = homeSelectVersionAdapter.getItem(position);
                // Highlights the tapped version at once, before the reload replaces this adapter.
                homeSelectVersionAdapter.setSelectedVersionId(versionSXListBean.getVid());
                // 选择的vid
                versionSxId = String.valueOf(versionSXListBean.getVid());
                // Clears the math area before reloading, so the area id picked under the old
                // version is not sent with the new one. For example, if areaSxId was "5", the
                // reload sends "" for math while the other two subjects keep their ids.
                areaSxId = "";
                loadVersionOptions();
            }
        });
        homeVersionYwRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HomeSelectVersionAdapter homeSelectVersionAdapter = (HomeSelectVersionAdapter) homeVersionYwRecyclerView.getAdapter();
                HomeSelectVersionEntity.VersionSXListBean versionSXListBean = homeSelectVersionAdapter.getItem(position);
                homeSelectVersionAdapter.setSelectedVersionId(versionSXListBean.getVid());
                // 选择的vid
                versionYwId = String.valueOf(versionSXListBean.getVid());
                // Same rule as the math handler: the Chinese area is cleared so the reload asks
                // for areas of the newly picked version.
                areaYwId = "";
                loadVersionOptions();
            }
        });
        homeVersionYyRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HomeSelectVersionAdapter homeSelectVersionAdapter = (HomeSelectVersionAdapter) homeVersionYyRecyclerView.getAdapter();
                HomeSelectVersionEntity.VersionSXListBean versionSXListBean = homeSelectVersionAdapter.getItem(position);
                homeSelectVersionAdapter.setSelectedVersionId(versionSXListBean.getVid());
                // 选择的vid
                versionYyId = String.valueOf(versionSXListBean.getVid());
                // Clears the English area for the same reason before the reload.
                areaYyId = "";
                loadVersionOptions();
            }
        });
        // Area taps only record and highlight the id. Nothing is sent until the confirm button
        // calls saveVersionSelection.
        homeAreaSxRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HomeSelectAreaAdapter homeSelectAreaAdapter = (HomeSelectAreaAdapter) homeAreaSxRecyclerView.getAdapter();
                HomeSelectVersionEntity.AreaSXlistBean areaSXlistBean = homeSelectAreaAdapter.getItem(position);
                homeSelectAreaAdapter.setSelectedId(areaSXlistBean.getAreaid());
                // 选择的areaId
                areaSxId = String.valueOf(areaSXlistBean.getAreaid());
            }
        });
        homeAreaYwRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HomeSelectAreaAdapter homeSelectAreaAdapter = (HomeSelectAreaAdapter) homeAreaYwRecyclerView.getAdapter();
                HomeSelectVersionEntity.AreaSXlistBean areaSXlistBean = homeSelectAreaAdapter.getItem(position);
                homeSelectAreaAdapter.setSelectedId(areaSXlistBean.getAreaid());
                // 选择的areaId
                areaYwId = String.valueOf(areaSXlistBean.getAreaid());
            }
        });
        homeAreaYyRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HomeSelectAreaAdapter homeSelectAreaAdapter = (HomeSelectAreaAdapter) homeAreaYyRecyclerView.getAdapter();
                HomeSelectVersionEntity.AreaSXlistBean areaSXlistBean = homeSelectAreaAdapter.getItem(position);
                homeSelectAreaAdapter.setSelectedId(areaSXlistBean.getAreaid());
                // 选择的areaId
                areaYyId = String.valueOf(areaSXlistBean.getAreaid());
            }
        });
    }

    /**
     * 绑定版本区域选项
     */
    private void bindVersionOptions(HomeSelectVersionEntity bean) {
        // String.valueOf turns the reply's version value into the id string that later requests
        // send. The area strings are kept as they are, and TextUtils.isEmpty maps both null and
        // empty to "".
        versionSxId = String.valueOf(bean.getVersionsx());
        areaSxId = TextUtils.isEmpty(bean.getAreasx()) ? "" : bean.getAreasx();
        versionYwId = String.valueOf(bean.getVersionyw());
        areaYwId = TextUtils.isEmpty(bean.getAreayw()) ? "" : bean.getAreayw();
        versionYyId = String.valueOf(bean.getVersionyy());
        areaYyId = TextUtils.isEmpty(bean.getAreayy()) ? "" : bean.getAreayy();
        // The adapter gets the list, this context and the reply's version as its initial
        // selection. setSelectedVersionId is then called again with the string form held in
        // versionSxId.
        HomeSelectVersionAdapter sxHomeSelectVersionAdapter = new HomeSelectVersionAdapter(bean.getVersionSXList(), this, bean.getVersionsx());
        homeVersionSxRecyclerView.setAdapter(sxHomeSelectVersionAdapter);
        sxHomeSelectVersionAdapter.setSelectedVersionId(versionSxId);
        // An empty area string becomes selection 0; otherwise Integer.decode parses it, so "12"
        // gives 12.
        HomeSelectAreaAdapter sxHomeSelectAreaAdapter = new HomeSelectAreaAdapter(bean.getAreaSXlist(), this, TextUtils.isEmpty(bean.getAreasx()) ? 0 : Integer.decode(bean.getAreasx()));
        homeAreaSxRecyclerView.setAdapter(sxHomeSelectAreaAdapter);
        // Re-applies the selection from areaSxId, which was just set from the same reply, so it
        // matches the value given to the constructor.
        sxHomeSelectAreaAdapter.setSelectedId(TextUtils.isEmpty(areaSxId) ? 0 : Integer.decode(areaSxId));
        HomeSelectVersionAdapter ywHomeSelectVersionAdapter = new HomeSelectVersionAdapter(bean.getVersionYWList(), this, bean.getVersionyw());
        homeVersionYwRecyclerView.setAdapter(ywHomeSelectVersionAdapter);
        ywHomeSelectVersionAdapter.setSelectedVersionId(versionYwId);
        HomeSelectAreaAdapter ywHomeSelectAreaAdapter = new HomeSelectAreaAdapter(bean.getAreaYWlist(), this, TextUtils.isEmpty(bean.getAreayw()) ? 0 : Integer.decode(bean.getAreayw()));
        homeAreaYwRecyclerView.setAdapter(ywHomeSelectAreaAdapter);
        ywHomeSelectAreaAdapter.setSelectedId(TextUtils.isEmpty(areaYwId) ? 0 : Integer.decode(areaYwId));
        HomeSelectVersionAdapter yyHomeSelectVersionAdapter = new HomeSelectVersionAdapter(bean.getVersionYYList(), this, bean.getVersionyy());
        homeVersionYyRecyclerView.setAdapter(yyHomeSelectVersionAdapter);
        yyHomeSelectVersionAdapter.setSelectedVersionId(versionYyId);
        HomeSelectAreaAdapter yyHomeSelectAreaAdapter = new HomeSelectAreaAdapter(bean.getAreaYYlist(), this, TextUtils.isEmpty(bean.getAreayy()) ? 0 : Integer.decode(bean.getAreayy()));
        homeAreaYyRecyclerView.setAdapter(yyHomeSelectAreaAdapter);
        yyHomeSelectAreaAdapter.setSelectedId(TextUtils.isEmpty(areaYyId) ? 0 : Integer.decode(areaYyId));
    }

    /**
     * 保存修改
     */
    private void saveVersionSelection() {
        // Sends the same request body as loadVersionOptions under a different request code. The
        // on-screen picks are what gets saved, including an area left empty after a version
        // change.
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(10023000), RequestBuilder.getVersionAreaList(SessionManager.loadSessionId(this), versionSxId, versionYwId, versionYyId, areaSxId, areaYwId, areaYyId))
                .map(s->{
                    return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), HomeSelectVersionEntity.class);
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<HomeSelectVersionEntity>(this, true) {
                    @Override
                    public void onSuccess(HomeSelectVersionEntity bean) {
                        super.onSuccess(bean);
                        // Returns the launching intent, with its extras, as the result data.
                        Intent intent = getIntent();
                        // Only a result of "0" counts as success. Any other value keeps the screen
                        // open and shows a failure toast so the user can try again.
                        if ("0".equals(bean.getResult())) {
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            Toast.makeText(HomeSelectVersionActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Close finishes without setting a result, so the caller gets Android's default
     * RESULT_CANCELED. Confirm finishes only after a successful save.
     */
    @OnClick({R.id.home_select_version_close_bt, R.id.home_version_select_det_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_select_version_close_bt:
                finish();
                break;
            case R.id.home_version_select_det_bt:
                saveVersionSelection();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_select_version);
        ButterKnife.bind(this);
        // loadVersionOptions returns before the reply arrives, so the listeners are attached first
        // and the grids fill later on the main thread.
        loadVersionOptions();
        setupItemClickListeners();
    }

}
