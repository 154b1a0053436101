/*
 * Holds the current test's questions and continuation entries in one shared instance, and saves
 * the question list as JSON in the "test" preference store under "questionList" so it can be
 * rebuilt after the in-memory copy is gone. getQuestionList reloads from storage when nothing is
 * held and never returns null. getExamId reads the paper id from the first question and caches it
 * in lastExamId. setQuestionList and storeData reset that cache so the next call reads it again.
 * The continuation list lives only in memory.
 */
package com.pririren.tianyuweishi.ui.practice.dopractice;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import lnkj.lnlibrary.util.utilcode.SPUtils;

/*****
 * 考试数据储存的帮助类
 */
public class TestHubHelper {
    /**
     * Created eagerly when the class loads, so every caller of get() shares the same lists and
     * cached id.
     */
    private static final TestHubHelper INSTANCE = new TestHubHelper();//类的实例
    private List<QuestionModel> questionList;//当前测试所有题
    private List<QuestionContinueModel> continueList;//继续测试所需参数
    private String lastExamId = "";//最后一次的id

    /******
     * 获取问题的实例
     */
    public static TestHubHelper get() {
        return INSTANCE;
    }

    /****
     * 获取试卷 id
     *
     */
    public String getExamId() {
        if (TextUtils.isEmpty(lastExamId)) {
            try {
                // An empty list throws on get(0) and a missing exam info throws too; both are
                // caught, "" is returned and the cache stays empty, so a later call tries again.
                lastExamId = getQuestionList().get(0).getExam_info().getExam_paper_id() + "";
                return lastExamId;
            } catch (Exception e) {
                return "";
            }
        }
        return lastExamId;
    }

    /****
     * 获取问题列表
     *
     */
    public List<QuestionModel> getQuestionList() {
        if (questionList == null) {
            recoveryData();
        }
        if (questionList == null) {
            questionList = new ArrayList<>();
        }

        return questionList;
    }

    /****
     * 获取继续问题视图
     *
     */
    public List<QuestionContinueModel> getQuestionContinueList() {
        if (continueList == null && questionList == null) {
            recoveryData();
        }
        // recoveryData restores only questionList, and only when none is in memory, so a null
        // continueList always ends up as a new empty list.
        if (continueList == null) {
            continueList = new ArrayList<>();
        }

        return continueList;
    }

    /***
     * 更改问题视图
     *
     * @param questionList
     */
    public void setQuestionList(List<QuestionModel> questionList) {
        this.questionList = questionList;
        lastExamId = "";
    }

    public void setQuestionContinueList(List<QuestionContinueModel> continueList) {
        this.continueList = continueList;
    }

    /****
     * 储存数据
     *
     */
    public void storeData() {
        if (questionList != null) {
            lastExamId = "";
            SPUtils.getInstance("test").put("questionList",
                    JSON.toJSONString(questionList));
        }
    }

    /***
     * 恢复数据
     *
     */
    public void recoveryData() {
        String data = SPUtils.getInstance("test").getString("questionList");
        // When nothing is stored or the text does not parse into a list, this can yield null,
        // which the next check turns into an empty list.
        questionList = JSON.parseArray(data, QuestionModel.class);
        if (questionList == null) {
            questionList = new ArrayList<>();
        }
    }

    /***
     * 清晰数据
     *
     */
    public void clearData() {
        // Wipes the whole "test" store, not just this key; the lists held in memory are left as
        // they are, so getters keep returning them.
        SPUtils.getInstance("test").clear();
    }
}
