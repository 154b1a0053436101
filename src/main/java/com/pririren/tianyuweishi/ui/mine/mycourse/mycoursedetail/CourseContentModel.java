/*
 * Plain data holder with no logic: nothing is validated, and every value is read and written only
 * through its getter and setter.
 */
package com.pririren.tianyuweishi.ui.mine.mycourse.mycoursedetail;

/**
 * One lesson (schedule) of a bought course, filled from the getMyCourseInfo reply by getList in
 * MyCourseDetailPresenter. count is the course's total number of lessons.
 */
public class CourseContentModel {

    /**
     * Ids are kept as Strings, so compare them with equals rather than ==.
     */
    private String id;
    private String course_name;
    private String teacher_name;
    private String teacher_head;
    /**
     * time is text, not a parsed date.
     */
    private String time;
    /**
     * watch is text as well, not a number or flag.
     */
    private String watch;
    /**
     * score, status and type are primitives, so a reply that omits them leaves 0, and callers
     * cannot tell a missing value from a real 0.
     */
    private int score;
    private int status;
    private int type;
    private String agora_id;
    private String emchat_id;
    /**
     * video and word_url are held as given, with no check that they are well formed.
     */
    private String video;
    private String word_url;
    /**
     * count holds the lesson total as text, so parse it before doing arithmetic; for example,
     * Integer.parseInt("12") gives 12. Expect null when the value is absent, or a parse exception
     * when it is not numeric.
     */
    private String count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getWatch() {
        return watch;
    }

    public void setWatch(String watch) {
        this.watch = watch;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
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

    public String getWord_url() {
        return word_url;
    }

    public void setWord_url(String word_url) {
        this.word_url = word_url;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
