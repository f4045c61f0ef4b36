/*
 * Receives WeChat SDK payment results through handleIntent and onResp. The static payType, set
 * before a payment starts, decides which screen opens when a payment succeeds: 0 opens
 * RechargeNetActivity, and any other value opens OrderPayModeActivity with the type as an extra.
 * Cancel and error show a toast and finish. Other result codes, and successful results that are
 * not payments, return without finishing.
 */
package com.sk.ygtx.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.sk.ygtx.wallet.OrderPayModeActivity;
import com.sk.ygtx.wallet.RechargeNetActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

  private IWXAPI wxApi;

  /**
   * Static, so its value persists across instances in the same process; left at its default of 1,
   * a successful payment routes to OrderPayModeActivity.
   */
  public static int payType = 1;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
    wxApi.registerApp("WX_APP_ID_PLACEHOLDER");
    wxApi.handleIntent(getIntent(), this);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);
    wxApi.handleIntent(intent, this);
  }

  @Override public void onReq(BaseReq baseReq) {
  }

  @Override public void onResp(BaseResp baseResp) {
    Intent intent;
    switch (baseResp.errCode) {
      case BaseResp.ErrCode.ERR_OK:
        switch (baseResp.getType()) {
          //微信支付
          case ConstantsAPI.COMMAND_PAY_BY_WX:
            // 跳转页面
            if (payType == 0) {
              intent = new Intent(this, RechargeNetActivity.class);
            } else {
              intent = new Intent(this, OrderPayModeActivity.class);
              intent.putExtra("type", payType);
            }
            startActivity(intent);
            break;
          default:
            // A successful result that is not a payment returns early, and the activity stays
            // open.
            return;
        }
        break;

      case BaseResp.ErrCode.ERR_USER_CANCEL:
        Toast.makeText(this, "支付取消", Toast.LENGTH_SHORT).show();
        break;

      //错误
      case BaseResp.ErrCode.ERR_COMM:
        Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
        break;
      default:
        // Result codes other than success, cancel and comm error also skip finish.
        return;
    }

    // Reached only after a successful payment, a cancel, or a comm error.
    finish();
  }
}
