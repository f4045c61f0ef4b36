package com.sk.ygtx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Scroll view of the explain pages (used as a plain ScrollView).
 */
public class MyScrollView extends ScrollView {
    public MyScrollView(Context context) {
        super(context);
    }

    /**
     * This is the constructor layout inflation uses; it adds nothing, so the view acts exactly as
     * ScrollView.
     */
    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
