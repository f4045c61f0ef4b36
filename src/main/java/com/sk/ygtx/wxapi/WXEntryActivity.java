/*
 * Receives WeChat SDK results for login. A successful auth code is exchanged at the WeChat OAuth
 * endpoint for an access token, openid and unionid. The openid and unionid are then sent to the
 * app server as request 1001003, and the server's reply is decrypted and parsed. The result and
 * the three WeChat values are posted on EventBus as a WxLoginNoticeEntity, and the activity
 * finishes. Cancel, error and failure paths show a toast where one applies and also finish.
 */
package com.sk.ygtx.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.login.bean.WxLoginNoticeEntity;
import com.sk.ygtx.login.bean.WxVerificationLoginEntity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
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
   * Written on the OkHttp worker thread when the token reply arrives, and read later on the main
   * thread in onNext.
   */
  String accessToken = null;
  String openId = null;
  String unionId = null;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
    wxApi.registerApp("WX_APP_ID_PLACEHOLDER");
    // Passes the launching intent to the SDK, which calls back onReq or onResp on this handler.
    wxApi.handleIntent(getIntent(), this);

  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Replacing the stored intent keeps getIntent in step with the newest SDK delivery.
    setIntent(intent);
    wxApi.handleIntent(intent, this);
  }

  @Override public void onReq(BaseReq baseReq) {
  }

  /**
   * A successful pay result does nothing and leaves the activity open; a successful login finishes
   * later, in the network callbacks.
   */
  @Override public void onResp(BaseResp baseResp) {
    switch (baseResp.errCode) {
      //成功。
      case BaseResp.ErrCode.ERR_OK:
        switch (baseResp.getType()) {
          //微信支付
          case ConstantsAPI.COMMAND_PAY_BY_WX:
            break;
          //微信登陆
          case ConstantsAPI.COMMAND_SENDAUTH:
            // The cast holds because this branch only runs for auth responses.
            String code = ((SendAuth.Resp) baseResp).code;
            requestAccessToken(code);
            break;
        }
        break;

      case BaseResp.ErrCode.ERR_USER_CANCEL:
        Toast.makeText(this, "取消", Toast.LENGTH_SHORT).show();
        finish();
        break;

      //错误
      case BaseResp.ErrCode.ERR_COMM:
        Toast.makeText(this, "失败", Toast.LENGTH_SHORT).show();
        finish();
        break;
      default:
        finish();
        break;
    }
  }

  //AppID(应用ID),SECRET(密钥),CODE(授权时，微信返回的值),
  // 通用：https://api.weixin.qq.com/sns/oauth2/access_token?appid=APPID&secret=SECRET&code=CODE&grant_type=authorization_code
  private void requestAccessToken(String code) {
    // Builds the GET URL for the code-for-token exchange from the app id, app secret and the
    // one-time code.
    StringBuffer sb = new StringBuffer();
    sb.append("https://api.weixin.qq.com/sns/oauth2/access_token")
        .append("?appid=")
        .append("WX_APP_ID_PLACEHOLDER")
        .append("&secret=")
        .append("WX_APP_SECRET_PLACEHOLDER")
        .append("&code=")
        .append(code)
        .append("&grant_type=authorization_code");

    OkHttpClient okHttpClient = new OkHttpClient();
    final Request.Builder builder = new Request.Builder();
    builder.url(sb.toString());
    builder.get();
    okHttpClient.newCall(builder.build()).enqueue(new Callback() {
      @Override
      public void onResponse(Call call, Response response) throws IOException {
        // Runs on an OkHttp worker thread, and the response body can be read only once. getString
        // throws JSONException when a key is missing, so a reply without "unionid" takes the
        // failure path.
        final String responseText = response.body().string();
        try {
          JSONObject jsonObject = new JSONObject(responseText);
          accessToken = jsonObject.getString("access_token");
          openId = jsonObject.getString("openid");
          unionId = jsonObject.getString("unionid");
          // Called from the worker thread; subscribeOn moves the server request onto the io
          // scheduler.
          loginWithWx(unionId, openId);
        } catch (JSONException e) {
          e.printStackTrace();
          // Toasts and finish must run on the UI thread, and this callback is not on it.
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              Toast.makeText(WXEntryActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
              finish();
            }
          });
        }
      }

      @Override public void onFailure(Call call, IOException e) {
        // 回调不在主线程，提示需切回主线程
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            Toast.makeText(WXEntryActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
            finish();
          }
        });
      }
    });
  }

  private void loginWithWx(String unionID, String openID) {
    // Sends request code 1001003 with a payload built from both WeChat ids.
    SimpleApiClient.getInstance()
        .getApiService()
        .request(String.valueOf(1001003),
            RequestBuilder.bindWechat(unionID, openID))
        .map(new Func1<String, WxVerificationLoginEntity>() {
          // The reply is decrypted twice with the same key: once to report the event, once to
          // parse it into the entity.
          @Override public WxVerificationLoginEntity call(String s) {
            CommonHelper.reportEvent(1001003,
                DesCipher.decrypt(s, "YOUR_DES_KEY"));
            return new com.google.gson.Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"),
                WxVerificationLoginEntity.class);
          }
        })
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new LoadingObserver<WxVerificationLoginEntity>(this, false){
          @Override public void onError(Throwable e) {
            super.onError(e);
            Toast.makeText(WXEntryActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
            finish();
          }

          // Runs on the main thread because of observeOn, so the EventBus post and finish happen
          // there.
          @Override public void onNext(WxVerificationLoginEntity entity) {
            super.onNext(entity);
            WxLoginNoticeEntity noticeEntity = new WxLoginNoticeEntity();
            noticeEntity.setWxVcLgEntity(entity);
            noticeEntity.setAccess_token(accessToken);
            noticeEntity.setOpenId(openId);
            noticeEntity.setUnionId(unionId);
            noticeEntity.setNoticeType(0);
            EventBus.getDefault().post(noticeEntity);
            finish();
          }
        });
  }
}
