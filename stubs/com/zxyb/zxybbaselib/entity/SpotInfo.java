// Stand-in for the vendor BLE writing-board SDK (com.zxyb.zxybbaselib, no public coordinates, not
// served): a spot of the board's page; the app only keeps it in PlaySpotInfoBean, reading nothing.
package com.zxyb.zxybbaselib.entity;

public class SpotInfo {
}
