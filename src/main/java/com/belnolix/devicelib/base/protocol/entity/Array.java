/*
 * Groups field-only structures that carry Bluetooth protocol values, plus two static fields shared
 * by the whole process: the device support record and the transport layer version. Every field is
 * public, with no accessors or checks, so the code that fills a structure and the code that reads
 * it work on the same fields directly. Because deviceSurport and transLayerVersion are static, a
 * write from one place is seen by every later read anywhere.
 */
package com.belnolix.devicelib.base.protocol.entity;

/**
 * 蓝牙协议数据结构
 */
public class Array {

    /**
     * 设备支持类型,解析设备支持信息时填写,打包时读取
     */
    public static DeviceSurport deviceSurport = new DeviceSurport();

    /**
     * 传输层版本
     */
    public static int transLayerVersion;

    /**
     * Each int is stored exactly as filled in; what its value means is left to the code that
     * writes and reads it.
     */
    public static class DeviceSurport {
        public int RemindField;
        public int SaveDataField;
        public int BycicleField;
        public int HeartField;
        public int AntField;
    }

    /**
     * 实时运动数据
     */
    public static class RtData {
        public int totalSteps;
        public int totalDistance;
        public int totalCalorie;
    }

    /**
     * 步频数据
     */
    public static class RtStepFrequencyData {
        public int currentTotalSteps;
        public int stepFrequency;
    }

    /**
     * 控制开关
     */
    public static class UploadCtrlSwitch {
        public int MsgSetting;
        public int AlarmSetting;
        public int HealthSetting;
        public int RtDatSetting;
        public int HeartRateSetting;
        public int CameraSetting;
        public int PairSetting;
    }

    /**
     * 闹钟
     */
    public static class UploadSettingAlarmTime {
        public boolean isAvailable;
        public int alarmSeq;
        public int alarmFormat;
        public int alarmTimeUtc;
        public int alarmTimeHH;
        public int alarmTimeMM;
        public int alarmTimeE;
        /**
         * alarmContextLen records how many bytes of alarmContext count; nothing here keeps the two
         * in step, so whoever fills one must set the other.
         */
        public byte[] alarmContext;
        public int alarmContextLen;
    }

    /**
     * 久坐提醒/运动时间段
     */
    public static class UploadSettingHealthTime {
        /**
         * Holds two time windows, each as a start and an end hour and minute, followed by period.
         */
        public int startTimeHH1;
        public int startTimeMM1;
        public int EndTimeHH1;
        public int EndTimeMM1;
        public int startTimeHH2;
        public int startTimeMM2;
        public int EndTimeHH2;
        public int EndTimeMM2;
        public int period;
    }

    /**
     * 睡眠设置
     */
    public static class UserSleepInfo {
        public int enableAutoSleepWakeup;
        public int startDetectSleepHH;
        public int startDetectSleepMM;
        public int wdStopDetectSleepHH;
        public int wdStopDetectSleepMM;
        public int rdStopDetectSleepHH;
        public int rdStopDetectSleepMM;
        public int autoSleepNoMoveMinCntsThreshold;
        public int autoWakeupActiveIndexValThreshold;
    }

    /**
     * Android来电
     */
    public static class AndroidCallInfo {
        public int ctrlCode;
        /**
         * phoneNumLen must be set by hand to the number of meaningful bytes in phoneNumber.
         */
        public byte[] phoneNumber;
        public int phoneNumLen;
    }

    /**
     * Android消息通知
     */
    public static class AndroidMsgInfo {
        public int msgTotal;
        public int msgType;
        public int msgWhenHH;
        public int msgWhenMM;
        /**
         * msgContxtLen is likewise the meaningful length of msgContxt and is not derived from the
         * array.
         */
        public byte[] msgContxt;
        public int msgContxtLen;
    }

    /**
     * 待删除的设备文件
     */
    public static class FileToDeleteInfo {
        public byte fileFlag;
        /**
         * A Java byte is signed, so a length above 127 reads back negative unless masked with
         * 0xFF.
         */
        public byte fileNameLength;
        public byte[] fileNameBytes;
    }
}
