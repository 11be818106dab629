/*
 * Names the integer result codes exchanged with the server, mostly in blocks by hexadecimal range.
 * An instance gathers up to four codes: the first one added decides getCode and isSuccess, and
 * toString packs every gathered code into a single hex string.
 */
package com.brivaro.icvss.utils;

/**结果码*/
public class ResultCode {
    public static final int BEGIN				= -1;
    public static final int SUCCESS         	= 0x0FA0;	//4000
	public static final int FAILED				= 0x0FA4;	//4004
	public static final int ERROR				= 0x0FA5;	//4005
	public static final int TIMEOUT				= 0x0FA2;	//4002
	public static final int UNKNOWN				= 0x0FA1;	//4001
	public static final int NETWORK_ERROR       = 0x0FA3;   //4003
	/**
	 * Internal and database failures fill 0x1194 to 0x119A, that is 4500 to 4506, though not in
	 * name order.
	 */
	public static final int INTERNAL_ERROR      = 0x1194;	//4500
	public static final int DB_INSERT_FAILED    = 0x1196;	//4502
    public static final int DB_SELECT_FAILED    = 0x1197;	//4503
    public static final int DB_UPDATE_FAILED    = 0x1198;	//4504
    public static final int DB_DELETE_FAILED    = 0x119A;	//4506
    public static final int SENDEMAIL_FAILED    = 0x1195;	//4501
    public static final int LOGIN_EMAIL_FAILED  = 0x1199;	//4505


	/**
	 * Authentication codes run from 0x1004 to 0x1012, that is 4100 to 4114. WSClient treats
	 * UNAUTHORIZED as the digest challenge, and it maps WebSocket close code 4102, the value of
	 * NOTFOUND_LOGINNAME, to that login error.
	 */
	public static final int	UNAUTHORIZED		= 0x1004;	//未登录 4100
	public static final int WRONG_PASSWD        = 0x1005;	//密码错误
	public static final int NOTFOUND_LOGINNAME  = 0x1006;	//不存在登录用户名
	public static final int MISS_LOGINNAME      = 0x1007;	//登录用户名不存在
	public static final int WRONG_NC            = 0x1008;
	public static final int	MISS_NC				= 0x1009;
	public static final int WRONG_URI			= 0x100A;
	public static final int	MISS_URI			= 0x100B;
	public static final int	MISS_RESP			= 0x100C;
	public static final int WRONG_CNONCE		= 0x100D;
	public static final int MISS_CNONCE			= 0x100E;
	public static final int USER_LOCKED			= 0x100F;
	public static final int INVALID_ROLE		= 0x1010;
	public static final int INVALID_NAME		= 0x1011;
	public static final int INVALID_PASSWD		= 0x1012;

	/**
	 * This group and the next two share the block 0x1130 to 0x113D, that is 4400 to 4413.
	 */
	public static final int NOTFOUND_USR        = 0x1131;	//用户未找到
    public static final int NOTFOUND_DEVICE     = 0x1132;	//设备未找到
    public static final int NOTFOUND_PIC        = 0x1133;	//4403
    public static final int NOTFOUND_AUTHIMG    = 0x1139;	//(图形验证码)未找到
    public static final int NOTFOUND_TASKID     = 0x113A;	//(图形验证码)任务ID
    public static final int OTHER_LOGIN         = 0x113B;	//4411

	public static final int PEER_OFFLINE		= 0x1130;	//对端离线
	public static final int NOTFOUND_EMAIL      = 0x1138;	//邮箱未找到
	public static final int NOTFOUND_NAME       = 0x113C;	//名字未找到
	public static final int INVALID_BUDDY		= 0x113D;	//Invalid buddy
	public static final int EXIST_EMAIL         = 0x1135;	//邮箱已存在
	public static final int EXIST_MOBILE        = 0x1136;	//手机号已存在
	public static final int EXIST_USER			= 0x1134;	//用户已存在

	public static final int DUPLICATE_OPERA      = 0x1137;	//重复操作
	/**
	 * Missing-field codes continue up to MISS_BID at 0x10DA, which is 4314.
	 */
	public static final int MISS_USRNAME         = 0x10CC;	//用户名丢失 4300
	public static final int MISS_EMAIL           = 0x10CE;
	public static final int MISS_MOBILE          = 0x10CF;
	public static final int MISS_AUTHCODE        = 0x10D0;
	public static final int MISS_PASSWD          = 0x10CD;
	public static final int MISS_METHOD          = 0x10D1;	//4305
	public static final int MISS_TO              = 0x10D2;	//4306
	public static final int MISS_FROM            = 0x10D3;	//4307
	public static final int MISS_CHECKCODE       = 0x10D4;	//4308
	public static final int MISS_UID             = 0x10D5;
	public static final int MISS_TOKEN           = 0x10D6;
	public static final int MISS_TYPE            = 0x10D7;
	public static final int MISS_FID             = 0x10D8;	//4312
	public static final int MISS_ROLE            = 0x10D9;
	public static final int MISS_BID             = 0x10DA;

	public static final int BIND_REJECK          = 0x1203;	//拒绝绑定 4611

	public static final int EXPIRED_AUTHCODE     = 0x11FE;	//验证码过期 4606
	public static final int UNLOGIN              = 0x11F9;	//未登陆 4601
	public static final int UNAUTHORIZED_METHOD  = 0x11FA;	//该方法未授权 4602
	public static final int WRONG_AUTHCODE       = 0x11FB;	//错误的验证码 4603
	public static final int WRONG_CHECKCODE      = 0x11FC;	//错误的校验码 4604
	public static final int EXPIRED_CHECKCODE    = 0x11FD;	//校验码过期 4605
	public static final int EXPIRED_TOKEN        = 0x11FF;	//Token过期 4607
	public static final int UNDEFINED_METHOD     = 0x11F8;	//未定义的方法 4600
	public static final int UNSUPPORTED			 = 0x1200;	//unsupport 4608
	public static final int INVALID_TOKEN        = 0x1201;	//无效Token 4609
	public static final int EXPIRED_SESSION	     = 0x1202;	//会话过期 4610

	/**
	 * Format checks use 0x1068 to 0x1070, so MALF_USERNAME is 4208.
	 */
	public static final int TOOSHORT_USERNAME     = 0x1068;	//用户名太短 4200
	public static final int TOOLONG_USERNAME      = 0x1069;	//用户名过长
	public static final int ALLDIGITAL_USERNAME   = 0x106A;	//用户名全数字
	public static final int MALF_USERNAME         = 0x1070;	//用户名格式错误
	public static final int MALF_EMAIL            = 0x106E;	//邮箱格式错误
	public static final int MALF_MOBILE           = 0x106F;	//手机号格式错误
	public static final int TOOSIMPLE_PASSWD      = 0x106D;	//密码太简单

	public static final int TOOSHORT_PASSWD       = 0x106B;	//密码太短 4203
	public static final int TOOLONG_PASSWD        = 0x106C;	//密码过长

	public static final int JERR_UNKNOWN          = 0x07D0;	//JS错误 2000
	public static final int JERR_UNREADY          = 0x07D1;	//JS为就绪 2001

	public static final int SID_CONFLICT          = 0x1389;	//SID冲突 5001
	public static final int TOOMANY_CALLS         = 0x138a;	//过多呼叫 5002

    /**
     * 0x1387 is 4999; getMaxCode returns it.
     */
    public final static int CODE_UNKNOWN 	      = 0x1387;


    /**
     * Allocated on the first code with room for four; count is how many slots are filled, so
     * codes[0] exists whenever count is positive.
     */
    private Integer[] codes = null;
	private int count = 0;

	public ResultCode() { }

	public ResultCode(int v) {
        // codes is always null in a new instance, so this allocates the array and stores v as the
        // only code.
        if (codes == null)
			this.codes = new Integer[4];
		if (count >= 4)
			return;
		codes[count++] = v;
	}

	public void add(int v) {
        if (codes == null)
			this.codes = new Integer[4];
		// Codes past the fourth are dropped without any error.
		if (count >= 4)
			return;
		codes[count++] = v;
	}

	/**获取结果码*/
	public int getCode() {
        // An empty result reports UNKNOWN, 0x0FA1 (4001), rather than failing.
        if (count > 0 && codes[0] != null)
			return codes[0];
		else
			return UNKNOWN;
	}

	/**判断是否操作成功*/
	public boolean isSuccess() {
        // Only the first code counts, and both SUCCESS (4000) and a plain 0 mean success. For
        // example, add(FAILED) then add(SUCCESS) gives false, and an empty result is false.
        if (count > 0 && codes[0] != null)
			return (codes[0] == SUCCESS || codes[0] == 0);
		else
			return false;
	}

	@Override
	public String toString() {
		// Each code takes 16 bits, with earlier codes ending up higher. SUCCESS then FAILED gives
		// 0x0FA00FA4, printed as fa00fa4 because the leading zero is dropped. A negative code such
		// as BEGIN sign-extends and sets every bit, giving ffffffffffffffff.
		long v = 0;
		for (int i = 0; i < count; i++) {
			v <<= 16;
			v |= codes[i];
		}
		return Long.toHexString(v);
	}

	/**
	 * 返回异常的原因值
	 */
	public String getReason() {
		return "TODO";
	}
	
	public static int getMaxCode()
	{
		return CODE_UNKNOWN;  
		// see more ResultCode Defines.
	}
}
