/*
 * Maps the hub's internal or external network mode to its code, 0 or 1, and back.
 */
package com.belnolix.devicelib.base.protocol.entity.hubconfig;

/**
 * Hub的内网或外网模式
 */
public enum InternalOrExternalNetMode {
    INTERNAL(0),
    EXTERNAL(1);

    private final int val;

    InternalOrExternalNetMode(int val) {
        this.val = val;
    }

    public int getVal() {
        return val;
    }

    /**
     * Linear search over values(); any code other than 0 or 1 returns null, so callers must check.
     */
    public static InternalOrExternalNetMode getInstance(int val) {
        for (InternalOrExternalNetMode item : values()) {
            if (item.val == val) {
                return item;
            }
        }
        return null;
    }
}
