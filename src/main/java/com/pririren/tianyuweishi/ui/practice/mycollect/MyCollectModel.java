/*
 * Holds three String fields per collected paper with plain accessors. exam_paper_id identifies the
 * paper. count is text, so it needs Integer.parseInt before any arithmetic, and that call throws
 * on null.
 */
package com.pririren.tianyuweishi.ui.practice.mycollect;

/**
 * One paper with collected questions, from getExamCollectList (getList). count is the number
 * of collected questions.
 */
public class MyCollectModel {

    private String exam_paper_id;
    private String exam_name;
    private String count;

    public String getExam_paper_id() {
        return exam_paper_id;
    }

    public void setExam_paper_id(String exam_paper_id) {
        this.exam_paper_id = exam_paper_id;
    }

    public String getExam_name() {
        return exam_name;
    }

    public void setExam_name(String exam_name) {
        this.exam_name = exam_name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
