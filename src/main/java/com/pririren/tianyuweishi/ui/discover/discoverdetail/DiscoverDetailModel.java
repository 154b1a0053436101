/*
 * Holds one comment as listed under an article or post, with its id, author nickname, avatar and
 * text, filled through the no-argument constructor and setters.
 */
package com.pririren.tianyuweishi.ui.discover.discoverdetail;

/**
 * One comment under an article or post (Comment/getArticleCommentList); thumb_img is the
 * author's avatar URL.
 */
public class DiscoverDetailModel {
    /**
     * All four fields are Strings, id included; no number parsing happens here.
     */
    private String id;
    private String nick_name;
    private String thumb_img;
    private String content;

    public DiscoverDetailModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getThumb_img() {
        return thumb_img;
    }

    public void setThumb_img(String thumb_img) {
        this.thumb_img = thumb_img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
