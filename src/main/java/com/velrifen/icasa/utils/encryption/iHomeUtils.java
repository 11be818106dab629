package com.velrifen.icasa.utils.encryption;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Payload crypto of the cloud protocol: AES/ECB/PKCS5 with the negotiated key for requests and
 * answers, RSA/PKCS1 with the shipped public key for the key negotiation. Ciphertexts are Base64.
 */
public class iHomeUtils {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String AES = "AES/ECB/PKCS5Padding";

    public static String AESEncryData(String data, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance(AES);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return Base64.encodeToString(cipher.doFinal(data.getBytes(UTF8)), Base64.NO_WRAP);
    }

    public static String AESDecryData(String data, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance(AES);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), UTF8);
    }

    /**
     * Encrypts data with the PEM ("BEGIN PUBLIC KEY") key read from pem, which is closed.
     */
    public static String RSAEncryData(byte[] data, InputStream pem) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        try {
            while ((n = pem.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            pem.close();
        }
        String body = new String(out.toByteArray(), UTF8).replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(body, Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
    }
}
