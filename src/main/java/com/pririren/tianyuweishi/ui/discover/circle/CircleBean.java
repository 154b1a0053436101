/*
 * Carries one post of the circle feed: the author's nickname and head_pic, the time, text and
 * images, and the counters. It is filled through the no-argument constructor and setters and read
 * through getters. The fields hold no logic and no checks.
 */
package com.pririren.tianyuweishi.ui.discover.circle;

import java.util.List;

/**
 * One circle post (Find/getQzList). look_number and comment_count are shown as they
 * come; dz_number and is_dz follow the like toggle. photo holds image URLs, possibly relative.
 */
public class CircleBean {
    private String id;
    private String nick_name;
    private String head_pic;
    private String create_time;
    private String content;
    /**
     * Unlike dz_number, these two counters are Strings, so changing one needs parsing and
     * formatting back.
     */
    private String look_number;
    private String comment_count;
    /**
     * The like counter is an int so it can move by one locally: liking a post at 5 gives 6, and
     * unliking it gives 4.
     */
    private int dz_number;
    /**
     * The user's like flag, also an int, so it can be flipped in place together with dz_number
     * when a toggle succeeds.
     */
    private int is_dz;
    private List<String> photo;

    public CircleBean() {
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

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLook_number() {
        return look_number;
    }

    public void setLook_number(String look_number) {
        this.look_number = look_number;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public int getDz_number() {
        return dz_number;
    }

    public void setDz_number(int dz_number) {
        this.dz_number = dz_number;
    }

    public int getIs_dz() {
        return is_dz;
    }

    public void setIs_dz(int is_dz) {
        this.is_dz = is_dz;
    }

    public List<String> getPhoto() {
        return photo;
    }

    public void setPhoto(List<String> photo) {
        this.photo = photo;
    }
}
