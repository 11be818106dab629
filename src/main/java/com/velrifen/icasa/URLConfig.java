/*
 * Base HTTPS address and image path; PIC_URL joins them once, at class load.
 */
package com.velrifen.icasa;

public class URLConfig {
    public static String HTTP = "https://api.example";
    public static String PIC = "/image/";
    public static String PIC_URL = HTTP + PIC;
}
