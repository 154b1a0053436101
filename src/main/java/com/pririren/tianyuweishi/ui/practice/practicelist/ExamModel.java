/*
 * Plain bean for one paper row: String ids, names and counts plus two int flags, is_yes and
 * exam_log, both of which read 0 when never set.
 */
package com.pririren.tianyuweishi.ui.practice.practicelist;

/**
 * One paper of a paper list (getPreviousExam, getmsExam, getLittleExamList). is_yes is 1 when
 * the user has an unfinished attempt; accomplish is the progress text.
 */
public class ExamModel {

    private String id;
    private String name;
    private String difficulty;
    /**
     * Already display text; nothing here derives it from count or exam_count.
     */
    private String accomplish;
    /**
     * Being an int, any value other than 1, including the unset default 0, reads as no unfinished
     * attempt.
     */
    private int is_yes;
    private String count;
    private String exam_count;
    /**
     * A separate int from is_yes; nothing in this class keeps the two consistent.
     */
    private int exam_log;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public String getAccomplish() {
        return accomplish;
    }

    public void setAccomplish(String accomplish) {
        this.accomplish = accomplish;
    }

    public int getIs_yes() {
        return is_yes;
    }

    public void setIs_yes(int is_yes) {
        this.is_yes = is_yes;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getExam_count() {
        return exam_count;
    }

    public void setExam_count(String exam_count) {
        this.exam_count = exam_count;
    }

    public int getExam_log() {
        return exam_log;
    }

    public void setExam_log(int exam_log) {
        this.exam_log = exam_log;
    }
}
