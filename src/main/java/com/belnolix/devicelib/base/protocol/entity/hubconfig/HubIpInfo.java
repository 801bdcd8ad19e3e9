/*
 * Immutable set of the hub's IP address, subnet mask and gateway as strings, with a presence
 * check.
 */
package com.belnolix.devicelib.base.protocol.entity.hubconfig;

import android.text.TextUtils;

/**
 * Wi-Fi Hub的IP地址、子网掩码和网关
 */
public class HubIpInfo {

    private final String ip;
    private final String subnetMask;
    private final String gateway;

    public HubIpInfo(String ip, String subnetMask, String gateway) {
        this.ip = ip;
        this.subnetMask = subnetMask;
        this.gateway = gateway;
    }

    public String getIp() {
        return ip;
    }

    public String getSubnetMask() {
        return subnetMask;
    }

    public String getGateway() {
        return gateway;
    }

    public static boolean isValid(HubIpInfo hubIpInfo) {
        // TextUtils.isEmpty treats null and the empty string alike, so all three must be
        // non-empty; the address format is not checked, so "abc" passes.
        return hubIpInfo != null && !TextUtils.isEmpty(hubIpInfo.ip) && !TextUtils.isEmpty(hubIpInfo.subnetMask)
                && !TextUtils.isEmpty(hubIpInfo.gateway);
    }
}
