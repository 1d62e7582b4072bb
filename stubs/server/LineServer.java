/*
 * Stand-in for the line server of the app's backend, which can't be had: the socket that a speed
 * session logs in to before its VPN starts. It reads the app's login frame (4 random bytes, the
 * user name's length and bytes, the password's length and bytes, 0xAD 0xAD), checks the name and
 * password against the backend's users, and answers one JSON line: a fresh "key" for the session,
 * or a "msg" without a key.
 */
package server;

import com.google.gson.JsonObject;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LineServer {
    private final BackendServer backend;
    private final ServerSocket socket;
    private final SecureRandom random = new SecureRandom();
    private final List<JsonObject> logins = Collections.synchronizedList(new ArrayList<>());

    LineServer(BackendServer backend) throws IOException {
        this.backend = backend;
        this.socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptLoop, "line-server");
        accept.setDaemon(true);
        accept.start();
    }

    /** The socket's port; a line's port is one less, as the app connects to port + 1. */
    public int port() {
        return socket.getLocalPort();
    }

    /** Each login the socket answered: user name, whether it was accepted, and the key. */
    public List<JsonObject> logins() {
        synchronized (logins) {
            return new ArrayList<>(logins);
        }
    }

    void close() throws IOException {
        socket.close();
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                Thread t = new Thread(() -> serve(client), "line-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try (Socket c = client) {
            DataInputStream in = new DataInputStream(c.getInputStream());
            OutputStream out = c.getOutputStream();
            while (true) {
                in.readFully(new byte[4]);
                String name = readField(in);
                String password = readField(in);
                if (in.readUnsignedByte() != 0xAD || in.readUnsignedByte() != 0xAD) {
                    return;
                }
                JsonObject reply = new JsonObject();
                JsonObject login = new JsonObject();
                login.addProperty("username", name);
                if (backend.checkLine(name, password)) {
                    byte[] key = new byte[16];
                    random.nextBytes(key);
                    StringBuilder hex = new StringBuilder();
                    for (byte b : key) {
                        hex.append(String.format("%02x", b));
                    }
                    reply.addProperty("key", hex.toString());
                    login.addProperty("accepted", true);
                    login.addProperty("key", hex.toString());
                } else {
                    reply.addProperty("msg", "账号或密码错误");
                    login.addProperty("accepted", false);
                }
                logins.add(login);
                out.write((reply + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
        } catch (EOFException e) {
            // the app disconnected
        } catch (IOException e) {
            // the connection broke
        }
    }

    private static String readField(DataInputStream in) throws IOException {
        byte[] bytes = new byte[in.readUnsignedByte()];
        in.readFully(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
