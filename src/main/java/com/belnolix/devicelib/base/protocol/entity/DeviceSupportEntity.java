/*
 * Describes which features a connected device supports, split into five nested holders: reminder
 * flags, big-data storage flags, and single int values for bicycle, heart rate and ANT support.
 * The outer object only holds references to these groups; each stays null until its setter is
 * called, so a reader must check getRemind and the others for null. The nested holders are plain
 * mutable beans whose toString methods let the whole object be printed as one nested log line.
 */
package com.belnolix.devicelib.base.protocol.entity;

/**
 * 设备支持类型
 */
public class DeviceSupportEntity {

    /**
     * Null until setRemind is called; the other four group fields follow the same rule.
     */
    private RemindSupport remind;
    private BigDataSaveSupport bigData;
    private BicycleSupport bicycle;
    private HeartRateSupport heartRate;
    private ANTSupport antSupport;

    public RemindSupport getRemind() {
        return remind;
    }

    public void setRemind(RemindSupport remind) {
        this.remind = remind;
    }

    public BigDataSaveSupport getBigData() {
        return bigData;
    }

    public void setBigData(BigDataSaveSupport bigData) {
        this.bigData = bigData;
    }

    public BicycleSupport getBicycle() {
        return bicycle;
    }

    public void setBicycle(BicycleSupport bicycle) {
        this.bicycle = bicycle;
    }

    public HeartRateSupport getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(HeartRateSupport heartRate) {
        this.heartRate = heartRate;
    }

    public ANTSupport getAntSupport() {
        return antSupport;
    }

    public void setAntSupport(ANTSupport antSupport) {
        this.antSupport = antSupport;
    }

    @Override
    public String toString() {
        // Concatenation calls each group's own toString, or writes "null" for an unset group, so
        // the output nests like DeviceSupportEntity{remind=RemindSupport{...}, ...}.
        return "DeviceSupportEntity{remind=" + remind + ", bigData=" + bigData + ", bicycle=" + bicycle
                + ", heartRate=" + heartRate + ", antSupport=" + antSupport + "}";
    }

    /**
     * 提醒支持
     */
    public static class RemindSupport {
        /**
         * An int kept alongside the boolean flags and printed first by toString; nothing in this
         * class gives it a meaning.
         */
        private int keepFiled;
        /**
         * Each boolean defaults to false, so a flag that no caller sets reads as false rather than
         * as unknown.
         */
        private boolean telephone;
        private boolean callMsgShow;
        private boolean messageRemind;
        private boolean messageShow;
        private boolean alarmReimd;
        private boolean alarmShow;
        private boolean longSeate;
        private boolean drinkWater;

        public int getKeepFiled() {
            return keepFiled;
        }

        public void setKeepFiled(int keepFiled) {
            this.keepFiled = keepFiled;
        }

        public boolean isTelephone() {
            return telephone;
        }

        public void setTelephone(boolean telephone) {
            this.telephone = telephone;
        }

        public boolean isCallMsgShow() {
            return callMsgShow;
        }

        public void setCallMsgShow(boolean callMsgShow) {
            this.callMsgShow = callMsgShow;
        }

        public boolean isMessageRemind() {
            return messageRemind;
        }

        public void setMessageRemind(boolean messageRemind) {
            this.messageRemind = messageRemind;
        }

        public boolean isMessageShow() {
            return messageShow;
        }

        public void setMessageShow(boolean messageShow) {
            this.messageShow = messageShow;
        }

        public boolean isAlarmReimd() {
            return alarmReimd;
        }

        public void setAlarmReimd(boolean alarmReimd) {
            this.alarmReimd = alarmReimd;
        }

        public boolean isAlarmShow() {
            return alarmShow;
        }

        public void setAlarmShow(boolean alarmShow) {
            this.alarmShow = alarmShow;
        }

        public boolean isLongSeate() {
            return longSeate;
        }

        public void setLongSeate(boolean longSeate) {
            this.longSeate = longSeate;
        }

        public boolean isDrinkWater() {
            return drinkWater;
        }

        public void setDrinkWater(boolean drinkWater) {
            this.drinkWater = drinkWater;
        }

        @Override
        public String toString() {
            // Prints every field by name, including keepFiled, so a logged value can be matched to
            // its setter.
            return "RemindSupport{keepFiled=" + keepFiled + ", telephone=" + telephone + ", callMsgShow=" + callMsgShow
                    + ", messageRemind=" + messageRemind + ", messageShow=" + messageShow + ", alarmReimd=" + alarmReimd
                    + ", alarmShow=" + alarmShow + ", longSeate=" + longSeate + ", drinkWater=" + drinkWater + "}";
        }
    }

    /**
     * 大数据存储支持
     */
    public static class BigDataSaveSupport {
        /**
         * Six independent flags; like the reminder flags, any flag never set stays false.
         */
        private boolean sportDetail;
        private boolean heartRate;
        private boolean cadence;
        private boolean train;
        private boolean sleep;
        private boolean totalData;

        public boolean isSportDetail() {
            return sportDetail;
        }

        public void setSportDetail(boolean sportDetail) {
            this.sportDetail = sportDetail;
        }

        public boolean isHeartRate() {
            return heartRate;
        }

        public void setHeartRate(boolean heartRate) {
            this.heartRate = heartRate;
        }

        public boolean isCadence() {
            return cadence;
        }

        public void setCadence(boolean cadence) {
            this.cadence = cadence;
        }

        public boolean isTrain() {
            return train;
        }

        public void setTrain(boolean train) {
            this.train = train;
        }

        public boolean isSleep() {
            return sleep;
        }

        public void setSleep(boolean sleep) {
            this.sleep = sleep;
        }

        public boolean isTotalData() {
            return totalData;
        }

        public void setTotalData(boolean totalData) {
            this.totalData = totalData;
        }

        @Override
        public String toString() {
            // Lists all six flags in declaration order for logging.
            return "BigDataSaveSupport{sportDetail=" + sportDetail + ", heartRate=" + heartRate + ", cadence=" + cadence
                    + ", train=" + train + ", sleep=" + sleep + ", totalData=" + totalData + "}";
        }
    }

    /**
     * 自行车支持
     */
    public static class BicycleSupport {
        /**
         * Kept as an int rather than a boolean, so it can hold more than yes or no; this class
         * does not interpret the value.
         */
        private int bicycle;

        public int getBicycle() {
            return bicycle;
        }

        public void setBicycle(int bicycle) {
            this.bicycle = bicycle;
        }

        @Override
        public String toString() {
            return "BicycleSupport{bicycle=" + bicycle + "}";
        }
    }

    /**
     * 心率支持
     */
    public static class HeartRateSupport {
        /**
         * Also an int, stored and printed as given without interpretation.
         */
        private int heartRate;

        public int getHeartRate() {
            return heartRate;
        }

        public void setHeartRate(int heartRate) {
            this.heartRate = heartRate;
        }

        @Override
        public String toString() {
            return "HeartRateSupport{heartRate=" + heartRate + "}";
        }
    }

    /**
     * ANT支持
     */
    public static class ANTSupport {
        /**
         * Also an int, stored and printed as given without interpretation.
         */
        private int ant;

        public int getAnt() {
            return ant;
        }

        public void setAnt(int ant) {
            this.ant = ant;
        }

        @Override
        public String toString() {
            return "ANTSupport{ant=" + ant + "}";
        }
    }
}
