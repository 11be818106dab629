/*
 * Static values shared across the process: flavor names, a ToastUtils slot, the logged-in user and
 * the network type (set elsewhere), plus music device port 8080.
 */
package com.velrifen.icasa;

import com.velrifen.icasa.model.User;
import com.velrifen.icasa.utils.ToastUtils;
import com.velrifen.icasa.utils.net.NetType;

public class Constant {

    /**
     * 当前应用的渠道
     */
    public static final String FLAVOR_ICASA = "icasa";
    public static final String FLAVOR_ICASA_LANDSCAPE = "icasa_landscape";

    public static ToastUtils toastUtils = null;

    public static long testTime = 0;

    public static User LOGIN_USER;
    public static NetType netType;

    /**
     * 音响设备接口
     */
    public static final int MUSIC_WISE_PORT = 8080;
}
