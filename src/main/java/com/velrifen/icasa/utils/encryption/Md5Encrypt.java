package com.velrifen.icasa.utils.encryption;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * MD5 digest of a text as lower-case hex (passwords are sent this way).
 */
public class Md5Encrypt {

    public static String stringMD5(String input) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return HexUtils.bytesToHexString(digest.digest(input.getBytes(Charset.forName("UTF-8"))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
