/*
 * Stand-in for libv2ray (the V2Ray core, a native library): the hooks that the core calls on the
 * app's VPN plugin.
 */
package libv2ray;

public interface V2RayVPNServiceSupportsSet {
    long onEmitStatus(long code, String status);

    long prepare();

    long protect(long fd);

    long setup(String parameters);

    long shutdown();
}
