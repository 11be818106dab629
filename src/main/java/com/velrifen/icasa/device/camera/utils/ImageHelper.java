/*
 * Fetches an alarm picture on a three-thread pool and caches the bytes exactly as downloaded on
 * disk, in a folder per device and under a hash of the URL. Encrypted pictures therefore stay
 * encrypted on disk and are decrypted again on every load. After loading, bytes that don't begin
 * like a PNG or JPEG are decrypted with the key before decoding. The resulting drawable, or null
 * when any step fails, is posted to the handler.
 */
package com.velrifen.icasa.device.camera.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;

import com.velrifen.icasa.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Loads the camera cloud's alarm pictures: kept on disk per device, decrypted with
 * the device key when the cloud sent them encrypted (AES, key = MD5 of the device key).
 */
public class ImageHelper {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);

    /**
     * handler gets what = url.hashCode() and obj = the Drawable, null when it can't be had.
     */
    public static void loadCacheImage(String url, String deviceId, String key, Handler handler) {
        EXECUTOR.execute(() -> {
            Drawable drawable = null;
            try {
                // Returns the cached copy or downloads the picture, as load's comment describes.
                byte[] data = load(url, deviceId);
                // A null key with encrypted data makes decrypt throw, which ends in a null
                // drawable.
                if (!isImage(data)) {
                    data = decrypt(data, key);
                }
                // decodeByteArray returns null for bytes it can't decode, which also leaves the
                // drawable null.
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap != null) {
                    drawable = new BitmapDrawable(BaseApplication.getContext().getResources(), bitmap);
                }
            } catch (Exception e) {
                Log.w("ImageHelper", "no picture " + url + ": " + e);
            }
            // Using url.hashCode() as what lets one handler serving several pictures match each
            // answer to its URL.
            handler.obtainMessage(url.hashCode(), drawable).sendToTarget();
        });
    }

    /**
     * The bytes as the cloud sent them, from the disk cache when fetched before.
     */
    private static byte[] load(String url, String deviceId) throws Exception {
        // Files are grouped by deviceId and named by the URL's MD5 in hex, so one URL always maps
        // to the same 32-character file name.
        File dir = new File(BaseApplication.getContext().getCacheDir(), "lechange/" + deviceId);
        File file = new File(dir, md5Hex(url));
        // A cached file is returned without any network call or freshness check.
        if (file.exists()) {
            return read(new FileInputStream(file));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        byte[] data;
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            data = read(connection.getInputStream());
        } finally {
            connection.disconnect();
        }
        // The cache write is skipped if the folder can't be made; the downloaded bytes are still
        // returned.
        if (dir.isDirectory() || dir.mkdirs()) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            }
        }
        return data;
    }

    private static byte[] read(InputStream in) throws IOException {
        // Takes the stream over and closes it; the loop reads until read returns 0 or less.
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    // PNG or JPEG
    private static boolean isImage(byte[] data) {
        // Needs more than three bytes; shorter data or data that doesn't match is treated as
        // encrypted.
        return data.length > 3 && ((data[0] == (byte) 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G')
                || (data[0] == (byte) 0xFF && data[1] == (byte) 0xD8));
    }

    private static byte[] decrypt(byte[] data, String key) throws Exception {
        // The key is the 16-byte MD5 of the key text in UTF-8, so the cipher uses AES-128.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE,
                new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8")), "AES"));
        return cipher.doFinal(data);
    }

    private static String md5Hex(String text) throws Exception {
        // %032x pads with zeros because BigInteger drops leading zero bytes, so a digest starting
        // with a zero byte still gives 32 hex digits.
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))));
    }
}
