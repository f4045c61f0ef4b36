/*
 * Draws each day cell in the calendar library's month grid: days with a scheme get an icon bitmap,
 * and every day gets its number in a paint picked from selection, scheme, today and month. The
 * icon and its size are loaded once in the constructor and reused on every scheme draw, and
 * onDrawSelected draws nothing.
 */
package com.sk.ygtx.sign.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.sk.ygtx.R;

public class SimpleMonthView extends MonthView {

    private Bitmap selectBitmap;
    private final int bitmapWidth;
    private final int bitmapHeight;

    public SimpleMonthView(Context context) {
        super(context);
        // The icon is read once here so its width and height can be final fields used by each
        // draw.
        selectBitmap = ((BitmapDrawable)getResources().getDrawable(R.mipmap.select_day_icon)).getBitmap();
        bitmapWidth = selectBitmap.getWidth();
        bitmapHeight = selectBitmap.getHeight();
    }

    @Override
    protected void onPreviewHook() {
        int radius = Math.min(mItemWidth, mItemHeight) / 5;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // These offsets center the bitmap in the cell: a 100 px wide cell and a 60 px wide bitmap
        // give a left offset of 20.
        int bitmapLeft = (mItemWidth-bitmapWidth)/2;
        int bitmapTop = (mItemHeight-bitmapHeight)/2;

        Log.d("SimpleMonthView", "onDrawScheme: "+bitmapLeft+"--"+bitmapTop+"--"+bitmapWidth+"--"+bitmapHeight);
        Rect src = new Rect(0, 0, bitmapWidth, bitmapHeight);
        // The target rect is 30 px larger than the bitmap in each direction and starts 10 px
        // before the centered spot, so the drawn icon's center sits 5 px right of and below the
        // cell center.
        Rect dst = new Rect(x + bitmapLeft - 10, y + bitmapTop - 10, x + bitmapWidth + bitmapLeft + 20, y + bitmapHeight + bitmapTop + 20);
        canvas.drawBitmap(selectBitmap, src, dst, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, hasScheme ? calendar.isCurrentDay() ?
                    mCurDayTextPaint : calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint :
                    calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }


    @Override
    protected void onLoopStart(int x, int y) {
    }
}
