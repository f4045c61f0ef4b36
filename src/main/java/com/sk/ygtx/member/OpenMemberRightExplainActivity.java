/*
 * Lists VIP membership rights. onCreate sets the title and sends request 14004000, built with the
 * same session-only request as the plan info. The response is decrypted, reported through
 * CommonHelper and parsed by Gson on the IO scheduler, then handled on the main thread. A "0"
 * result fills a vertical list through MemberRightExplainAdapter; any other result shows the
 * server's error as a toast. The back button closes the screen.
 */
package com.sk.ygtx.member;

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
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.member.adapter.MemberRightExplainAdapter;
import com.sk.ygtx.member.bean.OpenMemberRightListEntity;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.session.SessionManager;

import app.codec.DesCipher;

public class OpenMemberRightExplainActivity extends BaseActivity {

  @BindView(R.id.back)
  ImageView back;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.open_member_explain_recycler_view)
  RecyclerView openMemberExplainRecyclerView;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_open_member_right_explain);
    ButterKnife.bind(this);
    title.setText(getString(R.string.open_member_explain_top_title));
    loadRightList();
  }

  private void loadRightList() {
    SimpleApiClient.getInstance()
        .getApiService()
        .request(String.valueOf(14004000), RequestBuilder.getHomeInfo(SessionManager.loadSessionId(this)))
        .map(captcha -> {
          // The decrypted text is reported under event 14004000 before it is parsed into the
          // rights list.
          CommonHelper.reportEvent(14004000, DesCipher.decrypt(captcha, "YOUR_DES_KEY"));
          return new Gson().fromJson(DesCipher.decrypt(captcha, "YOUR_DES_KEY"), OpenMemberRightListEntity.class);
        })
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new LoadingObserver<OpenMemberRightListEntity>(this) {
          @Override
          public void onNext(OpenMemberRightListEntity openMemberEntity) {
            super.onNext(openMemberEntity);
            if ("0".equals(openMemberEntity.getResult())) {
              showRightList(openMemberEntity);
            } else {
              Toast.makeText(OpenMemberRightExplainActivity.this, openMemberEntity.getError(), Toast.LENGTH_SHORT).show();
            }
          }
        });
  }

  /**
   * Each successful response builds a fresh layout manager and adapter from memdesclist, replacing
   * whatever the list showed before.
   */
  private void showRightList(OpenMemberRightListEntity openMemberEntity) {
    LinearLayoutManager manager = new LinearLayoutManager(this);
    openMemberExplainRecyclerView.setLayoutManager(manager);
    MemberRightExplainAdapter explainAdapter = new MemberRightExplainAdapter(this, openMemberEntity.getMemdesclist());
    openMemberExplainRecyclerView.setAdapter(explainAdapter);
  }

  /**
   * Only the back button is bound, so finishing the activity is the only action.
   */
  @OnClick({R.id.back})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
    }
  }
}
