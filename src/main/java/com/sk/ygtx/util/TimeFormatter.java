/*
 * Turns a second count into a Chinese hours, minutes and seconds string with two-digit fields.
 */
package com.sk.ygtx.util;

public class TimeFormatter {
    public static String formatDuration(long duration) {
        // Example: 3725 gives hour 1, remain 125, min 2 and sec 5, which prints "01时02分05秒"; 65
        // prints "01分05秒" with no hour part.
        long hour = duration / 3600;
        long remain = duration % 3600;
        long min = remain / 60;
        long sec = remain % 60;
        if (hour > 0) {
            return padZero(hour) + "时" + padZero(min) + "分" + padZero(sec) + "秒";
        } else {
            return padZero(min) + "分" + padZero(sec) + "秒";
        }
    }

    private static String padZero(long value) {
        // Only values from 0 to 9 get a leading zero, so a negative input such as -5 prints as
        // "-5".
        return (value >= 0 && value < 10 ? "0" : "") + value;
    }
}
