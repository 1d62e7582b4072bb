package com.obrivex.yinli;

import android.net.LocalSocket;
import android.net.LocalSocketAddress;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.OutputStream;
import java.net.StandardProtocolFamily;
import java.net.UnixDomainSocketAddress;
import java.nio.channels.Channels;
import java.nio.channels.SocketChannel;

/**
 * The system's unix sockets, which the JVM's Android lacks: a filesystem LocalSocket connects
 * through the JVM's own unix socket channel. Descriptors cannot travel on the JVM, so those set
 * for sending are dropped, and a path that is too long for the JVM is followed through its links.
 */
@Implements(LocalSocket.class)
public class ShadowLocalSocket {
    /** While set, no unix socket is there to connect to, as when the native side never made it. */
    public static volatile boolean unreachable;
    private SocketChannel channel;

    @Implementation
    protected void connect(LocalSocketAddress endpoint) throws IOException {
        if (unreachable) {
            throw new IOException("no socket at " + endpoint.getName());
        }
        channel = SocketChannel.open(StandardProtocolFamily.UNIX);
        channel.connect(UnixDomainSocketAddress.of(java.nio.file.Path.of(endpoint.getName()).toRealPath()));
    }

    @Implementation
    protected void setFileDescriptorsForSend(FileDescriptor[] fds) {
    }

    @Implementation
    protected OutputStream getOutputStream() throws IOException {
        if (channel == null) {
            throw new IOException("not connected");
        }
        return Channels.newOutputStream(channel);
    }

    @Implementation
    protected void close() throws IOException {
        if (channel != null) {
            channel.close();
        }
    }
}
