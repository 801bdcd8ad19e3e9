/*
 * Maps the hub working mode codes 0, 1 and 2 to AP, STA and APSTA and back.
 */
package com.belnolix.devicelib.base.protocol.entity.hubconfig;

/**
 * Wi-Fi Hub的工作模式
 */
public enum WifiWorkingMode {
    AP(0),
    STA(1),
    APSTA(2);

    private final int val;

    WifiWorkingMode(int val) {
        this.val = val;
    }

    public int getVal() {
        return val;
    }

    /**
     * Any other code returns null, which GetOrSetWifiWorkingMode.isValid rejects for a set.
     */
    public static WifiWorkingMode getInstance(int val) {
        for (WifiWorkingMode item : values()) {
            if (item.val == val) {
                return item;
            }
        }
        return null;
    }
}
