/*
 * Wraps the reply's data array of ExamModel; under Gson, getData returns null when the reply had
 * no data field.
 */
package com.pririren.tianyuweishi.ui.practice.practicelist;

import java.util.List;

/**
 * The whole getLittleExamList reply, parsed with Gson in PracticeListPresenter.getExamList.
 */
public class PracticeNewModel {

    private List<ExamModel> data;

    public List<ExamModel> getData() {
        return data;
    }

    public void setData(List<ExamModel> data) {
        this.data = data;
    }
}
