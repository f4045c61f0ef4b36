/*
 * Butter Knife binding for DownVideoMakeToolActivity. It binds back, titleText and
 * downVideoMakeToolBt from source and sends clicks on back and on the button to the activity's
 * onClick. unbind clears those fields and both listeners and may be called only once.
 */
package com.sk.ygtx.videotool;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class DownVideoMakeToolActivity_ViewBinding implements Unbinder {
    private DownVideoMakeToolActivity target;

    private View viewBack;

    private View viewDownVideoMakeToolBt;

    public DownVideoMakeToolActivity_ViewBinding(final DownVideoMakeToolActivity target, View source) {
        this.target = target;

        View view;
        // The view is fetched once, cast to the field's type and kept in viewBack so unbind can
        // detach its listener. castView throws if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.down_video_make_tool_bt, "field 'downVideoMakeToolBt' and method 'onClick'");
        target.downVideoMakeToolBt = Utils.castView(view, R.id.down_video_make_tool_bt, "field 'downVideoMakeToolBt'", TextView.class);
        viewDownVideoMakeToolBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DownVideoMakeToolActivity target = this.target;
        // A repeat call throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.titleText = null;
        target.downVideoMakeToolBt = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewDownVideoMakeToolBt.setOnClickListener(null);
        viewDownVideoMakeToolBt = null;
    }
}
