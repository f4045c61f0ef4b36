// Stand-in for Sofia (com.yanzhenjie:sofia 1.0.5, jcenter only, not served): the status and
// navigation bar settings of one activity, each applied to its window at once.
package com.yanzhenjie.sofia;

public interface Bar {
    /** Lets the content reach up under the status bar. */
    Bar invasionStatusBar();

    /** Dark status bar icons and text, for a light bar. */
    Bar statusBarDarkFont();

    Bar statusBarBackground(int statusBarColor);

    Bar navigationBarBackground(int navigationBarColor);
}
