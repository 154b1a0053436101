/*
 * Stand-in backend (not part of the app): the users' attempts at papers and their grading — the answer sheets sent by
 * Exam/setUserExamOut (saved progress) and Exam/getPracticeReport (graded), the report, the analyses and the figures
 * of the data report. A question is right when the chosen option set equals the correct set; a blank answer is wrong
 * once the sheet has been handed in, and merely not done while the attempt is still in progress.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import standin.server.ExamData.Paper;
import standin.server.ExamData.Question;
import standin.server.StandInServer.ApiError;

final class ExamGrading {
    /**
     * Quitting a test sends getPracticeReport and setUserExamOut with the same answer sheet at the same moment, in
     * either order. Two such halves arriving within this time are one quit: the attempt stays in progress.
     */
    static final long PAIR_MS = 30_000L;

    /** One attempt of a user at a paper (an "exam_log"). */
    static final class Attempt {
        final int id;
        final int uid;
        final int paperId;
        /** The paper's questions in order (for random practice: the questions drawn for this attempt). */
        final List<Integer> paperQuestions;
        /** Question id → the chosen sorts, normalized ("1,3"; "" = left blank). Only questions that were sent. */
        final Map<Integer, String> answers = new HashMap<>();
        /** In progress (saved on quit, can be resumed). */
        boolean open = true;
        /** Handed in for grading (blank answers then count as wrong). */
        boolean submitted;
        final long started;
        long updated;
        /** Seconds spent answering. */
        long timeUsed;
        /** The first unanswered index the app sent on quit. */
        int sort;
        /** Its questions were last fetched from the start by Exam/getExamContinue (with the saved answers). */
        boolean resumed;
        String pendingSave;
        long pendingSaveAt;
        String pendingReport;
        long pendingReportAt;

        Attempt(int id, int uid, int paperId, List<Integer> paperQuestions, long now) {
            this.id = id;
            this.uid = uid;
            this.paperId = paperId;
            this.paperQuestions = new ArrayList<>(paperQuestions);
            this.started = now;
            this.updated = now;
        }

        /** The questions that were sent, in paper order. */
        List<Integer> sent() {
            List<Integer> list = new ArrayList<>();
            for (int q : paperQuestions) {
                if (answers.containsKey(q)) {
                    list.add(q);
                }
            }
            return list;
        }

        int answeredCount() {
            int n = 0;
            for (String a : answers.values()) {
                if (!a.isEmpty()) {
                    n++;
                }
            }
            return n;
        }
    }

    private final ExamData data;
    final List<Attempt> attempts = new ArrayList<>();
    private int nextId = 1;

    ExamGrading(ExamData data) {
        this.data = data;
    }

    static boolean correct(Question q, String sorts) {
        return sorts != null && !sorts.isEmpty() && ExamData.parseSorts(sorts).equals(q.answer);
    }

    static boolean wrong(Question q, String sorts, boolean submitted) {
        return sorts == null || sorts.isEmpty() ? submitted : !correct(q, sorts);
    }

    Attempt create(int uid, int paperId, List<Integer> questions, long now) {
        Attempt a = new Attempt(nextId++, uid, paperId, questions, now);
        attempts.add(a);
        return a;
    }

    Attempt open(int uid, int paperId) {
        for (Attempt a : attempts) {
            if (a.uid == uid && a.paperId == paperId && a.open) {
                return a;
            }
        }
        return null;
    }

    /** The user's most recently changed attempt at the paper that holds answers, or null. */
    Attempt latest(int uid, int paperId) {
        Attempt best = null;
        for (Attempt a : attempts) {
            if (a.uid == uid && a.paperId == paperId && !a.answers.isEmpty()
                    && (best == null || a.updated >= best.updated)) {
                best = a;
            }
        }
        return best;
    }

    /** The user's attempts that hold answers, most recently changed first. */
    List<Attempt> of(int uid) {
        List<Attempt> list = new ArrayList<>();
        for (Attempt a : attempts) {
            if (a.uid == uid && !a.answers.isEmpty()) {
                list.add(a);
            }
        }
        list.sort((x, y) -> x.updated != y.updated ? Long.compare(y.updated, x.updated) : Integer.compare(y.id, x.id));
        return list;
    }

    Attempt byId(int id) {
        for (Attempt a : attempts) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    int finishedCount(int uid, int paperId) {
        int n = 0;
        for (Attempt a : attempts) {
            if (a.uid == uid && a.paperId == paperId && !a.answers.isEmpty()) {
                n++;
            }
        }
        return n;
    }

    /**
     * Reads an answer sheet, the app's JSON [{"exam_id","sort","type","answer"}] with answer the chosen option sorts
     * ("1,3"; "" = none). Returns question id → normalized sorts, in the order sent.
     */
    LinkedHashMap<Integer, String> parseSheet(String json) throws ApiError {
        JsonElement root;
        try {
            root = new JsonParser().parse(json);
        } catch (JsonParseException e) {
            throw new ApiError("答题数据格式错误");
        }
        if (root == null || !root.isJsonArray()) {
            throw new ApiError("答题数据格式错误");
        }
        if (root.getAsJsonArray().size() == 0) {
            throw new ApiError("没有答题数据");
        }
        LinkedHashMap<Integer, String> sheet = new LinkedHashMap<>();
        for (JsonElement e : root.getAsJsonArray()) {
            if (!e.isJsonObject()) {
                throw new ApiError("答题数据格式错误");
            }
            JsonObject o = e.getAsJsonObject();
            Question q;
            try {
                q = data.questions.get(Integer.parseInt(o.get("exam_id").getAsString().trim()));
            } catch (RuntimeException ex) {
                q = null;
            }
            if (q == null) {
                throw new ApiError("试题不存在");
            }
            String answer = o.has("answer") && !o.get("answer").isJsonNull() ? o.get("answer").getAsString() : "";
            Set<Integer> sorts = new TreeSet<>();
            for (String t : answer.split(",")) {
                if (t.trim().isEmpty()) {
                    continue;
                }
                int s;
                try {
                    s = Integer.parseInt(t.trim());
                } catch (NumberFormatException ex) {
                    throw new ApiError("答案格式错误");
                }
                if (s < 1 || s > q.maxSort()) {
                    throw new ApiError("答案格式错误");
                }
                sorts.add(s);
            }
            sheet.put(q.id, ExamData.join(sorts));
        }
        return sheet;
    }

    /** The graded report (TestReportModel) of an attempt. */
    JsonObject report(Attempt a, Paper p) {
        JsonArray cells = new JsonArray();
        Map<String, int[]> tags = new LinkedHashMap<>();
        List<Integer> sent = a.sent();
        int right = 0;
        for (int i = 0; i < sent.size(); i++) {
            Question q = data.questions.get(sent.get(i));
            boolean ok = correct(q, a.answers.get(q.id));
            if (ok) {
                right++;
            }
            JsonObject cell = new JsonObject();
            cell.addProperty("num", i + 1);
            cell.addProperty("status", ok ? 1 : 0);
            cells.add(cell);
            String tag = q.tag.isEmpty() ? "综合" : q.tag;
            int[] t = tags.computeIfAbsent(tag, k -> new int[2]);
            t[0]++;
            if (ok) {
                t[1]++;
            }
        }
        JsonArray tagInfo = new JsonArray();
        for (Map.Entry<String, int[]> e : tags.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("name", e.getKey());
            o.addProperty("count", e.getValue()[0]);
            o.addProperty("answer_count", e.getValue()[1]);
            o.addProperty("answer_rate", percent(e.getValue()[1], e.getValue()[0]));
            tagInfo.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("exam_real_id", String.valueOf(p.id));
        o.addProperty("name", p.name);
        o.addProperty("count", "答对" + right + "/" + sent.size());
        o.add("exam_tag_info", tagInfo);
        o.add("exam_answer", cells);
        return o;
    }

    /** The analysis pages (ParsingModel) of an attempt: every question sent, or only the wrong ones. */
    JsonArray parsings(Attempt a, Paper p, boolean wrongOnly, Set<Integer> collected) {
        JsonArray list = new JsonArray();
        List<Integer> sent = a.sent();
        int perQuestion = sent.isEmpty() ? 0 : (int) Math.round(a.timeUsed / (double) sent.size());
        for (int qid : sent) {
            Question q = data.questions.get(qid);
            String sorts = a.answers.get(qid);
            if (wrongOnly && !wrong(q, sorts, a.submitted)) {
                continue;
            }
            list.add(data.parsingModel(q, p, list.size(), a.paperQuestions.indexOf(qid), a.paperQuestions.size(), sorts,
                    perQuestion, rate(qid), collected.contains(qid)));
        }
        return list;
    }

    int wrongCount(Attempt a) {
        int n = 0;
        for (Map.Entry<Integer, String> e : a.answers.entrySet()) {
            if (wrong(data.questions.get(e.getKey()), e.getValue(), a.submitted)) {
                n++;
            }
        }
        return n;
    }

    /** The user's latest answer to a question in any attempt, or null. */
    String lastAnswer(int uid, int questionId) {
        for (Attempt a : of(uid)) {
            String s = a.answers.get(questionId);
            if (s != null) {
                return s;
            }
        }
        return null;
    }

    /** The share of all users' answers to the question that were right, in percent. */
    int rate(int questionId) {
        Question q = data.questions.get(questionId);
        int answered = 0;
        int right = 0;
        for (Attempt a : attempts) {
            String s = a.answers.get(questionId);
            if (s != null && !s.isEmpty()) {
                answered++;
                if (correct(q, s)) {
                    right++;
                }
            }
        }
        return percent(right, answered);
    }

    /** Interview questions are only read, not graded: the scores and rates leave them out. */
    private static boolean graded(Question q) {
        return q.type != ExamData.TYPE_INTERVIEW;
    }

    /**
     * The attempt's score out of 100: right answers over the questions graded (blanks count once handed in), or -1
     * when it holds no graded question.
     */
    int score(Attempt a) {
        int graded = 0;
        int right = 0;
        for (Map.Entry<Integer, String> e : a.answers.entrySet()) {
            Question q = data.questions.get(e.getKey());
            boolean blank = e.getValue().isEmpty();
            if (graded(q) && (!blank || a.submitted)) {
                graded++;
                if (correct(q, e.getValue())) {
                    right++;
                }
            }
        }
        return graded == 0 ? -1 : percent(right, graded);
    }

    /** The user's scored attempts, most recently changed first. */
    List<Attempt> scored(int uid) {
        List<Attempt> list = new ArrayList<>();
        for (Attempt a : of(uid)) {
            if (score(a) >= 0) {
                list.add(a);
            }
        }
        return list;
    }

    /** The predicted score: the mean score of the user's last five scored attempts, or -1 without any. */
    int forecast(int uid) {
        List<Attempt> list = scored(uid);
        if (list.isEmpty()) {
            return -1;
        }
        int n = Math.min(5, list.size());
        int sum = 0;
        for (int i = 0; i < n; i++) {
            sum += score(list.get(i));
        }
        return Math.round(sum / (float) n);
    }

    /** The ReportModel of the data report. */
    JsonObject dataReport(int uid) {
        List<Attempt> mine = of(uid);
        int answered = 0;
        int right = 0;
        long seconds = 0;
        Set<String> days = new HashSet<>();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        for (Attempt a : mine) {
            for (Map.Entry<Integer, String> e : a.answers.entrySet()) {
                Question q = data.questions.get(e.getKey());
                if (graded(q) && !e.getValue().isEmpty()) {
                    answered++;
                    if (correct(q, e.getValue())) {
                        right++;
                    }
                }
            }
            seconds += a.timeUsed;
            days.add(day.format(new Date(a.started)));
            days.add(day.format(new Date(a.updated)));
        }
        int forecast = forecast(uid);
        Set<Integer> users = new HashSet<>();
        for (Attempt a : attempts) {
            if (!a.answers.isEmpty()) {
                users.add(a.uid);
            }
        }
        int best = Math.max(forecast, 0);
        int ahead = 0;
        for (int other : users) {
            int f = forecast(other);
            best = Math.max(best, f);
            if (other != uid && f > forecast) {
                ahead++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("forecast", String.valueOf(Math.max(forecast, 0)));
        o.addProperty("max_forecast", String.valueOf(best));
        o.addProperty("user_ranking", String.valueOf(ahead + 1));
        o.addProperty("exam_count", String.valueOf(answered));
        o.addProperty("answer_rate", percent(right, answered));
        o.addProperty("practice_today", days.size());
        o.addProperty("answer_time", Math.round(seconds / 60f));
        o.addProperty("practice_num", mine.size());
        return o;
    }

    static int percent(int part, int whole) {
        return whole == 0 ? 0 : Math.round(part * 100f / whole);
    }
}
