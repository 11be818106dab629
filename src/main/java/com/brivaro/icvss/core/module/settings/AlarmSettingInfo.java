/*
 * Holds one set of alarm options as plain mutable fields with matching getters and setters; no
 * value is checked or converted, and every field starts at 0 or null.
 */
package com.brivaro.icvss.core.module.settings;

public class AlarmSettingInfo {
	private int senseTime;
	private int sense_sensitivity;

	private int ringtone;
	private int volume;
	private int capture_num;
	@Deprecated
	private int capture_enable;
	private int video_time;
	private int format;
	private String ringtone_name;
	
	
	public int getSenseTime() {
		return senseTime;
	}
	public void setSenseTime(int senseTime) {
		this.senseTime = senseTime;
	}
	public int getSense_sensitivity() {
		return sense_sensitivity;
	}
	public void setSense_sensitivity(int sense_sensitivity) {
		this.sense_sensitivity = sense_sensitivity;
	}
	public int getRingtone() {
		return ringtone;
	}
	public void setRingtone(int ringtone) {
		this.ringtone = ringtone;
	}
	public int getVolume() {
		return volume;
	}
	public void setVolume(int volume) {
		this.volume = volume;
	}
	@Deprecated
	public int getCapture_enable() {
		return capture_enable;
	}
	@Deprecated
	public void setCapture_enable(int capture_enable) {
		this.capture_enable = capture_enable;
	}
	public int getCapture_num() {
		return capture_num;
	}
	public void setCapture_num(int capture_num) {
		this.capture_num = capture_num;
	}
	public int getFormat() {
		return format;
	}
	public void setFormat(int format) {
		this.format = format;
	}
	public String getRingtone_name() {
		return ringtone_name;
	}
	public void setRingtone_name(String ringtone_name) {
		this.ringtone_name = ringtone_name;
	}
	/**
	 * These camel-case accessors read and write the video_time field.
	 */
	public int getVideoTime() {
		return video_time;
	}
	public void setVideoTime(int videoTime) {
		this.video_time = videoTime;
	}
	@Override
	public String toString() {
		return "AlarmSettingInfo [senseTime=" + senseTime
				+ ", sense_sensitivity=" + sense_sensitivity + ", ringtone="
				+ ringtone + ", volume=" + volume + ", capture_enable="
				+ capture_enable + ", capture_num=" + capture_num
				+ ", video_time=" + video_time + ", format=" + format
				+ ", ringtone_name=" + ringtone_name + "]";
	}
	
	
	
}
