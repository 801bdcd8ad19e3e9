/*
 * Holds one outgoing Bluetooth frame in its own byte array, trimmed to the length given.
 */
package com.belnolix.devicelib.base.protocol.entity;

import java.util.Arrays;

/**
 * 一帧待发送的蓝牙数据
 */
public class EncodeDataType {

    private final byte[] data;

    /**
     * Keeps a copy of data[0 .. valLen), since the encoders reuse one buffer for several frames.
     */
    public EncodeDataType(int valLen, byte[] data) {
        // copyOf pads with zeros if valLen exceeds data.length and throws if valLen is negative.
        this.data = Arrays.copyOf(data, valLen);
    }

    public int getValLen() {
        // The length comes from the copy, so it always equals getData().length.
        return data.length;
    }

    public byte[] getData() {
        return data;
    }
}
