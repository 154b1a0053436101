/*
 * A plain bean whose fields match the schedule entry JSON. The int fields read 0 when a key is
 * absent, which matches no listed status or type.
 */
package com.pririren.tianyuweishi.ui.course.coursedetail.courseplan;

/**
 * One schedule entry of a course (getCoursesInfo type 2). status as in CourseModel; type 1 is a
 * live class, 2 a face-to-face meeting.
 */
public class CoursePlanModel {
    private String id;
    /**
     * Kept as text, and nothing in this class parses it.
     */
    private String schedule_time;
    private String info;
    private int status;
    /**
     * 0 when the key is missing, which is neither a live class nor a meeting.
     */
    private int type;

    public CoursePlanModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSchedule_time() {
        return schedule_time;
    }

    public void setSchedule_time(String schedule_time) {
        this.schedule_time = schedule_time;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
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
}
