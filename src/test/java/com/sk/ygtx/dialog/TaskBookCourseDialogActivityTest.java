/*
 * Checks the dialog that lists the child courses passed in as a parcelable "bookList" extra. Each
 * row shows its childtitle. Tapping a row starts FamousCourseActivity with that row's childbookid
 * as "bookid" and finishes the dialog. With no list at all the dialog finishes straight away.
 */
package com.sk.ygtx.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sk.ygtx.R;
import com.sk.ygtx.taskbook.bean.TaskBookCourseBean;
import com.sk.ygtx.teacher_course.FamousCourseActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TaskBookCourseDialogActivityTest {

    @Test
    public void listsTheLinkedCoursesAndOpensTheOneTapped() {
        // Gson builds two ChildarrayBean entries, ids 601 and 602, so the activity receives the
        // same bean type it reads back from the intent.
        ArrayList<TaskBookCourseBean.ChildarrayBean> courses = new Gson().fromJson(
                "[{\"childbookid\":\"601\",\"childtitle\":\"勾股定理精讲\"},{\"childbookid\":\"602\",\"childtitle\":\"勾股定理练习\"}]",
                new TypeToken<ArrayList<TaskBookCourseBean.ChildarrayBean>>() { }.getType());
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TaskBookCourseDialogActivity.class)
                .putParcelableArrayListExtra("bookList", courses);
        TaskBookCourseDialogActivity a = Robolectric.buildActivity(TaskBookCourseDialogActivity.class, i).setup().get();
        RecyclerView list = a.findViewById(R.id.task_book_course_recycler_view);
        // Lets the list's posted work run so view holders exist before a row is looked up.
        ShadowLooper.idleMainLooper();
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 1 is the second course, so both its title and the started intent's "bookid" of
        // "602" come from that entry.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertEquals("勾股定理练习", ((TextView) row.itemView.findViewById(R.id.bookTvBtn)).getText().toString());

        row.itemView.performClick();
        Intent course = shadowOf(a).getNextStartedActivity();
        assertEquals(FamousCourseActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("602", course.getStringExtra("bookid"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void withoutCoursesItClosesAtOnce() {
        // The activity is set up with no extras and no "bookList", and must already be finishing
        // after setup.
        assertTrue(Robolectric.buildActivity(TaskBookCourseDialogActivity.class).setup().get().isFinishing());
    }
}
