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
        selectBitmap = ((BitmapDrawable)getResources().getDrawable(R.mipmap.select_day_icon)).getBitmap();
        bitmapWidth = selectBitmap.getWidth();
        bitmapHeight = selectBitmap.getHeight();
    }

    @Override
    protected void o() {
        int radius = Math.min(r, q) / 5;
        i.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected boolean t(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        return true;
    }

    @Override
    protected void s(Canvas canvas, Calendar calendar, int x, int y) {
        int bitmapLeft = (r-bitmapWidth)/2;
        int bitmapTop = (q-bitmapHeight)/2;

        Log.d("SimpleMonthView", "onDrawScheme: "+bitmapLeft+"--"+bitmapTop+"--"+bitmapWidth+"--"+bitmapHeight);
        Rect src = new Rect(0, 0, bitmapWidth, bitmapHeight);
        Rect dst = new Rect(x + bitmapLeft - 10, y + bitmapTop - 10, x + bitmapWidth + bitmapLeft + 20, y + bitmapHeight + bitmapTop + 20);
        canvas.drawBitmap(selectBitmap, src, dst, i);
    }

    @Override
    protected void u(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = s + y;
        int cx = x + r / 2;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.d()), cx, baselineY, l);
        } else {
            canvas.drawText(String.valueOf(calendar.d()), cx, baselineY, hasScheme ? calendar.o() ?
                    m : calendar.p() ? k : d :
                    calendar.o() ? m : calendar.p() ? c : d);
        }
    }


    @Override
    protected void n(int x, int y) {
    }
}
