// Stand-in for the iCasa cloud's account APIs: A127 login, A123 register, A124 account check, A125 SMS code,
// A126 password reset, against the server's users.
package com.velrifen.stub.cloud;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public class LoginApi {

    /** SMS codes sent (A125): smsToken -> {account, code}. */
    private static final Map<String, String[]> SMS = new ConcurrentHashMap<>();
    /** The last code sent to each account. */
    private static final Map<String, String> LAST = new ConcurrentHashMap<>();
    private static final Random RANDOM = new Random();

    public static void register(CloudServer server) {
        server.onReset(() -> {
            SMS.clear();
            LAST.clear();
        });
        server.on("/auth/login", r -> login(server, r));
        server.on("/auth/mobile_verify", r -> "{\"ret\":0,\"isExist\":" + (server.findUser(account(r)) != null ? 1 : 0) + "}");
        server.on("/auth/sms_verify", r -> sendSms(r));
        server.on("/auth/register", r -> register(server, r));
        server.on("/auth/reset_password", r -> resetPassword(server, r));
    }

    /** The last code texted to a phone number or email (what the user reads on the phone). */
    public static String smsCode(String account) {
        return account == null ? null : LAST.get(account);
    }

    private static String account(CloudRequest r) {
        String mobile = r.param("mobile");
        return mobile != null && !mobile.isEmpty() ? mobile : r.param("email");
    }

    private static String login(CloudServer server, CloudRequest r) throws CloudError {
        CloudServer.User u = server.findUser(r.param("mobile"));
        if (u == null) {
            throw new CloudError(10002, "Account does not exist");
        }
        if (!u.password.equals(r.param("password"))) {
            throw new CloudError(10003, "Wrong password");
        }
        CloudServer.Session s = server.login(server.session(r), u);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", u.id);
        user.put("name", u.name);
        user.put("email", u.email);
        user.put("mobile", u.mobile);
        user.put("avatarUrl", u.avatarUrl);
        user.put("sex", u.sex);
        user.put("birthday", u.birthday);
        user.put("height", u.height);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("ret", 0);
        answer.put("msg", "success");
        answer.put("user", user);
        answer.put("token", s.token);
        return CloudServer.json(answer);
    }

    private static String sendSms(CloudRequest r) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        String token = CloudServer.id();
        SMS.put(token, new String[]{account(r), code});
        LAST.put(account(r), code);
        return "{\"ret\":0,\"sms\":\"" + code + "\",\"smsToken\":\"" + token + "\"}";
    }

    private static String register(CloudServer server, CloudRequest r) throws CloudError {
        String mobile = r.param("mobile");
        String email = r.param("email");
        if (server.findUser(mobile) != null || (email != null && server.findUser(email) != null)) {
            throw new CloudError(10004, "Account already registered");
        }
        if (smsCode(mobile) == null && (email == null || smsCode(email) == null)) {
            throw new CloudError(10005, "Account not verified");
        }
        server.addUser(mobile, r.param("countryCode"), email, r.param("password"));
        return CloudServer.ok();
    }

    private static String resetPassword(CloudServer server, CloudRequest r) throws CloudError {
        String[] sms = SMS.get(String.valueOf(r.param("smsToken")));
        if (sms == null || !sms[1].equals(r.param("sms"))) {
            throw new CloudError(10006, "Wrong verification code");
        }
        CloudServer.User u = server.findUser(sms[0]);
        if (u == null) {
            throw new CloudError(10002, "Account does not exist");
        }
        u.password = r.param("password");
        SMS.remove(r.param("smsToken"));
        return CloudServer.ok();
    }
}
