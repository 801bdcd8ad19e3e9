/*
 * Appends a slice of a byte array to a list of boxed bytes.
 */
package com.belnolix.devicelib.utils;

import java.util.List;

public class Util {

    /**
     * 将src[offset .. offset + len)追加到list
     */
    public static void byteToList(byte[] src, int offset, int len, List<Byte> list) {
        // Bounds are not checked first, so a slice running past src throws
        // ArrayIndexOutOfBoundsException after the bytes before the end were already added.
        for (int i = offset; i < offset + len; i++) {
            list.add(src[i]);
        }
    }
}
