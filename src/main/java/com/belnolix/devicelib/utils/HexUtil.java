/*
 * Static helpers that move protocol data between int-held bytes, byte arrays and byte lists,
 * fixed-width big-endian integers, ASCII or UTF-8 text and lowercase hex. None of them keeps state
 * between calls; each result depends only on its arguments.
 */
package com.belnolix.devicelib.utils;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * 字节与十六进制转换工具
 */
public class HexUtil {

    /**
     * Indexed by a nibble value 0 to 15, so encodeHexStr must mask to four bits before each
     * lookup.
     */
    private static final char[] DIGITS_LOWER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * 判断value的第bit位是否为1
     */
    public static boolean binaryBitForByte(int value, int bit) {
        // Bit 0 is the least significant: value 5 (binary 101) gives true for bits 0 and 2 and
        // false for bit 1.
        return ((value >> bit) & 0x01) == 1;
    }

    /**
     * Joins one to four byte values big-endian, each taken as unsigned: 0x19, 0x8F gives 6543.
     */
    public static int byteIntArrayToInt(int... values) {
        int result = 0;
        for (int value : values) {
            // Shifting the running result left 8 makes room for the next value, and the & 0xFF
            // mask lets callers pass signed bytes, so -1 contributes 0xFF. A fifth value pushes
            // the first one out of the int.
            result = (result << 8) | (value & 0xFF);
        }
        return result;
    }

    /**
     * buf[offset .. offset + len) as bytes, or null when buf is null or the range runs outside it.
     */
    public static byte[] byteIntArrayToByteArray(int offset, int len, int[] buf) {
        // The whole range must fit, so a request one element too long returns null rather than a
        // shorter array; len 0 inside bounds gives an empty array.
        if (buf == null || offset < 0 || len < 0 || offset + len > buf.length) {
            return null;
        }
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            // The cast keeps only the low 8 bits, so 0xD2 becomes -46 and 0x1FF becomes -1.
            bytes[i] = (byte) buf[offset + i];
        }
        return bytes;
    }

    public static byte[] byteListToByteArray(List<Byte> byteList) {
        // A null list, or a null element when it is unboxed, throws NullPointerException.
        byte[] bytes = new byte[byteList.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = byteList.get(i);
        }
        return bytes;
    }

    /**
     * 4 bytes, high byte first.
     */
    public static byte[] intToByteArray(int value) {
        // Each shift is followed by a cast that keeps its low 8 bits: 1 gives {0, 0, 0, 1} and -1
        // gives four 0xFF bytes.
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    public static byte[] getASCIIBytes(String str) {
        // Characters above 0x7F are removed, not replaced, so the array can be shorter than the
        // string: "日志.txt" yields the four bytes of ".txt", and an all-Chinese string yields an
        // empty array.
        return str == null ? null : str.replaceAll("[^\\x00-\\x7F]", "").getBytes(StandardCharsets.US_ASCII);
    }

    public static String getASCIIString(byte[] bytes) {
        return bytes == null ? null : new String(bytes, StandardCharsets.US_ASCII);
    }

    public static String getUTF_8String(byte[] bytes) {
        // Invalid UTF-8 sequences come out as the replacement character U+FFFD.
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static String encodeHexStr(byte[] data) {
        // Two characters per byte, high nibble first; the right shift keeps the sign of negative
        // bytes, which the 0x0F mask removes: (byte) 0xD8 >> 4 is -3, masked to 0xD, so {0xFF,
        // 0xD8} gives "ffd8" and an empty array gives "".
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            out[i * 2] = DIGITS_LOWER[(data[i] >> 4) & 0x0F];
            out[i * 2 + 1] = DIGITS_LOWER[data[i] & 0x0F];
        }
        return new String(out);
    }
}
