/*
 * Robolectric tests that drive the discover tab of a logged-in MainActivity and check both what
 * the screens show and what the server holds afterwards, through server.discover.likers and raw
 * post calls. Most tests begin with login, then use page to reach one of the four discover pages,
 * rows to wait for a list to fill, and row or openRow to lay out, read or tap a single entry.
 * Publishing tests open ReleaseActivity and feed it files through pick, which answers the gallery
 * intent with PNGs written by png. The last test skips the UI and checks the server's ownership
 * and per-user like rules directly.
 */
package com.pririren.tianyuweishi.ui.discover;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.pririren.tianyuweishi.App;
import com.pririren.tianyuweishi.AppTestBase;
import com.pririren.tianyuweishi.R;
import com.pririren.tianyuweishi.ui.discover.circle.CircleFragment;
import com.pririren.tianyuweishi.ui.discover.circle.MyCircleActivity;
import com.pririren.tianyuweishi.ui.discover.commentdetail.CommentDetailActivity;
import com.pririren.tianyuweishi.ui.discover.discoverdetail.DiscoverDetailActivity;
import com.pririren.tianyuweishi.ui.discover.release.ReleaseActivity;
import com.pririren.tianyuweishi.ui.main.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.sharesdk.onekeyshare.OnekeyShare;
import standin.Backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The discover jobs J36–J43, from the discover tab against the stand-in backend. */
public class DiscoverJobsTest extends AppTestBase {

    /** J36, J42: the article feed pages by 10; a tap opens the article page with its stored counts. */
    @Test
    public void articleFeedPagesAndOpensDetailWithCounts() throws Exception {
        MainActivity main = login("13800000031", "secret1");
        // The first page of the article feed is expected to hold exactly 10 rows; rows keeps
        // waiting until the count is exactly 10.
        RecyclerView rv = rows(page(main, 0).getView(), 10);
        assertEquals("2025年护士执业资格考试报名时间公布", text(row(rv, 0), R.id.tv_content));
        assertEquals("356", text(row(rv, 0), R.id.tv_number));
        // Scrolling far past the end should trigger loading the next page; the next line then
        // waits until the count is exactly 12, so this fixture's second page adds two rows.
        rv.scrollBy(0, 100000);
        rows(page(main, 0).getView(), 12);
        DiscoverDetailActivity detail = openRow(main, rv, 0, DiscoverDetailActivity.class);
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.wv_article)).getLastLoadedUrl()
                .endsWith("/api/Article/getArticleInfo?token=" + App.getToken() + "&article_id=1"));
        // The counts on the detail screen arrive asynchronously, so this waits for the praise
        // count to match the 356 shown in the feed before the other counts are compared.
        await(() -> "356".equals(text(detail, R.id.tv_praise)));
        assertEquals("4210", text(detail, R.id.tv_browse));
        assertEquals("16", text(detail, R.id.tv_commit));
        rows(detail.getWindow().getDecorView(), 10);
    }

    /** J37: a like on a dried-goods post is stored per user; a second tap takes it back. */
    @Test
    public void driedLikeTogglesStoredCount() throws Exception {
        MainActivity main = login("13800000031", "secret1");
        Fragment dried = page(main, 2);
        RecyclerView rv = rows(dried.getView(), 10);
        // ll0 is expected to be visible on the first dried-goods row.
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.ll0).getVisibility());
        assertEquals("68", text(row(rv, 0), R.id.tv_praise));
        // Tapping iv_praise likes the post: 68 becomes 69, and the server then lists user 1 as a
        // liker of type 2, id "1". The second tap below brings the count back to 68 and empties
        // the liker list.
        row(rv, 0).findViewById(R.id.iv_praise).performClick();
        await(() -> "69".equals(text(row(rv, 0), R.id.tv_praise)));
        assertEquals(Collections.singletonList(1), server.discover.likers(2, "1"));
        row(rv, 0).findViewById(R.id.iv_praise).performClick();
        await(() -> "68".equals(text(row(rv, 0), R.id.tv_praise)));
        assertTrue(server.discover.likers(2, "1").isEmpty());
        DiscoverDetailActivity detail = openRow(main, rv, 0, DiscoverDetailActivity.class);
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.wv_article)).getLastLoadedUrl().contains("/api/Find/getGhInfo?"));
    }

    /** J38: exam news shows the pinned badge and the one sign-up label of its status. */
    @Test
    public void examNewsShowsSignUpLabel() throws Exception {
        MainActivity main = login("13800000031", "secret1");
        RecyclerView rv = rows(page(main, 3).getView(), 10);
        View first = row(rv, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll0).getVisibility());
        // On the first exam-news row, tv_2 is visible and tv_1 is gone, so exactly one sign-up
        // label shows.
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_2).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.tv_1).getVisibility());
        DiscoverDetailActivity detail = openRow(main, rv, 0, DiscoverDetailActivity.class);
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.wv_article)).getLastLoadedUrl()
                .contains("/api/find/getZkInfo?token=" + App.getToken() + "&article_id=1"));
    }

    /** J39, J42: a like in the circle feed is stored; a tapped post opens (as type 1) with its own comments. */
    @Test
    public void circleLikeAndPostDetail() throws Exception {
        MainActivity main = login("13800000031", "secret1");
        RecyclerView rv = rows(page(main, 1).getView(), 10);
        assertEquals("护考达人", text(row(rv, 0), R.id.tv_name));
        row(rv, 0).findViewById(R.id.iv_praise).performClick();
        // After the like, the circle row is expected to read 57; the server records it under type
        // 1 and id "1001", the same id the detail page loads as article_id.
        await(() -> "57".equals(text(row(rv, 0), R.id.tv_praise)));
        assertEquals(Collections.singletonList(1), server.discover.likers(1, "1001"));
        DiscoverDetailActivity detail = openRow(main, rv, 0, DiscoverDetailActivity.class);
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.wv_article)).getLastLoadedUrl().endsWith("article_id=1001"));
        await(() -> "57".equals(text(detail, R.id.tv_praise)));
        // The detail page's comment list must settle at exactly two entries before the second one
        // is checked.
        RecyclerView comments = rows(detail.getWindow().getDecorView(), 2);
        assertEquals("太厉害了，向你学习", text(row(comments, 1), R.id.tv_content));
    }

    /** J40, J41: a post with two picked pictures uploads them to the bucket, tops the feed and My posts, then is deleted. */
    @Test
    public void publishWithTwoPicturesThenDeleteInMyPosts() throws Exception {
        MainActivity main = login("13800000031", "secret1");
        CircleFragment feed = (CircleFragment) page(main, 1);
        rows(feed.getView(), 10);
        feed.getView().findViewById(R.id.iv_upload).performClick();
        ReleaseActivity release = next(main, ReleaseActivity.class);
        // Submitting with empty content must be refused with a toast before any pictures are
        // picked.
        click(release, R.id.tv_submit);
        assertEquals("请输入内容", toast());
        File a = png("a.png", 0xFF2E8BEF), b = png("b.png", 0xFFEF8B2E);
        pick(release, a, b);
        // Three grid items means two pictures plus the add tile.
        assertEquals(3, ((RecyclerView) release.findViewById(R.id.rv)).getAdapter().getItemCount());
        ((EditText) release.findViewById(R.id.et_content)).setText("今天的学习笔记");
        click(release, R.id.tv_submit);
        await(release::isFinishing);
        assertEquals("发布成功", toast());

        ((SmartRefreshLayout) feed.getView().findViewById(R.id.mSmartRefreshLayout)).autoRefresh();
        RecyclerView rv = (RecyclerView) feed.getView().findViewById(R.id.mList);
        await(() -> "今天的学习笔记".equals(text(row(rv, 0), R.id.tv_content)));
        assertEquals("用户0031", text(row(rv, 0), R.id.tv_name));
        String json = post("Find/getQzList", "p", "1", "request_type", "1");
        // Uploaded photo URLs are expected to have a 14-digit part followed by the original file
        // name.
        Matcher photo = Pattern.compile("\"(http://media-bucket\\.oss\\.example/android_images/1/\\d{14}_(a|b)\\.png)\"").matcher(json);
        // For each local file in pick order, the next URL found in the JSON is downloaded and
        // compared byte for byte, so the upload must keep the grid order with a first and b
        // second.
        for (File f : new File[]{a, b}) {
            // The JSON is passed as the failure message so a missing match shows what the server
            // returned.
            assertTrue(json, photo.find());
            try (InputStream in = new URL(Backend.rewrite(photo.group(1))).openStream()) {
                assertArrayEquals(Files.readAllBytes(f.toPath()), readAll(in));
            }
        }
        row(rv, 0).findViewById(R.id.iv_praise).performClick();
        // The new post starts with no likes, so one tap must bring its count to exactly 1.
        await(() -> "1".equals(text(row(rv, 0), R.id.tv_praise)));

        // tab3 and ll_mypublish open MyCircleActivity, where the new post must be the only entry.
        click(main, R.id.tab3);
        click(main, R.id.ll_mypublish);
        MyCircleActivity mine = next(main, MyCircleActivity.class);
        View list = mine.findViewById(R.id.container);
        RecyclerView my = rows(list, 1);
        assertEquals("今天的学习笔记", text(row(my, 0), R.id.tv_content));
        row(my, 0).findViewById(R.id.iv_delete).performClick();
        awaitToast("删除成功");
        // After the delete toast, the My posts list must be empty, and the server's circle list
        // must no longer contain the post.
        assertEquals(0, my.getAdapter().getItemCount());
        assertFalse(post("Find/getQzList", "p", "1", "request_type", "1").contains("今天的学习笔记"));
    }

    /** J40: text alone is enough for a post. */
    @Test
    public void textOnlyPostIsPublished() throws Exception {
        MainActivity main = login("13800000031", "secret1");
        page(main, 1).getView().findViewById(R.id.iv_upload).performClick();
        ReleaseActivity release = next(main, ReleaseActivity.class);
        ((EditText) release.findViewById(R.id.et_content)).setText("只有文字");
        click(release, R.id.tv_submit);
        await(release::isFinishing);
        // The stored post is matched as one exact JSON fragment: zero views, comments and likes,
        // not liked, and an empty photo array.
        assertTrue(post("Find/getQzList", "p", "1", "request_type", "1").contains("\"content\":\"只有文字\",\"look_number\":\"0\",\"comment_count\":\"0\",\"dz_number\":0,\"is_dz\":0,\"photo\":[]"));
    }

    /** J40: a post uploads the pictures the grid shows: not a deleted one, and those of an earlier pick too. */
    @Test
    public void postUploadsWhatTheGridShows() throws Exception {
        MainActivity main = login("13800000031", "secret1");
        page(main, 1).getView().findViewById(R.id.iv_upload).performClick();
        ReleaseActivity release = next(main, ReleaseActivity.class);
        pick(release, png("a.png", 0xFF2E8BEF), png("b.png", 0xFFEF8B2E));
        // Tapping iv_delete on grid row 0 removes a.png, so the grid holds b and then c after the
        // second pick.
        row((RecyclerView) release.findViewById(R.id.rv), 0).findViewById(R.id.iv_delete).performClick();
        pick(release, png("c.png", 0xFF8BEF2E));
        ((EditText) release.findViewById(R.id.et_content)).setText("两次选的图");
        click(release, R.id.tv_submit);
        await(release::isFinishing);
        // Only the single letter of each uploaded file name is captured; joined in order they must
        // read "bc", which shows the deleted picture was left out and the earlier pick was kept.
        Matcher photo = Pattern.compile("android_images/1/\\d{14}_(\\w)\\.png").matcher(post("Find/getQzList", "p", "1", "request_type", "1"));
        StringBuilder names = new StringBuilder();
        while (photo.find()) {
            names.append(photo.group(1));
        }
        assertEquals("bc", names.toString());
    }

    /** J40: a second pick fills the grid up to nine pictures, and a full grid has no add tile. */
    @Test
    public void gridHoldsAtMostNinePictures() throws Exception {
        MainActivity main = login("13800000031", "secret1");
        page(main, 1).getView().findViewById(R.id.iv_upload).performClick();
        ReleaseActivity release = next(main, ReleaseActivity.class);
        File[] files = new File[10];
        for (int i = 0; i < files.length; i++) {
            // Adding i to the colour makes each of the ten files a different image.
            files[i] = png("p" + i + ".png", 0xFF000000 + i);
        }
        pick(release, Arrays.copyOfRange(files, 0, 5));
        // The first pick leaves five pictures plus the add tile, so the second pick can still tap
        // the last tile. Five more pictures would make ten, but the grid must stop at nine, with
        // no add tile left.
        pick(release, Arrays.copyOfRange(files, 5, 10));
        assertEquals(9, ((RecyclerView) release.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    /** J40: when a picture fails to upload (here its file is gone since the pick), nothing is posted and the user is told. */
    @Test
    public void failedUploadPostsNothing() throws Exception {
        MainActivity main = login("13800000031", "secret1");
        page(main, 1).getView().findViewById(R.id.iv_upload).performClick();
        ReleaseActivity release = next(main, ReleaseActivity.class);
        File a = png("a.png", 0xFF2E8BEF);
        pick(release, a, png("b.png", 0xFFEF8B2E));
        // The delete is asserted to succeed so that the upload really finds its file missing.
        assertTrue(a.delete());
        ((EditText) release.findViewById(R.id.et_content)).setText("有一张没传上");
        click(release, R.id.tv_submit);
        awaitToast("图片上传失败");
        // Because the upload failed, the release screen must stay open and the server must have no
        // post with this text.
        assertFalse(release.isFinishing());
        assertFalse(post("Find/getQzList", "p", "1", "request_type", "1").contains("有一张没传上"));
    }

    /** J42: a like on the detail is stored as the feeds send it (dried goods as 2, exam news as 3); unliking restores the count. */
    @Test
    public void detailLikeIsStoredAndUnlikeRestoresCount() throws Exception {
        MainActivity main = login("13800000031", "secret1");
        // The dried-goods detail is opened from the feed; its like is stored under type 2 and its
        // exam-news counterpart under type 3, both for resource id "1".
        DiscoverDetailActivity detail = openRow(main, rows(page(main, 2).getView(), 10), 0, DiscoverDetailActivity.class);
        await(() -> "68".equals(text(detail, R.id.tv_praise)));
        click(detail, R.id.iv_praise);
        await(() -> "69".equals(text(detail, R.id.tv_praise)));
        assertEquals(Collections.singletonList(1), server.discover.likers(2, "1"));
        click(detail, R.id.iv_praise);
        await(() -> "68".equals(text(detail, R.id.tv_praise)));
        assertTrue(server.discover.likers(2, "1").isEmpty());
        DiscoverDetailActivity news = openRow(main, rows(page(main, 3).getView(), 10), 0, DiscoverDetailActivity.class);
        // The exam-news detail starts at 36, and one like brings it to 37.
        await(() -> "36".equals(text(news, R.id.tv_praise)));
        click(news, R.id.iv_praise);
        await(() -> "37".equals(text(news, R.id.tv_praise)));
        assertEquals(Collections.singletonList(1), server.discover.likers(3, "1"));
    }

    /** J42, J43: an empty comment is refused; a comment tops the list; a reply shows under it; share carries the link. */
    @Test
    public void commentAndReplyOnArticle() throws Exception {
        MainActivity main = login("13800000031", "secret1");
        // Row 2 of the article feed is chosen because its comment count starts at 0, so the first
        // comment must make it 1.
        DiscoverDetailActivity detail = openRow(main, rows(page(main, 0).getView(), 10), 2, DiscoverDetailActivity.class);
        RecyclerView comments = (RecyclerView) detail.findViewById(R.id.mList);
        await(() -> "0".equals(text(detail, R.id.tv_commit)));
        ((EditText) detail.findViewById(R.id.et_comment)).setText("  ");
        click(detail, R.id.tv_send);
        assertEquals("请输入评论内容", toast());
        ((EditText) detail.findViewById(R.id.et_comment)).setText("题型讲得很清楚");
        click(detail, R.id.tv_send);
        // The comment list on the detail page must hold exactly one entry before its first row is
        // read.
        rows(detail.getWindow().getDecorView(), 1);
        await(() -> "1".equals(text(detail, R.id.tv_commit)));
        assertEquals("题型讲得很清楚", text(row(comments, 0), R.id.tv_content));
        assertEquals("用户0031", text(row(comments, 0), R.id.tv_name));

        // iv_search opens sharing; the share must carry the article title as text, this article's
        // public link, and a non-empty image file.
        click(detail, R.id.iv_search);
        OnekeyShare share = OnekeyShare.lastShown();
        assertEquals("一图读懂：护士资格考试题型与分值", share.getText());
        assertEquals("https://app-server.example/index.php/api/Publics/article?id=3", share.getUrl());
        assertTrue(new File(share.getImagePath()).length() > 0);

        // Tapping the comment opens its reply screen, which repeats the comment's content.
        row(comments, 0).performClick();
        CommentDetailActivity reply = next(detail, CommentDetailActivity.class);
        assertEquals("题型讲得很清楚", text(reply, R.id.tv_content));
        ((EditText) reply.findViewById(R.id.et_comment)).setText("补充：每科120题");
        click(reply, R.id.tv_send);
        RecyclerView replies = rows(reply.getWindow().getDecorView(), 1);
        // The reply line joins the replier, the replied user and the text. Since the same user
        // wrote both, the name appears twice.
        assertEquals("用户0031 回复 用户0031: 补充：每科120题", text(row(replies, 0), R.id.tv_reply));
        // The input box must be cleared after a reply is sent.
        assertEquals("", text(reply, R.id.et_comment));
        // The server's comment count for article 3 is expected to be 2, so it counts the comment
        // and the reply together.
        assertTrue(post("Find/getInfoMessage", "article_id", "3", "type", "1").contains("\"comment_count\":\"2\""));
    }

    /** Server rules: only the author deletes a post; likes are per user; a deleted post takes no comments. */
    @Test
    public void onlyAuthorDeletesAndLikesArePerUser() throws Exception {
        register("13800000031", "secret1");
        register("13800000032", "secret2");
        String a = token("13800000031"), b = token("13800000032");
        post("Find/addQz", "token", a, "content", "A的帖子", "photo", "");
        // 1013 is the id this test expects the new post by user a to receive. Deleting it with b's
        // token must fail with the author-only message.
        assertTrue(post("Find/delQz", "token", b, "id", "1013").contains("只能删除自己发布的内容"));
        post("Find/toDz", "token", b, "type", "1", "resources_id", "1013");
        // After b's like, a's list shows one like on the post, while is_dz stays 0 because a has
        // not liked it.
        assertTrue(post("Find/getQzList", "token", a, "p", "1", "request_type", "1").contains("\"dz_number\":1,\"is_dz\":0"));
        // b's request_type 2 list comes back empty even though b liked post 1013.
        assertTrue(post("Find/getQzList", "token", b, "p", "1", "request_type", "2").contains("\"data\":[]"));
        assertTrue(post("Find/delQz", "token", a, "id", "1013").contains("删除成功"));
        // Once a has deleted the post, commenting on its id must be refused.
        assertTrue(post("Comment/setArticleComment", "token", a, "article_id", "1013", "content", "x", "type", "1")
                .contains("内容不存在或已删除"));
    }

    /**
     * Logs in through the raw API and pulls the token out of the JSON reply with a regex.
     */
    private String token(String mobile) throws Exception {
        // The password is picked from the last digit of the mobile number, so this only works for
        // the two accounts registered in the test above.
        Matcher m = Pattern.compile("\"token\":\"([^\"]+)\"").matcher(post("User/login", "mobile", mobile, "password",
                mobile.endsWith("1") ? "secret1" : "secret2"));
        assertTrue(m.find());
        return m.group(1);
    }

    /** Shows the discover tab and one of its pages (0 articles, 1 circle, 2 dried goods, 3 exam news). */
    private Fragment page(MainActivity main, int index) {
        // tab2 shows the discover tab, and the RealDiscoverFragment is found among the activity's
        // fragments. get() throws if that fragment is not there.
        click(main, R.id.tab2);
        Fragment real = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RealDiscoverFragment).findFirst().get();
        ((ViewPager) real.getView().findViewById(R.id.vp_discover)).setCurrentItem(index, false);
        // Switching pages without animation and then idling the main looper lets the pager create
        // the chosen page's view before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The page is the child fragment that has a view and a true user-visible hint. With
        // several pages kept alive, this is how the current page is told apart from its
        // neighbours.
        return real.getChildFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null && f.getUserVisibleHint()).findFirst().get();
    }

    /** Waits for the list under root to hold count rows. */
    private RecyclerView rows(View root, int count) {
        RecyclerView rv = (RecyclerView) root.findViewById(R.id.mList);
        // The wait is for an exact count, not a minimum, so a list that overshoots never satisfies
        // it.
        await(() -> rv.getAdapter().getItemCount() == count);
        return rv;
    }

    /**
     * Under Robolectric a RecyclerView draws no rows until it is measured and laid out. Scrolling
     * to pos and then laying out a fixed 480 by 400 area puts that row's holder in place; without
     * this, findViewHolderForAdapterPosition returns null.
     */
    private View row(RecyclerView rv, int pos) {
        rv.scrollToPosition(pos);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 400);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * The click on the row must start an activity of type cls from this activity.
     */
    private <T extends Activity> T openRow(Activity from, RecyclerView rv, int pos, Class<T> cls) {
        row(rv, pos).performClick();
        return next(from, cls);
    }

    /** Taps the add tile (the grid's last) and answers the picker it started, as the gallery would, with these files. */
    private void pick(ReleaseActivity release, File... files) {
        RecyclerView grid = (RecyclerView) release.findViewById(R.id.rv);
        // The add tile must be the grid's last item, so this only works while the grid is not
        // full.
        row(grid, grid.getAdapter().getItemCount() - 1).performClick();
        Intent picker = shadowOf(release).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The first file creates the ClipData and the rest are added as extra items, so files must
        // hold at least one file.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        Arrays.stream(files).skip(1).forEach(f -> clip.addItem(new ClipData.Item(Uri.fromFile(f))));
        Intent data = new Intent();
        data.setClipData(clip);
        // The result is sent back as RESULT_OK for the very intent the tap started, as a
        // multi-select gallery would answer.
        shadowOf(release).receiveResult(picker, Activity.RESULT_OK, data);
    }

    /**
     * Writes a 16 by 16 PNG filled with one colour into the app's external files directory. A
     * second call with the same name overwrites the earlier file.
     */
    private static File png(String name, int color) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        Bitmap bm = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bm.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Bytes are copied in 4096-byte chunks until read stops returning a positive count, which
        // at the end of the stream is -1.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
