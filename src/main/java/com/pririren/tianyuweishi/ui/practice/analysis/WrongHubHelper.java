/*
 * Holds, as a process-wide singleton, the question list shared by the analysis screen and its page
 * fragments, and can save it to or restore it from a "wrong" SPUtils store as a JSON string.
 */
package com.pririren.tianyuweishi.ui.practice.analysis;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import lnkj.lnlibrary.util.utilcode.SPUtils;

public class WrongHubHelper {
    private static final WrongHubHelper INSTANCE = new WrongHubHelper();
    /**
     * Null until it is set or first read; getQuestionList replaces null with an empty list, so
     * callers never receive null.
     */
    private List<WrongParsingModel> questionList;

    public static WrongHubHelper get() {
        return INSTANCE;
    }

    public List<WrongParsingModel> getQuestionList() {
        if (questionList == null) {
            questionList = new ArrayList<>();
        }
        return questionList;
    }

    /**
     * Keeps the caller's list reference, so later changes made by either side are seen by both.
     */
    public void setQuestionList(List<WrongParsingModel> questionList) {
        this.questionList = questionList;
    }

    /**
     * Does nothing while the list is null; otherwise it overwrites the stored JSON.
     */
    public void storeData() {
        if (questionList != null) {
            SPUtils.getInstance("wrong").put("wrongquestionList", JSON.toJSONString(questionList));
        }
    }

    public void recoveryData() {
        String data = SPUtils.getInstance("wrong").getString("wrongquestionList");
        // A null parse result, for example when nothing is stored, becomes an empty list on the
        // next line.
        questionList = JSON.parseArray(data, WrongParsingModel.class);
        if (questionList == null) {
            questionList = new ArrayList<>();
        }
    }

    /**
     * Clears the whole "wrong" store but leaves the in-memory list untouched.
     */
    public void clearData() {
        SPUtils.getInstance("wrong").clear();
    }

}
