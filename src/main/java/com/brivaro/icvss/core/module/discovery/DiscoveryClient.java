/*
 * Keeps one process-wide instance with an unbound multicast socket. start resolves the group,
 * opens the socket and starts a receiver thread, and search sends one JSON request to that group
 * and port. The receiver parses each datagram and reports uid, sender address and port to the
 * listener. stop closes the socket, which ends the receiver loop; the receiver holds its own
 * reference to the socket rather than reading the field.
 */
package com.brivaro.icvss.core.module.discovery;

import com.brivaro.icvss.utils.ELog;
import com.brivaro.icvss.utils.Method;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Finds devices on the LAN: search() multicasts a "search_device" request and every
 * DiscoveryService that hears it answers with its uid and LAN server port.
 */
public class DiscoveryClient {
    private static final String TAG = "DiscoveryClient";
    /**
     * Created lazily under the class lock, so all callers share one socket and listener.
     */
    private static DiscoveryClient instance;
    private MulticastSocket socket;
    private InetAddress group;
    private int port;
    private Listener listener;

    public interface Listener {
        void onFoundDevice(String uid, String host, int port);
    }

    public static synchronized DiscoveryClient getInstance() {
        if (instance == null) {
            instance = new DiscoveryClient();
        }
        return instance;
    }

    /**
     * port is the target of search, not a local port; the socket binds to any free one.
     */
    public synchronized void start(String address, int port, Listener listener) {
        this.port = port;
        this.listener = listener;
        try {
            group = InetAddress.getByName(address);
            socket = new MulticastSocket();
            // The thread keeps this socket even if a later start or stop replaces the field.
            final MulticastSocket s = socket;
            new Thread(() -> receive(s), "icvss-discovery").start();
        } catch (IOException e) {
            ELog.e(TAG, "discovery start failed: ", e);
        }
    }

    public synchronized void search() {
        // Before start, or after stop or a failed start, search does nothing.
        if (socket == null) {
            return;
        }
        try {
            byte[] data = new JSONObject().put(Method.METHOD, Method.METHOD_SEARCH_DEVICE).toString().getBytes(StandardCharsets.UTF_8);
            socket.send(new DatagramPacket(data, data.length, group, port));
        } catch (IOException | JSONException e) {
            ELog.e(TAG, "search failed: ", e);
        }
    }

    public synchronized void stop() {
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }

    private void receive(MulticastSocket s) {
        // Datagrams longer than 1024 bytes are truncated to the buffer.
        byte[] buf = new byte[1024];
        while (!s.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buf, buf.length);
                s.receive(packet);
                JSONObject reply = new JSONObject(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8));
                // Missing fields give an empty uid and port 0; the host comes from the packet, not
                // from the reply.
                listener.onFoundDevice(reply.optString(Method.ATTR_BUDDY_UID), packet.getAddress().getHostAddress(), reply.optInt("port"));
            } catch (IOException | JSONException e) {
                ELog.d(TAG, "discovery receive: ", e);
            }
        }
    }
}
