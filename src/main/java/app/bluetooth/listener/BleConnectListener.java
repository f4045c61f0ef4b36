package app.bluetooth.listener;

import com.zxyb.zxybbaselib.entity.BleDevice;

public interface BleConnectListener {

    public void onStart();

    public void onStop();

    public void onDeviceReady(BleDevice device);

}
