/*
 * Lists the courses passed in the "bookList" extra in a vertical RecyclerView. Tapping a course
 * opens the course screen with that course's id and closes this activity. If the extra is absent,
 * the activity finishes at once.
 */
package com.sk.ygtx.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.dialog.adapter.TaskBookCourseDialogAdapter;
import com.sk.ygtx.taskbook.bean.TaskBookCourseBean;
import com.sk.ygtx.teacher_course.FamousCourseActivity;

import java.util.ArrayList;

public class TaskBookCourseDialogActivity extends AppCompatActivity {

    @BindView(R.id.task_book_course_recycler_view)
    RecyclerView taskBookCourseRecyclerView;
    private ArrayList<TaskBookCourseBean.ChildarrayBean> bookList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_book_course_dialog);
        ButterKnife.bind(this);
        // The return stops onCreate from building an adapter over a null list after finish() has
        // been requested.
        if (!getIntent().hasExtra("bookList")) {
            finish();
            return;
        }
        bookList = getIntent().getParcelableArrayListExtra("bookList");
        TaskBookCourseDialogAdapter taskBookCourseDialogAdapter = new TaskBookCourseDialogAdapter(bookList, new TaskBookCourseDialogAdapter.OnCourseClickListener() {
            @Override
            public void onCourseClick(String  courseid) {
                Intent intent = new Intent(TaskBookCourseDialogActivity.this, FamousCourseActivity.class);
                // The tapped course id is sent under the "bookid" key, not "courseid".
                intent.putExtra("bookid",courseid);
                startActivity(intent);
                // Finishing here removes this popup from the back stack, so Back from the course
                // screen does not return to it.
                finish();
            }
        });
        taskBookCourseRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        taskBookCourseRecyclerView.setAdapter(taskBookCourseDialogAdapter);

    }
}
