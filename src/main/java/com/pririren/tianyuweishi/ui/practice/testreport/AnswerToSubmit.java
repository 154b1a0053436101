/*
 * Holds one submitted answer as four String fields that serialize under their own names. A list of
 * these becomes the exam_info string passed to getPracticeReport. Every value, sort included, is a
 * String, so a numeric question index must be converted before it is set.
 */
package com.pririren.tianyuweishi.ui.practice.testreport;

/**
 * One answer sent as JSON with getPracticeReport and setUserExamOut. answer holds the
 * chosen option numbers, e.g. "1,3"; sort is the question's index.
 */
public class AnswerToSubmit {

    private String exam_id;
    private String sort;
    private String type;
    private String answer;

    public String getExam_id() {
        return exam_id;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
