/*
 * Shows the user's oral-arithmetic records as a single, unpaged list. initViews sets the adapter's
 * listeners and list layout, then calls loadData. loadData sends only the session id and, when the
 * result is "0", replaces the adapter's items with the reply. Tapping an item opens
 * PreviewImageActivity with that item's answer path. A tap on the empty view is the only way to
 * reload, because this screen has no pull-to-refresh or scroll paging.
 */
package com.sk.ygtx.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.codec.DesCipher;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.dialog.PreviewImageActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.personal.adapter.HaveJudgeAdapter;
import com.sk.ygtx.personal.bean.HaveJudgeEntity;
import com.sk.ygtx.session.SessionManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 我的口算
 */

public class HaveJudgeActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.have_judge_reycycler_view)
    RecyclerView haveJudgeReycyclerView;
    /**
     * Created in initViews before the first request, so onNext's null check passes for replies to
     * these calls.
     */
    private HaveJudgeAdapter adapter;
    @OnClick({
            R.id.back
    })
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
        setContentView(R.layout.activity_have_judge);
        // Binding must come before title and initViews use the bound views.
        ButterKnife.bind(this);
        title.setText("我的口算");

        initViews();
    }

    /**
     * 初始化布局
     */
    private void initViews() {

        adapter = new HaveJudgeAdapter();
        // Re-sends the request. No spinner is shown here, unlike the paged screens.
        adapter.setEmptyClickListener(() -> {
            loadData();
        });
        adapter.setItemClickListener(position -> {
            /**
             * 跳转图片预览界面
             *
             * path answerpath属性
             * */
            HaveJudgeEntity.PptlistBean item = adapter.getItem(position);
            Intent intent = new Intent(this, PreviewImageActivity.class);
            // The preview screen reads the answer path from the "path" extra.
            intent.putExtra("path",item.getAnswerpath());
            startActivity(intent);
        });
        /**
         * 列表布局
         */
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        haveJudgeReycyclerView.setLayoutManager(layoutManager);
        haveJudgeReycyclerView.setAdapter(adapter);
        /**
         * 请求数据
         */
        loadData();
    }

    public void loadData() {
        // Posts module code 10018000 with a body built from the session id alone, so every load
        // fetches the full list.
        SimpleApiClient.getInstance().getApiService().postModule(String.valueOf(10018000),
                RequestBuilder.getScanStatus(SessionManager.loadSessionId(this)))
                .map(new Func1<String, HaveJudgeEntity>() {
                    @Override
                    public HaveJudgeEntity call(String s) {
                        // Runs on the io thread. The decrypted reply is reported under the same
                        // module code, then parsed.
                        CommonHelper.reportEvent(10018000,DesCipher.decrypt(s, "YOUR_DES_KEY"));

                        HaveJudgeEntity entity = new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), HaveJudgeEntity.class);
                        return entity;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<HaveJudgeEntity>(this, false) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onNext(HaveJudgeEntity entity) {
                        super.onNext(entity);

                        // replaceItems is used even when the list is reloaded, so repeated loads
                        // do not duplicate rows. Any result other than "0" shows a toast.
                        if ("0".equals(entity.getResult())) {
                            if (adapter != null) {
                                adapter.replaceItems(entity.getPptlist());
                            }
                        } else {
                            Toast.makeText(HaveJudgeActivity.this, "请求出错", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
