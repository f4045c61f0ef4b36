// Stand-in for the vendor BLE writing-board SDK (com.zxyb.zxybbaselib, no public coordinates, not
// served): a board found by a Bluetooth LE scan.
package com.zxyb.zxybbaselib.entity;

public class BleDevice {
    public String name;
    public String address;
    public int rssi;
}
