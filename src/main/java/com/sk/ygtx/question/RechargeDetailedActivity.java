/*
 * Shows the user's balance, avatar and a paged list of money records, and opens
 * RechargeCardActivity from the cz button. loadRecords fetches the page given by pageIndex, then
 * decrypts, reports and parses the reply into GoldDetailedEntity. On result "0", page 0 or a
 * missing adapter rebuilds the header and a new adapter, while later pages are appended. The
 * scroll listener advances pageIndex and loads more when the list stops at its last row. onRestart
 * resets to page 0, so returning from a recharge refreshes both the balance and the list.
 */
package com.sk.ygtx.question;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/*
* 充值页面
* */
public class RechargeDetailedActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.setTx)
    CircleImageView setTx;
    @BindView(R.id.money) TextView money;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.cz) TextView cz;
    @BindView(R.id.tp)
    LinearLayout tp;
    @BindView(R.id.em)
    TextView em;//提示用户无数据
    /**
     * The adapter is created on the first successful page and replaced whenever page 0 is loaded
     * again.
     */
    private GoldDetailedAdapter adapter;
    /**
     * Zero-based page number sent with each request. The scroll listener increments it, and
     * onRestart resets it to 0.
     */
    private int pageIndex = 0;//记录index

    /**
     * photoUrl and moneyText hold the header values from the latest page-0 reply, and updateHeader
     * reads them.
     */
    private String photoUrl;
    private String moneyText;

    //初始化网络获取数据
    private void loadRecords() {
        SimpleApiClient.getInstance()//网络请求客户端
                .getApiService()
                .request(String.valueOf(50001),//请求类型
                        RequestBuilder.signPage(SessionManager.loadSessionId(this), pageIndex))
                .map(new Func1<String, GoldDetailedEntity>() {
                    @Override
                    public GoldDetailedEntity call(String s) {
                        CommonHelper.reportEvent(50001,DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(s,"YOUR_DES_KEY"),GoldDetailedEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<GoldDetailedEntity>(this){
                    @Override
                    public void onNext(GoldDetailedEntity response) {
                        super.onNext(response);
                        if ("0".equals(response.getResult())){
                            // A null adapter also forces a rebuild, so the first load never calls
                            // addItems on null. After onRestart sets pageIndex to 0, the list is
                            // replaced rather than extended, so rows that were already shown are
                            // not added again.
                            if (adapter == null || pageIndex == 0) {
                                photoUrl = response.getPhoto();
                                moneyText = String.valueOf(response.getMoney());
                                updateHeader();
                                List<GoldDetailedEntity.UsermoneylistBean> items = response.getUsermoneylist();
                                adapter = new GoldDetailedAdapter(RechargeDetailedActivity.this,items);
                                listView.setAdapter(adapter);
                            } else {
                                adapter.addItems(response.getUsermoneylist());
                            }
                        }else{
                            Toast.makeText(RechargeDetailedActivity.this, response.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //初始化ListView
    private void initListView(){
        //设置滚动监听实现分页
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int lastVisibleIndex;
            private int totalItems;
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //判断滚动停止和状态条件
                if(lastVisibleIndex >= totalItems &&  scrollState == OnScrollListener.SCROLL_STATE_IDLE){
                    // The page is advanced before the request because loadRecords reads pageIndex
                    // when it builds the request.
                    pageIndex++;
                    loadRecords();
                }
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // onScroll records these values and onScrollStateChanged reads them. Example: with
                // first visible row 15, 5 visible rows and 20 rows in total, lastVisibleIndex is
                // 20, which equals totalItems, so stopping there loads the next page.
                lastVisibleIndex = firstVisibleItem + visibleItemCount;
                totalItems = totalItemCount;
            }
        });
        //设置提示用户无数据
        listView.setEmptyView(em);
    }

    //更新布局
    private void updateHeader() {
        // An empty or null URL shows the default avatar directly. Otherwise Picasso loads the URL
        // and uses the same drawable as both placeholder and error image.
        if (TextUtils.isEmpty(photoUrl)) {
            setTx.setImageDrawable(getResources().getDrawable(R.mipmap.tx3));
        } else {
            RequestCreator p = Picasso.with(this).load(photoUrl);
            p.placeholder(R.mipmap.tx3);
            p.error(R.mipmap.tx3);
            p.into(setTx);
        }
        money.setText(moneyText);//Activity界面余额
    }

    //本类单击事件
    @OnClick({R.id.back, R.id.cz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cz:
                startActivity(new Intent(this,RechargeCardActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_detailed);
        ButterKnife.bind(this);
        // The request is asynchronous and its reply is posted through observeOn(mainThread), so
        // initListView has finished wiring the listener and empty view before onNext runs.
        loadRecords();
        initListView();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when this activity comes back to the front, for example after
        // RechargeCardActivity finishes on success, so the first page is loaded again with the new
        // balance.
        pageIndex = 0;
        loadRecords();
    }
}
