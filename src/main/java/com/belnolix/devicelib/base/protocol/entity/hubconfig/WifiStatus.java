/*
 * Immutable pair of the hub's Wi-Fi configuration status and connection status, each a two-value
 * enum that maps to and from an int code. isValid requires both parts, so a status built from an
 * unknown code, where getInstance returned null, is rejected.
 */
package com.belnolix.devicelib.base.protocol.entity.hubconfig;

/**
 * Wi-Fi Hub的配置状态和连接状态
 */
public class WifiStatus {

    /**
     * Either part may be null from the constructor, so check with isValid before reading them.
     */
    private final WifiConfigStatus wifiConfigStatus;
    private final WifiConnectionStatus wifiConnectionStatus;

    public WifiStatus(WifiConfigStatus wifiConfigStatus, WifiConnectionStatus wifiConnectionStatus) {
        this.wifiConfigStatus = wifiConfigStatus;
        this.wifiConnectionStatus = wifiConnectionStatus;
    }

    public WifiConfigStatus getWifiConfigStatus() {
        return wifiConfigStatus;
    }

    public WifiConnectionStatus getWifiConnectionStatus() {
        return wifiConnectionStatus;
    }

    public static boolean isValid(WifiStatus wifiStatus) {
        // Both parts must be present; a configured hub that is disconnected is still valid.
        return wifiStatus != null && wifiStatus.wifiConfigStatus != null && wifiStatus.wifiConnectionStatus != null;
    }

    /**
     * 配置状态
     */
    public enum WifiConfigStatus {
        NOT_CONFIGURED(0),
        CONFIGURED(1);

        private final int val;

        WifiConfigStatus(int val) {
            this.val = val;
        }

        public int getVal() {
            return val;
        }

        /**
         * Codes other than 0 and 1 return null, which WifiStatus.isValid then rejects.
         */
        public static WifiConfigStatus getInstance(int val) {
            for (WifiConfigStatus item : values()) {
                if (item.val == val) {
                    return item;
                }
            }
            return null;
        }
    }

    /**
     * 连接状态
     */
    public enum WifiConnectionStatus {
        DISCONNECTED(0),
        CONNECTED(1);

        private final int val;

        WifiConnectionStatus(int val) {
            this.val = val;
        }

        public int getVal() {
            return val;
        }

        /**
         * Codes other than 0 and 1 return null, which WifiStatus.isValid then rejects.
         */
        public static WifiConnectionStatus getInstance(int val) {
            for (WifiConnectionStatus item : values()) {
                if (item.val == val) {
                    return item;
                }
            }
            return null;
        }
    }
}
