/*
 * Drives a WebSocket login handshake, then relays server text to a ClientListener. login or
 * sdkLogin records the credentials, arms a shared one-shot timeout task and opens a
 * WebSocketConnection, and onOpen sends the first login request. Replies are routed by state:
 * LOGINING replies go to handleAuthorize, which accepts success or answers an UNAUTHORIZED
 * challenge with a digest, AUTHORIZING replies settle the login, and LOGINED text is forwarded.
 * Errors, closes and the timeout set DISCONNECTED and report through onLoginError or onDisconnect.
 */
package com.brivaro.icvss.websocket;

import com.brivaro.icvss.crypto.CryptoUtil;
import com.brivaro.icvss.nio.base.SimpleWebSocket;
import com.brivaro.icvss.utils.ELog;
import com.brivaro.icvss.utils.ResultCode;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class WSClient implements SimpleWebSocket {
    protected static final String TAG = "WSClient";
    private static final int LOGIN_MODE_PLAIN = 1;
	private static final int LOGIN_MODE_DIGEST = 2;

    /**
     * Only UNLOGIN allows a login, and no code here sets it back, so each instance makes at most
     * one login attempt; UNKNOWN is never assigned.
     */
    public enum State{
    	UNKNOWN, UNLOGIN, LOGINING, AUTHORIZING, LOGINED, DISCONNECTED
    }

    /**
     * Null until login or sdkLogin runs, so ping, sendMessage, sendBinary and the close thread all
     * need a prior login call.
     */
    private WebSocketConnection connection;
    private URI uri;
    private String username;
	private String password;
	private boolean passIsMd5 = false;
	private JSONObject extra;
	public boolean active = false;
	private TimerTask loginTimeoutTask;
	/**
	 * Static and created as a daemon timer, so every client shares one timer thread, and that
	 * thread does not keep the process alive.
	 */
	private static final Timer loginTimer = new Timer("login-timeout", true);
	/**
	 * Set once by close and never cleared. Afterwards close returns early, and the timeout task,
	 * onError, onClose and onReady do nothing.
	 */
	private boolean closed = false;
	private State state = State.UNLOGIN;
	private ClientListener listener;

	public WSClient(ClientListener listener){
		this.closed = false;
		this.listener = listener;
	}

	@Override
	public void ping() { connection.ping(); }

	/**是否关闭*/
	@Override
	public boolean isClosed() {	return closed; }

	/**关闭*/
	@Override
	public void close() {
        ELog.d(TAG, "close stoped: ", closed);
		if (closed) {
			return;
		}
        ELog.d(TAG, "close web socket client..");
        this.closed = true;
        try {
			// The disconnect runs on its own CloseThread, so close returns before the connection
			// is down.
			new CloseThread().start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void sendMessage(String text) throws IOException {
		// Messages whose text holds the repass or zigbee_open_lock method marker are logged
		// without their body. A marker only counts after the first character, which holds for any
		// JSON object because it starts with a brace.
		int repass = text.indexOf("\"method\":\"repass\"");
		int zigbee = text.indexOf("\"method\":\"zigbee_open_lock\"");
		if (repass > 0 || zigbee > 0)
			ELog.i(TAG, "send: method : repass || method : zigbee_open_lock");
		else
			ELog.i(TAG, "send: ", text);
		this.connection.sendText(text);
	}

	@Override
	public void sendBinary(byte[] bs) throws IOException {
		this.connection.sendBinary(bs);
	}

	@Override
	public InetSocketAddress getRemoteAddress() { return null; }
    
    /** 触发授权 */
    public boolean handleAuthorize(String text) {
        // Returns true only when the first reply already reports SUCCESS. Sending the digest
        // answer, a rejection and a parse failure all return false, and the last two also report
        // through onLoginError.
        ELog.v("WSClient", "handle authorize");
        try {
            JSONObject root = new JSONObject(text);
            String method = root.optString("method");
            // A reply for any other method is ignored without changing state, so the client stays
            // in LOGINING until another reply or the timeout.
            if (StringUtils.isBlank(method) || !method.equals("login"))
            	return false;
            int code = root.getInt("code");
            // 登录成功
            if (code == ResultCode.SUCCESS) {	
            	state = State.LOGINED;
            	LoginInfo info = new LoginInfo();
            	info.turnIp = root.optString("turnip", null);
            	info.turnPort = root.optInt("turnport", 3582);
            	info.turnPass = root.optString("turnpass", null);
            	info.turnUser = root.optString("turnusr", null);
            	info.srvflx = root.optString("srvflx", null);
				info.stunIp = root.optString("stunip", null);
				info.stunPort = root.optInt("stunport", 0);
				info.relayIp = root.optString("relayip", null);
				info.relayPort = root.optInt("relayport", 0);
				info.uid = root.optString("uid", null);
				listener.onLoginSuccess(info);
                return true;
            }
            
            // 验证
            if (code == ResultCode.UNAUTHORIZED) {
            	// UNAUTHORIZED (0x1004, 4100) is the challenge: its nonce and realm feed the
            	// digest computed below, and the answer goes out as a second login message.
            	JSONObject params = new JSONObject();
            	String nonce = root.optString("nonce");
            	String realm = root.optString("realm");
            	String qop = root.optString("qop", null);
            	
            	String password = null;
				if (passIsMd5) {
					password = this.password;
				} else {
					password = this.password;
				}
            	
	            String nc = "00000001";
	            // nc stays 00000001, since a client answers at most one challenge before leaving
	            // LOGINING. cnonce is a random int in unpadded hex, e.g. 255 gives ff, while a
	            // negative int gives eight digits.
	            String cnonce = Integer.toHexString(new SecureRandom().nextInt());
	            String algorithm = "md5";
	            String ha1 = CryptoUtil.calcHa1(algorithm, username, password, realm, nonce, cnonce);
	            // The HA2 uses the path of the URI that was connected in login or sdkLogin.
	            String ha2 = CryptoUtil.calcHa2(method, this.uri.getPath());
	            // qop is overwritten with auth-pwd whatever the challenge carried, and that value
	            // goes into both the response and the reply.
	            qop = "auth-pwd";
	            String response = CryptoUtil.calcResponse(ha1, ha2, nonce, nc, cnonce, qop);
	            
	            params.put("method", "login");
	            params.put("username", this.username);
	            // Digest fields are sent only when a password was given through sdkLogin. Plain
	            // login leaves password null, so its reply carries just method, username and
	            // extra.
	            if (this.password != null) {
					params.put("qop", qop);
					params.put("cnonce", cnonce);
					params.put("nc", nc);
					params.put("response", response);
				}
	            if (this.extra != null) {
					params.put("extra", this.extra);
				}
	            
	            // State moves to AUTHORIZING before sending, so the server's verdict is handled in
	            // onMessage rather than here.
	            state = State.AUTHORIZING;
	            sendMessage(params.toString());
            } else {
            	state = State.DISCONNECTED;
            	listener.onLoginError(new LoginError(code));
            }
        } catch (Exception e) {
        	e.printStackTrace();
            state = State.DISCONNECTED;
            listener.onLoginError(new LoginError(ResultCode.NETWORK_ERROR));
        }
        return false;
    }

	public void login(String url, String subprotocol, String clientName, JSONObject extra, int timeout) {
		ELog.i(TAG, " login() start... ");
		// Refuses a second login on the same instance, including after a failed one, because
		// DISCONNECTED is never reset.
		if (state != State.UNLOGIN) {
			ELog.w(TAG, "warning, this client logined , do not login again");
			return;
		}
		username = clientName;
		// A null password selects the plain flow in sendLoginRequest and handleAuthorize.
		password = null;
		this.extra = extra;
        try {
        	ELog.i(TAG, " login() timeout: ", timeout);
            // The task is cleared only when it fires on an unfinished login. After a success it
            // stays set and later runs as a no-op.
            if (loginTimeoutTask != null){
            	ELog.e(TAG, "login timer task is not null. ");
            	return;
			} else {
				loginTimeoutTask = new TimerTask() {
					@Override
					public void run() {
						// Only a login still under way times out.
						if (closed || state == State.LOGINED || state == State.DISCONNECTED)
							return;
						state = State.DISCONNECTED;
						listener.onLoginError(new LoginError(ResultCode.TIMEOUT));
						loginTimeoutTask.cancel();
						loginTimeoutTask = null;
					}
				};
				loginTimer.schedule(loginTimeoutTask, timeout);
			}
            List<BasicNameValuePair> extraHeaders = new ArrayList<BasicNameValuePair>();
            extraHeaders.add(new BasicNameValuePair("Sec-WebSocket-Protocol", subprotocol));
            // A malformed url throws here, after the timeout task is already scheduled. The catch
            // reports NETWORK_ERROR, and the later timeout then sees DISCONNECTED and does
            // nothing.
            uri = new URI(url);
           	connection = new WebSocketConnection(uri, connectionListener, extraHeaders);
            connection.connect();
        }
        catch (Exception e) {
            state = State.DISCONNECTED;
            listener.onLoginError(new LoginError(ResultCode.NETWORK_ERROR));
            e.printStackTrace();
        }
	}

	/**
	 * Like login, but keeps the password for the digest challenge.
	 */
	public void sdkLogin(String url, String subprotocol, String clientName, String clientPassword, boolean md5, JSONObject extra, int timeout) {
		if (state != State.UNLOGIN) {
			ELog.w(TAG, "warning, this client logined , do not login again");
			return;
		}
		username = clientName;
		// Keeping a non-null password switches sendLoginRequest and handleAuthorize to the digest
		// flow.
		password = clientPassword;
		passIsMd5 = md5;
		this.extra = extra;

		ELog.d(TAG, " sdkLogin() username: ", username);
		ELog.d(TAG, " sdkLogin() passIsMd5: ", passIsMd5);
		ELog.d(TAG, " sdkLogin() extra: ", this.extra);

        try {
        	ELog.d(TAG, " sdkLogin()timeout: ", timeout);
            if (loginTimeoutTask != null){
            	ELog.e(TAG, "login timer task is not null. ");
            	return;
			} else {
				loginTimeoutTask = new TimerTask() {
					@Override
					public void run() {
						// Only a login still under way times out.
						if (closed || state == State.LOGINED || state == State.DISCONNECTED)
							return;
						state = State.DISCONNECTED;
						listener.onLoginError(new LoginError(ResultCode.TIMEOUT));
						loginTimeoutTask.cancel();
						loginTimeoutTask = null;
					}
				};
				// Same timeout handling as login: the task reports TIMEOUT only if neither a
				// verdict nor close has come first.
				loginTimer.schedule(loginTimeoutTask, timeout);
			}
            List<BasicNameValuePair> extraHeaders = new ArrayList<BasicNameValuePair>();
            extraHeaders.add(new BasicNameValuePair("Sec-WebSocket-Protocol", subprotocol));
            uri = new URI(url);
			ELog.d(TAG, " sdkLogin() extraHeaders: ", extraHeaders.get(0).toString());
			ELog.d(TAG, " sdkLogin() uri: ", uri.toString());
            connection = new WebSocketConnection(uri, connectionListener, extraHeaders);
            connection.connect();
        }
        catch (Exception e) {
            state = State.DISCONNECTED;
            listener.onLoginError(new LoginError(ResultCode.NETWORK_ERROR));
            e.printStackTrace();
        }
	}

	private void sendLoginRequest() {
		try {
			JSONObject auth = new JSONObject();
			// With a password, the first request names only the method and waits for the
			// UNAUTHORIZED challenge; the username and extra go out in the digest reply instead.
			if (password != null) {
				auth.put("method", "login");
			} else {
				auth.put("method", "login");
				auth.put("username", username);
				if (extra != null) {
					auth.put("extra", extra);
				}
			}
			// LOGINING is set before sending, so the first reply is routed to handleAuthorize.
			state = State.LOGINING;
			sendMessage(auth.toString());
		} catch (Exception e) {
			e.printStackTrace();
			state = State.DISCONNECTED;
			listener.onLoginError(new LoginError(ResultCode.NETWORK_ERROR));
		}
	}

    public State getState() { return state; }

    public boolean isLoggedIn() {
    	return state == State.LOGINED;
    }
    
    private final WebSocketConnection.ConnectionListener connectionListener = new WebSocketConnection.ConnectionListener() {
        @Override
        public void onOpen() {
			ELog.v(TAG, "connect success");
			sendLoginRequest();
        }
        
        @Override
        public void onMessage(String payload) {
            ELog.v(TAG, "onText: ", payload, "\t state: ", state);
            try {
	            // A reply in LOGINING or AUTHORIZING drives the login; text in any other state
	            // except LOGINED is dropped.
	            switch(state) {
	            case UNKNOWN:
	                break;	
	            case UNLOGIN:
					break;
	            case LOGINING: // 发送用户名，密码
					handleAuthorize(payload);
					break;
	            case AUTHORIZING:
					JSONObject root = new JSONObject(payload);
					// getString throws if method is absent. The JSONException is caught below,
					// state stays AUTHORIZING, and only the timeout task ends the attempt.
					String method = root.getString("method");
					if (StringUtils.isBlank(method) || !method.equals("login")){
						ELog.e(TAG, "this method is not login method. fatal error");
						state = State.DISCONNECTED;
						LoginError e = new LoginError(ResultCode.UNAUTHORIZED);
						listener.onLoginError(e);
						break;
					}
					int code = root.getInt("code");
					if (code == ResultCode.SUCCESS) {	// 登录成功
						ELog.i(TAG, "login success");
						state = State.LOGINED;
						// This success path reads curtime but not relayip or relayport, the
						// reverse of the success path in handleAuthorize.
						LoginInfo info = new LoginInfo();
						info.turnIp = root.optString("turnip", null);
						info.turnPort = root.optInt("turnport", 3582);
						info.turnPass = root.optString("turnpass", null);
						info.turnUser = root.optString("turnusr", null);
						info.srvflx = root.optString("srvflx", null);
						info.stunIp = root.optString("stunip", null);
						info.stunPort = root.optInt("stunport", 0);
						info.curTime = root.optLong("curtime");
						info.uid = root.optString("uid", null);
						listener.onLoginSuccess(info);
					} else { // 登录失败
						ELog.e(TAG, "login failed");
						LoginError e = new LoginError(code);
						// freezetime and trycount default to -1 when the server omits them.
						e.setFreezeTime(root.optInt("freezetime", -1));
						e.setTryCount(root.optInt("trycount", -1));
						state = State.DISCONNECTED;
						listener.onLoginError(e);
					}
					break;
	            case LOGINED:
					listener.onMessage(payload);
					break;
				case DISCONNECTED:
					break;
				default:
					break;
	            }
			} catch (JSONException e) {
            	e.printStackTrace();
			}
        }
        
        @Override
        public void onError() {
            ELog.e(TAG, "onWebSocketError ");
			if (closed){
				ELog.d(TAG, "is stoped. return");
				return;
			}
			// The previous state decides the report. An error during UNLOGIN, LOGINING or
			// AUTHORIZING counts as a failed login and also closes the client, while one after
			// login or in any other state counts as a disconnect.
			State previous = state;
			state = State.DISCONNECTED;
            // 登录阶段出错, 按登录失败处理
            if (previous == State.UNLOGIN || previous == State.AUTHORIZING || previous == State.LOGINING) {
            	ELog.d(TAG, "on login failed...");
            	listener.onLoginError(new LoginError(ResultCode.NETWORK_ERROR));
				close();
            } else {
            	listener.onDisconnect(ResultCode.NETWORK_ERROR);
            }
        }
        
        @Override
        public void onPong() {
            listener.onPong();
        }

        @Override
        public void onBinary(byte[] payload) {
            throw new UnsupportedOperationException("Not supported yet."); 
        }
        
        @Override
        public void onClose(int code, String reason) {
			ELog.i(TAG, "Connection closed: ",code, ", reason: ", reason);
			if (closed) {
				return;
			}
            state = State.DISCONNECTED;
			// 4102 equals NOTFOUND_LOGINNAME (0x1006), so this close code is reported as that
			// login error and the client closes; every other code is a plain disconnect.
			if (code == 4102) {
				ELog.i(TAG, " onDisconnect not found user ", code);
				listener.onLoginError(new LoginError(ResultCode.NOTFOUND_LOGINNAME));
				close();
			} else {
				listener.onDisconnect(ResultCode.NETWORK_ERROR);
			}
        }

		@Override
		public void onReady() {
			if (closed){
				return;
			}
			listener.onReady();
		}
	};

	/**关闭*/
	class CloseThread extends Thread {
        @Override
        public void run() {
            connection.disconnect();
        }
    }

}
