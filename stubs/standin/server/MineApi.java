/*
 * Stand-in backend (not part of the app): the personal-centre endpoints (profile changes, addresses, messages, feedback, settings, about).
 * User/saveUserImg, saveNickName, changePassword, checkOldMobile, saveMobile, getQQ, setFeedBack, setCoursePush,
 * the address book (MineAddresses), Message/getMessage, Publics/getDownQrCode, Publics/getCopyright, Config/getAboutUs.
 * Seed ("mine" in seed.json): qq, about {app_name, mobile, weibo, weixin}, copyright (HTML body), notices (system
 * messages every user sees, {title, message, add_time}).
 * For other areas: addMessage(uid, title, message) adds a message to the user's list; address(uid, addressId) gives
 * the user's address as AddressInfoModel JSON. For tests: feedbackOf(uid) reads the stored feedback texts.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.geom.Area;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Reply;
import standin.server.StandInServer.Request;
import standin.server.StandInServer.Upload;
import standin.server.UserApi.User;

public final class MineApi {
    private static final int PAGE_SIZE = 10;
    /** How long a successful checkOldMobile allows saveMobile. */
    private static final long OLD_MOBILE_WINDOW_MS = 10 * 60 * 1000L;

    private static final class Message {
        final int uid;
        final String title;
        final String message;
        final long add_time;

        Message(int uid, String title, String message, long addTime) {
            this.uid = uid;
            this.title = title;
            this.message = message;
            this.add_time = addTime;
        }
    }

    private static final class Feedback {
        final int uid;
        final String content;
        final long add_time = System.currentTimeMillis() / 1000;

        Feedback(int uid, String content) {
            this.uid = uid;
            this.content = content;
        }
    }

    private final StandInServer server;
    private final UserApi users;
    private final JsonObject seed;
    private MineAddresses addressBook;
    /** Seeded notices (uid 0, seen by everyone) and per-user messages, in the order added. */
    private final List<Message> messages = new ArrayList<>();
    private final List<Feedback> feedback = new ArrayList<>();
    /** User id → when checkOldMobile last succeeded for that user. */
    private final Map<Integer, Long> oldMobileVerified = new HashMap<>();
    private final byte[] qrCodePng = placeholderPng();

    private MineApi(StandInServer server) {
        this.server = server;
        this.users = server.users;
        this.seed = server.store.seedObject("mine");
        for (JsonElement e : Store.array(seed, "notices")) {
            JsonObject n = e.getAsJsonObject();
            messages.add(new Message(0, n.get("title").getAsString(), n.get("message").getAsString(),
                    n.get("add_time").getAsLong()));
        }
    }

    static MineApi register(StandInServer server) {
        MineApi api = new MineApi(server);
        server.route("User/saveUserImg", api::saveUserImg);
        server.route("User/saveNickName", api::saveNickName);
        server.route("User/changePassword", api::changePassword);
        server.route("User/checkOldMobile", api::checkOldMobile);
        server.route("User/saveMobile", api::saveMobile);
        server.route("User/getQQ", r -> Reply.ok("获取成功", Store.str(api.seed, "qq")));
        server.route("User/setFeedBack", api::setFeedBack);
        server.route("User/setCoursePush", api::setCoursePush);
        server.route("Message/getMessage", api::getMessage);
        server.route("Publics/getDownQrCode", api::getDownQrCode);
        server.route("Publics/getCopyright", r -> Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>版权声明</title></head>"
                + "<body>" + Store.str(api.seed, "copyright") + "</body></html>"));
        server.route("Config/getAboutUs", r -> Reply.ok("获取成功", api.seed.getAsJsonObject("about")));
        api.addressBook = new MineAddresses(server);
        return api;
    }

    /** Adds a system message to the user's list (Message/getMessage), dated now. */
    public void addMessage(int uid, String title, String message) {
        messages.add(new Message(uid, title, message, System.currentTimeMillis() / 1000));
    }

    /** The user's address with that id, as the app's AddressInfoModel JSON; ApiError when not found or not owned. */
    public JsonObject address(int uid, String addressId) throws ApiError {
        return addressBook.address(uid, addressId);
    }

    /** The feedback texts the user sent, oldest first (for tests). */
    public List<String> feedbackOf(int uid) {
        List<String> list = new ArrayList<>();
        for (Feedback f : feedback) {
            if (f.uid == uid) {
                list.add(f.content);
            }
        }
        return list;
    }

    private Reply saveUserImg(Request r) throws ApiError {
        User u = users.require(r);
        Upload image = r.files.get("image");
        if (image == null || image.bytes.length == 0) {
            throw new ApiError("请选择头像图片");
        }
        if (!image.contentType.startsWith("image/")) {
            String guessed = URLConnection.guessContentTypeFromName(image.fileName);
            image = new Upload(image.fileName, guessed != null ? guessed : "image/jpeg", image.bytes);
        }
        u.head_pic = server.store.saveFile(r.origin, image);
        return Reply.ok("头像修改成功", null);
    }

    private Reply saveNickName(Request r) throws ApiError {
        User u = users.require(r);
        String name = r.param("nick_name").trim();
        if (name.isEmpty()) {
            throw new ApiError("昵称不能为空");
        }
        u.nick_name = name;
        return Reply.ok("昵称修改成功", null);
    }

    private Reply changePassword(Request r) throws ApiError {
        User u = users.require(r);
        if (!users.passwordMatches(u, r.param("old_password"))) {
            throw new ApiError("原密码错误");
        }
        String password = r.param("new_password");
        if (password.isEmpty()) {
            throw new ApiError("新密码不能为空");
        }
        if (!password.equals(r.param("new_password_confirm"))) {
            throw new ApiError("两次密码不一致");
        }
        users.setPassword(u, password);
        addMessage(u.id, "密码修改提醒", "您的登录密码已修改，如非本人操作请及时联系客服。");
        return Reply.ok("密码修改成功", null);
    }

    private Reply checkOldMobile(Request r) throws ApiError {
        User u = users.require(r);
        if (!u.mobile.equals(r.param("mobile").trim())) {
            throw new ApiError("手机号与当前绑定的手机号不一致");
        }
        users.checkCode(u.mobile, r.param("code"));
        oldMobileVerified.put(u.id, System.currentTimeMillis());
        return Reply.ok("验证成功", null);
    }

    private Reply saveMobile(Request r) throws ApiError {
        User u = users.require(r);
        Long verified = oldMobileVerified.get(u.id);
        if (verified == null || verified + OLD_MOBILE_WINDOW_MS < System.currentTimeMillis()) {
            throw new ApiError("请先验证原手机号");
        }
        String mobile = r.param("new_mobile").trim();
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiError("手机号格式不正确");
        }
        if (users.byMobile(mobile) != null) {
            throw new ApiError("该手机号已注册");
        }
        oldMobileVerified.remove(u.id);
        u.mobile = mobile;
        addMessage(u.id, "手机号更换提醒", "您的绑定手机号已更换为 " + mobile.substring(0, 3) + "****"
                + mobile.substring(7) + "，请使用新手机号登录。");
        return Reply.ok("手机号修改成功", null);
    }

    private Reply setFeedBack(Request r) throws ApiError {
        User u = users.require(r);
        String content = r.param("content").trim();
        if (content.isEmpty()) {
            throw new ApiError("请填写反馈内容");
        }
        feedback.add(new Feedback(u.id, content));
        return Reply.ok("感谢您的反馈", null);
    }

    private Reply setCoursePush(Request r) throws ApiError {
        User u = users.require(r);
        u.is_push = u.is_push == 1 ? 0 : 1;
        return Reply.ok(u.is_push == 1 ? "已开启直播课提醒" : "已关闭直播课提醒", users.payload(u, r));
    }

    /** The user's messages and the notices, newest first. */
    private Reply getMessage(Request r) throws ApiError {
        User u = users.require(r);
        List<Message> mine = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message m = messages.get(i);
            if (m.uid == 0 || m.uid == u.id) {
                mine.add(m);
            }
        }
        mine.sort((a, b) -> Long.compare(b.add_time, a.add_time));
        JsonArray data = new JsonArray();
        for (Message m : r.page(mine, PAGE_SIZE)) {
            JsonObject o = new JsonObject();
            o.addProperty("title", m.title);
            o.addProperty("message", m.message);
            o.addProperty("add_time", m.add_time);
            data.add(o);
        }
        return Reply.ok("获取成功", data);
    }

    private Reply getDownQrCode(Request r) {
        JsonObject data = new JsonObject();
        data.addProperty("img", server.store.putFile(r.origin, "down_qrcode.png", "image/png", qrCodePng));
        return Reply.ok("获取成功", data);
    }

    /** The download QR picture: a plain placeholder (black frame on white). */
    private static byte[] placeholderPng() {
        Area frame = new Area(new Rectangle(10, 10, 180, 180));
        frame.subtract(new Area(new Rectangle(30, 30, 140, 140)));
        return Store.png(200, 200, Color.WHITE, Color.BLACK, frame);
    }
}
