/*
 * Binds a server socket and registers it with the shared selector service. For each accepted
 * connection it creates a TcpServerSocket with a fresh listener from the factory. That socket's
 * parser is returned as the connection's handler. stop() closes only the listening channel.
 */
package com.brivaro.icvss.nio.tcp;

import com.brivaro.icvss.nio.base.SelectorService;
import com.brivaro.icvss.nio.base.SocketListener;
import com.brivaro.icvss.utils.ELog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.channels.ServerSocketChannel;

/**
 * LAN TCP server; every accepted connection gets a listener from the factory.
 */
public class TcpServer {
    private static final String TAG = "TcpServer";
    private ServerSocketChannel channel;

    public interface ListenerFactory {
        SocketListener createListener();
    }

    /** A null host listens on every interface. */
    public void start(String host, int port, final ListenerFactory factory) {
        try {
            channel = ServerSocketChannel.open();
            // With a null host, for example start(null, 9000, f), it binds every interface on port
            // 9000; a non-null host binds only that address.
            channel.socket().bind(host == null ? new InetSocketAddress(port) : new InetSocketAddress(host, port));
            SelectorService.getInstance();
            SelectorService.registerServerSocket(channel, key -> {
                // Every connection gets its own listener, so connections share state only if the
                // factory makes them.
                TcpServerSocket socket = new TcpServerSocket(factory.createListener());
                socket.parser.setSelectionKey(key);
                return socket.parser;
            });
        } catch (IOException e) {
            // A bind or registration failure is only logged; the caller gets no error and channel
            // may be left open but unregistered.
            ELog.e(TAG, "lan server start failed: ", e);
        }
    }

    public void stop() {
        try {
            if (channel != null) {
                channel.close();
            }
        } catch (IOException e) {
            ELog.e(TAG, "lan server stop failed: ", e);
        }
    }
}
