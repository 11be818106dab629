package com.velrifen.icasa.utils.encryption;

import javax.crypto.KeyGenerator;

/**
 * AES key generation for the session key negotiated with the cloud (AuthServer).
 */
public class AESUtils {

    /**
     * A fresh random 128-bit AES key.
     */
    public static byte[] generateKey() throws Exception {
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(128);
        return generator.generateKey().getEncoded();
    }
}
