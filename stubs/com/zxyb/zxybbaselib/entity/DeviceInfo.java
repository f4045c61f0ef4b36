// Stand-in for the vendor BLE writing-board SDK (com.zxyb.zxybbaselib, no public coordinates, not
// served): a connected board: sensor type, writing area in board
// units, the highest pressure value, its id (uuid, read after connecting), name and address.
package com.zxyb.zxybbaselib.entity;

public class DeviceInfo {
    public String name;
    public String address;
    private final int sensorType;
    private final int width;
    private final int height;
    private final int pressureMax;
    private String uuid;

    public DeviceInfo(int sensorType, int width, int height, int pressureMax) {
        this.sensorType = sensorType;
        this.width = width;
        this.height = height;
        this.pressureMax = pressureMax;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
