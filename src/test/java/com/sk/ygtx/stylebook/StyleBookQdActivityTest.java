/*
 * Runs the country form's checks against StyleBookQdActivity, with questionnaire 72, load module
 * "15006000" and submit module "15007000". It reuses the static helpers of
 * StyleBookCountryActivityTest for region, class and row picks, since both forms use the same view
 * ids. Its submit test returns two certificates in one picker result and checks that they go out
 * as two distinct image parameters. The tests for the restored reply, the missing address and the
 * applied or ended campaign follow the country versions, with this activity's modules.
 */
package com.sk.ygtx.stylebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.mall.HomeMallHomeFragmentTest;
import com.sk.ygtx.stylebook.adapter.StyleBookCountryCredentialsAdapter;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StyleBookQdActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
    }

    private StyleBookQdActivity open() {
        // The submit test expects this questionnaire id back as questionnaireid.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), StyleBookQdActivity.class).putExtra("questionnaireid", "72");
        return Robolectric.buildActivity(StyleBookQdActivity.class, i).setup().get();
    }

    @Test
    public void aFilledFormWithACertificateIsSent() throws Exception {
        StyleBookQdActivity a = open();
        TestSupport.await(() -> "青岛版样书申领".equals(((TextView) a.findViewById(R.id.title)).getText().toString()));
        ((EditText) a.findViewById(R.id.style_book_country_address_decs_edit_text)).setText("人民路1号");
        ((EditText) a.findViewById(R.id.style_book_country_phone_edit_text)).setText("13800000001");
        ((EditText) a.findViewById(R.id.style_book_country_name_edit_text)).setText("李老师");
        ((EditText) a.findViewById(R.id.style_book_country_school_edit_text)).setText("实验中学");
        // Confirms the first province, city and area and taps subject row 0 and grade row 1,
        // giving the county, subjectid and gradeid asserted below.
        StyleBookCountryActivityTest.pickRegionAndClass(a);

        StyleBookCountryActivityTest.tapRow(a, R.id.style_book_country_credentials_recycler_view, 0);
        File cert = File.createTempFile("cert", ".jpg");
        Files.write(cert.toPath(), new byte[]{1, 2, 3});
        // The second file has different bytes and its own temp name, so its uploaded path can
        // differ from the first.
        File cert2 = File.createTempFile("cert", ".jpg");
        Files.write(cert2.toPath(), new byte[]{4, 5, 6});
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(cert.getPath(), cert2.getPath()))));
        RecyclerView certs = a.findViewById(R.id.style_book_country_credentials_recycler_view);
        // Waits until the adapter's uploaded-credentials list holds both entries, not just until
        // two rows exist, before submit is pressed.
        TestSupport.await(() -> ((StyleBookCountryCredentialsAdapter) certs.getAdapter()).getUploadedCredentials().size() == 2);

        a.findViewById(R.id.style_book_country_submit_bt).performClick();
        TestSupport.await(a::isFinishing);
        assertEquals("提交申请成功", ShadowToast.getTextOfLatestToast());
        JsonObject sent = server.lastParams();
        assertEquals("15007000", server.lastModule());
        assertEquals("72", sent.get("questionnaireid").getAsString());
        assertEquals("110101", sent.get("county").getAsString());
        assertEquals("2", sent.get("subjectid").getAsString());
        assertEquals("8", sent.get("gradeid").getAsString());
        assertTrue(sent.get("imgPath0").getAsString().matches("files/uploads/.+cert.+\\.jpg"));
        // the second certificate goes as the second image, not over the first
        assertTrue(sent.get("imgPath1").getAsString().matches("files/uploads/.+cert.+\\.jpg"));
        assertNotEquals(sent.get("imgPath0"), sent.get("imgPath1"));
        // opened again, the applied campaign leaves the form for the result
        TestSupport.await(open()::isFinishing);
    }

    @Test
    public void aFormFilledFromTheLastReplyKeepsItsCertificate() {
        // The country test's reply body is reused under this activity's load module.
        server.answer("15006000").add("replay", StyleBookCountryActivityTest.lastReply());
        StyleBookQdActivity a = open();
        TestSupport.await(() -> "青岛版样书申领".equals(((TextView) a.findViewById(R.id.title)).getText().toString()));
        HomeMallHomeFragmentTest.row(a.findViewById(R.id.style_book_country_credentials_recycler_view), 1).performClick();
        // As in the country form, one restored picture leaves the picker room for one more.
        assertEquals(1, shadowOf(a).getNextStartedActivity().getIntExtra("max_select_count", 0));
        StyleBookCountryActivityTest.pickRegionAndClass(a);
        a.findViewById(R.id.style_book_country_submit_bt).performClick();
        TestSupport.await(a::isFinishing);
        assertEquals("files/uploads/old-cert.jpg", server.lastParams().get("imgPath0").getAsString());
    }

    @Test
    public void missingAddressStopsTheApplication() {
        StyleBookQdActivity a = open();
        TestSupport.await(() -> "青岛版样书申领".equals(((TextView) a.findViewById(R.id.title)).getText().toString()));
        a.findViewById(R.id.style_book_country_submit_bt).performClick();
        assertEquals("请填写地址信息", ShadowToast.getTextOfLatestToast());
        // Only the load request went out; the submit module was never called.
        assertEquals("15006000", server.lastModule());
        assertFalse(a.isFinishing());
    }

    @Test
    public void anAppliedOrEndedCampaignLeavesTheForm() {
        // Status "2" with a courier number opens StyleBookResultActivity with that number and
        // finishes the form.
        server.answer("15006000").addProperty("status", "2");
        server.answer("15006000").getAsJsonObject("courier").addProperty("courierNumber", "SF1234567890");
        StyleBookQdActivity applied = open();
        TestSupport.await(() -> shadowOf(applied).peekNextStartedActivity() != null);
        Intent result = shadowOf(applied).getNextStartedActivity();
        assertEquals(StyleBookResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("SF1234567890", result.getStringExtra("courierNumber"));
        assertTrue(applied.isFinishing());

        // This overwrites the earlier status on the same server; "3" makes the activity finish
        // with the ended toast.
        server.answer("15006000").addProperty("status", "3");
        StyleBookQdActivity ended = open();
        TestSupport.await(ended::isFinishing);
        assertEquals("活动已结束", ShadowToast.getTextOfLatestToast());
    }
}
