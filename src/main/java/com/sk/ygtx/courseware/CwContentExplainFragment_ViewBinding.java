package com.sk.ygtx.courseware;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b;

import com.sk.ygtx.R;

public class CwContentExplainFragment_ViewBinding implements Unbinder {
    private CwContentExplainFragment target;

    public CwContentExplainFragment_ViewBinding(CwContentExplainFragment target, View source) {
        this.target = target;

        target.previewExplainIntroduceTextView = b.c(source, R.id.preview_explain_introduce_text_view, "field 'previewExplainIntroduceTextView'", TextView.class);
    }

    @Override
    public void a() {
        CwContentExplainFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.previewExplainIntroduceTextView = null;
    }
}
