/*
 * Stand-in for ssrclient (a native ShadowsocksR client). It moves no packets and contacts no
 * address: it keeps the settings it is given and tells the registered plugin when it stops.
 */
package ssrclient;

public class Ssrclient {
    private static SsrVpnServiceSupportSet callBack;
    private static boolean debug;
    private static String method = "";
    private static String hostname = "";
    private static String port = "";
    private static String protocol = "";
    private static String password = "";
    private static String obfs = "";

    public static void setCallBack(SsrVpnServiceSupportSet support) {
        callBack = support;
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static void setMethod(String value) {
        method = value;
    }

    public static void setHostname(String value) {
        hostname = value;
    }

    public static String getHostname() {
        return hostname;
    }

    public static void setPort(String value) {
        port = value;
    }

    public static void setProtocol(String value) {
        protocol = value;
    }

    public static void setPassword(String value) {
        password = value;
    }

    public static void setObfs(String value) {
        obfs = value;
    }

    public static void stopProxy() {
        if (callBack != null) {
            callBack.onStateChange(0, "stopped");
        }
    }
}
