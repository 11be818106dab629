/*
 * Wraps one received datagram. The first byte is a command code, and the bytes after it are the
 * payload. The constructor resolves the code to an EmWiseCommand through a static code-to-name map
 * built by EnumUtil. Each typed getter lists the commands it accepts and decodes bytes 1 onward as
 * a string, a little-endian int or a little-endian long. A getter returns 0, "" or null when the
 * packet is too short, and throws RuntimeException when the packet's command is not one it
 * accepts.
 */
package com.velrifen.wiselibrary;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.InvalidParameterException;
import java.util.Arrays;
import java.util.Map;

/**
 * 用于收到来自设备的数据
 */
class MusicWiseReceiver implements MessageReceiver {

    /**
     * Shared by every instance; replacing it through setEnums changes how all later packets
     * resolve their command byte.
     */
    private static Map<Byte, String> enums;

    private int length;
    private byte[] data;
    private String hostIP;
    private EmWiseCommand command;

    MusicWiseReceiver(int length, byte[] data, String hostIP) {
        this.length = length;
        this.data = data;
        this.hostIP = hostIP;
        // The command is fixed at construction; a later setData call does not re-derive it.
        dealWithData();
    }

    static {
        // Filled once when the class loads.
        enums = EnumUtil.toWiseCommandMap(EmWiseCommand.class);
    }

    private void dealWithData() {
        // Empty or null data leaves command null. The getters still return early on such data,
        // before any test that would need the command.
        if (data == null || data.length <= 0) return;
        byte command = data[0];
        this.command = generateWiseCommand(command);
    }

    @Override
    public String getDeviceName() {
        return getString(EmWiseCommand.HEART_BEAT);
    }

    @Override
    public int getMusicListCount() {
        return getInt(EmWiseCommand.MEDIA_LIST_SIZE);
    }

    @Override
    public SubAreaModel getSubArea() {
        // Decodes a "subArea::volume::on" string from either the get or the set sub-area reply.
        return SubAreaModel.create(getString(EmWiseCommand.GET_SUBAREA_CONTROL, EmWiseCommand.SET_SUBAREA_CONTROL));
    }

    @Override
    public MusicInfoModel getMusicInfo() {
        // Needs at least one payload byte after the command; otherwise returns null rather than
        // throwing.
        if (data == null || data.length <= 1) return null;
        if (this.command != EmWiseCommand.GET_MEDIA_LIST) {
            throw new RuntimeException("not GET_MEDIA_LIST packet,you can't get the name");
        }
        return MusicInfoModel.create(new String(data, 1, data.length - 1));
    }

    @Override
    public String getMusicName() {
        return getString(EmWiseCommand.SONG_NAME);
    }

    @Override
    public String getMusicArtist() {
        return getString(EmWiseCommand.ARTIST);
    }

    @Override
    public int getMusicSetProgress() {
        return getInt(EmWiseCommand.PROGRESS);
    }

    @Override
    public long getMusicDuration() {
        return getLong(EmWiseCommand.DURATION);
    }

    @Override
    public long getMusicProgress() {
        return getLong(EmWiseCommand.POSITION);
    }

    @Override
    public int getEqMode() {
        return getInt(EmWiseCommand.GET_EQ, EmWiseCommand.SET_EQ);
    }

    @Override
    public boolean getEqSwitch() {
        // Only a decoded value of exactly 1 counts as on.
        return getInt(EmWiseCommand.GET_EQ_SWITCH, EmWiseCommand.SET_EQ_SWITCH) == 1;
    }

    @Override
    public int getLoopMode() {
        return getInt(EmWiseCommand.LOOP_MODE);
    }

    @Override
    public int getVol() {
        return getInt(EmWiseCommand.VOL_GET, EmWiseCommand.VOL_SET);
    }

    @Override
    public int getVolCtrl() {
        // Maps the decoded value onto a step direction: 0 gives -1, 1 gives +1, and anything else
        // gives 0. For example, payload 01 00 00 00 yields +1.
        int i = getInt(EmWiseCommand.VOL_CTRL);
        switch (i) {
            case 0: return -1;
            case 1: return 1;
            default: return 0;
        }
    }

    @Override
    public int getPlayStatus() {
        return getInt(EmWiseCommand.PLAY_STATUS);
    }

    @Override
    public int getPlayPosition() {
        return getInt(EmWiseCommand.PLAY_POS);
    }

    @Override
    public String getString() {
        //根据命令得到字符串
        return getString(EmWiseCommand.GET_TIMER_DATA, EmWiseCommand.GET_TIMER_SWITCH, EmWiseCommand.SET_TIMER_SWITCH,
                EmWiseCommand.SET_TIMER_DATA);
    }

    @Override
    public RoomModel getRooModel() {
        String string = getString(EmWiseCommand.ROOM_NAME);
        RoomModel roomModel = new RoomModel();
        // Expects "name::number", for example "Hall::3". Because String.split drops trailing empty
        // parts, "Hall::" gives one part and is rejected.
        String[] split = string.split("::");
        if(split.length != 2) throw new InvalidParameterException("room name get error");
        roomModel.setRoomName(split[0]);
        roomModel.setRoomNum(split[1]);
        return roomModel;
    }

    @Override
    public int getTimerSize() {
        return getInt(EmWiseCommand.GET_TIMER_SIZE);
    }

    @Override
    public TimerBean getTimerData() {
        return TimerBean.create(getString(EmWiseCommand.GET_TIMER_DATA));
    }

    @Override
    public TimerSwitch getTimerSwitch() {
        return TimerSwitch.create(getString(EmWiseCommand.GET_TIMER_SWITCH, EmWiseCommand.SET_TIMER_SWITCH));
    }

    private byte getByte(EmWiseCommand... command) {
        // Returns byte 1 when the command matches; needs at least two bytes in total.
        if (data == null || data.length <= 1) return 0;
        for (EmWiseCommand c : command) {
            if (this.command == c) return data[1];
        }
        throw new RuntimeException("current:" + this.command.name());
    }

    private int getInt(EmWiseCommand... command) {
        // Needs more than 4 bytes: one command byte plus four for the int. The wrap starts at
        // offset 1, so {cmd, 10, 00, 00, 00} decodes to 16.
        if (data == null || data.length <= 4) return 0;
        for (EmWiseCommand c : command) {
            if (this.command == c) {
                return ByteBuffer.wrap(data, 1, data.length - 1)
                        .order(ByteOrder.LITTLE_ENDIAN)
                        .getInt();
            }
        }
        throw new RuntimeException("current:" + this.command.name());
    }

    private long getLong(EmWiseCommand... command) {
        // Needs at least 9 bytes, the command byte plus an 8-byte long read from offset 1.
        if (data == null || data.length <= 8) return 0;
        for (EmWiseCommand c : command) {
            if (this.command == c) {
                return ByteBuffer.wrap(data, 1, data.length - 1)
                        .order(ByteOrder.LITTLE_ENDIAN)
                        .getLong();
            }
        }
        throw new RuntimeException("current:" + this.command.name());
    }

    private String getString(EmWiseCommand... command) {
        // Only a null or empty array short-circuits. A one-byte packet passes on to the command
        // check and yields "" if it matches.
        if (data == null || data.length <= 0) return "";
        for (EmWiseCommand c : command) {
            if (this.command == c) {
                return new String(data, 1, data.length - 1);
            }
        }
        // The message names the packet's actual command, which shows which getter should have been
        // used.
        throw new RuntimeException("current:" + this.command.name());
    }

    private EmWiseCommand generateWiseCommand(byte code) {
        // An unknown code makes the map return null, and Enum.valueOf then throws
        // NullPointerException, so the constructor fails for unmapped commands.
        return Enum.valueOf(EmWiseCommand.class, enums.get(code));
    }

    public static Map<Byte, String> getEnums() {
        return enums;
    }

    public static void setEnums(Map<Byte, String> enums) {
        MusicWiseReceiver.enums = enums;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    @Override
    public String getHostIP() {
        return hostIP;
    }

    public void setHostIP(String hostIP) {
        this.hostIP = hostIP;
    }

    @Override
    public EmWiseCommand getCommand() {
        return command;
    }

    public void setCommand(EmWiseCommand command) {
        this.command = command;
    }

    @Override
    public String toString() {
        return "MusicWiseReceiver{" +
                "length=" + length +
                "(" + Arrays.toString(data) + ")" +
                ",data as String " + new String(data) +
                ", command=" + command +
                '}';
    }

}
