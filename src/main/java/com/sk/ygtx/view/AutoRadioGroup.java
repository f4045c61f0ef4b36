package com.sk.ygtx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

public class AutoRadioGroup extends RadioGroup {
    private final com.zhy.autolayout.e.a autoLayoutHelper = new com.zhy.autolayout.e.a(this);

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
        if (!isInEditMode())
        {
            autoLayoutHelper.a();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public class AutoLayoutParams extends LayoutParams implements com.zhy.autolayout.e.a.a_2 {

        private com.zhy.autolayout.a autoLayoutInfo;

        public AutoLayoutParams(Context c, AttributeSet attrs)
        {
            super(c, attrs);
            autoLayoutInfo = com.zhy.autolayout.e.a.b(c, attrs);
        }

        @Override
        public com.zhy.autolayout.a a()
        {
            return autoLayoutInfo;
        }

    }

}
