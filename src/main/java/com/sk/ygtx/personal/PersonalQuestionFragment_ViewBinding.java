package com.sk.ygtx.personal;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a;
import butterknife.a.b;

import com.sk.ygtx.R;

public class PersonalQuestionFragment_ViewBinding implements Unbinder {

    private PersonalQuestionFragment target;
    private View subjectClickView;
    private View gradeClickView;
    private View statusClickView;
    private View chargeClickView;

    public PersonalQuestionFragment_ViewBinding(final PersonalQuestionFragment target, View
            source) {
        this.target = target;

        View view;
        view = b.b(source, R.id.subject, "field 'subject' and method " +
                "'onClick'");
        target.subject = b.a(view, R.id.subject, "field 'subject'",
                TextView.class);
        subjectClickView = view;
        view.setOnClickListener(new a() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });
        view = b.b(source, R.id.grade, "field 'grade' and method " +
                "'onClick'");
        target.grade = b.a(view, R.id.grade, "field 'grade'",
                TextView.class);
        gradeClickView = view;
        view.setOnClickListener(new a() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });
        view = b.b(source, R.id.zt, "field 'zt' and method " +
                "'onClick'");
        target.statusView = b.a(view, R.id.zt, "field 'zt'",
                TextView.class);
        statusClickView = view;
        view.setOnClickListener(new a() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });
        view = b.b(source, R.id.zf, "field 'zf' and method " +
                "'onClick'");
        target.chargeView = b.a(view, R.id.zf, "field 'zf'",
                TextView.class);
        chargeClickView = view;
        view.setOnClickListener(new a() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });
        target.listView = b.c(source, R.id.listView, "field 'listView'",
                ListView.class);
        target.emptyView = b.c(source, R.id.em, "field 'em'",
                TextView.class);
    }

    @Override
    public void unbind() {
        PersonalQuestionFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.subject = null;
        target.grade = null;
        target.statusView = null;
        target.chargeView = null;
        target.listView = null;
        target.emptyView = null;

        subjectClickView.setOnClickListener(null);
        subjectClickView = null;
        gradeClickView.setOnClickListener(null);
        gradeClickView = null;
        statusClickView.setOnClickListener(null);
        statusClickView = null;
        chargeClickView.setOnClickListener(null);
        chargeClickView = null;
    }
}
