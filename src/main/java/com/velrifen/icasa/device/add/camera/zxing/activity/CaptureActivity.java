/*
 * Lets the user pick an image, decodes a QR code from it with ZXing and returns the text to the
 * caller. pickImage starts the system picker. onActivityResult keeps only this request's
 * successful picks and passes the Uri to decode. decode turns the picture into luminance data for
 * QRCodeReader. Only a readable code ends the screen with RESULT_OK. Any failure comes back from
 * decode as null and is shown as an error toast.
 */
package com.velrifen.icasa.device.add.camera.zxing.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.velrifen.icasa.R;
import com.velrifen.icasa.base.BaseActivity;

import java.io.InputStream;

/**
 * Reads a QR code from a picture the user picks (the camera's label photo) and returns its text
 * as extra "result"; an unreadable picture leaves the screen open for another pick.
 */
public class CaptureActivity extends BaseActivity {
    private static final int REQ_PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        initTopBar(R.string.scan_qr_code);
        findViewById(R.id.tvPickImage).setOnClickListener(v -> pickImage());
    }

    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        startActivityForResult(intent, REQ_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and empty results are ignored silently.
        if (requestCode != REQ_PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String text = decode(data.getData());
        if (text == null) {
            toastUtils.showErrorWithStatus(R.string.qr_code_unreadable);
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("result", text));
        finish();
    }

    private String decode(Uri uri) {
        // try-with-resources closes the stream even when decoding fails.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            // decodeStream returns null for data that is not an image. The getWidth call that
            // follows then throws, and the catch turns that into a null result.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // One ARGB int per pixel: a 1000 × 800 picture needs 800,000 ints, all held in memory
            // at once.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            // QRCodeReader throws when it finds no readable code. The catch below turns that into
            // null as well.
            return new QRCodeReader().decode(binaryBitmap).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
