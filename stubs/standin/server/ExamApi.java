/*
 * Stand-in backend (not part of the app): the practice endpoints (Exam/*, Banner/*, VIP).
 * Exam/isvip, toplist, usermenuList, addusermenu, dellist, uptoplist, getPractice, getAnswerList, getExamContinue,
 * getExamPracticeInfo, setPracticeApply, getExamPracticeList, getmsExam, getLittleExamList, getPreviousExam,
 * getAnswerTime, setExamCollect, setUserExamOut, upsharetime, getPracticeReport, getWrongParsing, getAllParsing,
 * getExamCollectInfo, getExamCollectList, getUserWrongList, getHistoryExamPaper, getHistoryExam, getDataReport, the
 * chart page GET Exam/chart/token/<token>, Banner/getBannerList and Order/vipPay.
 * The question bank is ExamData (seed "exam"); attempts, grading and statistics are ExamGrading.
 *
 * VIP: Order/vipPay only creates an unpaid order and its pay parameters; nothing here completes a payment. For tests:
 *   setVip(uid, true)  makes the user VIP for the seeded term (365 days) from now and marks the user's latest unpaid
 *                      VIP order paid; setVip(uid, false) ends it. Exam/isvip then answers isvip 1 (with start_time and
 *                      end_time) or 0. After Exam/upsharetime (called by the app after a completed share) isvip is 2
 *                      for the seeded share_hours (24) unless the user is VIP.
 *   vipOrders(uid)     the order numbers Order/vipPay created for the user, oldest first.
 *   setMockWindow(paperId, startMs, endMs)  moves a mock exam's window (statuses 1 not started, 2 open, 3 ended).
 * Seeded ids: subjects (= toplist id = mid) hz 101/102/103, ms 201/202, hs 301/302, zsb 401/402, default tabs
 * 101, 201, 301. Paper 10001 (subject 101, 25 questions: pages of 20) and 10002, 10003 are in subject 101's chapters;
 * past papers 10101, 10102 (101), 10103 (102), 20501 (ms 201), 30101 (301); mock exams 10201 (101, open now),
 * 10202 (102, starts in 3 days), 30201 (301, ended); interview lists of 201: 20101-20103 (专项练习), 20301 (素材积累),
 * 20401 (面试宝典). Random practice uses the paper id 90000 + mid.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Rectangle;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import standin.server.ExamData.Chapter;
import standin.server.ExamData.Paper;
import standin.server.ExamData.Question;
import standin.server.ExamData.Subject;
import standin.server.ExamGrading.Attempt;
import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Reply;
import standin.server.StandInServer.Request;
import standin.server.UserApi.User;

import static standin.server.StandInServer.digest;
import static standin.server.StandInServer.hex;
import static standin.server.StandInServer.urlEncode;

public final class ExamApi {
    private static final int PAGE_SIZE = 10;
    /** Questions are served in blocks of 20 (the app computes its next page from that). */
    private static final int QUESTION_PAGE = 20;
    private static final int MAX_MENU = 8;
    private static final int RANDOM_COUNT = 20;

    private static final class VipOrder {
        final String orderSn;
        final int uid;
        final int payType;
        final long created = System.currentTimeMillis();
        boolean paid;

        VipOrder(String orderSn, int uid, int payType) {
            this.orderSn = orderSn;
            this.uid = uid;
            this.payType = payType;
        }
    }

    private final StandInServer server;
    private final UserApi users;
    private final ExamData data;
    private final ExamGrading grading;
    private final SecureRandom random = new SecureRandom();
    /** User → the subject ids of the tabs, in order. */
    private final Map<Integer, List<Integer>> menus = new HashMap<>();
    /** User → collected question → the paper it was collected from, oldest collection first. */
    private final Map<Integer, LinkedHashMap<Integer, Integer>> collections = new HashMap<>();
    /** User → the mock exams signed up for. */
    private final Map<Integer, Set<Integer>> applies = new HashMap<>();
    /** User → {VIP start, VIP end}, epoch ms. */
    private final Map<Integer, long[]> vips = new HashMap<>();
    /** User → last completed share, epoch ms. */
    private final Map<Integer, Long> shares = new HashMap<>();
    private final List<VipOrder> vipOrders = new ArrayList<>();
    /** (user, random paper) → the questions drawn by the last Exam/getPractice. */
    private final Map<Long, List<Integer>> draws = new HashMap<>();
    /** (user, paper) → when the current sitting began (questions fetched from the start), epoch ms. */
    private final Map<Long, Long> sittings = new HashMap<>();

    private ExamApi(StandInServer server) {
        this.server = server;
        this.users = server.users;
        this.data = new ExamData(server.store.seedObject("exam"), System.currentTimeMillis());
        this.grading = new ExamGrading(data);
        for (int i = 0; i < data.banners.size(); i++) {
            server.store.putFile("", bannerFile(i), "image/png", bannerPng(data.banners.get(i)[1]));
        }
    }

    static ExamApi register(StandInServer server) {
        ExamApi api = new ExamApi(server);
        server.route("Exam/isvip", r -> Reply.ok("获取成功", api.vipModel(api.user(r).id)));
        server.route("Exam/upsharetime", api::upsharetime);
        server.route("Order/vipPay", api::vipPay);
        server.route("Exam/toplist", api::toplist);
        server.route("Exam/usermenuList", api::usermenuList);
        server.route("Exam/addusermenu", api::addusermenu);
        server.route("Exam/dellist", api::dellist);
        server.route("Exam/uptoplist", api::uptoplist);
        server.route("Banner/getBannerList", api::getBannerList);
        server.route("Exam/getPractice", api::getPractice);
        server.route("Exam/getAnswerList", r -> api.questions(r, false));
        server.route("Exam/getExamContinue", r -> api.questions(r, true));
        server.route("Exam/getAnswerTime", api::getAnswerTime);
        server.route("Exam/getExamPracticeInfo", api::getExamPracticeInfo);
        server.route("Exam/setPracticeApply", api::setPracticeApply);
        server.route("Exam/getExamPracticeList", api::getExamPracticeList);
        server.route("Exam/getmsExam", api::getmsExam);
        server.route("Exam/getLittleExamList", api::getLittleExamList);
        server.route("Exam/getPreviousExam", api::getPreviousExam);
        server.route("Exam/setExamCollect", api::setExamCollect);
        server.route("Exam/getExamCollectList", api::getExamCollectList);
        server.route("Exam/getExamCollectInfo", api::getExamCollectInfo);
        server.route("Exam/setUserExamOut", api::setUserExamOut);
        server.route("Exam/getPracticeReport", api::getPracticeReport);
        server.route("Exam/getWrongParsing", r -> api.parsing(r, true));
        server.route("Exam/getAllParsing", r -> api.parsing(r, false));
        server.route("Exam/getUserWrongList", api::getUserWrongList);
        server.route("Exam/getHistoryExamPaper", api::getHistoryExamPaper);
        server.route("Exam/getHistoryExam", api::getHistoryExam);
        server.route("Exam/getDataReport", r -> Reply.ok("获取成功", api.grading.dataReport(api.user(r).id)));
        server.routePrefix("Exam/chart/token/", api::chart);
        return api;
    }

    // ---- test hooks ----

    /** Grants (a year from now) or ends the user's VIP; granting marks the user's latest unpaid VIP order paid. */
    public void setVip(int uid, boolean vip) {
        synchronized (server.store) {
            if (!vip) {
                vips.remove(uid);
                return;
            }
            long now = System.currentTimeMillis();
            long days = data.vip.has("days") ? data.vip.get("days").getAsLong() : 365;
            vips.put(uid, new long[]{now, now + days * 24 * 3600_000L});
            for (int i = vipOrders.size() - 1; i >= 0; i--) {
                VipOrder o = vipOrders.get(i);
                if (o.uid == uid && !o.paid) {
                    o.paid = true;
                    break;
                }
            }
        }
    }

    /** The order numbers of the user's VIP orders, oldest first. */
    public List<String> vipOrders(int uid) {
        synchronized (server.store) {
            List<String> list = new ArrayList<>();
            for (VipOrder o : vipOrders) {
                if (o.uid == uid) {
                    list.add(o.orderSn);
                }
            }
            return list;
        }
    }

    /** Moves a mock exam's window (epoch ms). */
    public void setMockWindow(int paperId, long startMs, long endMs) {
        synchronized (server.store) {
            Paper p = data.papers.get(paperId);
            if (p == null || !p.isMock()) {
                throw new IllegalArgumentException("no mock exam " + paperId);
            }
            p.openStart = startMs;
            p.openEnd = endMs;
        }
    }

    // ---- common ----

    /** The token's user; a uid sent along must be that user's. */
    private User user(Request r) throws ApiError {
        User u = users.require(r);
        String uid = r.param("uid").trim();
        if (!uid.isEmpty() && !uid.equals(String.valueOf(u.id))) {
            throw new ApiError("用户信息有误，请重新登录");
        }
        return u;
    }

    private Paper paper(String id) throws ApiError {
        Paper p;
        try {
            p = data.papers.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            p = null;
        }
        if (p == null) {
            throw new ApiError("试卷不存在");
        }
        return p;
    }

    private Subject subject(int mid) throws ApiError {
        Subject s = data.subjects.get(mid);
        if (s == null) {
            throw new ApiError("科目不存在");
        }
        return s;
    }

    /** The subjects a request names: mid, or (mid 0 / absent) every subject of the section code. */
    private List<Integer> subjectsOf(Request r, String sectionKey) throws ApiError {
        int mid = r.intParam("mid", 0);
        List<Integer> list = new ArrayList<>();
        if (mid != 0) {
            list.add(subject(mid).id);
        } else {
            String section = r.param(sectionKey).trim();
            if (!ExamData.SECTIONS.contains(section)) {
                throw new ApiError("科目不存在");
            }
            list.addAll(data.subjectsOf(section));
        }
        return list;
    }

    private static long key(int uid, int paperId) {
        return (long) uid << 32 | paperId;
    }

    /** The paper's questions for this user (random practice: the user's last draw). */
    private List<Integer> questionsOf(int uid, Paper p) {
        if (p.isRandom()) {
            List<Integer> drawn = draws.get(key(uid, p.id));
            return drawn == null ? Collections.<Integer>emptyList() : drawn;
        }
        return p.questions;
    }

    private Set<Integer> collected(int uid) {
        LinkedHashMap<Integer, Integer> c = collections.get(uid);
        return c == null ? Collections.<Integer>emptySet() : c.keySet();
    }

    private static String format(String pattern, long ms) {
        return new SimpleDateFormat(pattern).format(new Date(ms));
    }

    // ---- VIP ----

    private JsonObject vipModel(int uid) {
        long now = System.currentTimeMillis();
        JsonObject o = new JsonObject();
        long[] v = vips.get(uid);
        Long share = shares.get(uid);
        long shareMs = (data.vip.has("share_hours") ? data.vip.get("share_hours").getAsLong() : 24) * 3600_000L;
        if (v != null && v[1] > now) {
            o.addProperty("isvip", 1);
            o.addProperty("start_time", format("yyyy-MM-dd", v[0]));
            o.addProperty("end_time", format("yyyy-MM-dd", v[1]));
        } else if (share != null && share + shareMs > now) {
            o.addProperty("isvip", 2);
            o.addProperty("start_time", format("yyyy-MM-dd HH:mm", share));
            o.addProperty("end_time", format("yyyy-MM-dd HH:mm", share + shareMs));
        } else {
            o.addProperty("isvip", 0);
            o.addProperty("start_time", "");
            o.addProperty("end_time", "");
        }
        return o;
    }

    private Reply upsharetime(Request r) throws ApiError {
        User u = user(r);
        shares.put(u.id, System.currentTimeMillis());
        return Reply.ok("分享成功", null);
    }

    /** Creates an unpaid VIP order and its pay parameters (pay_type 1 Alipay order string, 2 WeChat JSON). */
    private Reply vipPay(Request r) throws ApiError {
        User u = user(r);
        int type = r.intParam("type", 0);
        if (type != 1 && type != 2) {
            throw new ApiError("请选择支付方式");
        }
        String sn = "VIP" + format("yyyyMMddHHmmss", System.currentTimeMillis()) + String.format("%04d", vipOrders.size() + 1);
        vipOrders.add(new VipOrder(sn, u.id, type));
        String price = data.vip.has("price") ? data.vip.get("price").getAsString() : "29.00";
        String subject = data.vip.has("subject") ? data.vip.get("subject").getAsString() : "VIP会员";
        String payParam = type == 1 ? alipayOrder(sn, price, subject) : wechatOrder(sn);
        JsonObject o = new JsonObject();
        o.addProperty("order_sn", sn);
        o.addProperty("pay_param", payParam);
        return Reply.ok("下单成功", o);
    }

    private String alipayOrder(String sn, String price, String subject) {
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", sn);
        biz.addProperty("total_amount", price);
        biz.addProperty("subject", subject);
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        biz.addProperty("timeout_express", "30m");
        TreeMap<String, String> params = new TreeMap<>();
        params.put("app_id", "2021000000000000");
        params.put("biz_content", StandInServer.GSON.toJson(biz));
        params.put("charset", "utf-8");
        params.put("format", "json");
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", "RSA2");
        params.put("timestamp", format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()));
        params.put("version", "1.0");
        StringBuilder plain = new StringBuilder();
        StringBuilder encoded = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            plain.append(plain.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            encoded.append(encoded.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(urlEncode(e.getValue()));
        }
        // The sign is only a Base64 SHA-256 hash of the sorted plain string. With sign_type RSA2,
        // Alipay expects an RSA signature over that string made with the merchant's private key,
        // so Alipay would refuse this order string.
        String sign = Base64.getEncoder().encodeToString(digest("SHA-256", plain.toString()));
        return encoded + "&sign=" + urlEncode(sign);
    }

    private String wechatOrder(String sn) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("appid", "wx0000000000000000");
        params.put("noncestr", hex(digest("MD5", sn + random.nextLong())));
        params.put("package", "Sign=WXPay");
        params.put("partnerid", "1900000109");
        // The prepay id is made up here from the time and the order number. A real prepayid comes
        // from WeChat Pay's unified order call, so WeChat would not accept this one.
        params.put("prepayid", "wx" + format("ddHHmmss", System.currentTimeMillis()) + hex(digest("MD5", sn)).substring(0, 20));
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder plain = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            plain.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        // WeChat Pay puts the merchant's API key in this last place of the signed string. With the
        // fixed key used here, the upper-case MD5 sign is one that WeChat would not verify.
        plain.append("key=stand-in");
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : params.entrySet()) {
            o.addProperty(e.getKey(), e.getValue());
        }
        o.addProperty("sign", hex(digest("MD5", plain.toString())).toUpperCase());
        return StandInServer.GSON.toJson(o);
    }


    // ---- subject menu ----

    private List<Integer> menu(int uid) {
        return menus.computeIfAbsent(uid, k -> new ArrayList<>(data.defaultMenu));
    }

    private Reply toplist(Request r) throws ApiError {
        User u = user(r);
        JsonArray list = new JsonArray();
        for (int id : menu(u.id)) {
            Subject s = data.subjects.get(id);
            JsonObject o = new JsonObject();
            o.addProperty("id", s.id);
            o.addProperty("mid", s.id);
            o.addProperty("menuname", s.name);
            o.addProperty("name", s.name);
            o.addProperty("type", s.section);
            list.add(o);
        }
        return Reply.ok("获取成功", list);
    }

    /** Every subject per section (the whole body is read; all four arrays always present), is_hide 1 for the user's. */
    private Reply usermenuList(Request r) {
        JsonObject sections = new JsonObject();
        for (String section : ExamData.SECTIONS) {
            sections.add(section, new JsonArray());
        }
        User u;
        try {
            u = user(r);
        } catch (ApiError e) {
            return Reply.envelope(0, e.getMessage(), sections);
        }
        List<Integer> mine = menu(u.id);
        for (Subject s : data.subjects.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", s.id);
            o.addProperty("name", s.name);
            o.addProperty("par_id", ExamData.SECTION_IDS[ExamData.SECTIONS.indexOf(s.section)]);
            o.addProperty("describe", s.describe);
            o.addProperty("status", 1);
            o.addProperty("is_hide", mine.contains(s.id) ? 1 : 0);
            o.addProperty("create_time", data.seededAt);
            o.addProperty("update_time", data.seededAt);
            sections.getAsJsonArray(s.section).add(o);
        }
        return Reply.ok("获取成功", sections);
    }

    private Reply addusermenu(Request r) throws ApiError {
        User u = user(r);
        Subject s = subject(r.intParam("id", 0));
        if (!s.section.equals(r.param("type").trim())) {
            throw new ApiError("科目分类不符");
        }
        List<Integer> mine = menu(u.id);
        if (mine.contains(s.id)) {
            return Reply.ok("已添加", null);
        }
        if (mine.size() >= MAX_MENU) {
            throw new ApiError("最多添加" + MAX_MENU + "个科目");
        }
        mine.add(s.id);
        return Reply.ok("添加成功", null);
    }

    private Reply dellist(Request r) throws ApiError {
        User u = user(r);
        List<Integer> mine = menu(u.id);
        Integer id = r.intParam("id", 0);
        if (!mine.contains(id)) {
            throw new ApiError("该科目不在我的科目中");
        }
        if (mine.size() <= 1) {
            throw new ApiError("至少保留一个科目");
        }
        mine.remove(id);
        return Reply.ok("删除成功", null);
    }

    // ---- catalogue ----

    private static int kindCode(Paper p) {
        switch (p.kind) {
            case "past":
                return 2;
            case "mock":
                return 3;
            case "ms":
                return 4;
            default:
                return 1;
        }
    }

    /** "已做3/10题" for an attempt in progress, "已完成" once done, "" before any attempt. */
    private String accomplish(int uid, Paper p) {
        Attempt open = grading.open(uid, p.id);
        if (open != null && !open.answers.isEmpty()) {
            return "已做" + open.answeredCount() + "/" + p.questions.size() + "题";
        }
        return grading.latest(uid, p.id) != null ? "已完成" : "";
    }

    private int inProgress(int uid, Paper p) {
        Attempt open = grading.open(uid, p.id);
        return open != null && !open.answers.isEmpty() ? 1 : 0;
    }

    /** A paper of the chapter menu (uptoplist pagers[]). */
    private JsonObject pager(int uid, Paper p, int sort) {
        Subject s = data.subjects.get(p.mid);
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("name", p.name);
        o.addProperty("mid", p.mid);
        o.addProperty("mtype", s.section);
        o.addProperty("type", kindCode(p));
        o.addProperty("category", p.category);
        o.addProperty("description", p.description);
        o.addProperty("difficulty", p.difficulty);
        o.addProperty("exam_time", p.examTime);
        o.addProperty("exam_type", 1);
        o.addProperty("start_time", p.openStart / 1000);
        o.addProperty("end_time", p.openEnd / 1000);
        o.addProperty("add_time", data.seededAt);
        o.addProperty("sort", sort);
        o.addProperty("status", 1);
        o.addProperty("recommended", 0);
        o.addProperty("up_id", p.chapter);
        o.addProperty("usermenu", p.mid);
        o.addProperty("hktk_category_id", "zsb".equals(s.section) ? p.mid : 0);
        o.addProperty("hstk_category_id", "hs".equals(s.section) ? p.mid : 0);
        o.addProperty("hztk_category_id", "hz".equals(s.section) ? p.mid : 0);
        o.addProperty("mstk_category_id", "ms".equals(s.section) ? p.mid : 0);
        o.addProperty("count", p.questions.size());
        o.addProperty("exam_count", grading.finishedCount(uid, p.id));
        o.addProperty("exam_log", inProgress(uid, p));
        return o;
    }

    /** A paper of a plain list (ExamModel: getPreviousExam, getmsExam, getLittleExamList). */
    private JsonObject examModel(int uid, Paper p, boolean idAsText) {
        JsonObject o = new JsonObject();
        if (idAsText) {
            o.addProperty("id", String.valueOf(p.id));
        } else {
            o.addProperty("id", p.id);
        }
        o.addProperty("name", p.name);
        o.addProperty("difficulty", p.difficulty);
        o.addProperty("accomplish", accomplish(uid, p));
        o.addProperty("count", p.questions.size());
        o.addProperty("exam_count", grading.finishedCount(uid, p.id));
        o.addProperty("is_yes", inProgress(uid, p));
        o.addProperty("exam_log", inProgress(uid, p));
        return o;
    }

    /** The chapter → paper tree of a subject; the body is read whole, so data is never null. */
    private Reply uptoplist(Request r) {
        User u;
        Subject s;
        try {
            u = user(r);
            s = subject(r.intParam("id", 0));
            String type = r.param("type").trim();
            if (!type.isEmpty() && !type.equals(s.section)) {
                throw new ApiError("科目分类不符");
            }
        } catch (ApiError e) {
            return Reply.envelope(0, e.getMessage(), new JsonObject());
        }
        JsonArray arrs = new JsonArray();
        for (Chapter c : data.chapters) {
            if (c.mid != s.id) {
                continue;
            }
            JsonArray pagers = new JsonArray();
            for (Paper p : data.papers.values()) {
                if ("chapter".equals(p.kind) && p.chapter == c.id) {
                    pagers.add(pager(u.id, p, pagers.size() + 1));
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", c.id);
            o.addProperty("name", c.name);
            o.addProperty("par_id", c.mid);
            o.addProperty("describe", c.describe);
            o.addProperty("status", 1);
            o.addProperty("create_time", data.seededAt);
            o.addProperty("update_time", data.seededAt);
            o.add("pagers", pagers);
            arrs.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("arrs", arrs);
        return Reply.ok("获取成功", d);
    }

    private Reply getBannerList(Request r) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < data.banners.size(); i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", i + 1);
            o.addProperty("title", data.banners.get(i)[0]);
            o.addProperty("path", Store.url(r.origin, bannerFile(i)));
            list.add(o);
        }
        return Reply.ok("获取成功", list);
    }

    private static String bannerFile(int i) {
        return "exam_banner_" + (i + 1) + ".png";
    }

    /** A banner picture (345:148): the seeded colour with a lighter band. */
    private static byte[] bannerPng(String color) {
        Color c;
        try {
            c = Color.decode(color);
        } catch (NumberFormatException e) {
            c = new Color(0x3F8EFC);
        }
        return Store.png(690, 296, c, c.brighter(), new Rectangle(0, 200, 690, 40));
    }

    private Reply getmsExam(Request r) {
        JsonArray list = new JsonArray();
        try {
            User u = user(r);
            Subject s = subject(r.intParam("mid", 0));
            int category = r.intParam("category", 0);
            List<Paper> papers = new ArrayList<>();
            for (Paper p : data.papers.values()) {
                if ("ms".equals(p.kind) && p.mid == s.id && p.category == category) {
                    papers.add(p);
                }
            }
            for (Paper p : r.params.containsKey("p") ? r.page(papers, PAGE_SIZE) : papers) {
                list.add(examModel(u.id, p, false));
            }
        } catch (ApiError e) {
            // The body must be a bare array: there is no place for a message.
            StandInServer.log("Exam/getmsExam: " + e.getMessage());
        }
        return Reply.json(StandInServer.GSON.toJson(list));
    }

    private Reply getLittleExamList(Request r) {
        try {
            User u = user(r);
            Subject s = subject(r.intParam("mid", 0));
            List<Paper> papers = new ArrayList<>();
            for (Paper p : data.papers.values()) {
                if ("chapter".equals(p.kind) && p.mid == s.id) {
                    papers.add(p);
                }
            }
            JsonArray list = new JsonArray();
            for (Paper p : r.page(papers, PAGE_SIZE)) {
                JsonObject o = examModel(u.id, p, false);
                o.remove("accomplish");
                o.remove("is_yes");
                list.add(o);
            }
            return Reply.ok("获取成功", list);
        } catch (ApiError e) {
            return Reply.envelope(0, e.getMessage(), new JsonArray());
        }
    }

    private Reply getPreviousExam(Request r) throws ApiError {
        User u = user(r);
        List<Integer> mids = subjectsOf(r, "category");
        List<Paper> papers = new ArrayList<>();
        for (Paper p : data.papers.values()) {
            if ("past".equals(p.kind) && mids.contains(p.mid)) {
                papers.add(p);
            }
        }
        JsonArray list = new JsonArray();
        for (Paper p : r.page(papers, PAGE_SIZE)) {
            list.add(examModel(u.id, p, true));
        }
        return Reply.ok("获取成功", list);
    }

    // ---- questions ----

    /** Random practice: draws up to 20 questions of the subject(s) for a virtual paper. */
    private Reply getPractice(Request r) throws ApiError {
        User u = user(r);
        List<Integer> mids = subjectsOf(r, "category");
        int paperId = r.intParam("mid", 0) != 0 ? ExamData.RANDOM_PAPER_BASE + mids.get(0)
                : ExamData.RANDOM_SECTION_BASE + ExamData.SECTIONS.indexOf(r.param("category").trim());
        Paper p = data.papers.get(paperId);
        List<Integer> pool = data.pool(mids);
        Collections.shuffle(pool, random);
        List<Integer> drawn = new ArrayList<>(pool.subList(0, Math.min(RANDOM_COUNT, pool.size())));
        Attempt open = grading.open(u.id, p.id);
        if (open != null) {
            // A new draw replaces the questions; the unfinished attempt at the old draw stays in the history.
            open.open = false;
        }
        draws.put(key(u.id, p.id), drawn);
        sittings.put(key(u.id, p.id), System.currentTimeMillis());
        JsonArray list = new JsonArray();
        Set<Integer> collected = collected(u.id);
        for (int i = 0; i < drawn.size(); i++) {
            Question q = data.questions.get(drawn.get(i));
            list.add(data.questionModel(q, p, i, drawn.size(), "", collected.contains(q.id)));
        }
        return Reply.ok("获取成功", list);
    }

    /**
     * A paper's questions, 20 per page (no page = the first 20). Resuming (getExamContinue) fills user_answer from
     * the saved attempt. Fetching from the start begins a sitting (for the time used).
     */
    private Reply questions(Request r, boolean resume) throws ApiError {
        User u = user(r);
        Paper p = paper(r.param("exam_paper_id"));
        if (p.isMock()) {
            int status = mockStatus(u.id, p);
            if (status != 2) {
                throw new ApiError(status == 0 ? "请先报名模拟考试" : status == 1 ? "模拟考试未开始" : "模拟考试已结束");
            }
        }
        int page = Math.max(1, r.intParam("page", 1));
        List<Integer> qs = questionsOf(u.id, p);
        Attempt open = resume ? grading.open(u.id, p.id) : null;
        Set<Integer> collected = collected(u.id);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * QUESTION_PAGE; i < qs.size() && i < page * QUESTION_PAGE; i++) {
            Question q = data.questions.get(qs.get(i));
            String answer = open == null ? "" : ExamData.resumeAnswer(q, open.answers.get(q.id));
            list.add(data.questionModel(q, p, i, qs.size(), answer, collected.contains(q.id)));
        }
        if (list.size() == 0 && page > 1) {
            throw new ApiError("已是最后一题");
        }
        if (page == 1) {
            sittings.put(key(u.id, p.id), System.currentTimeMillis());
            Attempt saved = grading.open(u.id, p.id);
            if (saved != null) {
                saved.resumed = resume;
            }
        }
        return Reply.ok("获取成功", list);
    }

    private long sittingSeconds(int uid, int paperId, long now) {
        Long start = sittings.get(key(uid, paperId));
        return start == null ? 0 : Math.max(0, (now - start) / 1000);
    }

    /** Adds the time of the current sitting to the attempt and ends the sitting. */
    private void endSitting(int uid, Attempt a, long now) {
        a.timeUsed += sittingSeconds(uid, a.paperId, now);
        sittings.remove(key(uid, a.paperId));
    }

    private Reply getAnswerTime(Request r) throws ApiError {
        User u = user(r);
        Paper p = paper(r.param("exam_real_id"));
        long now = System.currentTimeMillis();
        Attempt open = grading.open(u.id, p.id);
        long remaining = -1;
        if (p.examTime > 0) {
            long used = (open != null ? open.timeUsed : 0) + sittingSeconds(u.id, p.id, now);
            remaining = p.examTime * 60L - used;
            if (p.isMock()) {
                remaining = Math.min(remaining, (p.openEnd - now) / 1000);
            }
            // Time is up: one second, so that the countdown ends and the sheet is handed in.
            remaining = Math.max(1, remaining);
        }
        JsonObject o = new JsonObject();
        o.addProperty("remaining_time", remaining);
        o.addProperty("exam_num", questionsOf(u.id, p).size());
        o.addProperty("exam_answer_num", open == null ? 0 : open.answeredCount());
        return Reply.ok("获取成功", o);
    }

    // ---- mock exams ----

    /** 0 can sign up, 1 signed up / not started, 2 open, 3 ended. */
    private int mockStatus(int uid, Paper p) {
        long now = System.currentTimeMillis();
        if (now > p.openEnd) {
            return 3;
        }
        if (!applies.getOrDefault(uid, Collections.<Integer>emptySet()).contains(p.id)) {
            return 0;
        }
        return now < p.openStart ? 1 : 2;
    }

    private Reply getExamPracticeInfo(Request r) throws ApiError {
        User u = user(r);
        List<Integer> mids = subjectsOf(r, "type");
        long now = System.currentTimeMillis();
        Paper current = null;
        for (Paper p : data.papers.values()) {
            if (!p.isMock() || !mids.contains(p.mid)) {
                continue;
            }
            boolean ended = p.openEnd < now;
            if (current == null) {
                current = p;
            } else if (current.openEnd < now) {
                // prefer one that has not ended; among ended ones the latest
                if (!ended || p.openEnd > current.openEnd) {
                    current = p;
                }
            } else if (!ended && p.openStart < current.openStart) {
                current = p;
            }
        }
        JsonObject o = new JsonObject();
        if (current == null) {
            o.addProperty("id", "");
            o.addProperty("name", "暂无模拟考试");
            o.addProperty("count", 0);
            o.addProperty("exam_time", "");
            o.addProperty("practice_content", "");
            o.addProperty("status", -1);
            return Reply.ok("当前没有模拟考试", o);
        }
        o.addProperty("id", String.valueOf(current.id));
        o.addProperty("name", current.name);
        o.addProperty("count", current.questions.size());
        o.addProperty("exam_time", format("yyyy-MM-dd HH:mm", current.openStart) + " 至 "
                + format("yyyy-MM-dd HH:mm", current.openEnd) + "（限时" + current.examTime + "分钟）");
        o.addProperty("practice_content", current.description);
        o.addProperty("status", mockStatus(u.id, current));
        return Reply.ok("获取成功", o);
    }

    private Reply setPracticeApply(Request r) throws ApiError {
        User u = user(r);
        Paper p = paper(r.param("exam_paper_id"));
        if (!p.isMock()) {
            throw new ApiError("模拟考试不存在");
        }
        int mid = r.intParam("mid", 0);
        if (mid != 0 && mid != p.mid) {
            throw new ApiError("模拟考试不属于该科目");
        }
        if (System.currentTimeMillis() > p.openEnd) {
            throw new ApiError("模拟考试已结束");
        }
        if (!applies.computeIfAbsent(u.id, k -> new HashSet<>()).add(p.id)) {
            throw new ApiError("您已报名该模拟考试");
        }
        return Reply.ok("报名成功", null);
    }

    /** The mock exams the user has answered (newest first); each id is a paper id for Exam/getAllParsing. */
    private Reply getExamPracticeList(Request r) throws ApiError {
        User u = user(r);
        List<Paper> taken = new ArrayList<>();
        for (Attempt a : grading.of(u.id)) {
            Paper p = data.papers.get(a.paperId);
            if (p.isMock() && !taken.contains(p)) {
                taken.add(p);
            }
        }
        JsonArray list = new JsonArray();
        for (Paper p : r.page(taken, PAGE_SIZE)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(p.id));
            o.addProperty("name", p.name);
            list.add(o);
        }
        return Reply.ok("获取成功", list);
    }

    // ---- collections ----

    private Reply setExamCollect(Request r) throws ApiError {
        User u = user(r);
        Paper p = paper(r.param("exam_paper_id"));
        Question q;
        try {
            q = data.questions.get(Integer.parseInt(r.param("exam_id").trim()));
        } catch (NumberFormatException e) {
            q = null;
        }
        if (q == null) {
            throw new ApiError("试题不存在");
        }
        if (!p.isRandom() && !p.questions.contains(q.id)) {
            throw new ApiError("试题不属于该试卷");
        }
        LinkedHashMap<Integer, Integer> mine = collections.computeIfAbsent(u.id, k -> new LinkedHashMap<>());
        int type = r.intParam("type", 0);
        if (type == 1) {
            if (mine.containsKey(q.id)) {
                throw new ApiError("已收藏过该题");
            }
            mine.put(q.id, p.id);
            return Reply.ok("收藏成功", null);
        }
        if (type == 2) {
            if (mine.remove(q.id) == null) {
                throw new ApiError("该题未收藏");
            }
            return Reply.ok("已取消收藏", null);
        }
        throw new ApiError("参数错误");
    }

    /** The user's collections grouped by paper, the paper collected into most recently first. */
    private Reply getExamCollectList(Request r) throws ApiError {
        User u = user(r);
        LinkedHashMap<Integer, Integer> counts = new LinkedHashMap<>();
        List<Map.Entry<Integer, Integer>> entries = new ArrayList<>(
                collections.getOrDefault(u.id, new LinkedHashMap<>()).entrySet());
        Collections.reverse(entries);
        for (Map.Entry<Integer, Integer> e : entries) {
            counts.merge(e.getValue(), 1, Integer::sum);
        }
        List<Integer> paperIds = new ArrayList<>(counts.keySet());
        JsonArray list = new JsonArray();
        for (int id : r.page(paperIds, PAGE_SIZE)) {
            JsonObject o = new JsonObject();
            o.addProperty("exam_paper_id", id);
            o.addProperty("exam_name", data.papers.get(id).name);
            o.addProperty("count", counts.get(id));
            list.add(o);
        }
        return Reply.ok("获取成功", list);
    }

    /** The user's collected questions of one paper with their analysis (exam_real_id = the paper). */
    private Reply getExamCollectInfo(Request r) throws ApiError {
        User u = user(r);
        Paper p = paper(r.param("exam_paper_id"));
        List<Integer> ids = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : collections.getOrDefault(u.id, new LinkedHashMap<>()).entrySet()) {
            if (e.getValue() == p.id) {
                ids.add(e.getKey());
            }
        }
        if (!p.isRandom()) {
            ids.sort((a, b) -> Integer.compare(p.questions.indexOf(a), p.questions.indexOf(b)));
        }
        JsonArray list = new JsonArray();
        for (int i = 0; i < ids.size(); i++) {
            Question q = data.questions.get(ids.get(i));
            String answer = grading.lastAnswer(u.id, q.id);
            int num = p.isRandom() ? i : p.questions.indexOf(q.id);
            int total = p.isRandom() ? ids.size() : p.questions.size();
            list.add(data.parsingModel(q, p, i, num, total, answer == null ? "" : answer, 0, grading.rate(q.id), true));
        }
        return Reply.ok("获取成功", list);
    }

    // ---- answer sheets ----

    /** Checks that every question of the sheet belongs to the paper (or the attempt being continued). */
    private static void checkSheet(Map<Integer, String> sheet, List<Integer> paperQuestions) throws ApiError {
        for (int id : sheet.keySet()) {
            if (!paperQuestions.contains(id)) {
                throw new ApiError("试题不属于该试卷");
            }
        }
    }

    /** Saves the attempt in progress on quit (it can be resumed with Exam/getExamContinue). */
    private Reply setUserExamOut(Request r) throws ApiError {
        User u = user(r);
        Paper p = paper(r.param("exam_paper_id"));
        String json = r.param("exam_answer").trim();
        Map<Integer, String> sheet = grading.parseSheet(json);
        long now = System.currentTimeMillis();
        Attempt open = grading.open(u.id, p.id);
        Attempt last = grading.latest(u.id, p.id);
        Attempt target;
        if (open == null && last != null && json.equals(last.pendingReport) && now - last.pendingReportAt <= ExamGrading.PAIR_MS) {
            // The report half of this quit came first and closed the attempt: it is still in progress.
            target = last;
            target.open = true;
            target.submitted = false;
            target.pendingReport = null;
        } else {
            checkSheet(sheet, open != null ? open.paperQuestions : questionsOf(u.id, p));
            target = open != null ? open : grading.create(u.id, p.id, questionsOf(u.id, p), now);
            target.answers.putAll(sheet);
            endSitting(u.id, target, now);
            target.pendingSave = json;
            target.pendingSaveAt = now;
        }
        target.sort = r.intParam("sort", 0);
        target.updated = now;
        return Reply.ok("已保存到练习历史", null);
    }

    /** Grades an answer sheet (exam_real_id = the paper id) and returns the report. */
    private Reply getPracticeReport(Request r) throws ApiError {
        User u = user(r);
        Paper p = paper(r.param("exam_real_id"));
        String json = r.param("exam_info").trim();
        Map<Integer, String> sheet = grading.parseSheet(json);
        long now = System.currentTimeMillis();
        Attempt open = grading.open(u.id, p.id);
        Attempt target;
        if (open != null && json.equals(open.pendingSave) && now - open.pendingSaveAt <= ExamGrading.PAIR_MS) {
            // The save half of this quit came first: grade what was saved and keep it in progress.
            target = open;
            target.pendingSave = null;
        } else {
            checkSheet(sheet, open != null ? open.paperQuestions : questionsOf(u.id, p));
            target = open != null ? open : grading.create(u.id, p.id, questionsOf(u.id, p), now);
            for (Map.Entry<Integer, String> e : sheet.entrySet()) {
                // A resumed test sends its unvisited pages blank: their saved answers stand.
                if (!target.resumed || !e.getValue().isEmpty() || !target.answers.containsKey(e.getKey())) {
                    target.answers.put(e.getKey(), e.getValue());
                }
            }
            endSitting(u.id, target, now);
            target.open = false;
            target.submitted = true;
            target.pendingReport = json;
            target.pendingReportAt = now;
        }
        target.updated = now;
        return Reply.ok("提交成功", grading.report(target, p));
    }

    // ---- analyses, wrong book, history, data report ----

    /** The analysis of the user's latest attempt at the paper: the wrong questions or all of them. */
    private Reply parsing(Request r, boolean wrongOnly) throws ApiError {
        User u = user(r);
        Paper p = paper(r.param("exam_real_id"));
        Attempt a = grading.latest(u.id, p.id);
        if (a == null) {
            throw new ApiError("暂无答题记录");
        }
        return Reply.ok("获取成功", grading.parsings(a, p, wrongOnly, collected(u.id)));
    }

    /** Per paper, the wrong answers of the user's latest attempt (papers without any left out), newest first. */
    private Reply getUserWrongList(Request r) throws ApiError {
        User u = user(r);
        List<Integer> seen = new ArrayList<>();
        List<JsonObject> rows = new ArrayList<>();
        for (Attempt a : grading.of(u.id)) {
            if (seen.contains(a.paperId)) {
                continue;
            }
            seen.add(a.paperId);
            int wrong = grading.wrongCount(a);
            if (wrong > 0) {
                JsonObject o = new JsonObject();
                o.addProperty("exam_paper_id", a.paperId);
                o.addProperty("exam_name", data.papers.get(a.paperId).name);
                o.addProperty("wrong", wrong);
                rows.add(o);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject o : r.page(rows, PAGE_SIZE)) {
            list.add(o);
        }
        return Reply.ok("获取成功", list);
    }

    private Reply getHistoryExamPaper(Request r) throws ApiError {
        User u = user(r);
        JsonArray list = new JsonArray();
        for (Attempt a : r.page(grading.of(u.id), PAGE_SIZE)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(a.id));
            o.addProperty("exam_paper_id", String.valueOf(a.paperId));
            o.addProperty("title", data.papers.get(a.paperId).name + "（" + (a.submitted ? "已交卷" : "未完成") + " "
                    + format("MM-dd HH:mm", a.updated) + "）");
            list.add(o);
        }
        return Reply.ok("获取成功", list);
    }

    private Reply getHistoryExam(Request r) throws ApiError {
        User u = user(r);
        Paper p = paper(r.param("exam_paper_id"));
        Attempt a;
        try {
            a = grading.byId(Integer.parseInt(r.param("exam_log_id").trim()));
        } catch (NumberFormatException e) {
            a = null;
        }
        if (a == null || a.uid != u.id || a.answers.isEmpty()) {
            throw new ApiError("练习记录不存在");
        }
        if (a.paperId != p.id) {
            throw new ApiError("练习记录与试卷不符");
        }
        return Reply.ok("获取成功", grading.parsings(a, p, false, collected(u.id)));
    }

    /** The chart page: the scores of the user's last ten attempts as an SVG line chart. */
    private Reply chart(Request r) {
        // The route is lower-cased, which keeps the token: tokens are lower-case hex (UserApi.login).
        String token = r.route.substring("exam/chart/token/".length());
        User u;
        try {
            u = users.require(new Request(r.method, r.route, r.origin, token, r.body));
        } catch (ApiError e) {
            return Reply.html(page("<p class=\"empty\">请先登录</p>"));
        }
        List<Attempt> recent = grading.scored(u.id);
        if (recent.isEmpty()) {
            return Reply.html(page("<p class=\"empty\">暂无练习记录，完成一次练习后即可查看成绩走势</p>"));
        }
        recent = new ArrayList<>(recent.subList(0, Math.min(10, recent.size())));
        Collections.reverse(recent);
        int w = 750;
        int h = 326;
        int left = 50;
        int top = 30;
        int plotW = w - left - 30;
        int plotH = h - top - 60;
        StringBuilder svg = new StringBuilder();
        svg.append("<svg viewBox=\"0 0 ").append(w).append(' ').append(h).append("\" width=\"100%\">");
        for (int s = 0; s <= 100; s += 25) {
            int y = top + plotH - plotH * s / 100;
            svg.append("<line x1=\"").append(left).append("\" y1=\"").append(y).append("\" x2=\"").append(left + plotW)
                    .append("\" y2=\"").append(y).append("\" stroke=\"#e5e5e5\"/>");
            svg.append("<text x=\"").append(left - 8).append("\" y=\"").append(y + 5)
                    .append("\" text-anchor=\"end\" font-size=\"16\" fill=\"#999\">").append(s).append("</text>");
        }
        StringBuilder points = new StringBuilder();
        for (int i = 0; i < recent.size(); i++) {
            Attempt a = recent.get(i);
            int score = grading.score(a);
            int x = left + (recent.size() == 1 ? plotW / 2 : plotW * i / (recent.size() - 1));
            int y = top + plotH - plotH * score / 100;
            points.append(points.length() == 0 ? "" : " ").append(x).append(',').append(y);
            svg.append("<circle cx=\"").append(x).append("\" cy=\"").append(y).append("\" r=\"6\" fill=\"#3F8EFC\"/>");
            svg.append("<text x=\"").append(x).append("\" y=\"").append(y - 12)
                    .append("\" text-anchor=\"middle\" font-size=\"16\" fill=\"#333\">").append(score).append("</text>");
            svg.append("<text x=\"").append(x).append("\" y=\"").append(top + plotH + 28)
                    .append("\" text-anchor=\"middle\" font-size=\"15\" fill=\"#999\">")
                    .append(format("MM-dd", a.updated)).append("</text>");
        }
        svg.append("<polyline points=\"").append(points).append("\" fill=\"none\" stroke=\"#3F8EFC\" stroke-width=\"3\"/>");
        svg.append("</svg>");
        return Reply.html(page("<h3>近期练习正确率（%）</h3>" + svg));
    }

    private static String page(String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>数据报告</title>"
                + "<style>body{margin:0;padding:8px;font-family:sans-serif;color:#333}h3{font-size:15px;margin:4px 0}"
                + ".empty{color:#999;text-align:center;margin-top:40px}</style></head><body>" + body + "</body></html>";
    }
}
