// Stand-in for the vendor BLE writing-board SDK (com.zxyb.zxybbaselib, no public coordinates, not
// served): the writing area in board units assumed until the
// board reports its own: landscape by default, portrait as the alternate.
package com.zxyb.zxybbaselib.entity;

public class BoardSize {
    public static final float defaultWidth = 21000f;
    public static final float defaultHeight = 14800f;
    public static final float alternateWidth = 14800f;
    public static final float alternateHeight = 21000f;

    private BoardSize() {
    }
}
