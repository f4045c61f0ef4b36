/*
 * Connects BookAnswerSubmitActivity's annotated fields and click method to the inflated layout, in
 * the form of ButterKnife's generated bindings. The constructor looks up each view by id, checks
 * its type, stores it in the activity and routes clicks on five views to target.onClick through
 * DebouncingOnClickListener. unbind reverses all of this and can run only once.
 */
package com.sk.ygtx.taskbook_answer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.sk.ygtx.R;
import com.sk.ygtx.taskbook_answer.view.NineGridView;

public class BookAnswerSubmitActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, which uses the null to detect a second call.
     */
    private BookAnswerSubmitActivity target;

    /**
     * Views that received click listeners, kept so that unbind can detach those listeners.
     * add_write_bt appears only here because the activity has no field for it.
     */
    private View backView;
    private View addImageView;
    private View answerSubmitView;
    private View addVoiceView;
    private View addWriteView;

    /**
     * findRequiredView fails when an id is missing from the layout, and the description string
     * names the field or method that needed it. castView and findRequiredViewAsType also check the
     * view's type. Every listener forwards to the same onClick, which switches on the view id.
     */
    public BookAnswerSubmitActivity_ViewBinding(BookAnswerSubmitActivity target, View view) {
        this.target = target;
        View view1 = Utils.findRequiredView(view, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view1, R.id.back, "field 'back'", ImageView.class);
        backView = view1;
        // DebouncingOnClickListener drops a repeat click that arrives before the main thread
        // re-enables clicks, so a quick double tap runs onClick only once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.titleText = Utils.findRequiredViewAsType(view, R.id.titleText, "field 'titleText'", TextView.class);
        View view2 = Utils.findRequiredView(view, R.id.add_image_bt, "field 'addImageBt' and method 'onClick'");
        target.addImageBt = Utils.castView(view2, R.id.add_image_bt, "field 'addImageBt'", TextView.class);
        addImageView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }

        });

        target.wordEditTextView = Utils.findRequiredViewAsType(view, R.id.word_edit_text_view, "field 'wordEditTextView'", EditText.class);

        View view3 = Utils.findRequiredView(view, R.id.answer_submit_bt, "field 'answerSubmitBt' and method 'onClick'");
        target.answerSubmitBt = Utils.castView(view3, R.id.answer_submit_bt, "field 'answerSubmitBt'", TextView.class);
        answerSubmitView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.nineGridView = Utils.findRequiredViewAsType(view, R.id.nine_grid_view, "field 'nineGridView'", NineGridView.class);
        target.mImageWatcher = Utils.findRequiredViewAsType(view, R.id.image_watcher, "field 'mImageWatcher'", ImageWatcher.class);
        target.qsvIvVoiceLine = Utils.findRequiredViewAsType(view, R.id.qsv_iv_voiceLine, "field 'qsvIvVoiceLine'", ImageView.class);
        target.qsvLlSinger = Utils.findRequiredViewAsType(view, R.id.qsv_ll_singer, "field 'qsvLlSinger'", LinearLayout.class);
        target.qsvTvVoiceTime = Utils.findRequiredViewAsType(view, R.id.qsv_tv_voice_time, "field 'qsvTvVoiceTime'", TextView.class);
        target.qsvLayout = Utils.findRequiredViewAsType(view, R.id.qsv_layout, "field 'qsvLayout'", LinearLayout.class);
        View view4 = Utils.findRequiredView(view, R.id.add_voice_bt, "field 'addVoiceBt' and method 'onClick'");
        target.addVoiceBt = Utils.castView(view4, R.id.add_voice_bt, "field 'addVoiceBt'", TextView.class);
        addVoiceView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.addLayout = Utils.findRequiredViewAsType(view, R.id.add_layout, "field 'addLayout'", LinearLayout.class);
        // Bound only for its click, so the description mentions just the method.
        View view5 = Utils.findRequiredView(view, R.id.add_write_bt, "method 'onClick'");
        addWriteView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    /**
     * Nulls every bound field and detaches each click listener, so the activity no longer holds
     * its views; a second call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        BookAnswerSubmitActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.titleText = null;
        target.addImageBt = null;
        target.wordEditTextView = null;
        target.answerSubmitBt = null;
        target.nineGridView = null;
        target.mImageWatcher = null;
        target.qsvIvVoiceLine = null;
        target.qsvLlSinger = null;
        target.qsvTvVoiceTime = null;
        target.qsvLayout = null;
        target.addVoiceBt = null;
        target.addLayout = null;
        backView.setOnClickListener(null);
        backView = null;
        addImageView.setOnClickListener(null);
        addImageView = null;
        answerSubmitView.setOnClickListener(null);
        answerSubmitView = null;
        addVoiceView.setOnClickListener(null);
        addVoiceView = null;
        addWriteView.setOnClickListener(null);
        addWriteView = null;
    }
}
