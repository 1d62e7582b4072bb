package com.obrivex.yinli;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The system's side of VpnService.Builder, which the JVM lacks: keeps what the app asks of the
 * tun and, on establish, hands out a descriptor on a file as the tun.
 */
@Implements(VpnService.Builder.class)
public class ShadowVpnBuilder {
    /** The last tun established: its addresses, routes, DNS servers and allowed apps. */
    public static final List<String> tun = new ArrayList<>();
    /** Each tun established, in turn. */
    public static final List<ParcelFileDescriptor> established = new ArrayList<>();
    /** How many of the next establish calls the system refuses, as without the VPN right. */
    public static volatile int refusals;
    private final List<String> asked = new ArrayList<>();

    @Implementation
    protected VpnService.Builder addAddress(String address, int prefixLength) {
        asked.add("address " + address + "/" + prefixLength);
        return null;
    }

    @Implementation
    protected VpnService.Builder addRoute(String address, int prefixLength) {
        asked.add("route " + address + "/" + prefixLength);
        return null;
    }

    @Implementation
    protected VpnService.Builder addDnsServer(String address) {
        asked.add("dns " + address);
        return null;
    }

    @Implementation
    protected VpnService.Builder addAllowedApplication(String packageName) {
        asked.add("allowed " + packageName);
        return null;
    }

    @Implementation
    protected VpnService.Builder addDisallowedApplication(String packageName) {
        asked.add("disallowed " + packageName);
        return null;
    }

    @Implementation
    protected ParcelFileDescriptor establish() throws IOException {
        synchronized (tun) {
            if (refusals > 0) {
                refusals--;
                return null;
            }
            tun.clear();
            tun.addAll(asked);
        }
        File file = File.createTempFile("tun", null);
        file.deleteOnExit();
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE);
        synchronized (tun) {
            established.add(descriptor);
        }
        return descriptor;
    }
}
