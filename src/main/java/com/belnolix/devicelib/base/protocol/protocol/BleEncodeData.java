/*
 * Builds outgoing Bluetooth command frames and returns them as lists of EncodeDataType, usually
 * one frame per list. Each frame starts with the same five-byte header: a frame-type byte set by
 * the public method (0x01 control, 0x02 phone info, 0x03 and 0x04 queries, 0x05 scale, 0x06 file
 * access, 0x07 hub), the fixed 0x10, the caller's key, an acknowledgement mask, and a value-length
 * byte at offset 4 that is filled in after the payload. The control, query, phone-info and scale
 * methods write into a fixed local byte array, while the file and hub methods grow a List<Byte>
 * and convert it at the end. Some optional payload fields depend on the shared
 * Array.deviceSurport.RemindField bits, so its value at call time changes the frame. A key with no
 * matching case yields an empty list.
 */
package com.belnolix.devicelib.base.protocol.protocol;

import android.content.Context;
import android.util.Log;

import com.belnolix.devicelib.base.entity.BaseUserInfo;
import com.belnolix.devicelib.base.protocol.entity.Array;
import com.belnolix.devicelib.base.protocol.entity.EncodeDataType;
import com.belnolix.devicelib.base.protocol.entity.hubconfig.GetOrSetHubPwd;
import com.belnolix.devicelib.base.protocol.entity.hubconfig.GetOrSetHubRemarks;
import com.belnolix.devicelib.base.protocol.entity.hubconfig.GetOrSetInternalOrExternalNetMode;
import com.belnolix.devicelib.base.protocol.entity.hubconfig.GetOrSetWifiSocketInfo;
import com.belnolix.devicelib.base.protocol.entity.hubconfig.GetOrSetWifiStaInfo;
import com.belnolix.devicelib.base.protocol.entity.hubconfig.GetOrSetWifiWorkingMode;
import com.belnolix.devicelib.base.protocol.entity.hubconfig.LoginStatus;
import com.belnolix.devicelib.base.protocol.entity.hubconfig.WifiSocketInfo;
import com.belnolix.devicelib.base.protocol.entity.hubconfig.WifiStaInfo;
import com.belnolix.devicelib.tracker.api.entity.TrackerUser;
import com.belnolix.devicelib.utils.BleConstanst;
import com.belnolix.devicelib.utils.HexUtil;
import com.belnolix.devicelib.utils.LogUtils;
import com.belnolix.devicelib.utils.TimeUtils;
import com.belnolix.devicelib.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 蓝牙协议数据打包类
 */
public class BleEncodeData {

    private static final String TAG =  BleEncodeData.class.getSimpleName();
    private static final int DATA_ACK_MSK = 0x02; /* 需数据确认*/
    private static final int CONFIRM_ACK_MSK = 0x01; /* 本身确认信息*/
    private static final int NO_NEED_ACK_MSK = 0x00;  /* 不需要确认信息*/
    /**
     * The value-length byte counts only the bytes after this offset, so every frame's value length
     * equals its total length minus five.
     */
    private static final int ENCODE_PKT_KEY_VAL_LEN_Pos=4;       /* 编码打包数据key的长度偏移*/
    private static Context context;




    /**
     * valLen is the number of bytes used from the start of the array, so it covers the whole frame
     * including the header, not only the value that the byte at offset 4 counts.
     */
    private void pushEncodeDataToList(List<EncodeDataType> dataTypesList, byte[] data, int valLen) {

        EncodeDataType encodeDataType = new EncodeDataType(valLen, data);
        dataTypesList.add(encodeDataType);
    }


    /**
     * 公共的自定义控制用户信息打包数据类型
     */
    public List<EncodeDataType> encodePublicCtrlData(int key, Object object) {

        // Header bytes are written before the switch, so a key with no case still fills them but
        // pushes nothing and the method returns an empty list.
        List<EncodeDataType> dataTypesList = new ArrayList<>();
        // Thirty bytes bound the largest payload; alarm content in case 5 is the only variable
        // part and must fit in what remains of this array.
        byte[] dataByteArray = new byte[30];
        int index = 0;

        //1.设置字段类型--APP主动发送数据(0x01),固定
        dataByteArray[index++] = 1;
        //2.设置数据协议类型
        dataByteArray[index++] = (byte) 0x10;//0x10,固定
        //3.设置用户信息字段类型
        dataByteArray[index++] = (byte) key;

        // Every case puts its acknowledgement mask at offset 3 and a zero placeholder at offset 4,
        // writes the payload, and then overwrites offset 4 with the payload byte count.
        switch (key) {

            case 1:

                // object must be an Array.UploadCtrlSwitch for this and the other switch cases,
                // otherwise the cast throws ClassCastException.
                Array.UploadCtrlSwitch ctrlSwitch = (Array.UploadCtrlSwitch) object;
                //6. 确认类型
                dataByteArray[index++] = CONFIRM_ACK_MSK;
                //7. 字段长度占位,稍后填写
                dataByteArray[index++] = 0x00;
                // MsgSetting goes out as two bytes, high byte first; for example 0x0105 becomes
                // 0x01 then 0x05, and anything above 16 bits is dropped.
                dataByteArray[index++] = (byte) (ctrlSwitch.MsgSetting >> 8);
                dataByteArray[index++] = (byte) (ctrlSwitch.MsgSetting);

                // Two payload bytes give a value length of 2, and the frame handed on is 7 bytes
                // long (index is 7).
                dataByteArray[ENCODE_PKT_KEY_VAL_LEN_Pos] = 2;  //字段长度

                pushEncodeDataToList(dataTypesList, dataByteArray, index);

                break;
            case 2:
                Array.UploadCtrlSwitch ctrlSwitch1 = (Array.UploadCtrlSwitch) object;
                Log.d("moofit-ENCODERTDATA", "UPLOAD_SET_ALARM_REMIND_KEY: ");
                //6. 确认类型
                dataByteArray[index++] = CONFIRM_ACK_MSK;
                //7. 字段长度占位,稍后填写
                dataByteArray[index++] = 0x00;
                // The (byte) cast keeps only the low 8 bits of AlarmSetting; the frame is 6 bytes
                // with a value length of 1.
                dataByteArray[index++] = (byte) (ctrlSwitch1.AlarmSetting);

                dataByteArray[ENCODE_PKT_KEY_VAL_LEN_Pos] = 1;

                pushEncodeDataToList(dataTypesList, dataByteArray, index);


                break;
            case 3:

                Array.UploadCtrlSwitch ctrlSwitch2 = (Array.UploadCtrlSwitch) object;
                Log.d("moofit-ENCODERTDATA", "UPLOAD_SET_HEALTH_REMIND_KEY: ");
                //6. 确认类型
                dataByteArray[index++] = CONFIRM_ACK_MSK;
                //7. 字段长度占位,稍后填写
                dataByteArray[index++] = 0x00;
                // HealthSetting is narrowed to one byte in the same way as the alarm switch above.
                dataByteArray[index++] = (byte) (ctrlSwitch2.HealthSetting);

                dataByteArray[ENCODE_PKT_KEY_VAL_LEN_Pos] = 1;

                pushEncodeDataToList(dataTypesList, dataByteArray, index);




                break;
            case 4:

                Array.UploadCtrlSwitch ctrlSwitch3 = (Array.UploadCtrlSwitch) object;
                Log.d("moofit-ENCODERTDATA", "UPLOAD_SET_RT_DATA_REMIND_KEY: ");
                //6. 确认类型
                dataByteArray[index++] = CONFIRM_ACK_MSK;
                //7. 字段长度占位,稍后填写
                dataByteArray[index++] = 0x00;
                // RtDatSetting is narrowed to one byte; the value is logged under two log keys.
                dataByteArray[index++] = (byte) (ctrlSwitch3.RtDatSetting);
                LogUtils.i(TAG, BleConstanst.BLE_ENCODE_RECEIVE_DATA, "实时数据开关==" + ctrlSwitch3.RtDatSetting);
                LogUtils.i(TAG, BleConstanst.BLE_FLOW_KEY_CONNECT, "实时数据开关==" + ctrlSwitch3.RtDatSetting);

                dataByteArray[ENCODE_PKT_KEY_VAL_LEN_Pos] = 1;

                pushEncodeDataToList(dataTypesList, dataByteArray, index);


                break;
            case 14:

                Array.UploadCtrlSwitch ctrlSwitch4 = (Array.UploadCtrlSwitch) object;
                Log.d("moofit-ENCODERTDATA", "UPLOAD_SET_HEART_RATE_KEY: ");
                //6. 确认类型
                dataByteArray[index++] = CONFIRM_ACK_MSK;
                //7. 字段长度占位,稍后填写
                dataByteArray[index++] = 0x00;
                // HeartRateSetting is narrowed to one byte, giving a 6-byte frame.
                dataByteArray[index++] = (byte) (ctrlSwitch4.HeartRateSetting);
                LogUtils.i(TAG, BleConstanst.BLE_ENCODE_RECEIVE_DATA, "心率模式==" + ctrlSwitch4.HeartRateSetting);

                dataByteArray[ENCODE_PKT_KEY_VAL_LEN_Pos] = 1;

                pushEncodeDataToList(dataTypesList, dataByteArray, index);


                break;
            case 15:

                Array.UploadCtrlSwitch ctrlSwitch5 = (Array.UploadCtrlSwitch) object;
                Log.d("moofit-ENCODERTDATA", "UPLOAD_SET_HEART_RATE_KEY: ");
                //6. 确认类型
                dataByteArray[index++] = CONFIRM_ACK_MSK;
                //7. 字段长度占位,稍后填写
                dataByteArray[index++] = 0x00;
                // CameraSetting is narrowed to one byte; the log tag still reads as the heart-rate
                // key.
                dataByteArray[index++] = (byte) (ctrlSwitch5.CameraSetting);
                LogUtils.i(TAG, BleConstanst.BLE_ENCODE_RECEIVE_DATA, "拍照模式==" + ctrlSwitch5.CameraSetting);

                dataByteArray[ENCODE_PKT_KEY_VAL_LEN_Pos] = 1;

                pushEncodeDataToList(dataTypesList, dataByteArray, index);


                break;

            case 16:
                Array.UploadCtrlSwitch ctrlSwitch6 = (Array.UploadCtrlSwitch) object;
                Log.d("moofit-ENCODERTDATA", "UPLOAD_SET_HEART_RATE_KEY: ");
                //6. 确认类型
                dataByteArray[index++] = CONFIRM_ACK_MSK;
                //7. 字段长度占位,稍后填写
                dataByteArray[index++] = 0x00;
                // PairSetting is narrowed to one byte, giving a 6-byte frame.
                dataByteArray[index++] = (byte) (ctrlSwitch6.PairSetting);
                LogUtils.i(TAG, BleConstanst.BLE_ENCODE_RECEIVE_DATA, "进入配对模式==" + ctrlSwitch6.PairSetting);

                dataByteArray[ENCODE_PKT_KEY_VAL_LEN_Pos] = 1;

                pushEncodeDataToList(dataTypesList, dataByteArray, index);



                break;
            case 17:

                // object must be an Integer here; it is unboxed and only its low 8 bits are sent.
                Integer isVaild = (Integer) object;
                Log.d("moofit-ENCODERTDATA", "UPLOAD_SET_HEART_RATE_KEY: ");
                //6. 确认类型
                dataByteArray[index++] = CONFIRM_ACK_MSK;
                //7. 字段长度占位,稍后填写
                dataByteArray[index++] = 0x00;
                dataByteArray[index++] = (byte) (int) (isVaild);
                LogUtils.i(TAG, BleConstanst.BLE_ENCODE_RECEIVE_DATA, "用户输入密码正确==" + isVaild);

                dataByteArray[ENCODE_PKT_KEY_VAL_LEN_Pos] = 1;

                pushEncodeDataToList(dataTypesList, dataByteArray, index);



                break;

            case 18:

                // The string must hold at least six characters, because charAt(5) throws
                // StringIndexOutOfBoundsException on shorter input; characters past the sixth are
                // ignored.
                String pwd = (String) object;
                Log.d("moofit-ENCODERTDATA", "UPLOAD_SET_HEART_RATE_KEY: ");
                //6. 确认类型
                dataByteArray[index++] = CONFIRM_ACK_MSK;
                //7. 字段长度占位,稍后填写
                dataByteArray[index++] = 0x00;
                // Each char is narrowed to its low 8 bits, so only single-byte characters such as
                // ASCII digits arrive unchanged.
                dataByteArray[index++] = (byte) (pwd.charAt(0));
                dataByteArray[index++] = (byte) (pwd.charAt(1));
                dataByteArray[index++] = (byte) (pwd.charAt(2));
                dataByteArray[index++] = (byte) (pwd.charAt(3));
                dataByteArray[index++] = (byte) (pwd.charAt(4));
                dataByteArray[index++] = (byte) (pwd.charAt(5));
                LogUtils.i(TAG, BleConstanst.BLE_ENCODE_RECEIVE_DATA, "发送数值密码");

                // Six characters give a value length of 6 and an 11-byte frame.
                dataByteArray[ENCODE_PKT_KEY_VAL_LEN_Pos] = 6;

                pushEncodeDataToList(dataTypesList, dataByteArray, index);



                break;



            //设置用户生物信息相关的数据key
            case 9:


                // object must be a BaseUserInfo; TrackerUser instances are also accepted and
                // contribute the goal below.
                BaseUserInfo userInfo = (BaseUserInfo) object;
                // Weight is scaled by ten and truncated, for example 65.5 becomes 655, then sent
                // as two bytes 0x02, 0x8F.
                int cmWeight = (int) (userInfo.getWeight() * 10.0F);
                // Stride is 0.414 times height, truncated; a height of 170 gives 70.38 and 70 is
                // sent.
                int stepSize = (int) ((0.414) * (userInfo.getHeight())); /* 步幅值*/
                int userHeight = (int) userInfo.getHeight();
                // Only sex value 1 maps to 1; every other value is sent as 0.
                int tempSex = userInfo.getSex()==1 ? 1:0;//数值
                int tempAge = userInfo.getAge();

                // The goal stays 0 unless the object is a TrackerUser, in which case its target is
                // used.
                int leftGoalVal = 0;
                if(object instanceof TrackerUser){
                    TrackerUser trackerUser = (TrackerUser) object;
                    leftGoalVal = trackerUser.getTarget();
                }
                //6. 确认类型
                dataByteArray[index++] = CONFIRM_ACK_MSK;
                //7. 字段长度占位,稍后填写
                dataByteArray[index++] = 0x00;
                dataByteArray[index++] = (byte) (cmWeight >> 8);
                dataByteArray[index++] = (byte) cmWeight;
                // Age, height and stride each occupy one byte, so values above 255 wrap.
                dataByteArray[index++] = (byte) tempAge;
                dataByteArray[index++] = (byte) userHeight;
                dataByteArray[index++] = (byte) stepSize;
                dataByteArray[index++] = (byte) tempSex;
                // The goal is sent as three bytes, high byte first; 10000 becomes 0x00, 0x27,
                // 0x10, and bits above 24 are dropped.
                dataByteArray[index++] = (byte)(leftGoalVal>>16);
                dataByteArray[index++] = (byte)(leftGoalVal>>8);
                dataByteArray[index++] = (byte)leftGoalVal;

                // Nine bytes: weight 2, age 1, height 1, stride 1, sex 1, goal 3; the frame is 14
                // bytes.
                dataByteArray[ENCODE_PKT_KEY_VAL_LEN_Pos] = 9;//字段长度

                pushEncodeDataToList(dataTypesList, dataByteArray, index);

                break;

            //打包闹钟,每个有效闹钟单独一帧
            case 5:

                // object must be a List of Array.UploadSettingAlarmTime; each element is encoded
                // on its own.
                List<Array.UploadSettingAlarmTime> alarmList = (List<Array.UploadSettingAlarmTime>) object;
                for (int i = 0; i < alarmList.size(); i++) {
                    Array.UploadSettingAlarmTime alarmTime = alarmList.get(i);
                    // Only alarms marked available with a sequence below 8 produce a frame, so the
                    // list may be empty or shorter than the input.
                    if (alarmTime.isAvailable && alarmTime.alarmSeq < 8) {
                        // index is reset and the header rewritten for each alarm because every
                        // alarm becomes a separate frame built in the same array.
                        index = 0;
                        dataByteArray[index++] = 1;
                        dataByteArray[index++] = (byte) 0x10;
                        dataByteArray[index++] = (byte) key;
                        //6. 确认类型
                        dataByteArray[index++] = CONFIRM_ACK_MSK;
                        //7. 字段长度占位,稍后填写
                        dataByteArray[index++] = 0x00;
                        //闹钟序号和时间格式
                        dataByteArray[index++] = (byte) ((alarmTime.alarmSeq << 1) + alarmTime.alarmFormat);
                        // The byte before this packs the sequence into the upper bits and the
                        // format into bit 0; sequence 3 with format 1 gives 7. Format 1 sends a
                        // four-byte UTC value, high byte first, and any other format sends hour,
                        // minute and the E field.
                        if (alarmTime.alarmFormat == 1) {
                            dataByteArray[index++] = (byte) (alarmTime.alarmTimeUtc >> 24);
                            dataByteArray[index++] = (byte) (alarmTime.alarmTimeUtc >> 16);
                            dataByteArray[index++] = (byte) (alarmTime.alarmTimeUtc >> 8);
                            dataByteArray[index++] = (byte) alarmTime.alarmTimeUtc;
                        } else {
                            dataByteArray[index++] = (byte) alarmTime.alarmTimeHH;
                            dataByteArray[index++] = (byte) alarmTime.alarmTimeMM;
                            dataByteArray[index++] = (byte) alarmTime.alarmTimeE;
                        }
                        //设备支持闹钟内容时附加内容
                        if ((Array.deviceSurport.RemindField & 0x20) != 0) {
                            // Content is added only when RemindField bit 0x20 is set;
                            // alarmContextLen bytes must fit in the 30-byte array (at most 20
                            // after a UTC time, 21 after hour and minute) or arraycopy throws.
                            System.arraycopy(alarmTime.alarmContext, 0, dataByteArray, index, alarmTime.alarmContextLen);
                            index += alarmTime.alarmContextLen;
                        }
                        // The length is computed from index because content makes it vary; format
                        // 0 without content ends at index 9, so 9 - 4 - 1 = 4.
                        dataByteArray[ENCODE_PKT_KEY_VAL_LEN_Pos] = (byte) (index - ENCODE_PKT_KEY_VAL_LEN_Pos - 0x01);  //字段长度

                        pushEncodeDataToList(dataTypesList, dataByteArray, index);
                    }
                }

                break;

            //打包历史运动时间段
            case 6:
            // Keys 6 and 7 share one layout and differ only in the key byte already written.
            case 7:

                // object must be an Array.UploadSettingHealthTime holding two start/end windows
                // and a period.
                Array.UploadSettingHealthTime moveTime = (Array.UploadSettingHealthTime) object;
                Log.d("moofit-ENCODERTDATA", "UPLOAD_SET_MOVE_TIME_KEY: ");
                //6. 确认类型
                dataByteArray[index++] = CONFIRM_ACK_MSK;
                //7. 字段长度占位,稍后填写
                dataByteArray[index++] = 0x00;

                // First window as start hour, start minute, end hour, end minute, each narrowed to
                // one byte.
                dataByteArray[index++] = (byte) moveTime.startTimeHH1;
                dataByteArray[index++] = (byte) moveTime.startTimeMM1;
                dataByteArray[index++] = (byte) moveTime.EndTimeHH1;
                dataByteArray[index++] = (byte) moveTime.EndTimeMM1;

                dataByteArray[index++] = (byte) moveTime.startTimeHH2;
                dataByteArray[index++] = (byte) moveTime.startTimeMM2;
                dataByteArray[index++] = (byte) moveTime.EndTimeHH2;
                dataByteArray[index++] = (byte) moveTime.EndTimeMM2;

                // Four bytes per window plus one for the period give the fixed length of 9.
                dataByteArray[index++] = (byte) moveTime.period;

                dataByteArray[ENCODE_PKT_KEY_VAL_LEN_Pos] = 9;//字段长度

                pushEncodeDataToList(dataTypesList, dataByteArray, index);


                break;


            case 10:

                // object must be an Array.UserSleepInfo; all nine fields are sent as single bytes
                // in this order.
                Array.UserSleepInfo sleepInfo = (Array.UserSleepInfo) object;
                Log.d("moofit-ENCODERTDATA", "UPLOAD_SET_SLEEPINFO_KEY: ");
                //6. 确认类型
                dataByteArray[index++] = CONFIRM_ACK_MSK;
                //7. 字段长度占位,稍后填写
                dataByteArray[index++] = 0x00;

                dataByteArray[index++] = (byte) sleepInfo.enableAutoSleepWakeup;
                dataByteArray[index++] = (byte) sleepInfo.startDetectSleepHH;
                dataByteArray[index++] = (byte) sleepInfo.startDetectSleepMM;
                // Two end times follow, the wd pair then the rd pair.
                dataByteArray[index++] = (byte) sleepInfo.wdStopDetectSleepHH;
                dataByteArray[index++] = (byte) sleepInfo.wdStopDetectSleepMM;
                dataByteArray[index++] = (byte) sleepInfo.rdStopDetectSleepHH;
                dataByteArray[index++] = (byte) sleepInfo.rdStopDetectSleepMM;
                dataByteArray[index++] = (byte) sleepInfo.autoSleepNoMoveMinCntsThreshold;
                dataByteArray[index++] = (byte) sleepInfo.autoWakeupActiveIndexValThreshold;

                // Nine single-byte fields give a value length of 9 and a 14-byte frame.
                dataByteArray[ENCODE_PKT_KEY_VAL_LEN_Pos] = 9;//字段长度

                pushEncodeDataToList(dataTypesList, dataByteArray, index);




                break;


            //打包UTC时间
            case 8:

                // object must be a Long, since the cast unboxes it and throws on any other type.
                long utc  = (long) object;

                //6. 确认类型
                dataByteArray[index++] = CONFIRM_ACK_MSK;
                //7. 字段长度占位,稍后填写
                dataByteArray[index++] = 0x00;

                // Only the low 32 bits are sent, high byte first; 0x5F5E1000 becomes 0x5F, 0x5E,
                // 0x10, 0x00.
                dataByteArray[index++] = (byte) (utc >> 24);
                dataByteArray[index++] = (byte) (utc >> 16);
                dataByteArray[index++] = (byte) (utc >> 8);
                dataByteArray[index++] = (byte) (utc & 0xFF);

                // Four bytes give a 9-byte frame.
                dataByteArray[ENCODE_PKT_KEY_VAL_LEN_Pos] = 4;//字段长度

                LogUtils.e(TAG, BleConstanst.BLE_TRANS_LAYER_RAW_DATA,"拼凑UTC");

                pushEncodeDataToList(dataTypesList, dataByteArray, index);


                break;

        }

        return dataTypesList;
    }


    //类型数据打包


    /**
     * 获取data类型,数据命令字打包
     */
    public List<EncodeDataType> encodePublicGetData(int key) {

        // Query frames carry no payload, so 20 bytes is more than enough; each one is just the
        // 5-byte header.
        List<EncodeDataType> dataTypesList = new ArrayList<>();
        byte[] dataByteArray = new byte[20];
        int index = 0;

        //1.设置字段类型--(0x03)
        dataByteArray[index++] = (byte) 0x03;
        //2.设置数据协议类型
        dataByteArray[index++] = (byte) 0x10;//0x10,固定
        //3.设置关键子信息
        dataByteArray[index++] = (byte) key;


        // Keys 1 and 2 build identical frames that differ only in the key byte; any other key
        // returns an empty list.
        switch (key) {

            //(查询)获取硬件支持功能
            case 1:

                //6. 确认类型
                dataByteArray[index++] = DATA_ACK_MSK;
                //7. 字段长度占位,稍后填写
                dataByteArray[index++] = 0x00;

                //8. 传输类型或者命令字(系统定义)----无

                dataByteArray[ENCODE_PKT_KEY_VAL_LEN_Pos] = 0x0;  //字段长度--传输类型或者命令字

                LogUtils.i(TAG, BleConstanst.BLE_COMMUNICATION_DATA, "线程==" + Thread.currentThread().getName() + "   打包APP下发数据----获取设备支持类型");
                pushEncodeDataToList(dataTypesList, dataByteArray, index);
                break;

            //(查询)获取上次同步UTC时间
            case 2:

                //6. 确认类型
                dataByteArray[index++] = DATA_ACK_MSK;
                //7. 字段长度占位,稍后填写
                dataByteArray[index++] = 0x00;
                //8. 传输类型或者命令字(系统定义)----无

                dataByteArray[ENCODE_PKT_KEY_VAL_LEN_Pos] = 0x0;  //字段长度--传输类型或者命令字
                LogUtils.i(TAG, BleConstanst.BLE_COMMUNICATION_DATA, "线程==" + Thread.currentThread().getName() + "  打包APP下发数据----获取上次同步UTC");
                pushEncodeDataToList(dataTypesList, dataByteArray, index);

                break;


        }
        // Logs the list built so far, which is empty for an unknown key.
        LogUtils.i(TAG, BleConstanst.BLE_COMMUNICATION_DATA, "此时打包好的数据" + dataTypesList.toString());
        return dataTypesList;
    }


    /**
     * 公共的Android获取系统信息相关的数据打包类
     */
    public List<EncodeDataType> encodePublicAndroidInfoData(int key, Object object) {
        // Frame type 0x02 is used for call and message notifications.
        List<EncodeDataType> dataTypesList = new ArrayList<>();
        // Sixty-nine bytes leave room for the variable phone-number or message content after the
        // fixed fields.
        byte[] dataByteArray = new byte[69];
        int index = 0;

        //1.设置字段类型--(0x02)----APP主动发送数据(有确认类型)
        dataByteArray[index++] = (byte) 0x02;
        //2.设置数据协议类型
        dataByteArray[index++] = (byte) 0x10;//0x10,固定
        //3.设置关键子信息
        dataByteArray[index++] = (byte) key;

        // Keys other than 1 and 2 return an empty list.
        switch (key) {

            //Andorid 来电
            case 1:

                // object must be an Array.AndroidCallInfo.
                Array.AndroidCallInfo androidCallInfo = (Array.AndroidCallInfo) object;

                //6. 确认类型
                dataByteArray[index++] = CONFIRM_ACK_MSK;
                //7. 字段长度占位,稍后填写
                dataByteArray[index++] = 0x00;
                //8. 传输类型或者命令字(系统定义)

                dataByteArray[index++] = (byte) androidCallInfo.ctrlCode;

                //8. 传输载体数据--phone number
                if ((Array.deviceSurport.RemindField & 0x02) != 0) {
                    // Copies phoneNumLen bytes only when RemindField bit 0x02 is set; after the
                    // control code at offset 5 the array holds at most 63 number bytes.
                    for (int i = 0; i < androidCallInfo.phoneNumLen; i++) {
                        dataByteArray[index++] = androidCallInfo.phoneNumber[i];
                    }
                }
                // The value length is one control byte plus the number length; with a 10-byte
                // number the frame ends at index 16, giving 11.
                dataByteArray[ENCODE_PKT_KEY_VAL_LEN_Pos] = (byte) (index - ENCODE_PKT_KEY_VAL_LEN_Pos - 0x01);  //字段长度

                pushEncodeDataToList(dataTypesList, dataByteArray, index);

                break;

            //Android-消息通知
            case 2:

             // object must be an Array.AndroidMsgInfo.
             Array.AndroidMsgInfo androidMsgInfo = (Array.AndroidMsgInfo) object;
             LogUtils.i(TAG, BleConstanst.BLE_FLOW_KEY_SEND_COM, "消息 type ==" + androidMsgInfo.msgType);
             Log.d("moofit", "UPLOAD_ANDROID_MESSAGE_KEY");

                //6. 确认类型
                dataByteArray[index++] = CONFIRM_ACK_MSK;
                //7. 字段长度占位,稍后填写
                dataByteArray[index++] = 0x00;

                // Total count and message type are always sent, so without content support the
                // value length is 2.
                dataByteArray[index++] = (byte) androidMsgInfo.msgTotal;
                dataByteArray[index++] = (byte) androidMsgInfo.msgType;


                //设备支持消息内容时,附加时分和消息内容
                if ((Array.deviceSurport.RemindField & 0x08) != 0) {

                    // Hour, minute and content are added only when RemindField bit 0x08 is set;
                    // content starts at offset 9, leaving room for at most 60 bytes.
                    dataByteArray[index++] = (byte) androidMsgInfo.msgWhenHH;
                    dataByteArray[index++] = (byte) androidMsgInfo.msgWhenMM;

                    //传输数据
                    for (int i = 0; i < androidMsgInfo.msgContxtLen; i++) {
                        dataByteArray[index++] = androidMsgInfo.msgContxt[i];
                    }
                }
                // For example a 20-byte message with content support ends at index 29, giving 29 -
                // 4 - 1 = 24.
                dataByteArray[ENCODE_PKT_KEY_VAL_LEN_Pos] = (byte) (index - ENCODE_PKT_KEY_VAL_LEN_Pos - 0x01);  //字段长度

                // The hex dump covers all 69 bytes, including unused zero bytes past index.
                LogUtils.e(TAG, BleConstanst.BLE_DATA_OPATION,"Android消息==" + HexUtil.encodeHexStr(dataByteArray));


                pushEncodeDataToList(dataTypesList, dataByteArray, index);



                break;
        }

        return dataTypesList;
    }


    /**
     * 公共的获取用户自定义数据(实时数据相关的查询数据，固定长度，不变长)
     */
    public List<EncodeDataType> encodePublicGetNrtData(int key) {
        // Frame type 0x04 queries fixed-size data, so each frame is only the 5-byte header.
        List<EncodeDataType> dataTypesList = new ArrayList<>();
        byte[] dataByteArray = new byte[20];
        int index = 0;

        //1.设置字段类型--(0x04)----设置数据类型
        dataByteArray[index++] = (byte) 0x04;
        //2.设置数据协议类型
        dataByteArray[index++] = (byte) 0x10;//0x10,固定
        //3.设置关键子信息
        dataByteArray[index++] = (byte) key;

        // Keys 0 through 6 share one empty-payload layout; any other key returns an empty list.
        switch (key) {

            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:


                //6. 确认类型
                dataByteArray[index++] = DATA_ACK_MSK;
                //7. 字段长度占位,稍后填写
                dataByteArray[index++] = 0x00;
                //8. 查询数据不用设置data数据

                //字段长度,标识
                dataByteArray[ENCODE_PKT_KEY_VAL_LEN_Pos] = 0x00;

                // The frame pushed is 5 bytes long, since index stops after the placeholder.
                pushEncodeDataToList(dataTypesList, dataByteArray, index);


                break;
        }

        return dataTypesList;
    }

    /**
     * 体脂秤命令打包
     */
    public List<EncodeDataType> encodePublicScaleCommandData(int key, Object data) {

        // Frame type 0x05 carries scale commands; only key 1 is handled.
        List<EncodeDataType> dataTypesList = new ArrayList<>();
        byte[] dataByteArray = new byte[20];
        int index = 0;

        //1.设置字段类型--(0x05) 体脂测量命令
        dataByteArray[index++] = (byte) 0x05;
        //2.设置数据协议类型
        dataByteArray[index++] = (byte) 0x10;//0x10,固定
        //3.设置关键子信息
        dataByteArray[index++] = (byte) key;

        switch (key) {

            case 1:
                // data must be a byte array with at least two elements, otherwise the cast or
                // indexing throws.
                byte[] values = (byte[]) data;
                //6. 确认类型
                dataByteArray[index++] = CONFIRM_ACK_MSK;
                //7. 字段长度占位,稍后填写
                dataByteArray[index++] = 0x00;
                //8. 设置数据
                dataByteArray[index++] = values[0];
                dataByteArray[index++] = values[1];


                // Two bytes give a 7-byte frame.
                dataByteArray[ENCODE_PKT_KEY_VAL_LEN_Pos] = 0x2;  //字段长度,标识

                pushEncodeDataToList(dataTypesList, dataByteArray, index);

                break;
        }

        return dataTypesList;

    }


    /**
     * 文件访问相关命令字
     */
    public List<EncodeDataType> encodePublicAccessFileData(int key, Object data) {

        // These builders use a growing list because payload sizes depend on file names and zone
        // data.
        List<EncodeDataType> dataTypesList = new ArrayList<>();
        List<Byte> byteList = new ArrayList<>();

        //类型
        byteList.add((byte) 0x06);
        //类
        byteList.add((byte) 0x10); //0x10
        //类型
        byteList.add((byte) key);
        // Cases that do not add the acknowledgement and placeholder leave only the 3 header bytes,
        // which the size check after the switch turns into an empty result.
        switch (key) {
            //查询设备磁盘空间
            case 1: {
                //确认类型
                byteList.add((byte) DATA_ACK_MSK);
                //字段长度占位
                byteList.add((byte) 0x00);
            }
            // Disk-space query: header plus DATA_ACK_MSK and placeholder, value length 0.
            break;

            //读取设备配置文件
            case 2:
                // A non-String argument skips the payload and ends with an empty result.
                if (data instanceof String) {
                    String fileName = (String) data;
                    // An empty name, or one whose ASCII conversion is null or empty, leaves only
                    // the header and so produces nothing.
                    if (fileName.length() == 0) {
                        break;
                    }
                    byte[] targetDataByteArray = HexUtil.getASCIIBytes(fileName);
                    if (targetDataByteArray == null || targetDataByteArray.length == 0) {
                        break;
                    }
                    //确认类型
                    byteList.add((byte) DATA_ACK_MSK);
                    //字段长度占位
                    byteList.add((byte) 0x00);
                    //获取文件名长度
                    byteList.add((byte) (targetDataByteArray.length & 0xff));
                    //获取文件名
                    for (byte targetData : targetDataByteArray) {
                        // Value is a one-byte name length then the name; "cfg.txt" gives 7 bytes,
                        // a 13-byte list and a value length of 8.
                        byteList.add(targetData);
                    }
                }
                break;


            //删除设备文件
            case 3: {

                // Each entry becomes its own frame, so the shared header added above is cleared
                // first and rebuilt per entry.
                if (data instanceof List) {
                    byteList.clear();
                    List<Array.FileToDeleteInfo> fileToDeleteInfoList = (List<Array.FileToDeleteInfo>) data;
                    for (Array.FileToDeleteInfo fileToDeleteInfo : fileToDeleteInfoList) {
                        //类型
                        byteList.add((byte) 0x06);
                        //类
                        byteList.add((byte) 0x10); //0x10
                        //类型
                        byteList.add((byte) key);

                        //确认类型
                        byteList.add((byte) CONFIRM_ACK_MSK);
                        //字段长度占位
                        byteList.add((byte) 0x00);

                        // Flag and length are copied from the entry as stored; the length byte is
                        // not recomputed from fileNameBytes.
                        byteList.add(fileToDeleteInfo.fileFlag);
                        byteList.add(fileToDeleteInfo.fileNameLength);
                        for (byte fileNameByte : fileToDeleteInfo.fileNameBytes) {
                            byteList.add(fileNameByte);
                        }
                        // The length is set per frame from the list size before conversion, then
                        // the list is cleared for the next entry.
                        byteList.set(ENCODE_PKT_KEY_VAL_LEN_Pos, (byte) ((byteList.size() - ENCODE_PKT_KEY_VAL_LEN_Pos - 1) & 0xff));
                        byte[] dataByteArray = HexUtil.byteListToByteArray(byteList);
                        byteList.clear();
                        pushEncodeDataToList(dataTypesList, dataByteArray, dataByteArray.length);
                    }
                    // Returning here skips the common tail; an empty input list gives an empty
                    // result.
                    return dataTypesList;
                }
            }
            // Reached only when data is not a List, leaving a 3-byte list that the tail rejects.
            break;

            // Sends the current zone offset from TimeUtils as a direction letter plus two bytes.
            case 4: {
                //获取系统默认时区
                int zoneOffset = TimeUtils.getZoneOffset();
                // The offset is turned into a 4-byte array by HexUtil.
                byte[] zoneOffsetByteArray = HexUtil.intToByteArray(zoneOffset);
                // A positive offset sends E; zero and negative offsets both send W.
                byte[] targetDataByteArray = HexUtil.getASCIIBytes(zoneOffset > 0 ? "E" : "W");
                //确认类型
                byteList.add((byte) CONFIRM_ACK_MSK);
                //字段长度占位
                byteList.add((byte) 0x00);

                //东/西时区
                byteList.add(targetDataByteArray[0]);

                // Elements 2 and 3 of that array are sent; which bytes of the int they hold
                // depends on the helper's byte order.
                byteList.add(zoneOffsetByteArray[2]);
                byteList.add(zoneOffsetByteArray[3]);

            }
            break;
            // Unknown keys return before any frame is built.
            default:
                return dataTypesList;
        }
        //数据无效时无可发送内容
        if (byteList.size() <= ENCODE_PKT_KEY_VAL_LEN_Pos) {
            // Four bytes or fewer means no acknowledgement or placeholder was added, so there is
            // nothing valid to send.
            return dataTypesList;
        }
        // The length byte becomes the list size minus five; the time-zone case has 8 bytes and so
        // a length of 3.
        byteList.set(ENCODE_PKT_KEY_VAL_LEN_Pos, (byte) ((byteList.size() - ENCODE_PKT_KEY_VAL_LEN_Pos - 1) & 0xff));
        byte[] dataByteArray = HexUtil.byteListToByteArray(byteList);
        pushEncodeDataToList(dataTypesList, dataByteArray, dataByteArray.length);
        byteList.clear();
        return dataTypesList;
    }

    /**
     * Builds frame type 0x07 for hub configuration; each case checks the argument's type and its
     * class's isValid check and returns an empty list when either fails, and get requests use
     * DATA_ACK_MSK while set requests use CONFIRM_ACK_MSK.
     */
    public List<EncodeDataType> encodePublicAccessHubData(int key, Object data) {
        List<EncodeDataType> dataTypesList = new ArrayList<>();
        List<Byte> byteList = new ArrayList<>();
        //类型
        byteList.add((byte) 0x07);
        //类
        byteList.add((byte) 0x10); //0x10
        //类型
        byteList.add((byte) key);
        // Keys outside 1 to 12 return an empty list.
        switch (key) {

            //连接Wi-fi Hub 进行鉴权
            case 1: {
                if (data instanceof String) {
                    String hubAuthorizePwd = (String) data;
                    // Only passwords accepted by LoginStatus.isValidHubPwd are sent.
                    if (LoginStatus.isValidHubPwd(hubAuthorizePwd)) {
                        //确认类型
                        byteList.add((byte) CONFIRM_ACK_MSK);
                        //字段长度占位
                        byteList.add((byte) 0x00);
                        // The password goes out as its ASCII bytes with no length prefix, so the
                        // value length equals the password length.
                        byte[] targetDataByteArray = HexUtil.getASCIIBytes(hubAuthorizePwd);
                        Util.byteToList(targetDataByteArray, 0, targetDataByteArray.length, byteList);
                    } else {
                        return dataTypesList;
                    }
                } else {
                    return dataTypesList;
                }
            }
            break;

            //获取或设置Wi-fi Hub的工作模式
            case 3: {
                if (data instanceof GetOrSetWifiWorkingMode) {
                    GetOrSetWifiWorkingMode getOrSetWifiWorkingMode = (GetOrSetWifiWorkingMode) data;
                    if (GetOrSetWifiWorkingMode.isValid(getOrSetWifiWorkingMode)) {
                        // isGetOrSet returning true is treated as a get; a get sends 0x00 and
                        // stops, a set sends 0x01 followed by the mode value.
                        boolean isGet = getOrSetWifiWorkingMode.isGetOrSet();
                        //确认类型
                        byteList.add((byte) (isGet ? DATA_ACK_MSK : CONFIRM_ACK_MSK));
                        //字段长度占位
                        byteList.add((byte) 0x00);
                        //Get(0x00)/Set(0x01)
                        byteList.add((byte) (isGet ? 0x00 : 0x01));
                        if (!isGet) {
                            // A set of the working mode gives 7 bytes in all and a value length of
                            // 2.
                            byteList.add((byte) getOrSetWifiWorkingMode.getWifiWorkingMode().getVal());
                        }
                    } else {
                        return dataTypesList;
                    }
                } else {
                    return dataTypesList;
                }
            }
            break;

            //获取Wi-fi Hub连接的Wi-fi的SSID信息或设置Wi-fi Hub连接的Wi-fi的SSID信息
            case 4: {
                if (data instanceof GetOrSetWifiStaInfo) {
                    GetOrSetWifiStaInfo getOrSetWifiStaInfo = (GetOrSetWifiStaInfo) data;
                    if (GetOrSetWifiStaInfo.isValid(getOrSetWifiStaInfo)) {
                        // Get is detected by comparing the operation to GetWifiStaInfo, and the
                        // operation's own value is sent as the next byte.
                        boolean isGet = GetOrSetWifiStaInfo.Operation.GetWifiStaInfo == getOrSetWifiStaInfo.getOperation();
                        //确认类型
                        byteList.add((byte) (isGet ? DATA_ACK_MSK : CONFIRM_ACK_MSK));
                        //字段长度占位
                        byteList.add((byte) 0x00);
                        byteList.add((byte) getOrSetWifiStaInfo.getOperation().getVal());
                        if (!isGet) {
                            WifiStaInfo wifiStaInfo = getOrSetWifiStaInfo.getWifiStaInfo();
                            WifiStaInfo.AuthMode authMode = wifiStaInfo.getAuthMode();
                            WifiStaInfo.EncryptionAlgorithm encryptionAlgorithm = wifiStaInfo.getEncryptionAlgorithm();
                            // The SSID is sent as a one-byte length followed by its bytes in the
                            // platform default charset, so length counts bytes, not characters.
                            byteList.add((byte) wifiStaInfo.getSsid().getBytes().length);
                            byte[] targetDataByteArray = wifiStaInfo.getSsid().getBytes();
                            Util.byteToList(targetDataByteArray, 0, targetDataByteArray.length, byteList);
                            byteList.add((byte) authMode.getVal());
                            byteList.add((byte) encryptionAlgorithm.getVal());
                            // A password is sent only when the auth mode is not OPEN and the
                            // encryption is not NONE.
                            boolean hasPwd = WifiStaInfo.AuthMode.OPEN != authMode && WifiStaInfo.EncryptionAlgorithm.NONE != encryptionAlgorithm;
                            // Without a password a length of 1 and a single 0x00 byte are sent in
                            // place of it.
                            byteList.add((byte) (hasPwd ? wifiStaInfo.getPwd().getBytes().length : 0x01));
                            if (hasPwd) {
                                targetDataByteArray = wifiStaInfo.getPwd().getBytes();
                            } else {
                                targetDataByteArray = new byte[]{0x00};
                            }
                            Util.byteToList(targetDataByteArray, 0, targetDataByteArray.length, byteList);
                        }
                    } else {
                        return dataTypesList;
                    }
                } else {
                    return dataTypesList;
                }
            }
            break;

            //获取Wi-fi Hub连接的远程服务器Socket信息或设置Wi-fi Hub连接的远程服务器Socket信息
            case 5: {
                if (data instanceof GetOrSetWifiSocketInfo) {
                    GetOrSetWifiSocketInfo getOrSetWifiSocketInfo = (GetOrSetWifiSocketInfo) data;
                    if (GetOrSetWifiSocketInfo.isValid(getOrSetWifiSocketInfo)) {
                        // After the get/set byte, socket A is sent as 0x00 and socket B as 0x01.
                        boolean isGet = getOrSetWifiSocketInfo.isGetOrSet();
                        //确认类型
                        byteList.add((byte) (isGet ? DATA_ACK_MSK : CONFIRM_ACK_MSK));
                        //字段长度占位
                        byteList.add((byte) 0x00);
                        byteList.add((byte) (isGet ? 0x00 : 0x01));
                        byteList.add((byte) (getOrSetWifiSocketInfo.isSocketAOrSocketB() ? 0x00 : 0x01));
                        if (!isGet) {
                            WifiSocketInfo wifiSocketInfo = getOrSetWifiSocketInfo.getWifiSocketInfo();
                            //网络层协议类型
                            byteList.add((byte) (wifiSocketInfo.getNetworkProtocol().getVal() + 1));
                            //网络层服务端或客户端类型
                            byteList.add((byte) (wifiSocketInfo.getNetworkRole().getVal() + 1));

                            byte[] targetDataByteArray = null;
                            //IP地址或域名
                            byteList.add((byte) wifiSocketInfo.getIpOrDomainName().getBytes().length);
                            targetDataByteArray = wifiSocketInfo.getIpOrDomainName().getBytes();
                            Util.byteToList(targetDataByteArray, 0, targetDataByteArray.length, byteList);
                            //端口号
                            targetDataByteArray = wifiSocketInfo.getPortByteArray();
                            byteList.add((byte) targetDataByteArray.length);
                            Util.byteToList(targetDataByteArray, 0, targetDataByteArray.length, byteList);
                        }
                    } else {
                        return dataTypesList;
                    }
                } else {
                    return dataTypesList;
                }
            }
            break;

            //获取或设置Hub的内网或外网模式
            case 6: {
                if (data instanceof GetOrSetInternalOrExternalNetMode) {
                    GetOrSetInternalOrExternalNetMode getOrSetInternalOrExternalNetMode = (GetOrSetInternalOrExternalNetMode) data;
                    if (GetOrSetInternalOrExternalNetMode.isValid(getOrSetInternalOrExternalNetMode)) {
                        boolean isGet = getOrSetInternalOrExternalNetMode.isGetOrSet();
                        //确认类型
                        byteList.add((byte) (isGet ? DATA_ACK_MSK : CONFIRM_ACK_MSK));
                        //字段长度占位
                        byteList.add((byte) 0x00);
                        // Get sends only 0x00; set sends 0x01 and the net mode value.
                        byteList.add((byte) (isGet ? 0x00 : 0x01));
                        if (!isGet) {
                            byteList.add((byte) getOrSetInternalOrExternalNetMode.getInternalOrExternalNetMode().getVal());
                        }
                    } else {
                        return dataTypesList;
                    }
                } else {
                    return dataTypesList;
                }
            }
            break;

            //Hub获取或设置模块的备注字符串，该备注字符串主要用于提供给用户区分自己设置的Hub
            case 7: {
                if (data instanceof GetOrSetHubRemarks) {
                    GetOrSetHubRemarks getOrSetHubRemarks = (GetOrSetHubRemarks) data;
                    if (GetOrSetHubRemarks.isValid(getOrSetHubRemarks)) {
                        boolean isGet = getOrSetHubRemarks.isGetOrSet();
                        //确认类型
                        byteList.add((byte) (isGet ? DATA_ACK_MSK : CONFIRM_ACK_MSK));
                        //字段长度占位
                        byteList.add((byte) 0x00);
                        // Remarks are sent as raw bytes from getRemarks with no length prefix, so
                        // the value length is 1 plus their count.
                        byteList.add((byte) (isGet ? 0x00 : 0x01));
                        if (!isGet) {
                            byte[] targetDataByteArray = getOrSetHubRemarks.getRemarks();
                            Util.byteToList(targetDataByteArray, 0, targetDataByteArray.length, byteList);
                        }
                    } else {
                        return dataTypesList;
                    }
                } else {
                    return dataTypesList;
                }
            }
            break;

            //设置或获取Wi-fi Hub是否需要密码
            case 2: {
                if (data instanceof GetOrSetHubPwd) {
                    GetOrSetHubPwd getOrSetHubPwd = (GetOrSetHubPwd) data;
                    if (GetOrSetHubPwd.isValid(getOrSetHubPwd)) {
                        // For a set, a 0x01 or 0x00 flag says whether a password is needed, and
                        // the ASCII password follows only when it is.
                        boolean isGet = getOrSetHubPwd.isGetOrSet();
                        boolean needPwd = getOrSetHubPwd.isNeedPwd();
                        String hubPwd = getOrSetHubPwd.getPwd();
                        //确认类型
                        byteList.add((byte) (isGet ? DATA_ACK_MSK : CONFIRM_ACK_MSK));
                        //字段长度占位
                        byteList.add((byte) 0x00);
                        byteList.add((byte) (isGet ? 0x00 : 0x01));
                        if (!isGet) {
                            byteList.add((byte) (needPwd ? 0x01 : 0x00));
                            if (needPwd) {
                                byte[] targetDataByteArray = HexUtil.getASCIIBytes(hubPwd);
                                Util.byteToList(targetDataByteArray, 0, targetDataByteArray.length, byteList);
                            }
                        }
                    } else {
                        return dataTypesList;
                    }
                } else {
                    return dataTypesList;
                }
            }
            break;

            //无附加数据的命令,需数据确认
            case 8:
            // Keys 8 and 12 carry no payload and expect a data reply.
            case 12: {
                //确认类型
                byteList.add((byte) DATA_ACK_MSK);
                //字段长度占位
                byteList.add((byte) 0x00);
            }
            break;

            //无附加数据的命令,本身确认
            case 9:
            case 10:
            // Keys 9, 10 and 11 carry no payload and expect only a confirmation.
            case 11: {
                //确认类型
                byteList.add((byte) CONFIRM_ACK_MSK);
                //字段长度占位
                byteList.add((byte) 0x00);
            }
            break;

            default:
                return dataTypesList;
        }
        // Every case reaching here has added the acknowledgement and placeholder, so size is at
        // least 5; for example a working-mode get is 6 bytes, giving a value length of 1.
        byteList.set(ENCODE_PKT_KEY_VAL_LEN_Pos, (byte) ((byteList.size() - ENCODE_PKT_KEY_VAL_LEN_Pos - 1) & 0xff));
        byte[] dataByteArray = HexUtil.byteListToByteArray(byteList);
        pushEncodeDataToList(dataTypesList, dataByteArray, dataByteArray.length);
        byteList.clear();
        return dataTypesList;
    }

}
