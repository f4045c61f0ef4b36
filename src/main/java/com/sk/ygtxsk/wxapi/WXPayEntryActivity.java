/*
 * Receives WeChat pay results through the SDK and forwards successful payments to an app screen. A
 * successful pay response opens RechargeNetActivity when the static payType of
 * com.sk.ygtx.wxapi.WXPayEntryActivity is 0. Any other value opens OrderPayModeActivity, with that
 * value passed as the "type" extra. Cancel and failure only show a toast. These three outcomes
 * finish the activity, while non-pay responses and other codes return before finish.
 */
package com.sk.ygtxsk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.sk.ygtx.wallet.OrderPayModeActivity;
import com.sk.ygtx.wallet.RechargeNetActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
	private IWXAPI wxApi;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    	wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
     	
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    	
    	// The SDK calls onResp on this activity for the intent that launched it.
    	wxApi.handleIntent(this.getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		setIntent(intent);
        wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		String result = "";
		switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				// Uses return rather than break, so finish below is skipped for non-pay responses.
				if (resp.getType() != 5) { // 仅处理支付回调
					return;
				}
				Intent intent;
				if (com.sk.ygtx.wxapi.WXPayEntryActivity.payType == 0) {
					intent = new Intent(this, RechargeNetActivity.class);
					startActivity(intent);
				}else{
					intent = new Intent(this, OrderPayModeActivity.class);
					intent.putExtra("type", com.sk.ygtx.wxapi.WXPayEntryActivity.payType);
					startActivity(intent);
				}

				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				result = "支付取消";
				Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
				break;
			case BaseResp.ErrCode.ERR_COMM:
				result = "支付失败";
				Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
				break;
			// Unlisted error codes return early and leave the activity open.
			default:
				return;
		}
		finish();
	}

}
