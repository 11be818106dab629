package com.linsh.rom;

import android.content.Context;
import android.os.Build;

/**
 * Stand-in for linsh RomIdentifier (com.linsh.rom): tells EMUI by the device's maker or brand (Huawei, Honor), as
 * Build reports them (tests set them with ShadowBuild).
 */
public class RomIdentifier {

    public static RomInfo getRomInfo(Context context) {
        return new RomInfo(isHuawei(Build.MANUFACTURER) || isHuawei(Build.BRAND) ? ROM.EMUI : ROM.Other);
    }

    private static boolean isHuawei(String name) {
        return "huawei".equalsIgnoreCase(name) || "honor".equalsIgnoreCase(name);
    }
}
