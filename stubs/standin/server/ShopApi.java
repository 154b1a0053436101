/*
 * Stand-in backend (not part of the app): the course and order endpoints (CourseCategory/*, Order/*, the user's courses, schedules, history and downloads).
 *
 * The catalogue (courses, lessons, teachers) is ShopCatalog, from the "shop" section of seed.json. State kept here:
 * orders (Order/confirmPay), watch history (recorded by CourseCategory/getCourseVideo) and handout downloads
 * (User/setDownload). Owning a course means having a PAID order for it (order_status >= 2).
 *
 * Payment completes outside (Alipay / WeChat): no endpoint marks an order paid. Test hooks (a test's own Java calls):
 *   markPaid(orderId)                          order_status 1 -> 2, buy_number + 1, a "支付成功" message
 *   ship(orderId, expressName, expressNumber)  a paid order with physical goods (is_book) -> 3 已发货, first trace
 *   addTrace(orderId, context)                 one more courier trace (newest first in Order/getExpress)
 *   receive(orderId)                           a shipped order -> 4 已完成, trace "已签收"
 *   latestOrderId(uid)                         the id of the user's newest order, or null
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.server.ShopCatalog.Course;
import standin.server.ShopCatalog.Lesson;
import standin.server.ShopCatalog.Teacher;
import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Reply;
import standin.server.StandInServer.Request;
import standin.server.UserApi.User;

import static standin.server.StandInServer.urlEncode;

public final class ShopApi {
    private static final int PAGE_SIZE = 10;
    private static final String ALIPAY_APP_ID = "2021000000000000";
    private static final String WX_APP_ID = "wx00000000000000aa";
    private static final String WX_MCH_ID = "1900000000";

    private static final class Trace {
        final long time;
        final String context;

        Trace(long time, String context) {
            this.time = time;
            this.context = context;
        }
    }

    private static final class Order {
        int id;
        String sn;
        int uid;
        Course course;
        boolean group;
        int payType;
        BigDecimal total;
        /** 1 已确认未支付, 2 已支付待发货, 3 已发货, 4 已完成. */
        int status = 1;
        long addTime;
        long payTime;
        /** The address (AddressInfoModel JSON) for physical goods, else null. */
        JsonObject address;
        String buyName;
        String buyMobile;
        String buyId;
        String expressName;
        String expressNumber;
        final List<Trace> traces = new ArrayList<>();
    }

    /** One watched lesson of a user. */
    private static final class Watch {
        final int uid;
        final Lesson lesson;
        final long first;
        long last;

        Watch(int uid, Lesson lesson, long now) {
            this.uid = uid;
            this.lesson = lesson;
            this.first = now;
            this.last = now;
        }
    }

    /** One downloaded handout of a user. */
    private static final class Download {
        final int uid;
        final Lesson lesson;
        long time;

        Download(int uid, Lesson lesson, long time) {
            this.uid = uid;
            this.lesson = lesson;
            this.time = time;
        }
    }

    private final StandInServer server;
    private final ShopCatalog catalog;
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, Watch> history = new LinkedHashMap<>();
    private final Map<String, Download> downloads = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextOrderId = 10001;

    private ShopApi(StandInServer server) {
        this.server = server;
        catalog = new ShopCatalog(server.store.seedObject("shop"), now(), server.store);
    }

    static ShopApi register(StandInServer server) {
        ShopApi api = new ShopApi(server);
        server.route("CourseCategory/getCoursesList", api::getCoursesList);
        server.route("CourseCategory/getBannerCourses", api::getBannerCourses);
        server.route("CourseCategory/getCoursesInfo", api::getCoursesInfo);
        server.route("CourseCategory/getCourseVideo", api::getCourseVideo);
        server.routePrefix("CourseCategory/replay/", api::replay);
        server.route("Order/confirmOrder", api::confirmOrder);
        server.route("Order/confirmPay", api::confirmPay);
        server.route("Order/getOrderList", api::getOrderList);
        server.route("Order/getOrderInfo", api::getOrderInfo);
        server.route("Order/getExpress", api::getExpress);
        server.route("User/getMyAg", api::getMyAg);
        server.route("User/getMyClassSchedule", api::getMyClassSchedule);
        server.route("User/getMyCourse", api::getMyCourse);
        server.route("User/getMyCourseInfo", api::getMyCourseInfo);
        server.route("User/setDownload", api::setDownload);
        server.route("User/getDownload", api::getDownload);
        server.route("User/getHistoryList", api::getHistoryList);
        server.route("Publics/classList", r -> Reply.html(api.catalog.classListPage(api.catalog.course(r.param("id")), now())));
        return api;
    }

    // ---- test hooks (payment and courier happen outside) ----

    /** Marks the order paid (what the payment notify would do): status 2, buy_number + 1, a message. */
    public void markPaid(String orderId) {
        synchronized (server.store) {
            Order o = orderById(orderId);
            if (o.status != 1) {
                return;
            }
            o.status = 2;
            o.payTime = now();
            o.course.buyNumber++;
            server.mine.addMessage(o.uid, "支付成功", "您已成功购买《" + o.course.name + "》，订单编号" + o.sn
                    + "，实付¥" + ShopCatalog.money(o.total) + "。可在“我的课程”中开始学习。");
        }
    }

    /** Ships a paid order with physical goods: status 3, courier data and the first trace. */
    public void ship(String orderId, String expressName, String expressNumber) {
        synchronized (server.store) {
            Order o = orderById(orderId);
            if (o.status != 2 || o.course.isBook != 1) {
                throw new IllegalStateException("order " + orderId + " is not a paid order with goods");
            }
            o.status = 3;
            o.expressName = expressName;
            o.expressNumber = expressNumber;
            o.traces.add(new Trace(now(), "【" + catalog.siteName + "】您的快件已由" + expressName + "揽收，运单号" + expressNumber));
        }
    }

    /** Adds a courier trace to a shipped order. */
    public void addTrace(String orderId, String context) {
        synchronized (server.store) {
            Order o = orderById(orderId);
            if (o.expressNumber == null) {
                throw new IllegalStateException("order " + orderId + " is not shipped");
            }
            o.traces.add(new Trace(now(), context));
        }
    }

    /** The shipped goods arrived: status 4 and the trace "已签收". */
    public void receive(String orderId) {
        synchronized (server.store) {
            Order o = orderById(orderId);
            if (o.status != 3) {
                throw new IllegalStateException("order " + orderId + " is not shipped");
            }
            o.status = 4;
            o.traces.add(new Trace(now(), "快件已签收，签收人：" + (o.address == null ? "本人" : Store.str(o.address, "consignee"))));
        }
    }

    /** The id of the user's newest order, or null. */
    public String latestOrderId(int uid) {
        synchronized (server.store) {
            for (int i = orders.size() - 1; i >= 0; i--) {
                if (orders.get(i).uid == uid) {
                    return String.valueOf(orders.get(i).id);
                }
            }
            return null;
        }
    }

    private Order orderById(String orderId) {
        for (Order o : orders) {
            if (String.valueOf(o.id).equals(orderId.trim())) {
                return o;
            }
        }
        throw new IllegalArgumentException("no order " + orderId);
    }

    // ---- CourseCategory ----

    private Reply getCoursesList(Request r) throws ApiError {
        int type = r.intParam("type", 0);
        if (type != 1 && type != 2) {
            throw new ApiError("课程类型不正确");
        }
        return coursePage(r, catalog.courses.values(), type);
    }

    /** Page "p" of the courses of the type, as the course lists read them. */
    private Reply coursePage(Request r, Iterable<Course> courses, int type) {
        List<Course> list = new ArrayList<>();
        for (Course c : courses) {
            if (c.type == type) {
                list.add(c);
            }
        }
        JsonArray a = new JsonArray();
        long now = now();
        for (Course c : r.page(list, PAGE_SIZE)) {
            a.add(catalog.courseJson(c, now, r.origin));
        }
        return Reply.ok("获取成功", a);
    }

    private Reply getBannerCourses(Request r) throws ApiError {
        return Reply.ok("获取成功", catalog.courseJson(course(r.param("id")), now(), r.origin));
    }

    private Reply getCoursesInfo(Request r) throws ApiError {
        Course c = course(r.param("id"));
        JsonArray a = new JsonArray();
        long now = now();
        switch (r.intParam("type", 0)) {
            case 1:
                if (r.page() == 1) {
                    a.add(catalog.introJson(c));
                }
                break;
            case 2:
                for (Lesson l : r.page(c.lessons, PAGE_SIZE)) {
                    a.add(catalog.planJson(l, now));
                }
                break;
            case 3:
                for (Teacher t : r.page(c.teachers, PAGE_SIZE)) {
                    a.add(catalog.teacherJson(t, r.origin));
                }
                break;
            default:
                throw new ApiError("参数错误");
        }
        return Reply.ok("获取成功", a);
    }

    /** The rooms and replay of a lesson, for its buyers; records the lesson in the user's watch history. */
    private Reply getCourseVideo(Request r) throws ApiError {
        User u = server.users.require(r);
        Lesson l = lesson(r.param("schedule_id"));
        if (l.course != course(r.param("course_category_id"))) {
            throw new ApiError("课时不属于该课程");
        }
        if (!owns(u.id, l.course)) {
            throw new ApiError("请先购买该课程");
        }
        long now = now();
        if (l.status(now) == 1) {
            throw new ApiError("未开播");
        }
        String key = u.id + "/" + l.id;
        Watch w = history.remove(key);
        if (w == null) {
            w = new Watch(u.id, l, now);
        }
        w.last = now;
        history.put(key, w);
        JsonObject o = new JsonObject();
        o.addProperty("agora_id", l.agoraId);
        o.addProperty("emchat_id", l.emchatId);
        o.addProperty("video", catalog.replayUrl(l, now, r.origin));
        o.addProperty("status", l.status(now));
        o.addProperty("type", l.type);
        return Reply.ok("获取成功", o);
    }

    private Reply replay(Request r) {
        Lesson l = catalog.lesson(r.route.substring(r.route.lastIndexOf('/') + 1));
        return l == null || !ShopCatalog.hasReplay(l, now()) ? Reply.notFound() : Reply.html(catalog.replayPage(l));
    }

    // ---- Order ----

    /**
     * The order preview, parsed by hand by the app: it cuts the body after its "data": key and before the closing
     * brace. data is [] when the user already owns the course, and null on an error, as in every failure reply.
     */
    private Reply confirmOrder(Request r) {
        User u;
        Course c;
        try {
            u = server.users.require(r);
            c = course(r.param("id"));
        } catch (ApiError e) {
            return rawEnvelope(null, 0, e.getMessage());
        }
        if (owns(u.id, c)) {
            return rawEnvelope(new JsonArray(), 1, "您已购买该课程");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(c.id));
        o.addProperty("name", c.name);
        o.addProperty("price", ShopCatalog.money(c.price));
        o.addProperty("group_price", c.isGroup == 1 ? ShopCatalog.money(c.groupPrice) : "");
        o.addProperty("is_group", c.isGroup);
        o.addProperty("class_name", c.className);
        o.addProperty("is_book", c.isBook);
        o.addProperty("protocol_type", c.protocolType);
        o.addProperty("agreement", c.agreement);
        return rawEnvelope(o, 1, "获取成功");
    }

    private static Reply rawEnvelope(Object data, int status, String info) {
        JsonObject o = new JsonObject();
        o.add("data", StandInServer.GSON.toJsonTree(data));
        o.addProperty("status", status);
        o.addProperty("info", info);
        return Reply.json(StandInServer.GSON.toJson(o));
    }

    /** Creates the order (status 1, unpaid), or updates the user's unpaid one for the same purchase, and returns pay_param. */
    private Reply confirmPay(Request r) throws ApiError {
        User u = server.users.require(r);
        String uid = r.param("uid").trim();
        if (!uid.isEmpty() && !uid.equals(String.valueOf(u.id))) {
            throw new ApiError("用户信息不一致");
        }
        Course c = course(r.param("goods_id"));
        long now = now();
        if (owns(u.id, c)) {
            throw new ApiError("您已购买该课程");
        }
        boolean group = "1".equals(r.param("is_group").trim());
        if (group && c.isGroup != 1) {
            throw new ApiError("该课程不支持拼团");
        }
        if (c.countdown(now) <= 0) {
            throw new ApiError(group ? "拼团已结束" : "课程已停止售卖");
        }
        int payType = r.intParam("pay_type", 0);
        if (payType != 1 && payType != 2) {
            throw new ApiError("请选择支付方式");
        }
        JsonObject address = null;
        if (c.isBook == 1) {
            if (r.param("address_id").trim().isEmpty()) {
                throw new ApiError("请选择收货地址");
            }
            address = server.mine.address(u.id, r.param("address_id").trim());
        }
        String buyName = r.param("buy_name").trim();
        String buyMobile = r.param("buy_mobile").trim();
        String buyId = r.param("buy_id").trim();
        if (c.protocolType == 1 && (buyName.isEmpty() || buyMobile.isEmpty() || buyId.isEmpty())) {
            throw new ApiError("请填写购买人姓名、身份证号和手机号");
        }
        Order o = null;
        for (Order x : orders) {
            if (x.uid == u.id && x.course == c && x.group == group && x.status == 1) {
                o = x;
            }
        }
        boolean created = o == null;
        if (created) {
            o = new Order();
            o.id = nextOrderId++;
            o.sn = catalog.orderPrefix + ShopCatalog.format("yyyyMMddHHmmss", now) + String.format("%04d", o.id % 10000);
            o.uid = u.id;
            o.course = c;
            o.group = group;
            o.addTime = now;
            o.total = group ? c.groupPrice : c.price;
            orders.add(o);
        }
        o.payType = payType;
        o.address = address;
        o.buyName = buyName;
        o.buyMobile = buyMobile;
        o.buyId = buyId;
        if (created) {
            server.mine.addMessage(u.id, "订单已创建", "您的订单" + o.sn + "（《" + c.name + "》" + (group ? "拼团" : "")
                    + "，¥" + ShopCatalog.money(o.total) + "）已创建，请尽快完成支付。");
        }
        JsonObject data = new JsonObject();
        data.addProperty("pay_param", payType == 1 ? alipayParam(o, now) : wechatParam(o, now));
        data.addProperty("order_id", String.valueOf(o.id));
        data.addProperty("order_sn", o.sn);
        return Reply.ok("下单成功", data);
    }

    /** An Alipay app-pay order string (what PayTask.pay takes). */
    private String alipayParam(Order o, long now) {
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", o.sn);
        biz.addProperty("total_amount", ShopCatalog.money(o.total));
        biz.addProperty("subject", o.course.name);
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        biz.addProperty("timeout_express", "30m");
        String content = "app_id=" + ALIPAY_APP_ID + "&biz_content=" + urlEncode(biz.toString()) + "&charset=utf-8"
                + "&format=JSON&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                + urlEncode(ShopCatalog.format("yyyy-MM-dd HH:mm:ss", now)) + "&version=1.0";
        // The content declares sign_type=RSA2, but the sign value is only an unkeyed Base64
        // SHA-256 digest of the content string. Alipay's RSA2 is SHA256withRSA computed with the
        // merchant's private key.
        return content + "&sign=" + urlEncode(sign(content));
    }

    /** The WeChat app-pay request as a JSON string (what the app parses into its WXBean). */
    private String wechatParam(Order o, long now) {
        byte[] nonce = new byte[16];
        random.nextBytes(nonce);
        JsonObject p = new JsonObject();
        p.addProperty("appid", WX_APP_ID);
        p.addProperty("partnerid", WX_MCH_ID);
        p.addProperty("prepayid", "wx" + ShopCatalog.format("ddHHmmss", now) + o.sn);
        p.addProperty("package", "Sign=WXPay");
        p.addProperty("noncestr", StandInServer.hex(nonce));
        p.addProperty("timestamp", String.valueOf(now));
        // The sign here is the first 32 characters of a Base64 SHA-256 digest of this JSON text,
        // upper-cased, so it can contain '+' or '/'. WeChat Pay instead signs the six fields
        // sorted by name as key=value pairs, appends the merchant's API key and takes the
        // upper-case MD5 hex digest.
        p.addProperty("sign", sign(p.toString()).substring(0, 32).toUpperCase());
        return p.toString();
    }

    private Reply getOrderList(Request r) throws ApiError {
        User u = server.users.require(r);
        List<Order> mine = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (orders.get(i).uid == u.id) {
                mine.add(orders.get(i));
            }
        }
        JsonArray a = new JsonArray();
        for (Order o : r.page(mine, PAGE_SIZE)) {
            JsonObject j = new JsonObject();
            j.addProperty("id", String.valueOf(o.id));
            j.addProperty("order_sn", o.sn);
            j.addProperty("course_id", String.valueOf(o.course.id));
            j.addProperty("name", o.course.name);
            j.addProperty("total_price", ShopCatalog.money(o.total));
            j.addProperty("order_status", o.status);
            j.addProperty("is_group", o.group ? 1 : 0);
            j.addProperty("pay_type", o.payType);
            j.addProperty("logistics", o.expressNumber != null ? 1 : 0);
            j.addProperty("start_time", ShopCatalog.day(o.course.firstStart()));
            j.addProperty("end_time", ShopCatalog.day(o.course.lastEnd()));
            j.addProperty("add_time", ShopCatalog.format("yyyy-MM-dd HH:mm", o.addTime));
            j.add("teacher", catalog.teacherBriefs(o.course, r.origin));
            a.add(j);
        }
        return Reply.ok("获取成功", a);
    }

    /** The order detail. Its "id" is the order's own id, as in the order list; the course's is in "course_category". */
    private Reply getOrderInfo(Request r) throws ApiError {
        User u = server.users.require(r);
        Order o = ownOrder(u, r.param("order_id"));
        long now = now();
        Course c = o.course;
        JsonObject j = new JsonObject();
        j.addProperty("id", String.valueOf(o.id));
        j.addProperty("order_sn", o.sn);
        j.addProperty("total_price", ShopCatalog.money(o.total));
        j.addProperty("goods_price", ShopCatalog.money(c.price));
        j.addProperty("discount", ShopCatalog.money(c.price.subtract(o.total)));
        j.addProperty("order_status", o.status);
        j.addProperty("is_group", o.group ? 1 : 0);
        j.addProperty("pay_type", o.payType);
        j.addProperty("add_time", ShopCatalog.format("yyyy-MM-dd HH:mm", o.addTime));
        j.addProperty("pay_time", o.payTime == 0 ? "" : ShopCatalog.format("yyyy-MM-dd HH:mm", o.payTime));
        JsonObject cc = new JsonObject();
        cc.addProperty("id", String.valueOf(c.id));
        cc.addProperty("name", c.name);
        cc.addProperty("price", ShopCatalog.money(c.price));
        cc.addProperty("countdown", c.countdown(now));
        cc.addProperty("start_time", ShopCatalog.day(c.firstStart()));
        cc.addProperty("end_time", ShopCatalog.day(c.lastEnd()));
        cc.addProperty("buy_number", String.valueOf(c.buyNumber));
        j.add("course_category", cc);
        j.add("teacher", catalog.teacherBriefs(c, r.origin));
        j.add("address", o.address);
        j.addProperty("buy_name", o.buyName);
        j.addProperty("buy_mobile", o.buyMobile);
        j.addProperty("buy_id", o.buyId);
        return Reply.ok("获取成功", j);
    }

    private Reply getExpress(Request r) throws ApiError {
        User u = server.users.require(r);
        Order o = ownOrder(u, r.param("order_id"));
        if (o.expressNumber == null) {
            throw new ApiError(o.course.isBook == 1 ? "订单尚未发货" : "该订单无需物流");
        }
        JsonObject j = new JsonObject();
        j.addProperty("express_name", o.expressName);
        j.addProperty("express_number", o.expressNumber);
        JsonArray list = new JsonArray();
        for (int i = o.traces.size() - 1; i >= 0; i--) {
            Trace t = o.traces.get(i);
            JsonObject tj = new JsonObject();
            tj.addProperty("ftime", ShopCatalog.format("yyyy-MM-dd HH:mm:ss", t.time));
            tj.addProperty("context", t.context);
            list.add(tj);
        }
        j.add("list", list);
        return Reply.ok("获取成功", j);
    }

    private Order ownOrder(User u, String orderId) throws ApiError {
        for (Order o : orders) {
            if (o.uid == u.id && String.valueOf(o.id).equals(orderId.trim())) {
                return o;
            }
        }
        throw new ApiError("订单不存在");
    }

    // ---- the user's courses ----

    /** The buyer data and agreement of the user's latest paid course that has an agreement. */
    private Reply getMyAg(Request r) throws ApiError {
        User u = server.users.require(r);
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.uid == u.id && o.status >= 2 && o.course.protocolType == 1) {
                JsonObject j = new JsonObject();
                j.addProperty("real_name", o.buyName);
                j.addProperty("buy_mobile", o.buyMobile);
                j.addProperty("card_id", o.buyId);
                j.addProperty("ag", o.course.agreement);
                j.addProperty("course_name", o.course.name);
                return Reply.ok("获取成功", j);
            }
        }
        throw new ApiError("暂无协议");
    }

    /** The class on air now, else the next one, among the user's courses. */
    private Reply getMyClassSchedule(Request r) throws ApiError {
        User u = server.users.require(r);
        long now = now();
        Lesson best = null;
        for (Course c : ownedCourses(u.id)) {
            for (Lesson l : c.lessons) {
                int s = l.status(now);
                if (s == 3) {
                    continue;
                }
                boolean onAir = s == 2 || s == 5;
                boolean bestOnAir = best != null && (best.status(now) == 2 || best.status(now) == 5);
                if (best == null || (onAir && !bestOnAir) || (onAir == bestOnAir && l.start < best.start)) {
                    best = l;
                }
            }
        }
        if (best == null) {
            throw new ApiError("暂无课程安排");
        }
        JsonObject j = new JsonObject();
        j.addProperty("id", String.valueOf(best.id));
        j.addProperty("course_category_id", String.valueOf(best.course.id));
        j.addProperty("course_name", best.course.name + " " + best.title);
        j.addProperty("start_time", best.start);
        j.addProperty("end_time", best.end);
        j.addProperty("status", best.status(now));
        j.addProperty("type", best.type);
        j.addProperty("agora_id", best.agoraId);
        j.addProperty("emchat_id", best.emchatId);
        j.addProperty("video", catalog.replayUrl(best, now, r.origin));
        return Reply.ok("获取成功", j);
    }

    private Reply getMyCourse(Request r) throws ApiError {
        User u = server.users.require(r);
        return coursePage(r, ownedCourses(u.id), r.intParam("type", 0));
    }

    private Reply getMyCourseInfo(Request r) throws ApiError {
        User u = server.users.require(r);
        Course c = course(r.param("course_id"));
        if (!owns(u.id, c)) {
            throw new ApiError("您尚未购买该课程");
        }
        JsonArray a = new JsonArray();
        long now = now();
        for (Lesson l : r.page(c.lessons, PAGE_SIZE)) {
            JsonObject j = new JsonObject();
            j.addProperty("id", String.valueOf(l.id));
            j.addProperty("course_id", String.valueOf(c.id));
            j.addProperty("course_name", l.title);
            j.addProperty("teacher_name", l.teacher.name);
            j.addProperty("teacher_head", catalog.headUrl(l.teacher, r.origin));
            j.addProperty("time", ShopCatalog.lessonTime(l));
            j.addProperty("watch", String.valueOf(watchPercent(history.get(u.id + "/" + l.id), now)));
            j.addProperty("score", l.score);
            j.addProperty("status", l.status(now));
            j.addProperty("type", l.type);
            j.addProperty("agora_id", l.agoraId);
            j.addProperty("emchat_id", l.emchatId);
            j.addProperty("video", catalog.replayUrl(l, now, r.origin));
            j.addProperty("word_url", catalog.handoutUrl(l, r.origin));
            j.addProperty("count", String.valueOf(c.lessons.size()));
            a.add(j);
        }
        return Reply.ok("获取成功", a);
    }

    private Reply setDownload(Request r) throws ApiError {
        User u = server.users.require(r);
        Lesson l = lesson(r.param("schedule_id"));
        if (!owns(u.id, l.course)) {
            throw new ApiError("请先购买该课程");
        }
        if (l.handout == null) {
            throw new ApiError("该课时暂无讲义");
        }
        String key = u.id + "/" + l.id;
        Download d = downloads.remove(key);
        if (d == null) {
            d = new Download(u.id, l, now());
        }
        d.time = now();
        downloads.put(key, d);
        return Reply.ok("已加入下载列表", null);
    }

    private Reply getDownload(Request r) throws ApiError {
        User u = server.users.require(r);
        List<Download> mine = new ArrayList<>();
        for (Download d : downloads.values()) {
            if (d.uid == u.id) {
                mine.add(0, d);
            }
        }
        JsonArray a = new JsonArray();
        for (Download d : r.page(mine, PAGE_SIZE)) {
            JsonObject j = new JsonObject();
            j.addProperty("schedule_id", String.valueOf(d.lesson.id));
            j.addProperty("schedule_name", d.lesson.title);
            j.addProperty("course_name", d.lesson.course.name);
            j.addProperty("word_url", catalog.handoutUrl(d.lesson, r.origin));
            j.addProperty("add_time", d.time);
            a.add(j);
        }
        return Reply.ok("获取成功", a);
    }

    private Reply getHistoryList(Request r) throws ApiError {
        User u = server.users.require(r);
        List<Watch> mine = new ArrayList<>();
        for (Watch w : history.values()) {
            if (w.uid == u.id) {
                mine.add(0, w);
            }
        }
        long now = now();
        JsonArray info = new JsonArray();
        for (Watch w : r.page(mine, PAGE_SIZE)) {
            Lesson l = w.lesson;
            JsonObject j = new JsonObject();
            j.addProperty("schedule_id", String.valueOf(l.id));
            j.addProperty("course_category_id", String.valueOf(l.course.id));
            j.addProperty("course_category_name", l.course.name);
            j.addProperty("schedule_name", l.title);
            j.addProperty("teacher_name", l.teacher.name);
            j.addProperty("teacher_head", catalog.headUrl(l.teacher, r.origin));
            j.addProperty("watch", String.valueOf(watchPercent(w, now)));
            j.addProperty("word_url", catalog.handoutUrl(l, r.origin));
            j.addProperty("emchat_id", l.emchatId);
            j.addProperty("video", catalog.replayUrl(l, now, r.origin));
            j.addProperty("add_time", w.last);
            info.add(j);
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", mine.size());
        data.add("info", info);
        return Reply.ok("获取成功", data);
    }

    /** The app never reports playback: the share of the lesson's length elapsed since the user first opened it. */
    private static int watchPercent(Watch w, long now) {
        if (w == null) {
            return 0;
        }
        long length = Math.max(1, w.lesson.end - w.lesson.start);
        return (int) Math.min(100, (now - w.first) * 100 / length);
    }

    // ---- helpers ----

    private boolean owns(int uid, Course c) {
        for (Order o : orders) {
            if (o.uid == uid && o.course == c && o.status >= 2) {
                return true;
            }
        }
        return false;
    }

    /** The user's courses, newest purchase first. */
    private List<Course> ownedCourses(int uid) {
        List<Order> paid = new ArrayList<>();
        for (Order o : orders) {
            if (o.uid == uid && o.status >= 2) {
                paid.add(o);
            }
        }
        paid.sort(Comparator.comparingLong((Order o) -> o.payTime).thenComparingInt(o -> o.id).reversed());
        List<Course> list = new ArrayList<>();
        for (Order o : paid) {
            if (!list.contains(o.course)) {
                list.add(o.course);
            }
        }
        return list;
    }

    private Course course(String id) throws ApiError {
        Course c = catalog.course(id);
        if (c == null) {
            throw new ApiError("课程不存在");
        }
        return c;
    }

    private Lesson lesson(String id) throws ApiError {
        Lesson l = catalog.lesson(id);
        if (l == null) {
            throw new ApiError("课时不存在");
        }
        return l;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** A stand-in signature (the real one is the merchant's RSA/MD5 signature). */
    private static String sign(String content) {
        return Base64.getEncoder().encodeToString(StandInServer.digest("SHA-256", content));
    }
}
