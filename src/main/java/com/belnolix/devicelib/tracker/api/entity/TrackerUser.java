/*
 * Adds an int target to the inherited body data; all other fields and accessors come from
 * BaseUserInfo.
 */
package com.belnolix.devicelib.tracker.api.entity;

import com.belnolix.devicelib.base.entity.BaseUserInfo;

/**
 * 手环用户,带步数目标
 */
public class TrackerUser extends BaseUserInfo {

    private int target;

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }
}
