/*
 * Exercises the payment mode screen opened for a VIP term costing 80.0: the default online mode
 * and the zfb mode, paying from the balance with a password from PayDialogActivity, the check that
 * the balance covers the price, and the path that sets a pay password first. open() builds the
 * screen from intent extras with a chosen balance and pay-password flag. click() runs the main
 * looper after each tap so work the tap posted, including ButterKnife's click re-enabling, has
 * finished before the next step.
 */
package com.sk.ygtx.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import butterknife.internal.DebouncingOnClickListener;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.dialog.PayDialogActivity;
import com.sk.ygtx.personal.EditPayPwActivity;
import com.sk.ygtx.wallet.bean.WalletNotifyEntity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OrderPayModeActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
    }

    /** Opens the screen for a VIP term as OpenMemberActivity does. */
    private OrderPayModeActivity open(String userMoney, String isPayPwd) {
        // ButterKnife's debouncer keeps one static enabled flag shared by all screens; setting it
        // true makes sure the first click on a new screen is not dropped.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // The price 80.0 and semester 3 given here are the values the balance request and the zfb
        // request must carry.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPayModeActivity.class)
                .putExtra("isInvest", false).putExtra("pwNum", "5").putExtra("tradetype", "13")
                .putExtra("price", "80.0").putExtra("tradetypeid", "3").putExtra("semester", "3")
                .putExtra("ispaypwd", isPayPwd).putExtra("usermoney", userMoney);
        return Robolectric.buildActivity(OrderPayModeActivity.class, intent).setup().get();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void onlinePaymentsStayUnpaid() {
        // A balance of 128.5 covers the 80.0 price, and ispaypwd "1" stands for a password already
        // set.
        OrderPayModeActivity a = open("128.5", "1");
        // With no mode picked, the pay button takes the WeChat path, which ends in the
        // not-installed toast after its request.
        click(a, R.id.order_pay_money_bt_view);
        TestSupport.await(() -> "您尚未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("21002000", server.lastModule());
        assertEquals("13", server.lastParams().get("tradetype").getAsString());

        click(a, R.id.order_pay_zfb_layout);
        click(a, R.id.order_pay_money_bt_view);
        // The zfb path sends the price as money and shows a failure toast without closing the
        // screen.
        TestSupport.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("支付失败"));
        assertEquals("21002100", server.lastModule());
        assertEquals("80.0", server.lastParams().get("money").getAsString());
        assertFalse(a.isFinishing());
    }

    @Test
    public void payingFromTheBalanceAsksThePasswordAndStaysUnpaidWhenRefused() {
        OrderPayModeActivity a = open("128.5", "1");
        click(a, R.id.order_pay_token_layout);
        click(a, R.id.order_pay_money_bt_view);
        Intent asked = shadowOf(a).getNextStartedActivity();
        assertEquals(PayDialogActivity.class.getName(), asked.getComponent().getClassName());

        // Feeding the dialog's result back with a password sends the balance purchase with paypwd
        // and semester; the stub refuses it.
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("pw", "123456"));
        TestSupport.await(() -> "购买失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("14002000", server.lastModule());
        assertEquals("3", server.lastParams().get("semester").getAsString());
        assertEquals("123456", server.lastParams().get("paypwd").getAsString());
        assertFalse(a.isFinishing());
    }

    @Test
    public void theBalanceMustCoverThePriceAndAPayPasswordMustBeSet() {
        // A balance of 10.0 is below the 80.0 price, so the pay button only shows the toast.
        OrderPayModeActivity poor = open("10.0", "1");
        click(poor, R.id.order_pay_token_layout);
        click(poor, R.id.order_pay_money_bt_view);
        assertEquals("您的余额不足", ShadowToast.getTextOfLatestToast());

        // With ispaypwd "0" the pay button asks through a dialog whose positive button opens
        // EditPayPwActivity.
        OrderPayModeActivity a = open("128.5", "0");
        click(a, R.id.order_pay_token_layout);
        click(a, R.id.order_pay_money_bt_view);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(EditPayPwActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Notify type 1 posted on EventBus tells the screen a password is now set, so the next tap
        // asks for it through PayDialogActivity.
        WalletNotifyEntity passwordSet = new WalletNotifyEntity();
        passwordSet.setNotifyType(1);
        EventBus.getDefault().post(passwordSet);
        click(a, R.id.order_pay_money_bt_view);
        assertEquals(PayDialogActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // No request reached the stub in this test: every step stopped before anything was sent.
        assertEquals(null, server.lastModule());
    }
}
