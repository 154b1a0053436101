/*
 * Drives the personal-centre course, history and order screens under Robolectric against the test
 * server. Each test logs in, places orders straight through Order/confirmPay with buy, pays them
 * with markPaid, then taps into the screens and checks their rows and the intents they start. The
 * private helpers carry the flow: list waits until the adapter holds enough rows and lays the
 * RecyclerView out so that row can find holders by position. pagerPage reaches a ViewPager page
 * through the fragment manager. awaitRepliesDelivered and pullUpAtEnd drive Net's executor, the
 * main looper and touch events. Orders are always placed before the screen that lists them is
 * opened.
 */
package com.pririren.tianyuweishi.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pririren.tianyuweishi.AppTestBase;
import com.pririren.tianyuweishi.R;
import com.pririren.tianyuweishi.ui.account.UserInfoModel;
import com.pririren.tianyuweishi.ui.course.CourseModel;
import com.pririren.tianyuweishi.ui.course.coursedetail.CourseDetailActivity;
import com.pririren.tianyuweishi.ui.course.meetinglive.MeetLiveRoomActivity;
import com.pririren.tianyuweishi.ui.course.videoplay.VideoPlayActivity;
import com.pririren.tianyuweishi.ui.main.MainActivity;
import com.pririren.tianyuweishi.ui.mine.myagreement.MyAgreementActivity;
import com.pririren.tianyuweishi.ui.mine.mycourse.MyCourseActivity;
import com.pririren.tianyuweishi.ui.mine.mycourse.meetingtest.MeetingTestContract;
import com.pririren.tianyuweishi.ui.mine.mycourse.mycoursedetail.MyCourseDetailActivity;
import com.pririren.tianyuweishi.ui.mine.mymessage.MyMessageActivity;
import com.pririren.tianyuweishi.ui.mine.myorder.MyOrderActivity;
import com.pririren.tianyuweishi.ui.mine.myorder.orderdetail.OrderDetailActivity;
import com.pririren.tianyuweishi.ui.mine.myorder.traceinfo.TraceInfoActivity;
import com.pririren.tianyuweishi.ui.mine.savedown.jiangyi.JiangyiActivity;
import com.pririren.tianyuweishi.ui.mine.watchhistory.WatchHistoryActivity;

import lnkj.lnlibrary.helper.net.Net;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.ThreadPoolExecutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine jobs J51–J58: my courses and lessons, watch history, handouts, orders, logistics, messages, agreement. */
public class MineCourseJobsTest extends AppTestBase {

    /** J51, J53: the 面试 tab lists the bought course; a meeting lesson opens its room, a handout downloads and is listed. */
    @Test
    public void myCourseLessonOpensRoomAndHandoutIsListed() throws Exception {
        MainActivity main = login("13800000051", "secret1");
        // buy appends its extra pairs to the base form, so course 12's order carries buyer name,
        // mobile and ID and course 2's carries none.
        markPaid(buy("2"));
        markPaid(buy("12", "buy_name", "张三", "buy_mobile", "13800000051", "buy_id", "110101199001011234"));
        tapMine(main, R.id.tv_view_all_class);
        MyCourseActivity courses = next(main, MyCourseActivity.class);
        ViewPager pager = courses.findViewById(R.id.mViewPager);
        // Page 0 is the written-test list. Waiting for one row and laying it out is needed,
        // because row gets its holder from findViewHolderForAdapterPosition, which finds none
        // before layout.
        RecyclerView written = list(pagerPage(courses, 0), 1);
        assertEquals("申论高分写作特训营", text(row(written, 0), R.id.tv_title));
        // Page 1 is shown before it is read; pagerPage still reaches it by its index in the
        // fragment manager's list.
        pager.setCurrentItem(1);
        RecyclerView meeting = list(pagerPage(courses, 1), 1);
        assertEquals("结构化面试全程班", text(row(meeting, 0), R.id.tv_title));
        row(meeting, 0).performClick();
        MyCourseDetailActivity detail = next(courses, MyCourseDetailActivity.class);
        // The lesson list lives in the activity's decor view. Waiting for 5 rows matches the count
        // header checked next.
        RecyclerView lessons = list(detail.getWindow().getDecorView(), 5);
        assertEquals("课程列表(5堂课)", ((TextView) detail.findViewById(R.id.tv_course_count)).getText().toString());
        assertEquals("第3讲 模拟面试（面授）", text(row(lessons, 2), R.id.tv_title));
        // The lesson in row 4 is expected to answer with a toast instead of starting a screen,
        // while row 2's lesson starts the meeting room with its agora_id.
        row(lessons, 4).findViewById(R.id.ll_play).performClick();
        assertEquals("直播未开始", toast());
        row(lessons, 2).findViewById(R.id.ll_play).performClick();
        Intent room = shadowOf(detail).getNextStartedActivity();
        assertEquals(MeetLiveRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("room_1203", room.getStringExtra("agora_id"));
        // The handout downloads before a viewer starts, so the test polls for the intent. The
        // one-element array lets the lambda keep the intent it saw, since a lambda can only
        // capture effectively final locals.
        row(lessons, 0).findViewById(R.id.ll_download).performClick();
        Intent[] viewer = new Intent[1];
        await(() -> (viewer[0] = shadowOf(detail).getNextStartedActivity()) != null);
        assertEquals("application/msword", viewer[0].getType());
        // A non-empty file at the intent's data path shows the handout was written to disk before
        // it was opened.
        assertTrue(new java.io.File(viewer[0].getData().getPath()).length() > 0);
        // The handout list is opened from the main screen afterwards, so it must already hold the
        // lesson just downloaded.
        tapMine(main, R.id.ll_download);
        JiangyiActivity cache = next(main, JiangyiActivity.class);
        assertEquals("第1讲 结构化面试概述与评分标准", text(row(list(cache.getWindow().getDecorView(), 1), 0), R.id.tv_title));
    }

    /** J52: a lesson the user opened shows in the watch history, and a tap plays its replay. */
    @Test
    public void watchHistoryListsOpenedLesson() throws Exception {
        MainActivity main = login("13800000052", "secret1");
        markPaid(buy("2"));
        // The direct getCourseVideo request for schedule 201 is what puts the lesson into the
        // history checked below; the player is never opened.
        post("CourseCategory/getCourseVideo", "token", token(), "course_category_id", "2", "schedule_id", "201");
        tapMine(main, R.id.ll_history);
        WatchHistoryActivity history = next(main, WatchHistoryActivity.class);
        RecyclerView rows = list(history.getWindow().getDecorView(), 1);
        assertEquals("课程列表(1堂课)", ((TextView) history.findViewById(R.id.tv_course_count)).getText().toString());
        assertEquals("申论高分写作特训营", text(row(rows, 0), R.id.tv_title));
        // Download first shows a toast and later starts a viewer once the file is there; the two
        // are awaited in that order.
        row(rows, 0).findViewById(R.id.ll_download).performClick();
        awaitToast("已加入下载列表");
        Intent[] opened = new Intent[1];
        await(() -> (opened[0] = shadowOf(history).getNextStartedActivity()) != null);
        assertEquals("application/msword", opened[0].getType());
        row(rows, 0).performClick();
        VideoPlayActivity play = next(history, VideoPlayActivity.class);
        // The player gets the lesson's chat id and a video URL that must point at the test server.
        assertEquals("100000201", play.getIntent().getStringExtra("emchat_id"));
        assertTrue(play.getIntent().getStringExtra("video").startsWith(server.url()));
    }

    /** A load-more that fails (the login expired) ends: once logged in again, the next one brings page 2. */
    @Test
    public void watchHistoryLoadsPageTwoAfterAFailedTry() throws Exception {
        MainActivity main = login("13800000068", "secret1");
        // Each entry is a course id followed by its schedule ids, 2+3+1+1+1+1+2 = 11 in all. That
        // gives 11 watched lessons: the first load is awaited at 10 rows, and page 2 must add the
        // eleventh.
        String[][] watched = {{"2", "201", "202"}, {"3", "301", "302", "303"}, {"4", "401"}, {"5", "501"}, {"13", "1301"},
                {"14", "1401"}, {"12", "1201", "1202"}};
        for (String[] course : watched) {
            markPaid(buy(course[0], "buy_name", "张三", "buy_mobile", "13800000068", "buy_id", "110101199001011234"));
            // Index 0 is the course id, so the schedule ids start at 1.
            for (int i = 1; i < course.length; i++) {
                post("CourseCategory/getCourseVideo", "token", token(), "course_category_id", course[0], "schedule_id", course[i]);
            }
        }
        tapMine(main, R.id.ll_history);
        WatchHistoryActivity history = next(main, WatchHistoryActivity.class);
        list(history.getWindow().getDecorView(), 10);
        // The valid token is kept so it can be put back after the failing load-more.
        String token = token();
        // Replacing the token on the shared user model makes the next request fail with the login
        // prompt.
        UserInfoModel.getUser().setToken("expired");
        pullUpAtEnd(history);
        awaitToast("请先登录");
        UserInfoModel.getUser().setToken(token);
        // The second pull is expected to bring the page that failed before, so the list reaches 11
        // rows; it would not if the failed try had been counted as a loaded page.
        pullUpAtEnd(history);
        list(history.getWindow().getDecorView(), 11);
    }

    /** J54–J56: the orders show with their state; the shipped one shows its courier traces; the detail opens the bought course at its price. */
    @Test
    public void ordersShowStateLogisticsAndOpenCourse() throws Exception {
        MainActivity main = login("13800000054", "secret1");
        // The address is saved first because the order below passes address_id 1.
        post("User/saveAddress", "token", token(), "consignee", "李四", "mobile", "13800000054", "address", "幸福路1号",
                "province", "1", "city", "2", "district", "3");
        String book = buy("1", "address_id", "1", "buy_name", "李四", "buy_mobile", "13800000054", "buy_id", "110101199001011234");
        markPaid(book);
        // Only this first order is shipped and given a trace. The later order for course 2 is
        // never paid.
        server.shop.ship(book, "顺丰速运", "SF1000000001");
        server.shop.addTrace(book, "快件已到达北京转运中心");
        buy("2");
        tapMine(main, R.id.ll_my_order);
        MyOrderActivity orders = next(main, MyOrderActivity.class);
        // The unpaid order, placed last, is expected in row 0 with its logistics button hidden,
        // and the shipped one in row 1.
        RecyclerView rows = list(orders.getWindow().getDecorView(), 2);
        assertEquals("已确认，未支付", text(row(rows, 0), R.id.tv_symbol));
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.tv_logistics).getVisibility());
        assertEquals("已发货", text(row(rows, 1), R.id.tv_symbol));
        row(rows, 1).findViewById(R.id.tv_logistics).performClick();
        TraceInfoActivity trace = next(orders, TraceInfoActivity.class);
        // The trace screen fills in after its request returns, so the header is polled before the
        // trace rows are read.
        await(() -> text(trace.getWindow().getDecorView(), R.id.tv_traceNo).equals("快递编号:SF1000000001"));
        assertEquals("快件已到达北京转运中心", text(row(list(trace.getWindow().getDecorView(), 2), 0), R.id.tv_text));
        // The orders screen's row is tapped again, and next takes the detail screen from orders,
        // not from the trace screen.
        row(rows, 1).performClick();
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        await(() -> text(detail.getWindow().getDecorView(), R.id.tv_name).equals("2024国考行测系统精讲班"));
        assertEquals("赵敏", text(detail.getWindow().getDecorView(), R.id.tv_name3));
        click(detail, R.id.ll_course);
        CourseDetailActivity course = next(detail, CourseDetailActivity.class);
        assertEquals("1", course.getIntent().getStringExtra("courseId"));
        assertEquals("¥1980.00", text(course, R.id.tv_price));
        await(() -> text(course.getWindow().getDecorView(), R.id.tv_buy).equals("已购买"));
    }

    /** J57, J58: paying brings a message, and the agreement shows the buyer data given at confirmPay. */
    @Test
    public void paymentShowsInMessagesAndAgreement() throws Exception {
        MainActivity main = login("13800000057", "secret1");
        // This paid order is the user's only one, so both the message list and the agreement come
        // from it.
        markPaid(buy("12", "buy_name", "王五", "buy_mobile", "13900000057", "buy_id", "110101199001011234"));
        tapMine(main, R.id.ll_messages);
        MyMessageActivity messages = next(main, MyMessageActivity.class);
        assertEquals("支付成功", text(row(list(messages.getWindow().getDecorView(), 1), 0), R.id.tv_title));
        tapMine(main, R.id.ll_my_agreement);
        MyAgreementActivity agreement = next(main, MyAgreementActivity.class);
        await(() -> text(agreement.getWindow().getDecorView(), R.id.et_name).equals("王五"));
        assertEquals("13900000057", text(agreement.getWindow().getDecorView(), R.id.et_phone_num));
        assertEquals("110101199001011234", text(agreement.getWindow().getDecorView(), R.id.et_id_Num));
        assertTrue(text(agreement.getWindow().getDecorView(), R.id.tv_content).length() > 0);
    }

    /** A row shows only its own course's teachers: none when the course has none, the first three of four. */
    @Test
    public void myCourseRowsShowOnlyTheirOwnTeachers() throws Exception {
        MainActivity main = login("13800000066", "secret1");
        markPaid(buy("2"));
        markPaid(buy("12", "buy_name", "张三", "buy_mobile", "13800000066", "buy_id", "110101199001011234"));
        tapMine(main, R.id.tv_view_all_class);
        MyCourseActivity courses = next(main, MyCourseActivity.class);
        ((ViewPager) courses.findViewById(R.id.mViewPager)).setCurrentItem(1);
        // The expected first titles of page 0 and page 1, in page order.
        String[] shown = {"申论高分写作特训营", "结构化面试全程班"};
        for (int page = 0; page < 2; page++) {
            // Each page loads when built and again when shown; the reply below must come after both.
            awaitRepliesDelivered();
            RecyclerView rows = list(pagerPage(courses, page), 1);
            // Before the injected reply, the real course on each page shows at least its first
            // teacher slot.
            assertEquals(shown[page], text(row(rows, 0), R.id.tv_title));
            assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.ll_teacher1).getVisibility());
            // The next reply: a course without teachers, then one with four.
            ((MeetingTestContract.View) courses.getSupportFragmentManager().getFragments().get(page)).onShowList(1, "",
                    JSON.parseArray("[{\"name\":\"无讲师\"},{\"name\":\"四讲师\",\"teacher\":[{\"teacher_name\":\"甲\"},"
                            + "{\"teacher_name\":\"乙\"},{\"teacher_name\":\"丙\"},{\"teacher_name\":\"丁\"}]}]", CourseModel.class), 1);
            // Row 0 is now the injected course, so the page-1 reply replaced the earlier rows
            // instead of appending to them.
            rows = list(pagerPage(courses, page), 2);
            assertEquals("无讲师", text(row(rows, 0), R.id.tv_title));
            // All three teacher slots must be hidden for a course without teachers; shown[page]
            // names the page in a failure message.
            for (int slot : new int[]{R.id.ll_teacher1, R.id.ll_teacher2, R.id.ll_teacher3}) {
                assertEquals(shown[page], View.GONE, row(rows, 0).findViewById(slot).getVisibility());
            }
            // With four teachers, the third slot shows the third name; there is no slot after
            // ll_teacher3.
            assertEquals("丙", text(row(rows, 1), R.id.tv_teacher3));
        }
    }

    /** A lesson row shows as many stars as its score, also when its row earlier showed a higher score. */
    @Test
    public void lessonStarsFollowTheScore() throws Exception {
        login("13800000067", "secret1");
        markPaid(buy("3"));
        // The detail screen is opened directly with the courseId extra instead of through the
        // course list.
        MyCourseDetailActivity detail = open(MyCourseDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCourseDetailActivity.class).putExtra("courseId", "3"));
        RecyclerView lessons = list(detail.getWindow().getDecorView(), 3);
        // The first lesson's score shows all five stars.
        RecyclerView.ViewHolder first = lessons.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, first.itemView.findViewById(R.id.iv_star5).getVisibility());
        // The recycler hands the first row's holder to the third lesson (score 4).
        lessons.getAdapter().bindViewHolder(first, 2);
        assertEquals(View.VISIBLE, first.itemView.findViewById(R.id.iv_star4).getVisibility());
        // The fifth star must be set back to INVISIBLE by the new bind, not kept from the earlier
        // one.
        assertEquals(View.INVISIBLE, first.itemView.findViewById(R.id.iv_star5).getVisibility());
    }

    /** Ownership: an unpaid order opens no lessons and has no courier data; another user's order stays hidden. */
    @Test
    public void unpaidOrderOpensNothingAndOrdersStayPrivate() throws Exception {
        login("13800000064", "secret1");
        // This order is never passed to markPaid, so it stays unpaid.
        String order = buy("2");
        open(MyCourseDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyCourseDetailActivity.class)
                .putExtra("courseId", "2"));
        awaitToast("您尚未购买该课程");
        open(TraceInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), TraceInfoActivity.class)
                .putExtra("order_id", order));
        awaitToast("该订单无需物流");
        // A second user logs in; the first user's order id must not be found for them.
        login("13800000065", "secret1");
        open(OrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("order_id", order));
        awaitToast("订单不存在");
    }

    /** Places the order as ConfirmOrderActivity does (Order/confirmPay, Alipay) and returns its id. */
    private String buy(String courseId, String... more) throws IOException {
        // The base form has 10 entries in the fields ConfirmOrderActivity sends; the uid is read
        // from the logged-in user.
        String[] form = {"token", token(), "goods_id", courseId, "pay_type", "1", "is_group", "0",
                "uid", UserInfoModel.getUser().getId()};
        // copyOf pads the array with nulls, and arraycopy fills those slots with the extra pairs.
        // For example, 10 base entries plus 6 extras give 16, with the extras at 10 to 15.
        form = Arrays.copyOf(form, form.length + more.length);
        System.arraycopy(more, 0, form, form.length - more.length, more.length);
        String reply = post("Order/confirmPay", form);
        // The reply is the failure message, so a refused order shows the server's answer.
        assertTrue(reply, reply.contains("下单成功"));
        // The id comes from the server's records for this user, not from the reply text.
        return server.shop.latestOrderId(uid());
    }

    private void markPaid(String orderId) {
        // The order is marked paid on the server directly, with no payment flow in the app.
        server.shop.markPaid(orderId);
    }

    private View pagerPage(MyCourseActivity courses, int i) {
        // Relies on the fragment manager listing the pager's fragments in page order, so index i
        // is page i.
        Fragment f = courses.getSupportFragmentManager().getFragments().get(i);
        return f.getView();
    }

    /** Waits until every request sent through Net is answered, then delivers the replies. */
    private void awaitRepliesDelivered() throws ReflectiveOperationException {
        // Net's executor is a private field, so reflection reads it.
        Field f = Net.class.getDeclaredField("executor");
        f.setAccessible(true);
        ThreadPoolExecutor pool = (ThreadPoolExecutor) f.get(Net.getInstance());
        // When the completed count equals the task count, no request is queued or running. Idling
        // the main looper then runs the replies posted to it.
        await(() -> pool.getCompletedTaskCount() == pool.getTaskCount());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page's list once it holds at least n rows, laid out. */
    private RecyclerView list(View root, int n) {
        RecyclerView rv = root.findViewById(R.id.mList);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= n);
        // Measuring and laying out by hand at 1080 by 4000 pixels makes the view holders exist.
        // 4000 pixels is high enough for the rows these tests read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /** The user scrolls the list, laid out in its window, to its end and pulls it up there. */
    private static void pullUpAtEnd(Activity a) {
        RecyclerView rv = a.findViewById(R.id.mList);
        // The layout request and idle lay the list out in its window first. Scrolling 100000
        // pixels simply reaches the end, whatever the real height is.
        rv.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        rv.scrollBy(0, 100000);
        View layout = a.findViewById(R.id.mSmartRefreshLayout);
        // Down at y 300, a move to y 100 and up at t+60 make a 200-pixel upward drag on the
        // refresh layout, the gesture for loading more at the end.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    private View row(RecyclerView rv, int i) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so list
        // must be called before row.
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }
}
