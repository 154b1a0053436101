/*
 * Three String fields with plain accessors; exam_paper_id and id together match the two arguments
 * that getHistoryExam takes.
 */
package com.pririren.tianyuweishi.ui.practice.myhistory;

/**
 * One attempt of the user, from getHistoryExamPaper (getList). id is the attempt's exam_log id.
 */
public class MyHistoryModel {

    private String id;
    private String exam_paper_id;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExam_paper_id() {
        return exam_paper_id;
    }

    public void setExam_paper_id(String exam_paper_id) {
        this.exam_paper_id = exam_paper_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
