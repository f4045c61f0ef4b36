/*
 * Finds the introduction fragment inside the courseware content screen and checks the description
 * text loaded from module 20031500 of the stub server. The three introduce overloads work
 * together. One opens the screen as CoursewareContentActivityTest does. One builds the screen for
 * a given book id with fixed counts. The last searches the screen's fragments for the
 * introduction's text view. A second book must show its own description, and a failed answer must
 * show its error text.
 */
package com.sk.ygtx.courseware;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CwContentExplainFragmentTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        // Both permissions are granted up front, so the content screen opens with storage access
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The "简介" tab of the courseware screen. */
    private TextView introduce() {
        return introduce(CoursewareContentActivityTest.open());
    }

    /** The same tab for another book of the courseware list. */
    private TextView introduce(String bookId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CoursewareContentActivity.class).putExtra("bookid", bookId)
                .putExtra("num1", "4").putExtra("num2", "18");
        return introduce(Robolectric.buildActivity(CoursewareContentActivity.class, i).setup().get());
    }

    private TextView introduce(CoursewareContentActivity a) {
        // Returns null when the screen holds no introduction fragment; a caller then fails on the
        // null view.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof CwContentExplainFragment) {
                return f.getView().findViewById(R.id.preview_explain_introduce_text_view);
            }
        }
        return null;
    }

    @Test
    public void showsTheDescriptionWithoutLineTags() {
        TextView introduce = introduce();
        // The view starts empty, so a positive length means the description has arrived.
        TestSupport.await(() -> introduce.length() > 0);
        // Compared whole, so any tag left in the shown text would fail this check.
        assertEquals("本书配套同步讲解视频，逐题精讲。", introduce.getText().toString());

        // 精品课件 → 英语 → 七年级英语上册课件: its own description
        TextView english = introduce("5003");
        TestSupport.await(() -> english.length() > 0);
        assertEquals("七年级英语上册配套课件，从 Unit 1 My name's Gina 起逐单元使用。", english.getText().toString());
    }

    @Test
    public void aServerErrorIsShown() {
        server.answer("20031500").addProperty("result", "1");
        server.answer("20031500").addProperty("error", "简介加载失败");
        // The returned view is not needed; only the toast is checked.
        introduce();
        TestSupport.await(() -> "简介加载失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
