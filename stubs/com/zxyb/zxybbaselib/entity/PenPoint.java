// Stand-in for the vendor BLE writing-board SDK (com.zxyb.zxybbaselib, no public coordinates, not
// served): one pen point: raw board coordinates, the position
// mapped into the display rectangle, pressure 0..1 and the action (0 invalid, 1 down, 2 move, 3 up,
// 4 idle).
package com.zxyb.zxybbaselib.entity;

public class PenPoint extends ScannedDevice {
    public int rawX;
    public int rawY;
    public float x;
    public float y;
    public float pressure;
    public int action;
}
