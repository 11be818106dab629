/*
 * Minimal WebSocket client on a plain Socket. connect() starts a thread that opens TCP, adds TLS
 * for wss, performs the HTTP upgrade and fires onOpen and onReady. The thread then loops, reading
 * frames and dispatching them to the ConnectionListener until a close frame or an error ends it.
 * Callers send on their own threads through sendFrame, which shares a monitor with the handshake
 * write and with the pong replies. disconnect() sets closing, which suppresses onError and onClose
 * for the shutdown it causes.
 */
package com.brivaro.icvss.websocket;

import com.brivaro.icvss.api.ServerUrls;
import com.brivaro.icvss.utils.ELog;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import android.os.Build;
import android.util.Base64;

import org.apache.http.message.BasicNameValuePair;

/**
 * A WebSocket client (RFC 6455) over TCP, or TLS for wss://. connect() returns at once; the
 * connection and all its callbacks run on a thread of its own.
 */
public class WebSocketConnection {
    private static final String TAG = "WSConnection";
    /**
     * Frame opcodes; continuation frames carry opcode 0 and are handled in readFrames.
     */
    private static final int OP_TEXT = 0x1;
    private static final int OP_BINARY = 0x2;
    private static final int OP_CLOSE = 0x8;
    private static final int OP_PING = 0x9;
    private static final int OP_PONG = 0xA;

    public interface ConnectionListener {
        void onOpen();

        void onReady();

        void onMessage(String payload);

        void onBinary(byte[] payload);

        void onPong();

        void onError();

        void onClose(int code, String reason);
    }

    private final URI uri;
    private final ConnectionListener listener;
    private final List<BasicNameValuePair> headers;
    /**
     * Source of both the handshake key and the per-frame masks.
     */
    private final SecureRandom random = new SecureRandom();
    /**
     * Replaced by the TLS socket for wss, so all later reads and writes go through TLS.
     */
    private Socket socket;
    private OutputStream out;
    /**
     * Volatile because disconnect() sets it on a caller thread while the connection thread reads
     * it.
     */
    private volatile boolean closing;

    public WebSocketConnection(URI uri, ConnectionListener listener, List<BasicNameValuePair> headers) {
        this.uri = uri;
        this.listener = listener;
        this.headers = headers;
    }

    public void connect() {
        // Returns immediately; success or failure is reported only through the listener, on this
        // new thread.
        new Thread(this::run, "icvss-ws").start();
    }

    public void sendText(String text) throws IOException {
        // Throws IOException until the handshake has set up the output stream.
        sendFrame(OP_TEXT, text.getBytes(StandardCharsets.UTF_8));
    }

    public void sendBinary(byte[] data) throws IOException {
        sendFrame(OP_BINARY, data);
    }

    public void ping() {
        try {
            // Errors are logged and swallowed, so ping() never throws.
            sendFrame(OP_PING, new byte[0]);
        } catch (IOException e) {
            ELog.e(TAG, "ping failed: ", e);
        }
    }

    /** Sends a close frame and drops the connection; no callback follows. */
    public void disconnect() {
        // Set before the socket closes, so the exception or close frame this causes in the read
        // loop is not reported to the listener.
        closing = true;
        try {
            // Sending fails if the connection never opened or is already broken; that failure is
            // ignored and the socket is still closed.
            sendFrame(OP_CLOSE, new byte[0]);
        } catch (IOException ignore) {
            // the connection is going away anyway
        }
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignore) {
            // already closed
        }
    }

    private void run() {
        try {
            open();
            // onOpen and onReady fire back to back, on this thread, and only after the upgrade
            // succeeded.
            listener.onOpen();
            listener.onReady();
            // readFrames returns only after a close frame; every other ending arrives as an
            // exception handled below.
            readFrames(new DataInputStream(new BufferedInputStream(socket.getInputStream())));
        } catch (Exception e) {
            ELog.e(TAG, "connection error: ", e);
            // Failures in connect, handshake or reading all reach onError, unless disconnect()
            // caused them.
            if (!closing) {
                listener.onError();
            }
        }
    }

    private void open() throws Exception {
        boolean secure = "wss".equals(uri.getScheme());
        int port = uri.getPort() > 0 ? uri.getPort() : (secure ? 443 : 80);
        socket = new Socket();
        // The TCP connect is bounded by CONNECT_TIMEOUT. TLS is then layered on the connected
        // socket with autoClose true, so closing the SSLSocket also closes the TCP socket.
        socket.connect(new InetSocketAddress(uri.getHost(), port), ServerUrls.CONNECT_TIMEOUT);
        if (secure) {
            SSLContext context = SSLContext.getInstance("TLS");
            // Null arguments select the platform's default key managers, trust managers and random
            // source.
            context.init(null, null, null);
            SSLSocket ssl = (SSLSocket) context.getSocketFactory().createSocket(socket, uri.getHost(), port, true);
            socket = ssl;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The handshake itself checks the host name.
                SSLParameters params = ssl.getSSLParameters();
                params.setEndpointIdentificationAlgorithm("HTTPS");
                ssl.setSSLParameters(params);
                ssl.startHandshake();
            } else {
                // On this branch the host is checked only after the handshake, with the default
                // HTTPS verifier; a mismatch closes the socket and fails the connection.
                ssl.startHandshake();
                if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(uri.getHost(), ssl.getSession())) {
                    ssl.close();
                    throw new IOException("host name mismatch: " + uri.getHost());
                }
            }
        }
        out = socket.getOutputStream();

        // 16 random bytes, Base64-encoded, form the Sec-WebSocket-Key header.
        byte[] nonce = new byte[16];
        random.nextBytes(nonce);
        StringBuilder request = new StringBuilder();
        request.append("GET ").append(uri.getRawPath());
        if (uri.getRawQuery() != null) {
            request.append('?').append(uri.getRawQuery());
        }
        request.append(" HTTP/1.1\r\nHost: ").append(uri.getHost()).append(':').append(port)
                .append("\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Version: 13\r\nSec-WebSocket-Key: ")
                .append(Base64.encodeToString(nonce, Base64.NO_WRAP)).append("\r\n");
        // Extra headers are appended verbatim after the standard ones.
        if (headers != null) {
            for (BasicNameValuePair header : headers) {
                request.append(header.getName()).append(": ").append(header.getValue()).append("\r\n");
            }
        }
        request.append("\r\n");
        // Locks the same monitor as sendFrame, so no frame can be written into the middle of the
        // request.
        synchronized (this) {
            out.write(request.toString().getBytes(StandardCharsets.UTF_8));
            out.flush();
        }

        // status line and headers up to the empty line
        String status = readLine();
        // readLine reads the raw stream one byte at a time, so no frame bytes are buffered away
        // before readFrames wraps the stream.
        while (readLine().length() > 0) {
            // headers are not needed
        }
        // Only a 101 answer on HTTP/1.1 is accepted; HTTP/1.1 401 Unauthorized, for example,
        // throws and ends in onError.
        if (!status.startsWith("HTTP/1.1 101")) {
            throw new IOException("handshake refused: " + status);
        }
    }

    private String readLine() throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        // LF ends the line and CR bytes are dropped, so a status line ending in CR LF comes back
        // without either; end of stream before LF throws.
        while ((b = socket.getInputStream().read()) != '\n') {
            if (b == -1) {
                throw new IOException("connection closed during handshake");
            }
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString("UTF-8");
    }

    private void readFrames(DataInputStream in) throws IOException {
        // Collects the payloads of a fragmented message until the frame with FIN set arrives.
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        // Opcode of the message being assembled; continuation frames inherit it.
        int messageOp = 0;
        while (true) {
            int b0 = in.readUnsignedByte();
            int b1 = in.readUnsignedByte();
            // The low 7 bits give the length; 126 means a 16-bit length follows and 127 a 64-bit
            // one. Example: b1 = 0x7E followed by 0x01 0x00 gives 256.
            long length = b1 & 0x7F;
            if (length == 126) {
                length = in.readUnsignedShort();
            } else if (length == 127) {
                length = in.readLong();
            }
            byte[] mask = null;
            // The high bit of the second byte marks a masked payload; each byte is then XORed with
            // mask[i % 4].
            if ((b1 & 0x80) != 0) {
                mask = new byte[4];
                in.readFully(mask);
            }
            byte[] payload = new byte[(int) length];
            in.readFully(payload);
            if (mask != null) {
                for (int i = 0; i < payload.length; i++) {
                    payload[i] ^= mask[i % 4];
                }
            }
            int op = b0 & 0x0F;
            // Pings are answered at once from this thread, echoing the same payload.
            if (op == OP_PING) {
                sendFrame(OP_PONG, payload);
            } else if (op == OP_PONG) {
                listener.onPong();
            } else if (op == OP_CLOSE) {
                // Example: a payload starting 03 E8 gives code 1000, and an empty payload gives
                // 1005. Any bytes after the first two are the UTF-8 reason.
                int code = payload.length >= 2 ? ((payload[0] & 0xFF) << 8) | (payload[1] & 0xFF) : 1005;
                String reason = payload.length > 2 ? new String(payload, 2, payload.length - 2, StandardCharsets.UTF_8) : null;
                // The socket is closed without echoing a close frame, and the read loop ends.
                socket.close();
                if (!closing) {
                    listener.onClose(code, reason);
                }
                return;
            } else {
                // A data opcode starts a new message and discards whatever is left in the buffer;
                // opcode 0 appends to the current message.
                if (op != 0) {
                    messageOp = op;
                    message.reset();
                }
                message.write(payload);
                // FIN set: the assembled message is delivered. The buffer is reset only when the
                // next frame with a nonzero data opcode arrives.
                if ((b0 & 0x80) != 0) {
                    // Every other opcode, binary included, is delivered through onBinary.
                    if (messageOp == OP_TEXT) {
                        listener.onMessage(message.toString("UTF-8"));
                    } else {
                        listener.onBinary(message.toByteArray());
                    }
                }
            }
        }
    }

    /** Client frames are always masked. */
    private synchronized void sendFrame(int op, byte[] payload) throws IOException {
        // out is set during open(), so sending before the connection thread gets that far fails.
        if (out == null) {
            throw new IOException("not connected");
        }
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        // FIN is always set, so outgoing messages are never fragmented.
        frame.write(0x80 | op);
        // Length encoding: below 126 it fits in the second byte; up to 65535 it is 126 plus two
        // bytes; beyond that it is 127 plus eight bytes. Example: 300 bytes give 0xFE, 0x01, 0x2C.
        if (payload.length < 126) {
            frame.write(0x80 | payload.length);
        } else if (payload.length < 65536) {
            frame.write(0x80 | 126);
            frame.write(payload.length >> 8);
            frame.write(payload.length);
        } else {
            frame.write(0x80 | 127);
            for (int shift = 56; shift >= 0; shift -= 8) {
                frame.write((int) ((long) payload.length >> shift));
            }
        }
        // A fresh random mask for every frame, written before the masked payload.
        byte[] mask = new byte[4];
        random.nextBytes(mask);
        frame.write(mask);
        for (int i = 0; i < payload.length; i++) {
            frame.write(payload[i] ^ mask[i % 4]);
        }
        // The whole frame is written in one call while the lock is held, so concurrent senders and
        // pong replies do not interleave.
        out.write(frame.toByteArray());
        out.flush();
    }
}
