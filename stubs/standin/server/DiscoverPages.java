/*
 * Stand-in backend (not part of the app): the discover pages. The detail WebView's GET Article/getArticleInfo
 * (type 1: an article, or a circle post, which the app opens as type 1), find/getZkInfo (exam news) and
 * Find/getGhInfo (dried goods), each ?token=&article_id= and each counting a view; and the share landing page
 * Publics/article?id= (public, counts nothing).
 */
package standin.server;

import standin.server.DiscoverApi.Item;
import standin.server.StandInServer.Reply;
import standin.server.StandInServer.Request;

import static standin.server.StandInServer.html;

final class DiscoverPages {
    private final DiscoverApi api;

    private DiscoverPages(DiscoverApi api) {
        this.api = api;
    }

    static void register(StandInServer server, DiscoverApi api) {
        DiscoverPages pages = new DiscoverPages(api);
        server.route("Article/getArticleInfo", r -> pages.detail(r, 1, r.param("article_id"), true));
        server.route("find/getZkInfo", r -> pages.detail(r, 3, r.param("article_id"), true));
        server.route("Find/getGhInfo", r -> pages.detail(r, 4, r.param("article_id"), true));
        server.route("Publics/article", r -> pages.detail(r, 1, r.param("id"), false));
    }

    private Reply detail(Request r, int type, String id, boolean countView) {
        Item item = api.detailItem(type, id);
        if (item == null) {
            return page("内容不存在", "<p class=\"meta\">内容不存在或已删除</p>");
        }
        if (countView) {
            item.views++;
        }
        StringBuilder body = new StringBuilder();
        if (DiscoverApi.POST.equals(item.kind)) {
            body.append("<div class=\"author\"><img class=\"head\" src=\"").append(html(api.authorHead(r, item)))
                    .append("\"><span>").append(html(api.authorName(item))).append("</span></div>");
            body.append("<p class=\"meta\">").append(html(item.time)).append(" · 浏览 ").append(item.views).append("</p>");
            body.append("<div class=\"content\">").append(html(item.content).replace("\n", "<br>")).append("</div>");
            for (String photo : item.photos) {
                body.append("<img src=\"").append(html(DiscoverApi.imageUrl(r, photo))).append("\">");
            }
            return page(api.authorName(item) + "的圈子", body.toString());
        }
        body.append("<h1>").append(html(item.title)).append("</h1>");
        body.append("<p class=\"meta\">").append(html(item.time)).append(" · 阅读 ").append(item.views).append("</p>");
        if (!item.picture.isEmpty()) {
            body.append("<img src=\"").append(html(DiscoverApi.imageUrl(r, item.picture))).append("\">");
        }
        body.append("<div class=\"content\">").append(item.content).append("</div>");
        return page(item.title, body.toString());
    }

    private static Reply page(String title, String body) {
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + html(title) + "</title>"
                + "<style>body{margin:0;padding:12px 15px;color:#333;font-size:15px;line-height:1.7;font-family:sans-serif}"
                + "h1{font-size:19px;margin:4px 0}.meta{color:#999;font-size:12px}img{max-width:100%;display:block;margin:8px 0}"
                + ".author{display:flex;align-items:center}.head{width:36px;height:36px;border-radius:18px;margin:0 8px 0 0}"
                + "</style></head><body>" + body + "</body></html>");
    }
}
