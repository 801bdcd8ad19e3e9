/*
 * Holds the string keys that classify log output by BLE activity: data traffic, connection flow,
 * command sending, encoding, decoding and raw transport data. Each value equals its constant's
 * name, so the tag seen in logs matches the identifier in code.
 */
package com.belnolix.devicelib.utils;

/**
 * 日志分类
 */
public class BleConstanst {

    public static final String BLE_COMMUNICATION_DATA = "BLE_COMMUNICATION_DATA";
    public static final String BLE_DATA_OPATION = "BLE_DATA_OPATION";
    public static final String BLE_DECODE_RECEIVE_DATA = "BLE_DECODE_RECEIVE_DATA";
    public static final String BLE_ENCODE_RECEIVE_DATA = "BLE_ENCODE_RECEIVE_DATA";
    public static final String BLE_FLOW_KEY_CONNECT = "BLE_FLOW_KEY_CONNECT";
    public static final String BLE_FLOW_KEY_SEND_COM = "BLE_FLOW_KEY_SEND_COM";
    public static final String BLE_TRANS_LAYER_RAW_DATA = "BLE_TRANS_LAYER_RAW_DATA";
}
