/*
 * Opens the grade and part picker with two inputs: the stub server's grade-list answer (module
 * 80001000) as an extra, and the current grade 7 and part 1. Picking from either grid sends module
 * 80002100 with the picked value and the other current one. The screen then finishes with
 * RESULT_OK and the picked name. A refused save still finishes, but with an empty name and a
 * failure toast. pick() holds the shared steps, so each test only names a grid and a position.
 */
package com.sk.ygtx.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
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
public class HomeSelectGradeActivityTest {

    private StubServer server;
    private HomeSelectGradeActivity a;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        // as the home tab opens it: the grade list answer (80001000), the current grade and part
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HomeSelectGradeActivity.class)
                .putExtra("gradeList", server.answer("80001000").toString()).putExtra("gradeid", 7).putExtra("partid", "1");
        a = Robolectric.buildActivity(HomeSelectGradeActivity.class, i).setup().get();
    }

    private String pick(int grid, int position) {
        ((GridView) a.findViewById(grid)).performItemClick(null, position, position);
        // Finishing follows the save, so this wait comes before any check of the request or the
        // result.
        TestSupport.await(a::isFinishing);
        assertEquals("80002100", server.lastModule());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        return shadowOf(a).getResultIntent().getStringExtra("gradeName");
    }

    @Test
    public void showsTheGradesWithTheCurrentOneMarked() {
        GridView grades = a.findViewById(R.id.home_select_grade_grid_view);
        // Three grades come from the 80001000 answer; the part grid below has two entries.
        assertEquals(3, grades.getAdapter().getCount());
        TextView current = grades.getAdapter().getView(0, null, grades).findViewById(R.id.home_select_grade_item_text_view);
        TextView other = grades.getAdapter().getView(1, null, grades).findViewById(R.id.home_select_grade_item_text_view);
        assertEquals("七年级", current.getText().toString());
        // Position 0 is grade 7, the current one, so only it is drawn in fff, while other grades
        // use c_3.
        assertEquals(a.getResources().getColor(R.color.fff), current.getCurrentTextColor());
        assertEquals(a.getResources().getColor(R.color.c_3), other.getCurrentTextColor());
        assertEquals(2, ((GridView) a.findViewById(R.id.home_select_part_grid_view)).getAdapter().getCount());
    }

    @Test
    public void pickingAGradeSavesItWithTheCurrentPart() {
        assertEquals("八年级", pick(R.id.home_select_grade_grid_view, 1));
        // Grade 8 for position 1, sent with the unchanged part 1, shows that only the picked field
        // changes.
        assertEquals("8", server.lastParams().get("gradeid").getAsString());
        assertEquals("1", server.lastParams().get("partid").getAsString());
    }

    @Test
    public void pickingAPartSavesItWithTheCurrentGrade() {
        // Position 1 of the part grid is part 2, sent with the current grade 7.
        assertEquals("下册", pick(R.id.home_select_part_grid_view, 1));
        assertEquals("7", server.lastParams().get("gradeid").getAsString());
        assertEquals("2", server.lastParams().get("partid").getAsString());
    }

    @Test
    public void aRefusedChangeSaysSoAndHandsBackNoName() {
        // result 1 refuses the save; pick() still expects RESULT_OK, so a refusal finishes the
        // screen but hands back an empty name.
        server.answer("80002100").addProperty("result", "1");
        assertEquals("", pick(R.id.home_select_grade_grid_view, 2));
        assertEquals("修改失败", ShadowToast.getTextOfLatestToast());
    }
}
