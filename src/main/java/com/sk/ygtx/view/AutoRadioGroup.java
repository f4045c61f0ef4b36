/*
 * A RadioGroup that applies the AutoLayout helper to its children. Each child's layout params
 * carry AutoLayoutInfo read from its XML attributes, and before every measure pass the helper
 * adjusts the children from that info.
 */
package com.sk.ygtx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

public class AutoRadioGroup extends RadioGroup {
    private final com.zhy.autolayout.utils.AutoLayoutHelper autoLayoutHelper = new com.zhy.autolayout.utils.AutoLayoutHelper(this);

    public AutoRadioGroup(Context context) {
        super(context);
    }

    public AutoRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public AutoLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new AutoLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Skipped in the layout editor's preview. The adjustment must come before super.onMeasure
        // so the children are measured with the adjusted values.
        if (!isInEditMode())
        {
            autoLayoutHelper.adjustChildren();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Created per child when it is inflated, so the stored info reflects only that child's XML
     * attributes.
     */
    public class AutoLayoutParams extends LayoutParams implements com.zhy.autolayout.utils.AutoLayoutHelper.AutoLayoutParams {

        private com.zhy.autolayout.AutoLayoutInfo autoLayoutInfo;

        public AutoLayoutParams(Context c, AttributeSet attrs)
        {
            super(c, attrs);
            autoLayoutInfo = com.zhy.autolayout.utils.AutoLayoutHelper.getAutoLayoutInfo(c, attrs);
        }

        @Override
        public com.zhy.autolayout.AutoLayoutInfo getAutoLayoutInfo()
        {
            return autoLayoutInfo;
        }

    }

}
