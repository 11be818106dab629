/*
 * Carries one scale user's identifiers and body parameters as strings, written only through
 * setters, with no parsing or validation.
 */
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
	/**
	 * Kept as text; the 1/0 coding from the class comment is not checked here.
	 */
	private String sex;

	public void setCmdId(String cmdId) {
		this.cmdId = cmdId;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setIndex(String index) {
		this.index = index;
	}

	public void setNumericalOder(String numericalOder) {
		this.numericalOder = numericalOder;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}
}
