/*
 * Checks that CaptureActivity reads a QR code from a picked picture. qrPicture draws the code with
 * ZXing into a PNG file. The test taps the pick-image view and answers the GET_CONTENT request
 * with that file's Uri. It expects the decoded text back as the screen's OK result. Native
 * graphics mode gives Bitmap real pixels and real PNG encoding.
 */
package com.velrifen.icasa.device.add.camera.zxing.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.velrifen.icasa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureActivityTest {

    @Test
    public void qrCodeInAPictureIsRead() throws Exception {
        File picture = qrPicture("SN:5H0ABC123,RC:SAFE42");
        CaptureActivity screen = Robolectric.buildActivity(CaptureActivity.class).setup().get();

        // The tap has to start an activity for result, otherwise getNextStartedActivityForResult
        // has nothing to return.
        screen.findViewById(R.id.tvPickImage).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // receiveResult hands the file Uri back to the screen as a picker's OK answer to the same
        // request intent.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The decoded text has to come back unchanged in the "result" extra.
        assertEquals("SN:5H0ABC123,RC:SAFE42", shadowOf(screen).getResultIntent().getStringExtra("result"));
    }

    private static File qrPicture(String text) throws Exception {
        // The matrix is asked for at 200 by 200 to match the bitmap, so every pixel has a matching
        // cell.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                // Set cells become black and all others white, giving the decoder full contrast.
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File file = File.createTempFile("qrcode", ".png");
        // deleteOnExit removes the temp file when the JVM ends, so repeated runs leave no pictures
        // behind.
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored and the module edges stay
            // sharp.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
