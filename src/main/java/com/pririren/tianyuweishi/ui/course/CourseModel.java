/*
 * A plain bean filled from the server's course JSON. Field names match the JSON keys, and the
 * no-argument constructors let a parser build the course and its teacher list. Prices and times
 * stay as the strings the server sent; counts, flags and the countdown are numbers.
 */
package com.pririren.tianyuweishi.ui.course;

import java.util.List;

/**
 * A course as the lists, the banner lookup and "my courses" return it. status: 1 未开播, 2 已开播,
 * 3 直播结束, 4 即将开播, 5 已开播; countdown is the seconds left to buy; is_group 1 offers a group price.
 */
public class CourseModel {
    private String id;
    private String name;
    /**
     * Times are kept as text, and nothing in this class parses them.
     */
    private String start_time;
    private String end_time;
    /**
     * Prices are text, so no rounding happens before they are shown.
     */
    private String price;
    /**
     * The price that applies when is_group is 1.
     */
    private String group_price;
    private int buy_number;
    private int is_group;
    /**
     * 0 when the key is missing, which matches none of the listed states.
     */
    private int status;
    /**
     * 0 when the JSON has no countdown.
     */
    private long countdown;
    /**
     * Null when the JSON has no teacher key, so check for null before taking the first three.
     */
    private List<TeacherBean> teacher;

    public CourseModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGroup_price() {
        return group_price;
    }

    public void setGroup_price(String group_price) {
        this.group_price = group_price;
    }

    public int getBuy_number() {
        return buy_number;
    }

    public void setBuy_number(int buy_number) {
        this.buy_number = buy_number;
    }

    public int getIs_group() {
        return is_group;
    }

    public void setIs_group(int is_group) {
        this.is_group = is_group;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public List<TeacherBean> getTeacher() {
        return teacher;
    }

    public void setTeacher(List<TeacherBean> teacher) {
        this.teacher = teacher;
    }

    /**
     * One teacher of the course; only the first three are shown.
     */
    public static class TeacherBean {
        private String teacher_name;
        private String teacher_head;

        public TeacherBean() {
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }

        public String getTeacher_head() {
            return teacher_head;
        }

        public void setTeacher_head(String teacher_head) {
            this.teacher_head = teacher_head;
        }
    }
}
