// Stand-in for the vendor BLE writing-board SDK (com.zxyb.zxybbaselib, no public coordinates, not
// served): what the BleScanListener hears about the connection;
// the connection state (ConnectState) is one.
package com.zxyb.zxybbaselib.entity;

public class ConnectedDevice {
}
