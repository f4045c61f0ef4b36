// Stand-in for SeparatedEditText (com.github.WGwangguan:SeparatedEditText, JitPack only, not served):
// a code entry drawn as one box per character, holding at most maxLength characters (6 unless the
// layout's maxLength attribute says otherwise; "password" shows dots). Its TextChangedListener hears
// every change, and textCompleted once all boxes are filled.
package com.kenny.separatededittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

public class SeparatedEditText extends EditText {

    public interface TextChangedListener {
        void textChanged(CharSequence changeText);

        void textCompleted(CharSequence text);
    }

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int maxLength;
    private final boolean password;
    private TextChangedListener textChangedListener;

    public SeparatedEditText(Context context) {
        this(context, null);
    }

    public SeparatedEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SeparatedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int length = 6;
        boolean dots = false;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("maxLength".equals(attrs.getAttributeName(i))) {
                    // Attributes are matched here by bare name in any namespace, and only
                    // maxLength and password are read; the library's view defines further
                    // attributes of its own for its colours and box styles.
                    length = attrs.getAttributeIntValue(i, length);
                } else if ("password".equals(attrs.getAttributeName(i))) {
                    dots = attrs.getAttributeBooleanValue(i, false);
                }
            }
        }
        maxLength = length > 0 ? length : 6;
        password = dots;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        setCursorVisible(false);
        setLongClickable(false);
        setBackground(null);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        boxPaint.setColor(0xFFCCCCCC);
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextSize(getTextSize());
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextChangedListener(TextChangedListener listener) {
        this.textChangedListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (textChangedListener == null) {
            return;
        }
        textChangedListener.textChanged(text);
        if (text.length() == maxLength) {
            textChangedListener.textCompleted(text);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float box = (float) getWidth() / maxLength;
        float stroke = boxPaint.getStrokeWidth();
        CharSequence text = getText();
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseLine = getHeight() / 2f - (metrics.bottom + metrics.top) / 2f;
        for (int i = 0; i < maxLength; i++) {
            RectF rect = new RectF(i * box + stroke, stroke, (i + 1) * box - stroke, getHeight() - stroke);
            canvas.drawRect(rect, boxPaint);
            if (text != null && i < text.length()) {
                if (password) {
                    canvas.drawCircle(rect.centerX(), rect.centerY(), box / 10f, textPaint);
                } else {
                    canvas.drawText(String.valueOf(text.charAt(i)), rect.centerX(), baseLine, textPaint);
                }
            }
        }
    }
}
