/*
 * Models one analysed question as three nested beans. The outer object holds the user's attempt
 * data, exam_answer holds the correct answer with its explanation, and exam_info holds the
 * question text with its options. The key exam_answer appears at two levels with different shapes:
 * an AnswerBean object on the outer class and a list of ExamAnswerBean options inside
 * ExamInfoBean. Keep the two apart when reading or changing the mapping. Unset fields stay null,
 * or 0 and false for primitives.
 */
package com.pririren.tianyuweishi.ui.practice.analysis;

import java.util.List;

/**
 * One analysed question of an attempt, from getWrongParsing, getAllParsing and
 * getExamCollectInfo (getList). num is its 0-based index; answer_time is in seconds and
 * answer_rate a percentage.
 */
public class WrongParsingModel {

    private String exam_real_id;
    private String exam_id;
    /**
     * An int here but a String in ExamInfoBean, so comparing the two needs a conversion, such as
     * Integer.parseInt on the inner value.
     */
    private int num;
    private String user_answer;
    /**
     * Kept as text, so any arithmetic needs parsing first. For example, "90" parses to 90 and
     * shows as 1 minute 30 seconds.
     */
    private String answer_time;
    /**
     * Also text, so a value such as "75" must be parsed before it can be compared or drawn as a
     * proportion.
     */
    private String answer_rate;
    private AnswerBean exam_answer;
    private ExamInfoBean exam_info;

    public String getExam_real_id() {
        return exam_real_id;
    }

    public void setExam_real_id(String exam_real_id) {
        this.exam_real_id = exam_real_id;
    }

    public String getExam_id() {
        return exam_id;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getUser_answer() {
        return user_answer;
    }

    public void setUser_answer(String user_answer) {
        this.user_answer = user_answer;
    }

    public String getAnswer_time() {
        return answer_time;
    }

    public void setAnswer_time(String answer_time) {
        this.answer_time = answer_time;
    }

    public String getAnswer_rate() {
        return answer_rate;
    }

    public void setAnswer_rate(String answer_rate) {
        this.answer_rate = answer_rate;
    }

    public AnswerBean getExam_answer() {
        return exam_answer;
    }

    public void setExam_answer(AnswerBean exam_answer) {
        this.exam_answer = exam_answer;
    }

    public ExamInfoBean getExam_info() {
        return exam_info;
    }

    public void setExam_info(ExamInfoBean exam_info) {
        this.exam_info = exam_info;
    }

    /**
     * The correct answer: right_key holds the right option numbers, e.g. "1,3"; analysis is HTML.
     */
    public static class AnswerBean {

        /**
         * A String, while each option's sort is an int, so matching them needs a conversion. For
         * example, split "1,3" at the comma and compare "1" and "3" with String.valueOf(sort).
         */
        private String right_key;
        private String answer_name;
        private String analysis;
        private String source;
        /**
         * Null until set, so callers must check it before joining or iterating.
         */
        private List<String> knowledge_point;

        public String getRight_key() {
            return right_key;
        }

        public void setRight_key(String right_key) {
            this.right_key = right_key;
        }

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

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public List<String> getKnowledge_point() {
            return knowledge_point;
        }

        public void setKnowledge_point(List<String> knowledge_point) {
            this.knowledge_point = knowledge_point;
        }
    }

    /**
     * The question itself. num is the 0-based index as text.
     */
    public static class ExamInfoBean {

        private String exam_paper_name;
        private String num;
        private String exam_num;
        private String img_src;
        private String type_name;
        private String exam_title;
        /**
         * A primitive int, so a reply that never sets it reads as 0 rather than null.
         */
        private int is_collect;
        /**
         * Kept in the order given, and nothing in this class sorts the options by sort.
         */
        private List<ExamAnswerBean> exam_answer;

        public String getExam_paper_name() {
            return exam_paper_name;
        }

        public void setExam_paper_name(String exam_paper_name) {
            this.exam_paper_name = exam_paper_name;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getExam_num() {
            return exam_num;
        }

        public void setExam_num(String exam_num) {
            this.exam_num = exam_num;
        }

        public String getImg_src() {
            return img_src;
        }

        public void setImg_src(String img_src) {
            this.img_src = img_src;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getExam_title() {
            return exam_title;
        }

        public void setExam_title(String exam_title) {
            this.exam_title = exam_title;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public List<ExamAnswerBean> getExam_answer() {
            return exam_answer;
        }

        public void setExam_answer(List<ExamAnswerBean> exam_answer) {
            this.exam_answer = exam_answer;
        }

        /**
         * One option. sort is its number from 1; select marks a right option.
         */
        public static class ExamAnswerBean {

            private int sort;
            private String title;
            /**
             * Defaults to false and has a setter, so a fresh option reads as not selected until
             * code marks it.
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
}
