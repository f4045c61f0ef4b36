/*
 * Robolectric tests of the question form. pick() opens a row's popup and taps a choice. findEdit()
 * finds the text field in a dialog, and fillForm() sets the title, body, subject and grade. The
 * first test attaches three photos from the image selector and submits. It checks the saved params
 * and distinct file ids, then opens a QuestionListActivity to see the new question first. The
 * second checks that missing fields stop submission, and the third that a reward leads to a
 * pay-password dialog whose refusal keeps the screen.
 */
package com.sk.ygtx.question.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.multi_image_selector.MultiImageSelectorActivity;
import com.sk.ygtx.question.QuestionListActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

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
public class SubmitQuestionActivityTest {

    private StubServer server;
    private SubmitQuestionActivity a;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        a = Robolectric.buildActivity(SubmitQuestionActivity.class).setup().get();
    }

    /**
     * The popup shown last; comparing it before and after a click shows that the row's picker has
     * opened.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Opens the picker of a row and taps one of its choices. */
    private void pick(int rowId, int position) {
        PopupWindow old = latestPopup();
        a.findViewById(rowId).performClick();
        TestSupport.await(() -> latestPopup() != old);
        ((GridView) latestPopup().getContentView().findViewById(R.id.fillGridView)).performItemClick(null, position, 0);
    }

    /**
     * Searches the view tree depth-first and returns the first EditText. It returns null when
     * there is none, which lets the wait below detect when the dialog's field exists without
     * knowing its id.
     */
    private static EditText findEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = findEdit(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Fills only the fields every test needs. The reward and time-limit rows are left for the
     * tests to pick.
     */
    private void fillForm() {
        ((EditText) a.findViewById(R.id.title)).setText("勾股定理");
        ((EditText) a.findViewById(R.id.body)).setText("直角三角形两边是3和4，斜边多长？");
        // Subject position 1 is sent as subjectid 2 and grade position 2 as gradeid 9, as the
        // first test checks.
        pick(R.id.xk, 1);
        pick(R.id.nj, 2);
    }

    @Test
    public void aFreeQuestionWithPhotosIsUploadedAndSaved() throws Exception {
        fillForm();
        // Time position 1 is sent as times 3 and later shown in the list as "3小时".
        pick(R.id.time, 1);
        ArrayList<String> photos = new ArrayList<>();
        // Three temp files whose last byte differs, so each file has its own content.
        for (int i = 0; i < 3; i++) {
            File photo = File.createTempFile("question", ".jpg");
            Files.write(photo.toPath(), new byte[]{1, 2, (byte) i});
            photos.add(photo.getPath());
        }
        ((GridView) a.findViewById(R.id.zpGridView)).performItemClick(null, 0, 0);
        Intent selector = shadowOf(a).getNextStartedActivity();
        assertEquals(MultiImageSelectorActivity.class.getName(), selector.getComponent().getClassName());
        // Delivers the paths under "select_result" as if the selector had returned OK, which adds
        // them to the form.
        shadowOf(a).receiveResult(selector, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", photos));
        a.findViewById(R.id.submit).performClick();
        // Finishing comes after the uploads and the save, so every check below reads the final
        // request.
        TestSupport.await(a::isFinishing);

        assertEquals("1005", server.lastModule());
        JsonObject sent = server.lastParams();
        assertEquals("勾股定理", sent.get("title").getAsString());
        assertEquals(2, sent.get("subjectid").getAsInt());
        assertEquals(9, sent.get("gradeid").getAsInt());
        assertEquals(3, sent.get("cxueduanid").getAsInt());
        // No reward was picked, so money is 0.
        assertEquals(0, sent.get("money").getAsInt());
        assertEquals(3, sent.get("times").getAsInt());
        // each photo its own upload
        java.util.Set<String> ids = new java.util.HashSet<>();
        sent.get("fileids").getAsJsonArray().forEach(id -> ids.add(id.getAsString()));
        assertEquals(3, ids.size());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // the question list shows it first, with the 时限 asked for
        Intent list = new Intent(RuntimeEnvironment.getApplication(), QuestionListActivity.class).putExtra("title", "在线答疑");
        ListView rows = Robolectric.buildActivity(QuestionListActivity.class, list).setup().get().findViewById(R.id.listView);
        TestSupport.await(() -> rows.getAdapter() != null);
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("勾股定理", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("3小时", ((TextView) row.findViewById(R.id.sj)).getText().toString());
    }

    @Test
    public void missingFieldsStopTheSubmission() {
        // With an empty form, both error markers show and nothing is sent.
        a.findViewById(R.id.submit).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.title_em).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.body_em).getVisibility());

        ((EditText) a.findViewById(R.id.title)).setText("勾股定理");
        ((EditText) a.findViewById(R.id.body)).setText("斜边多长？");
        // Runs work posted by the text changes before the second submit.
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.submit).performClick();
        // The title's marker hides once it has text. The next missing field, the subject, is
        // reported as a toast, and still no request is sent.
        assertEquals(View.GONE, a.findViewById(R.id.title_em).getVisibility());
        assertEquals("请选择科目", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastModule());
        assertFalse(a.isFinishing());
    }

    @Test
    public void aRewardIsPaidWithThePayPasswordAndARefusalKeepsTheScreen() {
        fillForm();
        // Reward position 2 is sent as money 5.
        pick(R.id.money, 2);
        a.findViewById(R.id.submit).performClick();
        // The question is saved first, then a dialog with a password field opens. The wait needs
        // the field to exist, not just a dialog.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findEdit(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);
        assertEquals("1005", server.lastModule());
        assertEquals(5, server.lastParams().get("money").getAsInt());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        findEdit(dialog.getWindow().getDecorView()).setText("123456");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("10070100", server.lastModule());
        // The payment must be for the stub's first listed question, which is the one just saved.
        JsonArray listed = server.answer("1002").getAsJsonArray("questionlist");
        assertEquals(listed.get(0).getAsJsonObject().get("questionid").getAsInt(),
                server.lastParams().get("questionid").getAsInt());
        assertEquals("123456", server.lastParams().get("paypwd").getAsString());
        // A wrong pay password keeps the screen open for another try.
        assertFalse(a.isFinishing());
    }
}
