/*
 * Checks the mine tab after login. One test uses a fresh user and expects the no-class label, with
 * the VIP icon leading to PayVipActivity. The other registers a user, buys and pays a course and
 * sets VIP on the server before the app logs in, then checks the name, the class row, the single
 * live room it opens, and the VIP page.
 */
package com.pririren.tianyuweishi.ui.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pririren.tianyuweishi.AppTestBase;
import com.pririren.tianyuweishi.R;
import com.pririren.tianyuweishi.ui.course.videolive.LiveRoom2Activity;
import com.pririren.tianyuweishi.ui.main.MainActivity;
import com.pririren.tianyuweishi.ui.mine.vip.VipActivity;
import com.pririren.tianyuweishi.ui.practice.practicelist.PayVipActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal centre overview (J44) against the stand-in backend. */
public class MineJobsTest extends AppTestBase {

    /** J44: a user with no course and no VIP sees "no class", and the VIP icon leads to the pay page. */
    @Test
    public void overviewWithoutCourseOrVip() throws Exception {
        MainActivity main = login("13800000043", "pw4343");
        View mine = mineTab(main);
        // The mine tab fills in after its requests return, so the no-class label is polled.
        await(() -> mine.findViewById(R.id.tv_noClass).getVisibility() == View.VISIBLE);
        mine.findViewById(R.id.mine_vip_icon).performClick();
        next(main, PayVipActivity.class);
    }

    /** J44: a VIP who bought a course sees the name, the class on air, and the VIP page; the class tap opens one room. */
    @Test
    public void overviewShowsProfileNextClassAndVip() throws Exception {
        // Register, address, order, payment and VIP all go straight to the server before the app
        // logs in, so the mine tab finds them on its first load.
        register("13800000044", "pw4444");
        JsonObject u = data(post("User/login", "mobile", "13800000044", "password", "pw4444"));
        String token = u.get("token").getAsString();
        post("User/saveAddress", "token", token, "consignee", "张三", "province", "110000", "city", "110100",
                "district", "110101", "address", "长安街1号", "mobile", "13800000044");
        // The address id is read back from getDefaultAddress and passed to the order.
        String address = data(post("User/getDefaultAddress", "token", token)).get("id").getAsString();
        post("Order/confirmPay", "token", token, "goods_id", "1", "pay_type", "1", "address_id", address,
                "buy_name", "张三", "buy_mobile", "13800000044", "buy_id", "110101199001011234");
        int uid = u.get("id").getAsInt();
        server.shop.markPaid(server.shop.latestOrderId(uid));
        server.exam.setVip(uid, true);

        MainActivity main = login("13800000044", "pw4444");
        View mine = mineTab(main);
        RecyclerView list = mine.findViewById(R.id.rv_classList);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("用户0044", ((TextView) mine.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, mine.findViewById(R.id.tv_noClass).getVisibility());
        // measure(0, 0) and a 1000-pixel square layout create the row views that getChildAt reads.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        TextView title = list.getChildAt(0).findViewById(R.id.tv_title);
        assertTrue(title.getText().toString().startsWith("2024国考行测系统精讲班 "));

        list.getChildAt(0).performClick();
        Intent room = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveRoom2Activity.class.getName(), room.getComponent().getClassName());
        assertEquals("room_105", room.getStringExtra("agora_id"));
        // A second null from getNextStartedActivity shows that the tap started only one room.
        assertNull(shadowOf(main).getNextStartedActivity());

        ImageView vip = mine.findViewById(R.id.mine_vip_icon);
        // The icon's drawable is polled until it is the vip mipmap; only then is the tap expected
        // to open VipActivity.
        await(() -> shadowOf(vip.getDrawable()).getCreatedFromResId() == R.mipmap.vip);
        vip.performClick();
        next(main, VipActivity.class);
    }
}
