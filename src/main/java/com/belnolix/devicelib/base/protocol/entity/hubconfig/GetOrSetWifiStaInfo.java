/*
 * Immutable request to read or write the Wi-Fi network the hub joins, with the choice made by an
 * Operation enum rather than a boolean.
 */
package com.belnolix.devicelib.base.protocol.entity.hubconfig;

/**
 * 获取或设置Wi-Fi Hub连接的Wi-Fi的SSID信息
 */
public class GetOrSetWifiStaInfo {

    private final Operation operation;
    private final WifiStaInfo wifiStaInfo;

    public GetOrSetWifiStaInfo(Operation operation, WifiStaInfo wifiStaInfo) {
        this.operation = operation;
        this.wifiStaInfo = wifiStaInfo;
    }

    public Operation getOperation() {
        return operation;
    }

    public WifiStaInfo getWifiStaInfo() {
        return wifiStaInfo;
    }

    /**
     * A get needs nothing more; a set needs a WifiStaInfo that WifiStaInfo.isValid accepts.
     */
    public static boolean isValid(GetOrSetWifiStaInfo request) {
        // A null operation fails at once; the only other value, SetWifiStaInfo, is checked through
        // WifiStaInfo.isValid.
        return request != null && request.operation != null
                && (request.operation == Operation.GetWifiStaInfo || WifiStaInfo.isValid(request.wifiStaInfo));
    }

    /**
     * getVal gives the numeric code, 0 for a get and 1 for a set.
     */
    public enum Operation {
        GetWifiStaInfo(0),
        SetWifiStaInfo(1);

        private final int val;

        Operation(int val) {
            this.val = val;
        }

        public int getVal() {
            return val;
        }
    }
}
