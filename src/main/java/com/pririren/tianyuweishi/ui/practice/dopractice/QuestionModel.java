/*
 * Models one question as nested beans: the outer object pairs the question, an ExamInfoBean with
 * its option list, with two answer beans and the user's own state. The screen records a choice
 * through the setters and then stores the whole object again as JSON. Each option's select flag
 * and the user_answer string both describe the choice, so they can disagree unless both are
 * updated together.
 */
package com.pririren.tianyuweishi.ui.practice.dopractice;

import java.util.List;

/**
 * One question of a paper, from getAnswerList, getExamContinue and getPractice (getList), kept
 * as JSON while a test runs. user_answer holds the chosen letters, e.g. "A,C". answer_name1
 * gives the correct answer text; exam_answer is its fallback.
 */
public class QuestionModel {

    /**
     * Stays null until set, so code that reads getExam_info() must check it before reaching the
     * options or the analysis.
     */
    private ExamInfoBean exam_info;
    /**
     * Both answer fields have the same AnswerBean shape, so falling back from one to the other
     * needs no conversion.
     */
    private AnswerBean answer_name1;
    private AnswerBean exam_answer;
    /**
     * As plain text, "A,C" and "C,A" are unequal under equals, so any comparison of answers
     * depends on the order in which the letters were written.
     */
    private String user_answer;
    /**
     * is_analysis_show and number are primitive ints, so they read 0 when never set rather than
     * null.
     */
    private int is_analysis_show;
    private int number;

    public ExamInfoBean getExam_info() {
        return exam_info;
    }

    public void setExam_info(ExamInfoBean exam_info) {
        this.exam_info = exam_info;
    }

    public AnswerBean getAnswer_name1() {
        return answer_name1;
    }

    public void setAnswer_name1(AnswerBean answer_name1) {
        this.answer_name1 = answer_name1;
    }

    public AnswerBean getExam_answer() {
        return exam_answer;
    }

    public void setExam_answer(AnswerBean exam_answer) {
        this.exam_answer = exam_answer;
    }

    public String getUser_answer() {
        return user_answer;
    }

    public void setUser_answer(String user_answer) {
        this.user_answer = user_answer;
    }

    public int getIs_analysis_show() {
        return is_analysis_show;
    }

    public void setIs_analysis_show(int is_analysis_show) {
        this.is_analysis_show = is_analysis_show;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * The question itself. num is the 0-based index in the paper as text; type 3 is a multiple
     * choice question.
     */
    public static class ExamInfoBean {

        private String exam_id;
        private String exam_paper_id;
        private String exam_paper_name;
        private String exam_title;
        /**
         * Type 3 is the case where user_answer can hold several comma-joined letters; every other
         * code is treated here only as an int with no further meaning.
         */
        private int type;
        private String type_name;
        /**
         * Because num is 0-based text, showing it as a 1-based number needs Integer.parseInt(num)
         * + 1, so "4" becomes question 5; parseInt throws on null or on non-digit text.
         */
        private String num;
        private int exam_num;
        private String img_src;
        private String analysis;
        private int is_collect;
        /**
         * Options in the order received; each ExamAnswerBeanX carries its own select flag, so this
         * list is itself the question's selection state. It is null until set, so loops over it
         * must check first.
         */
        private List<ExamAnswerBeanX> exam_answer;

        public String getExam_id() {
            return exam_id;
        }

        public void setExam_id(String exam_id) {
            this.exam_id = exam_id;
        }

        public String getExam_paper_id() {
            return exam_paper_id;
        }

        public void setExam_paper_id(String exam_paper_id) {
            this.exam_paper_id = exam_paper_id;
        }

        public String getExam_paper_name() {
            return exam_paper_name;
        }

        public void setExam_paper_name(String exam_paper_name) {
            this.exam_paper_name = exam_paper_name;
        }

        public String getExam_title() {
            return exam_title;
        }

        public void setExam_title(String exam_title) {
            this.exam_title = exam_title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public int getExam_num() {
            return exam_num;
        }

        public void setExam_num(int exam_num) {
            this.exam_num = exam_num;
        }

        public String getImg_src() {
            return img_src;
        }

        public void setImg_src(String img_src) {
            this.img_src = img_src;
        }

        public String getAnalysis() {
            return analysis;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public List<ExamAnswerBeanX> getExam_answer() {
            return exam_answer;
        }

        public void setExam_answer(List<ExamAnswerBeanX> exam_answer) {
            this.exam_answer = exam_answer;
        }

        /**
         * One option. sort is its number from 1; select is the local choice.
         */
        public static class ExamAnswerBeanX {

            /**
             * Because sort counts from 1, an option in an ordered list sits at index sort - 1;
             * sort 3 is at index 2.
             */
            private int sort;
            private String title;
            /**
             * Starts false for a new object; as local state it lasts only as long as this object,
             * or its JSON copy, is kept.
             */
            private boolean select;

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }

    /**
     * A correct answer: its text and analysis.
     */
    public static class AnswerBean {

        /**
         * answer_name is the correct answer text; this analysis is a separate field from
         * ExamInfoBean.analysis, and the two are filled independently.
         */
        private String answer_name;
        private String analysis;

        public String getAnswer_name() {
            return answer_name;
        }

        public void setAnswer_name(String answer_name) {
            this.answer_name = answer_name;
        }

        public String getAnalysis() {
            return analysis;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }
    }
}
