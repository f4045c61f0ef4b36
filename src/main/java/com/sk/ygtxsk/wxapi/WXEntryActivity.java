/*
 * Handles the result WeChat returns after an OAuth login request and turns it into a signed-in
 * event for the app. onCreate and onNewIntent pass the incoming intent to the SDK, which calls
 * onResp. On a successful auth response, the code is exchanged for an access token, openid and
 * unionid through an OkHttp GET. Those ids then go to the app's backend through SimpleApiClient.
 * The decrypted reply is parsed, posted on EventBus together with the token and ids, and the
 * activity finishes.
 */
package com.sk.ygtxsk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.login.bean.WxLoginNoticeEntity;
import com.sk.ygtx.login.bean.WxVerificationLoginEntity;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.codec.DesCipher;

import java.io.IOException;

import rx.functions.Func1;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI wxApi;
	/**
	 * These three fields are written on the OkHttp callback thread in onResponse and read later on
	 * the main thread in onNext. They stay null until the token exchange succeeds.
	 */
	String accessToken = null;
	String openId = null;
	String unionId = null;

	/**
	 * enqueue runs asynchronously, and its callbacks arrive on an OkHttp background thread. For
	 * that reason the toast and finish go through runOnUiThread. Every failure here closes the
	 * activity.
	 */
	private void requestAccessToken(String code) {
		StringBuffer sbf = new StringBuffer("https://api.weixin.qq.com/sns/oauth2/access_token");
		sbf.append("?appid=").append("YOUR_WECHAT_APP_ID").append("&secret=").append("YOUR_WECHAT_APP_SECRET").append("&code=").append(code)
				.append("&grant_type=authorization_code");
		new OkHttpClient().newCall(new Request.Builder().url(sbf.toString()).get().build()).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(WXEntryActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
						finish();
					}
				});
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// The HTTP status is not checked. getString throws JSONException when a key is
				// absent, so an error body, or one missing unionid, ends in the catch branch.
				String json = response.body().string();
				try {
					JSONObject jsonObject = new JSONObject(json);
					// 记录重要信息
					accessToken = jsonObject.getString("access_token");
					openId = jsonObject.getString("openid");
					unionId = jsonObject.getString("unionid");

					// This is called from the OkHttp thread. The Rx chain below moves the backend
					// call onto the io scheduler.
					requestLogin(unionId, openId);
				} catch (JSONException e) {
					e.printStackTrace();
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(WXEntryActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
							finish();
						}
					});
				}
			}
		});
	}

	/**
	 * 微信账号登陆请求
	 */
	private void requestLogin(String unionId, String openId) {
		// The same literal serves as the request id passed to the API service and as the event id
		// given to reportEvent.
		int index = 1001003;
		SimpleApiClient.getInstance().getApiService()
				.request(String.valueOf(index), RequestBuilder.bindWechat(unionId, openId))
				.map(new Func1<String, WxVerificationLoginEntity>() {
					@Override
					public WxVerificationLoginEntity call(String str) {
						// This runs on the io thread. The reply is decrypted twice: once to report
						// it, and once to parse it. A decrypt or Gson failure surfaces in onError.
						CommonHelper.reportEvent(1001003, DesCipher.decrypt(str, "YOUR_DES_KEY"));
						return new Gson().fromJson(DesCipher.decrypt(str, "YOUR_DES_KEY"), WxVerificationLoginEntity.class);
					}
				}).subscribeOn(rx.schedulers.Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new LoadingObserver<WxVerificationLoginEntity>(this, false) {
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						Toast.makeText(WXEntryActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
						WXEntryActivity.this.finish();
					}

					@Override
					public void onNext(WxVerificationLoginEntity entity) {
						super.onNext(entity);
						WxLoginNoticeEntity wxLoginNoticeEntity = new WxLoginNoticeEntity();
						wxLoginNoticeEntity.setWxVcLgEntity(entity);
						wxLoginNoticeEntity.setAccess_token(accessToken);
						wxLoginNoticeEntity.setOpenId(openId);
						wxLoginNoticeEntity.setUnionId(unionId);
						wxLoginNoticeEntity.setNoticeType(0);
						EventBus.getDefault().post(wxLoginNoticeEntity);
						WXEntryActivity.this.finish();
					}
				});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK object is created and registered with the same app id. handleIntent then
		// dispatches the callback to onReq or onResp, with this activity as the handler.
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
		wxApi.handleIntent(this.getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes a later getIntent return this newest intent instead of the one that
		// started the activity.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq baseReq) {
	}

	@Override
	public void onResp(BaseResp baseResp) {
		String result = "";
		// Other error codes do nothing. Cancel and failure close the activity here; on ERR_OK the
		// activity closes only when the token and login chain ends.
		switch (baseResp.errCode) {
			// Only type 1 responses carry a code here. The SendAuth.Resp cast depends on that type
			// check. Other successful types break without finishing.
			case BaseResp.ErrCode.ERR_OK:
				// 1: 授权登录回调, 5: 支付回调
				if (baseResp.getType() != 5 && baseResp.getType() == 1) {
					//验证码
					String code = ((SendAuth.Resp) baseResp).code;
					requestAccessToken(code);
				}
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				result = "取消";
				Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
				finish();
				break;
			case BaseResp.ErrCode.ERR_COMM:
				result = "失败";
				Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
				finish();
				break;
		}
	}
}
