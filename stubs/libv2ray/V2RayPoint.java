/*
 * Stand-in for libv2ray's point, the running V2Ray core. It moves no packets and contacts no
 * address: runLoop checks the config it is given, listens on the unix socket "sock_path" in the
 * package directory for the tun's hand-off (one byte), then calls the plugin's hooks as the core
 * does (prepare, then setup with the tun parameters) and reports running; stopLoop stops it and
 * calls shutdown.
 */
package libv2ray;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.StandardProtocolFamily;
import java.net.UnixDomainSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.file.Files;
import java.nio.file.Path;

public class V2RayPoint {
    private final V2RayVPNServiceSupportsSet support;
    private String domainName = "";
    private String configureFileContent = "";
    private String packageName = "";
    private String packageCodePath = "";
    private boolean enableLocalDNS;
    private boolean forwardIpv6;
    private boolean proxyOnly;
    private volatile boolean running;
    private ServerSocketChannel tunSocket;

    V2RayPoint(V2RayVPNServiceSupportsSet support) {
        this.support = support;
    }

    public void runLoop() throws Exception {
        if (running) {
            return;
        }
        try {
            if (new JSONObject(configureFileContent).getJSONArray("outbounds").length() == 0) {
                throw new Exception("no outbound in the config");
            }
        } catch (JSONException e) {
            throw new Exception("bad config: " + e.getMessage(), e);
        }
        running = true;
        listenForTun();
        support.prepare();
        support.setup("m,1500 a,26.26.26.1,30 r,0.0.0.0,0");
        support.onEmitStatus(0, "Running " + domainName);
    }

    public void stopLoop() {
        if (!running) {
            return;
        }
        running = false;
        try {
            tunSocket.close();
        } catch (IOException ignored) {
            // already closed
        }
        support.onEmitStatus(0, "Closed");
        support.shutdown();
    }

    /**
     * Takes the tun from the app: the first byte on the socket carries its descriptor. The JVM
     * binds unix sockets on short paths only, so sock_path links to one in the temp directory.
     */
    private void listenForTun() throws IOException {
        Path path = Path.of(packageName, "sock_path");
        Path bound = Files.createTempDirectory("v2").resolve("s");
        Files.deleteIfExists(path);
        Files.createSymbolicLink(path, bound);
        tunSocket = ServerSocketChannel.open(StandardProtocolFamily.UNIX);
        tunSocket.bind(UnixDomainSocketAddress.of(bound));
        Thread accept = new Thread(() -> {
            try (ServerSocketChannel server = tunSocket; SocketChannel app = server.accept()) {
                if (app.read(ByteBuffer.allocate(1)) == 1) {
                    support.onEmitStatus(0, "tun received");
                }
            } catch (IOException e) {
                support.onEmitStatus(1, "tun not received: " + e.getMessage());
            } finally {
                try {
                    Files.deleteIfExists(path);
                    Files.deleteIfExists(bound);
                    Files.deleteIfExists(bound.getParent());
                } catch (IOException ignored) {
                    // left for the next run to replace
                }
            }
        }, "v2ray-tun");
        accept.setDaemon(true);
        accept.start();
    }

    public boolean isRunning() {
        return running;
    }

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public String getConfigureFileContent() {
        return configureFileContent;
    }

    public void setConfigureFileContent(String configureFileContent) {
        this.configureFileContent = configureFileContent;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageCodePath() {
        return packageCodePath;
    }

    public void setPackageCodePath(String packageCodePath) {
        this.packageCodePath = packageCodePath;
    }

    public boolean getEnableLocalDNS() {
        return enableLocalDNS;
    }

    public void setEnableLocalDNS(boolean enableLocalDNS) {
        this.enableLocalDNS = enableLocalDNS;
    }

    public boolean getForwardIpv6() {
        return forwardIpv6;
    }

    public void setForwardIpv6(boolean forwardIpv6) {
        this.forwardIpv6 = forwardIpv6;
    }

    public boolean getProxyOnly() {
        return proxyOnly;
    }

    public void setProxyOnly(boolean proxyOnly) {
        this.proxyOnly = proxyOnly;
    }
}
