/*
 * Checks how AbDataAnalysis turns scale and urine byte frames into text and that a parsed reading
 * is also uploaded. setUp serves a local JDK HttpServer on a free port and points the static
 * DataAnalysis.UPLOAD_URL at it, queueing each request's raw query; tests then poll that queue for
 * the upload a parse made.
 */
package org.jalvovo.bluetooth.tools;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AbDataAnalysisTest {

    private HttpServer server;
    private final BlockingQueue<String> uploads = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Runs on the server's own thread, hence the queue and the 5 s polls on the test side.
        server.createContext("/API/bluetooth_api", exchange -> {
            uploads.add(exchange.getRequestURI().getRawQuery());
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("ok".getBytes());
            exchange.close();
        });
        server.start();
        DataAnalysis.UPLOAD_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/API/bluetooth_api";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Big-endian 16 bits, as the frames hold them: put(b, 5, 702) writes 0x02 at 5 and 0xBE at 6.
     */
    private static void put(byte[] b, int at, int value) {
        b[at] = (byte) (value >> 8);
        b[at + 1] = (byte) value;
    }

    @Test
    public void scaleFramesParseToValuesAndBodyDataIsUploaded() throws Exception {
        // 0x02EE = 750: the low byte is negative as a Java byte
        assertEquals("75.0", AbDataAnalysis.getScale(new byte[]{0x55, 0x02, (byte) 0xEE}));

        // A 0x5A body frame: values sit in tenths at offsets 5, 8, 18, 12, 10, 14 and 16 and come
        // out in that order, so 702 gives 70.2; the value at 16 is not scaled, 1520 giving 1520.0.
        byte[] body = new byte[20];
        body[0] = 0x5A;
        put(body, 5, 702);
        put(body, 8, 225);
        put(body, 18, 181);
        put(body, 12, 556);
        put(body, 10, 405);
        put(body, 14, 31);
        put(body, 16, 1520);
        assertEquals("70.2 22.5 18.1 55.6 40.5 3.1 1520.0", AbDataAnalysis.getScale(body));
        // The upload sends type=3 with the same values joined by commas.
        assertEquals("type=3&content=70.2,22.5,18.1,55.6,40.5,3.1,1520.0", uploads.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void settingFrameCarriesXorAndIsNoReading() {
        byte[] frame = AbDataAnalysis.setScale((byte) 0x03, (byte) 0x12, (byte) 0x80);
        // Setting frame: A5 00, the three arguments, then the XOR of A5 with them.
        assertArrayEquals(new byte[]{(byte) 0xA5, 0x00, 0x03, 0x12, (byte) 0x80, (byte) (0xA5 ^ 0x03 ^ 0x12 ^ 0x80)}, frame);
        assertNull(AbDataAnalysis.getScale(frame));
        // A 0x55 frame needs its third byte; with only two, no value is read.
        assertNull(AbDataAnalysis.getScale(new byte[]{0x55, 0x02}));
    }

    @Test
    public void urineFrameIsReadWhateverItsLastByte() throws Exception {
        byte[] b = new byte[19];
        // 0x04 at byte 5 marks a urine frame; 0x05 there gives null, as the last assert shows.
        b[5] = 0x04;
        put(b, 10, Integer.parseInt("01110" + "1100" + "0011000", 2));          // day 14, month 12, year 24
        // Fields from the top: two unused bits, then 3, 6 and 5 bits.
        put(b, 12, Integer.parseInt("00" + "010" + "011110" + "01001", 2));     // 2, minute 30, hour 9
        // Two unused bits, then fields of 2, 3, 3, 3 and 3 bits read as 1, 1, 2, 3, 4.
        put(b, 14, Integer.parseInt("00" + "01" + "001" + "010" + "011" + "100", 2));
        // One unused bit, then five 3-bit fields read as 5, 6, 7, 0, 1.
        put(b, 16, Integer.parseInt("0" + "101" + "110" + "111" + "000" + "001", 2));
        b[18] = 0x55; // no checksum of the others: the code does not check it

        // The double space and ",," mark an empty field between the time and the 2 taken from the
        // time word.
        assertEquals("24 12 14 9:30  2 1 1 2 3 4 5 6 7 0 1", AbDataAnalysis.getUrineAnalysis(b));
        assertEquals("type=4&content=24,12,14,9:30,,2,1,1,2,3,4,5,6,7,0,1", uploads.poll(5, TimeUnit.SECONDS));
        assertNull(AbDataAnalysis.getUrineAnalysis(new byte[]{0, 0, 0, 0, 0, 0x05, 0}));
    }
}
