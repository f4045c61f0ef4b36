/*
 * Binds the animation screen's views to its fields and connects the back and retry views to its
 * onClick, then undoes all of it on unbind. The constructor looks up each view by id in the given
 * root and throws if one is missing or has the wrong type. A binding can be unbound only once.
 */
package com.sk.ygtx.arithmetic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class ArithmeticAnimationActivity_ViewBinding implements Unbinder {
    private ArithmeticAnimationActivity target;

    /**
     * The clickable views are kept here so unbind can remove their listeners.
     */
    private View backView;
    private View againView;

    public ArithmeticAnimationActivity_ViewBinding(final ArithmeticAnimationActivity target, View view) {
        this.target = target;

        // findRequiredView throws with the given description if the id is not found, so a layout
        // without this view fails at bind time.
        backView = Utils.findRequiredView(view, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(backView, R.id.back, "field 'back'", ImageView.class);
        // ButterKnife's debouncing listener ignores repeated taps in quick succession before
        // forwarding the view to the activity's onClick.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleText = Utils.findRequiredViewAsType(view, R.id.titleText, "field 'titleText'", TextView.class);
        target.arithmeticAnimationImage = Utils.findRequiredViewAsType(view, R.id.arithmetic_animation_image, "field 'arithmeticAnimationImage'", ImageView.class);
        target.arithmeticAnimationLineImage = Utils.findRequiredViewAsType(view, R.id.arithmetic_animation_line_image, "field 'arithmeticAnimationLineImage'", ImageView.class);
        againView = Utils.findRequiredView(view, R.id.arithmetic_animation_again_bt, "field 'arithmeticAnimationAgainBt' and method 'onClick'");
        target.arithmeticAnimationAgainBt = Utils.castView(againView, R.id.arithmetic_animation_again_bt, "field 'arithmeticAnimationAgainBt'", TextView.class);
        againView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.arithmeticAnimationLayout = Utils.findRequiredViewAsType(view, R.id.arithmetic_animation_layout, "field 'arithmeticAnimationLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ArithmeticAnimationActivity target = this.target;
        // A null target marks a binding that is already unbound, so a second unbind throws instead
        // of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.back = null;
        target.titleText = null;
        target.arithmeticAnimationImage = null;
        target.arithmeticAnimationLineImage = null;
        target.arithmeticAnimationAgainBt = null;
        target.arithmeticAnimationLayout = null;

        // Listeners are cleared so the views no longer call back into the activity.
        backView.setOnClickListener(null);
        backView = null;
        againView.setOnClickListener(null);
        againView = null;
    }
}
