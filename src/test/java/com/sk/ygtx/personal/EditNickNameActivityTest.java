/*
 * Tests the nickname editor. The field starts with the name stored under "name" in the "info"
 * preferences. Blank input stops at a toast without a request. A valid name goes to the server
 * with the saved session id, and the screen then stores the name locally, sets RESULT_OK and
 * finishes. When the server refuses, its error is toasted, and both the screen and the stored name
 * stay as they were.
 */
package com.sk.ygtx.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class EditNickNameActivityTest {

    /**
     * This is the same preference file the screen fills the field from and saves the accepted name
     * to.
     */
    private SharedPreferences info() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("info", Context.MODE_PRIVATE);
    }

    @Test
    public void savesTheNewNameOnTheServerAndForTheProfile() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        info().edit().putString("name", "小明").apply();
        EditNickNameActivity a = Robolectric.buildActivity(EditNickNameActivity.class).setup().get();
        EditText name = a.findViewById(R.id.nick_name_edit_view);
        assertEquals("小明", name.getText().toString());

        // Input made only of spaces counts as empty. The expected toast plus a null last module
        // show that no request was sent.
        name.setText("  ");
        a.findViewById(R.id.submit).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastModule());

        name.setText("小明同学");
        a.findViewById(R.id.submit).performClick();
        // The reply arrives asynchronously, and finishing is the sign that it was handled as a
        // success.
        TestSupport.await(a::isFinishing);
        assertEquals("10014002", server.lastModule());
        assertEquals("小明同学", server.lastParams().get("username").getAsString());
        // The session id saved above must travel with the request, which ties saveSession to what
        // the server receives.
        assertEquals("s1", server.lastParams().get("sessionid").getAsString());
        assertEquals("小明同学", info().getString("name", ""));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void aServerErrorKeepsTheScreenAndTheOldName() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        info().edit().putString("name", "小明").apply();
        // Editing the object that answer() returns changes the stub's reply for this module. A
        // result of "1" together with an error text makes the reply a refusal.
        server.answer("10014002").addProperty("result", "1");
        server.answer("10014002").addProperty("error", "昵称已被使用");
        EditNickNameActivity a = Robolectric.buildActivity(EditNickNameActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.nick_name_edit_view)).setText("小红");
        a.findViewById(R.id.submit).performClick();
        // The toast carrying the server's error text is awaited as the sign that the reply was
        // processed. Only after that are the still-open screen and the unchanged stored name
        // meaningful.
        TestSupport.await(() -> "昵称已被使用".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertEquals("小明", info().getString("name", ""));
    }
}
