/*
 * Connects CwContentExplainFragment's single introduce TextView by id. unbind clears it and may
 * run only once; a second call throws IllegalStateException.
 */
package com.sk.ygtx.courseware;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class CwContentExplainFragment_ViewBinding implements Unbinder {
    private CwContentExplainFragment target;

    public CwContentExplainFragment_ViewBinding(CwContentExplainFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or the view there is not a TextView.
        target.previewExplainIntroduceTextView = Utils.findRequiredViewAsType(source, R.id.preview_explain_introduce_text_view, "field 'previewExplainIntroduceTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        CwContentExplainFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.previewExplainIntroduceTextView = null;
    }
}
