/*
 * Maps hub login result codes 0 and 1 to enum values and back, and also holds the hub password
 * check used by GetOrSetHubPwd.
 */
package com.belnolix.devicelib.base.protocol.entity.hubconfig;

/**
 * 连接Wi-Fi Hub的鉴权结果
 */
public enum LoginStatus {
    LOGIN_SUCCESS(0),
    LOGIN_FAILED(1);

    private final int val;

    LoginStatus(int val) {
        this.val = val;
    }

    public int getVal() {
        return val;
    }

    /**
     * Unknown codes return null.
     */
    public static LoginStatus getInstance(int val) {
        for (LoginStatus item : values()) {
            if (item.val == val) {
                return item;
            }
        }
        return null;
    }

    /**
     * Wi-Fi Hub的密码为6~20个可打印ASCII字符
     */
    public static boolean isValidHubPwd(String pwd) {
        // Length counts UTF-16 chars, so 5 characters fail and 21 fail.
        if (pwd == null || pwd.length() < 6 || pwd.length() > 20) {
            return false;
        }
        for (int i = 0; i < pwd.length(); i++) {
            char ch = pwd.charAt(i);
            // 0x20 to 0x7E is the printable ASCII range from space to tilde, so a tab or a
            // non-ASCII letter such as é fails.
            if (ch < 0x20 || ch > 0x7E) {
                return false;
            }
        }
        return true;
    }
}
