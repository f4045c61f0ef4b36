/*
 * Keeps one Bluetooth LE link to a writing board: it scans for named devices, opens a GATT
 * connection, enables notifications on a matching characteristic and parses the notified bytes
 * into pen points and board information. Control runs from connect through the GATT callbacks into
 * setConnectState, which on service discovery polls on the main-thread handler until the board has
 * reported an identity, then reports the final state to the data listener. handleData keeps a
 * reassembly buffer and the last point state across notifications, so packets split over several
 * notifications are still parsed. Mapping to screen coordinates needs setDisplayRect to have been
 * called before points arrive.
 */
package g.h.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.zxyb.zxybbaselib.entity.BleDevice;
import com.zxyb.zxybbaselib.entity.BoardSize;
import com.zxyb.zxybbaselib.entity.ConnectState;
import com.zxyb.zxybbaselib.entity.DeviceInfo;
import com.zxyb.zxybbaselib.entity.PenPoint;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import app.bluetooth.listener.BleConnectListener;
import app.bluetooth.listener.BleScanListener;
import app.bluetooth.sdk.util.ByteUtils;

/**
 * Process-wide singleton; every field below is shared by scanning, connection callbacks and
 * parsing.
 */
public class BleManager {

    private static volatile BleManager instance;

    /**
     * Double-checked locking on the volatile instance creates the manager at most once even with
     * concurrent first calls.
     */
    public static BleManager getInstance() {
        if (instance == null) {
            synchronized (BleManager.class) {
                if (instance == null) {
                    instance = new BleManager();
                }
            }
        }
        return instance;
    }

    private BluetoothAdapter bluetoothAdapter;
    private BluetoothGatt bluetoothGatt;
    private BluetoothDevice bluetoothDevice;
    private BleScanListener dataListener;
    private BleConnectListener scanListener;

    /**
     * Board coordinate range used to scale raw points; replaced by setOrientation or by the first
     * board-info packet.
     */
    private float refHeight = BoardSize.defaultHeight, refWidth = BoardSize.defaultWidth;
    /**
     * Full-scale pressure; a raw pressure of 1024 against the default 0x800 (2048) gives 0.5.
     */
    private int maxValue = 0x800;

    private Context context;
    //-1 初始，0 断开，1 已连接，2 连接失败，3 服务已发现，4 主动断开
    private int connectState = -1;
    private boolean scanning;

    private static final String[] serviceUuids = new String[]{
            "0000ffe0-0000-1000-8000-00805f9b34fb",
            "0000fff0-0000-1000-8000-00805f9b34fb"
    }, characteristicUuids = new String[]{
            "00000003-0000-1000-8000-00805f9b34fb",
            "0000fff1-0000-1000-8000-00805f9b34fb"
    };
    private static final UUID descriptorUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Reports only devices with a non-empty name, and only while the scanning flag is set, so
     * results delivered after stopScan are dropped.
     */
    private BluetoothAdapter.LeScanCallback scanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            if (device != null) {
                String name = device.getName();
                Log.i("--tqh", "onLeScan: deviceName:" + name);
                /**
                 * 设备名称必须不为空
                 * */
                if (!TextUtils.isEmpty(name) && scanning) {
                    BleDevice bleDevice = new BleDevice();
                    bleDevice.name = name;
                    bleDevice.address = device.getAddress();
                    bleDevice.rssi = rssi;
                    scanListener.onDeviceReady(bleDevice);
                }
            }
        }
    };

    /**
     * Bound to the main looper, so checkRunnable and the connection-state callbacks run on the
     * main thread.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * Remaining identity wait in milliseconds; checkRunnable takes 50 per run, so 5000 allows
     * about 100 runs (five seconds).
     */
    int timeout = 5000;
    int retryCount = 0;
    /**
     * Polls every 50 ms after service discovery: succeeds with state 1 once the board has supplied
     * a uuid, otherwise fails with state 2 when the timeout runs out.
     */
    Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            boolean identified = false;
            if (deviceInfo != null) {
                if (deviceInfo.getUuid() != null) {
                    identified = true;
                } else {
                    // retryCount is never reset, so the identity request is re-sent on every 20th
                    // increment overall, about once per second of polling.
                    retryCount++;
                    if (retryCount % 20 == 0) {
                        Log.e("--tqh", "写进去一个身份信息");
                        writeCommand("FEFE0200000000");
                    }
                }
            }
            timeout -= 50;
            if (timeout <= 0 || identified) {
                handler.removeCallbacks(this);
                if (identified) {
                    // The name and address come from the device saved in onServicesDiscovered.
                    deviceInfo.address = bluetoothDevice.getAddress();
                    deviceInfo.name = bluetoothDevice.getName();
                    setConnectState(1);
                } else {
                    setConnectState(2);
                }
            } else {
                handler.postDelayed(this, 50);
            }
        }
    };

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            Log.e("--tqh", "onConnectionStateChange");
            // A successful connect moves on to service discovery; other successful transitions
            // except disconnect are ignored, while any failure status or a disconnect reports
            // state 0, which also closes the GATT.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                //连接成功
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    gatt.discoverServices(); // 连接到GATT，继续搜索
                    return;
                } else if (newState != BluetoothProfile.STATE_DISCONNECTED) {
                    return;
                }
                //连接断开
            }
            setConnectState(0);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            Log.e("--tqh", "onServicesDiscovered");
            boolean result = false;
            // State 3 is set only when a notifying characteristic was found, because without
            // notifications no data would ever arrive.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                //设置通知，必须设置过通知才会收到读写消息通知
                if (enableNotifyIfSupported(gatt.getServices())) {
                    result = true;
                    bluetoothDevice = gatt.getDevice();
                    setConnectState(3);
                }
            }
            if (!result) {
                setConnectState(2);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            Log.e("--tqh", "onCharacteristicChanged");
            handleData(gatt, characteristic);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            Log.e("--tqh", "onCharacteristicRead");
            handleRead(gatt, characteristic, status);
        }
    };

    /**
     * Appends the notified bytes to buffer and scans it for complete packets: 10-byte point
     * packets with header 0xFE06 and variable info packets with header 0xFEFE; bytes after the
     * last complete packet stay for the next call.
     */
    private void handleData(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        byte[] val = characteristic.getValue();
        Log.e("--tqh", Arrays.toString(val));
        // If the new bytes would not fit after the kept ones, the kept bytes are dropped and
        // parsing starts from the new bytes alone.
        int length = val.length + bufferLength;
        if (length > buffer.length) {
            bufferLength = 0;
            length = val.length;
        }
        try {
            System.arraycopy(val, 0, buffer, bufferLength, val.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int i = 0;//动态识别数据位置
        int pos = 0;//确认的数据位置
        /**
         * parse packets every response
         */
        while (i + 10 <= length) {
            // pos marks the end of the last accepted packet; i advances byte by byte past anything
            // that is not a valid header.
            boolean find = false;
            int type = ByteUtils.combineBytes(buffer[i], buffer[i + 1]);
            if (type == 0xFE06) {//点坐标数据
                //进行后推验证
                // A point packet is accepted only if it ends exactly at the end of the data or is
                // followed by another 0xFE06 or 0xFEFE header; otherwise the match is taken as
                // noise and the scan moves on by one byte.
                if (i + 10 == length) {
                    //此时最后一个数据包是正好有10个字节的包
                    find = true;
                } else {
                    //校验后面是否紧跟一个包头
                    if (i + 12 <= length && (ByteUtils.combineBytes(buffer[i + 10], buffer[i + 11]) == 0xFE06 || ByteUtils.combineBytes(buffer[i + 10], buffer[i + 11]) == 0xFEFE)) {
                        find = true;
                    }
                }
                if (find) {
                    /**
                     * point data start
                     * FE 06
                     * int type(1byte) 01设备状态，02数据状态
                     * int detail(1byte)
                     * int x(2byte)
                     * int y(2byte)
                     * int p(2byte)
                     * */
                    int stateV = buffer[i + 2] & 0xFF;
                    // Bytes 2 and 3 give the packet kind and detail; bytes 4-9 carry x, y and
                    // pressure.
                    int stateDetail = buffer[i + 3] & 0xFF;
                    int x = ByteUtils.combineCoordinateBytes(buffer[i + 4], buffer[i + 5]);
                    int y = ByteUtils.combineCoordinateBytes(buffer[i + 6], buffer[i + 7]);
                    int p = ByteUtils.combineCoordinateBytes(buffer[i + 8], buffer[i + 9]);
                    //动作：0 无效，1 按下，2 移动，3 抬起，4 空闲
                    int actionType = 4;
                    /*在数字笔动作中，我们约定：按笔状态时，为down；
                    * 抬笔状态时，为up；移动或者接触状态时，为move；
                    * 除此之外的情况全部为invalid
                    **/
                    if (stateV == 0x01) {
                        //设备状态
                        int dataVal = buffer[i + 4] & 0xFF;
                        // In a device-state packet bytes 4 and 5 are read as a state value and an
                        // error code instead of a coordinate, and each is reported only when
                        // detail is 1.
                        int dataMode = buffer[i + 5] & 0xFF;
                        if (dataVal > 0) {
                            if (stateDetail == 1)
                                dataListener.onStateChanged(dataVal);
                        }
                        if (dataMode > 0) {
                            if (stateDetail == 1)
                                dataListener.onError(dataMode);
                        }
                        // Device-state packets are never pen actions.
                        actionType = 0;
                    } else if (stateV == 0x02) {//数据包说明
                        // Derives the pen action from detail and the previous action: detail 1
                        // after idle (4) or invalid (0) is a press (1), otherwise a move (2);
                        // detail 2 or 0 after a press or move is a lift (3).
                        switch (stateDetail) {
                            case 1:
                                if (lastState == 0 || lastState == 4) {
                                    actionType = 1;
                                } else {
                                    actionType = 2;
                                }
                                break;
                            // A detail 2 without a preceding press or move is invalid (0).
                            case 2:
                                if (lastState == 1 || lastState == 2) {
                                    actionType = 3;
                                } else {
                                    actionType = 0;
                                }
                                break;
                            // A detail 0 outside a stroke keeps the initial idle value 4.
                            case 0:
                                if (lastState == 1 || lastState == 2) {
                                    actionType = 3;
                                }
                                break;
                            default:
                                actionType = 0;
                                break;
                        }
                    } else {
                        actionType = 0;
                    }
                    // Invalid and move points at exactly the previous coordinates are dropped, and
                    // the previous state is left as it was.
                    boolean unchanged = false;
                    if (actionType == 0) {
                        //检测到当前为无效点阵
                        if (Math.abs(x - lastX) <= 0 && Math.abs(y - lastY) <= 0) {
                            unchanged = true;
                        }
                    }
                    if (actionType == 2) {
                        if (Math.abs(x - lastX) <= 0 && Math.abs(y - lastY) <= 0) {
                            unchanged = true;
                        }
                    }
                    // pending tracks an open stroke so every stroke a listener sees starts with a
                    // press and ends with a lift.
                    if (!unchanged) {
                        /**
                         * pending记录是否处于按下状态：未按下时的移动点转为按下，抬起时清除
                         * */
                        if (actionType == 2) {
                            // A move with no open stroke is reported as a press, e.g. when the
                            // press packet was lost.
                            if (pending) {
                            } else {
                                actionType = 1;
                                pending = true;
                            }
                        } else if (actionType == 1) {
                            pending = true;
                        } else {
                            // Any other action closes an open stroke; if its coordinates are zero
                            // or negative, the last coordinates are reused and the point becomes a
                            // lift.
                            if (pending) {
                                if (x <= 0 || y <= 0) {
                                    x = lastX;
                                    y = lastY;
                                    actionType = 3;
                                }
                                pending = false;
                            }
                        }
                        // raw values keep the board coordinates; x and y are scaled into
                        // displayRect.
                        PenPoint point = new PenPoint();
                        point.rawY = y;
                        point.rawX = x;
                        // Linear scaling: with displayRect left 0, width 1000 and refWidth 20000,
                        // raw x 5000 maps to 250.
                        point.x = displayRect.left + (int) (x * displayRect.width() / refWidth);
                        point.y = displayRect.top + (int) (point.rawY * displayRect.height() / refHeight);
                        point.pressure = (float) p * 1.0f / maxValue;
                        point.action = actionType;
                        if (dataListener != null) {
                            dataListener.onDeviceFound(point);
                        }
                        lastX = x;
                        lastY = y;
                        lastState = actionType;
                    }
                    // An accepted point consumes exactly 10 bytes.
                    pos = i + 10;
                    i = pos;
                } else {
                    i += 1;
                }
            } else if (type == 0xFEFE) {
                /**
                 * info data start
                 * FEFE
                 * int cmd(1byte)
                 * int len(2byte) 后续数据长度
                 * byte[] 从第7字节开始
                 * */
                int cmd = buffer[i + 2] & 0xFF;
                // Bytes 3-4 give the payload length, and the payload starts 7 bytes after the
                // header.
                int dataLen = ByteUtils.combineBytes(buffer[i + 3], buffer[i + 4]);
                // A command of 200 or more or a length of 512 or more is treated as a false header
                // and skipped by one byte.
                if (cmd >= 200 || dataLen >= 512) {
                    i += 1;
                    continue;
                }
                // An incomplete info packet is skipped here, but pos does not move, so its bytes
                // are kept and parsed again once the rest arrives.
                if (i + dataLen + 7 > length) {
                    i += 1;
                    continue;
                }
                // Board info: sensor type, width, height and maximum pressure in the payload.
                if (cmd == 0x61) {
                    int sensorType = buffer[i + 7] & 0xFF;
                    //板子数据
                    int width = ByteUtils.combineBytes(buffer[i + 8], buffer[i + 9]);
                    int height = ByteUtils.combineBytes(buffer[i + 10], buffer[i + 11]);
                    int pressureMax = ByteUtils.combineBytes(buffer[i + 12], buffer[i + 13]);
                    // Only the first board-info packet after a connect or disconnect sets the
                    // reference sizes and pressure scale.
                    if (deviceInfo == null) {
                        maxValue = pressureMax;
                        refWidth = width;
                        refHeight = height;
                        deviceInfo = new DeviceInfo(sensorType, width, height, pressureMax);
                    }
                    // Without a uuid the board is asked for its identity, which arrives as command
                    // 0x03.
                    if (deviceInfo.getUuid() == null) {
                        Log.e("--tqh", "如果识别为空，写进去一个身份信息");
                        writeCommand("FEFE0200000000");
                    }
                } else if (cmd == 0x03) {
                    Log.e("--tqh", "收到一个新的身份信息");
                    // Each payload byte is turned into its decimal text and passed through
                    // ByteUtils.formatByte before joining.
                    StringBuilder uuid = new StringBuilder();
                    for (int j = i + 7; j < dataLen + i + 7; j++) {
                        int idByte = buffer[j] & 0xFF;
                        String idDigits = String.valueOf(idByte);
                        uuid.append(ByteUtils.formatByte(idDigits));
                    }
                    // The uuid is stored only when a data listener exists and board info arrived
                    // first; checkRunnable is waiting for exactly this.
                    if (dataListener != null && deviceInfo != null) {
                        deviceInfo.setUuid(uuid.toString());
                        Log.e("--tqh 板子信息", uuid.toString());
                    }
                }
                // An info packet consumes its 7 header bytes plus the payload.
                pos = dataLen + i + 7;
                i = pos;
            } else {
                i += 1;
            }
        }
        // Moves the unparsed tail to the start of buffer; when nothing was parsed (pos 0) the tail
        // already starts at index 0 and only bufferLength is updated.
        int size = length - pos;
        if (pos > 0 && pos < length && size > 0) {
            System.arraycopy(buffer, pos, buffer, 0, size);
        }
        bufferLength = size;
    }

    /**
     * Board information from the 0x61 packet plus the identity; cleared by disconnect so the next
     * link reads it again.
     */
    private DeviceInfo deviceInfo;
    /**
     * Starts as idle (4) so the first detail-1 point counts as a press.
     */
    private int lastState = 4;
    private int lastX = 0, lastY = 0;

    /**
     * Reassembly buffer; only the first bufferLength bytes hold data carried over from earlier
     * notifications.
     */
    private byte[] buffer = new byte[1024];
    private int bufferLength = 0;
    private boolean pending = false;

    private void handleRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {

    }

    /**
     * Records the state and acts on it: 3 starts the identity wait (or jumps to 1 when a uuid is
     * already known), 1 clears the reassembly buffer, any other value closes the GATT.
     */
    private void setConnectState(int state) {
        // After a manual disconnect (4) later callbacks change nothing until connect resets the
        // state to -1.
        if (connectState == 4) {//认为断开了其它的级别不做处理
            return;
        }
        connectState = state;
        if (state == 3) {
            /**
             * 如果身份信息已经有了，就立即设置为成功，反之人工发起读取身份信息
             * */
            if (deviceInfo == null || deviceInfo.getUuid() == null) {
                // Resets the wait to five seconds and removes any queued run so only one poll loop
                // is active.
                timeout = 5000;
                handler.removeCallbacks(checkRunnable);
                handler.post(checkRunnable);
                Log.e("--tqh", "预计deviceInfo为空");
            } else {
                deviceInfo.address = bluetoothDevice.getAddress();
                deviceInfo.name = bluetoothDevice.getName();
                connectState = 1;
            }
        } else if (state == 1) {
            bufferLength = 0;
        } else {
            // Failure and disconnect states release the GATT so a new connect starts cleanly.
            disconnectGatt();
        }
        // The listener is called 10 ms later with the state read at that moment, so it sees the
        // latest value if the state changed meanwhile.
        if (dataListener != null)
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dataListener.onDeviceConnected(new ConnectState(connectState));
                }
            }, 10);
    }

    /**
     * Enables notification
     *
     * @param gatt           BluetoothGatt
     * @param characteristic BluetoothGattCharacteristic
     * @param listening      whether or not listen
     */
    private boolean enableNotification(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, boolean listening) {
        // Returns false without an adapter or GATT, when the stack refuses notification, when the
        // characteristic is not listed, or when it has no client configuration descriptor;
        // otherwise returns whether the descriptor write was started.
        if (bluetoothAdapter == null || gatt == null) {
            return false;
        }
        if (!gatt.setCharacteristicNotification(characteristic, listening)) {
            return false;
        }
        // The membership check is a substring match against the bracketed, comma-joined UUID list.
        if (!Arrays.toString(characteristicUuids).contains(characteristic.getUuid().toString())) {
            return false;
        }
        BluetoothGattDescriptor clientConfig = characteristic.getDescriptor(descriptorUuid);
        if (clientConfig == null) {
            return false;
        }
        // Writing ENABLE_NOTIFICATION_VALUE to the client configuration descriptor makes the board
        // send notifications.
        clientConfig.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        return gatt.writeDescriptor(clientConfig);
    }

    /**
     * 设置直接通知
     */
    private boolean enableNotifyIfSupported(List<BluetoothGattService> list) {
        // Returns true for the first listed characteristic under a listed service and stops
        // searching there; notification is requested on bluetoothGatt, the connection opened by
        // connect.
        boolean result = false;
        if (list == null) return result;
        for (BluetoothGattService service : list) {
            Log.i("--tqh", "setCharacteristicNotify UUID: " + service.getUuid().toString().trim());
            if (Arrays.toString(serviceUuids).contains(service.getUuid().toString().trim())) {
                List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
                for (BluetoothGattCharacteristic characteristic : characteristics) {
                    if (Arrays.toString(characteristicUuids).contains(characteristic.getUuid().toString())
                            && (characteristic.getProperties() | BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                        result = true;
                        enableNotification(bluetoothGatt, characteristic, true);
                        break;
                    }
                }
            }
            if (result == true) break;
        }
        return result;
    }

    private BleManager() {
        //初始化
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = 0;
        }
    }

    /**
     * Converts two hex characters per byte, high nibble first, accepting either case; "FE" gives
     * 0xF0 | 0x0E = 0xFE.
     */
    public static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        char[] hexChars = hex.toCharArray();
        int[] val = new int[2];
        for (int i = 0, j = 0; i < hexChars.length; j++) {
            for (int c = 0; c < 2; c++) {
                if (hexChars[i + c] >= '0' && hexChars[i + c] <= '9') {
                    val[c] = hexChars[i + c] - '0';
                } else if (hexChars[i + c] >= 'A' && hexChars[i + c] <= 'F') {
                    val[c] = hexChars[i + c] - 'A' + 10;
                } else if (hexChars[i + c] >= 'a' && hexChars[i + c] <= 'f') {
                    val[c] = hexChars[i + c] - 'a' + 10;
                }
            }
            val[0] = (val[0] & 0xf) << 4;
            val[1] = val[1] & 0xf;
            byte b = (byte) (val[0] | val[1]);
            bytes[j] = b;
            i += 2;
        }
        return bytes;
    }


    public void setDataListener(BleScanListener listener) {
        dataListener = listener;
    }

    /**
     * 开始扫描，通过scanListener回调设备
     */
    @SuppressLint("MissingPermission")
    public void startScan() {
        // Needs init to have run: context and bluetoothAdapter come from it.
        if (!isBleSupported()) return;
        // Stopping first means a repeated call restarts the scan instead of registering the
        // callback twice.
        stopScan();
        scanning = true;
        bluetoothAdapter.startLeScan(scanCallback);
        scanListener.onScanStarted();
    }

    @SuppressLint("MissingPermission")
    public void stopScan() {
        if (scanning) {
            scanning = false;
            if (bluetoothAdapter != null) {
                bluetoothAdapter.stopLeScan(scanCallback);
                scanListener.onScanStopped();
            }
        }
    }

    /**
     * Sends the hex string as bytes to characteristic fff2 of service fff0; returns quietly when
     * there is no connection, service or characteristic.
     */
    public void writeCommand(String hexString) {
        if (bluetoothGatt == null) return;
        BluetoothGattService service = bluetoothGatt.getService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"));
        if (service == null) return;
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(writeCharacteristicUuid);
        if (characteristic == null) return;
        characteristic.setValue(hexToBytes(hexString));
        boolean send = bluetoothGatt.writeCharacteristic(characteristic);
        Log.e("Adlog", "发送状态:" + send);
    }

    /**
     * Clears the reassembly buffer, then disconnects and closes the GATT and drops the reference.
     */
    private void disconnectGatt() {
        if (bluetoothGatt == null) return;
        bufferLength = 0;
        bluetoothGatt.disconnect();
        bluetoothGatt.close();
        bluetoothGatt = null;
    }

    public int disconnect() {
        // State 4 is set before closing so callbacks triggered by the close are ignored by
        // setConnectState.
        connectState = 4;
        disconnectGatt();
        deviceInfo = null;
        return 0;
    }

    private static final UUID writeCharacteristicUuid = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    private static final UUID readCharacteristicUuid = UUID.fromString("00000003-0000-1000-8000-00805f9b34fb");

    private static final UUID notifyCharacteristicUuid = UUID.fromString("00000002-0000-1000-8000-00805f9b34fb");

    /**
     * A scan is stopped before connecting.
     */
    public int connectDevice(String address) {
        stopScan();
        return connect(address);
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    @SuppressLint("MissingPermission")
    private int connect(String address) {
        // -1 means no adapter (init not called) or an empty address; -4 means Bluetooth is off; 0
        // means the connect request was issued and the result arrives through gattCallback.
        if (bluetoothAdapter == null || TextUtils.isEmpty(address))
            return -1;
        if (!isBluetoothEnabled()) return -4;
        // Resetting to -1 lets setConnectState work again after a manual disconnect.
        connectState = -1;
        disconnectGatt();
        BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
        if (device == null) return -1;
        // autoConnect is false, so a direct connection attempt is made once.
        bluetoothGatt = device.connectGatt(context, false, gattCallback);
        Log.e("--tqh", "bleConnect");
        return 0;
    }

    public boolean isBluetoothEnabled() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    public boolean isBleSupported() {
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return false;
        }
        return true;
    }

    /**
     * Orientation 0 selects the alternate board size, any other value the default; this overrides
     * sizes the board reported.
     */
    public void setOrientation(int orientation) {
        if (orientation == 0) {
            refHeight = BoardSize.alternateHeight;
            refWidth = BoardSize.alternateWidth;
        } else {
            refHeight = BoardSize.defaultHeight;
            refWidth = BoardSize.defaultWidth;
        }
    }

    private RectF displayRect;

    /**
     * @param left        左起始位置
     * @param top         顶部起始位置
     * @param right       右起始位置
     * @param bottom      低部起始位置
     * @param displayRect 是否按板子比例居中
     * @return 根据显示矩形保持比例空余的位置
     */
    public RectF setDisplayRect(int left, int top, int right, int bottom, boolean displayRect) {
        // Throws when the bounds are inverted; equal bounds are accepted.
        if (left > right) {
            throw new IllegalArgumentException("must left < right  ");
        }
        if (top > bottom) {
            throw new IllegalArgumentException("must bottom < top  ");
        }
        // Without centering, displayRect is exactly the given bounds.
        this.displayRect = new RectF(left, top, right, bottom);
        if (displayRect) {
            float w = right - left, h = bottom - top;
            // Centering keeps the board's aspect ratio: with ratio 1.5, left 0, top 0, width 1000
            // and height 500, the width shrinks to 750 and left becomes 125, right 875.
            float ratio = this.refWidth / this.refHeight;
            if ((w / h) > ratio) {
                float wN = h * ratio;
                this.displayRect.left = (w - wN) / 2;
                this.displayRect.right = wN + this.displayRect.left;
            } else {
                // A view narrower than the ratio keeps its width and takes the height from it,
                // centred vertically.
                float hN = w / ratio;
                this.displayRect.top = (h - hN) / 2;
                this.displayRect.bottom = hN + this.displayRect.top;
            }
        }
        return this.displayRect;
    }

    public void setScanListener(BleConnectListener listener) {
        this.scanListener = listener;
    }

    /**
     * Keeps the context and the Bluetooth adapter that scanning and connecting use (nothing set
     * them before).
     */
    public void init(Context context) {
        // The application context is kept so the singleton does not hold an activity.
        this.context = context.getApplicationContext();
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }
}
