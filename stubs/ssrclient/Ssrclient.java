/*
 * Stand-in for ssrclient (a native ShadowsocksR client). It moves no packets and contacts no
 * address: it takes the settings it is given, keeps the host name, and tells the registered
 * plugin when it stops.
 */
package ssrclient;

public class Ssrclient {
    private static SsrVpnServiceSupportSet callBack;
    private static String hostname = "";

    public static void setCallBack(SsrVpnServiceSupportSet support) {
        callBack = support;
    }

    public static void setDebug(boolean enabled) {
    }

    public static void setMethod(String value) {
    }

    public static void setHostname(String value) {
        hostname = value;
    }

    public static String getHostname() {
        return hostname;
    }

    public static void setPort(String value) {
    }

    public static void setProtocol(String value) {
    }

    public static void setPassword(String value) {
    }

    public static void setObfs(String value) {
    }

    public static void stopProxy() {
        if (callBack != null) {
            callBack.onStateChange(0, "stopped");
        }
    }
}
