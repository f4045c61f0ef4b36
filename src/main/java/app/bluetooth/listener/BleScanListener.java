/*
 * Callbacks reporting errors and state changes as integer codes, plus each scanned device found
 * and each device connected.
 */
package app.bluetooth.listener;

import com.zxyb.zxybbaselib.entity.ConnectedDevice;
import com.zxyb.zxybbaselib.entity.ScannedDevice;

public interface BleScanListener {

    public void onError(int errorCode);

    public void onStateChanged(int state);

    public void onDeviceFound(ScannedDevice device);

    public void onDeviceConnected(ConnectedDevice device);

}
