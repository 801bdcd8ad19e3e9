/*
 * Immutable Wi-Fi settings the hub should join: SSID, password, authentication mode and
 * encryption. isValid checks them before a set request, and the package-private isByteLengthIn
 * helper is shared with GetOrSetWifiSocketInfo for its address check.
 */
package com.belnolix.devicelib.base.protocol.entity.hubconfig;

/**
 * Wi-Fi Hub连接的Wi-Fi的SSID信息
 */
public class WifiStaInfo {

    private final String ssid;
    private final String pwd;
    private final AuthMode authMode;
    private final EncryptionAlgorithm encryptionAlgorithm;

    public WifiStaInfo(String ssid, String pwd, AuthMode authMode, EncryptionAlgorithm encryptionAlgorithm) {
        this.ssid = ssid;
        this.pwd = pwd;
        this.authMode = authMode;
        this.encryptionAlgorithm = encryptionAlgorithm;
    }

    public String getSsid() {
        return ssid;
    }

    public String getPwd() {
        return pwd;
    }

    public AuthMode getAuthMode() {
        return authMode;
    }

    public EncryptionAlgorithm getEncryptionAlgorithm() {
        return encryptionAlgorithm;
    }

    /**
     * Both enums, an SSID of 1 to 32 bytes and, unless the mode is OPEN or the encryption NONE, a
     * password of 1 to 32 bytes.
     */
    public static boolean isValid(WifiStaInfo wifiStaInfo) {
        if (wifiStaInfo == null || wifiStaInfo.authMode == null || wifiStaInfo.encryptionAlgorithm == null) {
            return false;
        }
        // A password is required only when the mode is not OPEN and the encryption is not NONE;
        // WPA2PSK with AES needs one, while OPEN with AES or WPA2PSK with NONE does not, and pwd
        // may then be null.
        boolean hasPwd = AuthMode.OPEN != wifiStaInfo.authMode && EncryptionAlgorithm.NONE != wifiStaInfo.encryptionAlgorithm;
        return isByteLengthIn(wifiStaInfo.ssid, 32) && (!hasPwd || isByteLengthIn(wifiStaInfo.pwd, 32));
    }

    /**
     * str is not null and has 1 to maxLen bytes in the platform charset, as the encoder sends it.
     */
    static boolean isByteLengthIn(String str, int maxLen) {
        // Byte length depends on the platform default charset; under UTF-8 an SSID of 11
        // three-byte characters is 33 bytes and fails the 32-byte limit despite having only 11
        // chars.
        return str != null && str.getBytes().length >= 1 && str.getBytes().length <= maxLen;
    }

    /**
     * 认证模式
     */
    public enum AuthMode {
        OPEN(0),
        SHARED(1),
        WPAPSK(2),
        WPA2PSK(3);

        private final int val;

        AuthMode(int val) {
            this.val = val;
        }

        public int getVal() {
            return val;
        }

        /**
         * Returns null for any code outside 0 to 3, which isValid then rejects.
         */
        public static AuthMode getInstance(int val) {
            for (AuthMode item : values()) {
                if (item.val == val) {
                    return item;
                }
            }
            return null;
        }
    }

    /**
     * 加密算法
     */
    public enum EncryptionAlgorithm {
        NONE(0),
        WEP(1),
        TKIP(2),
        AES(3);

        private final int val;

        EncryptionAlgorithm(int val) {
            this.val = val;
        }

        public int getVal() {
            return val;
        }

        /**
         * Returns null for any code outside 0 to 3, which isValid then rejects.
         */
        public static EncryptionAlgorithm getInstance(int val) {
            for (EncryptionAlgorithm item : values()) {
                if (item.val == val) {
                    return item;
                }
            }
            return null;
        }
    }
}
