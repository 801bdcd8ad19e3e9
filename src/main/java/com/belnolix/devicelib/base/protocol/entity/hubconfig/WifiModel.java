/*
 * Maps the scanned-list format codes 0 and 1 to DEFAULT and EXTENDED and back.
 */
package com.belnolix.devicelib.base.protocol.entity.hubconfig;

/**
 * 扫描到的Wi-Fi列表的格式
 */
public enum WifiModel {
    DEFAULT(0),
    EXTENDED(1);

    private final int val;

    WifiModel(int val) {
        this.val = val;
    }

    public int getVal() {
        return val;
    }

    /**
     * Returns null for any other code.
     */
    public static WifiModel getInstance(int val) {
        for (WifiModel item : values()) {
            if (item.val == val) {
                return item;
            }
        }
        return null;
    }
}
