/*
 * Stand-in for ssrclient (a native ShadowsocksR client): the hooks it calls on the app's plugin.
 */
package ssrclient;

public interface SsrVpnServiceSupportSet {
    long onStart();

    long onStateChange(long state, String message);

    long onStop();
}
