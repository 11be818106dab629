/*
 * Enumerates the protocol's commands. Each carries the one-byte opcode that the encoder writes
 * right after the frame's length field, plus a readable description. Opcodes run from 0xC0 to 0xE6
 * and rise by one per constant in declaration order, so all 39 are distinct. EnumUtil relies on
 * that to build a byte-to-name map without collisions.
 */
package com.velrifen.wiselibrary;

public enum EmWiseCommand {

    HEART_BEAT((byte) 0xC0, "心跳包，服务端收到对方的心跳包返回机器型号(如BM209)"),
    //-------------------------音乐通用***********
    PLAY_PAUSE((byte) 0xC1, "音乐播放/暂停"),
    PRE((byte) 0xC2, "音乐上一首"),
    NEXT((byte) 0xC3, "音乐下一首"),
    LOOP_MODE((byte) 0xC4, "音乐循环模式"),
    VOL_CTRL((byte) 0xC5, "音乐播放声音控制"),
    PLAY_STATUS((byte) 0xC6, "音乐播放状态"),
    SHUTDOWN((byte) 0xC7, "关机"),
    DURATION((byte) 0xC8, "获取当前播放歌曲时长"),
    POSITION((byte) 0xC9, "获取进度位置"),
    SONG_NAME((byte) 0xCA, "获取当前播放歌曲"),
    ROOM_NAME((byte) 0xCB, "返回房间名号，用\"::\"分隔"),
    PROGRESS((byte) 0xCC, "设置进度条"),
    MEDIA_TYPE((byte) 0xCD, "1音乐，2电台, 3：视频,4：图片"),
    MEDIA_LIST_SIZE((byte) 0xCE, "返回歌曲总数"),
    GET_MEDIA_LIST((byte) 0xCF, "每次取一条，返回歌曲名和播放时长"),
    PLAY_POS((byte) 0xD0, "播放列表中的某一位置的歌曲"),
    ARTIST((byte) 0xD1, "获取当前歌曲艺术家，仅限音频"),
    VOL_SET((byte) 0xD2, "设置音量"),
    VOL_GET((byte) 0xD3, "获取音量"),
    UPDATE_ROOM_NAME((byte) 0xD4, "修改房间名"),
    UPDATE_ROOM_NO((byte) 0xD5, "修改房间号"),
    SWITCH_SOUND_SOURCE((byte) 0xD6, "获取和设置音源"),

    //---------------------------定时器专用***************
    GET_TIMER_SIZE((byte) 0xD7, "获取定时器列表总数，不带参数"),
    GET_TIMER_DATA((byte) 0xD8, "获取定时器数据"),
    SET_TIMER_DATA((byte) 0xD9, "设置定时器"),
    GET_TIMER_SWITCH((byte) 0xDA, "获取定时器开关"),
    SET_TIMER_SWITCH((byte) 0xDB, "设置定时器开关"),

    //--------------------BM209专用************************
    GET_SUBAREA_CONTROL((byte) 0xDC, "获取分区控制，仅限机型BM209"),
    SET_SUBAREA_CONTROL((byte) 0xDD, "设置分区控制，仅限机型BM209"),
    //------------------音乐专用***************************
    GET_EQ((byte) 0xDE, "不带参数获取当前音效"),
    SET_EQ((byte) 0xDF, "设置音效"),
    GET_EQ_SWITCH((byte) 0xE0, "获取音效开关"),
    SET_EQ_SWITCH((byte) 0xE1, "带参数0或1设置音效开关"),
    SET_MUTE((byte) 0xE2, "不带参数设置静音开关"),
    GET_MAC_ADDRESS((byte) 0xE3, "不带参数获取MAC地址"),
    //---------------------视频专用*****************************
    PLAY((byte) 0xE4, "播放音乐"),
    PAUSE((byte) 0xE5, "暂停音乐"),
    SCREEN_SAVER((byte) 0xE6, "进入屏幕保护状态");
    /**
     * Stored as a signed Java byte, so opcodes above 0x7F are negative: 0xC0 becomes -64, and any
     * byte-keyed lookup must use the same cast.
     */
    private byte cmd;
    /**
     * The encoder writes only cmd, so this text never goes into a frame.
     */
    private String debugInfo;

    EmWiseCommand(byte cmd,  String debugInfo) {
        this.cmd = cmd;
        this.debugInfo = debugInfo;
    }

    public byte getCmd() {
        return cmd;
    }

    public String getDebugInfo() {
        return debugInfo;
    }


}
