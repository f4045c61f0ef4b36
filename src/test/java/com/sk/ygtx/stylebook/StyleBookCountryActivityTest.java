/*
 * Drives StyleBookCountryActivity under Robolectric against a StubServer and checks how its
 * application form is loaded, validated and submitted. Each test opens the activity with
 * questionnaire 71 and waits for the title that the load reply sets. It then fills text fields,
 * confirms region dialogs, and taps subject, grade and certificate rows before pressing submit.
 * server.answer edits a module's reply before open, and server.lastModule and lastParams show the
 * last request and its fields. StyleBookQdActivityTest also calls the static helpers tapRow,
 * pickRegion, pickRegionAndClass and lastReply.
 */
package com.sk.ygtx.stylebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.mall.HomeMallHomeFragmentTest;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StyleBookCountryActivityTest {

    /**
     * Comes from TestSupport in setUp; a reply edited through answer before open is what the
     * activity's load request receives.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // The server and the saved session are set up before any test builds the activity, so both
        // are in place when the activity sends its first request.
        server = TestSupport.server();
        TestSupport.saveSession("s1");
    }

    private StyleBookCountryActivity open() {
        // setup() takes the activity through create, start and resume, so the load request for
        // questionnaire 71 is already under way when this returns; tests await the title to know
        // that the reply has been applied.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), StyleBookCountryActivity.class).putExtra("questionnaireid", "71");
        return Robolectric.buildActivity(StyleBookCountryActivity.class, i).setup().get();
    }

    /** Lays the list out by hand (the window leaves it no height) and taps a row. */
    static void tapRow(Activity a, int listId, int position) {
        // Idling first runs any adapter updates posted to the main looper, so the rows are current
        // before they are laid out.
        ShadowLooper.idleMainLooper();
        RecyclerView list = a.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 400);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so only
        // rows that fit in the 720 by 400 pixel area can be tapped this way.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Depth-first search in child order that returns the first Button whose text equals text
     * exactly, or null; a view that is neither a matching Button nor a ViewGroup ends its branch.
     */
    private static Button button(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            return (Button) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens a region picker and confirms its first entry. */
    static void pickRegion(Activity a, int viewId) {
        // The dialog that was latest before the click is kept so that the wait below can tell the
        // new picker apart from one left open by an earlier pick.
        Dialog old = ShadowDialog.getLatestDialog();
        a.findViewById(viewId).performClick();
        // The wait also requires the confirm button to be found in the new dialog's view tree, so
        // the lookup on the next line does not return null.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != old && ShadowDialog.getLatestDialog().isShowing()
                && button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定") != null);
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // Idling lets the activity apply the confirmed choice before the next picker is opened.
        ShadowLooper.idleMainLooper();
    }

    /** Picks the first province, city and area, and the first subject's second grade. */
    static void pickRegionAndClass(Activity a) {
        // Each picker confirms its first entry, which gives the county "110101" asserted on
        // submit; the area comes last because aCityPickedAgainAsksForTheAreaAgain shows that a
        // later city pick clears it.
        pickRegion(a, R.id.add_address_province_text_view);
        pickRegion(a, R.id.add_address_city_text_view);
        pickRegion(a, R.id.add_address_area_text_view);
        // Subject row 0 and grade row 1 lead to the subjectid "2" and gradeid "8" that the submit
        // test asserts.
        tapRow(a, R.id.style_book_country_subject_recycler_view, 0);
        tapRow(a, R.id.style_book_country_grade_recycler_view, 1);
    }

    @Test
    public void aFilledFormWithACertificateIsSent() throws Exception {
        StyleBookCountryActivity a = open();
        TestSupport.await(() -> "2019春季全国样书申领".equals(((TextView) a.findViewById(R.id.title)).getText().toString()));
        ((EditText) a.findViewById(R.id.style_book_country_address_decs_edit_text)).setText("人民路1号");
        ((EditText) a.findViewById(R.id.style_book_country_phone_edit_text)).setText("13800000001");
        ((EditText) a.findViewById(R.id.style_book_country_name_edit_text)).setText("李老师");
        ((EditText) a.findViewById(R.id.style_book_country_school_edit_text)).setText("实验中学");
        pickRegionAndClass(a);

        // Tapping the first certificate row starts an image picker; its result is delivered by
        // hand below through receiveResult, as a path list under "select_result".
        tapRow(a, R.id.style_book_country_credentials_recycler_view, 0);
        // A real three-byte temporary file gives the activity something to upload, and its name
        // contains "cert", which the imgPath0 pattern below relies on.
        File cert = File.createTempFile("cert", ".jpg");
        Files.write(cert.toPath(), new byte[]{1, 2, 3});
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(cert.getPath()))));
        RecyclerView certs = a.findViewById(R.id.style_book_country_credentials_recycler_view);
        // Two items after one pick: the picture and the row that opens the picker again. The
        // restored-reply test taps row 1 beside one picture for the same reason.
        TestSupport.await(() -> certs.getAdapter().getItemCount() == 2);

        a.findViewById(R.id.style_book_country_submit_bt).performClick();
        // Success finishes the activity, so the toast and the last request are checked only after
        // that.
        TestSupport.await(a::isFinishing);
        assertEquals("提交申请成功", ShadowToast.getTextOfLatestToast());
        JsonObject sent = server.lastParams();
        // The last request is the submit module, not the load module "15002000" that
        // missingAddressStopsTheApplication sees.
        assertEquals("15005000", server.lastModule());
        assertEquals("71", sent.get("questionnaireid").getAsString());
        assertEquals("110101", sent.get("county").getAsString());
        assertEquals("2", sent.get("subjectid").getAsString());
        assertEquals("8", sent.get("gradeid").getAsString());
        // The submitted value is a path under files/uploads/ that keeps the temp file's name, not
        // the local temp path.
        assertTrue(sent.get("imgPath0").getAsString().matches("files/uploads/.+cert.+\\.jpg"));
        // opened again, the applied campaign leaves the form for the result
        TestSupport.await(open()::isFinishing);
    }

    /** A last reply that the form is filled from, with its certificate as it was sent. */
    static JsonObject lastReply() {
        // The reply key imgpath0 is lower case, while the submitted parameter is imgPath0. The
        // reply has no region, subject or grade, so tests that use it still call
        // pickRegionAndClass.
        JsonObject replay = new JsonObject();
        replay.addProperty("username", "李老师");
        replay.addProperty("mobile", "13800000001");
        replay.addProperty("schoolname", "实验中学");
        replay.addProperty("address", "人民路1号");
        replay.addProperty("imgpath0", "files/uploads/old-cert.jpg");
        return replay;
    }

    @Test
    public void aFormFilledFromTheLastReplyKeepsItsCertificate() {
        // Adding "replay" to the load reply makes the activity fill the name, phone, school,
        // address and one certificate from it.
        server.answer("15002000").add("replay", lastReply());
        StyleBookCountryActivity a = open();
        TestSupport.await(() -> "2019春季全国样书申领".equals(((TextView) a.findViewById(R.id.title)).getText().toString()));
        // one picture more may be picked beside the restored one
        HomeMallHomeFragmentTest.row(a.findViewById(R.id.style_book_country_credentials_recycler_view), 1).performClick();
        // With one restored picture, row 1 opens the picker with room for just one more.
        assertEquals(1, shadowOf(a).getNextStartedActivity().getIntExtra("max_select_count", 0));
        pickRegionAndClass(a);
        a.findViewById(R.id.style_book_country_submit_bt).performClick();
        TestSupport.await(a::isFinishing);
        // The restored path is sent unchanged as imgPath0, so no new upload path replaces it.
        assertEquals("files/uploads/old-cert.jpg", server.lastParams().get("imgPath0").getAsString());
    }

    @Test
    public void aCertificateDeletedAfterARefusedTryIsNotSent() {
        server.answer("15002000").add("replay", lastReply());
        StyleBookCountryActivity a = open();
        TestSupport.await(() -> "2019春季全国样书申领".equals(((TextView) a.findViewById(R.id.title)).getText().toString()));
        // This first submit comes before any region is picked and is refused; idling lets the
        // toast show before the assertion.
        a.findViewById(R.id.style_book_country_submit_bt).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请填写地址信息", ShadowToast.getTextOfLatestToast());
        // Removes the restored certificate with the delete button on row 0.
        HomeMallHomeFragmentTest.row(a.findViewById(R.id.style_book_country_credentials_recycler_view), 0).findViewById(R.id.del_item_bt).performClick();
        pickRegionAndClass(a);
        a.findViewById(R.id.style_book_country_submit_bt).performClick();
        // Regions and class are now set, so the refusal names the certificate; the deleted path is
        // not kept from the first try.
        assertEquals("请上传您的教师凭证", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingAddressStopsTheApplication() {
        StyleBookCountryActivity a = open();
        TestSupport.await(() -> "2019春季全国样书申领".equals(((TextView) a.findViewById(R.id.title)).getText().toString()));
        a.findViewById(R.id.style_book_country_submit_bt).performClick();
        assertEquals("请填写地址信息", ShadowToast.getTextOfLatestToast());
        // The last module is still the load request, so no submit request was sent.
        assertEquals("15002000", server.lastModule());
        assertFalse(a.isFinishing());
    }

    @Test
    public void aCityPickedAgainAsksForTheAreaAgain() {
        StyleBookCountryActivity a = open();
        TestSupport.await(() -> "2019春季全国样书申领".equals(((TextView) a.findViewById(R.id.title)).getText().toString()));
        pickRegion(a, R.id.add_address_province_text_view);
        pickRegion(a, R.id.add_address_city_text_view);
        pickRegion(a, R.id.add_address_area_text_view);
        // The city picker is opened a second time, after an area was already chosen.
        pickRegion(a, R.id.add_address_city_text_view);
        ((EditText) a.findViewById(R.id.style_book_country_address_decs_edit_text)).setText("人民路1号");
        // the area picked under the old city does not count for the new one
        a.findViewById(R.id.style_book_country_submit_bt).performClick();
        assertEquals("请填写地址信息", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void anAppliedOrEndedCampaignLeavesTheForm() {
        // Status "2" in the load reply, together with a courier number, makes the activity start
        // StyleBookResultActivity with that number and finish.
        server.answer("15002000").addProperty("status", "2");
        // getAsJsonObject needs the load reply to already hold a courier object; otherwise this
        // line would fail with a null.
        server.answer("15002000").getAsJsonObject("courier").addProperty("courierNumber", "SF1234567890");
        StyleBookCountryActivity applied = open();
        TestSupport.await(() -> shadowOf(applied).peekNextStartedActivity() != null);
        Intent result = shadowOf(applied).getNextStartedActivity();
        assertEquals(StyleBookResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("SF1234567890", result.getStringExtra("courierNumber"));
        assertTrue(applied.isFinishing());

        // The edited reply persists between opens in one test, so this replaces "2"; status "3"
        // makes the activity finish with the ended toast.
        server.answer("15002000").addProperty("status", "3");
        StyleBookCountryActivity ended = open();
        TestSupport.await(ended::isFinishing);
        assertEquals("活动已结束", ShadowToast.getTextOfLatestToast());
    }
}
