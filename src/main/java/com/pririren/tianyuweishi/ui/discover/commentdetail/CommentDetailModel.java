/*
 * Holds one reply under a comment, who wrote it and its text, filled through the no-argument
 * constructor and setters.
 */
package com.pririren.tianyuweishi.ui.discover.commentdetail;

/**
 * One reply under a comment (Comment/getCommentReply).
 */
public class CommentDetailModel {
    /**
     * The reply's author is kept by display name only; no id comes with it.
     */
    private String from_user_name;
    private String reply_comment;

    public CommentDetailModel() {
    }

    public String getFrom_user_name() {
        return from_user_name;
    }

    public void setFrom_user_name(String from_user_name) {
        this.from_user_name = from_user_name;
    }

    public String getReply_comment() {
        return reply_comment;
    }

    public void setReply_comment(String reply_comment) {
        this.reply_comment = reply_comment;
    }
}
