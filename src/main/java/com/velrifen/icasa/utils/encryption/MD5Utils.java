package com.velrifen.icasa.utils.encryption;

/**
 * MD5 of a text; the same digest as Md5Encrypt, so login and register send the same password.
 */
public class MD5Utils {

    public static String MD5(String input) {
        return Md5Encrypt.stringMD5(input);
    }
}
