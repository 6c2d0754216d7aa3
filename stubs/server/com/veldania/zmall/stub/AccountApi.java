package com.veldania.zmall.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.UUID;

/**
 * Accounts: SMS codes, register, login (password, SMS code, right after registering), user info
 * with the session cookie, password reset, and the partner ("大资") login on its own HTTPS host.
 * SMS codes are kept per phone in data "smsCodes" (the last one sent; it is printed on the console,
 * the stand-in for SMS delivery); login codes, handed from a login to the user-info call, in
 * "loginCodes". Refusals are answered in the head.
 */
final class AccountApi {

    static final String PARTNER_HOST = "www.partner-shop.example";
    /** What the app signs with (UrlSigner / LoginDzActivity: "YOUR_SIGN_SALT"). */
    private static final String SIGN_SALT = "YOUR_SIGN_SALT";
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountApi() {
    }

    static void register(MallServer s) {
        String host = MallServer.MALL_HOST;
        s.on(host, "/api/sms/send", r -> {
            String phone = r.param("phone");
            // type 0 SMS login, 1 register, 2 reset password
            boolean registered = byPhone(s, phone) != null;
            if ("1".equals(r.param("type")) == registered) {
                return s.fail(422, registered ? "该手机号已注册" : "该手机号未注册");
            }
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            codes(s, "smsCodes").addProperty(phone, code);
            System.out.println("[SMS] " + phone + ": 验证码 " + code);
            return s.ok("验证码已发送");
        });
        s.on(host, "/api/login", r -> {
            JsonObject user;
            if ("1".equals(r.param("loginType"))) {
                user = byPhone(s, r.param("userName"));
                if (user == null || !takeSmsCode(s, r.param("userName"), r.param("passWord"))) {
                    return code(401, "验证码错误", null);
                }
            } else {
                user = byName(s, r.param("userName"));
                if (user == null || !user.has("password")
                        || !MallServer.md5(user.get("password").getAsString()).equals(r.param("passWord"))) {
                    return code(401, "用户名或密码错误", null);
                }
            }
            return code(200, "ok", loginCode(s, user));
        });
        // Right after registering (RegisterCommitActivity): the phone alone, once.
        s.on(host, "/api/login/registered", r -> {
            JsonObject user = byPhone(s, r.param("userName"));
            if (user == null || user.remove("justRegistered") == null) {
                return code(401, "请先注册", null);
            }
            return code(200, "ok", loginCode(s, user));
        });
        s.on(host, "/api/user/info", r -> {
            JsonElement userName = codes(s, "loginCodes").remove(r.param("code"));
            if (userName == null) {
                return s.envelope(401, "登录已失效,请重新登录", null);
            }
            return s.json(s.ok(publicInfo(byName(s, userName.getAsString()))), s.login(userName.getAsString()));
        });
        s.on(host, "/api/user/register", r -> {
            String phone = r.param("account");
            if (byPhone(s, phone) != null) {
                return s.envelope(422, "该手机号已注册", null);
            }
            if (!takeSmsCode(s, phone, r.param("validate"))) {
                return s.envelope(422, "验证码错误", null);
            }
            JsonObject user = new JsonObject();
            user.addProperty("userId", String.valueOf(1001 + s.data.getAsJsonArray("users").size()));
            user.addProperty("userName", phone);
            user.addProperty("name", r.param("nick").isEmpty() ? phone : r.param("nick"));
            user.addProperty("phone", phone);
            user.addProperty("image", "http://mall.example/img/avatar.png");
            user.addProperty("zsb", 0);
            user.addProperty("justRegistered", true);
            s.data.getAsJsonArray("users").add(user);
            return s.ok(publicInfo(user));
        });
        s.on(host, "/api/user/updatePwd", r -> {
            JsonObject user = byPhone(s, r.param("mobile"));
            if (user == null) {
                return s.envelope(422, "该手机号未注册", null);
            }
            if (!takeSmsCode(s, r.param("mobile"), r.param("verifyNum"))) {
                return s.envelope(422, "验证码错误", null);
            }
            if (r.param("pwd").isEmpty()) {
                return s.envelope(422, "密码不能为空", null);
            }
            user.addProperty("password", r.param("pwd"));
            return s.ok(publicInfo(user));
        });
        s.on(PARTNER_HOST, "/admin/login/loginapi", r -> partnerLogin(s, r.body));
    }

    /**
     * The partner's plain-text login: "login#user^password^ctime^key", key = md5 of the rest with
     * md5(salt) in its place; answers "suc#user^nickname^jinbi^truename^idcard" or "fail#0|1|key",
     * UTF-8 without a charset in the header (the app re-decodes it from ISO-8859-1).
     */
    private static MallServer.Reply partnerLogin(MallServer s, String body) {
        String[] parts = body.substring(body.indexOf('#') + 1).split("\\^");
        String answer;
        if (parts.length != 4 || !MallServer.md5("login#" + parts[0] + "^" + parts[1] + "^" + parts[2] + "^"
                + MallServer.md5(SIGN_SALT)).equals(parts[3])) {
            answer = "fail#key";
        } else {
            JsonObject user = MallApi.find(s.data.getAsJsonArray("partnerUsers"), "username", parts[0]);
            if (user == null || !user.get("password").getAsString().equals(parts[1])) {
                answer = "fail#0";
            } else if (user.has("locked")) {
                answer = "fail#1";
            } else {
                answer = "suc#" + String.join("^", parts[0], user.get("nickname").getAsString(),
                        user.get("jinbi").getAsString(), user.get("truename").getAsString(),
                        user.get("idcard").getAsString());
            }
        }
        return new MallServer.Reply("text/plain", answer.getBytes(StandardCharsets.UTF_8), null);
    }

    /** The answer the app reads as a Code: head.code / head.desc, body.code. */
    private static JsonObject code(int status, String desc, String code) {
        JsonObject head = new JsonObject();
        head.addProperty("code", status);
        head.addProperty("desc", desc);
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        JsonObject answer = new JsonObject();
        answer.add("head", head);
        answer.add("body", body);
        return answer;
    }

    private static String loginCode(MallServer s, JsonObject user) {
        String code = UUID.randomUUID().toString();
        codes(s, "loginCodes").addProperty(code, user.get("userName").getAsString());
        return code;
    }

    /** Whether the code is the one last sent to the phone; a right code is used up. */
    private static boolean takeSmsCode(MallServer s, String phone, String code) {
        JsonElement sent = codes(s, "smsCodes").get(phone);
        if (sent == null || !sent.getAsString().equals(code)) {
            return false;
        }
        codes(s, "smsCodes").remove(phone);
        return true;
    }

    private static JsonObject codes(MallServer s, String key) {
        if (!s.data.has(key)) {
            s.data.add(key, new JsonObject());
        }
        return s.data.getAsJsonObject(key);
    }

    /** By user name or phone, as the login screen asks for either. */
    private static JsonObject byName(MallServer s, String name) {
        JsonObject user = MallApi.find(s.data.getAsJsonArray("users"), "userName", name);
        return user != null ? user : byPhone(s, name);
    }

    private static JsonObject byPhone(MallServer s, String phone) {
        return MallApi.find(s.data.getAsJsonArray("users"), "phone", phone);
    }

    private static JsonObject publicInfo(JsonObject user) {
        JsonObject info = new JsonObject();
        for (String key : new String[]{"userId", "userName", "name", "image"}) {
            info.add(key, user.get(key));
        }
        return info;
    }
}
