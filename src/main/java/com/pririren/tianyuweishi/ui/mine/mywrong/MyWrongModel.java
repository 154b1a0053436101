/*
 * Holds one wrong-answer row read from the server reply: the exam name, the exam paper id and the
 * number of wrong questions. The activity shows the name and count, and opens the analysis by id.
 */
package com.pririren.tianyuweishi.ui.mine.mywrong;

/**
 * 我的错题
 */
class MyWrongModel {

    private String exam_name;
    private int exam_paper_id;
    private int wrong;

    public int getExam_paper_id() {
        return exam_paper_id;
    }

    public void setExam_paper_id(int exam_paper_id) {
        this.exam_paper_id = exam_paper_id;
    }

    public int getWrong() {
        return wrong;
    }

    public void setWrong(int wrong) {
        this.wrong = wrong;
    }

    public String getExam_name() {
        return exam_name;
    }

    public void setExam_name(String exam_name) {
        this.exam_name = exam_name;
    }
}
