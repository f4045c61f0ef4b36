/*
 * Static entry points that forward every call unchanged to the single BleManager instance, so
 * callers can scan, connect, read device information and map pen coordinates without holding a
 * manager reference. Because the adapter and context come from BleManager.init, that method must
 * run before scanning or connecting.
 */
package g.h.ble;

import android.graphics.RectF;

import com.zxyb.zxybbaselib.entity.DeviceInfo;

import app.bluetooth.listener.BleConnectListener;
import app.bluetooth.listener.BleScanListener;

public class BleFacade {

    /**
     * Returns whatever BleManager.disconnect returns.
     */
    public static int disconnect() {
        return BleManager.getInstance().disconnect();
    }

    public static DeviceInfo getDeviceInfo() {
        return BleManager.getInstance().getDeviceInfo();
    }

    /**
     * Stops any running scan first; returns 0 once a connection is requested, -1 without an
     * adapter or address, -4 when Bluetooth is off.
     */
    public static int connect(String device) {
        return BleManager.getInstance().connectDevice(device);
    }

    /**
     * @param orientation 设备所在的切换
     */
    public static void setOrientation(int orientation) {
        BleManager.getInstance().setOrientation(orientation);
    }

    /**
     * 对获取的坐标点进行映射显示
     *
     * @param left        边框左侧
     * @param top         边框顶部
     * @param right       边框右侧
     * @param bottom      边框底部
     * @param displayRect 是否按板子比例居中
     * @return 返回一个存在空余位置的矩阵
     */
    public static RectF setDisplayRect(int left, int top, int right, int bottom, boolean displayRect) {
        // Reference sizes from setOrientation feed the centering, so call it first.
        return BleManager.getInstance().setDisplayRect(left, top, right, bottom, displayRect);
    }

    public static void startScan() {
        BleManager.getInstance().startScan();
    }

    /**
     * @param bleScanListener 扫描蓝牙监听器
     */
    public static void setScanListener(BleConnectListener bleScanListener) {
        BleManager.getInstance().setScanListener(bleScanListener);
    }

    /**
     * @param listener 数据监听器
     */
    public static void setDataListener(BleScanListener listener) {
        BleManager.getInstance().setDataListener(listener);
    }
}
