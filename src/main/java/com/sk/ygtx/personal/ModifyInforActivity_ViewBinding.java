/*
 * Connects ModifyInforActivity to its layout. The constructor finds each required view by id,
 * casts it into the matching activity field and, for clickable views, keeps the view and installs
 * a debounced click listener that forwards to the activity's single onClick. The cancellation view
 * gets a click listener but no field. unbind undoes all of this once: it clears the activity
 * fields, detaches every listener and forgets the target, and a second call throws.
 */
package com.sk.ygtx.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ModifyInforActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is set to null by unbind, which is how a repeated
     * unbind is detected.
     */
    private ModifyInforActivity target;

    /**
     * Kept only so that unbind can remove the click listeners. One view is held per clickable id,
     * including cancellation, which has no activity field.
     */
    private View viewBack;
    private View viewEditTx;
    private View viewEditName;
    private View viewEditPw;
    private View viewEditPhone;
    private View viewEditClass;
    private View viewExit;
    private View viewEditTeacher;
    private View viewCancellation;

    /**
     * source is the root view to search. Each description string names the field and method and
     * appears in the error that ButterKnife raises when an id is missing from the layout or has
     * the wrong type.
     */
    public ModifyInforActivity_ViewBinding(final ModifyInforActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        viewBack = view;
        // Every listener forwards the clicked view to the same target.onClick, which then switches
        // on the view id. The debounced base class drops a rapid repeat click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // title, navigation, top and tx are fields only. They get no click handler, so tapping
        // them does nothing here.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", TextView.class);
        target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
        target.tx = Utils.findRequiredViewAsType(source, R.id.tx, "field 'tx'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.editTx, "field 'editTx' and method 'onClick'");
        target.editTx = Utils.castView(view, R.id.editTx, "field 'editTx'", LinearLayout.class);
        viewEditTx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.editName, "field 'editName' and method 'onClick'");
        target.editName = Utils.castView(view, R.id.editName, "field 'editName'", RelativeLayout.class);
        viewEditName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.editPw, "field 'editPw' and method 'onClick'");
        target.editPw = Utils.castView(view, R.id.editPw, "field 'editPw'", RelativeLayout.class);
        viewEditPw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.editPhone, "field 'editPhone' and method 'onClick'");
        target.editPhone = Utils.castView(view, R.id.editPhone, "field 'editPhone'", RelativeLayout.class);
        viewEditPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.editClass, "field 'editClass' and method 'onClick'");
        target.editClass = Utils.castView(view, R.id.editClass, "field 'editClass'", RelativeLayout.class);
        viewEditClass = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.exit, "field 'exit' and method 'onClick'");
        target.exit = Utils.castView(view, R.id.exit, "field 'exit'", TextView.class);
        viewExit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.editTeacher, "field 'editTeacher' and method 'onClick'");
        target.editTeacher = Utils.castView(view, R.id.editTeacher, "field 'editTeacher'", RelativeLayout.class);
        viewEditTeacher = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only a click binding is made for cancellation, because the activity declares no field
        // for it. It still has to be in the layout.
        view = Utils.findRequiredView(source, R.id.cancellation, "method 'onClick'");
        viewCancellation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Must be called at most once. It clears the fields first and then detaches and releases each
     * stored view, so no listener keeps a reference to the activity.
     */
    @Override
    public void unbind() {
        ModifyInforActivity target = this.target;
        // A second call finds target already null and throws, instead of running
        // setOnClickListener on views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.navigation = null;
        target.top = null;
        target.tx = null;
        target.editTx = null;
        target.editName = null;
        target.editPw = null;
        target.editPhone = null;
        target.editClass = null;
        target.exit = null;
        target.editTeacher = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewEditTx.setOnClickListener(null);
        viewEditTx = null;
        viewEditName.setOnClickListener(null);
        viewEditName = null;
        viewEditPw.setOnClickListener(null);
        viewEditPw = null;
        viewEditPhone.setOnClickListener(null);
        viewEditPhone = null;
        viewEditClass.setOnClickListener(null);
        viewEditClass = null;
        viewExit.setOnClickListener(null);
        viewExit = null;
        viewEditTeacher.setOnClickListener(null);
        viewEditTeacher = null;
        viewCancellation.setOnClickListener(null);
        viewCancellation = null;
    }
}
