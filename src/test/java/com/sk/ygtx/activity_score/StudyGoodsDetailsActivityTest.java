/*
 * Tests the goods details screen for the "applianceid" extra. It loads the details through
 * 13006000 and shows the title, score, exchanged count and description. exchange() taps the
 * exchange button, expects the address picker to be started for a result, and hands back a
 * parcel-built address. That address leads to an order request to 13008000. After a successful
 * order the screen opens ScoreOrderResultActivity with the new order number and finishes, and the
 * server adds the order to its 13009000 list. Good 602 is refused with a toast, and the screen
 * stays open with the button disabled.
 */
package com.sk.ygtx.activity_score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.personal.bean.AddressListEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StudyGoodsDetailsActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
    }

    private StudyGoodsDetailsActivity open() {
        // 301 is the good the other tests use by default.
        return open(301);
    }

    private StudyGoodsDetailsActivity open(int applianceId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudyGoodsDetailsActivity.class).putExtra("applianceid", applianceId);
        StudyGoodsDetailsActivity activity = Robolectric.buildActivity(StudyGoodsDetailsActivity.class, intent).setup().get();
        // The title is filled only from the details answer, so a non-empty title shows the answer
        // has been shown.
        TestSupport.await(() -> text(activity, R.id.study_goods_details_title_text_view).length() > 0);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps exchange and hands back the address the address screen picks. */
    private static Intent exchange(StudyGoodsDetailsActivity activity, int addressId) {
        activity.findViewById(R.id.study_goods_details_exchange_bt).performClick();
        // getNextStartedActivityForResult is used because the picker must be started for a result,
        // which a plain start would not be.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SelectAddressActivity.class.getName(), started.getComponent().getClassName());
        // The writes must follow the order in which AddressBean's CREATOR reads its fields, or
        // values end up in the wrong members. Only the address id changes between calls.
        Parcel parcel = Parcel.obtain();
        parcel.writeString("北京市海淀区中关村大街1号");
        parcel.writeString("13800000001");
        parcel.writeString("1");
        parcel.writeInt(addressId);
        parcel.writeString("张明");
        // The parcel is rewound to position 0 so that createFromParcel reads from the first value
        // written.
        parcel.setDataPosition(0);
        Intent data = new Intent().putExtra("address", AddressListEntity.AddressBean.CREATOR.createFromParcel(parcel));
        // This delivers RESULT_OK to the activity's onActivityResult as if the picker had returned
        // the chosen address, which starts the order.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, data);
        return started;
    }

    @Test
    public void showsTheGoodsDetails() {
        StudyGoodsDetailsActivity activity = open();
        assertEquals("13006000", server.lastModule());
        assertEquals("301", server.lastParams().get("applianceid").getAsString());
        assertEquals("晨光中性笔（10支装）", text(activity, R.id.study_goods_details_title_text_view));
        assertEquals("200积分", text(activity, R.id.study_goods_details_score_text_view));
        assertEquals("已兑35件", text(activity, R.id.study_goods_details_number_text_view));
        assertEquals("0.5mm 黑色中性笔，书写顺滑。", text(activity, R.id.study_goods_details_desc_text_view).trim());

        // A second screen for good 302 shows that good's own data, not the data loaded for 301.
        StudyGoodsDetailsActivity other = open(302);
        assertEquals("错题本（A5）", text(other, R.id.study_goods_details_title_text_view));
        assertEquals("300积分", text(other, R.id.study_goods_details_score_text_view));
    }

    @Test
    public void exchangingAsksForTheAddressAndPlacesTheOrder() {
        StudyGoodsDetailsActivity activity = open();
        exchange(activity, 1);
        // The screen finishes only after the order answer arrives, so the test waits for it.
        TestSupport.await(activity::isFinishing);
        assertEquals("13008000", server.lastModule());
        assertEquals("301", server.lastParams().get("applianceid").getAsString());
        assertEquals("1", server.lastParams().get("addressid").getAsString());
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScoreOrderResultActivity.class.getName(), result.getComponent().getClassName());
        // the exchange records list the new order
        JsonArray records = server.answer("13009000").getAsJsonArray("orderList");
        // The record list holds one order before an exchange, as the refusal test shows. A size of
        // 2 therefore means exactly one order was added, and the new one is at index 1.
        assertEquals(2, records.size());
        assertEquals(records.get(1).getAsJsonObject().get("orderno").getAsString(), result.getStringExtra("orderNo"));
        assertEquals("晨光中性笔（10支装）", records.get(1).getAsJsonObject().get("title").getAsString());
    }

    @Test
    public void aGoodThatCantBeExchangedAndARefusedOrderStayOnTheDetails() {
        StudyGoodsDetailsActivity closed = open(602);
        exchange(closed, 1);
        // The refusal comes back asynchronously as a toast, so the test waits for its text.
        TestSupport.await(() -> "积分不足".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(closed.isFinishing());
        // The record count is still 1, so the refused order was not stored.
        assertEquals(1, server.answer("13009000").getAsJsonArray("orderList").size());
        // After the refusal the button is disabled and its label changes.
        assertFalse(closed.findViewById(R.id.study_goods_details_exchange_bt).isEnabled());
        assertEquals("暂不可兑换", text(closed, R.id.study_goods_details_exchange_bt));
    }
}
