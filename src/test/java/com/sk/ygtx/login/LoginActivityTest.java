/*
 * Drives LoginActivity under Robolectric against the stub server and checks which screen each
 * button or WeChat login answer opens. setUp builds a fresh activity for each test, and tearDown
 * destroys it. clickAndGetStarted clicks a view, drains the main looper so the click's queued work
 * runs, and then takes the next started intent. The WeChat-answer test posts WxLoginNoticeEntity
 * events straight on the default EventBus. Its checks read both the started intents and the "info"
 * shared preferences the activity writes.
 */
package com.sk.ygtx.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CheckBox;

import com.google.gson.Gson;
import com.sk.ygtx.HomePageActivity;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.login.bean.WxLoginNoticeEntity;
import com.sk.ygtx.login.bean.WxVerificationLoginEntity;
import com.sk.ygtx.personal.AgreementShowActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private ActivityController<LoginActivity> controller;
    private LoginActivity a;

    @Before
    public void setUp() {
        // Starts the stub server for this test; the returned handle is not needed here, since
        // nothing is asserted about requests.
        TestSupport.server();
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        a = controller.get();
    }

    @After
    public void tearDown() {
        // Destroying each activity stops a stale subscriber from handling notices posted by the
        // next test's activity.
        controller.destroy(); // leaves EventBus
    }

    private Intent clickAndGetStarted(int id) {
        a.findViewById(id).performClick();
        // Runs the work the click queued on the main thread; without it the started intent may not
        // be recorded yet.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes what it returns, so each call sees only activities
        // started since the last call; null means nothing was started.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void wechatLoginNeedsTheAgreementAndAnInstalledWechat() {
        // With the agreement box unchecked, the click only shows a toast and starts nothing.
        assertEquals(null, clickAndGetStarted(R.id.login_wx));
        assertEquals("请勾选协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) a.findViewById(R.id.login_flag_bt)).setChecked(true);
        // Ticking the agreement is not enough; with no WeChat client installed under Robolectric,
        // a different toast appears and still nothing starts.
        assertEquals(null, clickAndGetStarted(R.id.login_wx));
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linksOpenRegistrationAccountLoginAndTheAgreements() {
        // The "forget" link opens LoginAccountActivity; the asserts follow the code, not the
        // view's name.
        assertEquals(RegisterActivity.class.getName(), clickAndGetStarted(R.id.zhuce).getComponent().getClassName());
        assertEquals(LoginAccountActivity.class.getName(), clickAndGetStarted(R.id.forget).getComponent().getClassName());
        Intent service = clickAndGetStarted(R.id.service_agreement_text_view);
        assertEquals(AgreementShowActivity.class.getName(), service.getComponent().getClassName());
        // The agreement screen chooses its text by the "index" extra: 2 for the service agreement,
        // 1 for the privacy policy. 0 is the default returned when the extra is missing, so a
        // missing extra fails both asserts.
        assertEquals(2, service.getIntExtra("index", 0));
        assertEquals(1, clickAndGetStarted(R.id.privacy_policy_text_view).getIntExtra("index", 0));
    }

    /**
     * Builds the event the activity reacts to: noticeType 0 with fixed WeChat ids and token, plus
     * the server's answer parsed by Gson from the given JSON, so each case varies only the answer.
     */
    private static WxLoginNoticeEntity notice(String answer) {
        WxLoginNoticeEntity notice = new WxLoginNoticeEntity();
        notice.setNoticeType(0);
        notice.setOpenId("open1");
        notice.setUnionId("union1");
        notice.setAccess_token("token1");
        notice.setWxVcLgEntity(new Gson().fromJson(answer, WxVerificationLoginEntity.class));
        return notice;
    }

    /** The notice WeChat's callback screen posts once the server has checked a WeChat login. */
    @Test
    public void theWechatLoginAnswerLeadsToRegistrationPhoneBindingOrAnError() {
        // result "0" with existunionid "0" means no linked account, so RegisterNewActivity opens
        // with the union and open ids. No looper idle follows the post, so the handler must
        // already have run.
        EventBus.getDefault().post(notice("{\"result\":\"0\",\"existunionid\":\"0\"}"));
        Intent register = shadowOf(a).getNextStartedActivity();
        assertEquals(RegisterNewActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("union1", register.getStringExtra("unionId"));
        assertEquals("open1", register.getStringExtra("openId"));

        // A linked account without a phone (existmobile "0") opens phone binding, and the session
        // id and login name are saved under "sessionid" and "ln".
        EventBus.getDefault().post(notice("{\"result\":\"0\",\"existunionid\":\"1\",\"existmobile\":\"0\","
                + "\"loginname\":\"student01\",\"sessionid\":\"wx1\",\"usertype\":\"1\"}"));
        assertEquals(RegisterPNActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        SharedPreferences info = a.getSharedPreferences("info", Context.MODE_PRIVATE);
        assertEquals("wx1", info.getString("sessionid", ""));
        assertEquals("student01", info.getString("ln", ""));

        // result "-1" toasts the server's error text and clears everything under "info", including
        // the session saved by the previous notice, while the login screen stays open.
        EventBus.getDefault().post(notice("{\"result\":\"-1\",\"error\":\"微信授权失败\"}"));
        assertEquals("微信授权失败", ShadowToast.getTextOfLatestToast());
        assertTrue(info.getAll().isEmpty());
        assertFalse(a.isFinishing());

        // A linked account with a phone goes to HomePageActivity and finishes the login screen.
        EventBus.getDefault().post(notice("{\"result\":\"0\",\"existunionid\":\"1\",\"existmobile\":\"1\",\"sessionid\":\"wx2\"}"));
        assertEquals(HomePageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
