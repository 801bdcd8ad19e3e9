/*
 * Decodes the key/value payloads of received Bluetooth frames into entity objects and hands each
 * result to one ParseRecieveDataCallback, tagged with the command id and the key. Each public
 * Decode method covers one command group: real-time sport data, find-phone/camera/music control,
 * device support and last sync time, transport layer version, body-fat scale readings, and hub
 * network settings. They all read the key at buf[offset] and the value from offset + KEY_VAL_Pos,
 * with len as the value's length. Every reporting path calls the callback without a null check, so
 * it must be set before decoding. Some results are also written to static fields of Array.
 */
package com.belnolix.devicelib.base.protocol.protocol;

import android.text.TextUtils;
import android.util.Log;

import com.belnolix.devicelib.base.protocol.applayer.AppLayerGroupData;
import com.belnolix.devicelib.base.protocol.entity.Array;
import com.belnolix.devicelib.base.protocol.entity.DeviceSupportEntity;
import com.belnolix.devicelib.base.protocol.entity.ScaleStableData;
import com.belnolix.devicelib.base.protocol.entity.hubconfig.GetOrSetWifiSocketInfo;
import com.belnolix.devicelib.base.protocol.entity.hubconfig.HubIpInfo;
import com.belnolix.devicelib.base.protocol.entity.hubconfig.InternalOrExternalNetMode;
import com.belnolix.devicelib.base.protocol.entity.hubconfig.LoginStatus;
import com.belnolix.devicelib.base.protocol.entity.hubconfig.WifiListData;
import com.belnolix.devicelib.base.protocol.entity.hubconfig.WifiModel;
import com.belnolix.devicelib.base.protocol.entity.hubconfig.WifiSocketInfo;
import com.belnolix.devicelib.base.protocol.entity.hubconfig.WifiStaInfo;
import com.belnolix.devicelib.base.protocol.entity.hubconfig.WifiStatus;
import com.belnolix.devicelib.base.protocol.entity.hubconfig.WifiWorkingMode;
import com.belnolix.devicelib.utils.BleConstanst;
import com.belnolix.devicelib.utils.HexUtil;
import com.belnolix.devicelib.utils.LogUtils;
import com.belnolix.devicelib.utils.TimeUtils;
import com.belnolix.devicelib.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no frame buffer of its own. Callers pass the whole received int array and the offset of
 * the key, so each call decodes one key/value entry wherever it sits in the array.
 */
public class BleDecodeRtData {

    private static final String TAG = BleDecodeRtData.class.getSimpleName();
    /**
     * One instance serves every key-1 real-time frame. Each frame overwrites its three fields and
     * passes this same object to the callback, so a receiver that holds the reference sees the
     * values of later frames.
     */
    private Array.RtData rtData = new Array.RtData();
    /**
     * Reused across calls in the same way as rtData. Each key-2 frame overwrites it before it is
     * reported.
     */
    private Array.RtStepFrequencyData rtStepFrequencyData = new Array.RtStepFrequencyData();

    private static final int ACK_MSK = 3;               //bit0~bit1

    private static final int CONFIRM_ACK_MSK = 1;

    private static final int ACK_SUCCESS = 0;

    private static final int ACK_LEN_VALID_ERROR = 1;

    public AppLayerGroupData.ParseRecieveDataCallback getParseRecieveDataCallback() {
        return parseRecieveDataCallback;
    }

    public void setParseRecieveDataCallback(AppLayerGroupData.ParseRecieveDataCallback parseRecieveDataCallback) {
        this.parseRecieveDataCallback = parseRecieveDataCallback;
    }

    /**
     * Null until setParseRecieveDataCallback is called. Decoding a reportable frame before that
     * throws NullPointerException.
     */
    private AppLayerGroupData.ParseRecieveDataCallback parseRecieveDataCallback = null;

    /**
     * The key sits at the offset itself. Values start three slots later, so no decoder here reads
     * the two slots between the key and the value.
     */
    private static final int KEY_Pos = 0;
    private static final int KEY_VAL_Pos = KEY_Pos + 3;

    /*
     * =============================================================================
     * =============================================================================
     * =============================================================================
     * =============================================================================
     * ============================以下为解析接收的蓝牙数据相关函数===================================
     * =============================================================================
     * =============================================================================
     * =============================================================================
     * =============================================================================
     */

    /**
     * DecodePublicRtDataCmdid(公共的上传时时运动数据处理函数)
     *
     * @param cmdid ID
     * @param buf 接收的蓝牙数据
     * @param len 数据长度
     */
    public void DecodePublicRtDataCmdid(int cmdid, int[] buf, int offset, int len) {
        // The key byte selects the payload layout. Keys other than 1 and 2 are ignored.
        switch (buf[offset + KEY_Pos]) {
            case 1:     //实时运动数据

                // Only an exact 9-byte value is accepted: three 3-byte counters, most significant
                // byte first. Any other length is dropped with no report.
                if (len == 9) {
                    // Each slot is treated as one byte and shifted into place. For example 0x00
                    // 0x01 0x2C gives 256 + 44 = 300 steps.
                    rtData.totalSteps = (buf[offset + KEY_VAL_Pos + 0] << 16) + (buf[offset + KEY_VAL_Pos + 1] << 8) + (buf[offset + KEY_VAL_Pos + 2]);

                    rtData.totalDistance = (buf[offset + KEY_VAL_Pos + 3] << 16) + (buf[offset + KEY_VAL_Pos + 4] << 8) + (buf[offset + KEY_VAL_Pos + 5]);

                    // The raw calorie count is divided by 10 with integer division, so a raw 1234
                    // gives 123 and the last digit is lost.
                    rtData.totalCalorie = ((buf[offset + KEY_VAL_Pos + 6] << 16) + (buf[offset + KEY_VAL_Pos + 7] << 8) + (buf[offset + KEY_VAL_Pos + 8])) / 10;

                    // The key is passed as the second argument so the receiver can tell totals (1)
                    // from step frequency (2).
                    parseRecieveDataCallback.onParseRecieveData(cmdid, 1, rtData);
                }
                break;
            case 2:     //步频数据

                // Four value bytes: a 3-byte running step count, then one byte of step frequency.
                if (len == 4) {

                    rtStepFrequencyData.currentTotalSteps = (buf[offset + KEY_VAL_Pos + 0] << 16) + (buf[offset + KEY_VAL_Pos + 1] << 8) + (buf[offset + KEY_VAL_Pos + 2]);

                    rtStepFrequencyData.stepFrequency = (buf[offset + KEY_VAL_Pos + 3]);

                    parseRecieveDataCallback.onParseRecieveData(cmdid, 2, rtStepFrequencyData);
                }
                break;
        }
    }

    /**
     * DecodePublicFindPhoneCmdid(找手机/拍照/音乐控制指令处理函数)
     *
     * @param cmdid ID
     * @param buf 接收的蓝牙数据
     * @param len 数据长度
     */
    public void DecodePublicFindPhoneCmdid(int cmdid, int[] buf, int offset, int len) {

        // Keys 1, 2 and 3 share one layout: a single op byte, passed on unchanged as a boxed
        // Integer and tagged with the key. Values of any other length are ignored.
        switch (buf[offset + KEY_Pos]) {
            case 1:    //设备发送找手机控制指令
                if (len == 1) {
                    parseRecieveDataCallback.onParseRecieveData(cmdid, 1, buf[offset + KEY_VAL_Pos]);

                    LogUtils.i(TAG, BleConstanst.BLE_COMMUNICATION_DATA, " 设备发送找手机控制指令  op==" + buf[offset + KEY_VAL_Pos]);
                }
                break;
            case 2:  //设备发送拍照控制指令
                if (len == 1) {
                    parseRecieveDataCallback.onParseRecieveData(cmdid, 2, buf[offset + KEY_VAL_Pos]);
                    LogUtils.i(TAG, BleConstanst.BLE_COMMUNICATION_DATA, " 设备发送拍照控制指令  op==" + buf[offset + KEY_VAL_Pos]);
                }
                break;
            case 3:  //设备发送音乐控制指令
                if (len == 1) {
                    LogUtils.i(TAG, BleConstanst.BLE_COMMUNICATION_DATA, " 设备发送音乐控制指令  op==" + buf[offset + KEY_VAL_Pos]);
                    parseRecieveDataCallback.onParseRecieveData(cmdid, 3, buf[offset + KEY_VAL_Pos]);
                }
                break;
        }
    }

    /**
     * DecodePublicGetRtDatCmdid(公共的获取时时数据处理函数)
     *
     * @param cmdid ID
     * @param buf 接收的蓝牙数据
     * @param len 数据长度
     */
    public void DecodePublicGetRtDatCmdid(int cmdid, int[] buf, int offset, int len) {
        long tmpUtc;
        // Key 1 is handed on whole. Key 2 is decoded here.
        switch (buf[offset + KEY_Pos]) {
            case 1:     //设备支持类型
                // decodeDeviceSupport applies its own length rules, so no length is checked before
                // the call.
                decodeDeviceSupport(cmdid, buf, offset, len);
                break;

            case 2:     //上次同步UTC时间

                LogUtils.i(TAG, BleConstanst.BLE_COMMUNICATION_DATA, "解析上次同步UTC.....");

                if (len == 4) {

                    // Four bytes are combined with the most significant first. For example 0x00
                    // 0x00 0x01 0x00 gives 256.
                    tmpUtc = (buf[offset + KEY_VAL_Pos + 0] << 24) + (buf[offset + KEY_VAL_Pos + 1] << 16) + (buf[offset + KEY_VAL_Pos + 2] << 8) + (buf[offset + KEY_VAL_Pos + 3]);

                    // tmpUtc is a long, so the receiver gets a boxed Long, not an Integer.
                    parseRecieveDataCallback.onParseRecieveData(cmdid, 2, tmpUtc);

                    LogUtils.i(TAG, BleConstanst.BLE_DECODE_RECEIVE_DATA, "上次同步的时间：" + tmpUtc);
                }
                break;
        }
    }

    /**
     * 设备支持类型解析
     *
     * @param cmdid 该指令id,用来区分某一条指令
     * @param buf 接收到的原始数据
     * @param len 数据长度
     */
    private void decodeDeviceSupport(int cmdid, int[] buf, int offset, int len) {
        LogUtils.i(TAG, BleConstanst.BLE_COMMUNICATION_DATA, "解析设备支持类型.....");
        // A new entity is built for each frame. The static Array.deviceSurport fields are updated
        // in place alongside it, so both hold the same decoded values.
        DeviceSupportEntity deviceSurport = new DeviceSupportEntity();
        // With fewer than three value bytes, neither the static fields nor the callback are
        // touched.
        if (len >= 3) {
            // The first two value bytes form one 16-bit field, first byte high. For example 0x01
            // 0x85 gives 256 + 133 = 389.
            Array.deviceSurport.RemindField = (buf[offset + KEY_VAL_Pos] << 8) + (buf[offset + KEY_VAL_Pos + 1]);
            Array.deviceSurport.SaveDataField = buf[offset + KEY_VAL_Pos + 2];
            // Only the second byte carries the eight reminder flags. The first byte is stored
            // whole as the keep field.
            int remindMsg = buf[offset + KEY_VAL_Pos + 1];
            DeviceSupportEntity.RemindSupport remindSupport = new DeviceSupportEntity.RemindSupport();
            remindSupport.setKeepFiled(buf[offset + KEY_VAL_Pos]);
            // Positions 0 to 7 of remindMsg, as numbered by HexUtil.binaryBitForByte, fill the
            // eight reminder flags in the order listed.
            remindSupport.setTelephone(HexUtil.binaryBitForByte(remindMsg, 0));
            remindSupport.setCallMsgShow(HexUtil.binaryBitForByte(remindMsg, 1));
            remindSupport.setMessageRemind(HexUtil.binaryBitForByte(remindMsg, 2));
            remindSupport.setMessageShow(HexUtil.binaryBitForByte(remindMsg, 3));
            remindSupport.setAlarmReimd(HexUtil.binaryBitForByte(remindMsg, 4));
            remindSupport.setAlarmShow(HexUtil.binaryBitForByte(remindMsg, 5));
            remindSupport.setLongSeate(HexUtil.binaryBitForByte(remindMsg, 6));
            remindSupport.setDrinkWater(HexUtil.binaryBitForByte(remindMsg, 7));
            deviceSurport.setRemind(remindSupport);

            // This is the same third byte stored in SaveDataField. Only positions 0 to 5 are read
            // into the big-data flags.
            int saveData = buf[offset + KEY_VAL_Pos + 2];
            DeviceSupportEntity.BigDataSaveSupport bigData = new DeviceSupportEntity.BigDataSaveSupport();
            bigData.setSportDetail(HexUtil.binaryBitForByte(saveData, 0));
            bigData.setHeartRate(HexUtil.binaryBitForByte(saveData, 1));
            bigData.setCadence(HexUtil.binaryBitForByte(saveData, 2));
            bigData.setTrain(HexUtil.binaryBitForByte(saveData, 3));
            bigData.setSleep(HexUtil.binaryBitForByte(saveData, 4));
            bigData.setTotalData(HexUtil.binaryBitForByte(saveData, 5));
            deviceSurport.setBigData(bigData);

            // Each extra value byte, present only when len reaches 4, 5 or 6, adds one support
            // block. Blocks whose byte is absent stay unset in the entity. The matching static
            // fields keep whatever an earlier frame wrote.
            if (len >= 4) {
                Array.deviceSurport.BycicleField = buf[offset + KEY_VAL_Pos + 3];
                DeviceSupportEntity.BicycleSupport bicycleSupport = new DeviceSupportEntity.BicycleSupport();
                bicycleSupport.setBicycle(buf[offset + KEY_VAL_Pos + 3]);
                deviceSurport.setBicycle(bicycleSupport);
            }

            if (len >= 5) {
                Array.deviceSurport.HeartField = buf[offset + KEY_VAL_Pos + 4];
                DeviceSupportEntity.HeartRateSupport heartRateSupport = new DeviceSupportEntity.HeartRateSupport();
                heartRateSupport.setHeartRate(buf[offset + KEY_VAL_Pos + 4]);
                deviceSurport.setHeartRate(heartRateSupport);
            }
            if (len >= 6) {
                Array.deviceSurport.AntField = buf[offset + KEY_VAL_Pos + 5];
                DeviceSupportEntity.ANTSupport antSupport = new DeviceSupportEntity.ANTSupport();
                antSupport.setAnt(buf[offset + KEY_VAL_Pos + 5]);
                deviceSurport.setAntSupport(antSupport);
            }

            // Reported only after every optional byte that is present has been applied.
            parseRecieveDataCallback.onParseRecieveData(cmdid, 1, deviceSurport);
            LogUtils.i(TAG, BleConstanst.BLE_COMMUNICATION_DATA, "设备支持信息：" + deviceSurport.toString());
        }
    }


    /**
     * DecodePublicVersionCmdid
     *
     * @param cmdid ID
     * @param buf 接收的蓝牙数据
     * @param len 数据长度
     */
    public void DecodePublicVersionCmdid(int cmdid, int[] buf, int offset, int len) {

        switch (buf[offset + KEY_Pos]) {
            case 1:     //传输层版本
                if (len == 1) {
                    // KEY_Pos is 0, so this index is the single value byte. It is stored in the
                    // static Array.transLayerVersion and then reported from there.
                    Array.transLayerVersion = buf[offset + KEY_Pos + KEY_VAL_Pos];
                    parseRecieveDataCallback.onParseRecieveData(cmdid, 1, Array.transLayerVersion);
                }
                break;
        }
    }


    /*
     * =============================================================================
     * =============================================================================
     * =============================================================================
     * =============================================================================
     * ============================以下为体脂称返回的数据解析===================================
     * =============================================================================
     * =============================================================================
     * =============================================================================
     * =============================================================================
     */

    /**
     * 体脂秤数据处理
     * @param cmdid ID
     * @param buf 接收的蓝牙数据
     * @param len 数据长度
     */
    public void decodePublicScaleRTData(int cmdid, int[] buf, int offset, int len) {

        // Key 1 is a live stable reading, key 2 a batch of stored readings, key 3 one 2-byte
        // value.
        switch (buf[offset + KEY_Pos]) {
            case 1:   //接收体脂称稳定数据

                /**
                 *  体重     2字节  单位 0.01
                 *  体重单位   1字节
                 *  阻抗     2字节  单位 0.1
                 *  加密阻抗   3字节  单位 0.1
                 *  秤类型    1字节
                 */
                if (len < 9 || offset + KEY_VAL_Pos + 9 > buf.length) {
                    // Checking buf.length as well as len stops a frame whose declared length is
                    // larger than the array from being read past its end.
                    break;
                }
                int weight = HexUtil.byteIntArrayToInt(buf[offset + KEY_VAL_Pos], buf[offset + KEY_VAL_Pos + 1]);
                int weightUnit = HexUtil.byteIntArrayToInt(buf[offset + KEY_VAL_Pos + 2]);
                int eleImpedance = HexUtil.byteIntArrayToInt(buf[offset + KEY_VAL_Pos + 3], buf[offset + KEY_VAL_Pos + 4]);

                int encryptImpedance = HexUtil.byteIntArrayToInt(buf[offset + KEY_VAL_Pos + 5], buf[offset + KEY_VAL_Pos + 6], buf[offset + KEY_VAL_Pos + 7]);
                int weightRtType = HexUtil.byteIntArrayToInt(buf[offset + KEY_VAL_Pos + 8]);
                // The timestamp is the phone's clock at decode time, not a value sent by the
                // scale, unlike the history records below.
                long utc = TimeUtils.getTimeChuo();
                ScaleStableData entity = new ScaleStableData();
                entity.setWeightUtc(utc);
                // Raw values are scaled per the layout above. A raw weight of 6550 gives 65.5, and
                // a raw impedance of 5123 gives 512.3.
                entity.setWeight(weight / 100f);
                entity.setEleImpedance(eleImpedance / 10f);
                entity.setWeightUnit(weightUnit);
                entity.setEncryptImpedance(encryptImpedance / 10f);
                entity.setDeviceType(weightRtType);//秤类型
                parseRecieveDataCallback.onParseRecieveData(cmdid, 1, entity);
                break;
            case 2:   //历史数据
                /**
                 *  首字节为控制字节，其后每组13字节：
                 *  UTC时间 4字节
                 *  体重 2字节
                 *  阻抗 2字节
                 *  加密阻抗 3字节
                 *  秤类型 1字节
                 */
                int hiskeyoffset = offset + KEY_VAL_Pos + 1;
                // The loop ends at the end of the value, offset + KEY_VAL_Pos + len. hiskeyoffset
                // starts one slot into the value, skipping the control byte. With len 27,
                // groupCount is 2, both groups are read, and hiskeyoffset lands exactly on that
                // end, so one list is reported.
                while (offset + KEY_VAL_Pos + len > hiskeyoffset) {
                    List<ScaleStableData> hisWeights = new ArrayList<>();
                    // len includes the control byte, so a single group with len 14 gives 14 / 13 =
                    // 1.
                    int groupCount = len / 13;
                    for (int j = 0; j < groupCount; j++) {
                        // The group's last byte read is at +11. A group that would run past buf
                        // stops the inner loop early.
                        if ((hiskeyoffset + 11) >= buf.length) {
                            break;
                        }

                        ScaleStableData weightEntity = new ScaleStableData();
                        // The record time is the first four group bytes minus
                        // TimeUtils.getZoneOffset(). It is scaled by 1000 when stored below.
                        long weightUtc = HexUtil.byteIntArrayToInt(buf[hiskeyoffset], buf[hiskeyoffset + 1], buf[hiskeyoffset + 2], buf[hiskeyoffset + 3]) - TimeUtils.getZoneOffset();
                        int nrtWeight = HexUtil.byteIntArrayToInt(buf[hiskeyoffset + 4], buf[hiskeyoffset + 5]);
                        int nrtEleImpedance = HexUtil.byteIntArrayToInt(buf[hiskeyoffset + 6], buf[hiskeyoffset + 7]);
                        int nrtEncryptImpedance = HexUtil.byteIntArrayToInt(buf[hiskeyoffset + 8], buf[hiskeyoffset + 9], buf[hiskeyoffset + 10]);
                        int nrtWeightRtType = HexUtil.byteIntArrayToInt(buf[hiskeyoffset + 11]);
                        // The stride is 13 but only offsets 0 to 11 are read, so the byte at +12
                        // of each group is passed over.
                        hiskeyoffset += 13;
                        // Weight unit is not set for history records, unlike the live reading.
                        weightEntity.setWeightUtc(weightUtc * 1000);
                        weightEntity.setWeight(nrtWeight / 100f);
                        weightEntity.setEleImpedance(nrtEleImpedance / 10f);
                        weightEntity.setEncryptImpedance(nrtEncryptImpedance / 10f);
                        weightEntity.setDeviceType(nrtWeightRtType);
                        hisWeights.add(weightEntity);
                    }
                    // 没有可解析的分组时结束，避免死循环
                    if (hisWeights.isEmpty()) {
                        break;
                    }
                    // Each pass of the outer loop reports its groups as one separate list. The
                    // loop continues while hiskeyoffset stays inside the value.
                    parseRecieveDataCallback.onParseRecieveData(cmdid, 2, hisWeights);
                }
                break;

            case 3:
                // Two bytes divided by 100 and rounded to two decimals. A raw 6543 is reported as
                // 65.43f, tagged with key 3.
                if (len >= 2) {
                    parseRecieveDataCallback.onParseRecieveData(
                            cmdid,
                            3,
                            (float) Utils.getReservedDecimal(HexUtil.byteIntArrayToInt(buf[offset + KEY_VAL_Pos], buf[offset + KEY_VAL_Pos + 1]) / 100.0f, 2)
                    );
                }
                break;
        }
    }

    /*
     * =============================================================================
     * =============================================================================
     * =============================================================================
     * =============================================================================
     * ============================以下为蓝牙通信其他数据解析===================================
     * =============================================================================
     * =============================================================================
     * =============================================================================
     * =============================================================================
     */

    /**
     * 集线器通用CMD解析
     * @param cmdid 该指令id,用来区分某一条指令
     * @param buf 接收的蓝牙数据
     * @param len 数据长度
     */

    public void decodePublicHubDataCmdId(final int cmdid, final int[] buf, final int offset, final int len) {

        // Only arithmetic is done here, so computing this before the null check touches no array.
        final int targetOffset = offset + KEY_VAL_Pos;//偏移量

        if (null == buf) {
            return;
        }
        // The whole value region must lie inside buf. A negative len or value offset ends the call
        // without a report.
        if (targetOffset < 0 || len < 0 || (targetOffset + len) > buf.length) {
            return;
        }

        final int key = buf[offset + KEY_Pos];
        // The first value byte is used only by the enum lookups for keys 1, 3 and 6.
        int defaultVal = buf[targetOffset];//值

        // Raw Enum type, because the key decides which of the three status enums is stored here.
        Enum object = null;

        // Keys 1, 3 and 6 fall through on purpose. Each case fills the enum only for its own key,
        // and the shared code below reports it only for a one-byte value that mapped to a
        // constant.
        switch (key) {
            case 1:     //登录状态
                if (null == object) {
                    object = LoginStatus.getInstance(defaultVal);
                }
            case 3:     //工作模式
                if (key == 3) {
                    object = WifiWorkingMode.getInstance(defaultVal);
                }
            case 6:     //内外网模式
                if (key == 6) {
                    object = InternalOrExternalNetMode.getInstance(defaultVal);
                }
                Log.i(TAG, "decodePublicHubDataCmdId key:" + key + " object:" + object);
                // The key itself (1, 3 or 6) is the tag the receiver gets.
                if (len == 1 && object != null) {
                    parseRecieveDataCallback.onParseRecieveData(cmdid, key, object);
                }
                break;
            // The value is a flag byte, followed by the password when the flag is 1.
            case 2:
                Log.i(TAG, "decodePublicHubDataCmdId DOWNLOAD_HUB_LOGIN_PWD.");
                if (len < 1) {
                    return;
                }
                int targetOffset1 = targetOffset + 1;
                int pwdFlag = buf[targetOffset];
                String hubPwd;

                // Flag 0 is reported as the Integer flag itself. Flag 1 needs len from 7 to 21,
                // giving a password of len - 1 = 6 to 20 bytes. For example len 9 gives an 8-byte
                // password. Any other flag or length returns with no report.
                if (pwdFlag == 0) {
                    parseRecieveDataCallback.onParseRecieveData(cmdid, key, pwdFlag);
                    return;
                } else if ((pwdFlag == 1) && (len >= 7) && (len <= 21) && (targetOffset1 + len - 1 <= buf.length)) {
                    //0x00表示无密码 0x01代表有密码，密码长度为6~20字节
                    byte[] bytes = HexUtil.byteIntArrayToByteArray(targetOffset1, len - 1, buf);
                    if (null == bytes) {
                        return;
                    }
                    // The password bytes are read as ASCII. An empty result is not reported.
                    hubPwd = HexUtil.getASCIIString(bytes);
                    if (TextUtils.isEmpty(hubPwd)) {
                        return;
                    } else {
                        parseRecieveDataCallback.onParseRecieveData(cmdid, key, hubPwd);
                    }
                    return;
                } else {
                    return;
                }

            case 4:
                Log.i(TAG, "decodePublicHubDataCmdId DOWNLOAD_HUB_WIFI_STA_INFO.");
                // 68 is the largest value: length byte + 32 SSID bytes + 3 header bytes + 32
                // password bytes.
                if ((len < 6) || (len > 68)) {
                    return;
                }
                targetOffset1 = targetOffset + 1;
                int SSIDLen = buf[targetOffset];

                String ssid;
                String password;
                WifiStaInfo.AuthMode authMode;
                WifiStaInfo.EncryptionAlgorithm encryptionAlgorithm;
                int pwdLen;
                byte[] bytes = null;
                // The SSID length comes from the first value byte, is capped at 32, and is checked
                // against the array, not against len.
                if ((SSIDLen <= 32) && (targetOffset1 + SSIDLen <= buf.length)) {
                    bytes = HexUtil.byteIntArrayToByteArray(targetOffset1, SSIDLen, buf);
                } else {
                    return;
                }
                if (null == bytes) {
                    return;
                }
                // new String uses the platform default charset.
                ssid = new String(bytes);
                // A value that is exactly one NUL character becomes a null SSID. The same rule is
                // applied to the password below.
                if ("\0".equals(ssid)) {
                    ssid = null;
                }

                targetOffset1 += SSIDLen;
                // Three bytes must follow the SSID: auth mode, encryption algorithm and password
                // length, read in that order.
                if ((targetOffset1 + 3) <= buf.length) {
                    authMode = WifiStaInfo.AuthMode.getInstance(buf[targetOffset1++]);
                    encryptionAlgorithm = WifiStaInfo.EncryptionAlgorithm.getInstance(buf[targetOffset1++]);
                    pwdLen = buf[targetOffset1++];
                    // The password length is capped at 32, like the SSID.
                    if ((pwdLen <= 32) && (targetOffset1 + pwdLen <= buf.length)) {
                        bytes = HexUtil.byteIntArrayToByteArray(targetOffset1, pwdLen, buf);
                    } else {
                        return;
                    }
                } else {
                    return;
                }

                if (null == bytes) {
                    return;
                }
                password = new String(bytes);
                if ("\0".equals(password)) {
                    password = null;
                }

                // Nothing is reported unless WifiStaInfo.isValid accepts the combined result.
                WifiStaInfo wifiStaInfo = new WifiStaInfo(ssid, password, authMode, encryptionAlgorithm);
                if (!WifiStaInfo.isValid(wifiStaInfo)) {
                    return;
                }
                parseRecieveDataCallback.onParseRecieveData(cmdid, key, wifiStaInfo);
                break;
            case 5:
                Log.i(TAG, "decodePublicHubDataCmdId DOWNLOAD_HUB_WIFI_SOCKET_INFO.");
                // 77 = id + protocol + role + IP length bytes (4) + 67 address bytes + port length
                // byte + 5 port digits.
                if ((len < 7) || (len > 77)) {
                    return;
                }
                targetOffset1 = targetOffset + 1;
                boolean socketId = false;

                String ipOrDomainName;
                int ipLen;
                int port = 0;
                WifiSocketInfo.NetworkProtocol networkProtocol;
                WifiSocketInfo.NetworkRole networkRole;
                int portLen;
                // Only an id byte of 0 sets socketId. Any other value leaves it false.
                if (buf[targetOffset] == 0) {
                    socketId = true;
                }
                // Protocol and role bytes are lowered by one before lookup, so a wire value of 1
                // maps to getInstance(0).
                networkProtocol = WifiSocketInfo.NetworkProtocol.getInstance(buf[targetOffset1++] - 1);
                networkRole = WifiSocketInfo.NetworkRole.getInstance(buf[targetOffset1++] - 1);

                ipLen = buf[targetOffset1++];
                bytes = null;
                // The extra 1 reserves the port-length byte that follows the address.
                if ((ipLen <= 67) && (targetOffset1 + ipLen + 1 <= buf.length)) {
                    bytes = HexUtil.byteIntArrayToByteArray(targetOffset1, ipLen, buf);
                } else {
                    return;
                }

                if (null == bytes) {
                    return;
                }
                ipOrDomainName = new String(bytes);

                targetOffset1 += ipLen;
                portLen = buf[targetOffset1++];
                bytes = null;
                // The port is sent as up to five ASCII digits, not as a binary number.
                if ((portLen <= 5) && (targetOffset1 + portLen <= buf.length)) {
                    bytes = HexUtil.byteIntArrayToByteArray(targetOffset1, portLen, buf);
                } else {
                    return;
                }

                if (null == bytes) {
                    return;
                }
                try {
                    // The text is parsed as decimal, so "8080" gives 8080. An empty or non-digit
                    // port throws NumberFormatException, which ends the call with no report.
                    port = Integer.valueOf(new String(bytes));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return;
                }

                // The first constructor flag is always false here. Only socketId and the socket
                // details come from the frame.
                GetOrSetWifiSocketInfo getOrSetWifiSocketInfo = new GetOrSetWifiSocketInfo(false, socketId, new WifiSocketInfo(ipOrDomainName, port, networkProtocol, networkRole));
                if (!GetOrSetWifiSocketInfo.isValid(getOrSetWifiSocketInfo)) {
                    return;
                }
                parseRecieveDataCallback.onParseRecieveData(cmdid, key, getOrSetWifiSocketInfo);
                break;
            case 7:
                Log.i(TAG, "decodePublicHubDataCmdId DOWNLOAD_HUB_REMARKS_INFO.");
                // Remarks of 1 to 40 bytes are forwarded as raw bytes, without being decoded to a
                // string.
                if ((len >= 1) && (len <= 40)) {
                    parseRecieveDataCallback.onParseRecieveData(cmdid, key, HexUtil.byteIntArrayToByteArray(targetOffset, len, buf));
                }
                break;
            case 8:
                Log.i(TAG, "decodePublicHubDataCmdId DOWNLOAD_HUB_IP.");
                // The value holds three length-prefixed strings: IP, subnet mask, gateway. Unlike
                // keys 4 and 5, there is no maximum per field.
                if (len < 6) {
                    return;
                }
                targetOffset1 = targetOffset + 1;
                int IPLen = buf[targetOffset];
                String IP;
                String subnetMask;
                String gateway;
                int subnetMaskLen;
                int gatewayLen;
                bytes = null;
                // The extra 1 makes room for the subnet-mask length byte. The same is done for the
                // gateway length byte at the next check.
                if (targetOffset1 + IPLen + 1 <= buf.length) {
                    bytes = HexUtil.byteIntArrayToByteArray(targetOffset1, IPLen, buf);
                } else {
                    return;
                }

                if (null == bytes) {
                    return;
                }
                IP = new String(bytes);

                targetOffset1 = targetOffset1 + IPLen;
                subnetMaskLen = buf[targetOffset1++];
                if (targetOffset1 + subnetMaskLen + 1 <= buf.length) {
                    bytes = HexUtil.byteIntArrayToByteArray(targetOffset1, subnetMaskLen, buf);
                } else {
                    return;
                }

                if (null == bytes) {
                    return;
                }
                subnetMask = new String(bytes);

                targetOffset1 += subnetMaskLen;
                gatewayLen = buf[targetOffset1++];
                if (targetOffset1 + gatewayLen <= buf.length) {
                    bytes = HexUtil.byteIntArrayToByteArray(targetOffset1, gatewayLen, buf);
                } else {
                    return;
                }

                if (null == bytes) {
                    return;
                }
                gateway = new String(bytes);

                // Reported only if HubIpInfo.isValid accepts all three strings together.
                HubIpInfo hubIpInfo = new HubIpInfo(IP, subnetMask, gateway);
                if (!HubIpInfo.isValid(hubIpInfo)) {
                    return;
                }
                parseRecieveDataCallback.onParseRecieveData(cmdid, key, hubIpInfo);
                break;
            case 9:
                Log.i(TAG, "decodePublicHubDataCmdId DOWNLOAD_HUB_SCANED_WIFI_LIST.");
                // Three header bytes (total count, index, model) come first, then len - 3 bytes of
                // UTF-8 text. So len 4 gives one text byte and len 83 at most 80.
                if ((len < 4) || (len > 83)) {
                    return;
                }
                targetOffset1 = targetOffset + 1;
                // Each frame carries its own index and total. This method reports each frame alone
                // and does not join the text of several frames.
                final int totalPkgNum = buf[targetOffset];
                final int pkgIndex = buf[targetOffset1++];
                final WifiModel wifiModel = WifiModel.getInstance(buf[targetOffset1++]);
                if (null == wifiModel) {
                    return;
                }

                final String wifiInfoStr;
                final byte[] wifiInfoBytes = HexUtil.byteIntArrayToByteArray(targetOffset1, len - 3, buf);
                if (null == wifiInfoBytes) {
                    return;
                }
                wifiInfoStr = HexUtil.getUTF_8String(wifiInfoBytes);
                Log.i(TAG, "decodePublicHubDataCmdId DOWNLOAD_HUB_SCANED_WIFI_LIST. pkgIndex:" + pkgIndex + " totalPkgNum:" + totalPkgNum + " wifiInfoStr:\n" + wifiInfoStr);

                // Text that decodes to an empty string is not reported.
                if (TextUtils.isEmpty(wifiInfoStr)) {
                    return;
                }
                parseRecieveDataCallback.onParseRecieveData(cmdid, key, new WifiListData(totalPkgNum, pkgIndex, wifiModel, wifiInfoStr));
                break;
            case 10:
                Log.i(TAG, "decodePublicHubDataCmdId DOWNLOAD_HUB_WIFI_STATUS.");
                // Exactly two bytes: configuration status, then connection status. They are mapped
                // and then validated together before the report.
                if (len != 2) {
                    return;
                }
                targetOffset1 = targetOffset + 1;
                final WifiStatus wifiStatus = new WifiStatus(
                        WifiStatus.WifiConfigStatus.getInstance(buf[targetOffset]),
                        WifiStatus.WifiConnectionStatus.getInstance(buf[targetOffset1])
                );
                if (!WifiStatus.isValid(wifiStatus)) {
                    return;
                }
                parseRecieveDataCallback.onParseRecieveData(cmdid, key, wifiStatus);
                break;
        }
    }


    /**
     * 未知指令
     * @param cmdid ID
     * @param buf 接收的蓝牙数据
     * @param len 数据长度
     */
    public void DecodePrivateUnknowCmdid(int cmdid, int[] buf, int offset, int len) {
        switch (buf[offset + KEY_Pos]) {
        }
    }

}
