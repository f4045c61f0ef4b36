/*
 * Shows the user's gold balance and a paged list of gold records. loadDetails sends request
 * 10012000 with the session id and the current page, then decrypts and parses the reply off the
 * main thread. On result "0", the first success fills the header and creates the adapter, and each
 * later success appends that page's records to the same adapter. initListView's scroll listener
 * increments page and calls loadDetails each time scrolling stops with the last row visible. The
 * adapter field doubles as the first-page flag, so the header is filled only once.
 */
package com.sk.ygtx.question;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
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
import com.sk.ygtx.question.adapter.GoldDetailedAdapter;
import com.sk.ygtx.question.bean.GoldDetailedEntity;
import com.sk.ygtx.session.SessionManager;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.codec.DesCipher;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import rx.functions.Func1;

public class GoldDetailedActivity extends BaseActivity{

    @BindView(R.id.back)
    android.widget.ImageView back;
    @BindView(R.id.setTx)
    CircleImageView setTx;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.cz)
    TextView cz;
    @BindView(R.id.em)
    TextView em;

    /**
     * Header values from the first successful reply, kept so updateHeader can apply them.
     */
    private String photoUrl;
    private String moneyText;
    private GoldDetailedAdapter adapter;
    /**
     * Page index shared by loadDetails and the scroll listener; it starts at 0 and is incremented
     * before each follow-up request.
     */
    private int page = 0;

    private void loadDetails(){
        SimpleApiClient.getInstance()
                .getApiService()
                .request(
                        String.valueOf(10012000),
                        RequestBuilder.signPage(
                                SessionManager.loadSessionId(this),
                                page
                        ))
                .map(new Func1<String, GoldDetailedEntity>() {
                    @Override
                    public GoldDetailedEntity call(String s) {
                        CommonHelper.reportEvent(10012000, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), GoldDetailedEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<GoldDetailedEntity>(this){
                    @Override
                    public void onNext(GoldDetailedEntity entity) {
                        // The LoadingObserver's own onNext handling runs before this result check.
                        super.onNext(entity);
                        // "0".equals also copes with a null result; any other value shows the
                        // server's error text as a short toast.
                        if ("0".equals(entity.getResult())){
                            // A null adapter means no page has succeeded yet, so this reply
                            // supplies the header data and the initial list.
                            if (null == adapter){
                                photoUrl = entity.getPhoto();
                                moneyText = String.valueOf(entity.getMoney());
                                updateHeader();
                                List<GoldDetailedEntity.UsermoneylistBean> datas = entity.getUsermoneylist();
                                adapter = new GoldDetailedAdapter(GoldDetailedActivity.this,datas);
                                listView.setAdapter(adapter);
                            }else {
                                // Later pages only append rows; the photo and money shown in the
                                // header are not refreshed.
                                adapter.addItems(entity.getUsermoneylist());
                            }

                        }else {
                            Toast.makeText(GoldDetailedActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void initListView(){
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Index one past the last visible row, together with the row count, both refreshed on
            // every scroll callback.
            private int visibleEnd;
            private int totalCount;

            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // The next page is requested only when scrolling comes to rest with the last row
                // visible. For example, first visible 10 with 5 rows visible gives 15, and with 15
                // rows in total 15 >= 15 holds. An empty list (0 >= 0) also qualifies whenever an
                // idle state is reported.
                if (visibleEnd >= totalCount
                        && i == SCROLL_STATE_IDLE) {
                    page++;
                    loadDetails();
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                visibleEnd = i+i1;
                totalCount = i2;
            }
        });
        // ListView shows em in place of the list while the adapter is absent or empty.
        listView.setEmptyView(em);
    }

    private void updateHeader(){
        // A null or empty url shows the local tx3 image. Otherwise Picasso loads the url and shows
        // tx3 while loading and again if loading fails.
        if (TextUtils.isEmpty(photoUrl)){
            setTx.setImageDrawable(getResources().getDrawable(R.mipmap.tx3));
        }else {
            RequestCreator creator = Picasso.with(this).load(photoUrl);
            creator.placeholder(R.mipmap.tx3);
            creator.error(R.mipmap.tx3);
            creator.into(setTx);
        }
        money.setText(moneyText);
    }

    @OnClick({R.id.back,R.id.cz})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.cz:
                // Clicking cz opens RechargeCardActivity; this activity stays on the back stack.
                Intent intent = new Intent(GoldDetailedActivity.this,RechargeCardActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_detailed);
        ButterKnife.bind(this);
        // The reply reaches onNext later on the main thread, after onCreate has finished, so the
        // scroll listener is already in place when the list first fills.
        loadDetails();
        initListView();
    }
}
