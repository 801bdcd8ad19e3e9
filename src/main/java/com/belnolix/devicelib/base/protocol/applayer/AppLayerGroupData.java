/*
 * Declares the callback through which parsed incoming data is handed back to the caller.
 */
package com.belnolix.devicelib.base.protocol.applayer;

public class AppLayerGroupData {

    /**
     * 解析结果回调,由库的调用方实现并通过setParseRecieveDataCallback传入
     */
    public interface ParseRecieveDataCallback {
        /**
         * data is typed Object, so the receiver casts it to the type it expects.
         */
        void onParseRecieveData(int cmdid, int key, Object data);
    }
}
