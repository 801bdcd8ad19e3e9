/*
 * Immutable request to read or change whether the hub requires a password; isValid decides whether
 * the request may be sent.
 */
package com.belnolix.devicelib.base.protocol.entity.hubconfig;

/**
 * 获取或设置Wi-Fi Hub是否需要密码
 */
public class GetOrSetHubPwd {

    /**
     * true为获取,false为设置
     */
    private final boolean getOrSet;
    /**
     * Only consulted for a set; when false the password is not checked.
     */
    private final boolean needPwd;
    private final String pwd;

    public GetOrSetHubPwd(boolean getOrSet, boolean needPwd, String pwd) {
        this.getOrSet = getOrSet;
        this.needPwd = needPwd;
        this.pwd = pwd;
    }

    public boolean isGetOrSet() {
        return getOrSet;
    }

    public boolean isNeedPwd() {
        return needPwd;
    }

    public String getPwd() {
        return pwd;
    }

    /**
     * A get needs nothing more; a set with needPwd needs a password that isValidHubPwd accepts.
     */
    public static boolean isValid(GetOrSetHubPwd request) {
        // For a set with needPwd true, "abc" fails at 3 characters while "abcdef" passes.
        return request != null && (request.getOrSet || !request.needPwd || LoginStatus.isValidHubPwd(request.pwd));
    }
}
