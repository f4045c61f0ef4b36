// Stand-in for AutoLayout (com.zhy:autolayout 1.4.5, jcenter only, not served): the scaled sizes a
// child's layout attributes ask for. Layouts keep their own sizes here, so it holds nothing to apply.
package com.zhy.autolayout;

import android.view.View;

public class AutoLayoutInfo {

    /** Applies the scaled sizes to the view; layouts keep their sizes, so nothing changes. */
    public void fillAttrs(View view) {
    }
}
