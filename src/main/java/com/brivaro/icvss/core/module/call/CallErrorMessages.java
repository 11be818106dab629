/*
 * Turns a numeric server error code into a short English message by treating the code as an offset
 * from 4000. The hundreds digit picks one of seven message groups, and the last two digits pick a
 * message within that group. Codes at or above 4000 that fall outside the tables return "unknown".
 */
package com.brivaro.icvss.core.module.call;

/*
 * server error code, the relation between code and message
 */
public class CallErrorMessages {
	private static final String UNKNOWN = "unknown";
	private static final String []COMMON_MESSAGES = {
			"success",
			"unknown",
			"timeout",
			"network error"
	};

	private static final String []AUTH_MESSAGES = {
			"unauthorized",
			"wrong passwd",
			"not found user",
			"miss usename",
			"wrong nc",
			"miss nc",
			"wrong uri",
			"miss uri",
			"miss response",
			"wrong cnonce",
			"miss cnonce",
			"user locked"
	};

	private static final String []REGISTER_MESSAGES = {
			"username too short",
			"username too long",
			"username can't be all nubmer",
			"password too short",
			"password too long",
			"password too simple",
			"malformed email",
			"malformed cell phone numb"
	};

	private static final String []PARAM_MESSAGES = {
			"miss username",
			"miss passwd",
			"miss eamil",
			"miss phone number",
			"miss auth code",
			"miss method",
			"miss to",
			"miss from",
			"miss checkcode",
			"miss uid",
			"miss token",
			"miss type",
			"miss fid"
	};

	private static final String []DEVICE_MESSAGES = {
			"peer offline",
			"not found the user",
			"not found the device",
			"not found the pic",
			"username already exist",
			"email already exist",
			"mobile numb already exist"
	};

	private static final String []SERVER_MESSAGES = {
			"server internal error",
			"semd email failed",
			"database insert failed",
			"database select failed",
			"database update failed",
			"login email server failed"
	};

	private static final String []METHOD_MESSAGES = {
			"undefined method",
			"unlogined",
			"unauthorized method",
			"wrong auth code",
			"wrong check code",
			"wrong token"
	};

	/**
	 * Order matters here: each group's index is the hundreds digit of its codes, so the 4000s are
	 * common, the 4100s auth, and so on through the 4600s for method.
	 */
	private static final String[][] ALL_MESSAGES = {
		COMMON_MESSAGES,
		AUTH_MESSAGES,
		REGISTER_MESSAGES,
		PARAM_MESSAGES,
		DEVICE_MESSAGES,
		SERVER_MESSAGES,
		METHOD_MESSAGES
		};

	public static String getErrorMessage(long errorCode) {
		// The cast applies before the division; for 4203 the offset is 203, giving module 2
		// (REGISTER_MESSAGES) and pos 3, which is "password too short".
		int module = (int) (errorCode - 4000L) / 100;
		int pos = (int) (errorCode - 4000L) % 100;

		if(module >= ALL_MESSAGES.length)
			return UNKNOWN;

		// Groups differ in length, so a valid module can still miss: 4012 gives module 0 and pos
		// 12, which is past the four common messages, so it returns unknown.
		if(pos >= ALL_MESSAGES[module].length)
			return UNKNOWN;

		return ALL_MESSAGES[module][pos];
	}

}
