/*
 * Robolectric tests of the question-details screen. setUp stores a session, and open() builds a
 * new activity for a given question id. Each test waits for the title to fill before reading the
 * request and the fields. The tests cover an answered free question, an unanswered priced one, and
 * an id with no question, whose load ends in an error toast.
 */
package com.sk.ygtx.question;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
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
public class QuestionDetailsActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
    }

    /**
     * Each call builds its own activity, so a second call in one test makes a new screen while the
     * earlier one stays.
     */
    private QuestionDetailsActivity open(int questionId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), QuestionDetailsActivity.class).putExtra("questionid", questionId);
        return Robolectric.buildActivity(QuestionDetailsActivity.class, i).setup().get();
    }

    private static String text(QuestionDetailsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheQuestionAndItsAnswer() {
        QuestionDetailsActivity a = open(301);
        // The details arrive asynchronously, so the test waits for the title before checking the
        // module, the params and the fields.
        TestSupport.await(() -> text(a, R.id.q_title).length() > 0);

        assertEquals("1004", server.lastModule());
        assertEquals(301, server.lastParams().get("questionid").getAsInt());
        assertEquals("一元二次方程怎么配方？", text(a, R.id.q_title));
        assertEquals("免费", text(a, R.id.q_money));
        assertEquals("王老师", text(a, R.id.answer_user));
        assertEquals("两边加9：(x+3)²=4，所以 x=-1 或 x=-5", text(a, R.id.answer_content));
    }

    @Test
    public void anUnansweredQuestionSaysSoAndAnErrorIsShown() {
        QuestionDetailsActivity a = open(302);
        TestSupport.await(() -> text(a, R.id.q_title).length() > 0);
        assertEquals("现在完成时的用法", text(a, R.id.q_title));
        assertEquals("价格：5.0学豆", text(a, R.id.q_money));
        assertEquals("暂无解答", text(a, R.id.answer_content));

        // The stub has no question 9999, so only the error toast is checked and the returned
        // activity is not kept.
        open(9999);
        TestSupport.await(() -> "获取问题详情失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
