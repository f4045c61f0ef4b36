/*
 * Shows VIP membership plans and starts a purchase. onCreate reads the is_visible extra, then
 * sends request 14001000; on a "0" result showMemberInfo fills a four-column grid of price
 * options, keeps the agreement text and the serialized description list, and tracks the selected
 * plan id. The buy button sends request 14003000 for that id and, on success, passes the price,
 * the balance and the payment flags to OrderPayModeActivity. Each response is decrypted, reported
 * through CommonHelper and parsed with Gson on the IO scheduler, then handled on the main thread.
 */
package com.sk.ygtx.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.member.adapter.OpenMemberAdapter;
import com.sk.ygtx.member.bean.OpenMemberBuyInfoEntity;
import com.sk.ygtx.member.bean.OpenMemberEntity;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.wallet.OrderPayModeActivity;

import app.codec.DesCipher;

import java.math.BigDecimal;

public class OpenMemberActivity extends BaseActivity {

  @BindView(R.id.back)
  ImageView back;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.open_member_vip_right_bt)
  TextView openMemberVipRightBt;
  @BindView(R.id.member_type_recycler_view)
  RecyclerView memberTypeRecyclerView;
  @BindView(R.id.open_member_vip_bt)
  TextView openMemberVipBt;
  @BindView(R.id.open_vip_rule_bt)
  TextView openVipRuleBt;
  @BindView(R.id.is_open_vip_layout)
  LinearLayout isOpenVipLayout;
  //会员协议
  private String regulation;
  //会员详情说明
  private String memberDescJson;
  /**
   * Created only after the info request succeeds, so it stays null until then.
   */
  private OpenMemberAdapter memberAdapter;
  //当前选中的会员类型
  private String selectedTypeId;
  private EditText et;
  /**
   * True when the caller fixed the buy layout's visibility through the extra (1 or 2);
   * showMemberInfo then leaves that layout alone.
   */
  private boolean isVisibleExtra = false;

  public OpenMemberActivity() {
    new Handler() {
      @Override
      public void handleMessage(Message msg) {
        if (et != null) {
          et.setFocusable(true);
          et.setFocusableInTouchMode(true);
          et.requestFocus();
          InputMethodManager inputManager = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
          inputManager.showSoftInput(et, 0);
        }
      }
    };
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_open_member);
    ButterKnife.bind(this);
    title.setText("VIP会员");
    // A missing extra defaults to 0, which leaves visibility to the server's ismember flag; 1
    // forces the buy layout visible and 2 hides it; any other value leaves isVisibleExtra false,
    // the same as 0.
    int visibleExtra = getIntent().getIntExtra("is_visible", 0);
    switch (visibleExtra) {
      case 0:
        isVisibleExtra = false;
        break;
      case 1:
        isVisibleExtra = true;
        isOpenVipLayout.setVisibility(View.VISIBLE);
        break;
      case 2:
        isVisibleExtra = true;
        isOpenVipLayout.setVisibility(View.GONE);
        break;
    }
    // Runs after the flag is set, because showMemberInfo reads isVisibleExtra.
    loadMemberInfo();
  }

  /**
   * 购买VIP
   */
  private void purchaseVip() {
    // Sends the session id and the currently selected plan id as request 14003000.
    SimpleApiClient.getInstance()
        .getApiService()
        .request(String.valueOf(14003000), RequestBuilder.getSemesterInfo(SessionManager.loadSessionId(this), selectedTypeId))
        .map(vipBuy -> {
          // The decrypted text is reported under event 14003000 before it is parsed into the buy
          // info.
          CommonHelper.reportEvent(14003000, DesCipher.decrypt(vipBuy, "YOUR_DES_KEY"));
          return new Gson().fromJson(DesCipher.decrypt(vipBuy, "YOUR_DES_KEY"), OpenMemberBuyInfoEntity.class);
        })
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new LoadingObserver<OpenMemberBuyInfoEntity>(this) {
          @Override
          public void onNext(OpenMemberBuyInfoEntity memberBuyInfoEntity) {
            super.onNext(memberBuyInfoEntity);
            // Only a "0" result opens the payment page; any other result is dropped here with no
            // message.
            if ("0".equals(memberBuyInfoEntity.getResult())) {
              float vipPrice = memberBuyInfoEntity.getSellprice();
              // The balance is rounded half-up to two decimals before the comparison, e.g. 9.996
              // becomes 10.00, which covers a price of 10.00.
              float userMoney = new BigDecimal(memberBuyInfoEntity.getUsermoney()).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
              Intent intent = new Intent(OpenMemberActivity.this, OrderPayModeActivity.class);
              // True only when the rounded balance is below the price; a balance equal to the
              // price counts as enough.
              boolean isInvest = !(userMoney >= vipPrice);
              intent.putExtra("isInvest", isInvest);
              intent.putExtra("pwNum", memberBuyInfoEntity.getPaypassword());
              // Trade type "13" is fixed for this purchase, and the selected plan id is sent both
              // as tradetypeid and as semester.
              intent.putExtra("tradetype", "13");
              intent.putExtra("price", String.valueOf(vipPrice));
              intent.putExtra("tradetypeid", selectedTypeId);
              intent.putExtra("semester", selectedTypeId);
              //是否设置交易密码
              intent.putExtra("ispaypwd", memberBuyInfoEntity.getIspaypwd());
              //用户余额
              intent.putExtra("usermoney", String.valueOf(userMoney));
              startActivity(intent);
            }
          }
        });
  }

  /**
   * 加载数据
   */
  private void loadMemberInfo() {
    SimpleApiClient.getInstance()
        .getApiService()
        .request(String.valueOf(14001000), RequestBuilder.getHomeInfo(SessionManager.loadSessionId(this)))
        .map(captcha -> {
          // The decrypted response is reported under event 14001000, then parsed into
          // OpenMemberEntity.
          CommonHelper.reportEvent(14001000, DesCipher.decrypt(captcha, "YOUR_DES_KEY"));
          return new Gson().fromJson(DesCipher.decrypt(captcha, "YOUR_DES_KEY"), OpenMemberEntity.class);
        })
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new LoadingObserver<OpenMemberEntity>(this) {
          @Override
          public void onNext(OpenMemberEntity openMemberEntity) {
            super.onNext(openMemberEntity);
            if ("0".equals(openMemberEntity.getResult())) {
              showMemberInfo(openMemberEntity);
            } else {
              // For any result other than "0", the server's error text is shown as a toast and the
              // grid stays empty.
              Toast.makeText(OpenMemberActivity.this, openMemberEntity.getError(), Toast.LENGTH_SHORT).show();
            }
          }
        });
  }

  /**
   * 展示VIP详情
   */
  private void showMemberInfo(OpenMemberEntity openMemberEntity) {
    //会员协议
    regulation = openMemberEntity.getRegulation();
    // Stored as JSON text; onClick only checks that it is non-empty before opening the rights
    // page.
    memberDescJson = new Gson().toJson(openMemberEntity.getMemdesclist());

    GridLayoutManager manager = new GridLayoutManager(this, 4);
    memberTypeRecyclerView.setLayoutManager(manager);
    memberAdapter = new OpenMemberAdapter(this, openMemberEntity.getMemberpricelist());
    // On each pick the adapter refreshes its items and the chosen id replaces selectedTypeId,
    // which the next buy request uses.
    memberAdapter.setOnSemesterSelectListener(semester -> {
      memberAdapter.refreshItems();
      selectedTypeId = semester;
    });
    memberTypeRecyclerView.setAdapter(memberAdapter);
    //初始选中的会员类型
    selectedTypeId = memberAdapter.getSelectedSemester();
    //是否显示买VIP
    if (!isVisibleExtra) {
      // Reached only when no extra fixed the visibility: members (ismember "1") have the buy
      // layout hidden, and everyone else sees it.
      isOpenVipLayout.setVisibility("1".equals(openMemberEntity.getIsmember()) ? View.GONE : View.VISIBLE);
    }
  }

  /**
   * Handles the four buttons wired by the generated binding, each of which reaches here through a
   * debouncing listener.
   */
  @OnClick({R.id.back, R.id.open_member_vip_right_bt, R.id.open_member_vip_bt, R.id.open_vip_rule_bt})
  public void onClick(View view) {
    Intent intent;
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      //会员权益说明
      case R.id.open_member_vip_right_bt:
        // Does nothing until the info response has arrived; the rights page then loads its own
        // list.
        if (!TextUtils.isEmpty(memberDescJson)) {
          intent = new Intent(OpenMemberActivity.this, OpenMemberRightExplainActivity.class);
          startActivity(intent);
        }
        break;
      case R.id.open_member_vip_bt:
        purchaseVip();
        break;
      case R.id.open_vip_rule_bt:
        // The agreement opens only after the info response has set it, and its text goes along as
        // the "agree" extra.
        if (!TextUtils.isEmpty(regulation)) {
          intent = new Intent(OpenMemberActivity.this, OpenMemberAgreementActivity.class);
          intent.putExtra("agree", regulation);
          startActivity(intent);
        }
        break;
    }
  }
}
