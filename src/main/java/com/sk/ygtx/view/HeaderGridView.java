package com.sk.ygtx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Grid of items (used as a plain GridView by its screens).
 */
public class HeaderGridView extends GridView {
    /**
     * Adds nothing to GridView: both constructors only pass their arguments on.
     */
    public HeaderGridView(Context context) {
        super(context);
    }

    public HeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
