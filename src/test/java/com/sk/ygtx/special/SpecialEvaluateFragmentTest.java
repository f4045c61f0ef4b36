/*
 * Checks the comments tab of the PDF book screen: the rating counts and list, adding a scored
 * comment, filtering by rating, and refusing empty or failed comments. open() selects the pager's
 * third page and polls the fragments until the comment list has rows. commentDialog() finds the
 * comment dialog among all shown dialogs. Comment submission is module 100016000, and the list
 * reload is 100015000.
 */
package com.sk.ygtx.special;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.play.bean.VideoEvaluateEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SpecialEvaluateFragmentTest {

    /**
     * Assigned by open(), so each test gets a fresh server.
     */
    private StubServer server;

    /** Opens the book's third tab and waits for its comments. */
    private View open() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        SpecialPdfActivity a = SpecialPdfActivityTest.open();
        TestSupport.await(() -> ((ViewPager) a.findViewById(R.id.mViewPager)).getAdapter() != null);
        ((ViewPager) a.findViewById(R.id.mViewPager)).setCurrentItem(2);
        // A one-slot array lets the polling lambda store the view it finds, since the lambda
        // cannot assign a local.
        View[] view = new View[1];
        TestSupport.await(() -> {
            // The fragment list is scanned on every poll because the pager creates the fragment
            // only after the page is selected.
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f instanceof SpecialEvaluateFragment && f.getView() != null) {
                    view[0] = f.getView();
                }
            }
            return view[0] != null && ((ListView) view[0].findViewById(R.id.listView)).getCount() > 0;
        });
        return view[0];
    }

    /** The comment dialog: loading dialogs of other requests may have opened after it. */
    private static Dialog commentDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The dialog is recognized by its submit button; null is returned when none is
            // showing.
            if (d.findViewById(R.id.submit) != null) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void showsTheCountsAndCommentsAndAddsANewComment() {
        View view = open();
        assertEquals("3", ((TextView) view.findViewById(R.id.tv1)).getText().toString());
        assertEquals("2", ((TextView) view.findViewById(R.id.tv2)).getText().toString());
        // The three rating counts come from the canned answer: 3, 2 and 1.
        assertEquals("1", ((TextView) view.findViewById(R.id.tv3)).getText().toString());
        ListView list = view.findViewById(R.id.listView);
        assertEquals(3, list.getCount());

        view.findViewById(R.id.comment).performClick();
        Dialog dialog = commentDialog();
        // rb4Score selects a score of 4 for the new comment.
        dialog.findViewById(R.id.rb4Score).performClick();
        ((EditText) dialog.findViewById(R.id.et)).setText("例题讲得好");
        dialog.findViewById(R.id.submit).performClick();
        TestSupport.await(() -> list.getCount() == 4);
        // After the submit the list is reloaded, so the last module is the list request, and the
        // dialog is closed.
        assertEquals("100015000", server.lastModule());
        assertFalse(dialog.isShowing());
        // The new comment comes first in the list, carrying the typed content and score 4.
        VideoEvaluateEntity.CommentlistBean added = (VideoEvaluateEntity.CommentlistBean) list.getAdapter().getItem(0);
        assertEquals("例题讲得好", added.getContent());
        assertEquals(4, added.getScore());
    }

    @Test
    public void aRatingTabListsItsOwnComments() {
        View view = open();
        ListView list = view.findViewById(R.id.listView);
        view.findViewById(R.id.rb3).performClick();
        TestSupport.await(() -> list.getCount() == 1);
        // The rb3 tab requests commenttype "3", and the answer holds one comment.
        assertEquals("3", server.lastParams().get("commenttype").getAsString());
        assertEquals("还可以", ((VideoEvaluateEntity.CommentlistBean) list.getAdapter().getItem(0)).getContent());
    }

    @Test
    public void anEmptyCommentIsNotSentAndAFailedOneIsReported() {
        View view = open();
        view.findViewById(R.id.comment).performClick();
        Dialog dialog = commentDialog();
        dialog.findViewById(R.id.submit).performClick();
        assertEquals("写点东西再提交吧", ShadowToast.getTextOfLatestToast());
        // An empty comment only shows a toast; the last module is still the list request, so
        // nothing was submitted.
        assertEquals("100015000", server.lastModule());

        // A result of "1" on the submit answer makes the next submit fail with a toast.
        server.answer("100016000").addProperty("result", "1");
        ((EditText) dialog.findViewById(R.id.et)).setText("不错");
        dialog.findViewById(R.id.submit).performClick();
        TestSupport.await(() -> "提交评论失败".equals(ShadowToast.getTextOfLatestToast()));
        // The failed request still carried the typed content.
        assertEquals("不错", server.lastParams().get("content").getAsString());
    }
}
