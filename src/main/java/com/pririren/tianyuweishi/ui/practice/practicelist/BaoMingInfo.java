/*
 * Keeps the mock exam's fields as plain Strings with accessors, except status, which is an int
 * code.
 */
package com.pririren.tianyuweishi.ui.practice.practicelist;

/**
 * The mock exam of a subject with the user's sign-up state, from getExamPracticeInfo (getConvert).
 * status: -1 no exam, 0 can sign up, 1 signed up and not started, 2 can start, 3 ended.
 * practice_content is HTML.
 */
public class BaoMingInfo {

    private String id;
    private String name;
    private String count;
    private String exam_time;
    /**
     * Holds HTML markup; set on a view as plain text, its tags would show up literally.
     */
    private String practice_content;
    /**
     * As a primitive, status defaults to 0 when never set, which is the same code as "can sign
     * up", not -1; a missing status therefore looks like an open exam.
     */
    private int status;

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

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getExam_time() {
        return exam_time;
    }

    public void setExam_time(String exam_time) {
        this.exam_time = exam_time;
    }

    public String getPractice_content() {
        return practice_content;
    }

    public void setPractice_content(String practice_content) {
        this.practice_content = practice_content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
