/*
 * A plain bean for one teacher entry. Every field is the string the server sent, and a missing key
 * leaves its field null.
 */
package com.pririren.tianyuweishi.ui.course.coursedetail.teacherintro;

/**
 * One teacher of a course (getCoursesInfo type 3). score is a number out of 10 as text; content
 * is HTML.
 */
public class TeacherIntroModel {
    private String teacher_name;
    private String teacher_head;
    private String major;
    /**
     * Text such as "8.5". Check it for null or empty before parsing it into a number for any
     * arithmetic or rating display.
     */
    private String score;
    /**
     * Needs an HTML conversion such as Html.fromHtml before it is shown, as the course
     * introduction does.
     */
    private String content;

    public TeacherIntroModel() {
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

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
