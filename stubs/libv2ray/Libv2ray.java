/*
 * Stand-in for libv2ray (the V2Ray core, a native library): makes the core's point object.
 */
package libv2ray;

public class Libv2ray {
    public static V2RayPoint newV2RayPoint(V2RayVPNServiceSupportsSet support) {
        return new V2RayPoint(support);
    }

    public static void v2RayDebug(boolean enabled) {
    }
}
