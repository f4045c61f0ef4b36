/*
 * Loads a list from the server and shows it in a RecyclerView. onCreate binds the views and starts
 * one request, whose decrypted and parsed reply fills the list. Tapping an item opens one of three
 * form activities, chosen by the item's type. The network call runs on an IO thread and the result
 * is handled on the main thread, where the views may be touched.
 */
package com.sk.ygtx.stylebook;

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
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.stylebook.adapter.StyleBookListAdapter;
import com.sk.ygtx.stylebook.bean.StyleBookListEntity;

import app.codec.DesCipher;

/**
 * <p>
 * Des:样书申领列表
 */
public class StyleBookListActivity extends BaseActivity {

  @BindView(R.id.back)
  ImageView back;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.style_book_recycler_view)
  RecyclerView styleBookRecyclerView;

  private StyleBookListAdapter styleBookAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_style_book_list);
    // Binding must follow setContentView, because the view lookups throw if the layout has not
    // been inflated yet.
    ButterKnife.bind(this);
    title.setText("样书申领");
    loadStyleBookList();
  }

  @OnClick({R.id.back})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      default:
        break;
    }
  }

  /**
   * The request code 15001000 is sent as a string, and the same number is reused as the event code
   * when the decrypted reply is reported.
   */
  private void loadStyleBookList() {
    SimpleApiClient.getInstance().getApiService()
        .request(String.valueOf(15001000),
            RequestBuilder
                .getCoupons(SessionManager.loadSessionId(this)))
        .map(s -> {
          CommonHelper.reportEvent(15001000, DesCipher.decrypt(s, "YOUR_DES_KEY"));
          return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), StyleBookListEntity.class);
        })
        .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new LoadingObserver<StyleBookListEntity>(this, false) {
          @Override
          public void onNext(StyleBookListEntity xkspListEntity) {
            super.onNext(xkspListEntity);
            // A result of "0" is the success case. Any other value shows the server's error text
            // in a short toast and leaves the list empty.
            if ("0".equals(xkspListEntity.getResult())) {
              showStyleBookList(xkspListEntity);
            } else {
              Toast.makeText(StyleBookListActivity.this, xkspListEntity.getError(), Toast.LENGTH_SHORT).show();
            }
          }
        });
  }

  /**
   * Builds a fresh layout manager and adapter on each call, so the adapter holds only the latest
   * reply's list.
   */
  private void showStyleBookList(StyleBookListEntity listEntity) {
    LinearLayoutManager manager = new LinearLayoutManager(this);
    styleBookRecyclerView.setLayoutManager(manager);
    styleBookAdapter = new StyleBookListAdapter(this, listEntity.getZxqlist());
    styleBookRecyclerView.setAdapter(styleBookAdapter);
    styleBookAdapter.setOnItemClickListener(new StyleBookListAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(String type, int questionnaireid) {
        Intent intent;
        // Type "1", "2" or "3" picks the activity to open; any other type returns without starting
        // anything.
        switch (type) {
          case "1":
            intent = new Intent(StyleBookListActivity.this, StyleBookCountryActivity.class);
            break;
          case "2":
            intent = new Intent(StyleBookListActivity.this, StyleBookQdActivity.class);
            break;
          case "3":
            intent = new Intent(StyleBookListActivity.this, StyleBookFansActivity.class);
            break;
          default:
            return;
        }
        // The id is passed as a string extra, so the opened activity has to read it with
        // getStringExtra.
        intent.putExtra("questionnaireid", String.valueOf(questionnaireid));
        startActivity(intent);
      }
    });

  }

}
