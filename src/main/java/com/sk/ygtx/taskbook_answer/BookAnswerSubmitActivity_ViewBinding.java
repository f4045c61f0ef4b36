package com.sk.ygtx.taskbook_answer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a;
import butterknife.a.b;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.sk.ygtx.R;
import com.sk.ygtx.taskbook_answer.view.NineGridView;

public class BookAnswerSubmitActivity_ViewBinding implements Unbinder {
    private BookAnswerSubmitActivity target;

    private View backView;
    private View addImageView;
    private View answerSubmitView;
    private View addVoiceView;
    private View addWriteView;

    public BookAnswerSubmitActivity_ViewBinding(BookAnswerSubmitActivity target, View view) {
        this.target = target;
        View view1 = b.b(view, R.id.back, "field 'back' and method 'onClick'");
        target.back = b.a(view1, R.id.back, "field 'back'", ImageView.class);
        backView = view1;
        view1.setOnClickListener(new a() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        target.titleText = b.c(view, R.id.titleText, "field 'titleText'", TextView.class);
        View view2 = b.b(view, R.id.add_image_bt, "field 'addImageBt' and method 'onClick'");
        target.addImageBt = b.a(view2, R.id.add_image_bt, "field 'addImageBt'", TextView.class);
        addImageView = view2;
        view2.setOnClickListener(new a() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }

        });

        target.wordEditTextView = b.c(view, R.id.word_edit_text_view, "field 'wordEditTextView'", EditText.class);

        View view3 = b.b(view, R.id.answer_submit_bt, "field 'answerSubmitBt' and method 'onClick'");
        target.answerSubmitBt = b.a(view3, R.id.answer_submit_bt, "field 'answerSubmitBt'", TextView.class);
        answerSubmitView = view3;
        view3.setOnClickListener(new a() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        target.nineGridView = b.c(view, R.id.nine_grid_view, "field 'nineGridView'", NineGridView.class);
        target.mImageWatcher = b.c(view, R.id.image_watcher, "field 'mImageWatcher'", ImageWatcher.class);
        target.qsvIvVoiceLine = b.c(view, R.id.qsv_iv_voiceLine, "field 'qsvIvVoiceLine'", ImageView.class);
        target.qsvLlSinger = b.c(view, R.id.qsv_ll_singer, "field 'qsvLlSinger'", LinearLayout.class);
        target.qsvTvVoiceTime = b.c(view, R.id.qsv_tv_voice_time, "field 'qsvTvVoiceTime'", TextView.class);
        target.qsvLayout = b.c(view, R.id.qsv_layout, "field 'qsvLayout'", LinearLayout.class);
        View view4 = b.b(view, R.id.add_voice_bt, "field 'addVoiceBt' and method 'onClick'");
        target.addVoiceBt = b.a(view4, R.id.add_voice_bt, "field 'addVoiceBt'", TextView.class);
        addVoiceView = view4;
        view4.setOnClickListener(new a() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        target.addLayout = b.c(view, R.id.add_layout, "field 'addLayout'", LinearLayout.class);
        View view5 = b.b(view, R.id.add_write_bt, "method 'onClick'");
        addWriteView = view5;
        view5.setOnClickListener(new a() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });

    }

    @Override
    public void a() {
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
