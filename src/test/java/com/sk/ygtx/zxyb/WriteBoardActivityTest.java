/*
 * Drives WriteBoardActivity's Bluetooth LE pen board through Robolectric's Bluetooth shadows. The
 * first test turns LE and the adapter on, feeds one scan result, and clicks the listed device. It
 * gives the GATT connection a service with a notifying characteristic, then pushes raw
 * notification bytes through the GATT callback. It checks the state text, the paths stored on the
 * TcBoardView, and that saving returns RESULT_OK with the path of a picture as wide as the board.
 * The second test checks the toasts when LE is missing, when Bluetooth is off, and when saving
 * with nothing written.
 */
package com.sk.ygtx.zxyb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.tcboard.TcBoardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class WriteBoardActivityTest {
    /**
     * getRemoteDevice throws IllegalArgumentException unless the address has the colon-separated
     * form, so the test needs a well-formed one.
     */
    private static final String ADDRESS = "00:11:22:33:44:55";

    private static String state(Activity activity) {
        return ((TextView) activity.findViewById(R.id.write_board_state_text_view)).getText().toString();
    }

    /**
     * Lets the tables be written as unsigned values: the cast keeps the low eight bits, so 0xFE
     * becomes the byte -2 and 0x03 stays 3.
     */
    private static byte[] bytes(int... values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            bytes[i] = (byte) values[i];
        }
        return bytes;
    }

    @Test
    public void connectsAPenAndReturnsWhatItWrote() {
        // Both the LE feature and an enabled adapter must be set before the connect click; the
        // second test shows that without either, the click only toasts.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        WriteBoardActivity activity = Robolectric.buildActivity(WriteBoardActivity.class).setup().get();

        // the scan finds a board; tapping it connects
        activity.findViewById(R.id.write_board_connect_bt).performClick();
        BluetoothDevice pen = adapter.getRemoteDevice(ADDRESS);
        shadowOf(pen).setName("ZXYB-Pen");
        // Calls the one callback the activity registered for the LE scan, which delivers the pen
        // as a result with RSSI -50 and an empty scan record.
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(pen, -50, new byte[0]);
        ListView devices = activity.findViewById(R.id.write_board_device_list_view);
        assertEquals("ZXYB-Pen", devices.getAdapter().getItem(0));
        // performItemClick calls the list's item click listener with position 0 even though the
        // view passed is null.
        devices.performItemClick(null, 0, 0);
        assertEquals("正在连接ZXYB-Pen…", state(activity));

        // the board offers its notifying characteristic, then tells its size and its id
        BluetoothGatt gatt = shadowOf(pen).getBluetoothGatts().get(0);
        // The 00002902 descriptor is the standard Client Characteristic Configuration descriptor,
        // which a client writes to switch notifications on.
        BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        // The service is registered before the simulated connection, so it is already there when
        // service discovery runs after the connection.
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(pen).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        notify.setValue(bytes(0xFE, 0xFE, 0x61, 0, 7, 0, 0, 1, 0x52, 0x08, 0x39, 0xD0, 0x08, 0x00,
                0xFE, 0xFE, 0x03, 0, 4, 0, 0, 1, 2, 3, 4));
        // The whole value arrives in a single onCharacteristicChanged call, as one notification
        // would.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify);
        // Advances the main looper by 200 ms, so UI work the notification posted, including
        // delayed work, runs before the state text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("已连接ZXYB-Pen", state(activity));

        // the pen goes down, moves and goes up: one stroke
        notify.setValue(bytes(0xFE, 0x06, 0x02, 0x01, 0xE8, 0x03, 0xE8, 0x03, 0x64, 0,
                0xFE, 0x06, 0x02, 0x01, 0xB8, 0x0B, 0xD0, 0x07, 0x64, 0,
                0xFE, 0x06, 0x02, 0x02, 0xB8, 0x0B, 0xD0, 0x07, 0, 0));
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify);
        TcBoardView board = activity.findViewById(R.id.write_board_view);
        // The events in this one notification are expected to leave exactly two entries in the
        // board's getPaths().
        assertEquals(2, board.getPaths().size());

        // a frame draws the board, then "完成" hands back the picture
        board.draw(new android.graphics.Canvas(Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888)));
        activity.findViewById(R.id.write_board_save_bt).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result intent carries the saved picture's path under writeUrl; the file must exist
        // and decode to the board's width.
        File picture = new File(shadowOf(activity).getResultIntent().getStringExtra("writeUrl"));
        assertTrue(picture.exists());
        assertEquals(board.getWidth(), BitmapFactory.decodeFile(picture.getPath()).getWidth());
    }

    @Test
    public void needsBluetoothLeSwitchedOnAndSomethingWritten() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        WriteBoardActivity activity = Robolectric.buildActivity(WriteBoardActivity.class).setup().get();
        // LE is switched off only after the activity is built, so the check must happen on the
        // connect click and not at creation.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false);
        activity.findViewById(R.id.write_board_connect_bt).performClick();
        assertEquals("本机不支持蓝牙手写板", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // With the feature present but the adapter disabled, the same click gives the second
        // toast.
        shadowOf(adapter).setEnabled(false);
        activity.findViewById(R.id.write_board_connect_bt).performClick();
        assertEquals("请先打开蓝牙", ShadowToast.getTextOfLatestToast());

        // Nothing was drawn in this test, so save only toasts and the activity stays open.
        activity.findViewById(R.id.write_board_save_bt).performClick();
        assertEquals("写点东西再提交吧", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
