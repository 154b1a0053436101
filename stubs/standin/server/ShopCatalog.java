/*
 * Stand-in backend (not part of the app): the course catalogue of the shop area — courses, their lessons
 * (schedules) and teachers read from the "shop" section of seed.json — and the JSON, pages and files built
 * from it (course rows, plan rows, teacher cards, handout files, replay pages, the share landing page).
 * Seed times are relative to the server start (hours); lesson and course status follow the clock.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.geom.Ellipse2D;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import static standin.server.Store.array;
import static standin.server.Store.str;

final class ShopCatalog {
    /** A lesson counts as "即将开播" (status 4) this many seconds before its start. */
    static final long SOON_SECONDS = 30 * 60;

    static final class Teacher {
        int id;
        String name;
        String major;
        String score;
        String content;
    }

    static final class Lesson {
        int id;
        Course course;
        String title;
        Teacher teacher;
        /** Unix seconds. */
        long start;
        long end;
        /** 1 live, 2 face-to-face meeting. */
        int type;
        String agoraId;
        String emchatId;
        boolean replay;
        int score;
        /** The handout text, or null when the lesson has none. */
        String handout;
        /** A fixed status from the seed, or 0 to follow the clock. */
        int fixedStatus;

        /** 1 未开播, 4 即将开播, 2 已开播, 3 直播结束 (or the seed's fixed value). */
        int status(long now) {
            if (fixedStatus != 0) {
                return fixedStatus;
            }
            if (now >= end) {
                return 3;
            }
            if (now >= start) {
                return 2;
            }
            return now >= start - SOON_SECONDS ? 4 : 1;
        }

        boolean live(long now) {
            int s = status(now);
            return s == 2 || s == 4 || s == 5;
        }
    }

    static final class Course {
        int id;
        int type;
        String name;
        BigDecimal price;
        BigDecimal groupPrice;
        int isGroup;
        int isBook;
        String className;
        int protocolType;
        String agreement;
        /** Purchases before the server started; paid orders add to it. */
        int buyNumber;
        /** End of sale (and of the group buy), unix seconds. */
        long saleEnd;
        String intro;
        final List<Teacher> teachers = new ArrayList<>();
        final List<Lesson> lessons = new ArrayList<>();

        /** From the lessons: 2/5 when one is on air, else 4 when one starts soon, 3 when all ended, else 1. */
        int status(long now) {
            boolean allEnded = !lessons.isEmpty();
            boolean soon = false;
            for (Lesson l : lessons) {
                int s = l.status(now);
                if (s == 2 || s == 5) {
                    return s;
                }
                soon |= s == 4;
                allEnded &= s == 3;
            }
            return soon ? 4 : allEnded ? 3 : 1;
        }

        long countdown(long now) {
            return Math.max(0, saleEnd - now);
        }

        long firstStart() {
            long t = Long.MAX_VALUE;
            for (Lesson l : lessons) {
                t = Math.min(t, l.start);
            }
            return lessons.isEmpty() ? 0 : t;
        }

        long lastEnd() {
            long t = 0;
            for (Lesson l : lessons) {
                t = Math.max(t, l.end);
            }
            return t;
        }
    }

    final String siteName;
    final String orderPrefix;
    final Map<Integer, Teacher> teachers = new LinkedHashMap<>();
    final Map<Integer, Course> courses = new LinkedHashMap<>();
    final Map<Integer, Lesson> lessons = new LinkedHashMap<>();

    ShopCatalog(JsonObject seed, long base, Store store) {
        siteName = str(seed, "site_name");
        orderPrefix = str(seed, "order_prefix");
        for (JsonElement e : array(seed, "teachers")) {
            JsonObject o = e.getAsJsonObject();
            Teacher t = new Teacher();
            t.id = o.get("id").getAsInt();
            t.name = str(o, "teacher_name");
            t.major = str(o, "major");
            t.score = str(o, "score");
            t.content = str(o, "content");
            teachers.put(t.id, t);
            store.putFile("", headFile(t), "image/png", headPng(t.id));
        }
        for (JsonElement e : array(seed, "courses")) {
            JsonObject o = e.getAsJsonObject();
            Course c = new Course();
            c.id = o.get("id").getAsInt();
            c.type = o.get("type").getAsInt();
            c.name = str(o, "name");
            c.price = new BigDecimal(str(o, "price"));
            c.isGroup = o.get("is_group").getAsInt();
            c.groupPrice = c.isGroup == 1 ? new BigDecimal(str(o, "group_price")) : c.price;
            c.isBook = o.get("is_book").getAsInt();
            c.className = str(o, "class_name");
            c.protocolType = o.get("protocol_type").getAsInt();
            c.agreement = str(o, "agreement");
            c.buyNumber = o.get("buy_number").getAsInt();
            c.saleEnd = base + Math.round(o.get("sale_hours").getAsDouble() * 3600);
            c.intro = str(o, "intro");
            for (JsonElement t : array(o, "teachers")) {
                c.teachers.add(teachers.get(t.getAsInt()));
            }
            for (JsonElement le : array(o, "lessons")) {
                JsonObject lo = le.getAsJsonObject();
                Lesson l = new Lesson();
                l.id = lo.get("id").getAsInt();
                l.course = c;
                l.title = str(lo, "title");
                l.teacher = teachers.get(lo.get("teacher").getAsInt());
                l.start = base + Math.round(lo.get("start").getAsDouble() * 3600);
                l.end = l.start + lo.get("minutes").getAsLong() * 60;
                l.type = lo.get("type").getAsInt();
                l.agoraId = str(lo, "agora_id");
                l.emchatId = str(lo, "emchat_id");
                l.replay = lo.get("replay").getAsBoolean();
                l.score = lo.get("score").getAsInt();
                l.handout = lo.has("handout") ? str(lo, "handout") : null;
                l.fixedStatus = lo.has("status") ? lo.get("status").getAsInt() : 0;
                c.lessons.add(l);
                lessons.put(l.id, l);
                if (l.handout != null) {
                    store.putFile("", handoutFile(l), "application/msword", handoutDoc(l));
                }
            }
            courses.put(c.id, c);
        }
    }

    Course course(String id) {
        try {
            return courses.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    Lesson lesson(String id) {
        try {
            return lessons.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- JSON the app reads ----

    /** CourseModel: a course row (lists, banner course, my courses). */
    JsonObject courseJson(Course c, long now, String origin) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(c.id));
        o.addProperty("name", c.name);
        o.addProperty("type", c.type);
        o.addProperty("start_time", day(c.firstStart()));
        o.addProperty("end_time", day(c.lastEnd()));
        o.addProperty("price", money(c.price));
        o.addProperty("group_price", c.isGroup == 1 ? money(c.groupPrice) : "");
        o.addProperty("buy_number", c.buyNumber);
        o.addProperty("is_group", c.isGroup);
        o.addProperty("is_book", c.isBook);
        o.addProperty("status", c.status(now));
        o.addProperty("countdown", c.countdown(now));
        o.add("teacher", teacherBriefs(c, origin));
        return o;
    }

    /** [{teacher_name, teacher_head}] of the course: the first three (the app's rows have three teacher slots). */
    JsonArray teacherBriefs(Course c, String origin) {
        JsonArray a = new JsonArray();
        for (Teacher t : c.teachers.subList(0, Math.min(3, c.teachers.size()))) {
            JsonObject o = new JsonObject();
            o.addProperty("teacher_name", t.name);
            o.addProperty("teacher_head", headUrl(t, origin));
            a.add(o);
        }
        return a;
    }

    /** CourseCategory/getCoursesInfo type 2: a schedule row. */
    JsonObject planJson(Lesson l, long now) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(l.id));
        o.addProperty("schedule_time", lessonTime(l));
        o.addProperty("info", l.title + "（" + l.teacher.name + "）");
        o.addProperty("status", l.status(now));
        o.addProperty("type", l.type);
        return o;
    }

    /** CourseCategory/getCoursesInfo type 3: a teacher card. */
    JsonObject teacherJson(Teacher t, String origin) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(t.id));
        o.addProperty("teacher_name", t.name);
        o.addProperty("teacher_head", headUrl(t, origin));
        o.addProperty("major", t.major);
        o.addProperty("score", t.score);
        o.addProperty("content", t.content);
        return o;
    }

    /** CourseCategory/getCoursesInfo type 1: the course introduction. */
    JsonObject introJson(Course c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(c.id));
        o.addProperty("name", c.name);
        o.addProperty("content", c.intro);
        return o;
    }

    /** The replay page of an ended lesson that has one, else "". */
    String replayUrl(Lesson l, long now, String origin) {
        return hasReplay(l, now) ? origin + "/api/CourseCategory/replay/" + l.id : "";
    }

    static boolean hasReplay(Lesson l, long now) {
        return l.replay && l.status(now) == 3;
    }

    String handoutUrl(Lesson l, String origin) {
        return l.handout == null ? "" : Store.url(origin, handoutFile(l));
    }

    String headUrl(Teacher t, String origin) {
        return Store.url(origin, headFile(t));
    }

    // ---- pages and files ----

    /** The replay page a WebView opens (the video itself would come from the outside video host). */
    String replayPage(Lesson l) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + esc(l.title)
                + "</title></head><body><h3>" + esc(l.course.name) + "</h3><p>" + esc(l.title) + "</p><p>主讲："
                + esc(l.teacher.name) + "</p><p>" + esc(lessonTime(l)) + "</p><p>课程回放</p></body></html>";
    }

    /** Publics/classList?id=: the share landing page of a course, or of the app when the id is no course. */
    String classListPage(Course c, long now) {
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>");
        if (c == null) {
            sb.append(esc(siteName)).append("</title></head><body><h2>").append(esc(siteName)).append("</h2>")
                    .append("<p>公考题库练习、名师直播课程，尽在").append(esc(siteName)).append("。</p>")
                    .append("<p>下载APP，立即开始学习。</p></body></html>");
            return sb.toString();
        }
        sb.append(esc(c.name)).append("</title></head><body><h2>").append(esc(c.name)).append("</h2>")
                .append("<p>").append(esc(day(c.firstStart()))).append("-").append(esc(day(c.lastEnd()))).append("</p>")
                .append("<p>价格：¥").append(money(c.price));
        if (c.isGroup == 1) {
            sb.append("　拼团价：¥").append(money(c.groupPrice));
        }
        sb.append("　已有").append(c.buyNumber).append("人购买</p>").append(c.intro).append("<h3>授课老师</h3><ul>");
        for (Teacher t : c.teachers) {
            sb.append("<li>").append(esc(t.name)).append("（").append(esc(t.major)).append("）</li>");
        }
        sb.append("</ul><h3>课程安排</h3><ul>");
        for (Lesson l : c.lessons) {
            sb.append("<li>").append(esc(lessonTime(l))).append(" ").append(esc(l.title)).append("</li>");
        }
        sb.append("</ul><p>下载").append(esc(siteName)).append("APP，立即购买。</p></body></html>");
        return sb.toString();
    }

    private static String headFile(Teacher t) {
        return "teacher_" + t.id + ".png";
    }

    private static String handoutFile(Lesson l) {
        return "handout_" + l.id + ".doc";
    }

    /** The handout: a small RTF document (opened by word processors as a .doc). */
    private byte[] handoutDoc(Lesson l) {
        StringBuilder sb = new StringBuilder("{\\rtf1\\ansi\\ansicpg936\\deff0{\\fonttbl{\\f0 SimSun;}}\\f0\\fs28 ");
        rtf(sb, l.course.name).append("\\par\\fs24 ");
        rtf(sb, l.title).append("\\par ");
        rtf(sb, "主讲：" + l.teacher.name + "　" + lessonTime(l)).append("\\par\\par ");
        rtf(sb, l.handout).append("\\par}");
        return sb.toString().getBytes(StandardCharsets.US_ASCII);
    }

    private static StringBuilder rtf(StringBuilder sb, String text) {
        for (char ch : text.toCharArray()) {
            if (ch == '\\' || ch == '{' || ch == '}') {
                sb.append('\\').append(ch);
            } else if (ch == '\n') {
                sb.append("\\par ");
            } else if (ch < 128) {
                sb.append(ch);
            } else {
                sb.append("\\u").append((int) (short) ch).append('?');
            }
        }
        return sb;
    }

    private static byte[] headPng(int seed) {
        return Store.png(64, 64, Color.getHSBColor((seed * 0.17f) % 1f, 0.45f, 0.85f), Color.WHITE,
                new Ellipse2D.Float(20, 10, 24, 24), new Ellipse2D.Float(10, 38, 44, 40));
    }

    // ---- formats ----

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** "yyyy.MM.dd" (course start and end). */
    static String day(long seconds) {
        return format("yyyy.MM.dd", seconds);
    }

    /** "MM月dd日 HH:mm-HH:mm" (a lesson's time). */
    static String lessonTime(Lesson l) {
        return format("MM月dd日 HH:mm", l.start) + "-" + format("HH:mm", l.end);
    }

    static String format(String pattern, long seconds) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return f.format(new Date(seconds * 1000));
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
