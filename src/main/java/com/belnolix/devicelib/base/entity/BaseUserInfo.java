/*
 * Mutable holder for a user's body data: weight in kilograms, height in centimetres, a sex code
 * and age, each with a plain getter and setter and no range checks.
 */
package com.belnolix.devicelib.base.entity;

/**
 * 用户生物信息
 */
public class BaseUserInfo {

    /**
     * 体重,单位kg
     */
    private float weight;
    /**
     * 身高,单位cm
     */
    private float height;
    /**
     * 性别,1为男
     */
    private int sex;
    /**
     * Stored as the caller gives it; no unit or range is enforced here.
     */
    private int age;

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }
}
