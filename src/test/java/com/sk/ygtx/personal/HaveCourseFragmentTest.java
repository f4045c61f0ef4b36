/*
 * Covers the course list shown by HaveCourseActivity. One test gives it an empty book list and
 * checks the request parameters and the no-data toast. The other checks that a server error text
 * is toasted.
 */
package com.sk.ygtx.personal;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.sk.ygtx.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The course list of HaveCourseActivity: what it asks for and what it tells when nothing comes. */
@RunWith(RobolectricTestRunner.class)
public class HaveCourseFragmentTest {

    @Test
    public void asksForTheUsersCoursesAndTellsWhenThereAreNone() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        // An empty bookList in an otherwise successful reply leads to the no-data toast, not an
        // error.
        server.answer("70001000").add("bookList", new JsonArray());
        Robolectric.buildActivity(HaveCourseActivity.class).setup();
        TestSupport.await(() -> "暂无数据!".equals(ShadowToast.getTextOfLatestToast()));
        // Both parameters are read from the single list request once the toast has appeared.
        assertEquals("4", server.lastParams().get("type").getAsString());
        assertEquals(0, server.lastParams().get("pagenum").getAsInt());
    }

    @Test
    public void showsTheServerError() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        // A result of "1" with an error text makes the reply a failure whose text is shown as is.
        server.answer("70001000").addProperty("result", "1");
        server.answer("70001000").addProperty("error", "课程加载失败");
        Robolectric.buildActivity(HaveCourseActivity.class).setup();
        TestSupport.await(() -> "课程加载失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
