/*
 * Stand-in backend (not part of the app): the question bank of the practice area, read from the "exam" section of
 * seed.json — the menu sections and their subjects, chapters, papers (chapter practice, past papers, mock exams,
 * interview lists) and questions — and the JSON shapes the app reads them in (QuestionModel, ParsingModel).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static standin.server.StandInServer.html;
import static standin.server.Store.array;
import static standin.server.Store.str;

final class ExamData {
    /** The four menu sections, in the order the app lists them. */
    static final List<String> SECTIONS = Arrays.asList("hz", "ms", "hs", "zsb");
    static final String[] SECTION_NAMES = {"护资", "面试", "事业单位", "专升本"};
    /** Section parents (par_id of the subjects). */
    static final int[] SECTION_IDS = {1, 2, 3, 4};
    /** Random practice papers: 90000 + subject id, or 99000 + section index when no subject is given. */
    static final int RANDOM_PAPER_BASE = 90000;
    static final int RANDOM_SECTION_BASE = 99000;

    static final int TYPE_SINGLE = 1;
    static final int TYPE_JUDGE = 2;
    static final int TYPE_MULTIPLE = 3;
    static final int TYPE_INTERVIEW = 4;

    static final class Subject {
        int id;
        String section;
        String name;
        String describe;
    }

    static final class Chapter {
        int id;
        int mid;
        String name;
        String describe;
    }

    static final class Question {
        int id;
        int type;
        String tag;
        String title;
        List<String> options = new ArrayList<>();
        /** The correct option sorts, ascending. */
        TreeSet<Integer> answer = new TreeSet<>();
        String analysis;
        String source;

        String typeName() {
            switch (type) {
                case TYPE_JUDGE:
                    return "判断题";
                case TYPE_MULTIPLE:
                    return "多选题";
                case TYPE_INTERVIEW:
                    return "面试题";
                default:
                    return "单选题";
            }
        }

        /** How many sorts an answer may use: the options, or 1 ("seen") for interview questions. */
        int maxSort() {
            return options.isEmpty() ? 1 : options.size();
        }

        String rightKey() {
            return join(answer);
        }

        /** The correct answer as the app shows it: letters ("AC"), 正确/错误, or 见解析. */
        String answerName() {
            if (type == TYPE_INTERVIEW) {
                return "见解析";
            }
            if (type == TYPE_JUDGE) {
                return options.get(answer.first() - 1);
            }
            StringBuilder sb = new StringBuilder();
            for (int s : answer) {
                sb.append((char) ('A' + s - 1));
            }
            return sb.toString();
        }
    }

    static final class Paper {
        int id;
        int mid;
        /** chapter, past, mock, ms, or random (a virtual paper whose questions are drawn per user). */
        String kind;
        int chapter;
        int category;
        String name;
        int difficulty;
        /** Minutes; 0 = no time limit. */
        int examTime;
        String description;
        List<Integer> questions = new ArrayList<>();
        /** Mock exams: the window, epoch ms. */
        long openStart;
        long openEnd;

        boolean isRandom() {
            return "random".equals(kind);
        }

        boolean isMock() {
            return "mock".equals(kind);
        }
    }

    final Map<Integer, Subject> subjects = new LinkedHashMap<>();
    final List<Chapter> chapters = new ArrayList<>();
    final Map<Integer, Paper> papers = new LinkedHashMap<>();
    final Map<Integer, Question> questions = new LinkedHashMap<>();
    final List<Integer> defaultMenu = new ArrayList<>();
    final List<String[]> banners = new ArrayList<>();
    final JsonObject vip;
    /** When the server started, epoch seconds (add_time of the seeded rows). */
    final long seededAt = System.currentTimeMillis() / 1000;

    ExamData(JsonObject seed, long now) {
        JsonObject sections = seed.has("sections") ? seed.getAsJsonObject("sections") : new JsonObject();
        for (String section : SECTIONS) {
            if (!sections.has(section)) {
                continue;
            }
            for (JsonElement e : sections.getAsJsonArray(section)) {
                JsonObject o = e.getAsJsonObject();
                Subject s = new Subject();
                s.id = o.get("id").getAsInt();
                s.section = section;
                s.name = o.get("name").getAsString();
                s.describe = str(o, "describe");
                subjects.put(s.id, s);
            }
        }
        for (JsonElement e : array(seed, "default_menu")) {
            defaultMenu.add(e.getAsInt());
        }
        for (JsonElement e : array(seed, "chapters")) {
            JsonObject o = e.getAsJsonObject();
            Chapter c = new Chapter();
            c.id = o.get("id").getAsInt();
            c.mid = o.get("mid").getAsInt();
            c.name = o.get("name").getAsString();
            c.describe = str(o, "describe");
            chapters.add(c);
        }
        for (JsonElement e : array(seed, "questions")) {
            JsonObject o = e.getAsJsonObject();
            Question q = new Question();
            q.id = o.get("id").getAsInt();
            q.type = o.get("type").getAsInt();
            q.tag = str(o, "tag");
            q.title = o.get("title").getAsString();
            if (q.type == TYPE_JUDGE) {
                q.options.add("正确");
                q.options.add("错误");
            } else {
                for (JsonElement opt : array(o, "options")) {
                    q.options.add(opt.getAsString());
                }
            }
            q.answer.addAll(parseSorts(o.get("answer").getAsString()));
            q.analysis = str(o, "analysis");
            q.source = str(o, "source");
            questions.put(q.id, q);
        }
        for (JsonElement e : array(seed, "papers")) {
            JsonObject o = e.getAsJsonObject();
            Paper p = new Paper();
            p.id = o.get("id").getAsInt();
            p.mid = o.get("mid").getAsInt();
            p.kind = o.get("kind").getAsString();
            p.chapter = o.has("chapter") ? o.get("chapter").getAsInt() : 0;
            p.category = o.has("category") ? o.get("category").getAsInt() : 0;
            p.name = o.get("name").getAsString();
            p.difficulty = o.has("difficulty") ? o.get("difficulty").getAsInt() : 1;
            p.examTime = o.has("exam_time") ? o.get("exam_time").getAsInt() : 0;
            p.description = str(o, "description");
            for (JsonElement q : array(o, "questions")) {
                p.questions.add(q.getAsInt());
            }
            if (p.isMock()) {
                p.openStart = now + o.get("open_offset_minutes").getAsLong() * 60_000L;
                p.openEnd = p.openStart + o.get("open_minutes").getAsLong() * 60_000L;
            }
            papers.put(p.id, p);
        }
        for (Subject s : subjects.values()) {
            papers.put(RANDOM_PAPER_BASE + s.id, randomPaper(RANDOM_PAPER_BASE + s.id, s.id, "快速练习·" + s.name));
        }
        for (int i = 0; i < SECTIONS.size(); i++) {
            papers.put(RANDOM_SECTION_BASE + i, randomPaper(RANDOM_SECTION_BASE + i, 0, "快速练习·" + SECTION_NAMES[i]));
        }
        for (JsonElement e : array(seed, "banners")) {
            JsonObject o = e.getAsJsonObject();
            banners.add(new String[]{str(o, "title"), str(o, "color")});
        }
        vip = seed.has("vip") ? seed.getAsJsonObject("vip") : new JsonObject();
    }

    private static Paper randomPaper(int id, int mid, String name) {
        Paper p = new Paper();
        p.id = id;
        p.mid = mid;
        p.kind = "random";
        p.name = name;
        p.difficulty = 2;
        p.description = "从题库中随机抽取的练习题";
        return p;
    }

    /** The question pool of random practice: the chapter and past papers of the subjects (mock exams excluded). */
    List<Integer> pool(List<Integer> mids) {
        List<Integer> ids = new ArrayList<>();
        for (Paper p : papers.values()) {
            if (mids.contains(p.mid) && ("chapter".equals(p.kind) || "past".equals(p.kind))) {
                for (int q : p.questions) {
                    if (!ids.contains(q)) {
                        ids.add(q);
                    }
                }
            }
        }
        return ids;
    }

    List<Integer> subjectsOf(String section) {
        List<Integer> ids = new ArrayList<>();
        for (Subject s : subjects.values()) {
            if (s.section.equals(section)) {
                ids.add(s.id);
            }
        }
        return ids;
    }

    /** The QuestionModel of one question as served in a paper at index num of examNum. */
    JsonObject questionModel(Question q, Paper p, int num, int examNum, String userAnswer, boolean collected) {
        JsonObject info = new JsonObject();
        info.addProperty("exam_id", q.id);
        info.addProperty("exam_paper_id", p.id);
        info.addProperty("exam_paper_name", p.name);
        info.addProperty("exam_title", q.title);
        info.addProperty("type", q.type);
        info.addProperty("type_name", q.typeName());
        info.addProperty("num", String.valueOf(num));
        info.addProperty("exam_num", examNum);
        info.addProperty("img_src", "");
        info.addProperty("analysis", q.analysis);
        info.addProperty("is_collect", collected ? 1 : 0);
        info.add("exam_answer", options(q));
        JsonObject answer1 = new JsonObject();
        answer1.addProperty("answer_name", q.answerName());
        answer1.addProperty("analysis", q.analysis);
        JsonObject answer = new JsonObject();
        answer.addProperty("answer_name", q.answerName());
        JsonObject o = new JsonObject();
        o.add("exam_info", info);
        o.add("answer_name1", answer1);
        o.add("exam_answer", answer);
        o.addProperty("user_answer", userAnswer);
        o.addProperty("is_analysis_show", 0);
        o.addProperty("number", num + 1);
        return o;
    }

    /**
     * The ParsingModel (analysis page) of one answered question: listIndex is its place in the returned list (the
     * answer-sheet label), num/examNum its place in the paper.
     */
    JsonObject parsingModel(Question q, Paper p, int listIndex, int num, int examNum, String sorts, int answerTime,
                            int answerRate, boolean collected) {
        JsonObject answer = new JsonObject();
        answer.addProperty("right_key", q.rightKey());
        answer.addProperty("answer_name", q.answerName());
        answer.addProperty("analysis", "<p>" + html(q.analysis) + "</p>");
        answer.addProperty("source", q.source.isEmpty() ? p.name : q.source);
        JsonArray points = new JsonArray();
        if (!q.tag.isEmpty()) {
            points.add(q.tag);
        }
        answer.add("knowledge_point", points);
        JsonObject info = new JsonObject();
        info.addProperty("exam_id", q.id);
        info.addProperty("exam_paper_id", p.id);
        info.addProperty("exam_paper_name", p.name);
        info.addProperty("num", String.valueOf(num));
        info.addProperty("exam_num", examNum);
        info.addProperty("img_src", "");
        info.addProperty("type", q.type);
        info.addProperty("type_name", q.typeName());
        info.addProperty("exam_title", q.title);
        info.addProperty("is_collect", collected ? 1 : 0);
        info.add("exam_answer", options(q));
        JsonObject o = new JsonObject();
        o.addProperty("exam_real_id", String.valueOf(p.id));
        o.addProperty("exam_id", String.valueOf(q.id));
        o.addProperty("num", listIndex);
        o.addProperty("user_answer", shownAnswer(q, sorts));
        o.addProperty("answer_time", answerTime);
        o.addProperty("answer_rate", answerRate);
        o.add("exam_answer", answer);
        o.add("exam_info", info);
        return o;
    }

    private static JsonArray options(Question q) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < q.options.size(); i++) {
            JsonObject opt = new JsonObject();
            opt.addProperty("sort", i + 1);
            opt.addProperty("title", q.options.get(i));
            opt.addProperty("select", false);
            list.add(opt);
        }
        return list;
    }

    /**
     * A saved answer as the test page resumes it: letters "A,C" for option questions (the app maps A..F to options
     * 0..5), the saved sorts as they are for interview questions (they have no options to map onto), "" when blank.
     */
    static String resumeAnswer(Question q, String sorts) {
        if (sorts == null || sorts.isEmpty()) {
            return "";
        }
        if (q.options.isEmpty()) {
            return sorts;
        }
        StringBuilder sb = new StringBuilder();
        for (int s : parseSorts(sorts)) {
            sb.append(sb.length() == 0 ? "" : ",").append((char) ('A' + s - 1));
        }
        return sb.toString();
    }

    /** A user's answer as the analysis pages show it ("A,C", 正确/错误, 已查看, or 未作答). */
    static String shownAnswer(Question q, String sorts) {
        if (sorts == null || sorts.isEmpty()) {
            return "未作答";
        }
        if (q.type == TYPE_INTERVIEW) {
            return "已查看";
        }
        if (q.type == TYPE_JUDGE) {
            StringBuilder sb = new StringBuilder();
            for (int s : parseSorts(sorts)) {
                sb.append(sb.length() == 0 ? "" : ",").append(q.options.get(s - 1));
            }
            return sb.toString();
        }
        return resumeAnswer(q, sorts);
    }

    /** "3,1" → {1, 3}; blank → {}. The caller has checked the tokens. */
    static TreeSet<Integer> parseSorts(String sorts) {
        TreeSet<Integer> set = new TreeSet<>();
        for (String t : sorts.split(",")) {
            if (!t.trim().isEmpty()) {
                set.add(Integer.parseInt(t.trim()));
            }
        }
        return set;
    }

    static String join(Iterable<Integer> sorts) {
        StringBuilder sb = new StringBuilder();
        for (int s : sorts) {
            sb.append(sb.length() == 0 ? "" : ",").append(s);
        }
        return sb.toString();
    }
}
