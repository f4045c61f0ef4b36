package app.bluetooth.sdk.util;

/**
 * Byte helpers for the pen board's packets (used by g.h.ble.BleManager).
 */
public class ByteUtils {

    /**
     * Joins two bytes, high byte first, into an unsigned 16-bit value (0xFE, 0x06 gives 0xFE06).
     */
    public static int combineBytes(byte high, byte low) {
        // Masking with 0xFF stops sign extension, so 0xFE adds 254 rather than -2 before the
        // shift.
        return ((high & 0xFF) << 8) | (low & 0xFF);
    }

    /**
     * Joins the two bytes of a coordinate, low byte first, into an unsigned 16-bit value.
     */
    public static int combineCoordinateBytes(byte low, byte high) {
        // Same sum as combineBytes with the arguments swapped: low 0x10 and high 0x02 give 0x0210,
        // which is 528.
        return ((high & 0xFF) << 8) | (low & 0xFF);
    }

    /**
     * Pads a one-digit value with a leading zero.
     */
    public static String formatByte(String value) {
        // Only the length is checked, so "A" gives "0A" and "1F" stays as it is.
        if (value.length() < 2) {
            return "0" + value;
        }
        return value;
    }
}
