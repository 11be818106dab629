// Stand-in for the iCasa cloud API host: a loopback HTTP server speaking the app's protocol (A128 RSA key
// negotiation, AES form bodies and "sresult" answers, ret codes), with users, sessions and a request log in memory.
package com.velrifen.stub.cloud;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.velrifen.icasa.URLConfig;
import com.velrifen.icasa.utils.encryption.HexUtils;
import com.velrifen.icasa.utils.encryption.iHomeUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public class CloudServer {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Charset LATIN1 = Charset.forName("ISO-8859-1");
    private static final Gson GSON = new Gson();
    private static final AtomicLong IDS = new AtomicLong(10000);
    private static CloudServer instance;

    private final HttpServer server;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final List<Runnable> resetHooks = new CopyOnWriteArrayList<>();
    private final List<Received> log = new CopyOnWriteArrayList<>();
    private final List<User> users = new ArrayList<>();
    private final List<Session> sessions = new ArrayList<>();

    /** Starts the server once and points URLConfig.HTTP / PIC_URL at it. */
    public static synchronized CloudServer start() {
        if (instance == null) {
            instance = new CloudServer();
            // each area's APIs (one line per area)
            CoreApi.register(instance);
            LoginApi.register(instance);
            StartApi.register(instance);
            PushApi.register(instance);
            BranchApi.register(instance);
            HomeApi.register(instance);
            InfoApi.register(instance);
            DeviceApi.register(instance);
            CameraApi.register(instance);
            SmartApi.register(instance);
            MineApi.register(instance);
        }
        URLConfig.HTTP = instance.url();
        URLConfig.PIC_URL = URLConfig.HTTP + URLConfig.PIC;
        return instance;
    }

    public static CloudServer get() {
        return instance;
    }

    private CloudServer() {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "cloud-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
        // started from a daemon thread so the dispatcher thread is a daemon too
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** "localhost", not 127.0.0.1: ReqCallback tells cloud answers from LAN ones by the host. */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    /** Returns the route it replaces; a null route removes it. */
    public Route on(String path, Route route) {
        return put(path.startsWith("/") ? path : "/" + path, route);
    }

    public Route onCmd(String cmdType, Route route) {
        return put("cmd:" + cmdType, route);
    }

    private Route put(String key, Route route) {
        return route == null ? routes.remove(key) : routes.put(key, route);
    }

    public void onReset(Runnable clear) {
        resetHooks.add(clear);
    }

    public synchronized void reset() {
        log.clear();
        users.clear();
        sessions.clear();
        for (Runnable hook : resetHooks) {
            hook.run();
        }
    }

    // ---- request log

    public static class Received {
        public final String path;
        public final Map<String, String> params;
        public final String uid;

        Received(String path, Map<String, String> params, String uid) {
            this.path = path;
            this.params = Collections.unmodifiableMap(new LinkedHashMap<>(params));
            this.uid = uid;
        }

        public String param(String name) {
            return params.get(name);
        }

        @Override
        public String toString() {
            return path + " " + params;
        }
    }

    public List<Received> received(String path) {
        List<Received> out = new ArrayList<>();
        for (Received r : log) {
            if (r.path.equals(path)) {
                out.add(r);
            }
        }
        return out;
    }

    public Received last(String path) {
        List<Received> list = received(path);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** The user's sessions answer ret 10103 (session timeout) until the token is renewed (A219). */
    public synchronized void expire(String uid) {
        for (Session s : sessions) {
            if (uid.equals(s.uid)) {
                s.expired = true;
            }
        }
    }

    // ---- users and sessions

    public static class User {
        public final String id;
        public String mobile;
        public String countryCode;
        public String email;
        /** MD5 hex, as the app sends it. */
        public String password;
        public String name;
        public String avatarUrl;
        public String sex;
        public String birthday;
        public String height;

        User(String id) {
            this.id = id;
        }
    }

    public static class Session {
        public final String negoToken;
        public final byte[] aes;
        public final String hexAes;
        public String uid;
        public String token;
        public boolean expired;

        Session(String negoToken, String hexAes) {
            this.negoToken = negoToken;
            this.hexAes = hexAes;
            this.aes = HexUtils.HexStringTobytes(hexAes);
        }
    }

    public synchronized User addUser(String mobile, String countryCode, String email, String md5Password) {
        User u = new User(id());
        u.mobile = mobile;
        u.countryCode = countryCode;
        u.email = email;
        u.password = md5Password;
        u.name = mobile != null ? mobile : email;
        users.add(u);
        return u;
    }

    /** By mobile or email. */
    public synchronized User findUser(String account) {
        for (User u : users) {
            if (account != null && (account.equals(u.mobile) || account.equals(u.email))) {
                return u;
            }
        }
        return null;
    }

    public synchronized User user(String id) {
        for (User u : users) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    /** A new session for an AES key (hex), as A128 makes after decrypting it. */
    public synchronized Session negotiate(String hexAes) {
        Session s = new Session(newToken(), hexAes);
        sessions.add(s);
        return s;
    }

    public synchronized Session sessionOf(String negoToken) {
        for (Session s : sessions) {
            if (s.negoToken.equals(negoToken)) {
                return s;
            }
        }
        return null;
    }

    /** The newest session with this AES key (hex). */
    public synchronized Session sessionOfKey(String hexAes) {
        for (int i = sessions.size() - 1; i >= 0; i--) {
            if (sessions.get(i).hexAes.equalsIgnoreCase(hexAes)) {
                return sessions.get(i);
            }
        }
        return null;
    }

    /** The session that sent the request, null for plain and multipart requests. */
    public Session session(CloudRequest request) {
        return request instanceof Request ? ((Request) request).session : null;
    }

    /** Binds the session to the user with a fresh token. */
    public synchronized Session login(Session s, User u) {
        s.uid = u.id;
        s.token = newToken();
        s.expired = false;
        return s;
    }

    public Session signIn(User u, String hexAes) {
        return login(negotiate(hexAes), u);
    }

    // ---- answer helpers

    public static String ok() {
        return "{\"ret\":0,\"msg\":\"success\"}";
    }

    public static String ok(Object response) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("ret", 0);
        map.put("msg", "success");
        map.put("response", response);
        return GSON.toJson(map);
    }

    public static String json(Object o) {
        return GSON.toJson(o);
    }

    public static String id() {
        return String.valueOf(IDS.incrementAndGet());
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String plain(int ret, String msg) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("ret", ret);
        map.put("msg", msg);
        return GSON.toJson(map);
    }

    // ---- protocol

    private class Request implements CloudRequest {
        final String path;
        final Map<String, String> query;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        Session session;

        Request(String path, Map<String, String> query) {
            this.path = path;
            this.query = query;
        }

        @Override
        public String path() {
            return path;
        }

        @Override
        public String param(String name) {
            return params.get(name);
        }

        @Override
        public Map<String, String> params() {
            return params;
        }

        @Override
        public String query(String name) {
            return query.get(name);
        }

        @Override
        public String uid() {
            if (session != null && session.uid != null) {
                return session.uid;
            }
            String uid = query.get("uid");
            return uid == null || uid.isEmpty() ? null : uid;
        }

        @Override
        public byte[] file(String partName) {
            return files.get(partName);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String answer;
        try {
            answer = answer(exchange);
        } catch (Exception e) {
            answer = plain(500, String.valueOf(e));
        }
        byte[] out = answer.getBytes(UTF8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private String answer(HttpExchange exchange) throws Exception {
        Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
        String path = exchange.getRequestURI().getPath();
        if ("/newVersionHost/wrapper".equals(path)) {
            path = "cmd:" + query.get("cmdType");
        }
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Request request = new Request(path, query);
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(type, body, request);
        } else if (query.containsKey("uid") || query.containsKey("token") || query.containsKey("cmdType")) {
            if (!decrypt(new String(body, UTF8), request)) {
                return plain(401, "unknown session");
            }
        } else {
            request.params.putAll(parseForm(new String(body, UTF8)));
        }
        log.add(new Received(path, request.params, request.uid()));

        if (request.session != null && request.session.expired) {
            return plain(10103, "token expired");
        }
        Route route = routes.get(path);
        if (route == null) {
            return plain(404, "unknown api " + path);
        }
        String text;
        try {
            text = route.answer(request);
        } catch (CloudError e) {
            return plain(e.ret, e.getMessage());
        }
        if (text == null) {
            text = ok();
        }
        if (request.session == null) {
            return text;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("ret", 0);
        map.put("sresult", iHomeUtils.AESEncryData(text, request.session.aes));
        return GSON.toJson(map);
    }

    /** Finds the session whose key opens the AES body ("urlencoded(base64)="), newest first. */
    private boolean decrypt(String body, Request request) throws Exception {
        String cipher = body.endsWith("=") ? body.substring(0, body.length() - 1) : body;
        cipher = URLDecoder.decode(cipher, "UTF-8");
        List<Session> candidates = new ArrayList<>();
        synchronized (this) {
            String token = request.query.get("token");
            String uid = request.query.get("uid");
            for (int i = sessions.size() - 1; i >= 0; i--) {
                Session s = sessions.get(i);
                if (s.negoToken.equals(token) || (uid != null && uid.equals(s.uid))) {
                    candidates.add(s);
                }
            }
            for (int i = sessions.size() - 1; i >= 0; i--) {
                if (!candidates.contains(sessions.get(i))) {
                    candidates.add(sessions.get(i));
                }
            }
        }
        for (Session s : candidates) {
            JsonObject object;
            try {
                object = new JsonParser().parse(iHomeUtils.AESDecryData(cipher, s.aes)).getAsJsonObject();
            } catch (Exception e) {
                continue;
            }
            for (Map.Entry<String, JsonElement> e : object.entrySet()) {
                JsonElement v = e.getValue();
                request.params.put(e.getKey(), v.isJsonNull() ? null
                        : v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
            request.session = s;
            return true;
        }
        return false;
    }

    private static Map<String, String> parseForm(String text) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return map;
    }

    private static void parseMultipart(String type, byte[] body, Request request) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, LATIN1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            if (headers.contains("filename=")) {
                request.files.put(name.group(1), content.getBytes(LATIN1));
            } else {
                request.params.put(name.group(1), new String(content.getBytes(LATIN1), UTF8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
