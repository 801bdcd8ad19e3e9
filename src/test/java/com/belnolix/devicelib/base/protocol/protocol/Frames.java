/*
 * Builds test frames from mixed parts, where each Integer gives one value and each String gives
 * its characters' codes, and turns encoded frames into uppercase hex strings to compare against.
 */
package com.belnolix.devicelib.base.protocol.protocol;

import com.belnolix.devicelib.base.protocol.entity.EncodeDataType;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes frames for the tests: each Integer is one byte, each String its ASCII characters.
 */
class Frames {

    static int[] ints(Object... parts) {
        List<Integer> values = new ArrayList<>();
        for (Object part : parts) {
            if (part instanceof String) {
                for (char ch : ((String) part).toCharArray()) {
                    values.add((int) ch);
                }
            } else {
                // Any part that is neither a String nor an Integer throws ClassCastException here.
                values.add((Integer) part);
            }
        }
        return values.stream().mapToInt(Integer::intValue).toArray();
    }

    static byte[] bytes(Object... parts) {
        int[] values = ints(parts);
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            // Only the low eight bits are kept, so 0xFF and 0x1FF both become byte -1.
            bytes[i] = (byte) values[i];
        }
        return bytes;
    }

    static List<String> hex(List<EncodeDataType> frames) {
        List<String> result = new ArrayList<>();
        for (EncodeDataType frame : frames) {
            StringBuilder builder = new StringBuilder();
            for (byte b : frame.getData()) {
                // %02X prints a negative byte as its unsigned two digits, so byte -1 gives FF.
                builder.append(String.format("%02X", b));
            }
            result.add(builder.toString());
        }
        return result;
    }
}
