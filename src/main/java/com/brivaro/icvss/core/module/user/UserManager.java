/*
 * Runs one user's session with a messaging server and with devices on the local network.
 * startLogin builds device info and starts a thread that runs fetchServerIp, which reads the
 * server addresses over HTTPS and hands them to wsListener.onGetServerIp; that posts doLogin to
 * the engine, and doLogin opens a WSClient. After login succeeds, a Handler requests the token and
 * sends a ping every 120 s, and a missed pong or an expired ping timeout logs out with code 4002.
 * Server and LAN messages come back through engine.dispatchMessage into assembleMsg, which updates
 * the buddies map (keyed by uid) and forwards the JSON to the ICVSSListener. LAN discovery either
 * searches by multicast (CLIENT role) or announces and runs a TCP server (other roles), and each
 * found device gets a TCP connection that must pass a lanlogin exchange.
 */
package com.brivaro.icvss.core.module.user;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.brivaro.icvss.api.ICVSSListener;
import com.brivaro.icvss.api.ServerUrls;
import com.brivaro.icvss.core.iface.CallService;
import com.brivaro.icvss.core.iface.ICVSSRoleType;
import com.brivaro.icvss.core.impl.CoreEvent;
import com.brivaro.icvss.core.impl.EngineTask;
import com.brivaro.icvss.core.impl.ICVSSEngineImpl;
import com.brivaro.icvss.core.impl.ICVSSInstanceImpl;
import com.brivaro.icvss.core.module.discovery.DiscoveryClient;
import com.brivaro.icvss.core.module.discovery.DiscoveryService;
import com.brivaro.icvss.nio.base.SimpleWebSocket;
import com.brivaro.icvss.nio.base.SocketListener;
import com.brivaro.icvss.nio.tcp.TcpClientSocket;
import com.brivaro.icvss.nio.tcp.TcpServer;
import com.brivaro.icvss.nio.tcp.TcpServerSocket;
import com.brivaro.icvss.utils.ELog;
import com.brivaro.icvss.utils.PrefsHelper;
import com.brivaro.icvss.utils.SecureHttp;
import com.brivaro.icvss.websocket.ClientListener;
import com.brivaro.icvss.websocket.LoginError;
import com.brivaro.icvss.websocket.LoginInfo;
import com.brivaro.icvss.websocket.WSClient;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

import javax.net.ssl.HttpsURLConnection;

import org.apache.commons.lang3.RandomStringUtils;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserManager  implements CallService{

  protected static final String LOG_TAG = "user";

  /**
   * Role strings for loginOther; THIRD_PARTY_USER_ROLE is the one passed after the server address
   * lookup succeeds.
   */
  public static final String USER_ROLE = "user";
  public static final String THIRD_PARTY_USER_ROLE = "third_party_user";
  public static final String DEVICE_ROLE = "device";

  /**
   * Live buddies keyed by uid. A buddy is stored only when it is online or has passed the LAN
   * login, and it is dropped when reported offline while holding no LAN socket. getBuddies returns
   * this same map, so callers see and share every change.
   */
  HashMap<String, Buddy> buddies = new HashMap<String, Buddy>();
  /**
   * Clones of buddies that passed the LAN login, appended once per successful lanlogin reply.
   */
  private List<Buddy> addedBuddies = new ArrayList<Buddy>();

  private ICVSSListener listener = null;
  /**
   * Filled from LoginInfo in onLoginSuccess; userId then becomes the "from" of outgoing messages
   * and is part of every download and settings URL.
   */
  private String userId;
  private String sessionKey;
  private String deviceId;

  /**
   * Passed to WSClient.login by doLogin; setTimeout only affects logins started after it.
   */
  private int timeout = 15000;

  private ICVSSEngineImpl engine;
  private ICVSSInstanceImpl coreSession;
  private WSClient wsClient;
  /**
   * Built once per instance by initDeviceInfo and sent with every login.
   */
  private JSONObject deviceInfo;

  /**
   * main comes from the distribution reply and serves login and download URLs, sub serves the
   * shadow and lock URLs, and active is set equal to main.
   */
  private String mainServerIp;
  private String activeServerIp;
  private String subServerIp;
  /**
   * Saved by initDeviceInfo; the lazy PrefsHelper creation and getVersionName depend on it being
   * set.
   */
  private Context appContext;

  // The client role searches the LAN for devices; the device role announces itself.
  private DiscoveryClient discoveryClient;
  private DiscoveryService discoveryService;

  /**
   * Multicast group and port used by both the client searcher and the device announcer, plus the
   * TCP port that the device-role LAN server listens on and announces.
   */
  private String multicastAddress = "224.101.113.117";
  private int multicastPort = 7020;
  private int lanServerPort = 8020;
  private TcpServer lanServer;

  /**
   * Keeps startDiscovery from running twice; only stopDiscovery clears it.
   */
  private boolean discoveryRunning;
  private String username;

  /**
   * Runs for each multicast answer. Blank uids are dropped, and the rest is posted as an
   * EngineTask so the buddies map is read inside the engine like every other update to it.
   */
  private DiscoveryClient.Listener discoveryCallback = new DiscoveryClient.Listener() {

    @Override
    public void onFoundDevice(final String uid, final String host, final int port) {
      if (StringUtils.isBlank(uid)) {
        return;
      }
      ELog.i(LOG_TAG, "found device: " + uid + ", " + host + ", " + port);

      engine.post(new EngineTask() {
        @Override
        public void run() {
          Buddy bdy = buddies.get(uid);
          // For a buddy already linked over WLAN: the same host and port means this answer repeats
          // a live link and is ignored. A changed host or port closes the old socket and falls
          // through to reconnect, e.g. host A:8020 stored and host B:8020 announced gives a new
          // connection.
          if (bdy != null && bdy.isWLan()) {
            String ip = bdy.getLanIP();
            int lanPort = bdy.getLanPort();
            if (!StringUtils.isBlank(ip) && lanPort > 0) {
              if (host.equals(ip) && port == lanPort) {
                ELog.w(LOG_TAG, "this device is connected now.");
                return;
              } else {
                ELog.w(LOG_TAG, "device's ip or port is changed in wlan. close old lan socket and connect device for a new lan socket.");
                bdy.getLanSocket().close();
              }
            }
          } else {
            // An unknown buddy, or a known one without a WLAN link, always gets a new connection.
            ELog.w(LOG_TAG, "onFoundDevice, bdy is not connected. ");
            if (bdy != null) {
              ELog.w(LOG_TAG, "bdy.isWLan(): ", bdy.isWLan());
            }
          }

          // The uid is not carried into the connection; the real uid is learned from the device's
          // lanlogin reply.
          connectToLanDevice(uid, host, port);
        }

        @Override
        public String getName() {
          return "onFoundDevice";
        }
      });
    }
  };


  private ClientListener wsListener = new ClientListener() {

    @Override
    public void onLoginSuccess(LoginInfo info) {
      // Punch and relay servers are set on the session before punchHole is called, all taken from
      // the login reply.
      coreSession.setPunchServer(info.stunIp, info.stunPort);
      coreSession.setTurnServer(info.turnIp, info.turnPort);
      coreSession.punchHole(info.punchHost, info.punchPort, info.punchUser, info.punchKey, info.punchMode);

      userId = info.uid;
      sessionKey = info.sessionKey;
      // Marks no ping as outstanding, so the first scheduled pingServer sends a ping instead of
      // treating the fresh session as a missed pong.
      pongReceived = true;

      try {

        // Empties the buddy state of any earlier session so it is rebuilt from this session's
        // messages.
        clearBuddyCache();

        ELog.d(LOG_TAG, "onLoginSuccess.");
        JSONObject gateMsg = new JSONObject();
        gateMsg.put("method", "login");
        gateMsg.put("code", 4000);
        gateMsg.put("serverIp", mainServerIp);
        // Reports success to the app as a "login" message with code 4000 and the main server
        // address.
        listener.onMeaasgeResponse(gateMsg);

        // restart the ping timer
        handler.removeMessages(2);
        // Pending pings are removed first so a relogin does not start a second ping chain. The
        // first ping fires 120 s later (Handler delay in ms), and message 1 is then sent at once
        // to request the token.
        handler.sendEmptyMessageDelayed(2, 120 * 1000);

        // request the token
        handler.sendEmptyMessage(1);

      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

    @Override
    public void onLoginError(LoginError error) {
      // The LoginError code is forwarded unchanged as a "login" message; wsClient is kept.
      try {
        JSONObject loginMsg = new JSONObject();
        loginMsg.put("method", "login");
        loginMsg.put("code", error.getCode());
        listener.onMeaasgeResponse(loginMsg);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

    @Override
    public void onMessage(final String message) {
      // Raw text goes to the engine with wsClient as its source socket; LAN messages later take
      // the same path with the LAN socket.
      engine.dispatchMessage(wsClient, null, message);
    }

    @Override
    public void onDisconnect(int code) {
      ELog.e(LOG_TAG, "WebSocketListener: onDisconnect start--------------->");
      // listener is null only if the constructor got null; this is the only callback here that
      // checks it.
      if (listener != null)
        listener.onDisconnect(code);
    }

    @Override
    public void onPong() {

      ELog.d(LOG_TAG, "pong ok");
      // Cancels the ping timeout and sets pongReceived, so the next pingServer sends instead of
      // logging out. The next ping is then queued 120 s out, giving one ping every two minutes
      // while pongs keep arriving.
      cancelPingTimeout();
      // send result reply to client
      listener.onPingPong(4000);

      // schedule the next ping
      handler.sendEmptyMessageDelayed(2, 120 * 1000);

    }

    @Override
    public void onBinaryMessage(byte[] buf) {
    }

    // Called from fetchServerIp on its background thread with the main and active addresses.
    @Override
    public void onGetServerIp(String serverIp, String serverOtherIp) {

      ELog.e(LOG_TAG, " onGetServerIp() start... ");

      // fetchServerIp nulls both addresses on a non-200 reply or an IOException, so a null here
      // means the lookup failed. It is reported as login code 4005 whether or not an app key is
      // set.
      if (serverIp == null || serverOtherIp == null) {
        ELog.e(LOG_TAG, " onGetServerIp() serverIp or serverOtherIp is null... ");

        try {
          JSONObject httpMsg = new JSONObject();

          if (sdkAppKey == null) {
            ELog.e(LOG_TAG, " onGetServerIp() vendorSdkAppKey is null... ");

            httpMsg.put("method", "login");
            httpMsg.put("code", 4005);
          } else {
            httpMsg.put("method", "login");
            httpMsg.put("code", 4005);
          }

          listener.onMeaasgeResponse(httpMsg);

        } catch (JSONException e) {
          e.printStackTrace();
        }

      } else if (sdkAppKey == null) {
        ELog.e(LOG_TAG, " onGetServerIp() vendorSdkAppKey is null... ");
      } else {
        // Logs in to the main address with the account name and app key saved by startLogin.
        loginOther(serverIp, UserManager.THIRD_PARTY_USER_ROLE, accountName, sdkAppKey, deviceInfo);
      }
    }
  };


  /**
   * Logs each entry, then empties buddies. LAN sockets held by the removed buddies are not closed
   * here.
   */
  public void clearBuddyCache() {
    Iterator<Map.Entry<String, Buddy>> iter = buddies.entrySet().iterator();
    while (iter.hasNext()) {
      Map.Entry<String, Buddy> entry = iter.next();
      Buddy val = entry.getValue();

      ELog.i(LOG_TAG, " onLoginSuccess start buddies.get(i): " + val);
    }

    buddies.clear();

    Iterator<Map.Entry<String, Buddy>> iter2 = buddies.entrySet().iterator();
    while (iter2.hasNext()) {
      Map.Entry<String, Buddy> entry = iter2.next();
      Buddy val = entry.getValue();

      ELog.i(LOG_TAG, " onLoginSuccess end buddies.get(i): " + val);
    }

  }

  /**
   * buddies is keyed by uid, so the argument must be a uid for anything to be removed.
   */
  public void removeBuddy(String bid) {
    buddies.remove(bid);
  }

  /**
   * Returns at once if discovery is already running. Otherwise stopDiscovery is called first, so a
   * leftover client or service from an earlier run is stopped before new ones start.
   */
  public void startDiscovery(String user) {
    if (discoveryRunning) {
      return;
    }

    setUsername(user);
    stopDiscovery();

    // CLIENT searches for devices. Every other role announces its username and LAN port and opens
    // a TcpServer that gives each accepted connection its own LanServerListener.
    if (roleType == ICVSSRoleType.CLIENT) {
      ELog.d(LOG_TAG, "discoveryClient open");
      discoveryClient = DiscoveryClient.getInstance();
      discoveryClient.start(multicastAddress, multicastPort, discoveryCallback);

    } else {
      ELog.d(LOG_TAG, "discoveryService open");
      discoveryService = DiscoveryService.getInstance();
      discoveryService.start(multicastAddress, multicastPort, username, lanServerPort);

      lanServer = new TcpServer();
      lanServer.start(null, lanServerPort, new TcpServer.ListenerFactory() {
        @Override
        public SocketListener createListener() {
          return new LanServerListener();
        }
      });
    }

    discoveryRunning = true;
  }

  /**
   * Only the multicast side is stopped; lanServer stays up until close.
   */
  private void stopDiscovery() {
    if (discoveryClient != null) {
      discoveryClient.stop();
      discoveryClient = null;
    }

    if (discoveryService != null) {
      discoveryService.stop();
      discoveryService = null;
    }

    discoveryRunning = false;
  }

  /**
   * uid is not used. Each socket gets its own LanClientListener, which holds that connection's
   * login state and sends lanlogin when the socket connects.
   */
  public void connectToLanDevice(final String uid, final String host, final int port) {
    new TcpClientSocket().connect(host, port, new LanClientListener());
  }

  /**
   * Searches the local network for devices via multicast.
   */
  public void searchDevices() {
    // discoveryClient is set only by startDiscovery in CLIENT role, so this does nothing in other
    // roles or before discovery starts.
    if (discoveryClient == null) {
      return;
    }
    if (engine == null) {
      ELog.e(LOG_TAG, "searchDevices, engine is null");
      return;
    }
    engine.post(new EngineTask() {
      @Override
      public void run() {
        discoveryClient.search();
      }

      @Override
      public String getName() {
        return "searchDevices";
      }
    });
  }

  /**
   * roleType is assigned before setUsername because setUsername reads it.
   */
  public UserManager(String user, ICVSSRoleType roleType, ICVSSInstanceImpl coreSession, ICVSSEngineImpl engine, ICVSSListener listener) {
    this.engine = engine;
    this.listener = listener;
    this.coreSession = coreSession;
    this.roleType = roleType;
    setUsername(user);
  }


  /**
   * Also hands the name to a running discoveryService, so later announcements carry it.
   */
  private void setUsername(String user) {
    if (roleType == ICVSSRoleType.CLIENT) {
      username = RandomStringUtils.random(16, true, true);
    }

    this.username = user;
    if (discoveryService != null) {
      discoveryService.setUsername(user);
    }
  }

  /**
   * Chooses the discovery side, how parsed buddy names are normalised, and how Buddy clones are
   * made.
   */
  private ICVSSRoleType roleType;

  /**
   * Does not restart discovery; the new role applies at the next startDiscovery or parse.
   */
  @Override
  public void setRoleType(ICVSSRoleType roleType) {
    this.roleType = roleType;
  }

  public WSClient getWsClient() {
    return wsClient;
  }

  /**
   * All buddies share the one server socket, so bid is not consulted.
   */
  public SimpleWebSocket getWebSocket(String bid) {
    return this.wsClient;
  }

  public String getUserId() {
    return userId;
  }

  public String getSessionKey() {
    return sessionKey;
  }

  public String getDeviceId() {
    return deviceId;
  }

  public String getUserName() {
    return username;
  }

  /**
   * Connects to a device on the LAN.
   * @param address "host:port"
   */
  public void connect(String address) throws IOException {
    int colon = address.lastIndexOf(':');
    if (colon < 0) {
      throw new IOException("no port in address: " + address);
    }
    connectToLanDevice(null, address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
  }

  /**
   * Sends a "msg" message; action names what it is, json carries its own fields.
   */
  public void sendMessage(final String buddyId, final String msgType, final String name, final String path, final JSONObject json) {
    engine.post(new EngineTask() {
      @Override
      public void run() {
        try {
          JSONObject msg = json == null ? new JSONObject() : new JSONObject(json.toString());
          msg.put("method", "msg");
          msg.put("from", userId);
          msg.put("to", buddyId);
          msg.put("action", msgType);
          msg.put("name", name);
          msg.put("path", path);
          wsClient.sendMessage(msg.toString());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public String getName() {
        return "msg";
      }
    });
  }

  /**
   * Sets a new password for a buddy's account.
   */
  public void updateBuddy(final String bid, final String password) {
    engine.post(new EngineTask() {
      @Override
      public void run() {
        JSONObject sendMsg = new JSONObject();
        try {
          sendMsg.put("method", "repass");
          sendMsg.put("userBid", bid);
          sendMsg.put("newpass", password);
          wsClient.sendMessage(sendMsg.toString());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public String getName() {
        return "updateBuddy";
      }
    });
  }

  /**
   * Unlike the other senders it runs on the caller's thread rather than through engine.post, and
   * it does nothing while not logged in.
   */
  public void sendWakeMessage() {
    JSONObject sendMsg = new JSONObject();
    try {
      sendMsg.put("method", "awymsg");
      if (wsClient != null) {
        wsClient.sendMessage(sendMsg.toString());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Sends the text as given; it is dropped without notice when wsClient is null.
   */
  public void sendMessage(final String message) {
    engine.post(new EngineTask() {
      @Override
      public void run() {
        if (wsClient != null) {
          try {
            wsClient.sendMessage(message);
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }

      @Override
      public String getName() {
        return "sendMessage";
      }
    });
  }

  public void setTimeout(int timeout) {
    this.timeout = timeout;
  }

  /**
   * UNKNOWN before the first login and after logout, since both leave wsClient null.
   */
  public WSClient.State getState() {
    if (wsClient == null) {
      return  WSClient.State.UNKNOWN;
    }
    return wsClient.getState();
  }

  /**
   * True only once WSClient reports a finished login, not merely an open socket.
   */
  public boolean isConnected() {
    if (wsClient == null) {
      return false;
    }

    return wsClient.isLoggedIn();
  }

  // Logs in over the web socket to the server returned by the distribution service.
  public void loginOther(String serverOtherIp, String role, String userName,
                          String appKey, final JSONObject deviceJ) {
    ELog.d(LOG_TAG, " loginOther() start... ");

    setUsername(userName);

    engine.post(new EngineTask() {
      @Override
      public void run() {
        doLogin(serverOtherIp, role, userName, appKey, deviceJ);
      }

      @Override
      public String getName() {
        return "login";
      }
    });
  }


  /**
   * Nulls wsClient so the null-checking senders skip. Buddies, the queued Handler pings and any
   * pingTimeoutTask are left as they are, and LAN links stay open; close is what also shuts those
   * down.
   */
  public void logout() {
    ELog.v(LOG_TAG, " userManager logout start..");

    if (wsClient != null) {
      ELog.v(LOG_TAG, " wsClient close start..");
      wsClient.close();
      wsClient = null;

    }
  }

  /**
   * Any existing client is closed before it is replaced, so a relogin never leaves two server
   * sockets open. The new WSClient always reports to wsListener, and the URL is built from
   * serverIp and the app key.
   */
  private void doLogin(String serverIp, String role, String username, String userPwd, JSONObject deviceJ) {
    ELog.d(LOG_TAG, " llogin() start... ");

    if (wsClient != null) {
      ELog.w(LOG_TAG, "Warning, this use is logined, try to relogin");
      wsClient.close();
    }

    wsClient = new WSClient(wsListener);
    String url = ServerUrls.getThirdpartyUrl(serverIp, userPwd);

    wsClient.login(url, role, username, deviceJ, timeout);
  }


  /**
   * Scans every value and compares uids; null when nothing matches. The assert only fires when the
   * JVM runs with assertions enabled.
   */
  public Buddy getBuddyByUid(String othUid) {
    assert othUid != null;

    Buddy buddy = null;
    Iterator<Map.Entry<String, Buddy>> iter = buddies.entrySet().iterator();
    while (iter.hasNext()) {
      Map.Entry<String, Buddy> entry = iter.next();
      Buddy val = entry.getValue();

      if ((val.getUid() != null) && val.getUid().equals(othUid)) {
        buddy = val;
        break;
      }
    }

    return buddy;
  }

  /**
   * Scans by bid; when several buddies share a bid, the first in HashMap iteration order is
   * returned.
   */
  public Buddy getBuddyByBid(String bid) {
    assert bid != null;

    ELog.d(LOG_TAG, "getBuddy buddy bid: ", bid);
    Buddy buddy = null;

    Iterator<Map.Entry<String, Buddy>> iter = buddies.entrySet().iterator();
    while (iter.hasNext()) {
      Map.Entry<String, Buddy> entry = iter.next();
      Buddy val = entry.getValue();

      if ((val.getBid() != null) && val.getBid().equals(bid)) {
        buddy = val;
        break;
      }
    }
    return buddy;
  }

  /**
   * Returns the live map, not a copy.
   */
  public HashMap<String, Buddy> getBuddies() {
    return buddies;
  }

  /**
   * The request JSON is built on the caller's thread and sent from an EngineTask. The reply is
   * handled by the "getok" branch of assembleMsg, which stores the token.
   */
  public void requestToken() {
    final JSONObject gateMsg = new JSONObject();
    try {
      gateMsg.put("method", "getok");
    } catch (JSONException e) {
      e.printStackTrace();
    }

    engine.post(new EngineTask() {
      @Override
      public void run() {
        try {
          if (wsClient != null) {
            wsClient.sendMessage(gateMsg.toString());
          } else {
            ELog.e(LOG_TAG, "*** vendor_sdk getToken wsClient is Null ***");
          }
        } catch (IOException e) {
          e.printStackTrace();
        }
      }

      @Override
      public String getName() {
        return "getToken";
      }
    });

  }

  /**
   * The reply is handled by the "bdylist" branch of assembleMsg.
   */
  public void requestBuddyList() {
    engine.post(new EngineTask() {
      @Override
      public void run() {
        JSONObject sendMsg = new JSONObject();
        try {
          sendMsg.put("method", "bdylist");
          wsClient.sendMessage(sendMsg.toString());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public String getName() {
        return "buddyList";
      }
    });
  }

  public void addBuddy(final String uid) {
    engine.post(new EngineTask() {
      @Override
      public void run() {
        JSONObject sendMsg = new JSONObject();
        try {
          sendMsg.put("method", "addbdy");
          sendMsg.put("usr", uid);
          wsClient.sendMessage(sendMsg.toString());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public String getName() {
        return "addBuddy";
      }
    });
  }

  /**
   * Any added_bdy object carried by an on_addbdy_result message with code 4000 is merged in
   * assembleMsg.
   */
  public void requestAddBuddy(final String name) {
    engine.post(new EngineTask() {
      @Override
      public void run() {
        JSONObject httpMsg = new JSONObject();
        try {
          httpMsg.put("method", "addbdy_req");
          httpMsg.put("bdyname", name);
          wsClient.sendMessage(httpMsg.toString());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public String getName() {
        return "onAddbdyResp";
      }
    });
  }

  /**
   * allow is sent as the given int with no range check.
   */
  public void respondAddBuddy(final String reqId, final int allow) {
    engine.post(new EngineTask() {
      @Override
      public void run() {
        JSONObject httpMsg = new JSONObject();
        try {
          httpMsg.put("method", "on_addbdy_resp");
          httpMsg.put("reqid", reqId);
          httpMsg.put("allow", allow);
          wsClient.sendMessage(httpMsg.toString());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public String getName() {
        return "onAddbdyResp";
      }
    });

  }

  public void changePassword(final String oldPass, final String newPass) {
    engine.post(new EngineTask() {
      @Override
      public void run() {
        JSONObject sendMsg = new JSONObject();
        try {
          sendMsg.put("method", "repass");
          sendMsg.put("oldpass", oldPass);
          sendMsg.put("newpass", newPass);
          wsClient.sendMessage(sendMsg.toString());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public String getName() {
        return "repass";
      }
    });
  }

  public void setNickName(final String nick, final String bid) {
    engine.post(new EngineTask() {
      @Override
      public void run() {
        JSONObject sendMsg = new JSONObject();
        try {
          sendMsg.put("method", "setnick");
          sendMsg.put("bid", bid);
          sendMsg.put("nick", nick);
          wsClient.sendMessage(sendMsg.toString());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public String getName() {
        return "setNickName";
      }
    });

  }

  /**
   * Only asks the server. The local map changes only when a later devst or list message marks the
   * buddy offline.
   */
  public void removeBuddyRequest(final String bid) {
    engine.post(new EngineTask() {
      @Override
      public void run() {
        JSONObject httpMsg = new JSONObject();
        try {
          httpMsg.put("method", "rmbdy_req");
          httpMsg.put("bid", bid);
          wsClient.sendMessage(httpMsg.toString());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public String getName() {
        return "rmbdy_req";
      }
    });
  }

  /**
   * Builds a full buddy from a devst body. Missing ints become 0 through optInt, a missing bid
   * falls back to the uid, and the sender socket is attached only when the status is online.
   * Example: {"uid":"u1","name":"Cam"} in CLIENT role gives name "cam" and bid "u1".
   */
  private Buddy parseBuddy(JSONObject json, SimpleWebSocket sender) {
    Buddy buddy = new Buddy();

    String uid = json.optString("uid", null);
    String bid = json.optString("bid", null);
    String name = json.optString("name", null);
    String nick = json.optString("nick", null);
    int remoteUpg = json.optInt("remoteupg");
    int dupg = json.optInt("dupg");
    int role = json.optInt("role");

    BuddyStatus status = parseStatus(json);

    // CLIENT lowercases the name; other roles copy the name into nick when nick is absent.
    if (roleType == ICVSSRoleType.CLIENT) {
      // 别名必须是小写
      if (name != null) {
        name = name.toLowerCase();
      }
    } else {
      if (nick == null) {
        nick = name;
      }
    }

    if (bid == null) {
      bid = uid;
    }

    buddy.setNickname(nick);
    buddy.setUid(uid);
    buddy.setBid(bid);
    buddy.setName(name);
    buddy.setStatus(status);
    buddy.setDupg(dupg);
    buddy.setType(role);

    buddy.setRemoteupg(remoteUpg);

    if (status.isOnline()) {
      buddy.setWebSocket(sender);
    }

    return buddy;
  }

  /**
   * List entries carry no uid. The uid is filled in when merge joins the entry with its online
   * counterpart.
   */
  private Buddy parseOfflineBuddy(JSONObject json) {
    Buddy buddy = new Buddy();

    String name = json.optString("name", null);
    String nick = json.optString("nick", null);
    String bid = json.optString("bid", null);
    int role = json.optInt("role");
    if (roleType == ICVSSRoleType.CLIENT) {
      // 别名必须是小写
      if (StringUtils.isNotBlank(name)) {
        name = name.toLowerCase();
      }
    } else {
      if (nick == null) {
        nick = name;
      }
    }

    BuddyStatus status = parseStatus(json);

    buddy.setBid(bid);
    buddy.setName(name);
    buddy.setNickname(nick);
    buddy.setStatus(status);
    buddy.setType(role);

    return buddy;
  }

  /**
   * "stat" wins when present: any value above 0 is ONLINE, anything else OFFLINE. Without it,
   * "status" is mapped through BuddyStatus.code, and with neither the result is OFFLINE. Example:
   * {"stat":0,"status":1} gives OFFLINE because stat is present.
   */
  private BuddyStatus parseStatus(JSONObject json) {
    // 默认离线。
    BuddyStatus status;
    int stat = json.optInt("stat", -101);
    if (stat == -101) {
      int statusCode = json.optInt("status", -1);
      if (statusCode == -1) {
        status = BuddyStatus.OFFLINE;
      } else {
        status = BuddyStatus.code(statusCode);
      }
    } else {
      if (stat > 0) {
        status = BuddyStatus.ONLINE;
      } else {
        status = BuddyStatus.OFFLINE;
      }
    }

    return status;
  }

  /**
   * Online entries carry only ids, remoteupg and status; everything else comes from the matching
   * list entry.
   */
  private Buddy parseOnlineBuddy(JSONObject json, SimpleWebSocket sender) {
    Buddy buddy = new Buddy();

    String uid = json.optString("uid", null);
    String bid = json.optString("bid", null);
    int remoteUpg = json.optInt("remoteupg");
    BuddyStatus status = parseStatus(json);

    buddy.setBid(bid);
    buddy.setUid(uid);
    buddy.setRemoteupg(remoteUpg);
    buddy.setStatus(status);

    if (status.isOnline()) {
      buddy.setWebSocket(sender);
    }

    return buddy;
  }

  /**
   * Offline entries come from the array named jsonName, or from a single object when jsonName is
   * "added_bdy". Online entries come from the "onlines" array. A body without "onlines" throws
   * here, before any merge, so the buddies map stays unchanged and assembleMsg's catch swallows
   * the error.
   */
  private List<Buddy> parseBuddyList(String jsonName, JSONObject jbody, SimpleWebSocket sender) {
    List<Buddy> offlines;
    JSONArray array;
    int len;
    int i;

    if ("added_bdy".equals(jsonName)) {
      JSONObject json = jbody.optJSONObject(jsonName);
      offlines = new ArrayList<Buddy>(1);
      offlines.add(parseOfflineBuddy(json));
    } else {
      array = jbody.optJSONArray(jsonName);
      len = array.length();
      offlines = new ArrayList<Buddy>(len);

      for (i = 0; i < len; i++) {
        JSONObject json = array.optJSONObject(i);
        offlines.add(parseOfflineBuddy(json));
      }
    }

    array = jbody.optJSONArray("onlines");
    len = array.length();
    List<Buddy> onlines = new ArrayList<Buddy>(len);

    for (i = 0; i < len; i++) {
      JSONObject json = array.optJSONObject(i);
      onlines.add(parseOnlineBuddy(json, sender));
    }

    List<Buddy> buddyList = new ArrayList<Buddy>();

    // Each list entry is joined by bid with every online entry. The continue only advances k, so
    // every online entry with the same bid is merged and added. Entries with no online match are
    // returned as plain clones.
    for (i = 0; i < offlines.size(); i++) {
      Buddy buddy = offlines.get(i);

      boolean isMerged = false;
      for (int k = 0; k < onlines.size(); k++) {
        Buddy obuddy = onlines.get(k);
        if (buddy.getBid().equals(obuddy.getBid())) {
          Buddy newBuddy = buddy.clone(roleType).merge(obuddy);

          // The map update follows the devst rules: a new buddy is stored only if online; an
          // existing one that goes offline loses its server socket and stays only while it holds a
          // LAN socket; otherwise the new data is merged in.
          Buddy oldBuddy = buddies.get(newBuddy.getUid());
          if (oldBuddy == null) {
            ELog.i(LOG_TAG, "[buddies] not found ", newBuddy.toString());
            if (newBuddy.getStatus().isOnline()) {
              buddies.put(newBuddy.getUid(), newBuddy);
            }
          } else {
            if (BuddyStatus.OFFLINE == newBuddy.getStatus()) {
              oldBuddy.setWebSocket(null);
              oldBuddy.setStatus(newBuddy.getStatus());
              if (oldBuddy.getLanSocket() == null) {
                buddies.remove(newBuddy.getUid());
              }
            } else {
              oldBuddy.merge(newBuddy);
            }
          }

          isMerged = true;
          buddyList.add(newBuddy.clone(roleType));
          continue;
        }
      }

      if (!isMerged) {
        buddyList.add(buddy.clone(roleType));
      }
    }

    return buddyList;
  }

  /**
   * Routes server and LAN messages by method. Every branch except "getok" forwards the body to the
   * listener. Any exception, including a missing field, is printed and the listener is not called
   * for that message.
   */
  @Override
  public void assembleMsg(CoreEvent coreEvent) {
    JSONObject jbody = coreEvent.body;
    String method = coreEvent.method;

    try {
      if (method.equals("bdylist")) {
        parseBuddyList("bdylist", jbody, coreEvent.socket);
        listener.onMeaasgeResponse(jbody);

      } else if ("getok".equals(method)) {

        ELog.i(LOG_TAG, " METHOD_ALARM_GETOK token start---------->");

        // The token is saved to prefs, where loadToken and every URL builder read it.
        String token = jbody.optString("token");
        jbody.optLong("life");

        saveToken(token);

      } else if (method.equals("on_addbdy_result")) {
        // getInt throws when "code" is missing, so such a message never reaches the listener. Only
        // code 4000 updates buddies.
        int code = jbody.getInt("code");
        if (code == 4000) {
          parseBuddyList("added_bdy", jbody, coreEvent.socket);
        }

        listener.onMeaasgeResponse(jbody);


      } else if (method.equals("devst")) {

        Buddy buddy = parseBuddy(jbody, coreEvent.socket);

        if (buddy == null) {
          ELog.e(LOG_TAG, "create buddy from json failed");
        } else {
          // A new buddy is stored only when online. An existing buddy reported offline loses its
          // server socket but takes the new remoteupg, and it stays in the map only while a LAN
          // socket holds it.
          Buddy oldBuddy = buddies.get(buddy.getUid());

          List<Buddy> buddyList = new ArrayList<Buddy>(1);
          if (oldBuddy == null) {
            if (buddy.getStatus().isOnline()) {
              buddies.put(buddy.getUid(), buddy);
            }

            buddyList.add(buddy.clone(roleType));
          } else {
            ELog.i(LOG_TAG, "[devst] old buddy: ", oldBuddy);
            if (buddy.getStatus() == BuddyStatus.OFFLINE) {
              oldBuddy.setWebSocket(null);
              oldBuddy.setStatus(buddy.getStatus());
              oldBuddy.setRemoteupg(buddy.getRemoteupg());

              if (oldBuddy.getLanSocket() == null) {
                buddies.remove(buddy.getUid());
              }
            } else {
              oldBuddy.merge(buddy);
            }

            buddyList.add(oldBuddy.clone(roleType));
          }
          listener.onMeaasgeResponse(jbody);

        }

      } else {
        ELog.i(LOG_TAG, " \u900f\u4f20\u6570\u636e ");
        listener.onMeaasgeResponse(jbody);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * Timeout scheduled after each ping and cancelled by cancelPingTimeout when the pong arrives.
   */
  TimerTask pingTimeoutTask = null;
  /**
   * True when no ping is outstanding. pingServer clears it, and a pong or a login sets it back.
   */
  private boolean pongReceived = true;

  /**
   * Example: a ping at t with its pong before the timeout cancels the task and queues the next
   * ping at t+120 s. If no pong comes, the timeout task logs out and reports 4002. If the Handler
   * fires while a ping is still unanswered, this branch logs out and reports 4002 directly.
   */
  public void pingServer() {
    engine.post(new EngineTask() {
      @Override
      public void run() {
        if (pongReceived) {
          if (wsClient == null) {
            ELog.e(LOG_TAG, "ping is failed. null == wsClient.");
            return;
          }
          try {
            // The flag is cleared before sending so that a pong, which sets it back, is not
            // missed. The timeout below is started even when ping throws, so a failed send still
            // ends in logout.
            pongReceived = false;
            wsClient.ping();
          } catch (Exception e) {
            e.printStackTrace();
          }

          startPingTimeout();

        } else {
          ELog.e(LOG_TAG, "isGetPong is false. the last time ping is failed.");

          logout();

          listener.onPingPong(4002);
        }
      }

      @Override
      public String getName() {
        return "ping";
      }
    });
  }


  private void startPingTimeout() {
    if (engine == null) {
      ELog.e(LOG_TAG, "startPingTimeoutTask, engine is null");
      return;
    }

    // The local constant shadows the login timeout field, so setTimeout never changes the ping
    // deadline of 3000 passed to engine.schedule.
    final int timeout = 3000;
    pingTimeoutTask = engine.schedule(new EngineTask() {
      @Override
      public void run() {
        logout();

        ELog.e(LOG_TAG, "startPingTimeoutTask, onPingPong is TIMEOUT");

        listener.onPingPong(4002);

      }

      @Override
      public String getName() {
        return "Sessoin_openCallTimeoutTask";
      }
    }, timeout);
  }

  /**
   * Sets the flag first, so a pong counts even if no timeout task exists.
   */
  private void cancelPingTimeout() {
    pongReceived = true;

    if (this.pingTimeoutTask != null) {
      pingTimeoutTask.cancel();
      pingTimeoutTask = null;
    }
  }

  /**
   * stopDiscovery runs on the caller's thread. Stopping the LAN server, closing every buddy's LAN
   * socket and closing the server socket are queued to the engine. The buddies map is not cleared.
   */
  @Override
  public void close() {

    stopDiscovery();

    engine.post(new EngineTask() {
      @Override
      public void run() {
        if (lanServer != null) {
          lanServer.stop();
        }

        Iterator<Map.Entry<String, Buddy>> iter = buddies.entrySet().iterator();
        while (iter.hasNext()) {
          Map.Entry<String, Buddy> entry = iter.next();
          Buddy buddy = entry.getValue();

          ELog.d(LOG_TAG, "buddy.uid: ", buddy.getUid());

          if (buddy.getLanSocket() != null) {
            buddy.getLanSocket().close();
          }
        }

        if (wsClient != null) {
          wsClient.close();
        }
      }

      @Override
      public String getName() {
        return "UserManager_close";
      }
    });
  }

  /**
   * Device-side listener, one per accepted LAN connection. It keeps the socket and logs incoming
   * text, but sends no lanlogin reply.
   */
  private class LanServerListener implements SocketListener {
    private String uid;
    private String username;
    private boolean connected = false;
    private TcpServerSocket serverSocket;

    @Override
    public void onConnect(SimpleWebSocket socket) {
      this.serverSocket = (TcpServerSocket) socket;
    }

    @Override
    public void onBinaryMessage(byte[] buf) {
    }

    @Override
    public void onMessage(String message) {
      ELog.i(LOG_TAG, "[server] onMessage: ", message);
    }

    @Override
    public void onDisconnect(int code, String reason) {
      ELog.e(LOG_TAG, "ServerTCPListener: onDisconnect start--------------->");
    }
  }

  /**
   * Client-side listener, one per outgoing LAN connection. The first message must be a lanlogin
   * reply with code 4000, otherwise the socket is closed; later messages go to the engine
   * dispatcher.
   */
  private class LanClientListener implements SocketListener {

    boolean authenticated = false;
    private String username;
    private String uid;
    private TcpClientSocket lanSocket;

    public LanClientListener() {
    }

    @Override
    public void onConnect(SimpleWebSocket socket) {
      this.lanSocket = (TcpClientSocket) socket;
      ELog.i(LOG_TAG, "connect success");

      try {
        JSONObject httpMsg = new JSONObject();
        httpMsg.put("method", "lanlogin");
        // Sends this manager's username and userId; userId is null until a server login has
        // succeeded.
        httpMsg.put("username", UserManager.this.username);
        httpMsg.put("uid", userId);

        socket.sendMessage(httpMsg.toString());
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    @Override
    public void onBinaryMessage(byte[] buf) {
    }

    @Override
    public void onMessage(String message) {
      ELog.i(LOG_TAG, "[client] onMessage: ", message);

      if (!authenticated) {
        try {
          JSONObject loginMsg = new JSONObject(message);
          // A missing "method", "uid" or "code" makes getString or getInt throw, which closes the
          // socket through the catch below.
          if (!loginMsg.getString("method").equals("lanlogin")) {
            lanSocket.close();
            return;
          }

          this.uid = loginMsg.getString("uid");
          this.username = loginMsg.optString("username");

          if (loginMsg.getInt("code") != 4000) {
            lanSocket.close();
            return;
          }

        } catch (JSONException e) {
          e.printStackTrace();
          lanSocket.close();
          return;
        }
        // Set before the buddy is stored, so any message that follows is dispatched even while the
        // EngineTask below is still queued.
        authenticated = true;

        engine.post(new EngineTask() {
          @Override
          public void run() {
            // The IP and port come from the socket's remote address; discoveryCallback compares
            // them to spot a moved device. A new entry starts OFFLINE for server presence while
            // its LAN socket keeps it in the map.
            Buddy buddy = new Buddy();
            buddy.setUid(uid);
            buddy.setName(username);
            buddy.setLanSocket(lanSocket);
            buddy.setLanIP(lanSocket.getRemoteAddress().getAddress().getHostAddress());
            buddy.setLanPort(lanSocket.getRemoteAddress().getPort());

            Buddy oldBuddy = buddies.get(buddy.getUid());

            if (oldBuddy == null) {
              buddy.setStatus(BuddyStatus.OFFLINE);
              buddies.put(buddy.getUid(), buddy);
              addedBuddies.add(buddy.clone(roleType));
            } else {
              // An existing server buddy takes on the LAN fields through merge.
              oldBuddy.merge(buddy);
              addedBuddies.add(oldBuddy.clone(roleType));
            }
          }

          @Override
          public String getName() {
            return "ClientTCPListener_onMessage1";
          }
        });

      } else {
        // After login, LAN messages take the same dispatch path as server messages, with this
        // socket as their source.
        engine.dispatchMessage(lanSocket, null, message);
      }
    }

    @Override
    public void onDisconnect(int code, String reason) {
      // The buddy keeps its closed LAN socket; nothing here removes it from buddies.
      ELog.e(LOG_TAG, "ClientTCPListener: onDisconnect start--------------->");
    }
  }

  /**
   * Sent through coreSession.sendToDevice, not wsClient. requestId becomes the "to" field as a
   * decimal string, and "from" is the session's local uid. If building the JSON fails, whatever
   * fields were already set are still sent.
   */
  public void uploadLog(final int requestId, final int maxCount) {
    engine.post(new EngineTask() {
      String toStr = "" + requestId;

      @Override
      public void run() {
        if (StringUtils.isBlank(toStr)) {
          return;
        }

        JSONObject text = new JSONObject();
        try {
          text.put("method", "upload_log");
          text.put("from", coreSession.getLocalUid());
          text.put("to", toStr);
          text.put("count", maxCount);
        } catch (JSONException e) {
          e.printStackTrace();
        }

        try {
          coreSession.sendToDevice(text.toString());
        } catch (IOException e) {
          e.printStackTrace();
        }
      }

      @Override
      public String getName() {
        return "upload log";
      }
    });
  }

  /**
   * Same route and "to" handling as uploadLog, with the result code in place of the count.
   */
  public void uploadLogDone(final int requestId, final int result) {
    engine.post(new EngineTask() {
      String toStr = "" + requestId;

      @Override
      public void run() {
        if (StringUtils.isBlank(toStr)) {
          return;
        }

        JSONObject text = new JSONObject();
        try {
          text.put("method", "upload_log_done");
          text.put("from", coreSession.getLocalUid());
          text.put("to", toStr);
          text.put("result", result);
        } catch (JSONException e) {
          e.printStackTrace();
        }

        try {
          coreSession.sendToDevice(text.toString());
        } catch (IOException e) {
          e.printStackTrace();
        }
      }

      @Override
      public String getName() {
        return "upload log done";
      }
    });
  }

  /**
   * accountName and sdkAppKey are set by startLogin and read later by onGetServerIp on the lookup
   * thread.
   */
  private String accountName;
  private String sdkAppKey;
  /**
   * Filled by initDeviceInfo, or lazily by getVersionName.
   */
  private String versionName;
  private int versionCode;


  /**
   * Runs the blocking HTTPS lookup off the caller's thread.
   */
  class ServerIpThread extends Thread {
    private String url;
    private String userName;

    public ServerIpThread(String uName, String reqUrl) {
      this.userName = uName;
      this.url = reqUrl;
    }

    @Override
    public void run() {
      fetchServerIp(this.userName, this.url);
    }
  }

  /**
   * Does the same work as ServerIpThread.
   */
  class ServerIpRetryThread extends Thread {
    private String url;
    private String userName;

    public ServerIpRetryThread(String uName, String reqUrl) {
      this.userName = uName;
      this.url = reqUrl;
    }

    @Override
    public void run() {
      fetchServerIp(this.userName, this.url);
    }
  }

  private PrefsHelper prefs;
  /**
   * Made with the no-argument constructor, so it is bound to the Looper of the thread that
   * constructs UserManager. wsListener sends it what 1 for the token and what 2 for a ping.
   */
  Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {

      switch (msg.what) {
        case MSG_GET_TOKEN:
          requestToken();
          break;

        case MSG_PING:
          pingServer();
          break;

        default:
          break;
      }
    }
  };

  /**
   * These must match the literal 1 and 2 that wsListener passes to the handler.
   */
  private final int MSG_GET_TOKEN = 1;
  private final int MSG_PING = 2;


  /**
   * The key and account are stored before the lookup thread starts because onGetServerIp reads
   * them from that thread. initDeviceInfo also sets appContext, which the lazy PrefsHelper
   * creation relies on. dataPort is used only in the distribution URL.
   */
  public void startLogin(Context context, String mIp, String uName, String appKey, int dataPort, boolean isHttpsReq) {
    sdkAppKey = appKey;
    accountName = uName;

    initDeviceInfo(context);

    if (prefs == null) {
      prefs = new PrefsHelper(context);
    }

    String distributionUrl = ServerUrls.getDistributeServerUrl(uName, mIp, sdkAppKey, dataPort);

    // load server ip
    new ServerIpThread(uName, distributionUrl).start();

  }

  /**
   * Blocks on HTTPS. Every failure nulls the main and active addresses, then either logs in or
   * reports to the listener.
   */
  public void fetchServerIp(String uName, String reqUrl) {
    JSONObject jsonObj = null;

    try {
      Log.d(LOG_TAG, " Distribution of data url: " + reqUrl);

      HttpsURLConnection conn = SecureHttp.openConnection(reqUrl);

      int resCode = conn.getResponseCode();
      ELog.d(LOG_TAG, "get response code: ", resCode);

      if (resCode == 200) {
        InputStream inputStream = conn.getInputStream();
        StringBuilder stringBuffer = new StringBuilder();
        int b = -1;
        // Each byte becomes one char, so only single-byte (ASCII) text comes through intact;
        // multi-byte UTF-8 is not decoded.
        while ((b = inputStream.read()) != -1) {
          stringBuffer.append((char) b);
        }

        String orgStr = stringBuffer.toString();

        ELog.d(LOG_TAG, "get server ip: ", orgStr);

        if (StringUtils.isBlank(orgStr)) {
          mainServerIp = null;
          activeServerIp = null;
        } else {
          Log.d(LOG_TAG, " Distribution of data: " + orgStr);
          try {
            jsonObj = new JSONObject(orgStr);
            mainServerIp = jsonObj.optString("main");
            subServerIp =  jsonObj.optString("sub");

            activeServerIp = mainServerIp;

            ELog.d(LOG_TAG, "serverIp: ", mainServerIp);

            // Saved in prefs so other code can read the addresses without a new lookup.
            prefs.putString("server_ip", mainServerIp);
            prefs.putString("server_ip_non_core", subServerIp);

          } catch (JSONException e0) {
            e0.printStackTrace();
          }
        }
      } else {
        mainServerIp = null;
        activeServerIp = null;
      }
    } catch (IOException e) {
      mainServerIp = null;
      activeServerIp = null;
    }

    Log.d(LOG_TAG, " Distribution uName: " + uName);

    // With no user name the raw distribution JSON goes to the listener instead of a login. It is
    // null when the lookup or the parse failed.
    if (StringUtils.isBlank(uName)) {
      Log.d(LOG_TAG, " Distribution uName is null... ");
      listener.onMeaasgeResponse(jsonObj);

    } else {
      Log.d(LOG_TAG, " Distribution start login... ");

      // After a successful lookup active equals main; after a failure both are null, which
      // onGetServerIp reports as code 4005.
      wsListener.onGetServerIp(this.mainServerIp, this.activeServerIp);
    }

  }

  /**
   * deviceInfo is built only on the first call; later calls refresh just the version fields. Any
   * exception is printed, and deviceInfo stays null if it was not yet built.
   */
  private void initDeviceInfo(Context context) {
    PackageInfo pinfo;
    try {

      pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
      appContext = context;

      versionCode = pinfo.versionCode;
      versionName = pinfo.versionName;

      if (deviceInfo == null) {

        String deviceName = Build.MODEL;
        String deveiceOSVersion = Build.VERSION.RELEASE;
        String macAddress = getWifiMac(context);

        deviceInfo = new JSONObject();

        deviceInfo.put("role", 4);
        deviceInfo.put("pt", "android");
        deviceInfo.put("ver", versionCode);
        deviceInfo.put("locale", "zh_CN");
        deviceInfo.put("mac", macAddress);
        deviceInfo.put("model", deviceName);
        deviceInfo.put("osVer", deveiceOSVersion);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The value becomes deviceInfo's "mac" field.
   */
  public String getWifiMac(Context context) {
    WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
    return wifiInfo.getMacAddress();
  }

  /**
   * Gives 32 lowercase hex characters, two per byte, with leading zeros kept. Example: byte 0x0a
   * gives temp 10, which is below 16, so "0" then "a" are appended. getBytes uses the platform
   * default charset.
   */
  public static String md5Hex(String message) {
    MessageDigest digest = null;
    try {
      digest = MessageDigest.getInstance("MD5");
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }

    digest.update(message.getBytes());
    byte[] mb = digest.digest();
    StringBuffer hexstr = new StringBuffer();

    for (int i = 0; i < mb.length; i++) {
      int temp = ((int) mb[i]) & 0xFF;
      if (temp < 16) {
        hexstr.append(0);
      }
      hexstr.append(Integer.toHexString(temp));
    }

    return hexstr.toString();
  }


  /**
   * Builds a picture download URL on the main server.
   */
  public URL buildAlarmPicDownUrl(String uname, String fname) {
    // Returns null when the built string is not a valid URL. It uses the current userId and the
    // last token from prefs.
    String url = ServerUrls.getAlarmPicDownUrl(mainServerIp, getUserId(), loadToken(), uname, fname);

    URL theUrl = null;

    try {
      theUrl = new URL(url);
    } catch (MalformedURLException e1) {
      e1.printStackTrace();
    }

    return theUrl;
  }


  /**
   * Builds a file download URL on the main server.
   */
  public URL buildFileDownUrl(String uname, String fname) {
    // Same as buildAlarmPicDownUrl but through the file-download path; null when malformed.
    String url = ServerUrls.getFileDownUrl(mainServerIp, getUserId(), loadToken(), uname, fname);

    URL theUrl = null;

    try {
      theUrl = new URL(url);
    } catch (MalformedURLException e1) {
      e1.printStackTrace();
    }

    return theUrl;
  }


  /**
   * When versionName is blank, this needs appContext, which only initDeviceInfo sets, so
   * startLogin must have run first.
   */
  public String getVersionName() {
    if (StringUtils.isBlank(versionName)) {
      try {
        PackageInfo pinfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), PackageManager.GET_CONFIGURATIONS);

        versionCode = pinfo.versionCode;
        versionName = pinfo.versionName;
      } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
      }
    }

    return versionName;
  }

  /**
   * Called by the "getok" branch of assembleMsg. prefs is created from appContext if startLogin
   * has not made it yet.
   */
  public void saveToken(String token) {

    if (prefs == null) {
      prefs = new PrefsHelper(appContext);
    }

    prefs.putString("token", token);

  }

  /**
   * Returns whatever the last getok reply stored.
   */
  public String loadToken() {

    if (prefs == null) {
      prefs = new PrefsHelper(appContext);
    }

    String token = prefs.getString("token");

    return token;
  }

  // The following URLs are built on the sub server.
  public String buildShadowSettingsUrl(String fname, Long value) {
    // Each builder reads the token from prefs on every call, so URLs built before the next getok
    // reply carry the older token.
    return ServerUrls.getShadowSettingsUrl(subServerIp, getUserId(), loadToken(), fname, value);
  }

  public String buildShadowStateUrl(String fname) {
    return ServerUrls.getShadowStateUrl(subServerIp, getUserId(), loadToken(), fname);
  }

  public String buildUpdateShadowSettingsUrl(String fname) {
    return ServerUrls.getUpdateShadowSettingsUrl(subServerIp, getUserId(), loadToken(), fname);
  }

  public String buildLockOffRemindUrl(String fname, int type) {
    return ServerUrls.getLockOffRemindUrl(subServerIp, getUserId(), loadToken(), fname, type);
  }

  public String buildLockOffRemindRangeUrl(String fname, long from, long to, int page, int pageSize) {
    return ServerUrls.getLockOffRemindRangeUrl(subServerIp, getUserId(), loadToken(), fname, from, to, page, pageSize);
  }

  public String buildLockOffTokenUrl() {
    return ServerUrls.getLockOffTokenUrl(subServerIp, getUserId(), loadToken());
  }

  public String buildLockOffRemindRangeAltUrl(String fname, long from, long to, int page, int pageSize) {
    return ServerUrls.getLockOffRemindRangeAltUrl(subServerIp, getUserId(), loadToken(), fname, from, to, page, pageSize);
  }

  public String buildLockOffTokenAltUrl() {
    return ServerUrls.getLockOffTokenAltUrl(subServerIp, getUserId(), loadToken());
  }



  /**
   * The from argument is sent as the "to" field, and the message's "from" is the session's local
   * uid.
   */
  public void switchCamera(final String from) {

    engine.post(new EngineTask() {
      @Override
      public void run() {

        JSONObject cameraMsg = new JSONObject();
        try {

          cameraMsg.put("method", "camera_switch");
          cameraMsg.put("from", coreSession.getLocalUid());
          cameraMsg.put("to", from);

          wsClient.sendMessage(cameraMsg.toString());

        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public String getName() {
        return "camera_switch";
      }
    });

  }


  /**
   * Same addressing as switchCamera, plus the caller's type value.
   */
  public void switchPhone(final String from, final int type) {

    engine.post(new EngineTask() {
      @Override
      public void run() {

        JSONObject cameraMsg = new JSONObject();
        try {

          cameraMsg.put("method", "switch_phone");
          cameraMsg.put("from", coreSession.getLocalUid());
          cameraMsg.put("to", from);
          cameraMsg.put("type", type);

          wsClient.sendMessage(cameraMsg.toString());

        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public String getName() {
        return "switch_phone";
      }
    });

  }

}
