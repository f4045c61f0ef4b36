/*
 * Binds the judge screen's picker image and title fields and routes back taps to its onClick,
 * reversing all of it in unbind, which may run only once.
 */
package com.sk.ygtx.arithmetic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class ArithmeticJudgeActivity_ViewBinding implements Unbinder {
    private ArithmeticJudgeActivity target;

    private View backView;

    public ArithmeticJudgeActivity_ViewBinding(final ArithmeticJudgeActivity target, View view) {
        this.target = target;

        target.arithmeticJudgeChoiceImageView = Utils.findRequiredViewAsType(view, R.id.arithmetic_judge_choice_image_view, "field 'arithmeticJudgeChoiceImageView'", ImageView.class);
        target.titleText = Utils.findRequiredViewAsType(view, R.id.titleText, "field 'titleText'", TextView.class);
        // The back view has no field on the activity, so it is looked up only to attach the
        // debouncing click listener.
        backView = Utils.findRequiredView(view, R.id.back, "method 'onClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ArithmeticJudgeActivity target = this.target;
        // A null target means unbind already ran, so a repeat call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.arithmeticJudgeChoiceImageView = null;
        target.titleText = null;

        // Clearing the listener removes the view's link to the activity's onClick.
        backView.setOnClickListener(null);
        backView = null;
    }
}
