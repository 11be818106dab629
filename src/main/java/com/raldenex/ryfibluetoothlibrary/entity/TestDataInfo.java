/*
 * Holds one scale measurement as plain strings, filled field by field through setters and read
 * back through getters. Nothing here parses, converts or checks a value, so callers that need
 * numbers must convert them themselves and handle text that does not parse.
 */
package com.raldenex.ryfibluetoothlibrary.entity;

/**
 * 一次测量结果：体重(kg)、BMI、体脂率、水分、肌肉、骨量、基础代谢、皮下脂肪、内脏脂肪、身体年龄
 */
public class TestDataInfo {

	/**
	 * Measurement time as text, in whatever format the setter was given.
	 */
	private String time;
	/**
	 * Stored exactly as received; the kg unit in the class comment is not enforced here.
	 */
	private String weight;
	private String bmi;
	private String bf;
	private String watrer;
	private String muscle;
	private String bone;
	private String bmr;
	private String sfat;
	private String infat;
	private String bodyage;
	/**
	 * Written through setRyfitIndex; this class has no getter for it.
	 */
	private String ryfitIndex;

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getBmi() {
		return bmi;
	}

	public void setBmi(String bmi) {
		this.bmi = bmi;
	}

	public String getBf() {
		return bf;
	}

	public void setBf(String bf) {
		this.bf = bf;
	}

	public String getWatrer() {
		return watrer;
	}

	public void setWatrer(String watrer) {
		this.watrer = watrer;
	}

	public String getMuscle() {
		return muscle;
	}

	public void setMuscle(String muscle) {
		this.muscle = muscle;
	}

	public String getBone() {
		return bone;
	}

	public void setBone(String bone) {
		this.bone = bone;
	}

	public String getBmr() {
		return bmr;
	}

	public void setBmr(String bmr) {
		this.bmr = bmr;
	}

	public String getSfat() {
		return sfat;
	}

	public void setSfat(String sfat) {
		this.sfat = sfat;
	}

	public String getInfat() {
		return infat;
	}

	public void setInfat(String infat) {
		this.infat = infat;
	}

	public String getBodyage() {
		return bodyage;
	}

	public void setBodyage(String bodyage) {
		this.bodyage = bodyage;
	}

	public void setRyfitIndex(String ryfitIndex) {
		this.ryfitIndex = ryfitIndex;
	}
}
