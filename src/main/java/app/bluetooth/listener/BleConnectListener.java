/*
 * Callbacks for scan start and stop and for a device becoming ready.
 */
package app.bluetooth.listener;

import com.zxyb.zxybbaselib.entity.BleDevice;

public interface BleConnectListener {

    public void onScanStopped();

    public void onScanStarted();

    public void onDeviceReady(BleDevice device);

}
