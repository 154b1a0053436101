/*
 * Runs the settings-side screens of the mine tab: invite, settings, feedback, about and the
 * account page's logistics screen. Each test logs in and opens a screen from the main screen or
 * from SettingActivity. It then acts on the screen and checks the UI, the started screen, and
 * where it applies the state stored on the server through server.users and server.mine. find walks
 * the view tree depth-first to reach the WebView inside the web page screen.
 */
package com.pririren.tianyuweishi.ui.mine;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.pririren.tianyuweishi.AppTestBase;
import com.pririren.tianyuweishi.R;
import com.pririren.tianyuweishi.ui.account.UserInfoModel;
import com.pririren.tianyuweishi.ui.main.MainActivity;
import com.pririren.tianyuweishi.ui.mine.about.AboutActivity;
import com.pririren.tianyuweishi.ui.mine.feedback.FeedBackActivity;
import com.pririren.tianyuweishi.ui.mine.myinvite.MyInviteActivity;
import com.pririren.tianyuweishi.ui.mine.setting.SettingActivity;
import com.pririren.tianyuweishi.ui.mine.userinfo.UserInfoActivity;
import com.pririren.tianyuweishi.ui.mine.userinfo.traceinfo.TraceInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import lnkj.lnlibrary.webview.CustomWebViewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine jobs J59–J63: invite code, settings, feedback, about and the logistics stub screen. */
public class MineSettingJobsTest extends AppTestBase {

    /** J59: the invite code is the user id, beside the mobile and the download QR picture. */
    @Test
    public void inviteShowsUserIdAndQrCode() throws Exception {
        MainActivity main = login("13800000059", "secret1");
        tapMine(main, R.id.ll_my_invite);
        MyInviteActivity invite = next(main, MyInviteActivity.class);
        ImageView qr = invite.findViewById(R.id.iv_QrCode);
        await(() -> qr.getDrawable() != null);
        // The invite code must equal the logged-in user's id.
        assertEquals(UserInfoModel.getUser().getId(), text(invite, R.id.tv_inviteCode));
        assertEquals("13800000059", text(invite, R.id.tv_phone));
    }

    /** J60: the push switch flips on the server; clearing the cache after confirming empties it. */
    @Test
    public void settingsSwitchPushAndClearCache() throws Exception {
        MainActivity main = login("13800000060", "secret1");
        // A 4096-byte file in the cache directory gives the cache clearing something to delete.
        File cached = new File(main.getCacheDir(), "page.tmp");
        Files.write(cached.toPath(), new byte[4096]);
        tapMine(main, R.id.ll_setting);
        SettingActivity setting = next(main, SettingActivity.class);
        CheckBox push = setting.findViewById(R.id.chk_switcher);
        // Push starts on for a new user. One tap must turn it off both on screen and in the
        // server's is_push.
        assertTrue(push.isChecked());
        click(setting, R.id.ll_liveNotify);
        awaitToast("已关闭直播课提醒");
        assertFalse(push.isChecked());
        assertEquals(0, server.users.byId(uid()).is_push);
        click(setting, R.id.ll_clearCache);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The cache is only cleared after the dialog's positive button is pressed.
        awaitToast("空间清理成功!");
        assertFalse(cached.exists());
    }

    /** J61: an empty feedback is refused by the app; a text is stored with the user and the screen closes. */
    @Test
    public void feedbackRefusesEmptyThenStoresText() throws Exception {
        MainActivity main = login("13800000061", "secret1");
        tapMine(main, R.id.ll_setting);
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting, R.id.ll_feedBack);
        FeedBackActivity feedback = next(setting, FeedBackActivity.class);
        click(feedback, R.id.tv_submit);
        // An empty field is refused at once, read with toast without waiting, and nothing is
        // stored on the server.
        assertEquals("请输入您的问题或建议", toast());
        assertEquals(Collections.emptyList(), server.mine.feedbackOf(uid()));
        ((EditText) feedback.findViewById(R.id.et_content)).setText("   ");
        click(feedback, R.id.tv_submit);
        // Text of only spaces is refused as well, this time awaited, and the screen stays open.
        awaitToast("请填写反馈内容");
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.et_content)).setText("希望增加夜间模式");
        click(feedback, R.id.tv_submit);
        awaitToast("感谢您的反馈");
        // After a stored text the screen finishes itself.
        assertTrue(feedback.isFinishing());
        assertEquals(Arrays.asList("希望增加夜间模式"), server.mine.feedbackOf(uid()));
    }

    /** J62: about shows the backend's contacts; the copyright opens in the web page screen. */
    @Test
    public void aboutShowsContactsAndCopyright() throws Exception {
        MainActivity main = login("13800000062", "secret1");
        tapMine(main, R.id.ll_setting);
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting, R.id.ll_about);
        AboutActivity about = next(setting, AboutActivity.class);
        // The phone line comes from the backend, so it is polled.
        await(() -> text(about, R.id.tv_tel).equals("客服电话:400-800-1234"));
        assertEquals("天宇卫士", text(about, R.id.tv_appname));
        click(about, R.id.tv_banquan);
        CustomWebViewActivity page = next(about, CustomWebViewActivity.class);
        // The WebView is found by walking the web page screen's decor view.
        android.webkit.WebView web = (android.webkit.WebView) find(page.getWindow().getDecorView());
        assertEquals(server.url() + "/api/Publics/getCopyright", shadowOf(web).getLastLoadedUrl());
    }

    /** J63: the account page's 物流信息 opens the stub screen with its title. */
    @Test
    public void accountLogisticsStubOpens() throws Exception {
        MainActivity main = login("13800000063", "secret1");
        tapMine(main, R.id.iv_head);
        UserInfoActivity account = next(main, UserInfoActivity.class);
        click(account, R.id.ll_wuliuxinxi);
        TraceInfoActivity trace = next(account, TraceInfoActivity.class);
        // The title id comes from the jjh module's R, not the app's.
        assertEquals("物流信息", text(trace, com.pririren.tianyuweishi.jjh.R.id.tvTitle));
    }

    private static android.view.View find(android.view.View v) {
        // Depth-first search: the first WebView in child order is returned, and null comes back
        // when the subtree has none.
        if (v instanceof android.webkit.WebView) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View w = find(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }
}
