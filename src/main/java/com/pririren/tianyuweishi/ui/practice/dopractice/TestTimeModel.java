/*
 * Plain data holder for a test's question count, answered count and remaining time, read and
 * written only through its accessors.
 */
package com.pririren.tianyuweishi.ui.practice.dopractice;

class TestTimeModel {
    private String exam_num;
    private String exam_answer_num;
    private long remaining_time;

    public String getExam_num() {
        return exam_num;
    }

    public void setExam_num(String exam_num) {
        this.exam_num = exam_num;
    }

    public String getExam_answer_num() {
        return exam_answer_num;
    }

    public void setExam_answer_num(String exam_answer_num) {
        this.exam_answer_num = exam_answer_num;
    }

    public long getRemaining_time() {
        return remaining_time;
    }

    /**
     * Takes an int, which is widened into the long field.
     */
    public void setRemaining_time(int remaining_time) {
        this.remaining_time = remaining_time;
    }
}
