/*
 * Holds the question list shared by the hub activity and its pages in one process-wide instance,
 * and can save that list to preferences as JSON and restore it.
 */
package com.pririren.tianyuweishi.ui.practice.meeting_test;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import lnkj.lnlibrary.util.utilcode.SPUtils;

public class MeettestHubHelper {
    private static final MeettestHubHelper INSTANCE = new MeettestHubHelper();
    private List<MeetingtestParsingModel> questionList;

    public static MeettestHubHelper get(){
        return INSTANCE;
    }

    public List<MeetingtestParsingModel> getQuestionList() {
        // Never returns null: an unset list is replaced by an empty one, so callers can index it
        // directly.
        if (questionList == null) {
            questionList = new ArrayList<>();
        }
        return questionList;
    }

    public void setQuestionList(List<MeetingtestParsingModel> questionList) {
        // Keeps the caller's list reference, so later edits by either side are seen by both.
        this.questionList = questionList;
    }

    /**
     * 存储错题
     */
    public void storeData(){
        if(questionList!=null){
            // Nothing is written while no list is held.
            SPUtils.getInstance("wrong").put("wrongquestionList",JSON.toJSONString(questionList));
        }
    }

    /**
     * 恢复数据
     */
    public void recoveryData(){
        String data = SPUtils.getInstance("wrong").getString("wrongquestionList");
        questionList = JSON.parseArray(data, MeetingtestParsingModel.class);
        // A null parse result is replaced by an empty list.
        if(questionList==null){
            questionList = new ArrayList<>();
        }
    }

    public void clearData(){
        // Clears the whole "wrong" preference store, not only the saved list key.
        SPUtils.getInstance("wrong").clear();
    }
}
