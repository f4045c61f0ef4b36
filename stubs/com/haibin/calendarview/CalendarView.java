// Stand-in for CalendarView (com.haibin:calendarview 3.x, jcenter only, not served): a week bar over a
// month grid, starting on Sunday, six rows. The grid is drawn by the MonthView class the layout names
// in its month_view attribute (e.g. app:month_view="com.sk.ygtx.sign.view.SimpleMonthView"; the attr
// must be declared in the app's attrs.xml), else by a default one. Days in the scheme map are marked;
// scrollToPre/scrollToNext change the month and tell the OnMonthChangeListener.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final MonthView monthView;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int shownYear;
    private int shownMonth;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        curDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        shownYear = curYear;
        shownMonth = curMonth;

        LinearLayout weekBar = new LinearLayout(context);
        int barHeight = Math.round(40 * getResources().getDisplayMetrics().density);
        for (String name : WEEK_DAYS) {
            TextView label = new TextView(context);
            label.setText(name);
            label.setGravity(Gravity.CENTER);
            weekBar.addView(label, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight));

        monthView = createMonthView(context, attrValue(attrs, "month_view"));
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        showMonth();
    }

    private static String attrValue(AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeValue(i);
            }
        }
        return null;
    }

    private static MonthView createMonthView(Context context, String className) {
        if (className != null && !className.isEmpty()) {
            try {
                Constructor<?> constructor = Class.forName(className).getConstructor(Context.class);
                return (MonthView) constructor.newInstance(context);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("month_view " + className + " can not be created", e);
            }
        }
        return new DefaultMonthView(context);
    }

    /** Fills the grid with the shown month plus the days of the months around it. */
    private void showMonth() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        // Weeks always start on Sunday here, where the library lets week_start_with choose Sunday,
        // Monday or Saturday.
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        java.util.Calendar day = (java.util.Calendar) first.clone();
        day.add(java.util.Calendar.DAY_OF_MONTH, -offset);
        List<Calendar> items = new ArrayList<>();
        for (int i = 0; i < 42; i++) {
            Calendar c = new Calendar();
            c.setYear(day.get(java.util.Calendar.YEAR));
            c.setMonth(day.get(java.util.Calendar.MONTH) + 1);
            c.setDay(day.get(java.util.Calendar.DAY_OF_MONTH));
            c.setCurrentMonth(c.getYear() == shownYear && c.getMonth() == shownMonth);
            c.setCurrentDay(c.getYear() == curYear && c.getMonth() == curMonth && c.getDay() == curDay);
            Calendar scheme = schemes.get(c.toString());
            if (scheme != null) {
                c.setScheme(scheme.getScheme());
                c.setSchemeColor(scheme.getSchemeColor());
            }
            items.add(c);
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        monthView.setItems(items);
        if (monthView.mCurrentItem < 0) {
            monthView.mCurrentItem = offset;
        }
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    /** Marks the days of the map, keyed by Calendar.toString() (yyyyMMdd). */
    public void setSchemeDate(Map<String, Calendar> mSchemeDates) {
        schemes.clear();
        if (mSchemeDates != null) {
            schemes.putAll(mSchemeDates);
        }
        int selected = monthView.mCurrentItem;
        showMonth();
        monthView.mCurrentItem = selected;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    /**
     * smoothScroll is ignored and the month changes at once, where the library animates its month
     * pager when it is true.
     */
    public void scrollToPre(boolean smoothScroll) {
        moveMonth(-1);
    }

    public void scrollToNext(boolean smoothScroll) {
        moveMonth(1);
    }

    private void moveMonth(int delta) {
        int index = shownYear * 12 + (shownMonth - 1) + delta;
        shownYear = index / 12;
        shownMonth = index % 12 + 1;
        showMonth();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(shownYear, shownMonth);
        }
    }
}
