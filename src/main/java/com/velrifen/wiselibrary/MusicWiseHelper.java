/*
 * Runs a UDP endpoint with Netty and sends one-byte commands with optional payloads to a device.
 * start binds a datagram channel with broadcast and address reuse enabled, installs a
 * MusicWiseChannel that reports to the given listener, and blocks the calling thread until that
 * channel closes. Every send method builds its payload and funnels into sendMessage(addr, port,
 * command, data), which wraps everything in a MusicWiseSender and writes it through the static
 * channelCtx. Sending depends on channelCtx having been assigned; while it is null each send only
 * logs and returns. Integer payloads are always four bytes, little-endian.
 */
package com.velrifen.wiselibrary;

import android.util.Log;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioDatagramChannel;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class MusicWiseHelper {

    /**
     * Created lazily by getInstance; the constructor is private, so this is the only instance.
     */
    private static MusicWiseHelper instance = null;

    /**
     * 1500 bytes, the common Ethernet MTU.
     */
    public static final int UDP_MTU = 1500;
    public static final int LENGTH_FIELD_OFFSET = 2;
    public static final int LENGTH_FIELD_LENGTH = 2;

    /**
     * One field serves two roles: start binds to this port, and the short sendMessage overload
     * sends to it. setDestAddress therefore changes both.
     */
    private int port = 11000;
    private String host;

    private static EventLoopGroup eventLoopGroup;
    private static final String TAG = "MusicWiseHelper";
    /**
     * Shared by all sends; each write goes through this context.
     */
    static ChannelHandlerContext channelCtx;

    private MusicWiseHelper() {
    }

    public static MusicWiseHelper getInstance() {
        if (instance == null) {
            // Double-checked creation: the inner null test stops a second thread that waited on
            // the lock from building another instance.
            synchronized (MusicWiseReceiver.class) {
                if (instance == null) {
                    instance = new MusicWiseHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Returns this so it can be chained after getInstance. The new port also becomes the local
     * bind port on the next start.
     */
    public MusicWiseHelper setDestAddress(String addr, int port) {
        host = addr;
        this.port = port;
        return this;
    }

    /**
     * Blocks until the bound channel closes, so it must run on a background thread.
     */
    public void start(MusicWiseInfoListener listener) {
        try {
            // Each call creates a new group and replaces the static reference, which is the group
            // stop acts on.
            eventLoopGroup = new NioEventLoopGroup();
            Log.d(TAG, "start scan");
            Bootstrap b = new Bootstrap();
            b.group(eventLoopGroup)
                    .channel(NioDatagramChannel.class)
                    .option(ChannelOption.SO_BROADCAST, true)
                    .option(ChannelOption.SO_REUSEADDR, true)
                    .handler(new MusicWiseChannel(listener));

            // sync() waits for the bind to finish. awaitUninterruptibly() then holds this thread
            // until the channel closes, which happens once stop shuts the group down.
            b.bind(port).sync().channel().closeFuture().awaitUninterruptibly();
        } catch (InterruptedException e) {
            Log.e(TAG, e.getLocalizedMessage());
            e.printStackTrace();
        } finally {
            Log.d(TAG, "stop scan");
            if (eventLoopGroup != null) {
                eventLoopGroup.shutdownGracefully();
            }
        }
    }

    public void stop() {
        Log.e(TAG, "stop");
        if (eventLoopGroup != null) {
            eventLoopGroup.shutdownGracefully();
        }
    }

    /**根据给定的指令，发送数据*/
    public void sendMessage(String addr, int port, EmWiseCommand wiseCommand, byte... data) {
        // Without a context there is no channel to write to; the command is dropped rather than
        // queued.
        if (channelCtx == null) {
            Log.e(TAG, "sendMessage but ctx is null");
            return;
        }
        // With no trailing arguments, varargs passes a zero-length array, so the sender carries an
        // empty payload.
        MusicWiseSender sender = MusicWiseSender.create(wiseCommand, data, addr, port);
        channelCtx.writeAndFlush(sender);
    }

    public void sendMessage(EmWiseCommand wiseCommand, byte... data) {
        sendMessage(this.host, port, wiseCommand, data);
    }

    public void sendHeartBeat() {
        sendMessage(EmWiseCommand.HEART_BEAT);
    }

    public void sendMusicPlayOrPause() {
        sendMessage(EmWiseCommand.PLAY_PAUSE);
    }

    public void sendMusicPre() {
        sendMessage(EmWiseCommand.PRE);
    }

    public void sendMusicNext() {
        sendMessage(EmWiseCommand.NEXT);
    }

    /**
     * Position as a four-byte little-endian int; for example 300 (0x12C) becomes 2C 01 00 00.
     */
    public void sendPlayPosition(int pos) {
        byte[] bytes = ByteBuffer.allocate(4)
                .order(ByteOrder.LITTLE_ENDIAN)
                .putInt(pos)
                .array();
        sendMessage(EmWiseCommand.PLAY_POS, bytes);
    }

    public void sendGetLoopMode() {
        // Loop-mode requests carry a single byte; this value and the one in sendSwitchLoopMode
        // differ only in that byte.
        sendLoopMode((byte) 0x30);
    }

    public void sendSwitchLoopMode() {
        sendLoopMode((byte) 0x31);
    }

    /**
     * Volume steps reuse VOL_CTRL with a single byte that selects the direction.
     */
    public void sendAddVol() {
        sendVolControl((byte) 0x31);
    }

    public void sendReduceVol() {
        sendVolControl((byte) 0x30);
    }

    public void sendSetMusicVol() {
    }

    public void sendGetSubAreaControl(int subArea) {
        byte[] bytes = ByteBuffer.allocate(4)
                .order(ByteOrder.LITTLE_ENDIAN)
                .putInt(subArea)
                .array();
        sendMessage(EmWiseCommand.GET_SUBAREA_CONTROL, bytes);
    }

    public void sendSetSubAreaControl(String data) {
        // The string is encoded with the platform default charset.
        sendMessage(EmWiseCommand.SET_SUBAREA_CONTROL, data.getBytes());
    }

    public void sendMediaListSize() {
        sendMessage(EmWiseCommand.MEDIA_LIST_SIZE);
    }

    public void sendGetMediaList(int pos) {
        byte[] bytes = ByteBuffer.allocate(4)
                .order(ByteOrder.LITTLE_ENDIAN)
                .putInt(pos)
                .array();
        sendMessage(EmWiseCommand.GET_MEDIA_LIST, bytes);
    }

    public void sendGetPlayStatus() {
        sendMessage(EmWiseCommand.PLAY_STATUS);
    }

    public void sendGetMusicDuration() {
        sendMessage(EmWiseCommand.DURATION);
    }

    public void sendGetMusicName() {
        sendMessage(EmWiseCommand.SONG_NAME);
    }

    public void sendGetMusicArtist() {
        sendMessage(EmWiseCommand.ARTIST);
    }

    public void sendGetMusicProgress() {
        sendMessage(EmWiseCommand.POSITION);
    }

    public void sendSetMusicProgress(int value) {
        byte[] bytes = ByteBuffer.allocate(4)
                .order(ByteOrder.LITTLE_ENDIAN)
                .putInt(value)
                .array();
        sendMessage(EmWiseCommand.PROGRESS, bytes);
    }

    public void sendGetEqIsOn() {
        sendMessage(EmWiseCommand.GET_EQ_SWITCH);
    }

    public void sendGetEq() {
        sendMessage(EmWiseCommand.GET_EQ);
    }

    public void sendSetEqOn() {
        // Sends the int 1 as 01 00 00 00; sendSetEqOff sends 00 00 00 00.
        sendSetEqIsOn(1);
    }

    public void sendSetEqOff() {
        sendSetEqIsOn(0);
    }

    public void sendSetEqMode(int mode) {
        byte[] bytes = ByteBuffer.allocate(4)
                .order(ByteOrder.LITTLE_ENDIAN)
                .putInt(mode)
                .array();
        sendMessage(EmWiseCommand.SET_EQ, bytes);
    }

    public void sendGetMusicVol() {
        sendMessage(EmWiseCommand.VOL_GET);
    }

    public void sendGetRoomName() {
        sendMessage(EmWiseCommand.ROOM_NAME);
    }

    public void sendGetTimerSize() {
        sendMessage(EmWiseCommand.GET_TIMER_SIZE);
    }

    public void sendGetTimerData(int timerId) {
        byte[] bytes = ByteBuffer.allocate(4)
                .order(ByteOrder.LITTLE_ENDIAN)
                .putInt(timerId)
                .array();
        sendMessage(EmWiseCommand.GET_TIMER_DATA, bytes);
    }

    public void sendGetTimerSwitch(EmTimerType emTimerType) {
        byte[] bytes = ByteBuffer.allocate(4)
                .order(ByteOrder.LITTLE_ENDIAN)
                .putInt(emTimerType.getCommand())
                .array();
        sendMessage(EmWiseCommand.GET_TIMER_SWITCH, bytes);
    }

    public void sendSetTimerSwitch(EmTimerType emTimerType, boolean isOn) {
        // Rejects command codes outside 0 to 3 before anything is sent.
        if(emTimerType.getCommand() < 0 || emTimerType.getCommand() > 3) {
            throw new IllegalArgumentException("timer type must be in 0~3");
        }
        // The switch state travels as a text command encoded with the platform default charset.
        String value = TimerSwitch.createCommand(emTimerType, isOn);
        sendMessage(EmWiseCommand.SET_TIMER_SWITCH, value.getBytes());
    }

    public void sendTimerData(String json) {
        sendMessage(EmWiseCommand.SET_TIMER_DATA, json.getBytes());
    }

    /**
     * Shared by sendGetLoopMode and sendSwitchLoopMode, which pass only the one-byte payload.
     */
    private void sendLoopMode(byte data) {
        sendMessage(EmWiseCommand.LOOP_MODE, data);
    }

    private void sendVolControl(byte data) {
        sendMessage(EmWiseCommand.VOL_CTRL, data);
    }

    private void sendSetEqIsOn(int value) {
        byte[] bytes = ByteBuffer.allocate(4)
                .order(ByteOrder.LITTLE_ENDIAN)
                .putInt(value)
                .array();
        sendMessage(EmWiseCommand.SET_EQ_SWITCH, bytes);
    }

}
