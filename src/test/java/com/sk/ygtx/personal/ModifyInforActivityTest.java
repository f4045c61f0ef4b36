/*
 * Checks ModifyInforActivity's account settings. Each row starts its own edit screen. Logging out
 * finishes the activity with result code 9001. Closing the account, once the user confirms, calls
 * the server, clears the "info" preferences and returns to LoginActivity. A picked photo is
 * uploaded and its URL stored under "tx". setUp builds a fresh activity for every test, and each
 * click idles the main looper.
 */
package com.sk.ygtx.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.login.LoginActivity;
import com.sk.ygtx.multi_image_selector.MultiImageSelectorActivity;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ModifyInforActivityTest {
    private StubServer server;
    private ModifyInforActivity a;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        // Built in setUp so each test starts from a newly created activity after the server and
        // session are in place.
        a = Robolectric.buildActivity(ModifyInforActivity.class).setup().get();
    }

    @Test
    public void opensEachAccountSetting() {
        // rows and screens are parallel arrays: index i pairs a setting row with the screen it
        // must open, so adding a setting means adding to both.
        int[] rows = {R.id.editName, R.id.editPw, R.id.editPhone, R.id.editClass, R.id.editTeacher};
        Class<?>[] screens = {EditNickNameActivity.class, EditPayPwActivity.class, EditPhoneActivity.class,
                EditGradeActivity.class, EditTeacherActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // Because click idles the looper, the next row in the loop is not blocked by the
            // previous click.
            click(a.findViewById(rows[i]));
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void logsOut() {
        click(a.findViewById(R.id.exit));
        // The result code is read from the activity's shadow without any further looper run, so it
        // must be set before finish.
        assertEquals(9001, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void closesTheAccountAfterAsking() {
        click(a.findViewById(R.id.cancellation));
        // The confirmation is the most recent alert dialog; only its positive button starts the
        // closing request.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.await(a::isFinishing);
        assertEquals("1001002", server.lastModule());
        assertEquals("账户注销已注销", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // After closing, the "info" preferences must hold no keys at all.
        assertTrue(prefs().getAll().isEmpty());
    }

    @Test
    public void uploadsANewPhoto() throws Exception {
        // Both permissions are granted before the tap; the test then expects the tap to start the
        // image picker directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(a.findViewById(R.id.editTx));
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        File photo = new File(a.getCacheDir(), "photo.png");
        // Four bytes that begin a PNG signature are enough for a file to exist at the picked path.
        Files.write(photo.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        // The picker's result is a string list under "select_result" holding the chosen file path.
        Intent picked = new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(photo.getPath())));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, picked);
        // The stored URL must be the server's base URL, then "files/uploads/", then any name
        // ending in "photo.png"; the dot before "png" is escaped so it matches only a literal dot.
        TestSupport.await(() -> prefs().getString("tx", "").matches(server.baseUrl() + "files/uploads/.+photo\\.png"));
        assertEquals("10014001", server.lastModule());
    }

    /**
     * Reads the same "info" preferences file the activity writes "tx" to and that closing the
     * account empties.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("info", Context.MODE_PRIVATE);
    }

    /** Clicks, then lets ButterKnife's click guard open again (it does so in a post). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
