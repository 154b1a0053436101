/*
 * Tests the practice tab by logging in, finding the PracticeFragment among MainActivity's
 * fragments, and then the PracticeListFragment for a tab index. They tap its entries and check the
 * intents started and the questions left in the TestHubHelper singleton. Direct posts to the
 * backend check the server's rules, and server.exam sets the VIP flag and mock-exam windows before
 * the screens read them. The view helpers texts, find and clickText walk view trees by visible
 * text. The helpers names and clickItem work on the chooser's GridViews by building cells from the
 * adapter and forcing a layout. Loading is asynchronous, so the tests wait with await or idleFor
 * before reading views.
 */
package com.pririren.tianyuweishi.ui.practice;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pririren.tianyuweishi.App;
import com.pririren.tianyuweishi.AppTestBase;
import com.pririren.tianyuweishi.R;
import com.pririren.tianyuweishi.ui.main.MainActivity;
import com.pririren.tianyuweishi.ui.meeting.MeetingOneActivity;
import com.pririren.tianyuweishi.ui.meeting.source_material.Source_materialActivity;
import com.pririren.tianyuweishi.ui.mine.mywrong.MyWrongActivity;
import com.pririren.tianyuweishi.ui.practice.analysis.AnalysisActivity;
import com.pririren.tianyuweishi.ui.practice.datareport.DataReportActivity;
import com.pririren.tianyuweishi.ui.practice.dopractice.DoPracticeActivity;
import com.pririren.tianyuweishi.ui.practice.dopractice.TestHubHelper;
import com.pririren.tianyuweishi.ui.practice.mycollect.MyCollectActivity;
import com.pririren.tianyuweishi.ui.practice.myhistory.MyHistoryActivity;
import com.pririren.tianyuweishi.ui.practice.monikaoshi.MoNiKaoShiActivity;
import com.pririren.tianyuweishi.ui.practice.monikaoshihistory.MoniKaoshiHistoryActivity;
import com.pririren.tianyuweishi.ui.practice.practicelist.PayVipActivity;
import com.pririren.tianyuweishi.ui.practice.practicelist.PracticeListFragment;
import com.pririren.tianyuweishi.ui.practice.tabtitles.TabChoseActivity;
import com.pririren.tianyuweishi.ui.practice.yearlyrealexam.YearlyRealExamActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import standin.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The practice jobs J07–J17, from the practice tab against the stand-in backend, and the rules they rest on. */
public class PracticeJobsTest extends AppTestBase {

    /** J07: the user's subject tabs, the VIP flag, the shortcut popup and the tab chooser. */
    @Test
    public void homeShowsMyTabsVipAndShortcuts() throws Exception {
        // The user is registered first so that an id exists to set VIP on, before logging in.
        register("13800000701", "secret1");
        server.exam.setVip(server.users.byMobile("13800000701").id, true);
        MainActivity main = login("13800000701", "secret1");
        PracticeFragment home = home(main);
        // A new user's tabs are these three subjects, in this order.
        await(() -> tabs(home).equals(Arrays.asList("护士资格", "护理面试", "事业单位护理")));
        // App.isVip is a global flag; it becomes 1 once the VIP state has been loaded.
        await(() -> App.isVip == 1);
        click(main, R.id.iv_right);
        // The popup is found through the application's shadow, which keeps the latest PopupWindow
        // shown.
        View pop = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        Class<?>[] links = {MyHistoryActivity.class, MyWrongActivity.class, MyCollectActivity.class};
        int[] ids = {R.id.ll_history, R.id.ll_myfault, R.id.ll_myCollect};
        // ids and links are parallel arrays: each popup item must start the activity at the same
        // index.
        for (int i = 0; i < ids.length; i++) {
            pop.findViewById(ids[i]).performClick();
            assertEquals(links[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        click(main, R.id.pratice_add);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // The chooser gets the current tabs as JSON text in "title", so a menuname field is
        // matched as a substring.
        assertTrue(chooser.getStringExtra("title"), chooser.getStringExtra("title").contains("\"menuname\":\"护理面试\""));
    }

    /** The tab's action "android" may come from another app without the chooser's message: it is let be. */
    @Test
    public void broadcastWithoutMessageIsLetBe() throws Exception {
        MainActivity main = login("13800000714", "secret1");
        PracticeFragment home = home(main);
        await(() -> tabs(home).size() == 3);
        // The intent carries only the action "android" and no extras.
        main.sendBroadcast(new Intent("android"));
        idleFor(10);
        // The tabs are still the same three, so the home neither reloaded nor failed.
        assertEquals(3, tabs(home).size());
    }

    /** J08: moving a subject into and out of "my" grid is stored, and the home tabs follow on close. */
    @Test
    public void chooserAddsAndRemovesMySubjects() throws Exception {
        MainActivity main = login("13800000702", "secret1");
        PracticeFragment home = home(main);
        await(() -> tabs(home).size() == 3);
        click(main, R.id.pratice_add);
        // The chooser is built from the intent the home actually started, so it gets the same
        // "title" extra; the controller is kept so the chooser can be closed later.
        ActivityController<TabChoseActivity> c = Robolectric.buildActivity(TabChoseActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        TabChoseActivity chooser = c.get();
        GridView mine = chooser.findViewById(R.id.my_gv);
        GridView hz = chooser.findViewById(R.id.doctor_gv);
        // The hz grid lists only the subjects that are not already in "my" grid.
        await(() -> names(hz).equals(Arrays.asList("护师资格", "主管护师")));
        assertEquals(Arrays.asList("护士资格", "护理面试", "事业单位护理"), names(mine));
        // A reload sets a new adapter, so waiting for a different adapter object shows that the
        // refresh has happened.
        Object shown = mine.getAdapter();
        // Tapping the first hz subject appends 护师资格 to the end of "my" grid.
        clickItem(hz, 0);
        await(() -> mine.getAdapter() != shown);
        assertEquals(Arrays.asList("护士资格", "护理面试", "事业单位护理", "护师资格"), names(mine));
        Object reloaded = mine.getAdapter();
        // Tapping index 1 of "my" grid removes 护理面试, which then shows again in the interview grid.
        clickItem(mine, 1);
        await(() -> mine.getAdapter() != reloaded);
        assertEquals(Arrays.asList("护士资格", "事业单位护理", "护师资格"), names(mine));
        assertTrue(names((GridView) chooser.findViewById(R.id.interview_gv)).contains("护理面试"));
        // The home's tabs change only after the chooser goes through pause, stop and destroy.
        c.pause().stop().destroy();
        await(() -> tabs(home).equals(Arrays.asList("护士资格", "事业单位护理", "护师资格")));
    }

    /** J09: a subject page shows the banner, the chapter → paper menu, and the interview labels for "ms". */
    @Test
    public void subjectPageShowsBannerAndPaperMenu() throws Exception {
        PracticeFragment home = home(login("13800000703", "secret1"));
        PracticeListFragment hz = page(home, 0);
        // Paper one shows "0/25": 25 questions in all, which are served as 20 on the first page
        // and 5 on the second, as the next test checks.
        await(() -> texts(hz.getView()).containsAll(Arrays.asList("基础护理学", "基础护理学·章节练习（一）", "0/25",
                "基础护理学·章节练习（二）", "内科护理学", "内科护理学·章节练习")));
        // The banner view wraps a ViewPager as its first child, which must hold 3 slides.
        ViewPager banner = (ViewPager) ((ViewGroup) hz.getView().findViewById(R.id.banner)).getChildAt(0);
        await(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 3);
        // Tab 1 is an interview subject, whose entries have their own labels.
        PracticeListFragment ms = page(home, 1);
        await(() -> texts(ms.getView()).containsAll(Arrays.asList("专项练习", "历年真题", "素材积累", "面试宝典", "面试基础")));
    }

    /** J10: a paper opens at its first 20 questions; after a saved quit it shows 继续 and resumes with the answers. */
    @Test
    public void paperStartsOrResumes() throws Exception {
        MainActivity main = login("13800000704", "secret1");
        PracticeListFragment hz = page(home(main), 0);
        await(() -> texts(hz.getView()).contains("基础护理学·章节练习（一）"));
        // No paper shows 继续 before any answers have been saved.
        assertFalse(texts(hz.getView()).contains("继续"));
        clickText(hz.getView(), "基础护理学·章节练习（一）");
        DoPracticeActivity doing = next(main, DoPracticeActivity.class);
        await(() -> texts(doing.getWindow().getDecorView())
                .containsAll(Arrays.asList("1/25", "(单选题) 成人鼻饲时，胃管插入的长度一般为")));
        Intent test = doing.getIntent();
        assertEquals("10001", test.getStringExtra("examId"));
        // A plain paper is opened with an empty "ms", not a mode such as "kslx" or "zt".
        assertEquals("", test.getStringExtra("ms"));
        // The default true makes this assert pass only if isContinue was set to false.
        assertFalse(test.getBooleanExtra("isContinue", true));
        // Only the first page of 20 questions is loaded into TestHubHelper.
        assertEquals(20, TestHubHelper.get().getQuestionList().size());
        String rest = post("Exam/getAnswerList", "token", token(), "exam_paper_id", "10001", "page", "2");
        // Counting splits on "exam_title": 5 occurrences give 6 pieces, and 6 − 1 = 5.
        assertEquals(rest, 5, rest.split("\"exam_title\"").length - 1);

        // Saves answers "3" and "1" for questions 1 and 2, as a quit in the middle of a paper
        // would.
        post("Exam/setUserExamOut", "token", token(), "exam_paper_id", "10001",
                "exam_answer", "[{\"exam_id\":1,\"answer\":\"3\"},{\"exam_id\":2,\"answer\":\"1\"}]");
        ((SmartRefreshLayout) hz.getView().findViewById(R.id.mSmartRefreshLayout)).autoRefresh();
        await(() -> texts(hz.getView()).contains("继续"));
        clickText(hz.getView(), "基础护理学·章节练习（一）");
        // Waits for the intent, because the resume loads the saved answers first.
        Intent resume = started(main, DoPracticeActivity.class);
        assertTrue(resume.getBooleanExtra("isContinue", false));
        // The stored numeric answers come back as letters: "3" becomes "C" and "1" becomes "A".
        assertEquals("C", TestHubHelper.get().getQuestionList().get(0).getUser_answer());
        assertEquals("A", TestHubHelper.get().getQuestionList().get(1).getUser_answer());
    }

    /** J11: 快速练习 draws a random set of the subject and opens it in mode "kslx". */
    @Test
    public void quickPracticeDrawsRandomSet() throws Exception {
        MainActivity main = login("13800000705", "secret1");
        PracticeListFragment hz = page(home(main), 0);
        // On an hz page, ll_kslx is the 快速练习 entry.
        tap(hz, R.id.ll_kslx);
        Intent test = started(main, DoPracticeActivity.class);
        assertEquals("kslx", test.getStringExtra("ms"));
        // The random set has 20 questions, like the first page of a paper.
        assertEquals(20, TestHubHelper.get().getQuestionList().size());
    }

    /** J12 gate: a free user gets the VIP dialog instead of the past papers; 去充值 leads to the VIP purchase. */
    @Test
    public void pastPapersAreVipOnly() throws Exception {
        MainActivity main = login("13800000706", "secret1");
        PracticeListFragment hz = page(home(main), 0);
        await(() -> texts(hz.getView()).contains("基础护理学"));
        // On an hz page, ll_lnzt is the past-papers entry, which is gated for users without VIP.
        tap(hz, R.id.ll_lnzt);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("历年真题为会员专享，29元享一年VIP"));
        // The gate stops the navigation, so no activity has been started.
        assertNull(shadowOf(main).getNextStartedActivity());
        clickText(dialog, "去充值");
        assertEquals(PayVipActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** J12: a VIP user (set by the test) gets the past papers of the subject and opens one in mode "zt". */
    @Test
    public void vipOpensPastPapers() throws Exception {
        register("13800000707", "secret1");
        server.exam.setVip(server.users.byMobile("13800000707").id, true);
        MainActivity main = login("13800000707", "secret1");
        PracticeListFragment hz = page(home(main), 0);
        // The tap is gated on VIP, so it waits until the page shows the VIP state.
        await(() -> pageKnowsVip(hz));
        tap(hz, R.id.ll_lnzt);
        YearlyRealExamActivity past = next(main, YearlyRealExamActivity.class);
        View list = past.findViewById(R.id.mList);
        await(() -> texts(list).containsAll(Arrays.asList("2018年护士资格考试真题（专业实务）", "2017年护士资格考试真题（实践能力）")));
        clickText(list, "2018年护士资格考试真题（专业实务）");
        Intent test = started(past, DoPracticeActivity.class);
        assertEquals("zt", test.getStringExtra("ms"));
        // The paper id is read from the first loaded question, not from the intent.
        assertEquals("10101", paperOfTest());
    }

    /** J13: the mock exam is applied for, then (reopened) taken; J14: the taken exam is in the history. */
    @Test
    public void mockExamApplyTakeAndHistory() throws Exception {
        MainActivity main = login("13800000708", "secret1");
        PracticeListFragment hz = page(home(main), 0);
        tap(hz, R.id.ll_mnks);
        MoNiKaoShiActivity mock = next(main, MoNiKaoShiActivity.class);
        TextView button = mock.findViewById(R.id.tv_baoming);
        assertEquals("我要报名", button.getText().toString());
        button.performClick();
        awaitToast("报名成功");
        // After a sign-up the button is no longer clickable on this screen.
        assertFalse(button.isClickable());

        // The screen is opened again, so the new instance reads the applied state.
        tap(hz, R.id.ll_mnks);
        mock = next(main, MoNiKaoShiActivity.class);
        button = mock.findViewById(R.id.tv_baoming);
        // Once the user has signed up, the same button starts the exam.
        assertEquals("开始考试", button.getText().toString());
        button.performClick();
        started(mock, DoPracticeActivity.class);
        assertEquals("10201", paperOfTest());

        // Grading an attempt through the backend is what puts the exam into the history.
        post("Exam/getPracticeReport", "token", token(), "exam_real_id", "10201",
                "exam_info", "[{\"exam_id\":3,\"answer\":\"1\"}]");
        click(mock, R.id.btnEdit);
        MoniKaoshiHistoryActivity history = next(mock, MoniKaoshiHistoryActivity.class);
        View list = history.findViewById(R.id.mList);
        await(() -> texts(list).contains("护士资格全真模拟考试（第一期）"));
        clickText(list, "护士资格全真模拟考试（第一期）");
        Intent analysis = started(history, AnalysisActivity.class);
        // The history opens the analysis with type 1 and the graded attempt's exam_real_id.
        assertEquals(1, analysis.getIntExtra("type", 0));
        String id = analysis.getStringExtra("exam_real_id");
        // The backend must accept the exam_real_id passed in the intent for a full parsing.
        assertTrue(post("Exam/getAllParsing", "token", token(), "exam_real_id", id).contains("\"status\":1"));
    }

    /** J15: the data report shows the figures of the user's graded attempt and loads the user's chart page. */
    @Test
    public void dataReportShowsMyFigures() throws Exception {
        MainActivity main = login("13800000709", "secret1");
        PracticeListFragment hz = page(home(main), 0);
        // Three answers to paper 10001 are graded as one attempt.
        post("Exam/getPracticeReport", "token", token(), "exam_real_id", "10001", "exam_info",
                "[{\"exam_id\":1,\"answer\":\"3\"},{\"exam_id\":2,\"answer\":\"3\"},{\"exam_id\":3,\"answer\":\"2\"}]");
        tap(hz, R.id.ll_yhbg);
        DataReportActivity report = next(main, DataReportActivity.class);
        await(() -> "3".equals(((TextView) report.findViewById(R.id.tv_test_count)).getText().toString()));
        // 67% is 2 correct answers out of 3 (66.7%, rounded).
        assertEquals("67%", ((TextView) report.findViewById(R.id.tv_confirm_rate)).getText().toString());
        // The three answers count as a single practice, "1次".
        assertEquals("1次", ((TextView) report.findViewById(R.id.tv_practice_count)).getText().toString());
        String chart = shadowOf((WebView) report.findViewById(R.id.wv_chart)).getLastLoadedUrl();
        // The chart page URL ends with the user's token.
        assertTrue(chart, chart.endsWith("/api/Exam/chart/token/" + token()));
        // The URL is passed through Backend.rewrite before it is opened, and the "\\A" delimiter
        // reads the whole stream as one token.
        try (Scanner page = new Scanner(new URL(Backend.rewrite(chart)).openStream(), "UTF-8")) {
            assertTrue(page.useDelimiter("\\A").next().contains("<svg"));
        }
    }

    /**
     * J16, J17: on an interview ("ms") subject the four entries open 专项练习 (a list in progress resumes), 历年真题 (no VIP
     * gate), 素材积累 (its materials) and 面试宝典.
     */
    @Test
    public void interviewEntriesOpenTheirLists() throws Exception {
        MainActivity main = login("13800000710", "secret1");
        PracticeListFragment ms = page(home(main), 1);
        // Saves an answer for paper 20102 first, so that this list is already in progress.
        post("Exam/setUserExamOut", "token", token(), "exam_paper_id", "20102",
                "exam_answer", "[{\"exam_id\":107,\"answer\":\"1\"}]");
        // On an interview page, ll_kslx opens the 专项练习 list, not a quick practice.
        tap(ms, R.id.ll_kslx);
        MeetingOneActivity special = next(main, MeetingOneActivity.class);
        View list = special.findViewById(R.id.meeting_recyclerView);
        await(() -> texts(list).containsAll(Arrays.asList("综合分析题专项", "应急应变题专项", "人际关系题专项")));
        clickText(list, "应急应变题专项");
        assertEquals("ms", started(special, DoPracticeActivity.class).getStringExtra("ms"));
        assertEquals("20102", paperOfTest());
        // On the interview paper the saved answer stays "1" at index 1 and is not turned into a
        // letter.
        assertEquals("1", TestHubHelper.get().getQuestionList().get(1).getUser_answer());

        // On an interview page, ll_lnzt opens the past papers directly, with no VIP dialog.
        tap(ms, R.id.ll_lnzt);
        View past = next(main, YearlyRealExamActivity.class).findViewById(R.id.mList);
        await(() -> texts(past).contains("2018年护士招聘面试真题"));

        // On an interview page, ll_yhbg opens 面试宝典 instead of the data report.
        tap(ms, R.id.ll_yhbg);
        MeetingOneActivity guide = next(main, MeetingOneActivity.class);
        await(() -> texts(guide.findViewById(R.id.meeting_recyclerView)).contains("面试宝典"));

        // On an interview page, ll_mnks opens the materials list instead of the mock exam.
        tap(ms, R.id.ll_mnks);
        MeetingOneActivity materials = next(main, MeetingOneActivity.class);
        await(() -> texts(materials.findViewById(R.id.meeting_recyclerView)).contains("护理热点素材"));
        clickText(materials.findViewById(R.id.meeting_recyclerView), "护理热点素材");
        Source_materialActivity source = next(materials, Source_materialActivity.class);
        await(() -> texts(source.getWindow().getDecorView()).contains("素材：抗疫中的“最美逆行者”"));
    }

    /** The user's menu: at most 8 subjects and at least 1, on the server and in the chooser. */
    @Test
    public void menuKeepsOneToEightSubjects() throws Exception {
        login("13800000711", "secret1");
        // The 3 default subjects plus these 5 make 8, the maximum.
        String[][] add = {{"102", "hz"}, {"103", "hz"}, {"202", "ms"}, {"302", "hs"}, {"401", "zsb"}};
        for (String[] a : add) {
            post("Exam/addusermenu", "token", token(), "id", a[0], "type", a[1]);
        }
        // A ninth subject is refused with status 0.
        assertTrue(post("Exam/addusermenu", "token", token(), "id", "402", "type", "zsb").contains("\"status\":0"));
        TabChoseActivity chooser = chooser();
        GridView zsb = chooser.findViewById(R.id.zsb_gv);
        await(() -> names(zsb).equals(Arrays.asList("专升本综合")));
        clickItem(zsb, 0);
        // The chooser refuses an addition at 8 subjects as well, with the toast "已达上线".
        assertEquals("已达上线", toast());

        // Deletes 7 of the 8 subjects, leaving only 101 (护士资格).
        for (String id : new String[]{"102", "103", "201", "202", "301", "302", "401"}) {
            post("Exam/dellist", "token", token(), "id", id);
        }
        // The last subject cannot be deleted: the reply has status 0.
        assertTrue(post("Exam/dellist", "token", token(), "id", "101").contains("\"status\":0"));
        chooser = chooser();
        GridView mine = chooser.findViewById(R.id.my_gv);
        await(() -> names(mine).equals(Arrays.asList("护士资格")));
        clickItem(mine, 0);
        // The chooser also refuses to remove the last subject.
        assertEquals("至少保留一个哦", toast());
    }

    /** J13: the mock-exam screen's count is labelled as what it is, the exam's number of questions. */
    @Test
    public void mockScreenLabelsItsCount() throws Exception {
        MainActivity main = login("13800000713", "secret1");
        tap(page(home(main), 0), R.id.ll_mnks);
        TextView count = next(main, MoNiKaoShiActivity.class).findViewById(R.id.tv_count);
        // The count's parent holds exactly two texts, the label "试题数量：" and the value 15.
        assertEquals(Arrays.asList("试题数量：", "15"), texts((View) count.getParent()));
    }

    /** A mock exam: sign-up first, then "not started" until its window opens, then open; no sign-up once ended. */
    @Test
    public void mockStatusFollowsSignUpAndWindow() throws Exception {
        login("13800000712", "secret1");
        // Status 0 means the user has not signed up, and loading the paper is refused.
        assertEquals(0, mockInfo().get("status").getAsInt());
        assertTrue(post("Exam/getAnswerList", "token", token(), "exam_paper_id", "10202").contains("请先报名模拟考试"));
        String[] apply = {"token", token(), "exam_paper_id", "10202", "mtype", "hz", "mid", "102"};
        post("Exam/setPracticeApply", apply);
        // Signing up twice is refused with "您已报名该模拟考试".
        assertTrue(post("Exam/setPracticeApply", apply).contains("您已报名该模拟考试"));
        JsonObject info = mockInfo();
        assertEquals(1, info.get("status").getAsInt());
        assertTrue(post("Exam/getAnswerList", "token", token(), "exam_paper_id", "10202").contains("模拟考试未开始"));
        // The screen is opened with the same info the backend returned, passed as JSON in "data".
        MoNiKaoShiActivity screen = open(MoNiKaoShiActivity.class, new Intent().putExtra("data", info.toString()));
        assertEquals("模拟考试未开始", ((TextView) screen.findViewById(R.id.tv_baoming)).getText().toString());

        long now = System.currentTimeMillis();
        // The window began a minute ago and ends in an hour, so the status is 2 (open).
        server.exam.setMockWindow(10202, now - 60000, now + 3600000);
        assertEquals(2, mockInfo().get("status").getAsInt());
        // The window ended a minute ago, so the status is 3 (ended).
        server.exam.setMockWindow(10202, now - 7200000, now - 60000);
        assertEquals(3, mockInfo().get("status").getAsInt());
        // Signing up for paper 30201 is refused with "模拟考试已结束".
        assertTrue(post("Exam/setPracticeApply", "token", token(), "exam_paper_id", "30201").contains("模拟考试已结束"));
    }

    private static PracticeFragment home(MainActivity main) {
        // Returns the first PracticeFragment in the activity's fragment manager, and fails the
        // test if there is none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PracticeFragment) {
                return (PracticeFragment) f;
            }
        }
        throw new AssertionError("no practice tab");
    }

    private static List<String> tabs(PracticeFragment home) {
        // Each child of the tab strip must be a TextView, because it is cast to one.
        ViewGroup strip = (ViewGroup) ((ViewGroup) home.getView().findViewById(R.id.mTabLayout)).getChildAt(0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            names.add(((TextView) strip.getChildAt(i)).getText().toString());
        }
        return names;
    }

    private JsonObject mockInfo() throws Exception {
        // The info of the hz mock exam with mid 102; its status goes from 0 to 3 in the last test.
        return data(post("Exam/getExamPracticeInfo", "token", token(), "mtype", "hz", "mid", "102"));
    }

    /** The chooser as the home opens it, over the user's current tabs. */
    private TabChoseActivity chooser() throws Exception {
        // The "data" of the toplist reply is passed on as JSON text under "title", the extra the
        // chooser reads.
        String tabs = new JsonParser().parse(post("Exam/toplist", "token", token())).getAsJsonObject().get("data")
                .toString();
        return open(TabChoseActivity.class, new Intent().putExtra("title", tabs));
    }

    private static String paperOfTest() {
        // Needs a non-empty question list; the paper id comes from the first question's exam info.
        return TestHubHelper.get().getQuestionList().get(0).getExam_info().getExam_paper_id();
    }

    private PracticeListFragment page(PracticeFragment home, int i) {
        // Waits until tab i exists before switching the ViewPager to it.
        await(() -> tabs(home).size() > i);
        ((ViewPager) home.getView().findViewById(R.id.mViewPager)).setCurrentItem(i);
        // Idles so the pager can create the page fragment.
        idleFor(100);
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            // The child fragment manager may hold pages other than tab i, so the page is matched
            // by its "shareName" argument against the tab title.
            if (f instanceof PracticeListFragment
                    && tabs(home).get(i).equals(f.getArguments().getString("shareName"))) {
                return (PracticeListFragment) f;
            }
        }
        throw new AssertionError("no page " + i);
    }

    private void tap(Fragment page, int id) {
        page.getView().findViewById(id).performClick();
        // The short idle lets the click's posted work run before the test continues.
        idleFor(10);
    }

    /** Waits for the screen to start the activity and returns its intent. */
    private Intent started(Activity from, Class<?> cls) {
        // Uses the base class's started(from), which returns the next intent the activity started.
        Intent started = started(from);
        assertEquals(cls.getName(), started.getComponent().getClassName());
        return started;
    }

    private static List<String> texts(View v) {
        List<String> texts = new ArrayList<>();
        // A hidden view adds nothing and its subtree is skipped, so text in GONE or INVISIBLE
        // views is never collected.
        if (v.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (v instanceof TextView) {
            texts.add(((TextView) v).getText().toString());
        }
        // Depth-first in child order, so the list follows the order of the layout.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return texts;
    }

    /** Clicks the nearest clickable view around the text, as a tap on it does. */
    private void clickText(View root, String text) {
        // Uses the first view whose whole text matches; a missing text fails with all the visible
        // texts listed.
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no " + text + " in " + texts(root));
        }
        // Climbs to the first ancestor with a click listener, so the text must lie inside a
        // clickable view.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        idleFor(10);
    }

    private static View find(View v, String text) {
        // Only an exact match of the whole text counts, and the first match in depth-first order
        // is returned.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<String> names(GridView grid) {
        List<String> names = new ArrayList<>();
        // No adapter gives an empty list. Cells are built new from the adapter, so the grid needs
        // no layout.
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            names.add(((TextView) cell.findViewById(R.id.text_item)).getText().toString());
        }
        return names;
    }

    private void clickItem(GridView grid, int position) {
        // The width is exactly 1080 and the height is unbounded, so every cell is laid out as a
        // child.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, grid.getMeasuredWidth(), grid.getMeasuredHeight());
        // getChildAt reads the laid-out children, and the position is also passed as the item id.
        grid.performItemClick(grid.getChildAt(position), position, position);
        idleFor(100);
    }
}
