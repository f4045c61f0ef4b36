/*
 * Draws a ring, a progress arc starting at twelve o'clock and the percentage in the middle. The
 * constructor reads colors and sizes from the CircularProgressView attributes. onMeasure uses the
 * radius and padding when the size is not fixed, and onDraw derives the actual ring radius and
 * text size from the view height. setProgress clamps the value and animates progress from 0 up to
 * it, redrawing on each frame.
 */
package com.sk.ygtx.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.sk.ygtx.R;

/**
 * 自定义圆形进度条
 */
public class CircleProgressBar extends View {

    private Paint paint;

    // 半径
    private float radius;

    // 圆圈宽度
    private float strokeWidth;
    // 背景色
    private int backColor;
    // 预留padding
    private float padding;
    // 前方进度色
    private int progressColor;
    // 当前进度
    private int progress;
    // 文字颜色
    private int textColor;
    // 文字大小
    private float textSize;

    private ValueAnimator animator;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by their position in the styleable array. Missing ones fall back to
        // pixel defaults (stroke 40, padding 40, text 50, radius 60) and to the app's progress
        // colors.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircularProgressView, defStyleAttr, 0);
        strokeWidth = a.getDimension(1, 40);
        backColor = a.getColor(0, ContextCompat.getColor(getContext(), R.color.topic_result_progress_bar_back_color));
        padding = a.getDimension(4, 40);
        progressColor = a.getColor(3, ContextCompat.getColor(getContext(), R.color.topic_result_progress_bar_color));
        progress = a.getInt(5, 0);
        textColor = a.getColor(6, ContextCompat.getColor(getContext(), R.color.topic_result_progress_bar_color));
        textSize = a.getDimension(7, 50);
        radius = a.getDimension(2, 60);
        a.recycle();
        // One Paint is reused for the ring, the arc and the text, so onDraw sets color, style and
        // width again before each part.
        paint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Geometry comes from the height alone and the circle is centered at (center, center), so
        // the ring fits a square view. For a height of 300 and a stroke of 40, center is 150, the
        // ring radius is 110 and the text size is 55, which replaces the textSize attribute.
        int center = getHeight() / 2;
        float radius = center - strokeWidth;
        textSize = radius / 2;
        paint.setColor(backColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        canvas.drawCircle(center, center, radius, paint);

        paint.setColor(progressColor);
        RectF oval = new RectF(center - radius, center - radius, center + radius, center + radius);
        float v = progress / 100f;
        // Starts at 270 degrees, the top of the circle, and sweeps clockwise by progress times
        // 3.6; progress 25 gives a 90-degree arc.
        canvas.drawArc(oval, 270, v * 360, false, paint);

        Rect rect = new Rect();
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        // The style is still STROKE here, so the text is drawn as outlined glyphs with a 6-pixel
        // stroke.
        paint.setStrokeWidth(6);
        String progress1 = String.valueOf(this.progress);
        String text = progress1 + "%";
        paint.getTextBounds(text, 0, text.length(), rect);


        Paint.FontMetricsInt top = paint.getFontMetricsInt();
        // Centers the text vertically by placing the line's top-to-bottom span in the middle of
        // the view. With height 300, top -50 and bottom 13, i is 237 and the baseline is 118 + 50
        // = 168.
        int i = getMeasuredHeight() - top.bottom + top.top;
        int baseline = i / 2 - top.top;
        canvas.drawText(text, getMeasuredWidth() / 2 - rect.width() / 2, baseline, paint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int width = widthSize;
        // Outside EXACTLY mode, including AT_MOST, the size is radius*2 + padding from the
        // attributes, which gives 60*2 + 40 = 160 with the defaults. This radius field is not the
        // one onDraw uses.
        if (modeWidth != MeasureSpec.EXACTLY) {
            width = (int) ((radius * 2) + padding);
        }

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int height = heightSize;
        if (modeHeight != MeasureSpec.EXACTLY) {
            height = (int) ((radius * 2) + padding);
        }
        setMeasuredDimension(width, height);
    }
    /**
     * Sets the determinate progress of the progress view
     */
    public synchronized void setProgress(float value) {
        // Negative values throw, and values above 100 are cut to 100. synchronized only serializes
        // callers of this method.
        if (value < 0) {
            throw new IllegalArgumentException("progress should not be less than 0");
        }
        if (value > 100.0f) {
            value = 100.0f;
        }
        animateProgress(value);
    }

    /**
     * Animates the changes in progress
     *
     * @param newProgress The new progress to which the progress view must be animated
     */
    private void animateProgress(float newProgress) {
        // Each call starts a new animation from 0 rather than from the current progress, running
        // linearly for 2 seconds after a half-second delay.
        animator =
                ObjectAnimator.ofFloat(0, newProgress);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // The animated float is truncated to an int, so with a target of 100 a value of
                // 99.9 still shows 99. postInvalidate schedules onDraw on the UI thread.
                progress = (int) ((Float) valueAnimator.getAnimatedValue()).floatValue();
                postInvalidate();
            }
        });
        animator.setStartDelay(500);
        animator.setDuration(2000);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }
}
