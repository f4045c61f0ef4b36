// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView 4.1.9, jcenter only, not
// served): a date/time picker with the wheels its type asks for (year 1900-2100, month, day, hours,
// minutes, seconds), starting at now; confirm calls onTimeSelect(date, null).
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private final NumberPicker hours;
    private final NumberPicker minutes;
    private final NumberPicker seconds;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        // The wheels open on now and span 1900-2100 whatever PickerOptions holds, where the
        // library starts at the options' date (setDate) and keeps within their range
        // (setRangDate).
        Calendar now = Calendar.getInstance();
        year = wheel(1900, 2100, now.get(Calendar.YEAR), 0);
        month = wheel(1, 12, now.get(Calendar.MONTH) + 1, 1);
        day = wheel(1, now.getActualMaximum(Calendar.DAY_OF_MONTH), now.get(Calendar.DAY_OF_MONTH), 2);
        hours = wheel(0, 23, now.get(Calendar.HOUR_OF_DAY), 3);
        minutes = wheel(0, 59, now.get(Calendar.MINUTE), 4);
        seconds = wheel(0, 59, now.get(Calendar.SECOND), 5);
        NumberPicker.OnValueChangeListener monthLength = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(year.getValue(), month.getValue() - 1, 1);
                day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        };
        year.setOnValueChangedListener(monthLength);
        month.setOnValueChangedListener(monthLength);
    }

    private NumberPicker wheel(int min, int max, int value, int typeIndex) {
        NumberPicker wheel = addWheel();
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
        boolean[] type = mPickerOptions.type;
        boolean shown = type != null && typeIndex < type.length && type[typeIndex];
        wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
        return wheel;
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year.getValue(), month.getValue() - 1, day.getValue(),
                    hours.getValue(), minutes.getValue(), seconds.getValue());
            mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), null);
        }
    }
}
