/*
 * An AppCompatImageView with the two standard constructors, for creation in code and from XML, and
 * no added behavior.
 */
package com.sk.ygtx.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class ArithmeticAnimationImageView extends AppCompatImageView {

    public ArithmeticAnimationImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ArithmeticAnimationImageView(final Context context) {
        super(context);
    }

}
