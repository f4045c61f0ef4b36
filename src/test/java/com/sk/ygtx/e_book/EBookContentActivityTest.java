/*
 * Checks the e-book page viewer. Opening it with a "bookId" requests module "23000200" with that
 * id as "pdfbookid". The outline button then starts EBookContentOutlineActivity with the pages as
 * a JSON array and the current position. An OK result from the outline changes the position handed
 * over on the next open, different book ids get their own page lists, and a server error is
 * toasted and keeps the outline shut.
 */
package com.sk.ygtx.e_book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonParser;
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
public class EBookContentActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        // Each test gets a fresh server and a saved session "s1" before any activity is opened.
        server = TestSupport.server();
        TestSupport.saveSession("s1");
    }

    private EBookContentActivity open() {
        // Defaults to book 12, for which the server data has three pages.
        return open(12);
    }

    private EBookContentActivity open(int bookId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), EBookContentActivity.class).putExtra("bookId", bookId);
        return Robolectric.buildActivity(EBookContentActivity.class, i).setup().get();
    }

    @Test
    public void theOutlineGetsThePagesAndItsPickIsKept() {
        EBookContentActivity a = open();
        TestSupport.await(() -> "23000200".equals(server.lastModule()));
        assertEquals("12", server.lastParams().get("pdfbookid").getAsString());

        // The outline button starts nothing until the pages have arrived, so the click is repeated
        // until a start is recorded; peek leaves that intent queued for the get below.
        TestSupport.await(() -> {
            a.findViewById(R.id.e_book_outline_bt).performClick();
            return shadowOf(a).peekNextStartedActivity() != null;
        });
        Intent outline = shadowOf(a).getNextStartedActivity();
        assertEquals(EBookContentOutlineActivity.class.getName(), outline.getComponent().getClassName());
        assertEquals(3, new JsonParser().parse(outline.getStringExtra("pages")).getAsJsonArray().size());
        // Before any pick the viewer is at page index 0.
        assertEquals(0, outline.getIntExtra("position", -1));

        // Feeds back the outline's pick of index 2 as an OK result, as if the third page had been
        // tapped.
        shadowOf(a).receiveResult(outline, Activity.RESULT_OK, new Intent().putExtra("position", 2));
        a.findViewById(R.id.e_book_outline_bt).performClick();
        assertEquals(2, shadowOf(a).getNextStartedActivity().getIntExtra("position", -1));

        // another book has its own pages
        EBookContentActivity other = open(13);
        TestSupport.await(() -> {
            other.findViewById(R.id.e_book_outline_bt).performClick();
            return shadowOf(other).peekNextStartedActivity() != null;
        });
        String pages = shadowOf(other).getNextStartedActivity().getStringExtra("pages");
        // Book 13 has a single page, whose path contains files/ebook/13-1.jpg.
        assertEquals(1, new JsonParser().parse(pages).getAsJsonArray().size());
        assertTrue(pages, pages.contains("files/ebook/13-1.jpg"));

        // a book of the list's later pages too
        EBookContentActivity later = open(16);
        TestSupport.await(() -> {
            later.findViewById(R.id.e_book_outline_bt).performClick();
            return shadowOf(later).peekNextStartedActivity() != null;
        });
        pages = shadowOf(later).getNextStartedActivity().getStringExtra("pages");
        // Book 16 has two pages, the second with files/ebook/16-2.jpg.
        assertEquals(2, new JsonParser().parse(pages).getAsJsonArray().size());
        assertTrue(pages, pages.contains("files/ebook/16-2.jpg"));
    }

    @Test
    public void aServerErrorIsShownAndTheOutlineStaysShut() {
        // Both properties are set on the module's answer before the activity opens, so its first
        // request already comes back with result "1" and that error text.
        server.answer("23000200").addProperty("result", "1");
        server.answer("23000200").addProperty("error", "样书不存在");
        EBookContentActivity a = open();
        TestSupport.await(() -> "样书不存在".equals(ShadowToast.getTextOfLatestToast()));

        // With no pages loaded, the outline button starts no activity.
        a.findViewById(R.id.e_book_outline_bt).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
