// Stand-in for AutoLayout (com.zhy:autolayout 1.4.5, jcenter only, not served): the helper adapters
// call on each row. The library scales the row to the design size; layouts keep their sizes here.
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {

    public static void autoSize(View view) {
    }
}
