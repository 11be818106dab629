package com.raldenex.ryfibluetoothlibrary.entity;

/**
 * 秤端用户：编号、身高(cm)、年龄、性别(1男 0女)
 */
public class User {

	private String cmdId;
	private String account;
	private String index;
	private String numericalOder;
	private String height;
	private String age;
	private String sex;

	public String getCmdId() {
		return cmdId;
	}

	public void setCmdId(String cmdId) {
		this.cmdId = cmdId;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getIndex() {
		return index;
	}

	public void setIndex(String index) {
		this.index = index;
	}

	public String getNumericalOder() {
		return numericalOder;
	}

	public void setNumericalOder(String numericalOder) {
		this.numericalOder = numericalOder;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}
}
