/*
 * Wraps android.util.Log so info and error lines share one "category: message" layout under the
 * caller's tag.
 */
package com.belnolix.devicelib.utils;

import android.util.Log;

/**
 * Logs under the tag, with the category from BleConstanst in front of the message.
 */
public class LogUtils {

    public static void i(String tag, String category, String msg) {
        Log.i(tag, category + ": " + msg);
    }

    public static void e(String tag, String category, String msg) {
        Log.e(tag, category + ": " + msg);
    }
}
