/*
 * Holds one paper from a chapter's pagers list as plain fields with getters and setters and no
 * logic. Every field but exam_log is a String as it arrives, so numeric values such as count,
 * exam_count and sort must be parsed by callers, and a key absent from the reply leaves its field
 * null. exam_log is the only int, so a missing key leaves it 0, which is the same as having no
 * unfinished attempt.
 */
package com.pririren.tianyuweishi.ui.practice.practicelist;

/**
 * One paper of a chapter of the subject menu (uptoplist). exam_log is 1 when the user has an
 * unfinished attempt; count is the paper's number of questions and exam_count how many of them
 * the user has done.
 */
public class SecondMenuPaperEntity {

    /**
     * The paper's own id. mid and up_id are separate ids kept alongside it, and nothing in this
     * class ties them to each other or checks them.
     */
    private String id;
    private String name;
    private String mid;
    private String mtype;
    private String type;
    private String category;
    private String description;
    private String difficulty;
    /**
     * The raw String from the reply; no duration, unit or format is checked here.
     */
    private String exam_time;
    private String exam_type;
    /**
     * start_time and end_time are both raw strings. Nothing here parses or compares them, so any
     * check on a time window has to happen where they are read.
     */
    private String start_time;
    private String end_time;
    private String add_time;
    /**
     * A String, so ordering papers by it needs a numeric parse first: compared as text, "10" sorts
     * before "9".
     */
    private String sort;
    private String status;
    private String recommended;
    private String up_id;
    private String usermenu;
    /**
     * Four parallel category id strings. Each is set only when the reply carries its key and is
     * otherwise null.
     */
    private String hktk_category_id;
    private String hstk_category_id;
    private String hztk_category_id;
    private String mstk_category_id;
    /**
     * Both are Strings, so a progress figure needs parsing first. For example, count "20" and
     * exam_count "5" give 5/20. A null or non-numeric value makes Integer.parseInt throw.
     */
    private String count;
    private String exam_count;
    /**
     * An int, unlike the rest, so it is tested with == 1 rather than a String comparison. Any
     * other value, including the default 0, means there is no unfinished attempt.
     */
    private int exam_log;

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

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getMtype() {
        return mtype;
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public String getExam_time() {
        return exam_time;
    }

    public void setExam_time(String exam_time) {
        this.exam_time = exam_time;
    }

    public String getExam_type() {
        return exam_type;
    }

    public void setExam_type(String exam_type) {
        this.exam_type = exam_type;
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

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRecommended() {
        return recommended;
    }

    public void setRecommended(String recommended) {
        this.recommended = recommended;
    }

    public String getUp_id() {
        return up_id;
    }

    public void setUp_id(String up_id) {
        this.up_id = up_id;
    }

    public String getUsermenu() {
        return usermenu;
    }

    public void setUsermenu(String usermenu) {
        this.usermenu = usermenu;
    }

    public String getHktk_category_id() {
        return hktk_category_id;
    }

    public void setHktk_category_id(String hktk_category_id) {
        this.hktk_category_id = hktk_category_id;
    }

    public String getHstk_category_id() {
        return hstk_category_id;
    }

    public void setHstk_category_id(String hstk_category_id) {
        this.hstk_category_id = hstk_category_id;
    }

    public String getHztk_category_id() {
        return hztk_category_id;
    }

    public void setHztk_category_id(String hztk_category_id) {
        this.hztk_category_id = hztk_category_id;
    }

    public String getMstk_category_id() {
        return mstk_category_id;
    }

    public void setMstk_category_id(String mstk_category_id) {
        this.mstk_category_id = mstk_category_id;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getExam_count() {
        return exam_count;
    }

    public void setExam_count(String exam_count) {
        this.exam_count = exam_count;
    }

    public int getExam_log() {
        return exam_log;
    }

    public void setExam_log(int exam_log) {
        this.exam_log = exam_log;
    }
}
