/*
 * Immutable request to read or write the remote server socket settings for socket A or B on the
 * hub. isValid lets any get through and checks a set's address, port and enums before it is sent.
 */
package com.belnolix.devicelib.base.protocol.entity.hubconfig;

/**
 * 获取或设置Wi-Fi Hub连接的远程服务器Socket信息
 */
public class GetOrSetWifiSocketInfo {

    /**
     * true为获取,false为设置
     */
    private final boolean getOrSet;
    /**
     * true为Socket A,false为Socket B
     */
    private final boolean socketAOrSocketB;
    private final WifiSocketInfo wifiSocketInfo;

    public GetOrSetWifiSocketInfo(boolean getOrSet, boolean socketAOrSocketB, WifiSocketInfo wifiSocketInfo) {
        this.getOrSet = getOrSet;
        this.socketAOrSocketB = socketAOrSocketB;
        this.wifiSocketInfo = wifiSocketInfo;
    }

    public boolean isGetOrSet() {
        return getOrSet;
    }

    public boolean isSocketAOrSocketB() {
        // Kept for both get and set; isValid never checks it, since either value is legal.
        return socketAOrSocketB;
    }

    public WifiSocketInfo getWifiSocketInfo() {
        return wifiSocketInfo;
    }

    /**
     * A get needs nothing more; a set needs an address of 1 to 67 bytes, a port from 0 to 65535
     * and both enums.
     */
    public static boolean isValid(GetOrSetWifiSocketInfo request) {
        if (request == null) {
            return false;
        }
        if (request.getOrSet) {
            return true;
        }
        WifiSocketInfo info = request.wifiSocketInfo;
        // The address length is counted in bytes by WifiStaInfo.isByteLengthIn, so a 67-character
        // ASCII host passes while 68 characters or an empty string fail; port -1 or 65536 fails.
        return info != null && WifiStaInfo.isByteLengthIn(info.getIpOrDomainName(), 67)
                && info.getPort() >= 0 && info.getPort() <= 65535
                && info.getNetworkProtocol() != null && info.getNetworkRole() != null;
    }
}
