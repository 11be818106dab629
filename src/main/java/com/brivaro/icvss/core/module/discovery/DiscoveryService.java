/*
 * Binds a multicast socket to the given port, joins the group and answers on a background thread.
 * Every datagram whose method is the search request gets a reply sent to the sender's address,
 * carrying the current username and the stored LAN port; other messages are ignored. stop closes
 * the socket, which ends the loop, and one shared instance serves the process.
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
 * Device side of the LAN discovery: answers "search_device" requests on the multicast group with
 * its name (uid) and the port of its LAN server.
 */
public class DiscoveryService {
    private static final String TAG = "DiscoveryService";
    private static DiscoveryService instance;
    private MulticastSocket socket;
    /**
     * Volatile, so a setUsername from another thread shows in the next reply without a lock.
     */
    private volatile String username;
    /**
     * Set before the thread starts, so the answer thread sees the value.
     */
    private int lanPort;

    public static synchronized DiscoveryService getInstance() {
        if (instance == null) {
            instance = new DiscoveryService();
        }
        return instance;
    }

    public synchronized void start(String address, int port, String username, int lanPort) {
        this.username = username;
        this.lanPort = lanPort;
        try {
            // Bound to the group port so that requests sent to the group and port arrive here.
            socket = new MulticastSocket(port);
            socket.joinGroup(InetAddress.getByName(address));
            final MulticastSocket s = socket;
            new Thread(() -> answer(s), "icvss-discovery-service").start();
        } catch (IOException e) {
            ELog.e(TAG, "discovery service start failed: ", e);
        }
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public synchronized void stop() {
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }

    private void answer(MulticastSocket s) {
        byte[] buf = new byte[1024];
        while (!s.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buf, buf.length);
                s.receive(packet);
                JSONObject request = new JSONObject(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8));
                // Anything else on the group, or JSON without this method, gets no reply.
                if (!Method.METHOD_SEARCH_DEVICE.equals(request.optString(Method.METHOD))) {
                    continue;
                }
                byte[] reply = new JSONObject().put(Method.METHOD, Method.METHOD_SEARCH_DEVICE)
                        .put(Method.ATTR_BUDDY_UID, username).put("port", lanPort)
                        .toString().getBytes(StandardCharsets.UTF_8);
                // Replies go straight to the sender, not to the group, so other listeners on the
                // group do not see them.
                s.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
            } catch (IOException | JSONException e) {
                // Parse and I/O errors, including the one that close raises, are logged, and the
                // loop then checks isClosed again.
                ELog.d(TAG, "discovery answer: ", e);
            }
        }
    }
}
