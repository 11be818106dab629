/*
 * Opens a non-blocking TCP connection, registers it with the shared selector service and lets a
 * SimpleTCPParser handle framing in both directions. Outgoing text, binary data and pings go
 * straight to the parser. Incoming events come back through the SimpleWebSocketListener methods
 * and are relayed to the SocketListener. That listener is given to connect(), or to the
 * constructor in TcpServerSocket.
 */
package com.brivaro.icvss.nio.tcp;

import com.brivaro.icvss.nio.base.SelectorService;
import com.brivaro.icvss.nio.base.SimpleTCPParser;
import com.brivaro.icvss.nio.base.SimpleWebSocket;
import com.brivaro.icvss.nio.base.SimpleWebSocketListener;
import com.brivaro.icvss.nio.base.SocketListener;
import com.brivaro.icvss.utils.ELog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.channels.SocketChannel;

/**
 * A LAN TCP connection to a device, framed by SimpleTCPParser and driven by SelectorService.
 */
public class TcpClientSocket implements SimpleWebSocket, SimpleWebSocketListener {
    private static final String TAG = "TcpSocket";
    protected SocketListener listener;
    /**
     * The parser receives this object both as its socket and as its event listener, so its
     * callbacks land in onOpen and the methods below.
     */
    protected final SimpleTCPParser parser = new SimpleTCPParser(this, this);
    /**
     * Set by close() and by onClose, so isClosed() is true whichever side ended the connection.
     */
    private boolean closed;

    /** The listener hears onConnect once connected, or onDisconnect when that fails. */
    public void connect(String host, int port, SocketListener listener) {
        // Stored first because a failed connect reports through onClose, which uses it.
        this.listener = listener;
        try {
            SocketChannel channel = SocketChannel.open();
            channel.configureBlocking(false);
            channel.connect(new InetSocketAddress(host, port));
            // getInstance() is called before the static registerSocket call, and its result is not
            // kept.
            SelectorService.getInstance();
            // The key returned by registration is handed to the parser, so the parser holds the
            // key of its own channel.
            parser.setSelectionKey(SelectorService.registerSocket(channel, parser));
        } catch (IOException e) {
            ELog.e(TAG, "connect to ", host, ":", port, " failed: ", e);
            // A failure to open, connect or register is reported like a disconnect, with code 4003
            // and no reason, and it marks the socket closed.
            onClose(4003, null);
        }
    }

    @Override
    public void sendMessage(String text) throws IOException {
        parser.sendText(text);
    }

    @Override
    public void sendBinary(byte[] data) throws IOException {
        parser.sendBinary(data);
    }

    @Override
    public void ping() {
        try {
            // A failed ping closes the socket instead of throwing, so callers can ping without
            // handling errors.
            parser.sendPing();
        } catch (IOException e) {
            close();
        }
    }

    @Override
    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        // Only the first call reaches parser.close(); once onClose has set closed, close() leaves
        // the parser alone.
        if (!closed) {
            closed = true;
            parser.close();
        }
    }

    @Override
    public InetSocketAddress getRemoteAddress() {
        try {
            return (InetSocketAddress) parser.getChannel().getRemoteAddress();
        } catch (IOException e) {
            // An I/O error while asking for the address yields null.
            return null;
        }
    }

    @Override
    public void onOpen(SimpleWebSocket socket) {
        listener.onConnect(this);
    }

    @Override
    public void onTextMessage(String message) {
        listener.onMessage(message);
    }

    @Override
    public void onBinaryMessage(byte[] data) {
        listener.onBinaryMessage(data);
    }

    @Override
    public void onClose(int code, String reason) {
        closed = true;
        listener.onDisconnect(code, reason);
    }
}
