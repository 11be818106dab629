/*
 * Plain holder of call options with defaults. CallManager keeps one instance, overwrites its
 * video, talk, device and voice fields in checkAndAcceptCall, and passes it to startNegotiation
 * and startCall.
 */
package com.brivaro.icvss.core.module.call;

public class CallPolicy {
	/** 启用音频播放，默认值true */
	public boolean hasAudioPlay = true;
	/** 启用音频采集，默认值true */
	public boolean hasAudioRecord = true;
	/** 启用对讲，默认值false */
	public boolean hasDoubleTalk = false;

	/** 启用M1通道，默认false */
	public boolean hasDeviceM1 = false;

	/** 启用视频播放，默认false */
	public boolean hasVideoPlay = false;
	/** 启用视频采集，默认false */
	public boolean hasVideoRecord = false;

	/** 设置视频传输帧率，默认15 */
	public int t1Framerate = 15;
	/** 启用T1通道，默认false */
	public boolean hasDeviceT1 = false;
	/** 主叫（客户端），默认false */
	public boolean asCaller = false;
	/** 被叫（设备），默认false */
	public boolean asCallee = false;
	/** 自动接听，默认false */
	public boolean autoAnswer = false;
	/** 回铃音，默认false */
	public boolean ringback = false;
	/** 允许最大通话数 */
	public int maxCallCount = 1;
	/** 当前retry次数 */
	public int retryCount = 0;

	/** 默认不暂停音频播放 */
	public boolean defaultPauseAudioPlay = false;
	/** 默认暂停音频录制 */
	public boolean defaultPauseAudioRecord = true;

	/** 是否启用P2P */
	public boolean hasP2P = true;
	/** 是否启用TURN */
	public boolean hasTURN = true;
	public boolean hasWLan = true;
	/** 是否启用转发 */
	public boolean hasRelay = true;

	/** 是否使用语音呼叫，默认false */
	public boolean useVoiceCall = false;



	/** 是否启用ENet */
	public boolean hasENet = false;

	/** 是否启用UDT，默认true */
	@Deprecated
	public boolean enableUDT = true;

	/**
	 * Lists most fields; asCaller, asCallee, autoAnswer, ringback and retryCount are not printed.
	 */
	@Override
	public String toString() {
		return "CallPolicy [hasAudioPlay=" + hasAudioPlay + ", hasAudioRecord=" + hasAudioRecord
				+ ", hasDoubleTalk=" + hasDoubleTalk + ", hasDeviceM1=" + hasDeviceM1
				+ ", hasVideoPlay=" + hasVideoPlay + ", hasVideoRecord=" + hasVideoRecord
				+ ", maxCallCount=" + maxCallCount + ", defaultPauseAudioPlay="
				+ defaultPauseAudioPlay + ", defaultPauseAudioRecord=" + defaultPauseAudioRecord
				+ ", hasP2P=" + hasP2P + ", hasTURN=" + hasTURN + ", hasWLan=" + hasWLan
				+ ", hasRelay=" + hasRelay + ", useVoiceCall=" + useVoiceCall
				+ ", hasENet=" + hasENet + ", enableUDT=" + enableUDT
				+ ", + hasDeviceT1=" + hasDeviceT1 + ", + t1Framerate=" + t1Framerate
				+ "]";
	}
}
