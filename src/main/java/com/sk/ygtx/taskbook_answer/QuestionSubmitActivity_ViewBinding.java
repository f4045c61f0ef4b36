/*
 * Wires QuestionSubmitActivity's @BindView fields and its onClick handler to the views of the
 * inflated layout through ButterKnife. The constructor looks up each id in source, casts the view
 * to the field's type and assigns it. The back, add-image and submit views also get a
 * DebouncingOnClickListener that forwards to target.onClick. unbind reverses all of this and may
 * run only once.
 */
package com.sk.ygtx.taskbook_answer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.sk.ygtx.R;
import com.sk.ygtx.taskbook_answer.view.NineGridView;

/**
 * Keeps the target and the three clickable views so that unbind can detach their listeners.
 */
public class QuestionSubmitActivity_ViewBinding implements Unbinder {
    private QuestionSubmitActivity target;

    private View viewBack;
    private View viewAddImageBt;
    private View viewAnswerSubmitBt;

    public QuestionSubmitActivity_ViewBinding(final QuestionSubmitActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is absent from the layout,
        // so a renamed or removed view is reported at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        viewBack = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add_image_bt, "field 'addImageBt' and method 'onClick'");
        target.addImageBt = Utils.castView(view, R.id.add_image_bt, "field 'addImageBt'", TextView.class);
        viewAddImageBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.wordEditTextView = Utils.findRequiredViewAsType(source, R.id.word_edit_text_view, "field 'wordEditTextView'", EditText.class);
        view = Utils.findRequiredView(source, R.id.answer_submit_bt, "field 'answerSubmitBt' and method 'onClick'");
        target.answerSubmitBt = Utils.castView(view, R.id.answer_submit_bt, "field 'answerSubmitBt'", TextView.class);
        viewAnswerSubmitBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.nineGridView = Utils.findRequiredViewAsType(source, R.id.nine_grid_view, "field 'nineGridView'", NineGridView.class);
        target.mImageWatcher = Utils.findRequiredViewAsType(source, R.id.image_watcher, "field 'mImageWatcher'", ImageWatcher.class);
    }

    @Override
    public void unbind() {
        QuestionSubmitActivity target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields and listeners releases the views, so the activity no longer holds
        // them after unbind.
        target.back = null;
        target.titleText = null;
        target.addImageBt = null;
        target.wordEditTextView = null;
        target.answerSubmitBt = null;
        target.nineGridView = null;
        target.mImageWatcher = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewAddImageBt.setOnClickListener(null);
        viewAddImageBt = null;
        viewAnswerSubmitBt.setOnClickListener(null);
        viewAnswerSubmitBt = null;
    }
}
