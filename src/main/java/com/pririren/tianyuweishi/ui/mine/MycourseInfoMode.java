/*
 * Holds the one schedule entry the mine screen shows: course name and category, start and end,
 * status and type, and the Agora channel, chat room and video fields. It has no logic, only
 * getters and setters.
 */
package com.pririren.tianyuweishi.ui.mine;

/**
 * The latest class schedule shown on the mine screen, filled from the getMyClassSchedule reply by
 * getConvert in MinePresenter. start_time and end_time are unix seconds.
 */
public class MycourseInfoMode {

    private String id;
    private String course_category_id;
    private String course_name;
    /**
     * Held as long so multiplying by 1000 for milliseconds cannot overflow; e.g. an end_time -
     * start_time of 5400 is a 90-minute class.
     */
    private long start_time;
    private long end_time;
    /**
     * status and type are codes with no range check here; a field never set stays 0.
     */
    private int status;
    private int type;
    /**
     * The Agora channel id and the chat room id are the two values LiveRoom2Activity.start takes;
     * MeetLiveRoomActivity.start needs only agora_id.
     */
    private String agora_id;
    private String emchat_id;
    private String video;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourse_category_id() {
        return course_category_id;
    }

    public void setCourse_category_id(String course_category_id) {
        this.course_category_id = course_category_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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
