/*
 * Looks up the fragment's six views by id and casts them into its fields. It wires the four filter
 * headers' clicks to the fragment's onClick, and unbind later clears both the fields and the
 * listeners.
 */
package com.sk.ygtx.personal;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class PersonalQuestionFragment_ViewBinding implements Unbinder {

    /**
     * Holds the fragment until unbind; null means the bindings were already cleared.
     */
    private PersonalQuestionFragment target;
    /**
     * The click views are kept so unbind can remove their listeners.
     */
    private View subjectClickView;
    private View gradeClickView;
    private View statusClickView;
    private View chargeClickView;

    public PersonalQuestionFragment_ViewBinding(final PersonalQuestionFragment target, View
            source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given field and method description if the layout lacks
        // the id.
        view = Utils.findRequiredView(source, R.id.subject, "field 'subject' and method " +
                "'onClick'");
        target.subject = Utils.castView(view, R.id.subject, "field 'subject'",
                TextView.class);
        subjectClickView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding to the
        // fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.grade, "field 'grade' and method " +
                "'onClick'");
        target.grade = Utils.castView(view, R.id.grade, "field 'grade'",
                TextView.class);
        gradeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zt, "field 'zt' and method " +
                "'onClick'");
        // The id zt is bound to the statusView field; the error text uses the id's name.
        target.statusView = Utils.castView(view, R.id.zt, "field 'zt'",
                TextView.class);
        statusClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zf, "field 'zf' and method " +
                "'onClick'");
        target.chargeView = Utils.castView(view, R.id.zf, "field 'zf'",
                TextView.class);
        chargeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The list and empty view get no click handler, so they are only looked up and cast.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'",
                ListView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.em, "field 'em'",
                TextView.class);
    }

    @Override
    public void unbind() {
        PersonalQuestionFragment target = this.target;
        // A second unbind throws instead of clearing again.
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

        // Removing the listeners stops the views from keeping a reference to the fragment through
        // its onClick.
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
