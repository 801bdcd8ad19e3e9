/*
 * Immutable description of the remote server the hub connects to: host or IP text, port, protocol
 * and role. Validation lives in GetOrSetWifiSocketInfo.isValid, so this class accepts any values,
 * including a null host or an out-of-range port. Each nested enum maps a 0-based code to a value
 * and back.
 */
package com.belnolix.devicelib.base.protocol.entity.hubconfig;

import java.nio.charset.StandardCharsets;

/**
 * Wi-Fi Hub连接的远程服务器Socket信息
 */
public class WifiSocketInfo {

    private final String ipOrDomainName;
    private final int port;
    private final NetworkProtocol networkProtocol;
    private final NetworkRole networkRole;

    public WifiSocketInfo(String ipOrDomainName, int port, NetworkProtocol networkProtocol, NetworkRole networkRole) {
        this.ipOrDomainName = ipOrDomainName;
        this.port = port;
        this.networkProtocol = networkProtocol;
        this.networkRole = networkRole;
    }

    public String getIpOrDomainName() {
        return ipOrDomainName;
    }

    public int getPort() {
        return port;
    }

    /**
     * The port's decimal digits in ASCII, as the hub sends and reads them.
     */
    public byte[] getPortByteArray() {
        // For port 8080 this yields the four ASCII bytes of "8080"; the array length follows the
        // digit count, so port 80 gives two bytes.
        return String.valueOf(port).getBytes(StandardCharsets.US_ASCII);
    }

    public NetworkProtocol getNetworkProtocol() {
        return networkProtocol;
    }

    public NetworkRole getNetworkRole() {
        return networkRole;
    }

    /**
     * 网络层协议类型,发送时加1
     */
    public enum NetworkProtocol {
        TCP(0),
        UDP(1);

        /**
         * getVal returns the 0-based code, TCP 0 and UDP 1, before any adjustment made for
         * sending.
         */
        private final int val;

        NetworkProtocol(int val) {
            this.val = val;
        }

        public int getVal() {
            return val;
        }

        /**
         * Expects the 0-based value from getVal; 2 or any other unknown code returns null.
         */
        public static NetworkProtocol getInstance(int val) {
            for (NetworkProtocol item : values()) {
                if (item.val == val) {
                    return item;
                }
            }
            return null;
        }
    }

    /**
     * 网络层服务端或客户端类型,发送时加1
     */
    public enum NetworkRole {
        SERVER(0),
        CLIENT(1);

        /**
         * SERVER is 0 and CLIENT is 1, returned unchanged by getVal.
         */
        private final int val;

        NetworkRole(int val) {
            this.val = val;
        }

        public int getVal() {
            return val;
        }

        /**
         * Expects the 0-based code as well; any other value returns null, which
         * GetOrSetWifiSocketInfo.isValid rejects.
         */
        public static NetworkRole getInstance(int val) {
            for (NetworkRole item : values()) {
                if (item.val == val) {
                    return item;
                }
            }
            return null;
        }
    }
}
