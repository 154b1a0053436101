/*
 * Wraps the reply in two levels, data then arrs, so reading the chapters takes
 * getData().getArrs(). Either level is null when its key is missing, so both need a null check.
 */
package com.pririren.tianyuweishi.ui.practice.practicelist;

import java.util.List;

/**
 * The whole uptoplist reply, parsed with Gson in PracticeListPresenter.getSecondMenu.
 * data.arrs holds the chapters.
 */
public class SecondMenuModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<SecondMenuEntity> arrs;

        public List<SecondMenuEntity> getArrs() {
            return arrs;
        }

        public void setArrs(List<SecondMenuEntity> arrs) {
            this.arrs = arrs;
        }
    }
}
