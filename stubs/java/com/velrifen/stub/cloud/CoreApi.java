// Stand-in for the iCasa cloud: key negotiation (A128, RSA with the private twin of assets/public_key.pem) and
// token renewal (A219).
package com.velrifen.stub.cloud;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;

public class CoreApi {

    private static final String KEY_FILE = "stubs/java/com/velrifen/stub/cloud/private_key.pem";
    private static PrivateKey privateKey;

    public static void register(CloudServer server) {
        // A128: key = RSA(hex of the app's AES key); answers the negotiate token
        server.on("/auth/negotiate", r -> {
            String key = r.param("key");
            if (key == null || key.isEmpty()) {
                throw new CloudError(400, "no key");
            }
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey());
            String hexAes = new String(cipher.doFinal(Base64.getMimeDecoder().decode(key)), Charset.forName("UTF-8"));
            return tokenAnswer(server.negotiate(hexAes).negoToken);
        });
        // A219: key = hex AES of a session; answers a fresh real token and lifts the timeout
        server.on("/auth/updateRealToken", r -> {
            CloudServer.Session s = server.sessionOfKey(String.valueOf(r.param("key")));
            if (s == null || s.uid == null) {
                throw new CloudError(401, "unknown session");
            }
            synchronized (server) {
                s.token = CloudServer.newToken();
                s.expired = false;
            }
            return tokenAnswer(s.token);
        });
    }

    private static String tokenAnswer(String token) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("ret", 0);
        map.put("msg", "success");
        map.put("token", token);
        return CloudServer.json(map);
    }

    /** The PKCS#8 PEM key, found from the working directory or one of its parents. */
    private static synchronized PrivateKey privateKey() throws Exception {
        if (privateKey == null) {
            File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
            File file = new File(dir, KEY_FILE);
            while (!file.exists() && dir.getParentFile() != null) {
                dir = dir.getParentFile();
                file = new File(dir, KEY_FILE);
            }
            String pem = new String(Files.readAllBytes(file.toPath()), Charset.forName("UTF-8"));
            byte[] der = Base64.getMimeDecoder().decode(pem.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", ""));
            privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
        }
        return privateKey;
    }
}
