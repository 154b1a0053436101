/*
 * A plain bean with three strings named after the JSON keys. Any absent key leaves its field null,
 * so check for null before joining a channel or room or playing the replay.
 */
package com.pririren.tianyuweishi.ui.course.coursedetail.courseplan;

/**
 * The rooms of a schedule entry (getCourseVideo): the Agora channel, the chat room and the replay
 * URL.
 */
public class VideoModel {
    private String agora_id;
    private String emchat_id;
    /**
     * The replay URL; it may be null or empty for an entry that has no replay.
     */
    private String video;

    public VideoModel() {
    }

    public String getAgora_id() {
        return agora_id;
    }

    public void setAgora_id(String agora_id) {
        this.agora_id = agora_id;
    }

    public String getEmchat_id() {
        return emchat_id;
    }

    public void setEmchat_id(String emchat_id) {
        this.emchat_id = emchat_id;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
