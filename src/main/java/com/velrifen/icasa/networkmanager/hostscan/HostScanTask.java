/*
 * Runs on an AsyncTask background thread. It sends one DISCOVER datagram, then receives replies
 * until SCAN_TIME passes, a receive times out or the task is cancelled. Each reply is parsed into
 * a GatewayInfo, added to gatewayInfos and passed at once to the first callback. onFinishCallback
 * follows in every case, including socket errors.
 */
package com.velrifen.icasa.networkmanager.hostscan;

import android.os.AsyncTask;

import com.velrifen.icasa.model.GatewayInfo;
import com.velrifen.icasa.utils.Loger;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

/**
 * 局域网网关扫描：向广播地址发一个发现报文，收集 SCAN_TIME 毫秒内应答的网关
 */
public class HostScanTask extends AsyncTask<HostCallback, Void, Void> {

    /**
     * 发现报文的目的地址和端口（设置项，测试指向回环）
     */
    public static String BROADCAST_ADDRESS = "255.255.255.255";
    /**
     * The port and the scan window in ms; like the address, they are read at the start of each
     * run.
     */
    public static int BROADCAST_PORT = 9600;
    public static int SCAN_TIME = 3000;

    static final String DISCOVER = "{\"cmd\":\"discover\"}";

    /**
     * 最近一次扫描到的网关
     */
    public static List<GatewayInfo> gatewayInfos = new ArrayList<>();

    @Override
    protected Void doInBackground(HostCallback... callbacks) {
        HostCallback callback = callbacks[0];
        List<GatewayInfo> found = new ArrayList<>();
        // A fresh list replaces the shared one at once, so readers see it empty and growing during
        // the scan, not the previous results.
        gatewayInfos = found;
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setBroadcast(true);
            byte[] data = DISCOVER.getBytes("UTF-8");
            socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(BROADCAST_ADDRESS), BROADCAST_PORT));
            long end = System.currentTimeMillis() + SCAN_TIME;
            byte[] buffer = new byte[1024];
            while (!isCancelled()) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    break;
                }
                // The timeout is the time still left, which keeps the whole window at SCAN_TIME: a
                // reply at 1200 ms of 3000 leaves 1800 ms. The left <= 0 check matters, because a
                // timeout of 0 would mean waiting forever.
                socket.setSoTimeout((int) left);
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                try {
                    socket.receive(packet);
                } catch (SocketTimeoutException e) {
                    break;
                }
                GatewayInfo info;
                try {
                    // A reply longer than 1024 bytes is cut to the buffer size; only getLength()
                    // bytes are decoded.
                    info = new Gson().fromJson(new String(packet.getData(), 0, packet.getLength(), "UTF-8"), GatewayInfo.class);
                } catch (JsonSyntaxException e) {
                    Loger.e("gl", "bad reply: " + e.getMessage());
                    continue;
                }
                // An empty datagram parses to null.
                if (info == null) {
                    continue;
                }
                found.add(info);
                callback.onHostCallback(info);
            }
        } catch (IOException e) {
            Loger.e("gl", "scan failed: " + e.getMessage());
        }
        callback.onFinishCallback();
        return null;
    }
}
