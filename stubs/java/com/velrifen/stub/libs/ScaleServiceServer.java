// Stand-in for the ryfit scale service (VerificationUtil.URL): merchant check and body-scale data upload, on loopback.
package com.velrifen.stub.libs;

import com.raldenex.ryfibluetoothlibrary.util.VerificationUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Requests are a form field "parameter" holding json. The merchant check is a licence check: this stand-in
 * always refuses it. Uploaded measurements are kept.
 */
public class ScaleServiceServer {

    private final HttpServer server;
    private final List<JSONObject> checks = new CopyOnWriteArrayList<>();
    private final List<JSONObject> records = new CopyOnWriteArrayList<>();

    private ScaleServiceServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/checkMerchant.htm", new Handler(true));
        server.createContext("/api/bodyScale/submit_data.htm", new Handler(false));
        server.start();
    }

    /** Starts on a free port and points VerificationUtil.URL at it. */
    public static ScaleServiceServer start() throws IOException {
        ScaleServiceServer s = new ScaleServiceServer();
        VerificationUtil.URL = "http://127.0.0.1:" + s.server.getAddress().getPort() + "/api";
        return s;
    }

    /** Merchant checks received so far. */
    public List<JSONObject> getChecks() {
        return checks;
    }

    /** Measurement records uploaded so far. */
    public List<JSONObject> getRecords() {
        return records;
    }

    public void stop() {
        server.stop(0);
    }

    private class Handler implements HttpHandler {
        private final boolean check;

        Handler(boolean check) {
            this.check = check;
        }

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            JSONObject answer = new JSONObject();
            try {
                JSONObject p = new JSONObject(param(exchange.getRequestBody()));
                JSONArray content = p.getJSONArray("content");
                if (check) {
                    checks.add(p);
                    answer.put("code", "000000").put("msg", "merchant not licensed").put("isOK", "0");
                } else {
                    for (int i = 0; i < content.length(); i++) {
                        records.add(content.getJSONObject(i));
                    }
                    answer.put("code", "000000").put("msg", "ok");
                }
            } catch (JSONException e) {
                try {
                    answer.put("code", "100002").put("msg", "bad parameter");
                } catch (JSONException ignored) {
                }
            }
            byte[] body = answer.toString().getBytes("UTF-8");
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    /** The "parameter" field of a form body. */
    private static String param(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            bytes.write(buf, 0, n);
        }
        for (String pair : bytes.toString("UTF-8").split("&")) {
            if (pair.startsWith("parameter=")) {
                return URLDecoder.decode(pair.substring("parameter=".length()), "UTF-8");
            }
        }
        return "{}";
    }
}
