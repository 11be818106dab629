/*
 * Writes a bitmap to a file path as JPEG at quality 100, closing the stream through
 * try-with-resources.
 */
package com.velrifen.icasa.utils;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes pictures to files.
 */
public class ImageUtils {

    /**
     * Saves bitmap as a JPEG at path; false when it cannot be written.
     */
    public static boolean saveImage(Bitmap bitmap, String path) {
        try (OutputStream out = new FileOutputStream(path)) {
            // Returns compress's own result, which can be false without any exception.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
