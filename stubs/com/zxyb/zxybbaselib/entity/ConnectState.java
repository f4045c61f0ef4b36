// Stand-in for the vendor BLE writing-board SDK (com.zxyb.zxybbaselib, no public coordinates, not
// served): the state of the board connection
// (-1 initial, 0 disconnected, 1 connected, 2 failed, 3 services found, 4 closed by the app).
package com.zxyb.zxybbaselib.entity;

public class ConnectState extends ConnectedDevice {
    private final int state;

    public ConnectState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    @Override
    public String toString() {
        return "ConnectState{" + state + "}";
    }
}
