package com.sk.ygtx.sign.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class SimpleWeekView extends WeekView {

    private int radius;

    public SimpleWeekView(Context context) {
        super(context);
    }

    @Override
    protected void n() {
        radius = Math.min(r, q) / 5 * 2;
        i.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected boolean t(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        canvas.drawCircle(x + r / 2, q / 2, radius, j);
        return false;
    }

    @Override
    protected void s(Canvas canvas, Calendar calendar, int x) {
        canvas.drawCircle(x + r / 2, q / 2, radius, i);
    }

    @Override
    protected void u(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        float baselineY = s;
        int cx = x + r / 2;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.d()), cx, baselineY, l);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.d()), cx, baselineY, calendar.o() ? m : calendar.p() ? k : k);
        } else {
            canvas.drawText(String.valueOf(calendar.d()), cx, baselineY, calendar.o() ? m : calendar.p() ? c : c);

        }
    }
}
