// Stand-in for the vendor BLE writing-board SDK (com.zxyb.zxybbaselib, no public coordinates, not
// served): what a connected board reports while it is read; the
// BleScanListener hears each pen point (PenPoint) as one.
package com.zxyb.zxybbaselib.entity;

public class ScannedDevice {
}
