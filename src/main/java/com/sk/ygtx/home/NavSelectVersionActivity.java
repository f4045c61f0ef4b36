/*
 * Lets the user choose a version and an area for each of three subjects, Sx, Yw and Yy, and save
 * the choice to the server. onCreate binds the views and calls loadVersions, which sends the six
 * current selections under request code 10022000; at first they are all empty. showVersions then
 * adopts the server's selections as the new state and rebuilds the six grids. Picking a version
 * clears that subject's area and reloads, while picking an area only updates local state. The
 * confirm button sends the same six values under code 10023000 and closes the screen when the
 * result is "0".
 */
package com.sk.ygtx.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.dialog.adapter.HomeSelectAreaAdapter;
import com.sk.ygtx.dialog.adapter.HomeSelectVersionAdapter;
import com.sk.ygtx.dialog.bean.HomeSelectVersionEntity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.view.FillGridView;

import app.codec.DesCipher;

public class NavSelectVersionActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.home_area_sx_recycler_view)
    FillGridView homeAreaSxRecyclerView;
    @BindView(R.id.home_area_yw_recycler_view)
    FillGridView homeAreaYwRecyclerView;
    @BindView(R.id.home_area_yy_recycler_view)
    FillGridView homeAreaYyRecyclerView;
    @BindView(R.id.home_select_version_body_layout)
    ScrollView homeSelectVersionBodyLayout;
    @BindView(R.id.home_version_select_det_bt)
    TextView homeVersionSelectDetBt;
    @BindView(R.id.home_version_sx_recycler_view)
    FillGridView homeVersionSxRecyclerView;
    @BindView(R.id.home_version_yw_recycler_view)
    FillGridView homeVersionYwRecyclerView;
    @BindView(R.id.home_version_yy_recycler_view)
    FillGridView homeVersionYyRecyclerView;
    @BindView(R.id.title_text)
    TextView titleText;

    /**
     * Current selection ids as strings, one version and one area per subject, where an empty
     * string means none chosen. Both requests read them, the item listeners write them, and
     * showVersions overwrites them after every load.
     */
    String versionSx = "";
    String versionYw = "";
    String versionYy = "";
    String areaSx = "";
    String areaYw = "";
    String areaYy = "";

    /**
     * Fetches the version and area lists for the current selections. The request and the map step,
     * which decrypts with DesCipher and parses the JSON into HomeSelectVersionEntity, run on the
     * IO scheduler. onNext runs on the main thread, so showVersions can touch the views.
     */
    private void loadVersions() {
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(10022000), RequestBuilder.getVersionAreaList(SessionManager.loadSessionId(this), this.versionSx, this.versionYw, this.versionYy, this.areaSx, this.areaYw, this.areaYy)).map(response -> {
            // The decrypted text is passed to CommonHelper.reportEvent with the request code
            // before parsing. A decrypt or JSON failure in this step ends the stream in onError,
            // and onNext never runs.
            CommonHelper.reportEvent(10022000, DesCipher.decrypt(response, "YOUR_DES_KEY"));
            return new Gson().fromJson(DesCipher.decrypt(response, "YOUR_DES_KEY"), HomeSelectVersionEntity.class);
        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver<HomeSelectVersionEntity>(this, true) {
            @Override
            public void onNext(HomeSelectVersionEntity response) {
                super.onNext(response);
                NavSelectVersionActivity.this.showVersions(response);
            }
        });
    }

    /**
     * Must run after ButterKnife.bind, since it uses the bound grid fields.
     */
    private void initListeners() {
        // Picking a version clears that subject's area and reloads the lists
        this.homeVersionSxRecyclerView.setOnItemClickListener((parent, view, position, id) -> {
            // The adapter is fetched at click time because showVersions replaces it after every
            // load; a reference kept from earlier would point at a discarded adapter.
            HomeSelectVersionAdapter adapter = (HomeSelectVersionAdapter) this.homeVersionSxRecyclerView.getAdapter();
            HomeSelectVersionEntity.VersionSXListBean temp = adapter.getItem(position);
            adapter.setSelectedVersionId(temp.getVid());
            // The new version and the cleared area are written before loadVersions so the request
            // carries them. For example, picking vid 7 sends versionSx "7" and areaSx "", while
            // the Yw and Yy values stay as they were.
            this.versionSx = String.valueOf(temp.getVid());
            this.areaSx = "";
            // The response then replaces all six fields, including areaSx, with what the server
            // returns for this version.
            loadVersions();
        });
        this.homeVersionYwRecyclerView.setOnItemClickListener((parent, view, position, id) -> {
            HomeSelectVersionAdapter adapter = (HomeSelectVersionAdapter) this.homeVersionYwRecyclerView.getAdapter();
            HomeSelectVersionEntity.VersionSXListBean temp = adapter.getItem(position);
            adapter.setSelectedVersionId(temp.getVid());
            this.versionYw = String.valueOf(temp.getVid());
            this.areaYw = "";
            loadVersions();
        });
        this.homeVersionYyRecyclerView.setOnItemClickListener((parent, view, position, id) -> {
            HomeSelectVersionAdapter adapter = (HomeSelectVersionAdapter) this.homeVersionYyRecyclerView.getAdapter();
            HomeSelectVersionEntity.VersionSXListBean temp = adapter.getItem(position);
            adapter.setSelectedVersionId(temp.getVid());
            this.versionYy = String.valueOf(temp.getVid());
            this.areaYy = "";
            loadVersions();
        });
        // An area pick only marks the item and records its id, and nothing is sent until the
        // confirm button. A later version pick for the same subject discards it.
        this.homeAreaSxRecyclerView.setOnItemClickListener((parent, view, position, id) -> {
            HomeSelectAreaAdapter adapter = (HomeSelectAreaAdapter) this.homeAreaSxRecyclerView.getAdapter();
            HomeSelectVersionEntity.AreaSXlistBean temp = adapter.getItem(position);
            adapter.setSelectedId(temp.getAreaid());
            this.areaSx = String.valueOf(temp.getAreaid());
        });
        this.homeAreaYwRecyclerView.setOnItemClickListener((parent, view, position, id) -> {
            HomeSelectAreaAdapter adapter = (HomeSelectAreaAdapter) this.homeAreaYwRecyclerView.getAdapter();
            HomeSelectVersionEntity.AreaSXlistBean temp = adapter.getItem(position);
            adapter.setSelectedId(temp.getAreaid());
            this.areaYw = String.valueOf(temp.getAreaid());
        });
        this.homeAreaYyRecyclerView.setOnItemClickListener((parent, view, position, id) -> {
            HomeSelectAreaAdapter adapter = (HomeSelectAreaAdapter) this.homeAreaYyRecyclerView.getAdapter();
            HomeSelectVersionEntity.AreaSXlistBean temp = adapter.getItem(position);
            adapter.setSelectedId(temp.getAreaid());
            this.areaYy = String.valueOf(temp.getAreaid());
        });
    }

    /**
     * A null area from the server becomes "", which the steps below turn into selected id 0.
     */
    private void showVersions(HomeSelectVersionEntity bean) {
        this.versionSx = String.valueOf(bean.getVersionsx());
        this.areaSx = bean.getAreasx() == null ? "" : bean.getAreasx();
        this.versionYw = String.valueOf(bean.getVersionyw());
        this.areaYw = bean.getAreayw() == null ? "" : bean.getAreayw();
        this.versionYy = String.valueOf(bean.getVersionyy());
        this.areaYy = bean.getAreayy() == null ? "" : bean.getAreayy();
        HomeSelectVersionAdapter versionSXAdapter = new HomeSelectVersionAdapter(bean.getVersionSXList(), this, bean.getVersionsx());
        this.homeVersionSxRecyclerView.setAdapter(versionSXAdapter);
        versionSXAdapter.setSelectedVersionId(this.versionSx);
        // An empty area string gives 0; otherwise Integer.decode parses it, so "12" gives 12. A
        // non-numeric value throws NumberFormatException on the main thread.
        HomeSelectAreaAdapter homeSelectAreaSXAdapter = new HomeSelectAreaAdapter(bean.getAreaSXlist(), this, TextUtils.isEmpty(bean.getAreasx()) ? 0 : Integer.decode(bean.getAreasx()).intValue());
        this.homeAreaSxRecyclerView.setAdapter(homeSelectAreaSXAdapter);
        // areaSx was just copied from bean.getAreasx(), so this passes the same id as the
        // constructor argument above.
        homeSelectAreaSXAdapter.setSelectedId(TextUtils.isEmpty(this.areaSx) ? 0 : Integer.decode(this.areaSx));
        HomeSelectVersionAdapter versionYWAdapter = new HomeSelectVersionAdapter(bean.getVersionYWList(), this, bean.getVersionyw());
        this.homeVersionYwRecyclerView.setAdapter(versionYWAdapter);
        versionYWAdapter.setSelectedVersionId(this.versionYw);
        HomeSelectAreaAdapter homeSelectAreaYWAdapter = new HomeSelectAreaAdapter(bean.getAreaYWlist(), this, TextUtils.isEmpty(bean.getAreayw()) ? 0 : Integer.decode(bean.getAreayw()).intValue());
        this.homeAreaYwRecyclerView.setAdapter(homeSelectAreaYWAdapter);
        homeSelectAreaYWAdapter.setSelectedId(TextUtils.isEmpty(this.areaYw) ? 0 : Integer.decode(this.areaYw));
        HomeSelectVersionAdapter versionYYAdapter = new HomeSelectVersionAdapter(bean.getVersionYYList(), this, bean.getVersionyy());
        this.homeVersionYyRecyclerView.setAdapter(versionYYAdapter);
        versionYYAdapter.setSelectedVersionId(this.versionYy);
        // Same empty-to-0 rule as the other two subjects, with the condition written the other way
        // round.
        HomeSelectAreaAdapter homeSelectAreaYYAdapter = new HomeSelectAreaAdapter(bean.getAreaYYlist(), this, !TextUtils.isEmpty(bean.getAreayy()) ? Integer.decode(bean.getAreayy()).intValue() : 0);
        this.homeAreaYyRecyclerView.setAdapter(homeSelectAreaYYAdapter);
        homeSelectAreaYYAdapter.setSelectedId(TextUtils.isEmpty(this.areaYy) ? 0 : Integer.decode(this.areaYy));
    }

    /**
     * Sends the six selections under code 10023000, using the same request builder and the same
     * decrypt-and-parse path as loadVersions; only the handling of the response differs.
     */
    private void saveVersions() {
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(10023000), RequestBuilder.getVersionAreaList(SessionManager.loadSessionId(this), this.versionSx, this.versionYw, this.versionYy, this.areaSx, this.areaYw, this.areaYy)).map(response -> {
            CommonHelper.reportEvent(10023000, DesCipher.decrypt(response, "YOUR_DES_KEY"));
            return new Gson().fromJson(DesCipher.decrypt(response, "YOUR_DES_KEY"), HomeSelectVersionEntity.class);
        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver<HomeSelectVersionEntity>(this, true) {
            @Override
            public void onNext(HomeSelectVersionEntity response) {
                super.onNext(response);
                NavSelectVersionActivity.this.getIntent();
                // Only a result of exactly "0" counts as saved: the success toast shows and the
                // screen closes. Any other value, null included, shows the failure toast and
                // leaves the screen open so the user can try again.
                if ("0".equals(response.getResult())) {
                    Toast.makeText(NavSelectVersionActivity.this, "设置成功", Toast.LENGTH_SHORT).show();
                    NavSelectVersionActivity.this.finish();
                } else {
                    Toast.makeText(NavSelectVersionActivity.this, "设置失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Back closes without saving. The confirm button saves, and the screen closes only once the
     * server accepts the values.
     */
    @OnClick({R.id.back, R.id.home_version_select_det_bt})
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.back) {
            if (id == R.id.home_version_select_det_bt) {
                saveVersions();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nav_select_version);
        // bind must come before setText and initListeners, which both use the bound fields.
        ButterKnife.bind(this);
        this.titleText.setText("作业本设置");
        // Listeners are attached after the request starts, but the grids get no adapters until
        // showVersions runs, so there is nothing to click before then.
        loadVersions();
        initListeners();
    }
}
