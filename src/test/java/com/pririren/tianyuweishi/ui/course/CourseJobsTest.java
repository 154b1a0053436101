/*
 * Covers the course features end to end against the test backend. That means the two course lists
 * with paging, the course detail with its plan, introduction and teachers, the live, meeting and
 * replay rooms, sharing, ordering with address and buyer data, group buys, WeChat payment replies,
 * the consult button, and the backend's own order rules. Most tests log in through the base class,
 * then open CourseDetailActivity with the private detail helper, which builds the intent a list
 * row sends. Purchases needed only as a precondition are made by posting Order/confirmPay directly
 * and marking the order paid on server.shop. The list, page and row helpers wait on the looper
 * because lists fill from background replies.
 */
package com.pririren.tianyuweishi.ui.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.pririren.tianyuweishi.App;
import com.pririren.tianyuweishi.AppTestBase;
import com.pririren.tianyuweishi.R;
import com.pririren.tianyuweishi.jjh.wxapi.WXPayEntryActivity;
import com.pririren.tianyuweishi.ui.course.chat.EaseChatFixFragment;
import com.pririren.tianyuweishi.ui.course.confirmorder.ConfirmOrderActivity;
import com.pririren.tianyuweishi.ui.course.coursedetail.CourseDetailActivity;
import com.pririren.tianyuweishi.ui.course.meetinglive.MeetLiveRoomActivity;
import com.pririren.tianyuweishi.ui.course.videolive.LiveRoom2Activity;
import com.pririren.tianyuweishi.ui.course.videolive.VideoLiveActivity;
import com.pririren.tianyuweishi.ui.course.videoplay.VideoPlayActivity;
import com.pririren.tianyuweishi.ui.main.MainActivity;
import com.pririren.tianyuweishi.ui.mine.MineFragment;
import com.pririren.tianyuweishi.ui.mine.mykefu.MyKefuActivity;
import com.pririren.tianyuweishi.ui.mine.myorder.MyOrderActivity;
import com.pririren.tianyuweishi.ui.mine.userinfo.myaddress.MyAddressActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Scanner;

import cn.sharesdk.onekeyshare.OnekeyShare;
import io.agora.rtc.IRtcEngineEventHandler;
import standin.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The course jobs J29–J35, from the course tab and the course detail against the stand-in backend. */
public class CourseJobsTest extends AppTestBase {

    /** J29: both course lists show the seeded courses, page on, and a row opens the course detail (its group row the group buy). */
    @Test
    public void courseListsPageAndOpenDetail() throws Exception {
        MainActivity main = login("13800000101", "secret1");
        click(main, R.id.tab1);
        // Fragments are taken by their index in the manager; index 1 is the course tab that
        // clicking tab1 selects.
        Fragment tab = main.getSupportFragmentManager().getFragments().get(1);
        ViewPager pager = (ViewPager) tab.getView().findViewById(R.id.vp_course);
        // Child 0 of the inner pager is the first course list; the list helper waits until rows
        // arrive.
        RecyclerView written = list(pager.getChildAt(0));
        View first = row(written, 0);
        assertEquals("2024国考行测系统精讲班", text(first, R.id.tv_title));
        assertEquals("¥1980.00", text(first, R.id.tv_price));
        assertEquals("/1286人购买", text(first, R.id.tv_buy_count));
        assertEquals("¥1580.00", text(first, R.id.tv_price2));
        assertEquals("王立新", text(first, R.id.tv_teacher1));
        // A tap on the row's group area opens the detail in group mode, which is why the detail
        // shows the row's second price and the group-buy label.
        first.findViewById(R.id.writing_list_item).performClick();
        CourseDetailActivity detail = next(main, CourseDetailActivity.class);
        assertEquals("1", detail.getIntent().getStringExtra("courseId"));
        assertEquals("¥1580.00", text(detail, R.id.tv_price));
        assertEquals("团购", text(detail, R.id.tv_buy));

        // The first page holds 10 courses. Scrolling far past the end loads the next page, which
        // brings one more, 11 in all.
        assertEquals(10, written.getAdapter().getItemCount());
        written.scrollBy(0, 100000);
        await(() -> written.getAdapter().getItemCount() == 11);
        // Once the list has scrolled, the header area above the inner pager is hidden.
        assertEquals(View.GONE, tab.getView().findViewById(R.id.ll_course_top).getVisibility());
        pager.setCurrentItem(1);
        RecyclerView interview = list(pager.getChildAt(1));
        // The second list fills when its page is selected and holds 5 courses.
        await(() -> interview.getAdapter().getItemCount() == 5);
        assertEquals("结构化面试全程班", text(row(interview, 0), R.id.tv_title));
        // A tap on the row itself opens the normal detail at the full price; a tap on its group
        // area starts a detail with is_group set to 1.
        row(interview, 0).performClick();
        assertEquals("¥2980.00", text(next(main, CourseDetailActivity.class), R.id.tv_price));
        row(interview, 0).findViewById(R.id.writing_list_item).performClick();
        assertEquals("1", started(main).getStringExtra("is_group"));
    }

    /** J29: coming back from a detail, after loading the second page, lists each course once. */
    @Test
    public void backFromDetailListsEachCourseOnce() throws Exception {
        MainActivity main = login("13800000109", "secret1");
        click(main, R.id.tab1);
        Fragment tab = main.getSupportFragmentManager().getFragments().get(1);
        RecyclerView written = list(((ViewPager) tab.getView().findViewById(R.id.vp_course)).getChildAt(0));
        written.scrollBy(0, 100000);
        // Loads the second page so the list holds 11 rows before the detail is opened.
        await(() -> written.getAdapter().getItemCount() == 11);
        row(written, 10).performClick();
        next(main, CourseDetailActivity.class);
        // Coming back pauses and resumes main. The list must then hold the first page's 10 rows
        // again rather than 11 or a repeated page.
        backTo(main);
        await(() -> written.getAdapter().getItemCount() == 10);
    }

    /** J30: the detail shows the course, its plan, introduction and teachers, and "已购买" once the user owns it. */
    @Test
    public void detailShowsPlanTeachersAndOwnership() throws Exception {
        login("13800000102", "secret1");
        // is_group 0 opens the detail for a normal purchase.
        CourseDetailActivity detail = detail("2", "0");
        await(() -> "申论高分写作特训营".equals(text(detail, R.id.tv_course_title)));
        assertEquals("¥1280.00", text(detail, R.id.tv_price));
        assertEquals("已有864人购买", text(detail, R.id.tv_buy_count));
        RecyclerView plan = list(detail, 0);
        assertEquals("第1讲 归纳概括题型精讲（李静）", text(row(plan, 0), R.id.tv_content));
        assertEquals(4, plan.getAdapter().getItemCount());
        click(detail, R.id.tv_buy);
        // With nothing bought yet, the buy button opens the confirm order screen.
        next(detail, ConfirmOrderActivity.class);

        ((ViewPager) detail.findViewById(R.id.mViewPager)).setCurrentItem(2);
        // Page 0 of the detail's pager is the plan, page 1 the introduction, page 2 the teachers.
        RecyclerView teachers = list(detail, 2);
        assertEquals("李静", text(row(teachers, 0), R.id.tv_name));
        assertEquals("申论写作", text(row(teachers, 0), R.id.tv_intro));
        View intro = page(detail, 1);
        await(() -> text(intro, R.id.tv_content).startsWith("聚焦申论四大题型，从材料阅读到大作文成文"));

        // buy creates an order through the API and markPaid completes it on the server, so a
        // detail opened afterwards sees the course as owned.
        server.shop.markPaid(buy("2"));
        CourseDetailActivity again = detail("2", "0");
        // The freshly opened detail reads ownership from the server; the earlier detail screen is
        // not checked again.
        await(() -> "已购买".equals(text(again, R.id.tv_buy)));
        click(again, R.id.tv_buy);
        assertEquals("您已购买该课程!", toast());
        // For an owned course the buy button only toasts and starts nothing.
        assertNull(shadowOf(again).getNextStartedActivity());

        // An empty course id makes the detail finish at once with an error toast; open returns it
        // without making it visible.
        assertTrue(detail("", "0").isFinishing());
        assertEquals("课程id不正确", toast());
    }

    /** J31: a plan entry joins its live room (showing who broadcasts), its meeting room or its replay, for buyers only. */
    @Test
    public void planEntryJoinsLiveMeetingOrReplay() throws Exception {
        login("13800000103", "secret1");
        CourseDetailActivity detail = detail("12", "0");
        RecyclerView plan = list(detail, 0);
        // Before any purchase, tapping a plan entry only asks the user to buy the course.
        row(plan, 3).performClick();
        awaitToast("请先购买该课程");
        server.shop.markPaid(buy("12"));

        // This entry has not started, so the tap toasts and opens nothing.
        row(plan, 4).performClick();
        assertEquals("未开播", toast());
        row(plan, 3).performClick();
        Intent live = started(detail);
        // A single tap must start exactly one room; a second queued intent would mean the room was
        // started twice.
        assertNull("one room only", shadowOf(detail).getNextStartedActivity());
        assertEquals(LiveRoom2Activity.class.getName(), live.getComponent().getClassName());
        // Built from the captured intent rather than with open, so the controller is at hand to
        // pause, stop and destroy the room later.
        ActivityController<LiveRoom2Activity> room = Robolectric.buildActivity(LiveRoom2Activity.class, live).setup();
        awaitToast("进入频道成功:频道号:room_1204");
        // The RTC event handler is a private field declared on VideoLiveActivity, which
        // LiveRoom2Activity inherits. Calling onUserJoined on it directly simulates a broadcaster
        // with uid 7 joining.
        Field events = VideoLiveActivity.class.getDeclaredField("mRtcEventHandler");
        events.setAccessible(true);
        ((IRtcEngineEventHandler) events.get(room.get())).onUserJoined(7, 0);
        // The joined user's video view is tagged with its uid, so finding tag 7 shows the remote
        // view was added.
        assertNotNull(room.get().findViewById(R.id.local_video_view_container).findViewWithTag(7));
        EaseChatFixFragment chat = (EaseChatFixFragment) room.get().getSupportFragmentManager()
                .findFragmentById(R.id.container);
        assertEquals("聊天室：100001204", text(chat.getView(), R.id.tv_chat_room));
        // Destroying the room leaves the channel, which the toast confirms.
        room.pause().stop().destroy();
        assertEquals("离开频道", toast());

        // This entry is a meeting and opens the meeting room instead of the live room.
        row(plan, 2).performClick();
        Intent meet = started(detail);
        assertEquals(MeetLiveRoomActivity.class.getName(), meet.getComponent().getClassName());
        ActivityController<MeetLiveRoomActivity> meeting =
                Robolectric.buildActivity(MeetLiveRoomActivity.class, meet).setup();
        awaitToast("进入频道成功:频道号:room_1203");
        meeting.pause().stop().destroy();

        // This entry opens the replay player with a replay address on the test server.
        row(plan, 0).performClick();
        VideoPlayActivity replay = next(detail, VideoPlayActivity.class);
        assertEquals(server.url() + "/api/CourseCategory/replay/1201", replay.getIntent().getStringExtra("video"));
        assertEquals("聊天室：100001201", text(replay, R.id.tv_chat_room));
        // Both the replay and the live entry must appear in the user's history, matched by
        // schedule id.
        String history = post("User/getHistoryList", "token", App.getToken(), "p", "1");
        assertTrue(history, history.contains("\"schedule_id\":\"1201\"")
                && history.contains("\"schedule_id\":\"1204\""));
    }

    /** J32: sharing a course shares its name, price and landing page, which the backend serves. */
    @Test
    public void shareCourseSharesLandingPage() throws Exception {
        login("13800000104", "secret1");
        CourseDetailActivity detail = detail("4", "0");
        await(() -> "数量关系秒杀技巧".equals(text(detail, R.id.tv_course_title)));
        // The share action sits on the view with id iv_search.
        click(detail, R.id.iv_search);
        // lastShown is the share dialog the app opened last; stopBackend clears it between tests.
        OnekeyShare share = OnekeyShare.lastShown();
        assertEquals("数量关系秒杀技巧-599.00元", share.getText());
        // complete simulates the platform reporting a finished share; here it must not open any
        // screen.
        share.complete("Wechat");
        assertEquals("分享成功", toast());
        assertNull(shadowOf(detail).getNextStartedActivity());
        // The share address names the app's public host, so it is rewritten to reach the test
        // server, which must serve a page titled with the course name.
        try (InputStream in = new URL(Backend.rewrite(share.getUrl())).openStream();
             Scanner s = new Scanner(in, "UTF-8")) {
            assertTrue(s.useDelimiter("\\A").next().contains("<h2>数量关系秒杀技巧</h2>"));
        }
    }

    /** J33: buying with the agreement ticked, a new address and the buyer's data (fields start empty) leaves an unpaid order. */
    @Test
    public void buyWithNewAddressLeavesUnpaidOrder() throws Exception {
        MainActivity main = login("13800000105", "secret1");
        CourseDetailActivity detail = detail("1", "0");
        click(detail, R.id.tv_buy);
        ConfirmOrderActivity order = next(detail, ConfirmOrderActivity.class);
        await(() -> "2024国考行测系统精讲班".equals(text(order, R.id.tv_content)));
        assertEquals("¥ 1980.00", text(order, R.id.tv_price2));
        assertEquals("赠送：行测配套教材两册（包邮）", text(order, R.id.tv_gift_content));
        // The first attempt, without the agreement ticked, is refused by a toast.
        click(order, R.id.tv_confirm_pay);
        assertEquals("请先阅读并同意课程协议", toast());
        click(order, R.id.ll_agreement);
        click(order, R.id.tv_confirm_pay);
        awaitToast("请选择收货地址");
        // With the agreement ticked but no address chosen, no order exists yet on the server.
        assertNull(server.shop.latestOrderId(uid()));

        click(order, R.id.ll_add_address);
        MyAddressActivity addresses = next(order, MyAddressActivity.class);
        // The address is created through the API while the address screen is open; the refresh
        // then loads it so its row can be tapped.
        post("User/saveAddress", "token", App.getToken(), "consignee", "张三", "mobile", "13900000001",
                "province", "1", "city", "2", "district", "3", "address", "人民路8号");
        ((SmartRefreshLayout) addresses.findViewById(R.id.mSmartRefreshLayout)).autoRefresh();
        row((RecyclerView) addresses.findViewById(R.id.mList), 0).performClick();
        // Robolectric does not pass results between activities by itself, so the address screen's
        // result is handed to the order screen explicitly.
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivityForResult().intent,
                shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("人民路8号", text(order, R.id.tv_address));

        click(order, R.id.ll_open_close);
        // Concatenating the three buyer fields checks in one assert that all of them start empty.
        assertEquals("", text(order, R.id.et_name) + text(order, R.id.et_id_Num) + text(order, R.id.et_phone_num));
        ((EditText) order.findViewById(R.id.et_name)).setText("张三");
        ((EditText) order.findViewById(R.id.et_id_Num)).setText("110101199001011234");
        ((EditText) order.findViewById(R.id.et_phone_num)).setText("13900000001");
        click(order, R.id.ll_alipay);
        click(order, R.id.tv_confirm_pay);
        // The payment attempt ends in the failure toast and the screen stays open; the order
        // created before payment is inspected next.
        awaitToast("支付失败");
        assertFalse(order.isFinishing());

        String info = post("Order/getOrderInfo", "token", App.getToken(), "order_id", server.shop.latestOrderId(uid()));
        // After the Alipay choice the stored order carries pay_type 1, and the WeChat test below
        // sees pay_type 2 for the same field.
        assertTrue(info, info.contains("\"order_status\":1") && info.contains("人民路8号")
                && info.contains("\"buy_id\":\"110101199001011234\"") && info.contains("\"pay_type\":1"));
        // Index 3 in the fragment manager is the mine page.
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().getFragments().get(3);
        mine.getView().findViewById(R.id.ll_my_order).performClick();
        MyOrderActivity orders = next(main, MyOrderActivity.class);
        View first = row((RecyclerView) orders.findViewById(R.id.mList), 0);
        assertEquals("2024国考行测系统精讲班", text(first, R.id.tv_title));
        assertEquals("已确认，未支付", text(first, R.id.tv_symbol));
    }

    /** J34: a group buy opens the order only after a completed share; WeChat's reply reaches the order screen. */
    @Test
    public void groupBuySharesThenPaysByWechat() throws Exception {
        login("13800000106", "secret1");
        // is_group 1 opens the detail for a group buy at the group price.
        CourseDetailActivity detail = detail("3", "1");
        await(() -> "¥299.00".equals(text(detail, R.id.tv_price)));
        click(detail, R.id.tv_buy);
        OnekeyShare share = OnekeyShare.lastShown();
        assertEquals("常识判断速记专题课-299.00元", share.getText());
        // A cancelled share only toasts and starts nothing; only a completed share opens the order
        // screen.
        share.cancel("Wechat");
        assertEquals("取消分享", toast());
        assertNull(shadowOf(detail).getNextStartedActivity());
        share.complete("Wechat");
        ConfirmOrderActivity order = next(detail, ConfirmOrderActivity.class);
        await(() -> "¥ 299.00".equals(text(order, R.id.tv_price2)));
        click(order, R.id.ll_wechat);
        click(order, R.id.tv_confirm_pay);
        // No WeChat app is installed in the test environment, so payment stops at this toast,
        // after the server has already recorded the order.
        awaitToast("未安装微信,请安装后再支付");
        String info = post("Order/getOrderInfo", "token", App.getToken(), "order_id", server.shop.latestOrderId(uid()));
        assertTrue(info, info.contains("\"is_group\":1") && info.contains("\"total_price\":\"299.00\"")
                && info.contains("\"pay_type\":2") && info.contains("\"order_status\":1"));

        // Builds the reply WeChat would send, a PayResp with the user-cancel code packed into a
        // bundle with wx_token_key set, then sends it to the app's WXPayEntryActivity.
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Bundle reply = new Bundle();
        resp.toBundle(reply);
        reply.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = reply;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // MMessageActV2.send starts an activity; the intent is taken from the application's
        // started activities and opened as the system would.
        Intent fromWechat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The entry activity finishes at once; the order screen still shows the cancel toast and
        // stays open.
        assertTrue(open(WXPayEntryActivity.class, fromWechat).isFinishing());
        awaitToast("支付取消");
        assertFalse(order.isFinishing());
    }

    /** J34: WeChat's reply reaches the latest order screen once, though an earlier one is still open. */
    @Test
    public void wechatReplyComesOnceWithTwoOrderScreens() throws Exception {
        login("13800000110", "secret1");
        // Two order screens are opened in turn, each waited on until its content loads, so both
        // are alive when the reply comes.
        for (String id : new String[]{"2", "4"}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                    .putExtra("id", id).putExtra("is_group", "0");
            ConfirmOrderActivity order = open(ConfirmOrderActivity.class, intent);
            await(() -> !text(order, R.id.tv_content).isEmpty());
        }
        // Counting toasts proves the reply is handled once: exactly one new toast, not one for
        // each open screen.
        int shown = ShadowToast.shownToastCount();
        Intent reply = new Intent("com.lnkj.wxpay").putExtra("response", BaseResp.ErrCode.ERR_USER_CANCEL);
        // sendBroadcastSync delivers to every registered receiver before returning, so the asserts
        // below see the outcome.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcastSync(reply);
        assertEquals("支付取消", toast());
        assertEquals(shown + 1, ShadowToast.shownToastCount());
    }

    /** J30: a course the backend no longer has: nothing to share, and its order screen says the order failed. */
    @Test
    public void unknownCourseSharesNothingAndOrderFails() throws Exception {
        login("13800000111", "secret1");
        // Course 99 is not in the server's data, so the detail shows an error toast.
        CourseDetailActivity detail = detail("99", "0");
        awaitToast("课程不存在");
        click(detail, R.id.iv_search);
        // With no course loaded, the share action opens no share dialog.
        assertNull(OnekeyShare.lastShown());
        click(detail, R.id.tv_buy);
        ConfirmOrderActivity order = next(detail, ConfirmOrderActivity.class);
        awaitToast("获取失败");
        assertFalse(order.isFinishing());
    }

    /** Order/confirmPay: buyer data for agreement courses, group buys for group courses; a retry reuses the order. */
    @Test
    public void confirmPayRules() throws Exception {
        register("13800000108", "secret1");
        String login = post("User/login", "mobile", "13800000108", "password", "secret1");
        // The token is cut from the raw reply with a regex instead of parsing it as JSON.
        String token = login.replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
        // Course 12 needs buyer name, id number and phone, so an order without them is refused.
        String agreement = post("Order/confirmPay", "token", token, "goods_id", "12", "pay_type", "1", "is_group", "0");
        assertTrue(agreement, agreement.contains("请填写购买人姓名、身份证号和手机号"));
        // Course 2 offers no group buy.
        String group = post("Order/confirmPay", "token", token, "goods_id", "2", "pay_type", "1", "is_group", "1");
        assertTrue(group, group.contains("该课程不支持拼团"));
        String first = post("Order/confirmPay", "token", token, "goods_id", "3", "pay_type", "1", "is_group", "1");
        String retry = post("Order/confirmPay", "token", token, "goods_id", "3", "pay_type", "2", "is_group", "1");
        // A second attempt at the same unpaid order returns the same order id, even with a
        // different pay type. Example: if the first reply has order_id "7", the retry must contain
        // "order_id":"7".
        String id = first.replaceAll(".*\"order_id\":\"(\\d+)\".*", "$1");
        assertTrue(retry, retry.contains("\"order_id\":\"" + id + "\""));
        server.shop.markPaid(id);
        // Once the order is paid, another attempt is refused as already bought.
        assertTrue(post("Order/confirmPay", "token", token, "goods_id", "3", "pay_type", "1", "is_group", "1")
                .contains("您已购买该课程"));
        // split yields one more piece than there are matches, so length - 1 counts the orders; the
        // retry created none.
        assertEquals(1, post("Order/getOrderList", "token", token, "p", "1").split("order_sn").length - 1);
    }

    /** J35: consulting opens a QQ chat with the configured number and closes. */
    @Test
    public void consultOpensQqChat() throws Exception {
        login("13800000107", "secret1");
        CourseDetailActivity detail = detail("2", "0");
        click(detail, R.id.ll_consult);
        MyKefuActivity kefu = next(detail, MyKefuActivity.class);
        // The consult screen starts a QQ chat intent for a fixed number and then finishes itself.
        Intent qq = started(kefu);
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800012345", qq.getDataString());
        assertEquals("启动腾讯QQ", toast());
        assertTrue(kefu.isFinishing());
    }

    /** Opens the detail as a list row does: with the course row as the "model" extra. */
    private CourseDetailActivity detail(String courseId, String isGroup) throws IOException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("is_group", isGroup);
        String banner = post("CourseCategory/getBannerCourses", "id", courseId);
        // Cuts the data value out of the banner reply, from just after "data": up to the last
        // character, which is left out. This relies on data being the reply's last member.
        // Example: {"code":1,"data":{...}} yields {...}.
        intent.putExtra("model", banner.substring(banner.indexOf("\"data\":") + 7, banner.length() - 1));
        return open(CourseDetailActivity.class, intent);
    }

    /** Orders a course without goods straight at the backend; returns the order id. */
    private String buy(String courseId) throws IOException {
        // An empty address_id with full buyer data meets the agreement-course rule; the new order
        // is read back as the user's latest.
        post("Order/confirmPay", "token", App.getToken(), "goods_id", courseId, "pay_type", "1", "address_id", "",
                "buy_name", "李四", "buy_mobile", "13900000002", "buy_id", "110101199002021234", "is_group", "0");
        return server.shop.latestOrderId(uid());
    }

    private View page(CourseDetailActivity detail, int page) {
        ViewPager pager = (ViewPager) detail.findViewById(R.id.mViewPager);
        Fragment f = (Fragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        // A page fragment may not have a view yet when requested, so this waits until it does.
        await(() -> f.getView() != null);
        return f.getView();
    }

    private RecyclerView list(CourseDetailActivity detail, int page) {
        return list(page(detail, page));
    }

    private RecyclerView list(View root) {
        RecyclerView rv = (RecyclerView) root.findViewById(R.id.mList);
        // Waits for an adapter holding at least one row; an empty list times out here.
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        return rv;
    }

    private View row(RecyclerView rv, int i) {
        // Scrolls first so the row gets laid out, since findViewHolderForAdapterPosition returns
        // null for rows that are not on screen.
        rv.scrollToPosition(i);
        await(() -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }
}
