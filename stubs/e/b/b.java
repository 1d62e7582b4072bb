/*
 * Stand-in for EasySocket, the TCP client that the speed screen logs in to its line with: a real
 * client on java.net.Socket. a(options, context) connects to the options' address; i(bytes) sends;
 * each line the server writes back is a reply. Listeners (h) hear of the connection, the replies
 * and the disconnection on the main thread. f().a() is the state (2 connected); c(reconnect)
 * disconnects, b() drops the listeners.
 */
package e.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.easysocket.entity.OriginReadData;
import com.easysocket.entity.a;

import e.b.g.b.d_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class b {
    public static final int DISCONNECTED = 0;
    public static final int CONNECTING = 1;
    public static final int CONNECTED = 2;

    private static b instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<d_2> listeners = new CopyOnWriteArrayList<>();
    private final ExecutorService writer = Executors.newSingleThreadExecutor();
    private final Connection connection = new Connection();
    private volatile Socket socket;
    private a address;

    public static synchronized b g() {
        if (instance == null) {
            instance = new b();
        }
        return instance;
    }

    /** The connection, whose a() is its state. */
    public Connection f() {
        return connection;
    }

    /** Subscribes a listener to the connection's events. */
    public void h(d_2 listener) {
        listeners.add(listener);
    }

    /** Connects to the options' address on a background thread. */
    public void a(e.b.d.b options, Context context) {
        close();
        address = options.getSocketAddress();
        connection.state = CONNECTING;
        final a target = address;
        new Thread(() -> connect(target), "easysocket-connect").start();
    }

    private void connect(a target) {
        Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(target.getIp(), target.getPort()), 15000);
        } catch (IOException e) {
            connection.state = DISCONNECTED;
            post(l -> l.l(target, false));
            return;
        }
        socket = s;
        connection.state = CONNECTED;
        post(l -> l.e(target));
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            for (String line; (line = reader.readLine()) != null; ) {
                final String text = line;
                final byte[] bytes = line.getBytes(StandardCharsets.UTF_8);
                post(l -> {
                    l.j(target, new OriginReadData(bytes));
                    l.h(target, bytes);
                    l.m(target, text);
                });
            }
        } catch (IOException ignored) {
            // closed by c() or by the server
        }
        if (socket == s) {
            socket = null;
            connection.state = DISCONNECTED;
            post(l -> l.b(target, false));
        }
    }

    /** Sends the bytes to the server. */
    public void i(byte[] data) throws e.b.f.b {
        final Socket s = socket;
        if (s == null || connection.state != CONNECTED) {
            throw new e.b.f.b("the connection is not open");
        }
        writer.execute(() -> {
            try {
                OutputStream out = s.getOutputStream();
                out.write(data);
                out.flush();
            } catch (IOException ignored) {
                // the reader sees the broken connection and reports it
            }
        });
    }

    /** Disconnects; no reconnection is made whatever isNeedReconnect says. */
    public void c(boolean isNeedReconnect) {
        final a target = address;
        if (close() && target != null) {
            post(l -> l.b(target, isNeedReconnect));
        }
    }

    /** Destroys the connection: its listeners are dropped. */
    public void b() {
        close();
        listeners.clear();
    }

    private boolean close() {
        Socket s = socket;
        socket = null;
        connection.state = DISCONNECTED;
        if (s == null) {
            return false;
        }
        try {
            s.close();
        } catch (IOException ignored) {
        }
        return true;
    }

    private interface Event {
        void deliver(d_2 listener);
    }

    private void post(Event event) {
        mainHandler.post(() -> {
            for (d_2 listener : listeners) {
                event.deliver(listener);
            }
        });
    }

    public static class Connection {
        volatile int state = DISCONNECTED;

        /** The connection state: 0 disconnected, 1 connecting, 2 connected. */
        public int a() {
            return state;
        }
    }
}
