/*
 * Immutable request to read the hub's internal or external network mode, or to set it; isValid
 * only checks that a set carries a mode.
 */
package com.belnolix.devicelib.base.protocol.entity.hubconfig;

/**
 * 获取或设置Hub的内网或外网模式
 */
public class GetOrSetInternalOrExternalNetMode {

    /**
     * true为获取,false为设置
     */
    private final boolean getOrSet;
    /**
     * May be null for a get, since isValid ignores it when getOrSet is true.
     */
    private final InternalOrExternalNetMode internalOrExternalNetMode;

    public GetOrSetInternalOrExternalNetMode(boolean getOrSet, InternalOrExternalNetMode internalOrExternalNetMode) {
        this.getOrSet = getOrSet;
        this.internalOrExternalNetMode = internalOrExternalNetMode;
    }

    public boolean isGetOrSet() {
        return getOrSet;
    }

    public InternalOrExternalNetMode getInternalOrExternalNetMode() {
        return internalOrExternalNetMode;
    }

    /**
     * A get needs nothing more; a set needs the mode.
     */
    public static boolean isValid(GetOrSetInternalOrExternalNetMode request) {
        // A set with a null mode fails; a null request always fails.
        return request != null && (request.getOrSet || request.internalOrExternalNetMode != null);
    }
}
