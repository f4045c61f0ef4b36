/*
 * Converts between bytes and Base64 text using the standard alphabet with '=' padding. Encoding
 * packs each group of up to three input bytes into a 24-bit value and emits four characters,
 * padding short tail groups. Decoding looks each character up in a static table built once at
 * class load and feeds the 6-bit values through a bit accumulator. The public methods swallow
 * exceptions: decode then yields null and encode an empty string.
 */
package app.codec;

public class Base64Codec { // List those characters that are permitted in base64-encoded data

    /**
     * Index 64 is the padding character, reached only by the encoder when a group lacks bytes; the
     * decoder's table has no entry for it.
     */
    private static  char[] alphabet = ("ABCDEFGHIJKLMNOPQRSTUVWXYZ" + "abcdefghijklmnopqrstuvwxyz" + "0123456789" + "+/=").toCharArray();

    /**
     * Maps a character code to its 6-bit value, or -1 for any character the decoder must skip.
     */
    private static byte[] decodeTable = new byte[256];

    static {
        for (int i = 0; i < 256; ++i) {
            // Start every slot at -1 so that padding, whitespace and any other non-alphabet
            // character is ignored by decodeChars.
            decodeTable[i] = -1;
        }

        for (int i = 'A'; i <= 'Z'; ++i) {
            decodeTable[i] = (byte) (i - 'A');
        }

        for (int i = 'a'; i <= 'z'; ++i) {
            decodeTable[i] = (byte) (i - 'a' + 26);
        }

        for (int i = '0'; i <= '9'; ++i) {
            decodeTable[i] = (byte) (i - '0' + 52);
        }

        decodeTable['+'] = 62;
        decodeTable['/'] = 63;
    }

    /*
     * decode a bulk string of base64 characters
     */
    private static byte[] decodeChars(char[] inData) {

        int inLength = inData.length; // number of chars to decode
        // Three bytes per four characters, rounding up; e.g. "TWE=" has 4 chars giving (4+3)/4*3 =
        // 3, and the trailing '=' below brings it to 2.
        int outLength = (inLength + 3) / 4 * 3;
        int value, savi;
        int accum = 0;
        int accBits = 0;
        // minus one for every '=' padding byte at the end
        if (inData.length > 0 && inData[inData.length - 1] == '=') {
            --outLength;
        }
        // minus another if second last is '='
        if (inData.length > 1 && inData[inData.length - 2] == '=') {
            --outLength;
        }
        byte[] outData = new byte[outLength];
        savi = 0; // index to put next decoded byte
        // Each kept character adds 6 bits, and once 8 or more are pending the top 8 of them form
        // the next byte. For "TWE" that is 6 bits, then 12 giving a byte and leaving 4, then 10
        // giving a byte and leaving 2, so two bytes come out.
        for (int i = 0; i < inData.length; i++) {
            value = decodeTable[inData[i] & 0xFF];
            if (value >= 0) {

                accBits += 6;
                // Bits pushed past the top of the int are never read, since at most 12 pending
                // bits are ever needed.
                accum = accum << 6 | value; // shift in those
                if (accBits >= 8) {

                    accBits -= 8;
                    outData[savi] = (byte) ((accum >> accBits) & 255);
                    ++savi;
                }
            }
        }
        return outData;
    }

    public static byte[] decode(String data) {
        // Stays null when decoding throws, for example when data is null, so callers must check
        // for it.
        byte[] bytes = null;
        try {
            char[] chars = data.toCharArray();
            bytes = decodeChars(chars);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    /*
     * encode a bulk string of byte chars into base64 chars
     */
    private static char[] encodeChars(byte[] inData) {

        int i, j;
        int inLength = inData.length;
        // Four characters per started group of three bytes, e.g. 4 bytes give (4+2)/3*4 = 8
        // characters.
        int outLength = (inLength + 2) / 3 * 4;

        char[] outData = new char[outLength];
        int v;
        boolean
                third,
                twoLeft;
       // Each pass packs up to three bytes into v, high byte first, shifting left 8 per byte so
       // missing bytes read as zero bits.
       for(i = 0, j = 0; i < inData.length; i += 3, j += 4)
       {
           v = (inData[i] & 0xff) << 8;
           if(i + 1 < inData.length)
           {
               v |= inData[i + 1] & 0xff;
               third = true;
           } else
           {
               third = false;
           }
           v <<= 8;
           if(i + 2 < inData.length)
           {
               v |= inData[i + 2] & 0xff;
               twoLeft = true;
           } else
           {
               twoLeft = false;
           }
           // Characters are written from last to first, taking 6 bits at a time from the low end
           // of v, and a missing byte turns its slot into index 64. One byte 0x4D gives
           // v=0x4D0000, then '=', '=', index 16 and index 19, i.e. "TQ==".
           outData[j + 3] = alphabet[twoLeft ? v & 0x3f : 64];
           v >>= 6;
           outData[j + 2] = alphabet[third ? v & 0x3f : 64];
           v >>= 6;
           outData[j + 1] = alphabet[v & 0x3f];
           v >>= 6;
           outData[j + 0] = alphabet[v & 0x3f];
       }

        return outData;
    }

    public static String encode(byte[] data) {
        // Returned unchanged if encoding throws, such as for null input.
        String s = "";
        try {
            char[] chars = encodeChars(data);
            s = new String(chars);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }
}
