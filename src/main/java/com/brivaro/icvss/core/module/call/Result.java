/*
 * Result records a short sequence of up to four integer result codes for a call, of which the
 * first is the primary outcome, and defines the code values used across the module. Codes are
 * stored in insertion order. getCode and isSuccess read only the first code, while toString packs
 * every stored code into one hex value.
 */
package com.brivaro.icvss.core.module.call;

import java.io.Serializable;

public class Result implements Serializable {

	private static final long serialVersionUID = 8271489357608820770L;

	/**
	 * Allocated on first use with room for four codes; count is the number of filled slots, so
	 * codes[0] is meaningful only when count > 0.
	 */
	private Integer codes[] = null;
	private int count = 0;

	public Result() {};

	/**
	 * Allocates storage and stores the given code as the first entry, leaving count at 1.
	 */
	public Result(int code) {
		if (codes == null) {
			codes = new Integer[4];
		}
		codes[count++] = code;
	}

	/**
	 * Codes beyond the fourth are silently dropped, so a fifth call leaves count at 4 and the
	 * stored codes unchanged.
	 */
	public void add(int code) {
		if (codes == null) {
			codes = new Integer[4];
		}
		if (count >= 4) {
			return;
		}
		codes[count++] = code;
	}

	/**
	 * Returns the first code widened to long. An empty result (no-argument constructor, nothing
	 * added) reports UNKNOWN, 4001, rather than throwing.
	 */
	public long getCode() {
		if (count > 0 && codes[0] != null) {
			return codes[0];
		}
		
		return UNKNOWN;
	}

	/**
	 * An empty result is not a success.
	 */
	public boolean isSuccess() {
		if (count > 0 && codes[0] != null) {
			// The Integer is unboxed, so this is a numeric comparison, and both SUCCESS (4000) and
			// a plain 0 count as success.
			return codes[0] == Result.SUCCESS || codes[0] == 0;
		}
		return false;
	}

	/**
	 * Shifts the accumulated value left 16 bits before OR-ing in each code, so the first code ends
	 * up in the highest bits. For example, 4000 (0xfa0) then 4101 (0x1005) gives (0xfa0 << 16) |
	 * 0x1005 = 0xfa01005, printed as "fa01005". With no codes the result is "0".
	 */
	public String toString() {
		int i = 0;
		long value = 0;
		for (i = 0; i < count; i++) {
			value = (value << 16) | codes[i];
		}
		return Long.toHexString(value);
	}

	public String getReason() {
		return "TODO";
	}

	public static final int BEGIN = -1;

	/**
	 * Codes in the 2000 range describe the local module's own state, apart from the 4000-range
	 * request results below.
	 */
	public static final int JERR_UNKNOWN = 2000; // 未知错误
	public static final int JERR_UNREADY = 2001; // 模块未就绪(可能未初始化或错误未恢复)

	public static final int SUCCESS = 4000; // 成功

	public static final int UNKNOWN = 4001; // 未知错误

	public static final int TIMEOUT = 4002; // 请求超时
	public static final int NETWORK_ERROR = 4003; // 网络错误, 包括无法连接，弱网

	// 客户端语义错误
	public static final int MISS_LOGINNAME = 4103; // loginname == null

	public static final int WRONG_CNONCE = 4109; // 客户端签名码错误
	public static final int MISS_CNONCE = 4110;
	public static final int USER_LOCKED = 4111; // TODO Undefined


    public static final int NOTFOUND_USR = 4401;      //用户不存在
    public static final int NOTFOUND_DEVICE = 4402;   //用户拥有的设备为找到
    public static final int NOTFOUND_PIC = 4403;      //图片不存在
    public static final int EXIST_USER = 4404;        //用户已存在    
    public static final int EXIST_EMAIL = 4405;       //邮箱已经存在
    public static final int EXIST_MOBILE = 4406;      //手机号已经存在
    public static final int DUPLICATE_OPERA = 4407;   //重复操作

    // 需要进行登录认证
    public static final int UNAUTHORIZED = 4100;
    public static final int MISS_URI = 4107; // ?URI is invalid.
    public static final int MISS_RESP = 4108; // ?client response is invalid?


	public static final int MISS_NC = 4105; // ?nc is invalid?
	public static final int WRONG_NC = 4104; // ?nc has been used?
	public static final int WRONG_URI = 4106; // URI 不一致
	public static final int WRONG_PASSWD = 4101; // ? Password incorrect.
	public static final int NOTFOUND_LOGINNAME = 4102; // TODO NOT Defined yet

	// 验证码有关错误（可能成立，也可能本地有基于用户习惯的判断）
	public static final int MALF_EMAIL = 4206; // 不合法的email地址
	public static final int MALF_MOBILE = 4207; // 不合法的手机号

    // 无需(不带)认证
	public static final int MISS_USRNAME= 4300;
	public static final int MISS_PASSWD = 4301;
	public static final int MISS_EMAIL  = 4302;
	public static final int MISS_MOBILE = 4303;
	public static final int MISS_AUTHCODE = 4304;
	public static final int MISS_METHOD = 4305;
    public static final int MISS_TO = 4306;
    public static final int MISS_FROM = 4307;
    public static final int MISS_CHECKCODE = 4308;
    public static final int MISS_UID = 4309;
    public static final int MISS_TOKEN = 4310;
    public static final int MISS_TYPE = 4311;
    public static final int MISS_FID = 4312;

    // 服务器相关错误
    public static final int PEER_OFFLINE      = 4400;   // 呼叫对方离线
    public static final int INTERNAL_ERROR    = 4500;   // OPS: 内部错误
    public static final int SENDEMAIL_FAILED  = 4501;   // OPS: 发送邮件失败
    public static final int DB_INSERT_FAILED  = 4502;   // DB:  插入失败
    public static final int DB_SELECT_FAILED  = 4503;   // DB:  查询失败
    public static final int DB_UPDATE_FAILED  = 4504;   // DB:  更新失败
    public static final int LOGIN_EMAIL_FAILED= 4505;

    public static final int UNDEFINED_METHOD   = 4600;   // 未知方法
    public static final int UNLOGIN            = 4601;
    public static final int UNAUTHORIZED_METHOD= 4602;
    public static final int WRONG_AUTHCODE    = 4603;
    public static final int WRONG_CHECKCODE   = 4604;
    public static final int WRONG_TOKEN       = 4605;
    public static final int EXPIRED_AUTHCODE  = 4606;
    public static final int EXPIRED_TOKEN     = 4607;
    public static final int UNSUPPORTED       = 4608;



    //--------------------------------------------------------------------------
    // 客户端语义错误。
    //---------------------------------------------------------
    public static final int TOOLONG_USERNAME  = 4201;    // 用户名太长
    public static final int TOOSHORT_USERNAME = 4200;    // 用户名太短
    public static final int ALLDIGITAL_USERNAME = 4202;  // 用户名全是数字

    public static final int TOOSHORT_PASSWD   = 4203;    // 密码太短
    public static final int TOOLONG_PASSWD    = 4204;    // 密码太长
    public static final int TOOSIMPLE_PASSWD  = 4205;    // 密码过于简单


    /**
     * Codes in the 5000 range cover local session and call-count conditions.
     */
    public static final int SID_CONFLICT = 5001; // 会话ID冲突, 或本地创建失败
    public static final int TOOMANY_CALLS = 5002; // 已在通话中
}
