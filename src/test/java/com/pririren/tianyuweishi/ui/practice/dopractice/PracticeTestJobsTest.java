/*
 * Drives the practice features end to end under Robolectric. Each test logs in, taps through the
 * real screens and checks pager pages, toasts, dialogs and report text, and some tests set up
 * server state directly with post instead of the UI. The helpers chain together: menuRow waits for
 * a practice-list row, openPaper taps it, page shows one pager page and waits for its option rows,
 * choose taps options, and quit or press confirm a dialog and drain the main looper. submit and
 * resume build answer sheets with sheet, in which each question id is followed by its chosen
 * option sorts (1 is A). Several tests edit the question lists held by TestHubHelper,
 * MeettestHubHelper or WrongHubHelper after a screen has loaded them.
 */
package com.pririren.tianyuweishi.ui.practice.dopractice;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;

import com.pririren.tianyuweishi.App;
import com.pririren.tianyuweishi.AppTestBase;
import com.pririren.tianyuweishi.R;
import com.pririren.tianyuweishi.ui.main.MainActivity;
import com.pririren.tianyuweishi.ui.mine.MineFragment;
import com.pririren.tianyuweishi.ui.mine.mywrong.MyWrongActivity;
import com.pririren.tianyuweishi.ui.mine.vip.VipActivity;
import com.pririren.tianyuweishi.ui.practice.PracticeFragment;
import com.pririren.tianyuweishi.ui.practice.analysis.AnalysisActivity;
import com.pririren.tianyuweishi.ui.practice.analysis.WrongHubHelper;
import com.pririren.tianyuweishi.ui.practice.analysis.analysissheet.AnalysisSheetActivity;
import com.pririren.tianyuweishi.ui.practice.dopractice.answersheet.AnswerSheetActivity;
import com.pririren.tianyuweishi.ui.practice.meeting_test.MeetingTestHubActivity;
import com.pririren.tianyuweishi.ui.practice.meeting_test.MeettestHubHelper;
import com.pririren.tianyuweishi.ui.practice.mycollect.MyCollectActivity;
import com.pririren.tianyuweishi.ui.practice.myhistory.MyHistoryActivity;
import com.pririren.tianyuweishi.ui.practice.practicelist.PayVipActivity;
import com.pririren.tianyuweishi.ui.practice.practicelist.PracticeListFragment;
import com.pririren.tianyuweishi.ui.practice.testreport.TestReportActivity;
import com.pririren.tianyuweishi.ui.practice.yearlyrealexam.YearlyRealExamActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.sharesdk.onekeyshare.OnekeyShare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The practice jobs J18–J28: taking a paper, saving and resuming it, grading, reviews, the VIP gate and VIP. */
public class PracticeTestJobsTest extends AppTestBase {
    /** Rows of subject 101's paper menu: 基础护理学·章节练习（二） (questions 3, 5, 7, 11 multiple, 14, 38 true/false). */
    private static final int PAPER_6 = 2;
    /** 基础护理学·章节练习（一）: 25 questions in pages of 20, 30 minutes. */
    private static final int PAPER_25 = 1;

    /** J18, J20, J22: answer right, wrong, blank and multiple choice, quit, resume, submit; the report grades it. */
    @Test
    public void answerQuitResumeAndSubmitGradesTheSheet() throws Exception {
        MainActivity main = login("13800000031", "secret1");
        DoPracticeActivity dp = openPaper(main, PAPER_6);
        // This paper's questions run 3, 5, 7, 11, 14, 38, so page 0 is question 3, and option
        // index 0 is A; the info line names the correct letter and then the chosen one.
        choose(dp, 0, 0);
        assertEquals("正确答案A,你选择的选项为A", text(page(dp, 0), R.id.tv_answerInfo));
        // Question 5 gets A, which is wrong because its answer is B, as the review at the end
        // shows; page 2, question 7, is left blank.
        choose(dp, 1, 0);
        // Question 11 is multiple choice: indexes 0, 1, 2 and 4 tick A, B, C and E, its full
        // correct set.
        choose(dp, 3, 0, 1, 2, 4);
        // Question 14 (true/false) gets A, and question 38 is never answered.
        choose(dp, 4, 0);
        // Confirming the back-press dialog saves the answers and finishes the screen.
        quit(dp);
        awaitToast("已保存到练习历史");
        assertTrue(dp.isFinishing());

        // A pull-to-refresh reloads the rows so that the paper's 继续 label appears for the saved
        // attempt.
        PracticeListFragment list = find(main.getSupportFragmentManager(), PracticeListFragment.class);
        ((SmartRefreshLayout) list.getView().findViewById(R.id.mSmartRefreshLayout)).autoRefresh();
        await(() -> menuRow(main, PAPER_6).findViewById(R.id.tv_continue).getVisibility() == View.VISIBLE);
        DoPracticeActivity again = openPaper(main, PAPER_6);
        // The 400 ms idle lets the pager move to the resumed question before getCurrentItem is
        // read.
        idleFor(400);
        assertEquals(1, pager(again).getCurrentItem()); // the last answer before the first blank
        // Question 5's saved A is ticked again after the resume.
        assertEquals("A", checked(page(again, 1)));

        // Opening the answer sheet and pressing submit hands in the resumed attempt.
        click(again, R.id.iv_card);
        AnswerSheetActivity sheet = next(again, AnswerSheetActivity.class);
        click(sheet, R.id.tv_submit);
        TestReportActivity report = next(sheet, TestReportActivity.class);
        await(() -> text(report, R.id.tv_count).length() > 0);
        assertEquals("答对3/6", text(report, R.id.tv_count)); // pages 3 and 4 were not shown again: saved answers count
        // One digit per question in paper order: 3 right, 5 wrong, 7 blank and so wrong, 11 and 14
        // right, 38 unanswered and wrong.
        assertEquals("100110", ticks(report.findViewById(R.id.mList), R.id.chk_answer_state));

        // The wrong-question review holds the three wrong ones (5, 7, 38), starting with question
        // 5.
        click(report, R.id.tv_fault_test);
        AnalysisActivity wrong = next(report, AnalysisActivity.class);
        await(() -> pager(wrong).getAdapter().getCount() == 3);
        assertEquals("正确答案是B,你的答案是A。", text(page(wrong, 0), R.id.tv_answerInfo));
    }

    /** J18: a VIP member loads the next 20 questions at the last one; the countdown running out hands the sheet in. */
    @Test
    public void nextPageAndTimerRunningOut() throws Exception {
        // Making the user VIP before login keeps the gate after the fifth question shut, so the
        // dialog pressed in continueAtQuestion20 is the 继续 one.
        register("13800000032", "secret1");
        server.exam.setVip(server.users.byMobile("13800000032").id, true);
        MainActivity main = login("13800000032", "secret1");
        DoPracticeActivity dp = openPaper(main, PAPER_25);
        // Only the first block of 20 of the 25 questions is loaded at first.
        assertEquals(20, pager(dp).getAdapter().getCount());
        // Question 1 gets C.
        choose(dp, 0, 2);
        continueAtQuestion20(dp);
        // Continuing appends the remaining five: 20 + 5 = 25 pages.
        await(() -> pager(dp).getAdapter().getCount() == 25);
        idleFor(400);
        // Index 20 is question 21, which its page shows as 21/25.
        assertEquals(20, pager(dp).getCurrentItem());
        assertEquals("21/25", text(page(dp, 20), R.id.tv_progress));
        idleFor(2000);
        // After about two seconds the 30-minute countdown reads 29:5x.
        assertTrue(text(dp, R.id.tv_time), text(dp, R.id.tv_time).startsWith("29:5"));
        // Letting the full 30 minutes pass hands the paper in with no tap: the answer sheet opens
        // and then the report.
        idleFor(30 * 60_000);
        AnswerSheetActivity sheet = next(dp, AnswerSheetActivity.class);
        TestReportActivity report = next(sheet, TestReportActivity.class);
        // Only one of the two answers given (C on question 1, A on question 20) is right; the
        // other 23 were never answered.
        await(() -> "答对1/25".equals(text(report, R.id.tv_count)));
    }

    /** J21 and the VIP gate: a free user is stopped after the fifth question; only a completed share unlocks. */
    @Test
    public void freeUserIsStoppedAfterFifthQuestionUntilShared() throws Exception {
        MainActivity main = login("13800000033", "secret1");
        DoPracticeActivity dp = openPaper(main, PAPER_6);
        // Dialogs shown earlier in the run stay in the shown list, so the gate is detected against
        // the count taken here.
        int before = ShadowDialog.getShownDialogs().size();
        // Visiting the first four pages opens no dialog.
        for (int i = 0; i < 4; i++) {
            page(dp, i);
        }
        assertEquals(before, ShadowDialog.getShownDialogs().size());
        page(dp, 4); // makes the sixth question's page ready
        // The dialog that appears is the gate; its positive button starts a share.
        AlertDialog gate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(before + 1, ShadowDialog.getShownDialogs().size());
        press(gate, DialogInterface.BUTTON_POSITIVE);
        OnekeyShare share = OnekeyShare.lastShown();
        assertEquals("https://app.example/index.php/api/Publics/classList?id=10002", share.getTitleUrl());
        // Opening the share alone unlocks nothing: 200 ms later the server still reports isvip 0.
        idleFor(200);
        assertTrue(post("Exam/isvip", "token", App.getToken()).contains("\"isvip\":0"));

        // Completing the share sets App.isVip to 2, a value apart from the 1 that a paying member
        // gets in vipMemberSeesTermAndPassesTheGate.
        share.complete("Wechat");
        await(() -> App.isVip == 2);
        assertTrue(post("Exam/isvip", "token", App.getToken()).contains("\"isvip\":2"));
        // After the unlock, reopening the paper and reaching the same page shows no gate.
        DoPracticeActivity again = openPaper(main, PAPER_6);
        int shown = ShadowDialog.getShownDialogs().size();
        page(again, 4);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    /** J19, J25: collect/uncollect flips on the test page; the collection shows the question with its options. */
    @Test
    public void collectedQuestionShowsInCollection() throws Exception {
        MainActivity main = login("13800000034", "secret1");
        DoPracticeActivity dp = openPaper(main, PAPER_6);
        page(dp, 0);
        // Three taps of the collect box leave question 3 collected, and a toast proves each flip.
        click(dp, R.id.chk_cellect);
        awaitToast("收藏成功");
        click(dp, R.id.chk_cellect);
        awaitToast("已取消收藏");
        click(dp, R.id.chk_cellect);
        awaitToast("收藏成功");

        // The collection has one paper row reading 1道题, and it opens the hub with that question
        // alone.
        Activity collect = fromPopup(main, R.id.ll_myCollect, MyCollectActivity.class);
        MeetingTestHubActivity hub = onlyRow(collect, "1道题", MeetingTestHubActivity.class);
        await(() -> pager(hub).getAdapter().getCount() == 1);
        View q = page(hub, 0);
        // All four options of question 3 are drawn.
        assertEquals(4, ((RecyclerView) q.findViewById(R.id.rv_answers)).getChildCount());
        // A, question 3's correct answer, is ticked although nothing was answered on this screen.
        assertEquals("A", checked(q));
        // The left/right navigation is hidden for this one-question list.
        assertEquals(View.GONE, q.findViewById(R.id.ll_left_right).getVisibility());
        // Uncollecting in the hub empties the collection, whose empty layout shows when it is
        // opened again.
        click(hub, R.id.chk_cellect);
        awaitToast("已取消收藏");
        Activity emptied = fromPopup(main, R.id.ll_myCollect, MyCollectActivity.class);
        await(() -> emptied.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
    }

    /** J26: the history lists the attempt; a tap shows its questions with the right and the chosen answers. */
    @Test
    public void historyShowsOneAttempt() throws Exception {
        MainActivity main = login("13800000035", "secret1");
        // Hands in the whole paper without the UI: sort 2 is B, so question 3 gets B against its
        // correct A, 7 stays blank and 11 gets A, B, C and E.
        submit("10002", "3", "2", "5", "2", "7", "", "11", "1,2,3,5", "14", "1", "38", "1");
        Activity history = fromPopup(main, R.id.ll_history, MyHistoryActivity.class);
        RecyclerView rows = history.findViewById(R.id.mList);
        await(() -> rows.getChildCount() == 1);
        // The row title is the paper name followed by the handed-in mark.
        assertTrue(text(rows.getChildAt(0), R.id.tv_title).startsWith("基础护理学·章节练习（二）（已交卷"));
        rows.getChildAt(0).performClick();
        MeetingTestHubActivity hub = next(history, MeetingTestHubActivity.class);
        // The same hub screen serves history, and its title tells the two uses apart.
        assertEquals("练习历史", text(hub, R.id.tvTitle));
        await(() -> pager(hub).getAdapter().getCount() == 6);
        View q = page(hub, 0);
        // History pages tick the correct letter A, while the info line gives the user's B.
        assertEquals("A", checked(q));
        assertEquals("正确答案是A,你的答案是B。", text(q, R.id.tv_answerInfo));
        // tv_next moves the pager forward by exactly one page.
        q.findViewById(R.id.tv_next).performClick();
        assertEquals(1, pager(hub).getCurrentItem());
        // The picture URL is put into the helper's list before page 3 is shown, so that page can
        // bind an image to open.
        MeettestHubHelper.get().getQuestionList().get(3).getExam_info().setImg_src(server.url() + "/q3.png");
        assertPictureOpens(page(hub, 3));
    }

    /** J24, J23: the wrong-question book counts the submitted wrong answers and opens their analysis; practice again. */
    @Test
    public void wrongBookOpensAnalysisAndPracticeAgain() throws Exception {
        MainActivity main = login("13800000036", "secret1");
        // 3→A right, 5→A wrong, 7 blank, 11→A,B,C wrong for lack of E, 14→A right, 38→B wrong:
        // four wrong.
        submit("10002", "3", "1", "5", "1", "7", "", "11", "1,2,3", "14", "1", "38", "2");
        AnalysisActivity analysis = wrongAnalysis(main, "4道错题");
        await(() -> pager(analysis).getAdapter().getCount() == 4);
        // Of the four wrong questions (5, 7, 11, 38), page 2 is question 11.
        View multiple = page(analysis, 2);
        // The user's letters are comma-separated while the correct set is run together, and the
        // ticks show the correct set rather than the user's.
        assertEquals("正确答案是ABCE,你的答案是A,B,C。", text(multiple, R.id.tv_answerInfo));
        assertEquals("ABCE", checked(multiple));

        DoPracticeActivity again = practiceAgain(analysis);
        // Practising again loads the whole paper of six, not only the four wrong questions.
        assertEquals(6, pager(again).getAdapter().getCount());
    }

    /** Grading: right only when the chosen set equals the correct set; a blank is wrong once handed in, not before. */
    @Test
    public void gradingComparesOptionSets() throws Exception {
        login("13800000037", "secret1");
        // Order does not matter: 11 given as 5,3,2,1 equals the set 1,2,3,5 and is right, while 5
        // given as 2,1 has an extra option and is wrong; 7 blank is wrong.
        String report = submit("10002", "3", "1", "5", "2,1", "7", "", "11", "5,3,2,1", "14", "1", "38", "2");
        assertTrue(report, report.contains("\"count\":\"答对3/6\""));
        // Statuses follow the sheet order 3, 5, 7, 11, 14, 38 and give 1,0,0,1,1,0, three right.
        assertTrue(report, report.contains("[{\"num\":1,\"status\":1},{\"num\":2,\"status\":0},{\"num\":3,\"status\":0},"
                + "{\"num\":4,\"status\":1},{\"num\":5,\"status\":1},{\"num\":6,\"status\":0}]"));
        // Only handed-in questions are counted: a sheet with question 11 alone, wrong, gives 0/1.
        assertTrue(submit("10002", "11", "1,2,3").contains("\"count\":\"答对0/1\""));
        // A quit-save of paper 10003 with question 17 answered and 18 blank; this sheet is never
        // handed in.
        post("Exam/setUserExamOut", "token", App.getToken(), "exam_paper_id", "10003", "sort", "1",
                "exam_answer", sheet("17", "1", "18", ""));
        String book = post("Exam/getUserWrongList", "token", App.getToken(), "p", "1");
        // One wrong for 10003: question 17's answer counts, while the blank 18 on a sheet never
        // handed in does not.
        assertTrue(book, book.contains("\"exam_paper_id\":10003,\"exam_name\":\"内科护理学·章节练习\",\"wrong\":1"));
        // 10002 shows the single wrong answer of the latest hand-in, not the three of the earlier
        // one.
        assertTrue(book, book.contains("\"exam_paper_id\":10002,\"exam_name\":\"基础护理学·章节练习（二）\",\"wrong\":1"));
    }

    /** J27: paying through Alipay or WeChat answers unpaid here; the orders exist and the user stays free. */
    @Test
    public void buyingVipStaysUnpaid() throws Exception {
        MainActivity main = login("13800000038", "secret1");
        // Fragment index 3 is the tab that holds MineFragment, and the idle lets it attach.
        main.setFragmentShow(3);
        idleFor(100);
        // For a free user the VIP icon opens the purchase screen.
        find(main.getSupportFragmentManager(), MineFragment.class).getView().findViewById(R.id.mine_vip_icon).performClick();
        PayVipActivity pay = next(main, PayVipActivity.class);
        // The default payment route answers 支付失败 here.
        click(pay, R.id.pay);
        awaitToast("支付失败");
        // With WeChat selected, paying only shows the not-installed toast.
        click(pay, R.id.ll_wechat);
        click(pay, R.id.pay);
        awaitToast("未安装微信,请安装后再支付");
        // Each attempt still created an order on the server, two in all.
        assertEquals(2, server.exam.vipOrders(server.users.byMobile("13800000038").id).size());
        assertFalse(pay.isFinishing());
        assertTrue(post("Exam/isvip", "token", App.getToken()).contains("\"isvip\":0"));
    }

    /** J28 and the VIP gate: a VIP member sees the term in the VIP centre and passes the fifth question freely. */
    @Test
    public void vipMemberSeesTermAndPassesTheGate() throws Exception {
        register("13800000039", "secret1");
        server.exam.setVip(server.users.byMobile("13800000039").id, true);
        MainActivity main = login("13800000039", "secret1");
        main.setFragmentShow(3);
        // The icon turns to the VIP drawable once membership is loaded, checked by the resource id
        // it was created from.
        ImageView icon = find(main.getSupportFragmentManager(), MineFragment.class).getView().findViewById(R.id.mine_vip_icon);
        await(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.vip);
        icon.performClick();
        VipActivity vip = next(main, VipActivity.class);
        await(() -> "你是VIP会员".equals(text(vip, R.id.vip_title)));
        // The term is a start date and an end date, each year-month-day, joined by a double dash.
        assertTrue(text(vip, R.id.vip_time), text(vip, R.id.vip_time).matches("\\d{4}-\\d\\d-\\d\\d--\\d{4}-\\d\\d-\\d\\d"));

        main.setFragmentShow(0);
        // Back on the practice tab App.isVip becomes 1, the paid-member value.
        await(() -> App.isVip == 1);
        DoPracticeActivity dp = openPaper(main, PAPER_6);
        int shown = ShadowDialog.getShownDialogs().size();
        // Pages 4 and 5, the fifth and sixth questions, open no gate dialog.
        page(dp, 4);
        page(dp, 5);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    /** J11: 继续 at the end of a quick practice loads no other paper; a paper tapped after it opens in its own mode. */
    @Test
    public void quickPracticeKeepsToItsOwnSet() throws Exception {
        MainActivity main = login("13800000040", "secret1");
        menuRow(main, PAPER_25).findViewById(R.id.item_content_linear).performClick();
        started(main);
        // ll_kslx starts the quick practice from the list page.
        find(main.getSupportFragmentManager(), PracticeListFragment.class).getView().findViewById(R.id.ll_kslx).performClick();
        DoPracticeActivity quick = next(main, DoPracticeActivity.class);
        continueAtQuestion20(quick);
        // At question 20 of the quick set, 继续 loads nothing more and only the toast shows.
        awaitToast("已是最后一题");
        assertEquals(21, pager(quick).getAdapter().getCount()); // 20 questions and the answer sheet
        menuRow(main, PAPER_6).findViewById(R.id.item_content_linear).performClick();
        // A paper tapped afterwards carries an empty ms extra, unlike an interview paper, whose
        // extra is ms.
        assertEquals("", started(main).getStringExtra("ms"));
    }

    /** J23, J18: "practice again" on a paper of 25 questions loads questions 21–25 at the 20th. */
    @Test
    public void practiceAgainLoadsTheNextTwenty() throws Exception {
        register("13800000041", "secret1");
        // VIP membership keeps the fifth-question gate shut on the way to question 20.
        server.exam.setVip(server.users.byMobile("13800000041").id, true);
        MainActivity main = login("13800000041", "secret1");
        // One wrong answer to paper 10001's question 1 puts that 25-question paper in the
        // wrong-question book.
        submit("10001", "1", "1");
        AnalysisActivity analysis = wrongAnalysis(main, "1道错题");
        DoPracticeActivity again = practiceAgain(analysis);
        // The paper started again is the 25-question one, so 继续 at question 20 loads the last
        // five.
        continueAtQuestion20(again);
        await(() -> pager(again).getAdapter().getCount() == 25);
    }

    /** J20: a resumed true/false question answered wrongly ticks the option the user chose. */
    @Test
    public void resumedTrueFalseShowsMyChoice() throws Exception {
        MainActivity main = login("13800000042", "secret1");
        // Question 14, page 4, is saved with B.
        DoPracticeActivity dp = resume(main, "14", "2");
        View q = page(dp, 4);
        assertEquals("B", checked(q));
        // For true/false the correct answer is written as a word, and the choice as a letter.
        assertEquals("正确答案正确,你选择的选项为B", text(q, R.id.tv_answerInfo));
    }

    /** J20: an answer changed after resuming is the one the quit saves. */
    @Test
    public void answerChangedAfterResumeIsSaved() throws Exception {
        MainActivity main = login("13800000043", "secret1");
        // Questions 3 and 5 are both saved as A.
        DoPracticeActivity dp = resume(main, "3", "1", "5", "1");
        // Page 1, question 5, is changed to B after the resume.
        choose(dp, 1, 1);
        quit(dp);
        awaitToast("已保存到练习历史");
        // Reopening the paper shows the changed B, not the A that was saved before.
        assertEquals("B", checked(page(openPaper(main, PAPER_6), 1)));
    }

    /** J19, J24, J25: the collect box shows the first question's state as the test, the collection and the analysis open. */
    @Test
    public void collectBoxShowsTheFirstQuestion() throws Exception {
        MainActivity main = login("13800000044", "secret1");
        // Question 3 is collected on the server directly, with type 1.
        post("Exam/setExamCollect", "token", App.getToken(), "exam_paper_id", "10002", "exam_id", "3", "type", "1");
        // One wrong hand-in of question 3 puts it in the wrong-question book too.
        submit("10002", "3", "2");
        DoPracticeActivity dp = openPaper(main, PAPER_6);
        // The first question's collected state shows on opening, without any tap.
        assertTrue(((CheckBox) dp.findViewById(R.id.chk_cellect)).isChecked());

        Activity collect = fromPopup(main, R.id.ll_myCollect, MyCollectActivity.class);
        MeetingTestHubActivity hub = onlyRow(collect, "1道题", MeetingTestHubActivity.class);
        await(() -> pager(hub).getAdapter().getCount() == 1);
        assertTrue(((CheckBox) hub.findViewById(R.id.chk_cellect)).isChecked());

        AnalysisActivity analysis = wrongAnalysis(main, "1道错题");
        await(() -> pager(analysis).getAdapter().getCount() == 1);
        assertTrue(((CheckBox) analysis.findViewById(R.id.chk_cellect)).isChecked());
    }

    /** J12, J18: 继续 at Q20 of a 25-question past paper puts question 21 where the answer sheet was; Q1 keeps its answer. */
    @Test
    public void pastPaperContinuesOntoQuestion21() throws Exception {
        register("13800000045", "secret1");
        server.exam.setVip(server.users.byMobile("13800000045").id, true);
        MainActivity main = login("13800000045", "secret1");
        // This call only waits for the practice list to load.
        menuRow(main, PAPER_25);
        PracticeListFragment list = find(main.getSupportFragmentManager(), PracticeListFragment.class);
        // The past-paper entry is tapped only after the list page has the user's VIP status.
        await(() -> pageKnowsVip(list));
        list.getView().findViewById(R.id.ll_lnzt).performClick();
        YearlyRealExamActivity past = next(main, YearlyRealExamActivity.class);
        RecyclerView rows = past.findViewById(R.id.mList);
        // Two past papers are listed, and the first is the 25-question one.
        await(() -> rows.getChildCount() == 2);
        rows.getChildAt(0).performClick();
        DoPracticeActivity dp = next(past, DoPracticeActivity.class);
        assertEquals(21, pager(dp).getAdapter().getCount()); // 20 questions and the answer sheet
        choose(dp, 0, 1);
        continueAtQuestion20(dp);
        await(() -> pager(dp).getAdapter().getCount() == 25);
        idleFor(400);
        assertEquals(20, pager(dp).getCurrentItem());
        assertEquals("21/25", text(page(dp, 20), R.id.tv_progress));
        // Question 21 gets A on the newly added page.
        choose(dp, 20, 0);
        assertEquals("A", checked(page(dp, 20)));
        // Question 1 keeps the B chosen before the next block was loaded.
        assertEquals("B", checked(page(dp, 0)));
    }

    /** J24: a wrong question's picture opens large; the analysis answer sheet ticks the answered questions only. */
    @Test
    public void wrongAnalysisShowsPictureAndBlankOnSheet() throws Exception {
        MainActivity main = login("13800000046", "secret1");
        // 5→A wrong, 7 blank, 11→A,B,C wrong: three wrong questions.
        submit("10002", "5", "1", "7", "", "11", "1,2,3");
        AnalysisActivity analysis = wrongAnalysis(main, "3道错题");
        await(() -> pager(analysis).getAdapter().getCount() == 3);
        // Index 2 among the wrong questions 5, 7, 11 is question 11.
        WrongHubHelper.get().getQuestionList().get(2).getExam_info().setImg_src(server.url() + "/q11.png");
        assertPictureOpens(page(analysis, 2));

        click(analysis, R.id.iv_card);
        RecyclerView grid = next(analysis, AnalysisSheetActivity.class).findViewById(R.id.mList);
        await(() -> grid.getChildCount() == 3);
        assertEquals("101", ticks(grid, R.id.chk_selectState)); // question 7 was left blank
    }

    /** J20: resuming shows every letter of a multiple choice, and a question sent without answer_name1 still opens. */
    @Test
    public void resumedAnswersShowInFull() throws Exception {
        MainActivity main = login("13800000047", "secret1");
        // Question 11 is saved as sorts 1,2,3,5 and question 14 as 1.
        DoPracticeActivity dp = resume(main, "11", "1,2,3,5", "14", "1");
        TestHubHelper.get().getQuestionList().get(4).setAnswer_name1(null); // as a reply without the field
        // Sorts 1, 2, 3 and 5 are printed as the letters A, B, C and E, run together.
        assertEquals("正确答案ABCE,你选择的选项为ABCE", text(page(dp, 3), R.id.tv_answerInfo));
        assertEquals("正确答案正确,你选择的选项为A", text(page(dp, 4), R.id.tv_answerInfo));
    }

    /** J19: with user_answer sent as null (a fresh paper), the answer sheet ticks only the question answered. */
    @Test
    public void sheetTicksOnlyTheAnsweredWhenAnswersAreNull() throws Exception {
        MainActivity main = login("13800000048", "secret1");
        DoPracticeActivity dp = openPaper(main, PAPER_6);
        // Clearing every user_answer after loading makes this paper look like a fresh one.
        for (QuestionModel q : TestHubHelper.get().getQuestionList()) {
            q.setUser_answer(null);
        }
        choose(dp, 0, 0);
        click(dp, R.id.iv_card);
        RecyclerView grid = next(dp, AnswerSheetActivity.class).findViewById(R.id.mList);
        await(() -> grid.getChildCount() == 6);
        // Only question 1, the one answered, is ticked.
        assertEquals("100000", ticks(grid, R.id.chk_selectState));
    }

    /** J16: a fresh interview paper (user_answer null) opens at its first question. */
    @Test
    public void freshInterviewPaperStartsAtTheFirstQuestion() throws Exception {
        MainActivity main = login("13800000049", "secret1");
        // Page 1 of the home pager holds the list fragments, and the one whose category argument
        // is ms is the interview list.
        PracticeFragment home = find(main.getSupportFragmentManager(), PracticeFragment.class);
        ((ViewPager) home.getView().findViewById(R.id.mViewPager)).setCurrentItem(1);
        // A one-slot array carries the found list out of the lambda.
        RecyclerView[] rv = new RecyclerView[1];
        await(() -> {
            for (Fragment f : home.getChildFragmentManager().getFragments()) {
                if (f instanceof PracticeListFragment && "ms".equals(f.getArguments().getString("category")) && f.getView() != null) {
                    rv[0] = f.getView().findViewById(R.id.rv_list);
                }
            }
            // More than one row must show, because row 1 is tapped.
            return rv[0] != null && rv[0].getChildCount() > 1;
        });
        rv[0].getChildAt(1).findViewById(R.id.item_content_linear).performClick(); // 面试礼仪与自我介绍, 3 questions
        // The answers are cleared after the tap but before the test screen is created from the
        // captured intent.
        Intent test = started(main);
        for (QuestionModel q : TestHubHelper.get().getQuestionList()) {
            q.setUser_answer(null);
        }
        DoPracticeActivity dp = open(DoPracticeActivity.class, test);
        assertEquals("ms", test.getStringExtra("ms"));
        idleFor(400);
        // With nothing answered, the test opens on the first question.
        assertEquals(0, pager(dp).getCurrentItem());
    }

    /** The test's question list in memory stays the one set, and its paper id follows each new list. */
    @Test
    public void testHubKeepsTheListSetAndItsPaper() {
        TestHubHelper hub = TestHubHelper.get();
        hub.setQuestionList(paper("10001"));
        // The paper id is taken from the list's question, as its exam_info.exam_paper_id.
        assertEquals("10001", hub.getExamId());
        List<QuestionModel> next = paper("10002");
        hub.setQuestionList(next);
        assertEquals("10002", hub.getExamId());
        // Setting and then reading a null continue list leaves the main list as it was.
        hub.setQuestionContinueList(null);
        hub.getQuestionContinueList();
        assertSame(next, hub.getQuestionList());
    }

    /**
     * Depth-first search of the fragment tree: each fragment is tested, then its child fragments,
     * before the next sibling; the first match is returned, or null if there is none.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            // The cast is guarded by isInstance, and a non-match recurses into that fragment's
            // children.
            T t = cls.isInstance(f) ? (T) f : find(f.getChildFragmentManager(), cls);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /**
     * Waits until the practice list fragment exists, has a view and shows more than row rows, then
     * returns that row's view; the array carries the RecyclerView out of the lambda.
     */
    private View menuRow(MainActivity main, int row) {
        RecyclerView[] rv = new RecyclerView[1];
        await(() -> {
            PracticeListFragment list = find(main.getSupportFragmentManager(), PracticeListFragment.class);
            rv[0] = list == null || list.getView() == null ? null : list.getView().findViewById(R.id.rv_list);
            return rv[0] != null && rv[0].getChildCount() > row;
        });
        return rv[0].getChildAt(row);
    }

    /**
     * Taps the row's content area and returns the test screen started from the main screen.
     */
    private DoPracticeActivity openPaper(MainActivity main, int row) {
        menuRow(main, row).findViewById(R.id.item_content_linear).performClick();
        return next(main, DoPracticeActivity.class);
    }

    /** Saves answers (question id, chosen sorts, ...) to 基础护理学·章节练习（二） as a quit does; resumes it with 继续. */
    private DoPracticeActivity resume(MainActivity main, String... idAnswer) throws Exception {
        menuRow(main, PAPER_6);
        // The quit-save call takes the same sheet format as submit, but under exam_answer and with
        // the paper given as exam_paper_id.
        post("Exam/setUserExamOut", "token", App.getToken(), "exam_paper_id", "10002", "exam_answer", sheet(idAnswer));
        PracticeListFragment list = find(main.getSupportFragmentManager(), PracticeListFragment.class);
        ((SmartRefreshLayout) list.getView().findViewById(R.id.mSmartRefreshLayout)).autoRefresh();
        // After the refresh, the row must show 继续 for the saved answers before the paper is
        // opened.
        await(() -> menuRow(main, PAPER_6).findViewById(R.id.tv_continue).getVisibility() == View.VISIBLE);
        return openPaper(main, PAPER_6);
    }

    /** Opens the analysis of the wrong-question book's first paper from the mine tab. */
    private AnalysisActivity wrongAnalysis(MainActivity main, String count) {
        // Index 3 is the mine tab, and the 100 ms lets the switch finish.
        main.setFragmentShow(3);
        idleFor(100);
        find(main.getSupportFragmentManager(), MineFragment.class).getView().findViewById(R.id.ll_my_wrong).performClick();
        // count, such as 4道错题, must be what the single row reads.
        return onlyRow(next(main, MyWrongActivity.class), count, AnalysisActivity.class);
    }

    /** The list's one row shows its count and opens the next screen. */
    private <T extends Activity> T onlyRow(Activity list, String count, Class<T> cls) {
        // Exactly one row is required, its tv_count must equal count, and tapping it must start
        // cls.
        RecyclerView rows = list.findViewById(R.id.mList);
        await(() -> rows.getChildCount() == 1);
        assertEquals(count, text(rows.getChildAt(0), R.id.tv_count));
        rows.getChildAt(0).performClick();
        return next(list, cls);
    }

    /** 再练一次: the main screen is started, then the test screen, the latest started, which is opened. */
    private DoPracticeActivity practiceAgain(AnalysisActivity analysis) {
        // 再练一次 starts two screens: the wait catches the first, and the 150 ms lets the second
        // start too.
        click(analysis, R.id.tv_nextTest);
        await(() -> shadowOf(analysis).peekNextStartedActivity() != null);
        idleFor(150);
        DoPracticeActivity again = next(analysis, DoPracticeActivity.class);
        // The main screen is the other start recorded, besides the test screen taken by next.
        assertEquals(MainActivity.class.getName(), started(analysis).getComponent().getClassName());
        return again;
    }

    /**
     * Taps the right icon of the practice home to open its popup menu, then item id in the latest
     * popup window.
     */
    private Activity fromPopup(MainActivity main, int id, Class<? extends Activity> cls) {
        find(main.getSupportFragmentManager(), PracticeFragment.class).getView().findViewById(R.id.iv_right).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
        return next(main, cls);
    }

    /**
     * Every screen here keeps its questions in a pager with the id mViewPager.
     */
    private static ViewPager pager(Activity a) {
        return a.findViewById(R.id.mViewPager);
    }

    /** Shows page i of the screen's pager and returns its view once its rows are drawn. */
    private View page(Activity a, int i) {
        // Without smooth scrolling the page is current at once; its fragment comes from the
        // adapter and is awaited until its option list has rows.
        pager(a).setCurrentItem(i, false);
        Fragment f = ((FragmentPagerAdapter) pager(a).getAdapter()).getItem(i);
        await(() -> f.getView() != null && ((RecyclerView) f.getView().findViewById(R.id.rv_answers)).getChildCount() > 0);
        return f.getView();
    }

    /**
     * Option indexes count from 0 for A; a 20 ms idle after each tap lets multiple-choice taps be
     * handled one by one.
     */
    private void choose(DoPracticeActivity dp, int question, int... options) {
        RecyclerView rv = page(dp, question).findViewById(R.id.rv_answers);
        for (int o : options) {
            rv.getChildAt(o).performClick();
            idleFor(20);
        }
    }

    /** Answers Q20, taps 下一题 and chooses 继续 in the dialog that asks for the next block. */
    private void continueAtQuestion20(DoPracticeActivity dp) {
        // Index 19 is question 20, and the 400 ms idle lets the dialog show before its positive
        // button is pressed.
        choose(dp, 19, 0);
        page(dp, 19).findViewById(R.id.test_page_next).performClick();
        idleFor(400);
        press((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
    }

    private void quit(DoPracticeActivity dp) {
        // The back press asks to confirm, and the positive button saves and leaves.
        dp.onBackPressed();
        press((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
    }

    private static void press(AlertDialog dialog, int button) {
        // Idling the main looper runs the work that the click posted.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The letters of the ticked options of a question page. */
    private static String checked(View page) {
        RecyclerView rv = page.findViewById(R.id.rv_answers);
        StringBuilder sb = new StringBuilder();
        // Child i maps to the letter 'A' + i, so ticks at 0, 1, 2 and 4 give "ABCE"; only the rows
        // laid out are read.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (((CheckBox) rv.getChildAt(i).findViewById(R.id.chk_selectState)).isChecked()) {
                sb.append((char) ('A' + i));
            }
        }
        return sb.toString();
    }

    /** Hands in an answer sheet (question id, chosen sorts, ...) as the report screen does; returns the reply. */
    private String submit(String paper, String... idAnswer) throws Exception {
        // exam_real_id names the paper, and exam_info carries the sheet.
        return post("Exam/getPracticeReport", "token", App.getToken(), "exam_real_id", paper, "exam_info", sheet(idAnswer));
    }

    /** A one-question list of the paper, not yet stored. */
    private static List<QuestionModel> paper(String id) {
        // Only exam_paper_id is filled in, which is all setQuestionList needs to take the paper
        // id.
        return JSON.parseArray("[{\"exam_info\":{\"exam_paper_id\":\"" + id + "\"}}]", QuestionModel.class);
    }

    /** 1 for each ticked cell of an answer grid, 0 for the others. */
    private static String ticks(RecyclerView grid, int box) {
        StringBuilder states = new StringBuilder();
        // For example, three cells with only the middle one unticked give "101".
        for (int i = 0; i < grid.getChildCount(); i++) {
            states.append(((CheckBox) grid.getChildAt(i).findViewById(box)).isChecked() ? 1 : 0);
        }
        return states.toString();
    }

    /** A tap on the question's picture shows it large. */
    private static void assertPictureOpens(View page) {
        int shown = ShadowDialog.getShownDialogs().size();
        // The picture view must be visible, and a tap on it must show exactly one more dialog.
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_img).getVisibility());
        page.findViewById(R.id.iv_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
    }

    private static String sheet(String... idAnswer) {
        StringBuilder sb = new StringBuilder("[");
        // Arguments come in pairs, id then answer, and an odd count reads past the end and throws;
        // sort is the pair index from 0 and type is always 1. sheet("17","1","18","") gives two
        // entries with sorts 0 and 1, the second with an empty answer, and no arguments give [].
        for (int i = 0; i < idAnswer.length; i += 2) {
            sb.append(i == 0 ? "" : ",").append(String.format("{\"exam_id\":\"%s\",\"sort\":\"%d\",\"type\":\"1\",\"answer\":\"%s\"}",
                    idAnswer[i], i / 2, idAnswer[i + 1]));
        }
        return sb.append("]").toString();
    }
}
