/*
 * Immutable piece of the hub's scanned Wi-Fi list: its package index out of a total count, the
 * list format, and the list text it carries.
 */
package com.belnolix.devicelib.base.protocol.entity.hubconfig;

/**
 * Wi-Fi Hub扫描到的Wi-Fi列表的一个分包
 */
public class WifiListData {

    private final int totalPkgNum;
    private final int pkgIndex;
    private final WifiModel wifiModel;
    /**
     * Stored as given; this class neither parses it nor checks pkgIndex against totalPkgNum.
     */
    private final String wifiInfoStr;

    public WifiListData(int totalPkgNum, int pkgIndex, WifiModel wifiModel, String wifiInfoStr) {
        this.totalPkgNum = totalPkgNum;
        this.pkgIndex = pkgIndex;
        this.wifiModel = wifiModel;
        this.wifiInfoStr = wifiInfoStr;
    }

    public int getTotalPkgNum() {
        return totalPkgNum;
    }

    public int getPkgIndex() {
        return pkgIndex;
    }

    public WifiModel getWifiModel() {
        return wifiModel;
    }

    public String getWifiInfoStr() {
        return wifiInfoStr;
    }
}
