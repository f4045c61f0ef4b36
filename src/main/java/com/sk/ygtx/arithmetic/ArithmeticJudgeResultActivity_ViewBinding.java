/*
 * Connects ArithmeticJudgeResultActivity's fields to the views in its layout and routes taps on
 * the back arrow and the retry button to the activity's onClick. The constructor looks up each
 * required view by id, casts it to the field's type and assigns it to the activity. unbind
 * reverses this by nulling every field and detaching both listeners. The bindings can be cleared
 * only once; a second unbind throws.
 */
package com.sk.ygtx.arithmetic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class ArithmeticJudgeResultActivity_ViewBinding implements Unbinder {
    private ArithmeticJudgeResultActivity target;

    /**
     * Kept so unbind can still detach the listener from this view after the activity's own field
     * has been nulled.
     */
    private View backView;

    private View againButtonView;

    public ArithmeticJudgeResultActivity_ViewBinding(final ArithmeticJudgeResultActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is not under source, and the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        // Each accepted tap is forwarded through doClick to the activity's single onClick, which
        // switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
        target.arithmeticJudgeResultImageView = Utils.findRequiredViewAsType(source, R.id.arithmetic_judge_result_image_view, "field 'arithmeticJudgeResultImageView'", ImageView.class);
        target.arithmeticJudgeRightText = Utils.findRequiredViewAsType(source, R.id.arithmetic_judge_right_text, "field 'arithmeticJudgeRightText'", TextView.class);
        target.arithmeticJudgeTotalText = Utils.findRequiredViewAsType(source, R.id.arithmetic_judge_total_text, "field 'arithmeticJudgeTotalText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.arithmetic_animation_again_bt, "field 'arithmeticAnimationAgainBt' and method 'onClick'");
        target.arithmeticAnimationAgainBt = Utils.castView(view, R.id.arithmetic_animation_again_bt, "field 'arithmeticAnimationAgainBt'", TextView.class);
        againButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ArithmeticJudgeResultActivity target = this.target;
        // A null target means unbind already ran, so the second call is rejected instead of
        // clearing the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.titleText = null;
        target.arithmeticJudgeResultImageView = null;
        target.arithmeticJudgeRightText = null;
        target.arithmeticJudgeTotalText = null;
        target.arithmeticAnimationAgainBt = null;

        // Removing the listeners drops the anonymous classes' reference to the activity held by
        // these views.
        backView.setOnClickListener(null);
        backView = null;
        againButtonView.setOnClickListener(null);
        againButtonView = null;
    }
}
