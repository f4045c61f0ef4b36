package com.sk.ygtx.courseware;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a;
import butterknife.a.b;

import com.github.barteksc.pdfviewer.PDFView;
import com.sk.ygtx.R;

public class CoursewarePdfActivity_ViewBinding implements Unbinder {
    private CoursewarePdfActivity target;

    private View backView;

    public CoursewarePdfActivity_ViewBinding(final CoursewarePdfActivity target, View source) {
        this.target = target;

        View view;
        view = b.b(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = b.a(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new a() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        target.title = b.c(source, R.id.title, "field 'title'", TextView.class);
        target.navigation = b.c(source, R.id.navigation, "field 'navigation'", TextView.class);
        target.top = b.c(source, R.id.top, "field 'top'", RelativeLayout.class);
        target.pdfView = b.c(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
        target.tab = b.c(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.mViewPager = b.c(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void a() {
        CoursewarePdfActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.back = null;
        target.title = null;
        target.navigation = null;
        target.top = null;
        target.pdfView = null;
        target.tab = null;
        target.mViewPager = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
