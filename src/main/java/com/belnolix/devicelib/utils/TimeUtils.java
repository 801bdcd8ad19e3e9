/*
 * Reads the system clock and the default time zone for callers that stamp or convert times.
 */
package com.belnolix.devicelib.utils;

import java.util.TimeZone;

public class TimeUtils {

    /**
     * The default time zone's offset from UTC now, in seconds, east positive.
     */
    public static int getZoneOffset() {
        // getOffset includes any daylight saving in force now; dividing the milliseconds by 1000
        // gives 28800 for GMT+08:00 and -18000 for GMT-05:00.
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000;
    }

    /**
     * 当前时间戳,单位毫秒
     */
    public static long getTimeChuo() {
        return System.currentTimeMillis();
    }
}
