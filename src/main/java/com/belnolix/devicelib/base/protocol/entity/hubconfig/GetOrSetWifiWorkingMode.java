/*
 * Immutable request to read the hub's working mode or to set it; isValid only checks that a set
 * carries a mode.
 */
package com.belnolix.devicelib.base.protocol.entity.hubconfig;

/**
 * 获取或设置Wi-Fi Hub的工作模式
 */
public class GetOrSetWifiWorkingMode {

    /**
     * true为获取,false为设置
     */
    private final boolean getOrSet;
    /**
     * Null is allowed for a get; isValid rejects a set with no mode.
     */
    private final WifiWorkingMode wifiWorkingMode;

    public GetOrSetWifiWorkingMode(boolean getOrSet, WifiWorkingMode wifiWorkingMode) {
        this.getOrSet = getOrSet;
        this.wifiWorkingMode = wifiWorkingMode;
    }

    public boolean isGetOrSet() {
        return getOrSet;
    }

    public WifiWorkingMode getWifiWorkingMode() {
        return wifiWorkingMode;
    }

    /**
     * A get needs nothing more; a set needs the mode.
     */
    public static boolean isValid(GetOrSetWifiWorkingMode request) {
        return request != null && (request.getOrSet || request.wifiWorkingMode != null);
    }
}
