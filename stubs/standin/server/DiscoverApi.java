/*
 * Stand-in backend (not part of the app): the discover endpoints (Article/*, Find/*, Comment/*, and the OSS bucket that takes post images).
 * Article/getDiscoverList, Find/getZkList, Find/getGhList, Find/getQzList (request_type 1 = everyone's circle feed,
 * 2 = my posts), Find/toDz (like toggle: type 1 = article or circle post, 2 = dried-goods post, 3 = exam news),
 * Find/delQz (own posts), Find/addQz (publish: content + comma-joined photo URLs), Find/getInfoMessage,
 * Comment/getArticleCommentList, setArticleComment, getCommentReply, setCommentReply; the pages (DiscoverPages) and
 * the bucket (DiscoverBucket).
 * Seed ("discover" in seed.json): articles, posts (circle posts by seed authors), zk (exam news), gh (dried goods);
 * each item may carry comments [{nick_name, content, replies: [{nick_name, content}]}]. Images in the seed are names of
 * pictures drawn at start and served at /files/<name> (or absolute URLs).
 * Ids: the detail screen opens circle posts as type 1 (articles), so articles and circle posts share one id space
 * (articles below 1000, circle posts from 1001); zk and gh have their own. Counts: likes = seed likes + users who
 * like it now; views = seed views + detail pages loaded; comment_count = comments + replies under them.
 * For tests: likers(type, id) gives the ids of the users who like an item; bucket.object(key) an uploaded image.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Rectangle;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Reply;
import standin.server.StandInServer.Request;
import standin.server.UserApi.User;

import static standin.server.Store.array;
import static standin.server.Store.str;

public final class DiscoverApi {
    private static final int PAGE_SIZE = 10;
    /** Circle posts take ids from here on, above every article id (both open as type 1). */
    private static final int FIRST_POST_ID = 1001;

    static final String ARTICLE = "article";
    static final String POST = "post";
    static final String ZK = "zk";
    static final String GH = "gh";

    /** Something people read, like and comment on: an article, a circle post, an exam notice or a dried-goods post. */
    static final class Item {
        final String kind;
        final int id;
        String title = "";
        String introduction = "";
        /** Cover (articles) or picture (gh): a seed picture name or an absolute URL. */
        String picture = "";
        /** HTML for seeded items; plain text for circle posts. */
        String content = "";
        int isTop;
        int signUpStatus;
        String time = "";
        /** The author of a user's circle post; 0 for seeded items, which carry their author's name. */
        int authorId;
        String authorName = "";
        String authorHead = "";
        List<String> photos = new ArrayList<>();
        int seedLikes;
        int views;
        final Set<Integer> likers = new LinkedHashSet<>();

        Item(String kind, int id) {
            this.kind = kind;
            this.id = id;
        }

        int likes() {
            return seedLikes + likers.size();
        }
    }

    static final class Comment {
        final int id;
        final Item item;
        /** The author's user id, or 0 for a seeded comment with its own name. */
        final int uid;
        final String seedName;
        final String content;

        Comment(int id, Item item, int uid, String seedName, String content) {
            this.id = id;
            this.item = item;
            this.uid = uid;
            this.seedName = seedName;
            this.content = content;
        }
    }

    static final class CommentReply {
        final Comment comment;
        final int uid;
        final String seedName;
        final String content;

        CommentReply(Comment comment, int uid, String seedName, String content) {
            this.comment = comment;
            this.uid = uid;
            this.seedName = seedName;
            this.content = content;
        }
    }

    private final StandInServer server;
    private final UserApi users;
    final List<Item> articles = new ArrayList<>();
    /** Circle posts, newest first. */
    final List<Item> posts = new ArrayList<>();
    final List<Item> zk = new ArrayList<>();
    final List<Item> gh = new ArrayList<>();
    /** Comments and replies, oldest first. */
    private final List<Comment> comments = new ArrayList<>();
    private final List<CommentReply> replies = new ArrayList<>();
    private int nextPostId = FIRST_POST_ID;
    private int nextCommentId = 1;
    /** The OSS bucket (for tests: bucket.object(key)). */
    public DiscoverBucket bucket;

    private DiscoverApi(StandInServer server) {
        this.server = server;
        this.users = server.users;
        JsonObject seed = server.store.seedObject("discover");
        load(seed, "articles", ARTICLE, articles);
        load(seed, "posts", POST, posts);
        load(seed, "zk", ZK, zk);
        load(seed, "gh", GH, gh);
    }

    static DiscoverApi register(StandInServer server) {
        DiscoverApi api = new DiscoverApi(server);
        server.route("Article/getDiscoverList", api::getDiscoverList);
        server.route("Find/getZkList", api::getZkList);
        server.route("Find/getGhList", api::getGhList);
        server.route("Find/getQzList", api::getQzList);
        server.route("Find/toDz", api::toDz);
        server.route("Find/delQz", api::delQz);
        server.route("Find/addQz", api::addQz);
        server.route("Find/getInfoMessage", api::getInfoMessage);
        server.route("Comment/getArticleCommentList", api::getArticleCommentList);
        server.route("Comment/setArticleComment", api::setArticleComment);
        server.route("Comment/getCommentReply", api::getCommentReply);
        server.route("Comment/setCommentReply", api::setCommentReply);
        DiscoverPages.register(server, api);
        api.bucket = DiscoverBucket.register(server);
        return api;
    }

    /** The ids of the users who like the item now (type as toDz: 1 article or circle post, 2 gh, 3 zk); for tests. */
    public List<Integer> likers(int type, String id) throws ApiError {
        return new ArrayList<>(likeTarget(type, id).likers);
    }

    // ---- seed ----

    private void load(JsonObject seed, String section, String kind, List<Item> into) {
        for (JsonElement e : array(seed, section)) {
            JsonObject o = e.getAsJsonObject();
            int id = o.get("id").getAsInt();
            Item item = new Item(kind, id);
            item.title = str(o, "title");
            item.introduction = str(o, "introduction");
            item.picture = str(o, "picture");
            item.content = str(o, "content");
            item.isTop = num(o, "is_top");
            item.signUpStatus = num(o, "sign_up_status");
            item.time = str(o, "time");
            item.authorName = str(o, "nick_name");
            item.authorHead = str(o, "head_pic");
            item.seedLikes = num(o, "likes");
            item.views = num(o, "views");
            for (JsonElement p : array(o, "photo")) {
                item.photos.add(p.getAsString());
            }
            drawSeedPicture(item.picture);
            drawSeedPicture(item.authorHead);
            for (String p : item.photos) {
                drawSeedPicture(p);
            }
            if (kind.equals(POST)) {
                nextPostId = Math.max(nextPostId, id + 1);
            }
            into.add(item);
            for (JsonElement ce : array(o, "comments")) {
                JsonObject c = ce.getAsJsonObject();
                Comment comment = new Comment(nextCommentId++, item, 0, str(c, "nick_name"), str(c, "content"));
                comments.add(comment);
                for (JsonElement re : array(c, "replies")) {
                    JsonObject rr = re.getAsJsonObject();
                    replies.add(new CommentReply(comment, 0, str(rr, "nick_name"), str(rr, "content")));
                }
            }
        }
    }

    private static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    /** Draws a plain picture for a seed image name (a coloured card) and stores it under /files/<name>. */
    private void drawSeedPicture(String name) {
        if (name.isEmpty() || name.startsWith("http") || server.store.file(name) != null) {
            return;
        }
        int hash = name.hashCode();
        Color base = Color.getHSBColor((hash & 0xFF) / 255f, 0.45f, 0.85f);
        byte[] png = Store.png(320, 200, base, base.darker(), new Rectangle(0, 140, 320, 60));
        server.store.putFile("", name, "image/png", png);
    }

    // ---- shared helpers ----

    /** An image field as the app loads it: absolute. */
    static String imageUrl(Request r, String value) {
        if (value == null || value.isEmpty() || value.startsWith("http")) {
            return value == null ? "" : value;
        }
        return Store.url(r.origin, value);
    }

    /** The caller, or null without a valid token (lists still work, with nothing liked). */
    private User viewer(Request r) {
        try {
            return users.require(r);
        } catch (ApiError e) {
            return null;
        }
    }

    private static int likedBy(Item item, User u) {
        return u != null && item.likers.contains(u.id) ? 1 : 0;
    }

    String authorName(Item item) {
        return name(item.authorId, item.authorName);
    }

    String authorHead(Request r, Item item) {
        return head(r, item.authorId, item.authorHead);
    }

    /** The avatar of a seed person (uid 0, a seed picture or none) or of a user. */
    private String head(Request r, int uid, String seedHead) {
        if (uid == 0) {
            return imageUrl(r, seedHead.isEmpty() ? Store.DEFAULT_HEAD : seedHead);
        }
        return users.head(users.byId(uid), r);
    }

    private String name(int uid, String seedName) {
        if (uid == 0) {
            return seedName;
        }
        User u = users.byId(uid);
        return u == null ? "" : u.nick_name;
    }

    int commentCount(Item item) {
        int n = 0;
        for (Comment c : comments) {
            if (c.item == item) {
                n++;
            }
        }
        for (CommentReply rr : replies) {
            if (rr.comment.item == item) {
                n++;
            }
        }
        return n;
    }

    private static Item byId(List<Item> list, String id) {
        for (Item item : list) {
            if (String.valueOf(item.id).equals(id.trim())) {
                return item;
            }
        }
        return null;
    }

    /** The item a detail type names: 1 article (or a circle post, which the app opens as type 1), 3 zk, 4 gh. */
    Item detailItem(int type, String id) {
        switch (type) {
            case 1:
                Item item = byId(articles, id);
                return item != null ? item : byId(posts, id);
            case 3:
                return byId(zk, id);
            case 4:
                return byId(gh, id);
            default:
                return null;
        }
    }

    private Item requireDetailItem(Request r, String typeKey) throws ApiError {
        int type = r.intParam(typeKey, 0);
        if (type != 1 && type != 3 && type != 4) {
            throw new ApiError("参数错误");
        }
        Item item = detailItem(type, r.param("article_id"));
        if (item == null) {
            throw new ApiError("内容不存在或已删除");
        }
        return item;
    }

    /** The item toDz names: type 1 an article or circle post, 2 a dried-goods post, 3 an exam notice. */
    private Item likeTarget(int type, String id) throws ApiError {
        Item item;
        if (type == 1) {
            item = detailItem(1, id);
        } else if (type == 2) {
            item = byId(gh, id);
        } else if (type == 3) {
            item = byId(zk, id);
        } else {
            throw new ApiError("参数错误");
        }
        if (item == null) {
            throw new ApiError("内容不存在或已删除");
        }
        return item;
    }

    /** Pinned items first, the rest in seed order. */
    private static List<Item> pinnedFirst(List<Item> list) {
        List<Item> out = new ArrayList<>();
        for (Item item : list) {
            if (item.isTop == 1) {
                out.add(item);
            }
        }
        for (Item item : list) {
            if (item.isTop != 1) {
                out.add(item);
            }
        }
        return out;
    }

    // ---- lists ----

    private Reply getDiscoverList(Request r) {
        JsonArray data = new JsonArray();
        for (Item item : r.page(articles, PAGE_SIZE)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(item.id));
            o.addProperty("name", item.title);
            o.addProperty("click_count", String.valueOf(item.likes()));
            o.addProperty("cover_id", imageUrl(r, item.picture));
            data.add(o);
        }
        return Reply.ok("获取成功", data);
    }

    private Reply getZkList(Request r) {
        JsonArray data = new JsonArray();
        for (Item item : r.page(pinnedFirst(zk), PAGE_SIZE)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(item.id));
            o.addProperty("title", item.title);
            o.addProperty("introduction", item.introduction);
            o.addProperty("is_top", item.isTop);
            o.addProperty("sign_up_status", item.signUpStatus);
            data.add(o);
        }
        return Reply.ok("获取成功", data);
    }

    private Reply getGhList(Request r) {
        User u = viewer(r);
        JsonArray data = new JsonArray();
        for (Item item : r.page(pinnedFirst(gh), PAGE_SIZE)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(item.id));
            o.addProperty("title", item.title);
            o.addProperty("introduction", item.introduction);
            o.addProperty("picture", imageUrl(r, item.picture));
            o.addProperty("is_top", item.isTop);
            o.addProperty("browse_volume", String.valueOf(item.views));
            o.addProperty("comment_count", String.valueOf(commentCount(item)));
            o.addProperty("click_count", item.likes());
            o.addProperty("is_dz", likedBy(item, u));
            data.add(o);
        }
        return Reply.ok("获取成功", data);
    }

    private Reply getQzList(Request r) throws ApiError {
        int requestType = r.intParam("request_type", 0);
        List<Item> list;
        User u;
        if (requestType == 1) {
            u = viewer(r);
            list = posts;
        } else if (requestType == 2) {
            u = users.require(r);
            list = new ArrayList<>();
            for (Item item : posts) {
                if (item.authorId == u.id) {
                    list.add(item);
                }
            }
        } else {
            throw new ApiError("参数错误");
        }
        JsonArray data = new JsonArray();
        for (Item item : r.page(list, PAGE_SIZE)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(item.id));
            o.addProperty("nick_name", authorName(item));
            o.addProperty("head_pic", authorHead(r, item));
            o.addProperty("create_time", item.time);
            o.addProperty("content", item.content);
            o.addProperty("look_number", String.valueOf(item.views));
            o.addProperty("comment_count", String.valueOf(commentCount(item)));
            o.addProperty("dz_number", item.likes());
            o.addProperty("is_dz", likedBy(item, u));
            JsonArray photo = new JsonArray();
            for (String p : item.photos) {
                photo.add(imageUrl(r, p));
            }
            o.add("photo", photo);
            data.add(o);
        }
        return Reply.ok("获取成功", data);
    }

    // ---- likes and posts ----

    private Reply toDz(Request r) throws ApiError {
        User u = users.require(r);
        Item item = likeTarget(r.intParam("type", 0), r.param("resources_id"));
        if (item.likers.remove(u.id)) {
            return Reply.ok("已取消点赞", null);
        }
        item.likers.add(u.id);
        return Reply.ok("点赞成功", null);
    }

    private Reply delQz(Request r) throws ApiError {
        User u = users.require(r);
        Item item = byId(posts, r.param("id"));
        if (item == null) {
            throw new ApiError("内容不存在或已删除");
        }
        if (item.authorId != u.id) {
            throw new ApiError("只能删除自己发布的内容");
        }
        posts.remove(item);
        return Reply.ok("删除成功", null);
    }

    private Reply addQz(Request r) throws ApiError {
        User u = users.require(r);
        String content = r.param("content").trim();
        if (content.isEmpty()) {
            throw new ApiError("请输入内容");
        }
        Item item = new Item(POST, nextPostId++);
        item.authorId = u.id;
        item.content = content;
        item.time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        for (String p : r.param("photo").split(",")) {
            if (!p.trim().isEmpty()) {
                item.photos.add(p.trim());
            }
        }
        posts.add(0, item);
        return Reply.ok("发布成功", null);
    }

    private Reply getInfoMessage(Request r) throws ApiError {
        User u = viewer(r);
        Item item = requireDetailItem(r, "type");
        JsonObject o = new JsonObject();
        o.addProperty("comment_count", String.valueOf(commentCount(item)));
        o.addProperty("click_count", item.likes());
        o.addProperty("browse_volume", String.valueOf(item.views));
        o.addProperty("is_dz", likedBy(item, u));
        return Reply.ok("获取成功", o);
    }

    // ---- comments and replies ----

    private Reply getArticleCommentList(Request r) throws ApiError {
        Item item = requireDetailItem(r, "type");
        List<Comment> list = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            if (comments.get(i).item == item) {
                list.add(comments.get(i));
            }
        }
        JsonArray data = new JsonArray();
        for (Comment c : r.page(list, PAGE_SIZE)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(c.id));
            o.addProperty("nick_name", name(c.uid, c.seedName));
            o.addProperty("thumb_img", head(r, c.uid, ""));
            o.addProperty("content", c.content);
            data.add(o);
        }
        return Reply.ok("获取成功", data);
    }

    private Reply setArticleComment(Request r) throws ApiError {
        User u = users.require(r);
        Item item = requireDetailItem(r, "type");
        String content = r.param("content").trim();
        if (content.isEmpty()) {
            throw new ApiError("请输入评论内容");
        }
        comments.add(new Comment(nextCommentId++, item, u.id, "", content));
        return Reply.ok("评论成功", null);
    }

    private Comment requireComment(Request r) throws ApiError {
        String id = r.param("comment_id").trim();
        for (Comment c : comments) {
            if (String.valueOf(c.id).equals(id)) {
                if (!POST.equals(c.item.kind) || posts.contains(c.item)) {
                    return c;
                }
            }
        }
        throw new ApiError("评论不存在或已删除");
    }

    private Reply getCommentReply(Request r) throws ApiError {
        Comment comment = requireComment(r);
        List<CommentReply> list = new ArrayList<>();
        for (int i = replies.size() - 1; i >= 0; i--) {
            if (replies.get(i).comment == comment) {
                list.add(replies.get(i));
            }
        }
        JsonArray data = new JsonArray();
        for (CommentReply rr : r.page(list, PAGE_SIZE)) {
            JsonObject o = new JsonObject();
            o.addProperty("from_user_name", name(rr.uid, rr.seedName));
            o.addProperty("reply_comment", rr.content);
            data.add(o);
        }
        return Reply.ok("获取成功", data);
    }

    private Reply setCommentReply(Request r) throws ApiError {
        User u = users.require(r);
        Comment comment = requireComment(r);
        String content = r.param("content").trim();
        if (content.isEmpty()) {
            throw new ApiError("请输入回复内容");
        }
        replies.add(new CommentReply(comment, u.id, "", content));
        if (comment.uid != 0 && comment.uid != u.id) {
            server.mine.addMessage(comment.uid, "评论回复", u.nick_name + " 回复了你的评论：" + content);
        }
        return Reply.ok("回复成功", null);
    }
}
