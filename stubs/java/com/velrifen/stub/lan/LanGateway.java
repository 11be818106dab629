// Stand-in for the iCasa LAN gateway: answers the UDP gateway discovery and serves its local HTTP API (/user/login,
// /device/scan) on loopback, with Base64 "sresult" answers as the app's ReqCallback.locDo reads them.
package com.velrifen.stub.lan;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public class LanGateway {

    public static final String IP = "127.0.0.1";

    public final String hostId;
    public final String hostName;
    /** Users the gateway knows: account -> MD5 password. */
    private final Map<String, String> users = new ConcurrentHashMap<>();
    /** Every login request's "sparam" fields, in arrival order. */
    public final List<Map<String, String>> logins = new CopyOnWriteArrayList<>();
    private final DatagramSocket udp;
    private final HttpServer http;

    public LanGateway(String hostId, String hostName) throws IOException {
        this.hostId = hostId;
        this.hostName = hostName;
        InetAddress address = InetAddress.getByName(IP);
        udp = new DatagramSocket(new InetSocketAddress(address, 0));
        http = HttpServer.create(new InetSocketAddress(address, 0), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "lan-gateway");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/user/login", this::login);
        http.createContext("/device/scan", this::scan);
        Thread discovery = new Thread(this::discovery, "lan-gateway-udp");
        discovery.setDaemon(true);
        discovery.start();
        // started from a daemon thread, so the server's own thread is a daemon too
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
    }

    public int udpPort() {
        return udp.getLocalPort();
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public void addUser(String account, String md5Password) {
        users.put(account, md5Password);
    }

    public void stop() {
        udp.close();
        http.stop(0);
    }

    /** Answers each discovery packet with the gateway's id, name and address. */
    private void discovery() {
        byte[] buffer = new byte[1024];
        while (!udp.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                udp.receive(packet);
                String cmd = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                if (!cmd.contains("\"discover\"")) {
                    continue;
                }
                Map<String, String> info = new LinkedHashMap<>();
                info.put("hostId", hostId);
                info.put("hostName", hostName);
                info.put("ip", IP);
                byte[] answer = new Gson().toJson(info).getBytes(StandardCharsets.UTF_8);
                udp.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
            } catch (IOException e) {
                // closed
            }
        }
    }

    private void login(HttpExchange exchange) throws IOException {
        JsonObject sparam = new JsonParser().parse(read(exchange.getRequestBody())).getAsJsonObject().getAsJsonObject("sparam");
        Map<String, String> params = new LinkedHashMap<>();
        for (String key : sparam.keySet()) {
            params.put(key, sparam.get(key).getAsString());
        }
        logins.add(params);
        String account = params.get("username");
        String password = users.get(String.valueOf(account));
        Map<String, Object> answer = new LinkedHashMap<>();
        if (password == null || !password.equals(params.get("password"))) {
            answer.put("ret", 1);
            answer.put("msg", password == null ? "Account does not exist" : "Wrong password");
        } else {
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("id", hostId + "-" + account);
            user.put("name", account);
            user.put("mobile", account);
            Map<String, Object> userInfo = new LinkedHashMap<>();
            userInfo.put("user", user);
            userInfo.put("token", UUID.randomUUID().toString());
            answer.put("ret", 0);
            answer.put("message", "success");
            answer.put("userInfo", userInfo);
        }
        reply(exchange, answer);
    }

    /** Devices in pairing mode near the gateway (id, type, hardVer, softVer), found by /device/scan. */
    public final List<Map<String, String>> pairing = new CopyOnWriteArrayList<>();

    /** Device scan of the add-device screen: the pairing devices of the asked type ("all": every one). */
    private void scan(HttpExchange exchange) throws IOException {
        String type = new JsonParser().parse(read(exchange.getRequestBody())).getAsJsonObject().getAsJsonObject("sparam").get("type").getAsString();
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> device : pairing) {
            if ("all".equals(type) || type.equals(device.get("type"))) {
                found.add(device);
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("ret", 0);
        answer.put("response", found);
        reply(exchange, answer);
    }

    /** The answer Base64-encoded in "sresult", as the gateway sends it. */
    private static void reply(HttpExchange exchange, Map<String, Object> answer) throws IOException {
        String sresult = Base64.getEncoder().encodeToString(new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
        byte[] body = ("{\"ret\":0,\"sresult\":\"" + sresult + "\"}").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
