// Stand-in for the ICVSS cloud: its distribution service (HTTPS) and thirdparty signalling WebSocket (WSS) on one loopback port, playing the doorbells bound to its users.
package com.velrifen.stub.icvss;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps users (third-party accounts, made at their first login), doorbells and their settings,
 * alarm and ring records, locks with their one-time passwords and lock records. Every answer is
 * computed from that state and the request. Start one per test; {@link #host()} is the address to
 * log in with. Its certificate is self-signed for 127.0.0.1, so start() makes the JVM trust it.
 */
public class IcvssServer {
    // PKCS12 keystore (password "icvssstub"): EC key and certificate for 127.0.0.1, valid until 2125
    private static final String KEYSTORE = "MIIEDgIBAzCCA7gGCSqGSIb3DQEHAaCCA6kEggOlMIIDoTCCASgGCSqGSIb3DQEHAaCCARkEggEVMIIBETCCAQ0GCyqGSIb3DQEM"
            + "CgECoIG9MIG6MGYGCSqGSIb3DQEFDTBZMDgGCSqGSIb3DQEFDDArBBQn6hLMa844wPQciyu9Pl1kJomY2wICJxACASAwDAYIKoZI"
            + "hvcNAgkFADAdBglghkgBZQMEASoEELAPM2d5HYXRxyiFNHqrvmwEUCIQ/fglX8hZ3FvzEQthZcLGvBuhdruVOawLFMts+TBeq+KK"
            + "qPWRT/AIyVN0+zvYEstSVEwQnBUlN67ngSUyNFgAcFpOe6Pyobkk4N+qsrmLMT4wGQYJKoZIhvcNAQkUMQweCgBpAGMAdgBzAHMw"
            + "IQYJKoZIhvcNAQkVMRQEElRpbWUgMTc5NzIzNzg4MDc5NTCCAnEGCSqGSIb3DQEHBqCCAmIwggJeAgEAMIICVwYJKoZIhvcNAQcB"
            + "MGYGCSqGSIb3DQEFDTBZMDgGCSqGSIb3DQEFDDArBBQDnJuz6yemfSa9X8U6tyLJ1FwfdwICJxACASAwDAYIKoZIhvcNAgkFADAd"
            + "BglghkgBZQMEASoEEAcVEZez3VifnAoLcHmV942AggHgyOXKmKIXtuQltyt7Y1oh/8PeQM3HDK+//CpnQ0I9i6uRGF/m0P8zEwl3"
            + "zMV63Cs0TJ2kyhTEMlfnfXjRn4rTefii5AzNltTFNDqErfBxn/gy2ybRT0/7VE2yGTN4DS7vhoRGwJvNugrNwCFiYO5cxpqQyVLj"
            + "hk9YaCq/LkatU0FjRLVuXbOljV+eFEz4iM5JWkTWGmLEy3lmt5aFH8nqsm8gvAxgUubqgT4PEoHpGwGiKS0zwPUizRpCwGehuUN9"
            + "rqW4oSXz0yLAAhCW3zeTZBotq4L8xVdySOsfZ7hTeqONjJ9/5ZfCx2i4sm0fXwLl9EYgkjdXlU81GoxDUFPw5UbmyweDjHuSCZ02"
            + "6f7+MeBnhOs6PCYJf4XLj/liQ5nY8uDOCwHwBFV7dIJKWQ0Cb/OTeES3yQzDSeHf2IbPucGR63Gt7C9mUlrSZk3XAEu1LyQBkBBY"
            + "va8ZJ2iNgEE9YIR4T4DkDncXUk+gybklptaDqzZVruFKlZ0DVK/utuUF4jnEB4A5WfFw+gTqfrke0Q3vCcVQ1h/7RuLgOUgfAexg"
            + "hEbeMConyUyry3u+rI4Hk91WcXhxJYqaeFYoKGUbIxCx6zVaKPVNQViTrrWk5tj0YPuT0a5pE9MG57COiIQZME0wMTANBglghkgB"
            + "ZQMEAgEFAAQgm1LBMFXcbviR4z5rZs34Y2tSiU8eOtl+GDc8yq0b4mIEFJIrHWOoMXcFCLKrcnnsw1Ce4ewgAgInEA==";
    private static final char[] PASSWORD = "icvssstub".toCharArray();
    private static final int SUCCESS = 4000;
    private static final int UNAUTHORIZED = 4100;
    private static final int WRONG_PASSWD = 4101;
    private static final int NOTFOUND_DEVICE = 4402;
    private static final int BIND_REJECT = 4611;
    private static final int PAGE_SIZE = 10;

    private final String appKey;
    private final SSLServerSocket server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, Device> devices = new HashMap<>();
    private final Map<String, Device> pendingBinds = new HashMap<>();
    private final List<Conn> conns = new CopyOnWriteArrayList<>();
    private int nextId = 1;

    /** Messages users sent, in order. */
    public final List<JSONObject> received = new CopyOnWriteArrayList<>();

    private static class User {
        String account;
        String uid;
        int failures;
        Conn conn;
    }

    /** A doorbell. Its settings are whatever its users set; queries read them back. */
    public static class Device {
        public final String bid;
        public final String uid;
        public final String name;
        public final int type;
        public String nick;
        public final JSONObject settings = new JSONObject();
        final List<JSONObject> alarms = new ArrayList<>();
        final List<JSONObject> rings = new ArrayList<>();
        final List<JSONObject> lockMsgs = new ArrayList<>();
        final List<JSONObject> lockAlarms = new ArrayList<>();
        final Map<String, JSONObject> locks = new HashMap<>();
        User owner;

        Device(String bid, String name, int type) {
            this.bid = bid;
            this.uid = bid + "@icvss";
            this.name = name;
            this.type = type;
        }

        /** The account it is bound to, null when unbound. */
        public synchronized String account() {
            return owner == null ? null : owner.account;
        }

        /** A Zigbee lock paired with this doorbell, opened by pwd or by a one-time password. */
        public synchronized void addLock(String lid, String nick, String pwd) throws JSONException {
            locks.put(lid, new JSONObject().put("lid", lid).put("locknick", nick).put("pwd", pwd)
                    .put("temp", new JSONArray()).put("lock_state", 0));
        }
    }

    private IcvssServer(String appKey) throws Exception {
        this.appKey = appKey;
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(new ByteArrayInputStream(Base64.getDecoder().decode(KEYSTORE)), PASSWORD);
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        server = (SSLServerSocket) context.getServerSocketFactory().createServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        trust(keyStore);
        Thread accept = new Thread(this::accept, "icvss-stub-server");
        accept.setDaemon(true);
        accept.start();
    }

    /** Starts on a free loopback port; appKey is the key the app must log in with. */
    public static IcvssServer start(String appKey) throws Exception {
        return new IcvssServer(appKey);
    }

    public String host() {
        return "127.0.0.1:" + server.getLocalPort();
    }

    public void stop() throws IOException {
        server.close();
        for (Conn conn : conns) {
            conn.socket.close();
        }
    }

    /** A doorbell already bound to the account, online. */
    public synchronized Device addDevice(String account, String bid, String name, int type) {
        Device device = new Device(bid, name, type);
        device.owner = user(account);
        devices.put(bid, device);
        return device;
    }

    public synchronized Device device(String bid) {
        return devices.get(bid);
    }

    /** The doorbell raises an alarm of the given type; its owner hears "newalm". */
    public synchronized JSONObject addAlarm(String bid, long time, int type) throws JSONException {
        Device device = devices.get(bid);
        JSONObject record = new JSONObject().put("aid", "a" + nextId++).put("bid", bid).put("time", time).put("type", type)
                .put("fid", "f" + nextId++);
        device.alarms.add(record);
        if (device.owner != null && device.owner.conn != null) {
            device.owner.conn.send(new JSONObject(record.toString()).put("method", "newalm"));
        }
        return record;
    }

    /** Someone rang the doorbell; it keeps a picture (fid) of the visitor. */
    public synchronized JSONObject addRing(String bid, long time) throws JSONException {
        JSONObject record = new JSONObject().put("aid", "a" + nextId++).put("bid", bid).put("time", time).put("fid", "f" + nextId++);
        devices.get(bid).rings.add(record);
        return record;
    }

    /**
     * A new doorbell scanned the Wi-Fi QR code the app showed: it asks the account the code names
     * (its last field) to accept it. False when that account is not connected.
     */
    public synchronized boolean scanQr(String qrText, String bid, String name, int type) throws JSONException {
        String[] fields = qrText.split(";");
        User user = users.get(fields[fields.length - 1]);
        if (user == null || user.conn == null) {
            return false;
        }
        String reqId = "r" + nextId++;
        pendingBinds.put(reqId, new Device(bid, name, type));
        user.conn.send(new JSONObject().put("method", "on_addbdy_req").put("reqid", reqId)
                .put("bid", bid).put("bdyname", name).put("role", type));
        return true;
    }

    private User user(String account) {
        User user = users.get(account);
        if (user == null) {
            user = new User();
            user.account = account;
            user.uid = "u" + nextId++;
            users.put(account, user);
        }
        return user;
    }

    /** Adds the certificate to a trust store file that the JVM's default trust then reads. */
    private static void trust(KeyStore keyStore) throws Exception {
        KeyStore trustStore = KeyStore.getInstance("PKCS12");
        trustStore.load(null, null);
        trustStore.setCertificateEntry("icvss-stub", keyStore.getCertificate(keyStore.aliases().nextElement()));
        File file = File.createTempFile("icvss-trust", ".p12");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
            trustStore.store(out, PASSWORD);
        }
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Conn conn = new Conn(server.accept());
                conns.add(conn);
                new Thread(conn, "icvss-stub-conn").start();
            } catch (IOException e) {
                return;
            }
        }
    }

    // ---- messages of a logged-in user ----

    private synchronized void onMessage(Conn conn, JSONObject msg) throws JSONException {
        received.add(msg);
        String method = msg.optString("method");
        User user = conn.user;
        if ("bdylist".equals(method)) {
            JSONArray list = new JSONArray();
            JSONArray onlines = new JSONArray();
            for (Device device : devices.values()) {
                if (device.owner == user) {
                    list.put(offline(device));
                    onlines.put(online(device));
                }
            }
            conn.send(new JSONObject().put("method", method).put("code", SUCCESS).put("bdylist", list).put("onlines", onlines));
        } else if ("getok".equals(method)) {
            conn.send(new JSONObject().put("method", method).put("token", Long.toHexString(random.nextLong())).put("life", 3600));
        } else if ("setnick".equals(method) || "rmbdy_req".equals(method)) {
            Device device = owned(user, msg.optString("bid"));
            String reply = "setnick".equals(method) ? method : "rmbdy_result";
            if (device == null) {
                conn.send(new JSONObject().put("method", reply).put("code", NOTFOUND_DEVICE).put("bid", msg.optString("bid")));
            } else if ("setnick".equals(method)) {
                device.nick = msg.optString("nick");
                conn.send(new JSONObject().put("method", reply).put("code", SUCCESS).put("bid", device.bid).put("nick", device.nick));
            } else {
                device.owner = null;
                conn.send(new JSONObject().put("method", reply).put("code", SUCCESS).put("bid", device.bid));
            }
        } else if ("on_addbdy_resp".equals(method)) {
            Device device = pendingBinds.remove(msg.optString("reqid"));
            JSONObject reply = new JSONObject().put("method", "on_addbdy_result");
            if (device != null && msg.optInt("allow") == 1) {
                device.owner = user;
                devices.put(device.bid, device);
                conn.send(reply.put("code", SUCCESS).put("added_bdy", offline(device)).put("onlines", new JSONArray().put(online(device))));
            } else {
                conn.send(reply.put("code", BIND_REJECT));
            }
        } else if ("almlist".equals(method) || "ringlist".equals(method)) {
            Device device = owned(user, msg.optString("bid"));
            List<JSONObject> records = device == null ? new ArrayList<>() : "almlist".equals(method) ? device.alarms : device.rings;
            conn.send(new JSONObject().put("method", method).put("code", SUCCESS).put("bid", msg.optString("bid"))
                    .put("almlist".equals(method) ? "alarms" : "rings", page(records, null, msg)));
        } else if ("delalm".equals(method) || "delring".equals(method)) {
            Device device = owned(user, msg.optString("bid"));
            int count = device == null ? 0 : delete("delalm".equals(method) ? device.alarms : device.rings, msg);
            conn.send(new JSONObject().put("method", method).put("code", SUCCESS).put("count", count));
        } else if (msg.has("to")) {
            Device device = owned(user, msg.optString("to"));
            if (device == null) {
                conn.send(new JSONObject().put("method", method + "_result").put("code", NOTFOUND_DEVICE));
            } else {
                JSONObject reply = asDevice(device, method, msg);
                if (reply != null) {
                    conn.send(reply.put("from", device.uid).put("to", user.uid));
                }
            }
        }
    }

    /** How the doorbell answers; null when it does not. */
    private JSONObject asDevice(Device device, String method, JSONObject msg) throws JSONException {
        String sid = msg.optString("sid");
        String lid = msg.optString("lid");
        JSONObject lock = device.locks.get(lid);
        switch (method) {
            case "call":
                // a call opens at once: the doorbell tries, answers, and takes part in the punching
                if ("open".equals(msg.optString("state"))) {
                    Conn conn = device.owner.conn;
                    conn.send(new JSONObject().put("method", "call").put("state", "try").put("sid", sid).put("from", device.uid).put("to", device.owner.uid));
                    return new JSONObject().put("method", "call").put("state", "ok").put("sid", sid).put("vdirect", true);
                }
                return null;
            case "punch":
                // its own candidates: it is reached where the server is
                return new JSONObject().put("method", method).put("sid", sid).put("ip", "127.0.0.1").put("port", server.getLocalPort())
                        .put("ip2", "127.0.0.1").put("port2", server.getLocalPort());
            case "relay":
                return null;
            case "locklist":
                JSONArray list = new JSONArray();
                for (JSONObject l : device.locks.values()) {
                    list.put(new JSONObject().put("lid", l.get("lid")).put("locknick", l.get("locknick")).put("lock_state", l.get("lock_state")));
                }
                return new JSONObject().put("method", method).put("code", SUCCESS).put("locklist", list);
            case "zigbee_open_lock":
            case "open_smart_lock":
                boolean opened = lock != null && ("open_smart_lock".equals(method) || usePassword(lock, msg.optString("pwd")));
                if (lock != null) {
                    lock.put("lock_state", opened ? 1 : lock.getInt("lock_state"));
                    (opened ? device.lockMsgs : device.lockAlarms).add(new JSONObject().put("aid", "m" + nextId++).put("lid", lid)
                            .put("time", System.currentTimeMillis()).put("type", opened ? method : "wrong_pwd"));
                }
                return new JSONObject().put("method", method + "_result").put("lid", lid).put("result", opened ? 1 : 0);
            case "set_smart_lock_temp_passwd":
                if (lock == null) {
                    return new JSONObject().put("method", method + "_result").put("lid", lid).put("result", 0);
                }
                String pwd = String.format("%06d", random.nextInt(1000000));
                lock.getJSONArray("temp").put(pwd);
                return new JSONObject().put("method", method + "_result").put("lid", lid).put("pwd", pwd).put("result", 1);
            case "lockmsglist":
                return new JSONObject().put("method", method).put("code", SUCCESS).put("lid", lid).put("msglist", page(device.lockMsgs, lid, msg));
            case "lockalarmlist":
                return new JSONObject().put("method", method).put("code", SUCCESS).put("lid", lid).put("alarmlist", page(device.lockAlarms, lid, msg));
            case "dellockmsg":
            case "dellockalarm":
                int count = delete("dellockmsg".equals(method) ? device.lockMsgs : device.lockAlarms, msg);
                return new JSONObject().put("method", method).put("code", SUCCESS).put("count", count);
            case "deviceinfo":
            case "deviceinfo_r700":
            case "alarm_get":
                JSONObject info = new JSONObject(device.settings.toString()).put("method", method + "_result").put("result", 1);
                return info.put("name", device.name).put("nick", device.nick).put("type", device.type);
            default:
                // a setting or a command: what it carries becomes the device's settings
                for (Iterator<String> keys = msg.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    if (!"method".equals(key) && !"from".equals(key) && !"to".equals(key)) {
                        device.settings.put(key, msg.get(key));
                    }
                }
                return new JSONObject().put("method", method + "_result").put("result", 1);
        }
    }

    /** The lock's password, or one of its one-time passwords, which is then used up. */
    private static boolean usePassword(JSONObject lock, String pwd) throws JSONException {
        if (lock.getString("pwd").equals(pwd)) {
            return true;
        }
        JSONArray temp = lock.getJSONArray("temp");
        for (int i = 0; i < temp.length(); i++) {
            if (temp.getString(i).equals(pwd)) {
                temp.remove(i);
                return true;
            }
        }
        return false;
    }

    private Device owned(User user, String id) {
        for (Device device : devices.values()) {
            if (device.owner == user && (device.bid.equals(id) || device.uid.equals(id))) {
                return device;
            }
        }
        return null;
    }

    private static JSONObject offline(Device device) throws JSONException {
        return new JSONObject().put("bid", device.bid).put("name", device.name).put("nick", device.nick)
                .put("role", device.type).put("stat", 1);
    }

    private static JSONObject online(Device device) throws JSONException {
        return new JSONObject().put("uid", device.uid).put("bid", device.bid).put("stat", 1).put("remoteupg", 0);
    }

    /** Newest first, within start..end when end is set, "offset" skipped, "limit" (or 10) kept. */
    private static JSONArray page(List<JSONObject> records, String lid, JSONObject query) throws JSONException {
        List<JSONObject> hits = new ArrayList<>();
        long start = query.optLong("start");
        long end = query.optLong("end");
        for (JSONObject record : records) {
            long time = record.getLong("time");
            if ((lid == null || lid.equals(record.optString("lid"))) && time >= start && (end <= 0 || time <= end)) {
                hits.add(record);
            }
        }
        hits.sort((a, b) -> Long.compare(b.optLong("time"), a.optLong("time")));
        int limit = query.optInt("limit") > 0 ? query.optInt("limit") : PAGE_SIZE;
        JSONArray list = new JSONArray();
        for (int i = query.optInt("offset"); i < hits.size() && list.length() < limit; i++) {
            list.put(hits.get(i));
        }
        return list;
    }

    private static int delete(List<JSONObject> records, JSONObject msg) throws JSONException {
        JSONArray ids = msg.optJSONArray("aid");
        int count = 0;
        for (int i = 0; ids != null && i < ids.length(); i++) {
            for (Iterator<JSONObject> it = records.iterator(); it.hasNext(); ) {
                if (it.next().optString("aid").equals(ids.getString(i))) {
                    it.remove();
                    count++;
                }
            }
        }
        return count;
    }

    // ---- one connection: an HTTPS request or a WebSocket ----

    private class Conn implements Runnable {
        final Socket socket;
        OutputStream out;
        String key;
        User user;
        boolean challenged;

        Conn(Socket socket) {
            this.socket = socket;
        }

        @Override
        public void run() {
            try {
                InputStream in = socket.getInputStream();
                out = socket.getOutputStream();
                String[] request = readLine(in).split(" ");
                Map<String, String> headers = new HashMap<>();
                for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                    int colon = line.indexOf(':');
                    headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
                }
                URI uri = new URI(request[1]);
                Map<String, String> query = query(uri.getRawQuery());
                if (uri.getPath().equals("/distribute/get_server")) {
                    distribute(query);
                } else if (uri.getPath().equals("/brivaro/icvss/thirdparty") && headers.containsKey("sec-websocket-key")) {
                    key = query.get("AppKey");
                    String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(
                            (headers.get("sec-websocket-key") + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.UTF_8)));
                    write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                            + accept + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                    frames(new DataInputStream(in));
                } else {
                    write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.UTF_8));
                }
            } catch (Exception e) {
                // connection gone
            } finally {
                conns.remove(this);
                synchronized (IcvssServer.this) {
                    if (user != null && user.conn == this) {
                        user.conn = null;
                    }
                }
                try {
                    socket.close();
                } catch (IOException ignore) {
                    // closed
                }
            }
        }

        /** Names the server that carries the logins: this one. */
        private void distribute(Map<String, String> query) throws Exception {
            String body = new JSONObject().put("main", host()).put("sub", host()).toString();
            String status = query.containsKey("name") ? "200 OK" : "400 Bad Request";
            write(("HTTP/1.1 " + status + "\r\nContent-Type: application/json\r\nContent-Length: " + body.length()
                    + "\r\nConnection: close\r\n\r\n" + body).getBytes(StandardCharsets.UTF_8));
        }

        private void frames(DataInputStream in) throws Exception {
            while (true) {
                int b0 = in.readUnsignedByte();
                int b1 = in.readUnsignedByte();
                int length = b1 & 0x7F;
                if (length == 126) {
                    length = in.readUnsignedShort();
                } else if (length == 127) {
                    length = (int) in.readLong();
                }
                byte[] mask = new byte[4];
                // A client frame that lacks the mask bit is still accepted here, where the
                // WebSocket protocol has the server close the connection.
                if ((b1 & 0x80) != 0) {
                    in.readFully(mask);
                }
                byte[] payload = new byte[length];
                in.readFully(payload);
                for (int i = 0; i < length; i++) {
                    payload[i] ^= mask[i % 4];
                }
                // Only text frames that each hold a whole message are read, because the FIN bit is
                // not looked at and continuation (0x0) and binary (0x2) frames are skipped, unlike
                // a WebSocket endpoint under the protocol, which joins a fragmented message before
                // handing it on.
                int op = b0 & 0x0F;
                if (op == 0x8) {
                    frame(0x8, new byte[0]);
                    return;
                } else if (op == 0x9) {
                    frame(0xA, payload);
                } else if (op == 0x1) {
                    JSONObject msg = new JSONObject(new String(payload, StandardCharsets.UTF_8));
                    if (user == null) {
                        login(msg);
                    } else {
                        onMessage(this, msg);
                    }
                }
            }
        }

        /** Challenge first; the second login is accepted when the app key in the URL is right. */
        private void login(JSONObject msg) throws Exception {
            if (!challenged) {
                challenged = true;
                send(new JSONObject().put("method", "login").put("code", UNAUTHORIZED).put("realm", "icvss")
                        .put("nonce", Long.toHexString(random.nextLong())).put("qop", "auth-pwd"));
                return;
            }
            synchronized (IcvssServer.this) {
                User account = user(msg.optString("username"));
                if (!appKey.equals(key)) {
                    account.failures++;
                    send(new JSONObject().put("method", "login").put("code", WRONG_PASSWD)
                            .put("trycount", Math.max(0, 5 - account.failures)).put("freezetime", 0));
                    return;
                }
                account.failures = 0;
                account.conn = this;
                user = account;
            }
            send(new JSONObject().put("method", "login").put("code", SUCCESS).put("uid", user.uid)
                    .put("stunip", "127.0.0.1").put("stunport", server.getLocalPort())
                    .put("turnip", "127.0.0.1").put("turnport", server.getLocalPort())
                    .put("curtime", System.currentTimeMillis()));
        }

        void send(JSONObject msg) {
            try {
                frame(0x1, msg.toString().getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                // the user went away
            }
        }

        private synchronized void frame(int op, byte[] payload) throws IOException {
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            frame.write(0x80 | op);
            if (payload.length < 126) {
                frame.write(payload.length);
            } else {
                frame.write(126);
                frame.write(payload.length >> 8);
                frame.write(payload.length);
            }
            frame.write(payload);
            write(frame.toByteArray());
        }

        private synchronized void write(byte[] data) throws IOException {
            out.write(data);
            out.flush();
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != '\n'; b = in.read()) {
            if (b == -1) {
                throw new IOException("closed");
            }
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString("UTF-8");
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> map = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        return map;
    }
}
