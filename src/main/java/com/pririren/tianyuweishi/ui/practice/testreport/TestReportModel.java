/*
 * Holds the graded report with String scalars, so the score in count and each tag's answer_rate
 * need parsing before any arithmetic. exam_tag_info breaks the result down by knowledge tag, and
 * exam_answer gives one cell per question for the answer grid. The two lists are read
 * independently, and either is null when its key is missing from the reply.
 */
package com.pririren.tianyuweishi.ui.practice.testreport;

import java.util.List;

/**
 * The graded report of a submitted test, from getPracticeReport (getConvert). exam_real_id
 * identifies the attempt for the analysis screens; count is the score text.
 */
public class TestReportModel {

    private String exam_real_id;
    private String name;
    private String count;
    /**
     * Null when the reply has no exam_tag_info key; check before iterating.
     */
    private List<ExamTagInfoBean> exam_tag_info;
    /**
     * Null when the reply has no exam_answer key; each entry carries its own num, so the grid can
     * label cells from num rather than from the list index.
     */
    private List<ExamAnswerBean> exam_answer;

    public String getExam_real_id() {
        return exam_real_id;
    }

    public void setExam_real_id(String exam_real_id) {
        this.exam_real_id = exam_real_id;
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

    public List<ExamTagInfoBean> getExam_tag_info() {
        return exam_tag_info;
    }

    public void setExam_tag_info(List<ExamTagInfoBean> exam_tag_info) {
        this.exam_tag_info = exam_tag_info;
    }

    public List<ExamAnswerBean> getExam_answer() {
        return exam_answer;
    }

    public void setExam_answer(List<ExamAnswerBean> exam_answer) {
        this.exam_answer = exam_answer;
    }

    /**
     * Results per knowledge tag. answer_rate is a percentage.
     */
    public static class ExamTagInfoBean {

        private String name;
        /**
         * All four values are kept as Strings. answer_rate "75" must be parsed before it is
         * compared with a number, and a value such as "75.5" needs Float rather than Integer
         * parsing.
         */
        private String count;
        private String answer_count;
        private String answer_rate;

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

        public String getAnswer_count() {
            return answer_count;
        }

        public void setAnswer_count(String answer_count) {
            this.answer_count = answer_count;
        }

        public String getAnswer_rate() {
            return answer_rate;
        }

        public void setAnswer_rate(String answer_rate) {
            this.answer_rate = answer_rate;
        }
    }

    /**
     * One question of the answer grid: its number and status (1 = correct).
     */
    public static class ExamAnswerBean {

        /**
         * Both are ints, so a missing key leaves 0. Because only 1 means correct, a defaulted
         * status reads as not correct.
         */
        private int num;
        private int status;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
