/*
 * onCreate wires up the buttons, the device list and the board view, then registers scanListener
 * and dataListener with BleFacade. Tapping connect starts a scan; each board reported is added
 * once to devices, with its name added to deviceAdapter, and tapping a row connects by that
 * board's address. Connection states and pen points arrive through dataListener and are moved onto
 * the UI thread, where each point drives boardView's touchDown, touchMove or touchUp. Saving
 * writes boardView's bitmap to the cache directory and finishes with RESULT_OK; onDestroy stops
 * the scan and disconnects.
 */
package com.sk.ygtx.zxyb;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.tcboard.TcBoardView;
import com.zxyb.zxybbaselib.entity.BleDevice;
import com.zxyb.zxybbaselib.entity.ConnectState;
import com.zxyb.zxybbaselib.entity.ConnectedDevice;
import com.zxyb.zxybbaselib.entity.DeviceInfo;
import com.zxyb.zxybbaselib.entity.PenPoint;
import com.zxyb.zxybbaselib.entity.ScannedDevice;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.bluetooth.listener.BleConnectListener;
import app.bluetooth.listener.BleScanListener;
import g.h.ble.BleFacade;
import g.h.ble.BleManager;

/**
 * 手写板: finds a Bluetooth pen board, connects to it and draws the strokes the pen writes (a finger
 * draws too); "完成" saves the drawing as a PNG and returns its path as "writeUrl". An optional
 * "URL" (the question's image) is shown under the drawing.
 */
public class WriteBoardActivity extends BaseActivity {

    private TcBoardView boardView;
    private TextView stateTextView;
    private ListView deviceListView;
    private ArrayAdapter<String> deviceAdapter;
    /**
     * Kept in step with deviceAdapter: entry i here is the board whose name is row i, which is
     * what lets a row's position pick its BleDevice.
     */
    private final List<BleDevice> devices = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_board);
        ((TextView) findViewById(R.id.title)).setText("手写板");
        boardView = findViewById(R.id.write_board_view);
        stateTextView = findViewById(R.id.write_board_state_text_view);
        deviceListView = findViewById(R.id.write_board_device_list_view);
        // Without the URL extra, the background image view is left as the layout defines it.
        if (getIntent().hasExtra("URL")) {
            Glide.with(this).load(getIntent().getStringExtra("URL")).into((ImageView) findViewById(R.id.write_board_background_image_view));
        }
        // Created empty and filled with names only, so the BleDevice objects themselves live in
        // devices.
        deviceAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        deviceListView.setAdapter(deviceAdapter);
        deviceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes devices directly; this works because both lists are always
                // cleared and appended together.
                connect(devices.get(position));
            }
        });
        // One listener serves all four buttons and picks the action by view id; any other id does
        // nothing.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.back:
                        finish();
                        break;
                    case R.id.write_board_connect_bt:
                        startScan();
                        break;
                    case R.id.write_board_clear_bt:
                        boardView.clear();
                        break;
                    case R.id.write_board_save_bt:
                        saveDrawing();
                        break;
                }
            }
        };
        findViewById(R.id.back).setOnClickListener(listener);
        findViewById(R.id.write_board_connect_bt).setOnClickListener(listener);
        findViewById(R.id.write_board_clear_bt).setOnClickListener(listener);
        findViewById(R.id.write_board_save_bt).setOnClickListener(listener);

        // Initialised before the listeners are set and before any scan can start.
        BleManager.getInstance().init(this);
        BleFacade.setScanListener(scanListener);
        BleFacade.setDataListener(dataListener);
        BleFacade.setOrientation(1);
        // the pen's points are mapped into the board view, kept at the board's proportions
        boardView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Sends the view's current size: for example, right 1080 minus left 0 and bottom
                // 1500 minus top 0 give a 1080 by 1500 rect. It reruns on every layout change, so
                // a resize or rotation updates the mapping.
                BleFacade.setDisplayRect(0, 0, right - left, bottom - top, true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the scan and drops the connection before the activity goes away, so the board is
        // not left scanning or connected after the screen closes.
        BleManager.getInstance().stopScan();
        BleFacade.disconnect();
        super.onDestroy();
    }

    private void startScan() {
        // Each check returns early with a toast, leaving the list and the state text unchanged.
        if (!BleManager.getInstance().isBleSupported()) {
            Toast.makeText(this, "本机不支持蓝牙手写板", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!BleManager.getInstance().isBluetoothEnabled()) {
            Toast.makeText(this, "请先打开蓝牙", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both lists are emptied together so their positions still match for the new scan's
        // results.
        devices.clear();
        deviceAdapter.clear();
        deviceListView.setVisibility(View.VISIBLE);
        stateTextView.setText("正在搜索手写板…");
        BleFacade.startScan();
    }

    private void connect(BleDevice device) {
        // The list is hidden before the attempt, so after a failure it comes back only when
        // connect is pressed again.
        deviceListView.setVisibility(View.GONE);
        // device.name fills %s; for example, a board named P1 shows 正在连接P1….
        stateTextView.setText(String.format("正在连接%s…", device.name));
        // A nonzero return is taken as an immediate failure; success is reported later through
        // onDeviceConnected.
        if (BleFacade.connect(device.address) != 0) {
            stateTextView.setText("连接失败");
        }
    }

    private void saveDrawing() {
        Bitmap bitmap = boardView.getCacheBitmap();
        // A null bitmap is treated as nothing written yet, and the screen stays open.
        if (bitmap == null) {
            Toast.makeText(this, "写点东西再提交吧", Toast.LENGTH_SHORT).show();
            return;
        }
        // The millisecond timestamp gives each save its own file name in the app's cache
        // directory.
        File file = new File(getCacheDir(), "write_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        // An absolute file path is returned, not a URI, and it points into this app's cache
        // directory.
        data.putExtra("writeUrl", file.getAbsolutePath());
        setResult(RESULT_OK, data);
        finish();
    }

    /** Boards found by the scan (its start and stop are not shown). */
    private final BleConnectListener scanListener = new BleConnectListener() {
        @Override
        public void onScanStopped() {
        }

        @Override
        public void onScanStarted() {
        }

        @Override
        public void onDeviceReady(final BleDevice device) {
            // devices and deviceAdapter are only touched on the UI thread, which keeps the
            // duplicate check and the paired appends in order.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Boards are matched by address, so the same address reported twice still
                    // gives one row.
                    for (BleDevice known : devices) {
                        if (known.address.equals(device.address)) {
                            return;
                        }
                    }
                    // Appended to both lists in the same step, so the row index and the devices
                    // index stay equal.
                    devices.add(device);
                    deviceAdapter.add(device.name);
                }
            });
        }
    };

    /** The connection state and the pen's points; they arrive on the Bluetooth thread. */
    private final BleScanListener dataListener = new BleScanListener() {
        @Override
        public void onError(int errorCode) {
        }

        @Override
        public void onStateChanged(int state) {
        }

        @Override
        public void onDeviceFound(ScannedDevice device) {
            // The cast holds only while every object passed here is a PenPoint; point is final so
            // the posted Runnable can read it.
            final PenPoint point = (PenPoint) device;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 1 down, 2 move, 3 up; invalid and idle points draw nothing
                    switch (point.action) {
                        case 1:
                            boardView.touchDown(point.x, point.y);
                            break;
                        case 2:
                            boardView.touchMove(point.x, point.y);
                            break;
                        case 3:
                            boardView.touchUp(point.x, point.y);
                            break;
                    }
                }
            });
        }

        @Override
        public void onDeviceConnected(ConnectedDevice device) {
            // The state is read on the Bluetooth thread, and only the int is carried over to the
            // UI thread.
            final int state = ((ConnectState) device).getState();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DeviceInfo info = BleFacade.getDeviceInfo();
                    // State 1 shows the board's name only when device info is available, and state
                    // 3 shows the identifying text. Any other state, including 1 with no info,
                    // shows 未连接.
                    if (state == 1 && info != null) {
                        stateTextView.setText(String.format("已连接%s", info.name));
                    } else if (state == 3) {
                        stateTextView.setText("正在识别手写板…");
                    } else {
                        stateTextView.setText("未连接");
                    }
                }
            });
        }
    };
}
