/*
 * Immutable request to read the hub's remarks or to set them as raw bytes; isValid checks a set's
 * length.
 */
package com.belnolix.devicelib.base.protocol.entity.hubconfig;

/**
 * 获取或设置Hub的备注,备注用于用户区分自己设置的Hub
 */
public class GetOrSetHubRemarks {

    /**
     * true为获取,false为设置
     */
    private final boolean getOrSet;
    private final byte[] remarks;

    public GetOrSetHubRemarks(boolean getOrSet, byte[] remarks) {
        this.getOrSet = getOrSet;
        // The array is stored by reference, so later changes by the caller show through
        // getRemarks.
        this.remarks = remarks;
    }

    public boolean isGetOrSet() {
        return getOrSet;
    }

    public byte[] getRemarks() {
        return remarks;
    }

    /**
     * A get needs nothing more; a set needs remarks of 1 to 40 bytes.
     */
    public static boolean isValid(GetOrSetHubRemarks request) {
        // The length counts bytes, so an empty array fails, and so does a 41-byte array.
        return request != null && (request.getOrSet
                || (request.remarks != null && request.remarks.length >= 1 && request.remarks.length <= 40));
    }
}
