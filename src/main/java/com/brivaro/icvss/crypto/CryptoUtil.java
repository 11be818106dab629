/*
 * Computes the three MD5 values of HTTP digest authentication as lowercase hex strings. A caller
 * chains them: HA1 and HA2 first, then calcResponse from both.
 */
package com.brivaro.icvss.crypto;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * Digest-authentication hashes (RFC 2617) for the WebSocket login.
 */
public class CryptoUtil {

    /** MD5(user:realm:password); "md5-sess" further hashes it with the nonce and cnonce. */
    public static String calcHa1(String algorithm, String username, String password, String realm, String nonce, String cnonce) {
        String ha1 = DigestUtils.md5Hex(username + ":" + realm + ":" + password);
        // The comparison ignores case, so MD5-sess also selects the session variant; any other
        // algorithm, null included, keeps the plain hash.
        if ("md5-sess".equalsIgnoreCase(algorithm)) {
            ha1 = DigestUtils.md5Hex(ha1 + ":" + nonce + ":" + cnonce);
        }
        return ha1;
    }

    /** MD5(method:uri). */
    public static String calcHa2(String method, String uri) {
        return DigestUtils.md5Hex(method + ":" + uri);
    }

    /** MD5(HA1:nonce:nc:cnonce:qop:HA2). */
    public static String calcResponse(String ha1, String ha2, String nonce, String nc, String cnonce, String qop) {
        return DigestUtils.md5Hex(ha1 + ":" + nonce + ":" + nc + ":" + cnonce + ":" + qop + ":" + ha2);
    }
}
