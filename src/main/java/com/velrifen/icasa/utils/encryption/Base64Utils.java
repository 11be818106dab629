package com.velrifen.icasa.utils.encryption;

import android.util.Base64;

/**
 * Base64 of the LAN gateway answers (sresult).
 */
public class Base64Utils {

    public static byte[] decode(String str) {
        return Base64.decode(str, Base64.DEFAULT);
    }
}
