// Stand-in for zxing-library (cn.yipianfengye.android:zxing-library 2.2, jcenter only, not served):
// the screen figures the scanner frame is sized from, recorded by ZXingLibrary.initDisplayOpinion.
package com.uuzuche.lib_zxing;

public class DisplayUtil {
    public static int screenWidthPx;
    public static int screenHeightPx;
    public static float density;
    public static int densityDPI;
}
