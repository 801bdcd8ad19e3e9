/*
 * Mutable record of one stable body-fat scale reading: measurement time, weight, unit code, two
 * impedance values and scale type, with a toString that prints every field for logging. No field
 * is checked or converted; each getter returns exactly what its setter stored.
 */
package com.belnolix.devicelib.base.protocol.entity;

/**
 * 体脂秤稳定数据
 */
public class ScaleStableData {

    /**
     * 测量时间,单位毫秒
     */
    private long weightUtc;
    /**
     * 体重,单位kg
     */
    private float weight;
    /**
     * Unit code kept as a plain int; this class defines no mapping from code to unit.
     */
    private int weightUnit;
    /**
     * Two impedance values kept side by side as floats; this class neither computes nor checks
     * either.
     */
    private float eleImpedance;
    private float encryptImpedance;
    /**
     * 秤类型
     */
    private int deviceType;

    public long getWeightUtc() {
        return weightUtc;
    }

    /**
     * Milliseconds, so a value from System.currentTimeMillis fits directly, and a long avoids
     * overflow.
     */
    public void setWeightUtc(long weightUtc) {
        this.weightUtc = weightUtc;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public int getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(int weightUnit) {
        this.weightUnit = weightUnit;
    }

    public float getEleImpedance() {
        return eleImpedance;
    }

    public void setEleImpedance(float eleImpedance) {
        this.eleImpedance = eleImpedance;
    }

    public float getEncryptImpedance() {
        return encryptImpedance;
    }

    public void setEncryptImpedance(float encryptImpedance) {
        this.encryptImpedance = encryptImpedance;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public String toString() {
        // Prints every field by name, so a logged reading can be compared field by field with what
        // the scale sent.
        return "ScaleStableData{weightUtc=" + weightUtc + ", weight=" + weight + ", weightUnit=" + weightUnit
                + ", eleImpedance=" + eleImpedance + ", encryptImpedance=" + encryptImpedance + ", deviceType=" + deviceType + "}";
    }
}
