/*
 * Tests MusicWiseHelper against a plain DatagramSocket that plays the music box. startWithBox
 * points the singleton helper at the box, runs start on its own thread and waits until the channel
 * is active. The test then reads the frames the helper sends and answers them, while listener
 * callbacks hand parsed replies to a queue. A last test runs MusicWiseEncoder alone in an
 * EmbeddedChannel to check buffer reference counts.
 */
package com.velrifen.wiselibrary;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.embedded.EmbeddedChannel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MusicWiseHelperTest {

    /**
     * Parsed replies from the helper's callbacks, which run off the test thread, hence a blocking
     * queue polled with a timeout.
     */
    private final BlockingQueue<MessageReceiver> received = new LinkedBlockingQueue<>();
    private final CountDownLatch active = new CountDownLatch(1);
    private DatagramSocket box;
    private Thread channel;
    private SocketAddress helperAddress;

    @After
    public void tearDown() throws Exception {
        // The helper is a singleton, so it must be stopped after each test; then the test waits up
        // to five seconds for the thread running start to end.
        MusicWiseHelper.getInstance().stop();
        if (channel != null) {
            channel.join(5000);
        }
        if (box != null) {
            box.close();
        }
    }

    /** The music box on 127.0.0.2 shares the port that the helper binds on all addresses. */
    private MusicWiseHelper startWithBox() throws Exception {
        box = new DatagramSocket(null);
        // Reuse must be set before bind, which is why the socket is created unbound.
        box.setReuseAddress(true);
        box.bind(new InetSocketAddress("127.0.0.2", 0));
        // A receive that gets nothing fails after five seconds rather than blocking forever.
        box.setSoTimeout(5000);
        // The destination is set before start, so every frame goes to the box.
        final MusicWiseHelper helper = MusicWiseHelper.getInstance().setDestAddress("127.0.0.2", box.getLocalPort());
        channel = new Thread(() -> helper.start(new MusicWiseInfoListener() {
            public void onChannelActive(ChannelHandlerContext ctx) {
                active.countDown();
            }

            public void onChannelInactive(ChannelHandlerContext ctx) {
            }

            public void onReceiveWiseInfo(ChannelHandlerContext ctx, MessageReceiver receiver) {
                received.add(receiver);
            }
        }));
        channel.start();
        // Sending before the channel is active could lose the frame, so each test waits up to five
        // seconds for onChannelActive.
        assertTrue(active.await(5, TimeUnit.SECONDS));
        return helper;
    }

    /** The next datagram the box gets; remembers its sender for the reply. */
    private byte[] receive() throws Exception {
        DatagramPacket packet = new DatagramPacket(new byte[1500], 1500);
        box.receive(packet);
        // The sender's address is kept so reply can answer the helper's socket.
        helperAddress = packet.getSocketAddress();
        return Arrays.copyOf(packet.getData(), packet.getLength());
    }

    private void reply(byte[] frame) throws Exception {
        box.send(new DatagramPacket(frame, frame.length, helperAddress));
    }

    private static byte[] frame(int cmd, byte[] data) {
        // The frame is the data plus eight bytes: two 0x7E bytes, a zero byte, a length byte equal
        // to data plus 4, the command, the data, then 0x01 and CR LF; empty data gives an 8-byte
        // frame with length 4.
        byte[] f = new byte[data.length + 8];
        f[0] = f[1] = 0x7E;
        // The cast keeps only the low eight bits, which is enough for the short payloads used
        // here.
        f[3] = (byte) (data.length + 4);
        f[4] = (byte) cmd;
        System.arraycopy(data, 0, f, 5, data.length);
        f[f.length - 3] = 0x01;
        f[f.length - 2] = 0x0D;
        f[f.length - 1] = 0x0A;
        return f;
    }

    @Test
    public void roomNameRequestReachesBoxAndItsReplyReachesListener() throws Exception {
        MusicWiseHelper helper = startWithBox();

        helper.sendGetRoomName();
        // The room-name request carries no data: exactly the 8-byte frame.
        assertArrayEquals(frame(0xCB, new byte[0]), receive());

        byte[] badHeader = frame(0xCB, "Hall::1".getBytes());
        // A first byte of 0x7F in place of 0x7E must make the helper drop the frame, so the first
        // reply the listener gets is Kitchen.
        badHeader[0] = 0x7F;
        reply(badHeader);
        reply(frame(0xCB, "Kitchen::2".getBytes()));

        MessageReceiver receiver = received.poll(5, TimeUnit.SECONDS);
        assertEquals(EmWiseCommand.ROOM_NAME, receiver.getCommand());
        // The reply text splits on the two colons: Kitchen is the name and 2 the number.
        assertEquals("Kitchen", receiver.getRooModel().getRoomName());
        assertEquals("2", receiver.getRooModel().getRoomNum());
    }

    @Test
    public void intCommandsGoLittleEndianAndTimerSwitchAsText() throws Exception {
        MusicWiseHelper helper = startWithBox();

        helper.sendPlayPosition(300);
        // 300 is 0x012C, sent low byte first as 2C 01 00 00.
        assertArrayEquals(frame(0xD0, new byte[]{0x2C, 0x01, 0, 0}), receive());

        helper.sendSetTimerSwitch(EmTimerType.POWER_OFF, true);
        // The timer switch goes as text: the type's command, two colons, then 1 for on.
        assertArrayEquals(frame(0xDB, "1::1".getBytes()), receive());

        // A reply ending in 0 reads back as off for the same type.
        reply(frame(0xDB, "1::0".getBytes()));
        TimerSwitch timerSwitch = received.poll(5, TimeUnit.SECONDS).getTimerSwitch();
        assertEquals(EmTimerType.POWER_OFF.getCommand(), timerSwitch.getType());
        assertFalse(timerSwitch.isOn());
    }

    @Test
    public void sentFrameIsHandedOnWithOnlyTheWritersReference() {
        EmbeddedChannel channel = new EmbeddedChannel(new MusicWiseEncoder());
        channel.writeOutbound(MusicWiseSender.createWithEmptyData(EmWiseCommand.ROOM_NAME, "127.0.0.2", 9));

        io.netty.channel.socket.DatagramPacket packet = channel.readOutbound();
        // The encoder's output must hold a single reference, so one release frees it and returns
        // true.
        assertEquals(1, packet.content().refCnt());
        assertTrue(packet.release());
    }
}
