/*
 * Receives the requests that JavaBridge's handler dispatches, one method per message code.
 * JSON-taking methods get the message's JSONObject, which can be null. The callbacks all run on
 * the handler's thread.
 */
package com.adapter;

import org.json.JSONObject;

public interface JavaListener {
    void exitApp();
    void showBirthPicker(JSONObject params);
    void showWXinUrl(JSONObject params);
    void showClassTimePicker(JSONObject params);
    void showClassDatePicker(JSONObject params);
    void showListPicker(JSONObject params);
    void showMultListPicker(JSONObject params);
    void showAddressPicker(JSONObject params);
    void showGenderPicker(JSONObject params);
    void showPhotoWall(JSONObject params);
    void ShowSingleMultListPicker(JSONObject params);
    void showAlertMsg(JSONObject params);
    void loadAL();
    /**
     * Receives the model integer from the LogoutType message, not a JSON payload.
     */
    void logoutType(int type);
    void showStatus();
    void hideStatus();
    void instanceBluetooth();
    void startScan();
    void stopScan();
    void connectDevice(JSONObject params);
    void disconnectDevice();
    void wakeScreenOn();
    void wakeScreenOff();
    void gotoOpenBLSetting();
    void showProtocol();
    void vibrateDevice();
    void getImageFrom(JSONObject params);
    void startCameraWithId(JSONObject params);
    
}
