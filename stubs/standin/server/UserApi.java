/*
 * Stand-in backend (not part of the app): the users, their tokens and SMS codes, and the account endpoints
 * User/sendSmsCode, User/register, User/login, User/setRetrieve and User/setUserInfo.
 * The SMS gateway's part is the server's log: a sent code is printed there (and smsCode(mobile) reads it in tests).
 */
package standin.server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Reply;
import standin.server.StandInServer.Request;

/**
 * Keeps accounts, login tokens and pending SMS codes in memory and serves the account routes that
 * register() binds on the server. Each phone number holds at most one pending six-digit code,
 * which a new send replaces and which lasts ten minutes. checkCode() removes a code once it
 * matches, so register and password reset each use one up. Ids count up from the list size, so the
 * first account is 1, and passwords are kept as the SHA-256 hex of "id:password". Each login adds
 * a fresh random 16-byte hex token to byToken, and require() resolves later requests through that
 * map.
 */
public final class UserApi {
    private static final long CODE_LIFETIME_MS = 10 * 60 * 1000L;

    /** One account. */
    public static final class User {
        public int id;
        public String mobile;
        String passwordHash;
        public String nick_name;
        /** An absolute URL, or "" for the server's default avatar. */
        public String head_pic = "";
        public int is_push = 1;
        public String inviter_id;
        public String chat_user_name;
        public String chat_password;
        public final long add_time = System.currentTimeMillis() / 1000;
    }

    private static final class Code {
        final String code;
        final long expires;

        Code(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> byToken = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();

    static UserApi register(StandInServer server) {
        UserApi api = new UserApi();
        server.route("User/sendSmsCode", api::sendSmsCode);
        server.route("User/register", api::register);
        server.route("User/login", api::login);
        server.route("User/setRetrieve", api::setRetrieve);
        server.route("User/setUserInfo", r -> Reply.ok("获取成功", api.payload(api.require(r), r)));
        return api;
    }

    /** The user the request's token belongs to. */
    public User require(Request r) throws ApiError {
        User u = byToken.get(r.token);
        if (u == null) {
            throw new ApiError("请先登录");
        }
        return u;
    }

    public User byMobile(String mobile) {
        for (User u : users) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    public User byId(int id) {
        for (User u : users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    /** The last code sent to the phone and not yet used, or null (for tests: the SMS the user would read). */
    public String smsCode(String mobile) {
        Code c = codes.get(mobile);
        return c == null ? null : c.code;
    }

    /** Checks the code sent to the phone; a matching code is used up. */
    public void checkCode(String mobile, String code) throws ApiError {
        Code c = codes.get(mobile);
        if (c == null || c.expires < System.currentTimeMillis() || !c.code.equals(code.trim())) {
            throw new ApiError("验证码错误");
        }
        codes.remove(mobile);
    }

    public boolean passwordMatches(User u, String password) {
        return u.passwordHash.equals(hash(u.id, password));
    }

    public void setPassword(User u, String password) {
        u.passwordHash = hash(u.id, password);
    }

    /** The user as the app's UserInfoModel reads it, with the token the request came with. */
    public JsonObject payload(User u, Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(u.id));
        o.addProperty("token", tokenOf(u, r));
        o.addProperty("nick_name", u.nick_name);
        o.addProperty("head_pic", head(u, r));
        o.addProperty("mobile", u.mobile);
        o.addProperty("is_push", u.is_push);
        o.addProperty("chat_user_name", u.chat_user_name);
        o.addProperty("chat_password", u.chat_password);
        return o;
    }

    /** The user's avatar URL, the default one when none is set (or no such user). */
    String head(User u, Request r) {
        return u == null || u.head_pic.isEmpty() ? Store.url(r.origin, Store.DEFAULT_HEAD) : u.head_pic;
    }

    private String tokenOf(User u, Request r) {
        return byToken.get(r.token) == u ? r.token : "";
    }

    private Reply sendSmsCode(Request r) throws ApiError {
        String mobile = r.param("mobile").trim();
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiError("手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, new Code(code, System.currentTimeMillis() + CODE_LIFETIME_MS));
        StandInServer.log("SMS to " + mobile + ": 验证码 " + code);
        return Reply.ok("验证码已发送", null);
    }

    private Reply register(Request r) throws ApiError {
        String mobile = r.param("mobile").trim();
        String password = r.param("password");
        if (mobile.isEmpty() || password.isEmpty()) {
            throw new ApiError("手机号和密码不能为空");
        }
        if (byMobile(mobile) != null) {
            throw new ApiError("该手机号已注册");
        }
        String inviter = r.param("inviter_id").trim();
        if (!inviter.isEmpty() && (!inviter.matches("\\d+") || byId(Integer.parseInt(inviter)) == null)) {
            throw new ApiError("邀请码不存在");
        }
        checkCode(mobile, r.param("code"));
        User u = new User();
        u.id = users.size() + 1;
        u.mobile = mobile;
        u.nick_name = "用户" + mobile.substring(mobile.length() - 4);
        u.inviter_id = inviter;
        u.chat_user_name = "u" + u.id;
        u.chat_password = Long.toHexString(random.nextLong());
        setPassword(u, password);
        users.add(u);
        return Reply.ok("注册成功", null);
    }

    private Reply login(Request r) throws ApiError {
        User u = byMobile(r.param("mobile").trim());
        if (u == null) {
            throw new ApiError("该手机号未注册");
        }
        if (!passwordMatches(u, r.param("password"))) {
            throw new ApiError("密码错误");
        }
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        String token = StandInServer.hex(bytes);
        byToken.put(token, u);
        JsonObject data = payload(u, r);
        data.addProperty("token", token);
        return Reply.ok("登录成功", data);
    }

    private Reply setRetrieve(Request r) throws ApiError {
        String mobile = r.param("mobile").trim();
        User u = byMobile(mobile);
        if (u == null) {
            throw new ApiError("该手机号未注册");
        }
        String password = r.param("password");
        if (password.isEmpty() || !password.equals(r.param("repwd"))) {
            throw new ApiError("两次密码不一致");
        }
        checkCode(mobile, r.param("code"));
        setPassword(u, password);
        return Reply.ok("密码已重置", null);
    }

    private static String hash(int id, String password) {
        return StandInServer.hex(StandInServer.digest("SHA-256", id + ":" + password));
    }
}
