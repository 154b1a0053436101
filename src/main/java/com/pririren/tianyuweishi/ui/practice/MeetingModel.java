/*
 * Plain bean for one interview paper, with one getter and setter per field. id, count and is_yes
 * are ints that read 0 until set. name, difficulty and accomplish are Strings left null until set,
 * so display code should expect null text.
 */
package com.pririren.tianyuweishi.ui.practice;

/**
 * One interview paper from the getmsExam reply (a bare JSON array read with Gson). is_yes is 1
 * when the user has an unfinished attempt; count is the number of questions.
 */
public class MeetingModel {

    private int id;
    private String name;
    private String difficulty;
    private String accomplish;
    private int count;
    /**
     * A plain int, so checking for an unfinished attempt means comparing with 1, and an unset
     * value reads as 0.
     */
    private int is_yes;

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getIs_yes() {
        return is_yes;
    }

    public void setIs_yes(int is_yes) {
        this.is_yes = is_yes;
    }
}
