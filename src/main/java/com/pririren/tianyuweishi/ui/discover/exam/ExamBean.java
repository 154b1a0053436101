/*
 * Holds one exam news item, with title, introduction, a top flag and a sign-up status, filled
 * through the no-argument constructor and setters.
 */
package com.pririren.tianyuweishi.ui.discover.exam;

/**
 * One exam news item (Find/getZkList); sign_up_status 1..4 picks the status label.
 */
public class ExamBean {
    private String id;
    private String title;
    private String introduction;
    private int is_top;
    /**
     * An int with no range check here: a value outside 1..4 is stored as given, and a field never
     * set stays 0.
     */
    private int sign_up_status;

    public ExamBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public int getSign_up_status() {
        return sign_up_status;
    }

    public void setSign_up_status(int sign_up_status) {
        this.sign_up_status = sign_up_status;
    }
}
